/*
 * Binds an Order to a rebate list row, sending the store name, the rebate amount, the product
 * amount and the creation date each to its own TextView. setRebate stores the order, sets bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings reads and clears the
 * flags under the lock. When either bit is set, it recomputes all four texts from a local copy of
 * the rebate field.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.model.Order;
import com.loopeer.android.apps.debonus.model.Store;

public class ListItemRebateNewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The container is found by id at slot 5; slots 1 to 4 hold the name, amount, date and
        // product amount views.
        sViewsWithIds.put(R.id.container, 5);
    }

    // views
    public final LinearLayout container;

    private final RelativeLayout root;
    private final TextView amountText;
    private final TextView dateText;
    private final TextView nameText;
    private final TextView productAmountText;

    // variables
    private Order rebate;

    private long mDirtyFlags = -1L;

    public ListItemRebateNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            );
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[5];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.productAmountText = (TextView) bindings[4];
        this.productAmountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Marks a full rebind; executeBindings tests this bit together with bit 0x1 from
                // setRebate.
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
        switch(variableId) {
            // Variable id 30 is the only id accepted; any other id returns false.
            case 30 :
                setRebate((Order) variable);
                return true;
        }
        return false;
    }

    public void setRebate(Order rebate) {
        this.rebate = rebate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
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
        long rebateRebateAmount = 0L;
        java.lang.String rebateStoreName = null;
        long rebateCreatedAt = 0L;
        Order rebate = this.rebate;
        long rebateProductAmount = 0L;
        Store rebateStore = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null order, both amounts and the date stay 0L and the store stays null.
                if (rebate != null) {
                    rebateRebateAmount = rebate.rebateAmount;
                    rebateCreatedAt = rebate.createdAt;
                    rebateStore = rebate.store;
                    rebateProductAmount = rebate.productAmount;
                }


                // A missing store, or a missing order, leaves the name null.
                if (rebateStore != null) {
                    rebateStoreName = rebateStore.name;
                }
            // Amounts are primitive longs, so a missing order is passed as 0 rather than null,
            // unlike the header row's nullable Long.
            TextViewBindings.setPriceText(this.amountText, rebateRebateAmount, this.amountText.getResources().getString(R.string.common_price));
            // createdAt is formatted with the yyyy/MM/dd pattern; with no order it is 0L.
            TextViewBindings.setDateText(this.dateText, rebateCreatedAt, "yyyy/MM/dd");
            TextViewBindings.setTextIfChanged(this.nameText, rebateStoreName);
            TextViewBindings.setPriceText(this.productAmountText, rebateProductAmount, this.productAmountText.getResources().getString(R.string.common_price));
        }
    }

    public static ListItemRebateNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is accepted; otherwise RuntimeException is
        // thrown.
        if (!"layout/list_item_rebate_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemRebateNewBinding(bindingComponent, view);
    }
}
