/*
 * Binds a list cell that shows an Advertisement's image and name. setItem records the item, ORs in
 * dirty flag 0 and asks for a rebind. executeBindings then reads image and name from the item and
 * pushes them to the image view and the text view. invalidateAll sets flag 1 from the constructor,
 * so the views are bound once even when no item has been set. The mask is guarded by the object's
 * lock, but the item reference is not.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmebex.widget.ForegroundRelativeLayout;
import com.loopeer.android.apps.debonus.model.Advertisement;

public class ListItemBoutioueProductBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    public final SimpleDraweeView image;
    private final ForegroundRelativeLayout container;
    private final TextView nameText;
    private Advertisement item;
    
    // bit mask flags for dirty field tracking
    private long dirtyFlags = -1;
    
    public ListItemBoutioueProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots and no ID map: root container at 0, image at 1 and name text at 2, all
        // located by their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.image = (SimpleDraweeView) bindings[1];
        this.image.setTag(null);
        this.container = (ForegroundRelativeLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    
    /**
     * Marks this binding as dirty.
     */
     @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 1 (0x2) stands for a full rebind. Both it and the item flag fall inside the 0x3
            // test in executeBindings.
            dirtyFlags = 0x2l;
        }
        requestRebind();
    }
    
    /**
     * Returns true if one of the variable has changed since the last
     * {@link #executePendingBindings()} call.
     */
     @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if any variable was changed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 33, also used with notifyPropertyChanged, is accepted. Other ids return false
        // and nothing is stored.
        if (33 == variableId) {
            // Throws ClassCastException if the value is not an Advertisement.
            setItem((Advertisement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets item
     */
    public void setItem(Advertisement item) {
        // Stored first so the pending pass sees the new item. Passing null clears what the cell
        // shows.
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(33);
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
            // Swapping the mask to 0 inside the lock keeps a setItem call made during the pass
            // flagged for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemImage = null;
        String itemName = null;
         // A single read of the field keeps the image and the name consistent with each other.
         Advertisement item = this.item;
    
        if ((dirtyFlags & 0x3l) != 0) {
    
                // A null item leaves itemImage and itemName null, and both setters still receive
                // them.
                if (item != null) {
                    // read item.image
                    itemImage = item.image;
                    // read item.name
                    itemName = item.name;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3l) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.image, itemImage);
            TextViewBindings.setTextIfChanged(this.nameText, itemName);
        }
    }

    public static ListItemBoutioueProductBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views not tagged "layout/list_item_boutioue_product_0" with a RuntimeException.
        if (!"layout/list_item_boutioue_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemBoutioueProductBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
