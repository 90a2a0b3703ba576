/*
 * Binds a settings screen: the cache-size row shows cacheSize through a formatted string resource,
 * and the reset-password and logout rows are shown or hidden according to
 * AccountManager.isLoggedIn(). No observable model is involved, so only setCacheSize (bit 0x1) and
 * invalidateAll (bit 0x2) schedule rebinds. One included divider binding inside the cache
 * container is invalidated, checked and executed together with this binding.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.ui.widget.FormTextItem;
import com.loopeer.android.apps.debonus.utils.AccountManager;
import com.loopeer.compatinset.InsetLinearLayout;

public class ActivitySettingsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);

    private static final SparseIntArray sViewsWithIds;

    static {
        // The divider is included under cacheContainer in slot 2 and lands in slot 5, after the
        // four tagged views.
        sIncludes.setIncludes(2, new String[] { "view_divider_with_16_margin" }, new int[] { 5 }, new int[] { R.layout.view_divider_with_16_margin });
        sViewsWithIds = null;
    }

    private final InsetLinearLayout root;
    private final FormTextItem resetPassItem;
    private final LinearLayout cacheContainer;
    private final ViewDivider16MarginBinding divider;
    private final FormTextItem cacheSizeItem;
    private final FormTextItem logoutItem;

    /**
     * Starts at 0.0, so the first pass formats 0.0 until setCacheSize is called.
     */
    private double cacheSize;

    // Each bit marks a stale binding; invalidateAll() sets the top one.
    private long dirtyFlags = -1;

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        this.divider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.divider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {

            case 7:
                // The value must be a non-null Double; unboxing null throws a
                // NullPointerException.
                setCacheSize((Double) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setCacheSize(double cacheSize) {
        this.cacheSize = cacheSize;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the constructor asks for zero observer slots), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String cacheSizeJavaLangObjectNullStringCacheSize = null;
        double cacheSize = this.cacheSize;
        int logoutItemVisibility = 0;
        int resetPassItemVisibility = 0;

        // 0x3 = 0x1 | 0x2, so the text is rebuilt after setCacheSize or invalidateAll. For
        // example, setCacheSize(12.5) leaves dirtyFlags at 0x1, so only the cache row is rewritten
        // and visibility is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            cacheSizeJavaLangObjectNullStringCacheSize =
                        cacheSizeItem.getResources().getString(R.string.setting_cache_size_format, cacheSize);
        }
        // Login state is read only on passes that have 0x2 set, so a login or logout appears in
        // these rows only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

                if (AccountManager.isLoggedIn()) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
                    // Both rows are VISIBLE when logged in and GONE otherwise, so they are always
                    // shown or hidden together.
                    logoutItemVisibility = AccountManager.isLoggedIn() ? View.VISIBLE : View.GONE;
                    resetPassItemVisibility = AccountManager.isLoggedIn() ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.resetPassItem.setVisibility(resetPassItemVisibility);
            this.logoutItem.setVisibility(logoutItemVisibility);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cacheSizeItem.setContentText(cacheSizeJavaLangObjectNullStringCacheSize);
        }
        // The divider's pending bindings run on every pass regardless of the flags.
        this.divider.executePendingBindings();
    }

    public ActivitySettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.root = (InsetLinearLayout) bindings[0];
        this.root.setTag(null);
        this.resetPassItem = (FormTextItem) bindings[1];
        this.resetPassItem.setTag(null);
        this.cacheContainer = (LinearLayout) bindings[2];
        this.cacheContainer.setTag(null);
        this.divider = (ViewDivider16MarginBinding) bindings[5];
        this.cacheSizeItem = (FormTextItem) bindings[3];
        this.cacheSizeItem.setTag(null);
        this.logoutItem = (FormTextItem) bindings[4];
        this.logoutItem.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass fills both the text and the visibility.
        invalidateAll();
    }

    public static ActivitySettingsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingsBinding(bindingComponent, view);
    }

}
