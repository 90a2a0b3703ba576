/*
 * Binds a nullable image URL string to an image view inside a linear root layout. setImageUrl
 * stores the string, sets dirty bit 0x1 and schedules a rebind. executeBindings passes the current
 * string to ImageViewBindingAdapter.setImageUri whenever bit 0x1 or 0x2 is set. bind checks the
 * layout tag first.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.view.View;

public class ViewLogoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imageView;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    private String mImageUrl;

    public ViewLogoBinding(android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Two tagged views are mapped: index 0 is the root and index 1 the image view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the full-refresh bit; it is inside the 0x3 mask, so the image is applied on the first
     * pass even before a URL is set, at which point it is null.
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
     * Only id 20 is accepted, and the value is cast to String; another type throws
     * ClassCastException, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The URL is stored before the dirty bit is set, so the pass that follows reads it; listeners
     * are then told about id 20 and a rebind is scheduled.
     */
    public void setImageUrl(@android.support.annotation.Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, so a URL set during this pass sets a new bit
     * and is bound on the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;

        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.imageView, imageUrl);
        }
    }

    /**
     * Throws a RuntimeException that includes the tag unless the root carries the view_logo layout
     * marker.
     */
    public static ViewLogoBinding bind(@android.support.annotation.NonNull android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        if(!"layout/view_logo_0".equals(tag))
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        return new ViewLogoBinding(bindingComponent, view);
    }
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

}
