/*
 * Binds the map fragment's view tree and exposes its interactive views to the fragment. The
 * constructor calls mapBindings once to pull six views out by slot index: the root layout, a
 * content frame, an included info-window layout, a view animator, the map view and a location
 * button. No layout variables are bound. The only state is a dirty-flag mask that invalidateAll,
 * onFieldChange and executeBindings share under the object's lock. All rebinding work goes to the
 * included info-window binding, so invalidation, pending checks and execution each forward to it.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ViewAnimator;

import com.loopeer.compatinset.InsetLinearLayout;
import com.mapbox.mapboxsdk.maps.MapView;

public class FragmentMapBinding extends ViewDataBinding {
    
    /**
     * Six binding slots in total. The static block registers one include: layout
     * view_map_info_window_bottom, placed inside slot 1 (the content frame) and stored as a
     * binding in slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray viewsWithIds;
    static {
        includes.setIncludes(1, new String[]{"view_map_info_window_bottom"}, new int[]{2}, new int[]{com.loopeer.android.apps.debonus.R.layout.view_map_info_window_bottom});
        // Maps view IDs to slots 3–5 so mapBindings can find these views by ID rather than by a
        // binding tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.loopeer.android.apps.debonus.R.id.view_animator, 3);
        viewsWithIds.put(com.loopeer.android.apps.debonus.R.id.mapview, 4);
        viewsWithIds.put(com.loopeer.android.apps.debonus.R.id.image_my_location, 5);
    }
    private final InsetLinearLayout rootLayout;
    public final ImageButton myLocationButton;
    public final ViewMapInfoWindowBottomBinding mapInfoWindowBinding;
    public final ViewAnimator viewAnimator;
    public final MapView mapView;
    private final FrameLayout contentFrame;
    
    // bit mask flags for dirty field tracking
    private long dirtyFlags = -1;
    
    public FragmentMapBinding(DataBindingComponent bindingComponent, View root) {
        // The argument 1 reserves a single observed-field slot, which onFieldChange addresses as
        // localFieldId 0 for the info-window binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.myLocationButton = (ImageButton) bindings[5];
        this.mapInfoWindowBinding = (ViewMapInfoWindowBottomBinding) bindings[2];
        this.mapView = (MapView) bindings[4];
        this.rootLayout = (InsetLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.viewAnimator = (ViewAnimator) bindings[3];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    
    /**
     * Marks this binding and the included info window binding as dirty.
     */
     @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns flag 1 (0x2) outright, replacing any bits already pending instead of OR-ing
            // into them.
            dirtyFlags = 0x2l;
        }
        // The included binding is invalidated as well, so its own views refresh on the next pass.
        mapInfoWindowBinding.invalidateAll();
        requestRebind();
    }
    
    /**
     * Returns true if one of the variable has changed since the last
     * {@link #executePendingBindings()} call.
     */
     @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child's state counts too: with dirtyFlags at 0, a dirty info window still makes this
        // return true.
        if (mapInfoWindowBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true if any variable was changed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the one observed slot reserved in the constructor; any other
                // slot returns false.
                return onChangeMapInfoWindowBinding((ViewMapInfoWindowBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapInfoWindowBinding(ViewMapInfoWindowBottomBinding MapInfoWindowBinding, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 ORs in flag 0 (0x1) and reports a change. Any other field id of the
            // child is ignored and returns false.
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x1l;
                        }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading the mask and zeroing it in one locked step means flags raised while the pass
        // runs survive for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The only view work in this pass is flushing the included info-window binding.
        mapInfoWindowBinding.executePendingBindings();
    }

    public static FragmentMapBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not "layout/fragment_map_0", for example a view inflated
        // from another layout. The RuntimeException names the tag that was found.
        if (!"layout/fragment_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMapBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): mapInfoWindow
        flag 1 (0x2L): null
    flag mapping end*/
}
