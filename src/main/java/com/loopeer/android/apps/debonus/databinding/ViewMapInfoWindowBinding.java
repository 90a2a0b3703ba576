/*
 * Binds a map info window layout with no variables, giving callers typed access to its image,
 * title and discount views. The constructor maps those views by their resource ids and the root by
 * its tag, and then calls invalidateAll. executeBindings only clears the dirty flags, so callers
 * have to set the views' contents themselves through the public fields.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.view.View;

import com.loopeer.android.apps.debonus.R;

public class ViewMapInfoWindowBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to binding indices, so mapBindings can place views that are found by id
     * and not by a binding tag: image at 1, title at 2, discount at 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.discount, 3);
    }
    // views
    public final android.widget.TextView discountView;
    public final android.widget.ImageView imageView;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView titleView;

    public ViewMapInfoWindowBinding(android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The array holds 4 slots, and index 0 is the tagged root layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Views found through sViewsWithIds are not tagged by the binding, so only rootLayout has
        // its tag cleared.
        this.discountView = (android.widget.TextView) bindings[3];
        this.imageView = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only dirty bit; it keeps the binding pending until executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags under the lock; no view is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Throws a RuntimeException that includes the tag unless the root carries the
     * view_map_info_window layout marker.
     */
    public static ViewMapInfoWindowBinding bind(@android.support.annotation.NonNull android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        if(!"layout/view_map_info_window_0".equals(tag))
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        return new ViewMapInfoWindowBinding(bindingComponent, view);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

}
