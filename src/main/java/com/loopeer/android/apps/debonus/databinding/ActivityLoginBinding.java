/*
 * Connects a LoginViewModel to email and password edit texts and a login button in both
 * directions. setItem observes the model, onItemChanged turns each reported property id into a
 * dirty bit, and executeBindings snapshots those bits and updates only the views they select. Two
 * inverse listeners, attached on a full rebind, copy typed text back into the model. Each of the
 * three included divider bindings is invalidated, checked for pending work and executed together
 * with this one. bind refuses any root that is not tagged with the activity_login layout.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.viewmodel.LoginViewModel;
import com.loopeer.compatinset.InsetLinearLayout;

public class ActivityLoginBinding extends android.databinding.ViewDataBinding{

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts =
        new android.databinding.ViewDataBinding.IncludedLayouts(7);
    private static final android.util.SparseIntArray viewIdMapping;
    static {
        // Slots 4 and 5 hold the bindings of two copies of the same divider layout, and slot 6
        // holds a white divider.
        includedLayouts.setIncludes(0, new String[] {"view_divider_with_37_margin", "view_divider_with_37_margin", "view_divider_with_37_margin_white"}, new int[] {4, 5, 6}, new int[] {R.layout.view_divider_with_37_margin, R.layout.view_divider_with_37_margin, R.layout.view_divider_with_37_margin_white});
        // Every view used here has expressions, so none has to be located by id.
        viewIdMapping = null;
    }

    /**
     * The model currently shown; null until setItem, and while null the views receive null text
     * and a disabled button.
     */
    private LoginViewModel item;

    /**
     * Dirty bits: 0x1 item replaced, 0x2 email, 0x4 password, 0x8 enable, 0x10 full rebind.
     */
    private long dirtyFlags = -1;
    private final InsetLinearLayout rootLayout;
    private final ViewDivider37MarginBinding includedDividerOne;
    private final ViewDivider37MarginBinding includedDividerTwo;
    private final ViewDivider37MarginWhiteBinding includedDividerThree;
    private final EditText emailEdit;
    private final EditText passwordEdit;
    private final Button loginButton;

    public ActivityLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Declares one observable slot, local field id 0, used for the model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMapping);
        this.rootLayout = (InsetLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includedDividerOne = (ViewDivider37MarginBinding) bindings[4];
        this.includedDividerTwo = (ViewDivider37MarginBinding) bindings[5];
        this.includedDividerThree = (ViewDivider37MarginWhiteBinding) bindings[6];
        this.emailEdit = (EditText) bindings[1];
        this.emailEdit.setTag(null);
        this.passwordEdit = (EditText) bindings[2];
        this.passwordEdit.setTag(null);
        this.loginButton = (Button) bindings[3];
        this.loginButton.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass attaches both text listeners and fills every
        // view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x10, which is contained in every mask
            // executeBindings tests.
            dirtyFlags = 0x10L;
        }
        // Each divider keeps its own dirty state, so all three are invalidated individually.
        includedDividerOne.invalidateAll();
        includedDividerTwo.invalidateAll();
        includedDividerThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding is pending while any of its three dividers still has unapplied changes.
        if (includedDividerOne.hasPendingBindings()) {
            return true;
        }
        if (includedDividerTwo.hasPendingBindings()) {
            return true;
        }
        if (includedDividerThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 36 is the only variable id handled here; any other id returns false.
            case 36:
                setItem((LoginViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(LoginViewModel Item) {
        // Moves observation in local slot 0 from the old model to the new one, so property changes
        // on the new model reach onFieldChange.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            // 0x1 appears in all three property masks, so a new model refreshes both texts and the
            // button state.
            dirtyFlags |= 0x1L;
        }
        // Reports that this binding's item property, id 36, has changed.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists, and it always holds a LoginViewModel.
                return onItemChanged((LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(LoginViewModel Item, int fieldId) {
        // Known property ids set their bit and return true to request a rebind; any other id
        // returns false and changes nothing.
        switch (fieldId) {
            // email
            case 13: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // password
            case 24: {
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
            // Snapshot and reset happen under the lock, so changes made while views update set new
            // bits and get applied on a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String itemPassword = null;
        String itemEmail = null;
        boolean itemEnable = false;
        LoginViewModel item = this.item;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x15 is password 0x4 plus item 0x1 plus full 0x10; for example, an email change
            // alone gives 0x2, which fails this mask and 0x19 but passes 0x13, so only the email
            // field is rewritten.
            if (((dirtyFlags & 0x15L) != 0)) {

                    if (item != null) {
                        // read item.password
                        itemPassword = item.getPassword();
                    }
            }
            if (((dirtyFlags & 0x13L) != 0)) {

                    if (item != null) {
                        // read item.email
                        itemEmail = item.getEmail();
                    }
            }
            if (((dirtyFlags & 0x19L) != 0)) {

                    // With no model itemEnable stays false, which disables the login button.
                    if (item != null) {
                        // read item.enable
                        itemEnable = item.isEnable();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindings.setTextIfChanged(this.emailEdit, itemEmail);
        }
        // Text listeners are attached only on a full rebind; swapping the model keeps them,
        // because they read the item field when they fire.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindings.setTextIfChanged(this.passwordEdit, itemPassword);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.loginButton.setEnabled(itemEnable);
        }
        // The dividers' pending bindings run inside this pass, one after another.
        includedDividerOne.executePendingBindings();
        includedDividerTwo.executePendingBindings();
        includedDividerThree.executePendingBindings();
    }
    /**
     * Fires when the email text changes and stores it in the current model as a String; with no
     * model the edit is dropped.
     */
    private android.databinding.InverseBindingListener emailListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.email: writes the edit text back to the item
            String itemEmail = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdit);
            LoginViewModel itemJavaLangObjectNull = item;

            boolean itemJavaLangObjectNullJavaLangObjectNull = (itemJavaLangObjectNull) != (null);
            if (itemJavaLangObjectNullJavaLangObjectNull) {




                itemJavaLangObjectNull.setEmail(((itemEmail)));
            }
        }
    };
    /**
     * Same write-back for the password field, calling setPassword on the current model only while
     * one is set.
     */
    private android.databinding.InverseBindingListener passwordListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.password: writes the edit text back to the item
            String itemPassword = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            LoginViewModel itemJavaLangObjectNull = item;

            boolean itemJavaLangObjectNullJavaLangObjectNull = (itemJavaLangObjectNull) != (null);
            if (itemJavaLangObjectNullJavaLangObjectNull) {




                itemJavaLangObjectNull.setPassword(((itemPassword)));
            }
        }
    };

    /**
     * Accepts only a root tagged with the activity_login layout; any other tag, or none, throws.
     */
    public static ActivityLoginBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }

}
