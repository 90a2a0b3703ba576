/*
 * Binds the search fragment's layout. The constructor maps five views by slot index (root layout,
 * toolbar, title text, nearby-location button and recycler list) and exposes four of them as
 * public fields. There are no layout variables and no observed fields. The dirty mask therefore
 * only ever holds flag 0 from invalidateAll, and executeBindings clears it without touching any
 * view.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopeer.compatinset.InsetLinearLayout;

public class FragmentSearchBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // IDs map to slots 1–4. Slot 0 is the root, which gives the 5 slots passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.loopeer.android.apps.debonus.R.id.toolbar, 1);
        viewsWithIds.put(com.loopeer.android.apps.debonus.R.id.txt_toolbar_title, 2);
        viewsWithIds.put(com.loopeer.android.apps.debonus.R.id.btn_location_near, 3);
        viewsWithIds.put(com.loopeer.android.apps.debonus.R.id.view_recycler, 4);
    }
    private final InsetLinearLayout rootLayout;
    public final ImageView locationNearButton;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final RecyclerView recyclerView;
    
    // bit mask flags for dirty field tracking
    private long dirtyFlags = -1;
    
    public FragmentSearchBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots, so no field change can reach this binding and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.locationNearButton = (ImageView) bindings[3];
        this.rootLayout = (InsetLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbarTitle = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    
    /**
     * Marks this binding as dirty.
     */
     @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag. Because the layout has no variables, it simply means "rebind
            // all".
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }
    
    /**
     * Returns true if one of the variable has changed since the last
     * {@link #executePendingBindings()} call.
     */
     @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending state depends on the mask alone, because this layout has no included binding
            // to consult.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if any variable was changed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id returns false.
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask under the lock. The value that is read goes unused because no
        // view here is bound to data.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that names the found tag when the view was not inflated from
        // fragment_search.
        if (!"layout/fragment_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSearchBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
