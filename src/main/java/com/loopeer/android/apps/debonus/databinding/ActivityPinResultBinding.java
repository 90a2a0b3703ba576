package com.loopeer.android.apps.debonus.databinding;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.model.Order;
import com.loopeer.android.apps.debonus.model.Store;
import com.loopeer.android.apps.debonus.utils.NumberUtils;
import com.loopeer.compatinset.InsetLinearLayout;

/**
 * Shows a gain message built from the amount and the Store, plus the store logo.
 */
public class ActivityPinResultBinding extends android.databinding.ViewDataBinding{

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdMapping = null;

    private Store item;
    private long amount;

    /**
     * Bit 0x2 means the item changed, 0x4 the amount changed and 0x8 a full rebind.
     */
    private long dirtyFlags = -1;
    private final InsetLinearLayout rootLayout;
    private final TextView messageText;
    public final SimpleDraweeView logoImage;

    public ActivityPinResultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Neither the Store nor the amount is observed, so only the setters trigger a rebind.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMapping);
        this.rootLayout = (InsetLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        this.logoImage = (SimpleDraweeView) bindings[2];
        this.logoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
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
            case 4:
                // The cast unboxes a Long. A null value throws NullPointerException, and an
                // Integer throws ClassCastException.
                setAmount((long) variable);
                break;
            case 30:
                break;
            case 32:
                setItem((Store) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRebate(Order Rebate) {
    }
    public void setItem(Store Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Until this is called, the amount is 0.
     */
    public void setAmount(long Amount) {
        this.amount = Amount;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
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
            this.dirtyFlags = 0;
        }
        String storeLogoUri = null;
        Store item = this.item;
        java.lang.String messageTextAndroidStringPinGainDebateNumberUtilsFormatDiscountAmountItem = null;
        java.lang.String numberUtilsFormatDiscountAmountItem = null;
        long amount = this.amount;

        // 0xe means item, amount or full rebind changed. The message depends on both values, so
        // either change rebuilds it.
        if ((dirtyFlags & 0xeL) != 0) {

                // 0xa means item or full rebind. An amount change alone leaves the logo
                // untouched.
                if ((dirtyFlags & 0xaL) != 0) {

                        if (item != null) {
                            // read item.logo
                            storeLogoUri = item.logo;
                        }
                }
                // format the gain for the message, also without a store
                numberUtilsFormatDiscountAmountItem = NumberUtils.formatDiscount(amount, item);
                // pin_gain_debate receives the formatted gain as its single argument.
                messageTextAndroidStringPinGainDebateNumberUtilsFormatDiscountAmountItem = messageText.getResources().getString(R.string.pin_gain_debate, numberUtilsFormatDiscountAmountItem);
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindings.setTextIfChanged(this.messageText, messageTextAndroidStringPinGainDebateNumberUtilsFormatDiscountAmountItem);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.logoImage, storeLogoUri);
        }
    }

    public static ActivityPinResultBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag marks the root of activity_pin_result, and any other view throws.
        if (!"layout/activity_pin_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPinResultBinding(bindingComponent, view);
    }

}
