/*
 * Binds the about screen's view tree into fields and writes its one piece of data, the version
 * line. The constructor maps the root, a container, a FormTextItem, an included divider binding
 * and the logo, then calls invalidateAll to mark everything dirty and request a rebind.
 * executeBindings reads and clears mDirtyFlags under the lock, fills in the version text and then
 * flushes the divider's own pending bindings. Dirty state lives both in this object and in the
 * included divider binding, so every check and flush covers both.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.ui.widget.FormTextItem;
import com.loopeer.compatinset.InsetLinearLayout;

public class ActivityAboutBinding extends ViewDataBinding {

    /**
     * Five binding slots; slot 1 (the container) includes the divider layout, and that layout's
     * binding is stored in slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
                new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1, new String[] {"view_divider_with_16_margin"}, new int[] {3}, new int[] { R.layout.view_divider_with_16_margin});
        sViewsWithIds = new SparseIntArray();
        // The logo is found by id, not by a binding tag, and is placed in slot 4.
        sViewsWithIds.put(R.id.about_logo, 4);
    }

    // views
    public final ImageView aboutLogo;

    private final InsetLinearLayout root;
    private final LinearLayout container;
    private final ViewDivider16MarginBinding versionDivider;
    private final FormTextItem versionItem;

    /**
     * Starts with every bit set; invalidateAll narrows it to bit 0x1, the only bit executeBindings
     * tests.
     */
    private long mDirtyFlags = -1L;

    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            );
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.aboutLogo = (ImageView) bindings[4];
        this.root = (InsetLinearLayout) bindings[0];
        // mapBindings has already read this view's tag, so the tag is cleared here.
        this.root.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.versionDivider = (ViewDivider16MarginBinding) bindings[3];
        this.versionItem = (FormTextItem) bindings[2];
        this.versionItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included divider keeps its own dirty flags, so it is invalidated separately.
        versionDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (versionDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The version text is fixed: the format string is filled with the literal "2.0.1", not
            // with a value read at runtime.
            this.versionItem.setDescText(this.versionItem.getResources().getString(R.string.about_version_format, "2.0.1"));
        }
        versionDivider.executePendingBindings();
    }

    public static ActivityAboutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is accepted; any other tag, including null,
        // throws RuntimeException.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutBinding(bindingComponent, view);
    }
}
