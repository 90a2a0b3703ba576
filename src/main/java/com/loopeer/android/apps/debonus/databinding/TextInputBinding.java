/*
 * Binds the text input layout to a TextInputActivity, so that each edit of etInput is reported to
 * the activity's onTextChanged. setActivity sets bit 0x1 and invalidateAll sets 0x2. Either bit
 * matches mask 0x3 in executeBindings, which points the single cached EditableWatcher at the
 * current activity and installs it as etInput's after-text-changed callback. No field is observed,
 * so onFieldChange always returns false and only the setter or invalidateAll starts a pass.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.text.Editable;
import android.view.View;

import com.loopeer.android.apps.debonus.ui.activity.TextInputActivity;

public class TextInputBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray VIEW_IDS = null;
    // views
    private final com.loopeer.compatinset.InsetLinearLayout insetLayout;
    // variables
    private TextInputActivity activity;
    /**
     * Created on the first pass that has a non-null activity and reused after that. withActivity
     * re-points it at each new activity.
     */
    private EditableWatcher activityListener;

    public final android.widget.EditText etInput;
    private long mDirtyFlags = -1L;

    public TextInputBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 0 observed fields. The activity is held as a plain variable and is never
        // registered.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS);
        this.insetLayout = ((com.loopeer.compatinset.InsetLinearLayout) bindings[0]);
        this.insetLayout.setTag(null);
        this.etInput = ((android.widget.EditText) bindings[1]);
        this.etInput.setTag(null);
        setRootTag(root);
        // The first pass runs with a null activity, so etInput gets a null after-text-changed
        // callback until setActivity is called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // whether any binding is still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // sets a layout variable by its id
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 2, the id setActivity notifies, is accepted. Any other id returns false.
        boolean variableSet = true;
            switch(variableId) {
                default:
                    variableSet = false;
                break;
            case 2: {
                setActivity((TextInputActivity) variable);
                variableSet = true;
                break;
            }
        }
        return variableSet;
    }

    public void setActivity(TextInputActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // an observed field changed; nothing is observed here
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // applies the dirty values to the views
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.loopeer.android.apps.debonus.databinding.TextInputBinding.EditableWatcher activityOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        TextInputActivity activity = this.activity;

        // A null activity leaves the watcher local null, and that null is what the call below
        // passes as the after callback.
        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // read activity::onTextChanged
                    if ((activityListener) == null) {
                        activityListener = new com.loopeer.android.apps.debonus.databinding.TextInputBinding.EditableWatcher();
                    }
                    activityOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = activityListener.withActivity(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The before, on-text-changed and inverse arguments are always null. Only the
            // after-text-changed callback carries the activity's handler.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, ((android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) (activityOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged)), (android.databinding.InverseBindingListener)null);
        }
    }
    public static TextInputBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, including when the tag is null.
        if (!"layout/activity_text_input_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TextInputBinding(bindingComponent, view);
    }
    /**
     * Forwards the edited text to activity.onTextChanged. withActivity returns null for a null
     * activity, so an installed watcher always holds a non-null activity.
     */
    public static class EditableWatcher implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private TextInputActivity activity;
        @Override
        public void afterTextChanged(Editable s)  {
            activity.onTextChanged(s);
        }
        public EditableWatcher withActivity(TextInputActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

    }
}
