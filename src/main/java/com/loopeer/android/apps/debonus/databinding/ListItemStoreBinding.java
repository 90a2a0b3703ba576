/*
 * Binds a nullable Store to a store list row, filling in its image, name, open time, address,
 * formatted discount and distance. setItem stores the item, sets dirty bit 0x1 and asks for a
 * rebind. executeBindings later takes and clears the dirty flags under the lock, reads the item's
 * fields once, and pushes them to the views. Each text view is written through
 * TextViewBindings.setTextIfChanged, and is set to GONE when the string its visibility check reads
 * is empty. bind checks the root view's layout tag before it builds the binding.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.view.View;

public class ListItemStoreBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both tables are null, so mapBindings finds only the views that carry binding tags in this
     * layout, and there are no included layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView addressView;
    public final android.widget.TextView discountView;
    public final android.widget.TextView nameView;
    public final android.widget.TextView openTimeView;
    @android.support.annotation.NonNull
    private final com.ralmebex.widget.ForegroundLinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView distanceView;
    @android.support.annotation.NonNull
    private final com.facebook.drawee.view.SimpleDraweeView imageView;
    // variables
    private com.loopeer.android.apps.debonus.model.Store mItem;

    public ListItemStoreBinding(android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills an array of 7 views indexed by binding position, with index 0 the root
        // layout; the casts below depend on that order, so the layout and these indices must
        // change together.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addressView = (android.widget.TextView) bindings[4];
        // Clearing each mapped view's tag removes the binding marker that mapBindings used to find
        // it; rootLayout and the rest get the same treatment.
        this.addressView.setTag(null);
        this.discountView = (android.widget.TextView) bindings[5];
        this.discountView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.openTimeView = (android.widget.TextView) bindings[3];
        this.openTimeView.setTag(null);
        this.rootLayout = (com.ralmebex.widget.ForegroundLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.distanceView = (android.widget.TextView) bindings[6];
        this.distanceView.setTag(null);
        this.imageView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.imageView.setTag(null);
        // setRootTag attaches this binding to the root view, so a later lookup from that view
        // returns this object instead of building a second one.
        setRootTag(root);
        // Schedules the first pass at once, so the row shows the null-item state (all text views
        // GONE) until setItem is called.
        invalidateAll();
    }

    /**
     * Setting the flags to 0x2 marks a full refresh; executeBindings treats it like an item change
     * because both bits fall inside its 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, for example from a setItem call until the next
     * executeBindings clears the flags.
     */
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
     * Only id 32 is accepted, and it goes to setItem through a cast; a value of another type
     * throws ClassCastException, and any other id returns false with no state changed.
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
     * The field is assigned before the dirty bit is set, so the pass that the bit triggers reads
     * the new item; requestRebind schedules executeBindings and does not run it at once.
     */
    public void setItem(@android.support.annotation.Nullable com.loopeer.android.apps.debonus.model.Store Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that variable 32 changed, using the same id
        // that setVariable dispatches on.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so changes inside a Store never trigger a rebind on their
     * own; the item has to be set again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setItem that arrives during this
        // pass sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = null;
        java.lang.String openTime = null;
        java.lang.String name = null;
        com.loopeer.android.apps.debonus.model.Store item = mItem;
        int itemOpenTimeJavaLangStringEmptyViewGONEViewVISIBLE = 0;
        java.lang.String distance = null;
        int itemNameJavaLangStringEmptyViewGONEViewVISIBLE = 0;
        java.lang.String itemDiscount = null;
        java.lang.String itemFormatDiscount = null;
        java.lang.String itemAddress = null;
        int itemAddressJavaLangStringEmptyViewGONEViewVISIBLE = 0;
        java.lang.String itemAddress2 = null;
        int itemDiscountJavaLangStringEmptyViewGONEViewVISIBLE = 0;

        // The 0x3 mask covers both the item bit 0x1 and the full-refresh bit 0x2. With a null item
        // every string stays null, TextUtils.isEmpty returns true for each, and every checked text
        // view becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.image
                    imageUrl = item.image;
                    // read item.openTime
                    openTime = item.openTime;
                    // read item.name
                    name = item.name;
                    // read item.discount
                    itemDiscount = item.discount;
                    // read item.getDistance()
                    distance = item.getDistance();
                    // read item.getFormatDiscount()
                    itemFormatDiscount = item.getFormatDiscount();
                    // read item.getAddress() for the text and for the visibility check
                    itemAddress2 = item.getAddress();
                    itemAddress = item.getAddress();
                }
                // read TextUtils.isEmpty(item.openTime)
                boolean itemOpenTimeJavaLangStringEmpty = android.text.TextUtils.isEmpty(openTime);
                // read TextUtils.isEmpty(item.name)
                boolean itemNameJavaLangStringEmpty = android.text.TextUtils.isEmpty(name);
                // read TextUtils.isEmpty(item.discount)
                boolean itemDiscountJavaLangStringEmpty = android.text.TextUtils.isEmpty(itemDiscount);
                // read TextUtils.isEmpty(item.getAddress())
                boolean itemAddressJavaLangStringEmpty = android.text.TextUtils.isEmpty(itemAddress);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemOpenTimeJavaLangStringEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemNameJavaLangStringEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDiscountJavaLangStringEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemAddressJavaLangStringEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(item.openTime) ? View.GONE : View.VISIBLE
                itemOpenTimeJavaLangStringEmptyViewGONEViewVISIBLE = ((itemOpenTimeJavaLangStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(item.name) ? View.GONE : View.VISIBLE
                itemNameJavaLangStringEmptyViewGONEViewVISIBLE = ((itemNameJavaLangStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(item.discount) ? View.GONE : View.VISIBLE
                itemDiscountJavaLangStringEmptyViewGONEViewVISIBLE = ((itemDiscountJavaLangStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(item.getAddress()) ? View.GONE : View.VISIBLE
                itemAddressJavaLangStringEmptyViewGONEViewVISIBLE = ((itemAddressJavaLangStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The views are written only after all values are computed, under the same 0x3 condition,
        // so one pass updates the whole row together.
        if ((dirtyFlags & 0x3L) != 0) {

            // The image string goes to the image view through ImageViewBindingAdapter.setImageUri;
            // it is null when the item is null.
            android.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.imageView, imageUrl);
            com.loopeer.android.apps.debonus.databinding.TextViewBindings.setTextIfChanged(this.distanceView, distance);
            // The distance view takes the visibility computed from the discount string, so an
            // empty discount hides both the discount view and the distance view.
            this.distanceView.setVisibility(itemDiscountJavaLangStringEmptyViewGONEViewVISIBLE);
            com.loopeer.android.apps.debonus.databinding.TextViewBindings.setTextIfChanged(this.addressView, itemAddress2);
            this.addressView.setVisibility(itemAddressJavaLangStringEmptyViewGONEViewVISIBLE);
            com.loopeer.android.apps.debonus.databinding.TextViewBindings.setTextIfChanged(this.discountView, itemFormatDiscount);
            this.discountView.setVisibility(itemDiscountJavaLangStringEmptyViewGONEViewVISIBLE);
            com.loopeer.android.apps.debonus.databinding.TextViewBindings.setTextIfChanged(this.openTimeView, openTime);
            this.openTimeView.setVisibility(itemOpenTimeJavaLangStringEmptyViewGONEViewVISIBLE);
            com.loopeer.android.apps.debonus.databinding.TextViewBindings.setTextIfChanged(this.nameView, name);
            this.nameView.setVisibility(itemNameJavaLangStringEmptyViewGONEViewVISIBLE);
        }
    }

    /**
     * Accepts only a root view whose tag is the list_item_store layout marker, and throws a
     * RuntimeException that includes the actual tag otherwise.
     */
    public static ListItemStoreBinding bind(@android.support.annotation.NonNull android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        if(!"layout/list_item_store_0".equals(tag))
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        return new ListItemStoreBinding(bindingComponent, view);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

}
