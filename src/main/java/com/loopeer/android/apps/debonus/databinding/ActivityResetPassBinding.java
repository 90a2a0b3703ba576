/*
 * Two-way binds a change-password form to a ChangePasswordViewModel. The three EditTexts show the
 * model's old, new and confirm values, and the submit button follows isEnable, while three
 * InverseBindingListeners push each edit back through the model's setters. Model changes arrive
 * through observer slot 0 and onChangePassword, which sets one dirtyFlags bit per property;
 * executeBindings takes and clears the bits and updates only the views they gate. Three included
 * divider bindings hold no variables but are invalidated, checked and executed together with this
 * binding, so every pass also runs them.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.viewmodel.ChangePasswordViewModel;
import com.loopeer.compatinset.InsetLinearLayout;

public class ActivityResetPassBinding extends ViewDataBinding {

    /**
     * Eight binding slots; the includes listed below hang off the root in slot 0.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);

    private static final SparseIntArray sViewsWithIds;

    static {
        // Places three copies of the same divider layout in slots 5, 6 and 7, after the four
        // tagged views in slots 1 to 4.
        sIncludes.setIncludes(0, new String[]{"view_divider_with_37_margin", "view_divider_with_37_margin", "view_divider_with_37_margin"}, new int[]{5, 6, 7}, new int[]{R.layout.view_divider_with_37_margin, R.layout.view_divider_with_37_margin, R.layout.view_divider_with_37_margin});
        sViewsWithIds = null;
    }

    private final InsetLinearLayout root;
    private final ViewDivider37MarginBinding dividerOld;
    private final ViewDivider37MarginBinding dividerNew;
    private final ViewDivider37MarginBinding dividerConfirm;
    private final EditText oldPassword;
    private final EditText newPassword;
    private final EditText confirmPassword;
    private final Button submitButton;

    private ChangePasswordViewModel password;
    /**
     * Reads the password field at the moment of each edit, so typed text always goes to the model
     * bound at that time and is dropped when there is none.
     */
    private InverseBindingListener oldPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String oldPasswordValue = TextViewBindingAdapter.getTextString(oldPassword);
            // Copied once, so the null check and the setter see the same model even if setPassword
            // runs in between.
            ChangePasswordViewModel passwordObj = password;

            if (passwordObj != null) {
                passwordObj.setPasswordOld(oldPasswordValue);
            }
        }
    };
    private InverseBindingListener newPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newPasswordValue = TextViewBindingAdapter.getTextString(newPassword);
            ChangePasswordViewModel passwordObj = password;

            if (passwordObj != null) {
                passwordObj.setPasswordNew(newPasswordValue);
            }
        }
    };
    private InverseBindingListener confirmPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String confirmPasswordValue = TextViewBindingAdapter.getTextString(confirmPassword);
            ChangePasswordViewModel passwordObj = password;

            if (passwordObj != null) {
                passwordObj.setPasswordConfirm(confirmPasswordValue);
            }
        }
    };

    // Each bit marks a stale binding; invalidateAll() sets the top one.
    private long dirtyFlags = -1;

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask below, and it is the only bit that installs the text watchers,
            // so the watchers are attached on the pass that follows an invalidateAll.
            dirtyFlags = 0x20L;
        }
        // Each divider is invalidated too, because executeBindings runs their pending bindings at
        // the end of every pass.
        dividerOld.invalidateAll();
        dividerNew.invalidateAll();
        dividerConfirm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The form counts as pending while any included divider still has work, even when its own
        // flags are clear.
        if (dividerOld.hasPendingBindings()) {
            return true;
        }
        if (dividerNew.hasPendingBindings()) {
            return true;
        }
        if (dividerConfirm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {

            // 36 is the only accepted variable id; any other id returns false.
            case 36:
                setPassword((ChangePasswordViewModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setPassword(ChangePasswordViewModel password) {
        // Moves observer slot 0 to the new model before the field is set, so that model's later
        // property changes arrive at onFieldChange.
        updateRegistration(0, password);
        this.password = password;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePassword((ChangePasswordViewModel) object, fieldId);
        }
        return false;
    }

    // fieldId is the BR id of the changed property.
    private boolean onChangePassword(ChangePasswordViewModel Password, int fieldId) {
        // fieldId 27 sets 0x2 (old password), 26 sets 0x4 (new), 25 sets 0x8 (confirm) and 15 sets
        // 0x10 (enable); fieldId 0 sets 0x1, which every mask contains. Any other id returns
        // false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 15: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 25: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 26: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 27: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock; changes made during this pass set new bits for
            // the next one.
            this.dirtyFlags = 0;
        }
        String passwordNewGet = null;
        String passwordConfirmGet = null;
        String passwordOldGet = null;
        // Stays false when no model is bound, so the submit button is disabled in that case.
        boolean passwordEnableGet = false;
        ChangePasswordViewModel password = this.password;

        // 0x3f covers all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Each mask adds 0x20 and 0x1 to one bit, so 0x25 = 0x20 + 0x4 + 0x1 for the new
            // password. When the model reports fieldId 26 alone, only 0x4 is set, and just this
            // getter and the newPassword setter run.
            if ((dirtyFlags & 0x25L) != 0) {
                if (password != null) {
                    passwordNewGet = password.getPasswordNew();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (password != null) {
                    passwordConfirmGet = password.getPasswordConfirm();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (password != null) {
                    passwordOldGet = password.getPasswordOld();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (password != null) {
                    passwordEnableGet = password.isEnable();
                }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindings.setTextIfChanged(this.oldPassword, passwordOldGet);
        }
        // The watchers are attached only when 0x20 is set; a plain model swap keeps the existing
        // watchers, which still reach the new model because they read the password field.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.oldPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, oldPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.newPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, newPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, confirmPasswordWatcher);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindings.setTextIfChanged(this.newPassword, passwordNewGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindings.setTextIfChanged(this.confirmPassword, passwordConfirmGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.submitButton.setEnabled(passwordEnableGet);
        }
        // The dividers run last, after this binding's own views, on every pass regardless of the
        // flags.
        this.dividerOld.executePendingBindings();
        this.dividerNew.executePendingBindings();
        this.dividerConfirm.executePendingBindings();
    }

    public ActivityResetPassBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, used only for the ChangePasswordViewModel.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.root = (InsetLinearLayout) bindings[0];
        this.root.setTag(null);
        // Included bindings come straight from mapBindings, and their views are not retagged here.
        this.dividerOld = (ViewDivider37MarginBinding) bindings[5];
        this.dividerNew = (ViewDivider37MarginBinding) bindings[6];
        this.dividerConfirm = (ViewDivider37MarginBinding) bindings[7];
        this.oldPassword = (EditText) bindings[1];
        this.oldPassword.setTag(null);
        this.newPassword = (EditText) bindings[2];
        this.newPassword.setTag(null);
        this.confirmPassword = (EditText) bindings[3];
        this.confirmPassword.setTag(null);
        this.submitButton = (Button) bindings[4];
        this.submitButton.setTag(null);
        setRootTag(root);
        // The first pass then fills the fields, installs the watchers and runs the dividers.
        invalidateAll();
    }

    public static ActivityResetPassBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, including a view with no tag.
        if (!"layout/activity_reset_pass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetPassBinding(bindingComponent, view);
    }

}
