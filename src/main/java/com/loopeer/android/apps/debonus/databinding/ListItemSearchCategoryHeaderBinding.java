/*
 * Maps the search category header's views into public fields but binds no data to them. The ad
 * loop, the search layout and the search icon are found by id in slots 1 to 3, and only the root
 * is tagged. There are no variables, so setVariable rejects every id and executeBindings only
 * clears the dirty flags, leaving the fields for callers to configure directly.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.librarys.autolooppager.AutoLoopLayout;

public class ListItemSearchCategoryHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The constructor casts the img_ad view to AutoLoopLayout, so that id must name an
        // AutoLoopLayout.
        sViewsWithIds.put(R.id.img_ad, 1);
        sViewsWithIds.put(R.id.layout_search, 2);
        sViewsWithIds.put(R.id.img_search, 3);
    }

    // views
    public final AutoLoopLayout adLoop;
    public final ImageView searchIcon;
    public final RelativeLayout searchLayout;

    private final LinearLayout root;

    private long mDirtyFlags = -1L;

    public ListItemSearchCategoryHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            );
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.adLoop = (AutoLoopLayout) bindings[1];
        this.searchIcon = (ImageView) bindings[3];
        this.searchLayout = (RelativeLayout) bindings[2];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // A single bit that keeps hasPendingBindings true until the next executeBindings.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no bindable variables, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Once the flags are cleared, hasPendingBindings returns false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }

    public static ListItemSearchCategoryHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise RuntimeException is thrown.
        if (!"layout/list_item_search_category_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemSearchCategoryHeaderBinding(bindingComponent, view);
    }
}
