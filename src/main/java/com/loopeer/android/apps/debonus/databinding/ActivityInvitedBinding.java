/*
 * Connects a VerifyCodeViewModel to a code edit text, a checkbox and a submit button in both
 * directions. setItem starts observing the model, and each property change reported through
 * onFieldChange sets a dirty bit and asks for a rebind. executeBindings then snapshots the bits,
 * reads only the properties they select and pushes those values to the views. Two inverse
 * listeners, attached on a full rebind, copy user edits back into the model. Invalidation, pending
 * checks and binding passes are also forwarded to the included divider binding, and bind only
 * accepts a root carrying the activity_invited layout tag.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.viewmodel.VerifyCodeViewModel;
import com.loopeer.compatinset.InsetLinearLayout;

public class ActivityInvitedBinding extends android.databinding.ViewDataBinding{

    /**
     * Six binding slots; the root in slot 0 includes the divider layout, whose own binding object
     * ends up in slot 4.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayout =
        new android.databinding.ViewDataBinding.IncludedLayouts(6);
    private static final android.util.SparseIntArray viewIdMapping;
    static {
        includedLayout.setIncludes(0, new String[] {"view_divider_with_37_margin"}, new int[] {4}, new int[] {R.layout.view_divider_with_37_margin});
        viewIdMapping = new android.util.SparseIntArray();
        // The tip text carries no expressions, so it is located by its id and placed in slot 5
        // only so it can be exposed as tipText.
        viewIdMapping.put(R.id.text_tip, 5);
    }

    /**
     * The model currently shown; it stays null until setItem, and both reads and write-backs skip
     * it while null.
     */
    private VerifyCodeViewModel item;

    /**
     * Dirty bits: 0x1 item replaced, 0x2 code, 0x4 checked, 0x8 enable, 0x10 full rebind; the
     * constructor's invalidateAll narrows the initial -1 to 0x10.
     */
    private long dirtyFlags = -1;
    public final android.support.v7.widget.AppCompatCheckBox checkBox;
    private final ViewDivider37MarginBinding includedDivider;
    private final InsetLinearLayout rootLayout;
    private final EditText codeEdit;
    private final Button submitButton;
    public final TextView tipText;

    public ActivityInvitedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Declares one observable slot, local field id 0, which setItem fills with the model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayout, viewIdMapping);
        this.checkBox = (android.support.v7.widget.AppCompatCheckBox) bindings[2];
        this.checkBox.setTag(null);
        this.rootLayout = (InsetLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includedDivider = (ViewDivider37MarginBinding) bindings[4];
        this.codeEdit = (EditText) bindings[1];
        this.codeEdit.setTag(null);
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        this.tipText = (TextView) bindings[5];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Makes the first pass attach the listeners and push the model values.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, because every mask tested in executeBindings contains
            // 0x10, so this bit alone selects every update.
            dirtyFlags = 0x10L;
        }
        // The divider keeps its own dirty state, so it must be invalidated separately.
        includedDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included divider also counts, since executeBindings runs its
        // bindings.
        if (includedDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 36 is the only variable id accepted; any other id returns false, telling the caller
            // nothing was set.
            case 36:
                setItem((VerifyCodeViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(VerifyCodeViewModel Item) {
        // Swaps observation in local slot 0 from the previous model to this one; passing null
        // leaves nothing observed.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 is part of all three property masks, so every view value is re-read from the
            // new model.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists, the model registered by setItem.
                return onItemChanged((VerifyCodeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(VerifyCodeViewModel Item, int fieldId) {
        // Each known property id sets its own bit and returns true, which schedules a rebind; any
        // other id returns false and leaves the views alone.
        switch (fieldId) {
            // code
            case 10: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // checked
            case 9: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            // enable
            case 15: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            // whole item
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and is applied on the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean itemChecked = false;
        String itemCode = null;
        boolean itemEnable = false;
        VerifyCodeViewModel item = this.item;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x15 is checked 0x4 plus item 0x1 plus full 0x10; for example, a checked change
            // alone gives 0x4, which matches here but not 0x13 or 0x19, so only the checkbox gets
            // updated.
            if (((dirtyFlags & 0x15L) != 0)) {

                    // With no model the defaults false, null and false reach the views.
                    if (item != null) {
                        // read item.checked
                        itemChecked = item.isChecked();
                    }
            }
            if (((dirtyFlags & 0x13L) != 0)) {

                    if (item != null) {
                        // read item.code
                        itemCode = item.getCode();
                    }
            }
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (item != null) {
                        // read item.enable
                        itemEnable = item.isEnable();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemChecked);
        }
        // The listeners are attached only on a full rebind; replacing the model keeps them,
        // because they read the item field whenever they fire.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindings.setTextIfChanged(this.codeEdit, itemCode);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.submitButton.setEnabled(itemEnable);
        }
        // Runs the divider's pending bindings as part of this pass.
        includedDivider.executePendingBindings();
    }
    /**
     * Fires when the checkbox state changes and copies it into the current model, or does nothing
     * while no model is set.
     */
    private android.databinding.InverseBindingListener checkedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.checked: writes the checkbox state back to the item
            boolean itemChecked = checkBox.isChecked();
            VerifyCodeViewModel itemJavaLangObjectNull = item;

            boolean itemJavaLangObjectNullBoolean = (itemJavaLangObjectNull) != (null);
            if (itemJavaLangObjectNullBoolean) {




                itemJavaLangObjectNull.setChecked(((itemChecked) ? (true) : (false)));
            }
        }
    };
    /**
     * Fires when the edit text changes and stores its text in the current model as a String, or
     * does nothing without a model.
     */
    private android.databinding.InverseBindingListener codeListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.code: writes the edit text back to the item
            String itemCode = android.databinding.adapters.TextViewBindingAdapter.getTextString(codeEdit);
            VerifyCodeViewModel itemJavaLangObjectNull = item;

            boolean itemJavaLangObjectNullJavaLangObjectNull = (itemJavaLangObjectNull) != (null);
            if (itemJavaLangObjectNullJavaLangObjectNull) {




                itemJavaLangObjectNull.setCode(((itemCode)));
            }
        }
    };

    /**
     * Only a root whose tag names the activity_invited layout is accepted; any other tag,
     * including null, throws.
     */
    public static ActivityInvitedBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_invited_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInvitedBinding(bindingComponent, view);
    }

}
