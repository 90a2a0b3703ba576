/*
 * Binds the web screen layout, which has no variables or expressions, and exposes its
 * DebonusProgressWebView as the public webView field. The binding keeps only the standard
 * dirty-flag cycle, and its executeBindings writes nothing to any view.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.view.View;

import com.loopeer.android.apps.debonus.R;

public class WebBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // The web view is found by resource id and placed in slot 1. Slot 0 is the tagged root.
        VIEW_IDS.put(R.id.web_view, 1);
    }
    // views
    private final com.loopeer.compatinset.InsetLinearLayout insetLayout;

    private long mDirtyFlags = -1L;
    public final com.loopeer.android.apps.debonus.ui.widget.DebonusProgressWebView webView;

    public WebBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS);
        this.insetLayout = ((com.loopeer.compatinset.InsetLinearLayout) bindings[0]);
        // Only the root's tag is cleared. webView was found by id, so its tag is left as it is.
        this.insetLayout.setTag(null);
        this.webView = ((com.loopeer.android.apps.debonus.ui.widget.DebonusProgressWebView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is this binding's single flag. It marks a pass as pending until
                // executeBindings clears it.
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
        // Clearing the flag under the lock is all a pass does here. It is what lets
        // hasPendingBindings report false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static WebBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any root whose tag differs from this layout's, including a view with no tag.
        if (!"layout/activity_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WebBinding(bindingComponent, view);
    }
}
