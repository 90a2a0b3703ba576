/*
 * Binds a StoreTypeItem to a category row: its imageRes becomes the tinted icon and its store
 * type's name becomes the label. setCategory stores the item, sets bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings clears the flags under the lock and refreshes
 * both views when either bit is set.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.content.res.ColorStateList;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.PorterDuff;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmebex.widget.ForegroundLinearLayout;
import com.loopeer.android.apps.debonus.model.StoreTypeItem;
import com.loopeer.android.apps.debonus.enums.PoiCategory;

public class ListItemSearchCategoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; every slot is filled from binding tags.
        sViewsWithIds = null;
    }

    // views
    public final ForegroundLinearLayout container;
    public final ImageView icon;
    public final TextView nameText;

    // variables
    private StoreTypeItem category;

    private long mDirtyFlags = -1L;

    public ListItemSearchCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            );
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The container is the root view in slot 0; the icon is slot 1 and nameText is slot 2.
        this.container = (ForegroundLinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 31 is the only id accepted; any other id returns false.
            case 31 :
                setCategory((StoreTypeItem) variable);
                return true;
        }
        return false;
    }

    public void setCategory(StoreTypeItem category) {
        this.category = category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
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
        StoreTypeItem category = this.category;
        java.lang.String categoryStoreTypeName = null;
        PoiCategory categoryStoreType = null;
        // Stays 0 when category is null, and that 0 is then passed as the resource id.
        int categoryImageRes = 0;
        if ((dirtyFlags & 0x3L) != 0) {

                if (category != null) {
                    categoryImageRes = category.imageRes;
                    categoryStoreType = category.storeType;
                }


                // The name needs both a category and its storeType; if either is missing, the name
                // stays null.
                if (categoryStoreType != null) {
                    categoryStoreTypeName = categoryStoreType.getName();
                }
            // A null tint list and a null mode are always passed, so only the resource id differs
            // between rows.
            ImageViewTintUtils.setTintResource(this.icon, categoryImageRes, (ColorStateList) null, (PorterDuff.Mode) null);
            TextViewBindings.setTextIfChanged(this.nameText, categoryStoreTypeName);
        }
    }

    public static ListItemSearchCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is accepted; otherwise RuntimeException is
        // thrown.
        if (!"layout/list_item_search_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemSearchCategoryBinding(bindingComponent, view);
    }
}
