/*
 * Gives callers direct access to a list screen's container and RecyclerView after mapping the view
 * tree once in the constructor. Both public views are found by id through sViewsWithIds, while the
 * root comes from its binding tag. invalidateAll() then schedules a rebind, but that pass has no
 * view values to set.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.compatinset.InsetLinearLayout;

/**
 * Holds a root layout, a container and a RecyclerView. No variables are accepted, and executeBindings() only
 * clears the dirty bits.
 */
public class ActivityBaseRecyclerViewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the container's id to slot 1 and the list's id to slot 2. Slot 0 is the tagged root, so
     * it needs no entry.
     */
    private static final SparseIntArray sViewsWithIds;

    public final LinearLayout factoryContainer;
    public final RecyclerView recyclerView;

    private long mDirtyFlags = -1;
    private final InsetLinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.factory_container, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    public ActivityBaseRecyclerViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Only the root's tag is cleared below, because the other two views were located by id
        // rather than by a binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.factoryContainer = (LinearLayout) bindings[1];
        this.rootLayout = (InsetLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Writes 0x1 over any pending bits. No other bit is set anywhere in this class.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true only between invalidateAll() and the next executeBindings(), which
            // resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default :
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Rejects any view whose tag is not the layout marker, null included, so that a view from
     * another layout cannot reach the casts in the constructor.
     */
    public static ActivityBaseRecyclerViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // presumes "tag" is not used for anything else
        if (!"layout/activity_base_recycler_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseRecyclerViewBinding(bindingComponent, view);
    }
}
