/*
 * Binds the store detail screen. The constructor gathers the views from the inflated root into 15
 * slots and then asks for a full bind. Each setter stores its variable, sets its dirty bit and
 * schedules a rebind. executeBindings takes and clears the dirty flags, pushes only the affected
 * values into the views, and passes variables on to the two included bindings. Last, it runs their
 * own pending bindings, so one pass here also brings both includes up to date.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.facebook.drawee.view.SimpleDraweeView;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.model.Store;
import com.loopeer.android.apps.debonus.ui.activity.StoreDetailActivity;
import com.loopeer.android.apps.debonus.viewmodel.AmountViewModel;
import com.loopeer.compatinset.InsetLinearLayout;

/**
 * Shows a Store's picture, logo, names, discount, address, distance, opening time, phone and
 * note, and hands the activity and view model to the amount entry and the store to the barcode
 * view. Dirty bits: 0x1 view model, 0x2 activity, 0x4 store, 0x8 full invalidation.
 */
public class StoreDetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * With no id-only table, only tagged views and the two includes are collected.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        // Both includes sit in barcodeFlipper (slot 12) and take slots 13 and 14.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(12, new String[] {"view_store_detail_without_barcode", "view_store_detail_with_barcode"},
                new int[] {13, 14},
                new int[] {R.layout.view_store_detail_without_barcode, R.layout.view_store_detail_with_barcode});
    }
    // views
    public final ViewAnimator contentFlipper;
    /**
     * Public, along with contentFlipper and addressView, so callers can switch children or reach
     * the view directly; the other views stay private.
     */
    public final ViewAnimator barcodeFlipper;
    public final TextView addressView;
    private final InsetLinearLayout rootLayout;
    private final SimpleDraweeView imageView;
    private final SimpleDraweeView logoView;
    private final TextView nameView;
    private final TextView westernNameView;
    private final TextView discountView;
    private final TextView distanceView;
    private final TextView openTimeView;
    private final TextView phoneView;
    private final TextView noteView;
    /**
     * Receives the activity and the view model.
     */
    private final ViewStoreDetailWithoutBarcodeBinding amountInclude;
    /**
     * Receives the store.
     */
    private final ViewStoreDetailWithBarcodeBinding barcodeInclude;
    // variables
    private AmountViewModel mViewModel;
    private StoreDetailActivity mActivity;
    private Store mStore;

    public StoreDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns an array indexed by slot. The casts below depend on the layout's tags numbering
        // the views 0 to 12, with the includes at 13 and 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.rootLayout = (InsetLinearLayout) bindings[0];
        // Once a view is found, the tag that marked it is no longer needed and is cleared.
        this.rootLayout.setTag(null);
        this.contentFlipper = (ViewAnimator) bindings[1];
        this.contentFlipper.setTag(null);
        this.imageView = (SimpleDraweeView) bindings[2];
        this.imageView.setTag(null);
        this.logoView = (SimpleDraweeView) bindings[3];
        this.logoView.setTag(null);
        this.nameView = (TextView) bindings[4];
        this.nameView.setTag(null);
        this.westernNameView = (TextView) bindings[5];
        this.westernNameView.setTag(null);
        this.discountView = (TextView) bindings[6];
        this.discountView.setTag(null);
        this.addressView = (TextView) bindings[7];
        this.addressView.setTag(null);
        this.distanceView = (TextView) bindings[8];
        this.distanceView.setTag(null);
        this.openTimeView = (TextView) bindings[9];
        this.openTimeView.setTag(null);
        this.phoneView = (TextView) bindings[10];
        this.phoneView.setTag(null);
        this.noteView = (TextView) bindings[11];
        this.noteView.setTag(null);
        this.barcodeFlipper = (ViewAnimator) bindings[12];
        this.barcodeFlipper.setTag(null);
        this.amountInclude = (ViewStoreDetailWithoutBarcodeBinding) bindings[13];
        this.barcodeInclude = (ViewStoreDetailWithBarcodeBinding) bindings[14];
        // Ties this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // Forces one full pass even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is part of every mask checked in executeBindings (0xc, 0xa and 0x9), so a
            // full invalidation runs every block.
            mDirtyFlags = 0x8L;
        }
        // The includes keep their own dirty flags, so they must be invalidated too.
        amountInclude.invalidateAll();
        barcodeInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in either include also counts as pending.
        return amountInclude.hasPendingBindings() || barcodeInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // The cases are BR ids: 2 is activity, 32 is store and 36 is viewModel. An object of
            // the wrong type throws ClassCastException, and any other id returns false without
            // changing anything.
            case 2:
                setActivity((StoreDetailActivity) variable);
                break;
            case 32:
                setStore((Store) variable);
                break;
            case 36:
                setViewModel((AmountViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(AmountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 36 is BR.viewModel. Listeners hear of the change before the rebind runs.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public void setActivity(StoreDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No registration is made, so only this call refreshes the store's views.
     */
    public void setStore(Store Store) {
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change inside the view model, activity or
        // store marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a setter that runs
            // during this pass sets fresh bits and schedules another pass, rather than having its
            // change lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AmountViewModel viewModel = mViewModel;
        StoreDetailActivity activity = mActivity;
        Store store = mStore;
        String storeImage = null;
        String storeLogo = null;
        String storeName = null;
        String storeWesternName = null;
        String storePercentFormatDiscount = null;
        String storeAddress = null;
        String storeDistance = null;
        String storeOpenTime = null;
        String storePhone = null;
        String storeNote = null;

        // A null store leaves every value null, which clears the texts and the images.
        if ((dirtyFlags & 0xcL) != 0) {
            if (store != null) {
                storeImage = store.image;
                storeLogo = store.logo;
                storeName = store.name;
                storeWesternName = store.westernName;
                storePercentFormatDiscount = store.getPercentFormatDiscount();
                storeAddress = store.getAddress();
                storeDistance = store.getDistance();
                storeOpenTime = store.openTime;
                storePhone = store.phone;
                storeNote = store.note;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both images go through the same URI adapter; a null value clears the image.
            android.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.imageView, storeImage);
            android.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.logoView, storeLogo);
            TextViewBindings.setTextIfChanged(this.nameView, storeName);
            TextViewBindings.setTextIfChanged(this.westernNameView, storeWesternName);
            TextViewBindings.setTextIfChanged(this.discountView, storePercentFormatDiscount);
            TextViewBindings.setTextIfChanged(this.addressView, storeAddress);
            TextViewBindings.setTextIfChanged(this.distanceView, storeDistance);
            TextViewBindings.setTextIfChanged(this.openTimeView, storeOpenTime);
            TextViewBindings.setTextIfChanged(this.phoneView, storePhone);
            TextViewBindings.setTextIfChanged(this.noteView, storeNote);
            // The barcode include gets the store even when it is null.
            this.barcodeInclude.setItem(store);
        }
        // 0xa is the activity bit 0x2 plus 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

            this.amountInclude.setActivity(activity);
        }
        // 0x9 is the view model bit 0x1 plus 0x8.
        if ((dirtyFlags & 0x9L) != 0) {

            this.amountInclude.setViewModel(viewModel);
        }
        // Runs on every pass, whether or not any own bit was set.
        amountInclude.executePendingBindings();
        barcodeInclude.executePendingBindings();
    }

    public static StoreDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the root of activity_store_detail; any other view, including one with no
        // tag, throws a RuntimeException that names the tag it found.
        if (!"layout/activity_store_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreDetailBinding(bindingComponent, view);
    }
    /**
     * Every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
}
