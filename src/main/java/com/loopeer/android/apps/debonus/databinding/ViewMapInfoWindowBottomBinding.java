/*
 * Binds a nullable Store to the lower part of a map info window, showing the store name and the
 * discount followed by a percent sign. setItem stores the item, sets dirty bit 0x1 and schedules a
 * rebind; executeBindings reads the name and discount and writes them through
 * TextViewBindings.setTextIfChanged. The space, discount container and discount logo views are
 * found by resource id and exposed for callers, but no value is bound to them. bind checks the
 * layout tag first.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.view.View;

import com.loopeer.android.apps.debonus.R;

public class ViewMapInfoWindowBottomBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the index each id-only view takes in the bindings array: space at 3, discount at 4 and
     * discount_logo at 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.space, 3);
        sViewsWithIds.put(R.id.discount, 4);
        sViewsWithIds.put(R.id.discount_logo, 5);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout discountContainer;
    public final android.widget.ImageView discountLogoView;
    @android.support.annotation.NonNull
    public final android.widget.TextView discountTextView;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.Space spaceView;
    public final android.widget.TextView nameView;
    // variables
    private com.loopeer.android.apps.debonus.model.Store mItem;

    public ViewMapInfoWindowBottomBinding(android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots are mapped; indices 0 to 2 are the tagged root, name and discount text views,
        // and 3 to 5 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The view with resource id discount fills discountContainer as a FrameLayout; the text
        // view that shows the discount is discountTextView at index 2.
        this.discountContainer = (android.widget.FrameLayout) bindings[4];
        this.discountLogoView = (android.widget.ImageView) bindings[5];
        // Only tagged views have their tag cleared; the id-only views at indices 3 to 5 keep
        // theirs.
        this.discountTextView = (android.widget.TextView) bindings[2];
        this.discountTextView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spaceView = (android.widget.Space) bindings[3];
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
     * Only id 32 is accepted and cast to Store for setItem; any other id returns false.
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
     * The item is stored before the dirty bit is set, then listeners are told about id 32 and a
     * rebind is scheduled.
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
     * Flags are copied and cleared under the lock, so a setItem during this pass sets a new bit
     * and leads to another rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDiscountJavaLangString = null;
        java.lang.String itemName = null;
        com.loopeer.android.apps.debonus.model.Store item = mItem;
        java.lang.String itemDiscount = null;

        // Both fields are read when bit 0x1 or 0x2 is set; the percent sign is added by string
        // concatenation, so a discount of "15" shows as "15%".
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.name;
                    // read item.discount
                    itemDiscount = item.discount;
                }


                // read item.discount + "%"
                itemDiscountJavaLangString = itemDiscount + "%";
        }
        // Writes the name and discount strings to their text views through setTextIfChanged.
        if ((dirtyFlags & 0x3L) != 0) {

            com.loopeer.android.apps.debonus.databinding.TextViewBindings.setTextIfChanged(this.discountTextView, itemDiscountJavaLangString);
            com.loopeer.android.apps.debonus.databinding.TextViewBindings.setTextIfChanged(this.nameView, itemName);
        }
    }

    /**
     * Throws a RuntimeException that includes the tag unless the root carries the
     * view_map_info_window_bottom layout marker.
     */
    public static ViewMapInfoWindowBottomBinding bind(@android.support.annotation.NonNull android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        if(!"layout/view_map_info_window_bottom_0".equals(tag))
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        return new ViewMapInfoWindowBottomBinding(bindingComponent, view);
    }
    /**
     * All bits start set until the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

}
