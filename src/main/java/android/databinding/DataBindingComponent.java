package android.databinding;

/**
 * The binding component the data-binding compiler generates. Every adapter the bindings use is
 * static, so it has no getters.
 */
public interface DataBindingComponent {
}
