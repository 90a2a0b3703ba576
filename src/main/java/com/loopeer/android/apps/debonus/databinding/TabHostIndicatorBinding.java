/*
 * Binds a nullable MainActivity.TabItem to a tab indicator, setting the icon through
 * ImageViewTintUtils.setTintResource and the title from a string resource id. setTab stores the
 * tab, sets dirty bit 0x1 and asks for a rebind. executeBindings reads the two resource ids when
 * bit 0x1 or 0x2 is set and applies them. bind checks the layout tag first.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.view.View;

public class TabHostIndicatorBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView iconView;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView titleView;
    // variables
    private com.loopeer.android.apps.debonus.ui.activity.MainActivity.TabItem mTab;

    public TabHostIndicatorBinding(android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Three tagged views are mapped: index 0 is the root layout, 1 the icon and 2 the title.
        // The casts depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the full-refresh bit. The constructor calls this method, so the first pass runs with
     * whatever tab is set, null at first.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
     * Only id 34 is accepted, and it is cast to TabItem for setTab; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setTab((com.loopeer.android.apps.debonus.ui.activity.MainActivity.TabItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The tab is stored before the dirty bit is set, then listeners are told about id 34, and
     * executeBindings is scheduled instead of run at once.
     */
    public void setTab(@android.support.annotation.Nullable com.loopeer.android.apps.debonus.ui.activity.MainActivity.TabItem Tab) {
        this.mTab = Tab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, so a setTab during this pass sets a new bit and
     * causes another rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tabIconRes = 0;
        int tabTitleRes = 0;
        com.loopeer.android.apps.debonus.ui.activity.MainActivity.TabItem tab = mTab;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null tab both resource ids stay 0, and that 0 is what reaches the icon
                // and title calls below.
                if (tab != null) {
                    // read tab.iconRes
                    tabIconRes = tab.iconRes;
                    // read tab.titleRes
                    tabTitleRes = tab.titleRes;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the icon resource id with both extra arguments null.
            com.loopeer.android.apps.debonus.databinding.ImageViewTintUtils.setTintResource(this.iconView, tabIconRes,
                null, null);
            // The int overload of setText resolves the id as a string resource, instead of showing
            // the number.
            this.titleView.setText(tabTitleRes);
        }
    }

    /**
     * Throws a RuntimeException that includes the tag unless the view carries the
     * tab_host_indicator layout marker.
     */
    public static TabHostIndicatorBinding bind(@android.support.annotation.NonNull android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        if(!"layout/tab_host_indicator_0".equals(tag))
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        return new TabHostIndicatorBinding(bindingComponent, view);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

}
