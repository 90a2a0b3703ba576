/*
 * Binds the sign-up form to a ForgetPasswordViewModel in both directions. Going out,
 * executeBindings copies email, captcha and password into the edit texts, and copies enable and
 * emailValidated into the enabled state of the submit button and the agreement text. Coming back,
 * three inverse listeners push each edit text's current text into the matching view model setter.
 * The view model is registered as observed local field 0, so its property changes arrive through
 * onFieldChange, each sets its own dirty bit, and the next pass touches only the views whose masks
 * match. The four included dividers are invalidated, checked and executed alongside this binding.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.view.View;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.viewmodel.ForgetPasswordViewModel;

public class SignUpBinding extends android.databinding.ViewDataBinding {

    /**
     * Ten slots in all. Slot 0 is the root and slots 1 to 5 are views. Slots 6 to 9 hold the four
     * dividers included under the root, which is why the first argument below is 0.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
        new android.databinding.ViewDataBinding.IncludedLayouts(10);
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        INCLUDES.setIncludes(0, new String[]{"view_divider_with_37_margin", "view_divider_with_37_margin", "view_divider_with_37_margin", "view_divider_with_37_margin_white"}, new int[]{6, 7, 8, 9}, new int[]{R.layout.view_divider_with_37_margin, R.layout.view_divider_with_37_margin, R.layout.view_divider_with_37_margin, R.layout.view_divider_with_37_margin_white});
        VIEW_IDS = null;
    }
    // views
    private final com.loopeer.compatinset.InsetLinearLayout insetLayout;
    /**
     * Three dividers share one binding type. The fourth, in slot 9, uses the white variant.
     */
    private final com.loopeer.android.apps.debonus.databinding.ViewDivider37MarginBinding includeDivider1;
    private final com.loopeer.android.apps.debonus.databinding.ViewDivider37MarginBinding includeDivider2;
    private final com.loopeer.android.apps.debonus.databinding.ViewDivider37MarginBinding includeDivider3;
    private final com.loopeer.android.apps.debonus.databinding.ViewDivider37MarginWhiteBinding includeDivider4;
    private final android.widget.EditText etEmail;
    private final android.widget.EditText etPassword;
    private final android.widget.Button btnSubmit;
    // variables
    private ForgetPasswordViewModel viewModel;
    // listeners
    private android.databinding.InverseBindingListener captchaInverseListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.captcha
            //         is viewModel.setCaptcha((java.lang.String) captcha)
            java.lang.String captcha = android.databinding.adapters.TextViewBindingAdapter.getTextString(etCaptcha);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ForgetPasswordViewModel viewModel = SignUpBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setCaptcha(((java.lang.String) (captcha)));
            }
        }
    };
    /**
     * Same pattern for etEmail: the current text goes to setEmail only while a view model is set.
     */
    private android.databinding.InverseBindingListener emailInverseListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) email)
            java.lang.String email = android.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // viewModel
            ForgetPasswordViewModel viewModel = SignUpBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setEmail(((java.lang.String) (email)));
            }
        }
    };
    /**
     * Same pattern for etPassword, feeding setPassword.
     */
    private android.databinding.InverseBindingListener passwordInverseListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((java.lang.String) password)
            java.lang.String password = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // viewModel
            ForgetPasswordViewModel viewModel = SignUpBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setPassword(((java.lang.String) (password)));
            }
        }
    };

    public final android.widget.EditText etCaptcha;
    /**
     * Starts with every bit set, so the first pass of executeBindings() does all reads, writes and listener
     * attachment even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.TextView tvAgreement;

    public SignUpBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which setViewModel registers through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // Fills the ten slots. Slots 6 to 9 come back as divider bindings, not views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS);
        this.etCaptcha = ((android.widget.EditText) bindings[2]);
        this.etCaptcha.setTag(null);
        this.insetLayout = ((com.loopeer.compatinset.InsetLinearLayout) bindings[0]);
        this.insetLayout.setTag(null);
        // The divider bindings are not views, so no tag is cleared for them.
        this.includeDivider1 = ((com.loopeer.android.apps.debonus.databinding.ViewDivider37MarginBinding) bindings[6]);
        this.includeDivider2 = ((com.loopeer.android.apps.debonus.databinding.ViewDivider37MarginBinding) bindings[7]);
        this.includeDivider3 = ((com.loopeer.android.apps.debonus.databinding.ViewDivider37MarginBinding) bindings[8]);
        this.includeDivider4 = ((com.loopeer.android.apps.debonus.databinding.ViewDivider37MarginWhiteBinding) bindings[9]);
        this.etEmail = ((android.widget.EditText) bindings[1]);
        this.etEmail.setTag(null);
        this.etPassword = ((android.widget.EditText) bindings[4]);
        this.etPassword.setTag(null);
        this.btnSubmit = ((android.widget.Button) bindings[5]);
        this.btnSubmit.setTag(null);
        this.tvAgreement = ((android.widget.TextView) bindings[3]);
        this.tvAgreement.setTag(null);
        setRootTag(root);
        // Leaves only 0x40 set and schedules the first pass. That pass attaches the three text
        // watchers and reads every property.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. Dropping pending property bits is fine because 0x40
                // is in every mask tested in executeBindings().
                mDirtyFlags = 0x40L;
        }
        // Each divider is invalidated in the same call, so all of them refresh in the next pass.
        includeDivider1.invalidateAll();
        includeDivider2.invalidateAll();
        includeDivider3.invalidateAll();
        includeDivider4.invalidateAll();
        requestRebind();
    }

    // whether any binding, own or included, is still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The dividers are asked in turn, and the first one with pending work ends the check.
        if (includeDivider1.hasPendingBindings()) {
            return true;
        }
        if (includeDivider2.hasPendingBindings()) {
            return true;
        }
        if (includeDivider3.hasPendingBindings()) {
            return true;
        }
        if (includeDivider4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // sets a layout variable by its id
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 36, the same id setViewModel notifies, is accepted. Any other id returns false.
        boolean variableSet = true;
            switch(variableId) {
                default:
                    variableSet = false;
                break;
            case 36: {
                setViewModel((ForgetPasswordViewModel) variable);
                variableSet = true;
                break;
            }
        }
        return variableSet;
    }

    /**
     * Sets 0x1, which every read mask contains, so the next pass re-reads all five properties.
     * With a null model the text fields get null and both the button and the agreement text are
     * disabled.
     */
    public void setViewModel(ForgetPasswordViewModel viewModel) {
        // Local field id 0 is the id that onFieldChange(int, Object, int) routes to onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    // an observed field changed
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ForgetPasswordViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its own bit, so a single property change refreshes only its own
     * view. An unknown property id sets nothing and returns false.
     */
    private boolean onChangeViewModel(ForgetPasswordViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                // all properties
                synchronized(this) {
                        // 0x1 is in every read mask of executeBindings(), so a change of all properties
                        // refreshes every view.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 8: {
                // captcha
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Example: an email change sets 0x2. Of the masks in executeBindings, only 0x7f and
            // 0x43 contain 0x2, so only email is re-read and only etEmail is written.
            case 13: {
                // email
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 14: {
                // emailValidated
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 15: {
                // enable
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 24: {
                // password
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    // applies the dirty values to the views
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock. Changes that arrive during the pass
            // land in mDirtyFlags for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPassword = null;
        ForgetPasswordViewModel viewModel = this.viewModel;
        boolean viewModelEmailValidated = false;
        java.lang.String viewModelCaptcha = null;
        java.lang.String viewModelEmail = null;
        boolean viewModelEnable = false;

        // 0x7f covers all seven bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Each property mask is its own bit plus 0x1 (view model replaced or all
                // properties) and 0x40 (invalidateAll). For enable that gives 0x20 | 0x1 | 0x40 =
                // 0x61.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.enable
                            viewModelEnable = viewModel.isEnable();
                        }
                }
                if ((dirtyFlags & 0x51L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.getPassword();
                        }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.emailValidated
                            viewModelEmailValidated = viewModel.isEmailValidated();
                        }
                }
                if ((dirtyFlags & 0x45L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.captcha
                            viewModelCaptcha = viewModel.getCaptcha();
                        }
                }
                if ((dirtyFlags & 0x43L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.email
                            viewModelEmail = viewModel.getEmail();
                        }
                }
        }
        // Writes use the same masks as the reads above. A view is written only in a pass where its
        // value was read; otherwise the local would still hold its null or false default.
        if ((dirtyFlags & 0x45L) != 0) {

            com.loopeer.android.apps.debonus.databinding.TextViewBindings.setTextIfChanged(this.etCaptcha, viewModelCaptcha);
        }
        // Only invalidateAll sets 0x40, so the text watchers are attached on the first pass and
        // after each invalidateAll, not on every property change.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCaptcha, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, captchaInverseListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInverseListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInverseListener);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            com.loopeer.android.apps.debonus.databinding.TextViewBindings.setTextIfChanged(this.etEmail, viewModelEmail);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            com.loopeer.android.apps.debonus.databinding.TextViewBindings.setTextIfChanged(this.etPassword, viewModelPassword);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null view model leaves this false, so the submit button is disabled.
            this.btnSubmit.setEnabled(viewModelEnable);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.tvAgreement.setEnabled(viewModelEmailValidated);
        }
        // The dividers run after this layout's own views, on every pass.
        includeDivider1.executePendingBindings();
        includeDivider2.executePendingBindings();
        includeDivider3.executePendingBindings();
        includeDivider4.executePendingBindings();
    }
    public static SignUpBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's tag string. A missing or different tag
        // throws.
        if (!"layout/activity_sign_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SignUpBinding(bindingComponent, view);
    }
}
