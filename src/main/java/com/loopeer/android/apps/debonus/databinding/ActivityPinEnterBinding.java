/*
 * Fills the PIN entry screen's header with a Store's western name, formatted discount and logo
 * URI. setItem stores the model and requests a rebind; executeBindings then rewrites the two texts
 * and the logo together. The store is not observed, so later changes to its fields reach the views
 * only through another setItem or invalidateAll. The PIN indicator, keyboard and price text have
 * no expressions and are exposed for calling code to drive.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.model.Store;
import com.loopeer.android.apps.debonus.ui.widget.PINCodeIndicator;
import com.loopeer.android.apps.debonus.ui.widget.PINCodeKeyboardLayout;
import com.loopeer.compatinset.InsetLinearLayout;

public class ActivityPinEnterBinding extends android.databinding.ViewDataBinding{

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdMapping;
    static {
        viewIdMapping = new android.util.SparseIntArray();
        // These three views are located by id so they can be exposed as public fields: price text
        // in slot 4, indicator in slot 5, keyboard in slot 6.
        viewIdMapping.put(R.id.text_price, 4);
        viewIdMapping.put(R.id.indicator, 5);
        viewIdMapping.put(R.id.keyboard, 6);
    }

    /**
     * The store shown in the header; null until setItem.
     */
    private Store item;

    public final PINCodeIndicator indicator;
    public final PINCodeKeyboardLayout keyboard;
    /**
     * Dirty bits: 0x1 item replaced, 0x2 full rebind.
     */
    private long dirtyFlags = -1;
    private final InsetLinearLayout rootLayout;
    private final TextView titleText;
    private final TextView discountText;
    private final SimpleDraweeView logoImage;
    public final TextView priceText;

    public ActivityPinEnterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so field changes inside the Store never trigger a rebind.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMapping);
        this.indicator = (PINCodeIndicator) bindings[5];
        this.keyboard = (PINCodeKeyboardLayout) bindings[6];
        this.rootLayout = (InsetLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.discountText = (TextView) bindings[2];
        this.discountText.setTag(null);
        this.logoImage = (SimpleDraweeView) bindings[3];
        this.logoImage.setTag(null);
        this.priceText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Requests a full rebind, which matches the 0x3 mask in executeBindings.
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            // 32 is the only variable id handled; any other id returns false.
            case 32:
                setItem((Store) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(Store Item) {
        // Unlike an observed model, the store is not registered here, so only this setter and
        // invalidateAll refresh the header.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Reports that this binding's item property, id 32, has changed.
        notifyPropertyChanged(32);
        super.requestRebind();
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
            dirtyFlags = this.dirtyFlags;
            // Snapshot and reset under the lock, so a setItem arriving mid-pass leaves a bit set
            // for the next pass.
            this.dirtyFlags = 0;
        }
        String storeLogoUri = null;
        String itemPercentFormatDiscount = null;
        String itemWesternName = null;
        Store item = this.item;

        // 0x3 covers both bits, and the header values have no bits of their own, so either a new
        // store or a full rebind rewrites all three views.
        if ((dirtyFlags & 0x3L) != 0) {

                // Without a store, both texts and the logo URI are passed on as null.
                if (item != null) {
                    // read item.percentFormatDiscount
                    itemPercentFormatDiscount = item.getPercentFormatDiscount();
                    // read item.logo
                    storeLogoUri = item.logo;
                    // read item.westernName
                    itemWesternName = item.westernName;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The western name goes to the title and the formatted discount to the discount line.
            TextViewBindings.setTextIfChanged(this.titleText, itemWesternName);
            TextViewBindings.setTextIfChanged(this.discountText, itemPercentFormatDiscount);
            android.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.logoImage, storeLogoUri);
        }
    }

    public static ActivityPinEnterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with the activity_pin_enter layout; any other tag throws.
        if (!"layout/activity_pin_enter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPinEnterBinding(bindingComponent, view);
    }

}
