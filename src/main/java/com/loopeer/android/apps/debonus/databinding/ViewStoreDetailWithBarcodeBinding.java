/*
 * Binds a nullable Store's barcode string to an image view inside a linear root layout. setItem
 * stores the store, sets dirty bit 0x1 and schedules a rebind. executeBindings reads the barcode
 * field and passes it to ImageViewBindingAdapter.setImageUri whenever bit 0x1 or 0x2 is set. bind
 * checks the layout tag first.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.view.View;

public class ViewStoreDetailWithBarcodeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    private final com.facebook.drawee.view.SimpleDraweeView barcodeView;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    private com.loopeer.android.apps.debonus.model.Store mItem;

    public ViewStoreDetailWithBarcodeBinding(android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Two tagged views are mapped: index 0 is the root layout and index 1 the barcode image
        // view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.barcodeView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.barcodeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the full-refresh bit inside the 0x3 mask, so the first pass runs with a null item and
     * a null barcode string.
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
     * Only id 32 is accepted, and the value is cast to Store for setItem; any other id returns
     * false and leaves state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setItem((com.loopeer.android.apps.debonus.model.Store) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is assigned before the dirty bit, so the scheduled pass reads the new store;
     * listeners are told about id 32 before the rebind is requested.
     */
    public void setItem(@android.support.annotation.Nullable com.loopeer.android.apps.debonus.model.Store Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, so a setItem that arrives during this pass gets
     * its own rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String barcode = null;
        com.loopeer.android.apps.debonus.model.Store item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the barcode stays null, and that null is what the image view
                // receives.
                if (item != null) {
                    // read item.barcode
                    barcode = item.barcode;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The barcode field is passed to setImageUri as an image address.
            android.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.barcodeView, barcode);
        }
    }

    /**
     * Throws a RuntimeException that includes the tag unless the root carries the
     * view_store_detail_with_barcode layout marker.
     */
    public static ViewStoreDetailWithBarcodeBinding bind(@android.support.annotation.NonNull android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        if(!"layout/view_store_detail_with_barcode_0".equals(tag))
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        return new ViewStoreDetailWithBarcodeBinding(bindingComponent, view);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

}
