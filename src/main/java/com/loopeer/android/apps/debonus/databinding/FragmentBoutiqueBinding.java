/*
 * Binds the boutique fragment layout, which declares no variables or expressions. The binding only
 * exposes the toolbar, its title, the tab layout and the view pager as public fields. Its single
 * dirty flag goes through the usual invalidate, rebind and clear cycle, but executeBindings writes
 * nothing to any view.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.view.View;

import com.loopeer.android.apps.debonus.R;

public class FragmentBoutiqueBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // Maps each view's resource id to its slot in the array from mapBindings. Slots 1 to 4 are
        // filled this way, and slot 0 is the tagged root.
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.txt_toolbar_title, 2);
        VIEW_IDS.put(R.id.layout_tab, 3);
        VIEW_IDS.put(R.id.view_pager, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvToolbarTitle;
    public final android.support.v4.view.ViewPager viewPager;

    public FragmentBoutiqueBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS);
        this.tabLayout = ((android.support.design.widget.TabLayout) bindings[3]);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        // Only the root's tag is cleared. The other four views are found by resource id, so their
        // tags are left as they are.
        this.rootLayout.setTag(null);
        this.toolbar = ((android.support.v7.widget.Toolbar) bindings[1]);
        this.tvToolbarTitle = ((android.widget.TextView) bindings[2]);
        this.viewPager = ((android.support.v4.view.ViewPager) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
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

    // this layout has no variables
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        return variableSet;
    }


    // an observed field changed; nothing is observed here
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // nothing to bind; only clears the dirty flags
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bits is what makes hasPendingBindings return false after a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentBoutiqueBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root's tag equals this exact string. A null tag also throws.
        if (!"layout/fragment_boutioue_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBoutiqueBinding(bindingComponent, view);
    }
}
