/*
 * Wraps the album screen's view tree so callers can reach its popup view as a field. The
 * constructor collects the three views once through mapBindings and then calls invalidateAll(),
 * which schedules a rebind pass. No variable or observable is ever registered, so that pass and
 * every later one have nothing to copy into the views.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.librarys.imagegroupview.view.CustomPopupView;
import com.loopeer.compatinset.InsetLinearLayout;

/**
 * Holds the album screen's views. It takes no variables, so setVariable(int, Object) always returns false
 * and executeBindings() only clears the dirty bits.
 */
public class ActivityAlbumBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns. Only the popup view is found
     * by id, and it lands at slot 2.
     */
    private static final SparseIntArray sViewsWithIds;

    public final CustomPopupView popupView;

    /**
     * Starts with every bit set. The constructor's invalidateAll() call narrows it to 0x1 before
     * any pass reads it.
     */
    private long mDirtyFlags = -1;
    private final InsetLinearLayout rootLayout;
    private final FrameLayout popupContainer;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_popup_folder_window, 2);
    }
    public ActivityAlbumBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 and 1 come from binding tags on the root layout and the container, and slot 2
        // comes from the id mapped in the static block, so the length 3 covers the highest slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (InsetLinearLayout) bindings[0];
        // Once mapped, a view no longer needs its binding tag. The popup view gets no setTag(null)
        // call because it was located by id.
        this.rootLayout.setTag(null);
        this.popupContainer = (FrameLayout) bindings[1];
        this.popupContainer.setTag(null);
        this.popupView = (CustomPopupView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are replaced by 0x1, the only bit
            // this class ever uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from invalidateAll() until the next executeBindings() zeroes the
            // flags.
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
     * The tag must equal the exact layout marker string. Any other tag, including null, throws
     * before any mapping happens, so only the root of the album layout may be passed.
     */
    public static ActivityAlbumBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // presumes "tag" is not used for anything else
        if (!"layout/activity_album_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAlbumBinding(bindingComponent, view);
    }
}
