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
 * Shows a gain message built from the timestamp and the Store, plus the store logo.
 */
public class ActivityPinResultBinding extends android.databinding.ViewDataBinding{

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdMapping = null;

    private Store item;
    private long timestamp;

    /**
     * Bit 0x2 means the item changed, 0x4 the timestamp changed and 0x8 a full rebind.
     */
    private long dirtyFlags = -1;
    private final InsetLinearLayout rootLayout;
    private final TextView messageText;
    public final SimpleDraweeView logoImage;

    public ActivityPinResultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Neither the Store nor the timestamp is observed, so only the setters trigger a rebind.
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
                setTimestamp((long) variable);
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

    public void setPriceListener(Order PriceListener) {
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
     * Until this is called, the timestamp is 0.
     */
    public void setTimestamp(long Timestamp) {
        this.timestamp = Timestamp;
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
        java.lang.String messageTextAndroidStringPayDebate = null;
        java.lang.String itemPercentFormat = null;
        long timestamp = this.timestamp;

        // 0xe means item, timestamp or full rebind changed. The message depends on both values, so
        // either change rebuilds it.
        if ((dirtyFlags & 0xeL) != 0) {

                // 0xa means item or full rebind. A timestamp change alone leaves the logo
                // untouched.
                if ((dirtyFlags & 0xaL) != 0) {

                        if (item != null) {
                            // read item.logo
                            storeLogoUri = item.logo;
                        }
                }
                // format the gain for the message, also without a store
                itemPercentFormat = NumberUtils.formatDiscount(timestamp, item);
                // pin_gain_debate receives the formatted gain as its single argument.
                messageTextAndroidStringPayDebate = messageText.getResources().getString(R.string.pin_gain_debate, itemPercentFormat);
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindings.setTextIfChanged(this.messageText, messageTextAndroidStringPayDebate);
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
