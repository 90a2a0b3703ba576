/*
 * Binds a User to a header row and shows its sumRebate as a price in the price TextView.
 * setSummary stores the object, sets bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings takes and clears the flags under the lock and rewrites the text when either
 * bit is set. No fields of User are observed, so the row refreshes only when summary is set again
 * or everything is invalidated.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.model.User;

public class ListItemRebateHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The logo is reached by id only and gets slot 2; slot 0 is the root and slot 1 is the
        // price text.
        sViewsWithIds.put(R.id.img_logo, 2);
    }

    // views
    public final ImageView logo;

    private final LinearLayout root;
    private final TextView priceText;

    // variables
    private User summary;

    private long mDirtyFlags = -1L;

    public ListItemRebateHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            );
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.logo = (ImageView) bindings[2];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.priceText = (TextView) bindings[1];
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; setSummary adds bit 0x1.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted; any other id returns false, telling the caller the
        // variable was not set.
        switch(variableId) {
            case 1 :
                setSummary((User) variable);
                return true;
        }
        return false;
    }

    public void setSummary(User summary) {
        this.summary = summary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told of the change before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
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
        java.lang.Long summarySumRebate = null;
        User summary = this.summary;
        // Mask 0x3 covers both bits. For example, after setSummary(user) the flags are 0x1, 0x1 &
        // 0x3 is nonzero, and the text is rebound.
        if ((dirtyFlags & 0x3L) != 0) {

                if (summary != null) {
                    summarySumRebate = summary.sumRebate;
                }

            // A null summary passes a null Long, so setPriceText receives no value together with
            // the common_price format.
            TextViewBindings.setPriceText(this.priceText, summarySumRebate, this.priceText.getResources().getString(R.string.common_price));
        }
    }

    public static ListItemRebateHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/list_item_rebate_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemRebateHeaderBinding(bindingComponent, view);
    }
}
