/*
 * Exposes the main screen's tab host, its tab widget and its content frame to calling code. It
 * declares no variables and observes nothing, so a binding pass only clears the dirty flag and
 * never changes a view. bind rejects any root not tagged with the activity_main layout.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.view.View;
import android.widget.TabWidget;

import com.loopeer.android.apps.debonus.ui.widget.InsetFragmentTabHost;
import com.loopeer.compatinset.InsetFramelayout;

public class ActivityMainBinding extends android.databinding.ViewDataBinding{

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdMapping;
    static {
        viewIdMapping = new android.util.SparseIntArray();
        // Both children are located by the platform tab ids: the content frame goes to slot 1 and
        // the tab widget to slot 2.
        viewIdMapping.put(android.R.id.tabcontent, 1);
        viewIdMapping.put(android.R.id.tabs, 2);
    }

    private long dirtyFlags = -1;
    public final InsetFramelayout contentFrame;
    public final InsetFragmentTabHost tabHost;
    public final TabWidget tabWidget;

    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, matching the empty onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMapping);
        this.contentFrame = (InsetFramelayout) bindings[1];
        this.tabHost = (InsetFragmentTabHost) bindings[0];
        this.tabHost.setTag(null);
        this.tabWidget = (TabWidget) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit, standing for a full rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id is rejected.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass, after which hasPendingBindings reports false.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }

}
