/*
 * Connects a password-reset form to a RegisterViewModel. Four EditTexts (email, captcha, password
 * and confirmation) sync in both directions. The model's enable and emailValidated flags switch
 * the submit button and the captcha-send text on and off. Five included divider layouts have their
 * own bindings, which this class resets, polls and executes together with its own. Typed text
 * flows through the inverse listeners into the model's setters, and model notifications flow
 * through onFieldChange into mDirtyFlags. executeBindings() then reads only the getters whose bits
 * are set before it writes the views. Until a view model is set, typed text is dropped.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.viewmodel.RegisterViewModel;
import com.loopeer.compatinset.InsetLinearLayout;

/**
 * Exposes only the captcha field and the captcha-send text. The other views, dividers included,
 * stay private and are driven only by the binding pass.
 */
public class ActivityForgetPassBinding extends android.databinding.ViewDataBinding {

    /**
     * Describes the five divider layouts included under the root (index 0) and the array slots, 7
     * to 11, where their bindings are stored.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final EditText captchaEdit;
    public final TextView captchaSendText;

    private RegisterViewModel mViewModel;
    /**
     * Each of the four inverse listeners copies its EditText's text into the matching model
     * setter, and each does nothing while mViewModel is null.
     */
    private android.databinding.InverseBindingListener mCaptchaChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String captchaEditandroidTextJava = android.databinding.adapters.TextViewBindingAdapter.getTextString(captchaEdit);
            RegisterViewModel viewModel = mViewModel;
            if ((viewModel != null) ? true : false) {
                viewModel.setCaptcha((java.lang.String) captchaEditandroidTextJava);
            }
        }
    };
    /**
     * Email text goes to setEmail. If that setter notifies field 13 or field 14, the next pass
     * rewrites the email field or toggles the captcha-send text.
     */
    private android.databinding.InverseBindingListener mEmailChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String emailEditandroidTextJava = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdit);
            RegisterViewModel viewModel = mViewModel;
            if ((viewModel != null) ? true : false) {
                viewModel.setEmail((java.lang.String) emailEditandroidTextJava);
            }
        }
    };
    /**
     * Password text goes to setPassword, and the notification for field 24 maps back to bit 0x10.
     */
    private android.databinding.InverseBindingListener mPasswordChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordEditandroidTextJava = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            RegisterViewModel viewModel = mViewModel;
            if ((viewModel != null) ? true : false) {
                viewModel.setPassword((java.lang.String) passwordEditandroidTextJava);
            }
        }
    };
    /**
     * The confirmation text goes to setPasswordSure, and the notification for field 28 maps back
     * to bit 0x20.
     */
    private android.databinding.InverseBindingListener mPasswordSureChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordSureEditandroidTextJava = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordSureEdit);
            RegisterViewModel viewModel = mViewModel;
            if ((viewModel != null) ? true : false) {
                viewModel.setPasswordSure((java.lang.String) passwordSureEditandroidTextJava);
            }
        }
    };
    /**
     * Dirty bits: 0x1 means the view model was replaced or field id 0 changed. 0x2 is field 13
     * (email), 0x4 field 8 (captcha), 0x8 field 14 (emailValidated), 0x10 field 24 (password),
     * 0x20 field 28 (passwordSure), 0x40 field 15 (enable), and 0x80 a full pass from invalidateAll().
     */
    private long mDirtyFlags = -1;
    private final InsetLinearLayout rootLayout;
    /**
     * Each divider field holds the included layout's own binding rather than a view, so its
     * pending work runs as part of this class's pass.
     */
    private final ViewDivider37MarginBinding dividerFirst;
    private final ViewDivider37MarginBinding dividerSecond;
    private final ViewDivider37MarginBinding dividerThird;
    private final ViewDivider37MarginBinding dividerFourth;
    private final ViewDivider37MarginWhiteBinding dividerWhite;
    private final EditText emailEdit;
    private final EditText passwordEdit;
    private final EditText passwordSureEdit;
    private final Button submitButton;

    static {
        // Twelve slots: 0 is the root, 1 to 6 are the tagged views, and 7 to 11 are the included
        // bindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        // All five includes belong to the root at index 0. The layout names, slot numbers and
        // layout ids are matched by position, so the three arrays must keep the same order and
        // length.
        sIncludes.setIncludes(0
            , new String[] {"view_divider_with_37_margin", "view_divider_with_37_margin", "view_divider_with_37_margin", "view_divider_with_37_margin", "view_divider_with_37_margin_white"}
            , new int[] {7, 8, 9, 10, 11}
            , new int[] {R.layout.view_divider_with_37_margin, R.layout.view_divider_with_37_margin,
                R.layout.view_divider_with_37_margin, R.layout.view_divider_with_37_margin,
                R.layout.view_divider_with_37_margin_white});
        sViewsWithIds = null;
    }
    public ActivityForgetPassBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed slot, which the view model uses as local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Each tagged view's binding tag is cleared once it has been mapped.
        this.captchaEdit = (EditText) bindings[2];
        this.captchaEdit.setTag(null);
        this.rootLayout = (InsetLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These casts work because mapBindings stores the bindings of the included layouts in
        // slots 7 to 11, not their views.
        this.dividerFirst = (ViewDivider37MarginBinding) bindings[7];
        this.dividerSecond = (ViewDivider37MarginBinding) bindings[8];
        this.dividerThird = (ViewDivider37MarginBinding) bindings[9];
        this.dividerFourth = (ViewDivider37MarginBinding) bindings[10];
        this.dividerWhite = (ViewDivider37MarginWhiteBinding) bindings[11];
        this.emailEdit = (EditText) bindings[1];
        this.emailEdit.setTag(null);
        this.passwordEdit = (EditText) bindings[4];
        this.passwordEdit.setTag(null);
        this.passwordSureEdit = (EditText) bindings[5];
        this.passwordSureEdit.setTag(null);
        this.submitButton = (Button) bindings[6];
        this.submitButton.setTag(null);
        this.captchaSendText = (TextView) bindings[3];
        this.captchaSendText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x80, which is in every mask in executeBindings(). Each divider is then
            // reset as well.
            mDirtyFlags = 0x80L;
        }
        dividerFirst.invalidateAll();
        dividerSecond.invalidateAll();
        dividerThird.invalidateAll();
        dividerFourth.invalidateAll();
        dividerWhite.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any divider counts as pending for the whole screen. A caller that checks
        // this method therefore sees the dividers as well.
        if (dividerFirst.hasPendingBindings()) {
            return true;
        }
        if (dividerSecond.hasPendingBindings()) {
            return true;
        }
        if (dividerThird.hasPendingBindings()) {
            return true;
        }
        if (dividerFourth.hasPendingBindings()) {
            return true;
        }
        if (dividerWhite.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                case 36:
                {
                    setViewModel((RegisterViewModel) variable);
                    variableSet= true;
                    break;
                }
                default:
                {
                    variableSet = false;
                }
            }
        return variableSet;
    }

    public void setViewModel(RegisterViewModel ViewModel) {
        // Registers this model under local id 0 so that its later property notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x1 lies in all six read masks (0x91, 0x89, 0xa1, 0x85, 0x83 and 0xc1), so a new
            // model rereads and rewrites every bound view.
            mDirtyFlags |= 0x1L;
        }
        // 36 is also the id that setVariable routes to this setter.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((RegisterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RegisterViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Id 0 covers all properties, so it sets the same 0x1 bit as replacing the model does.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 24: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 15: {
                synchronized (this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 28: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 14: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 8: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 13: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Field ids not listed here leave the flags unchanged and report that nothing relevant
        // changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Each local keeps its default (false or null) unless its mask matches and a model is
        // present.
        boolean viewModelEmailValidated = false;
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelPasswordSure = null;
        java.lang.String viewModelCaptcha = null;
        boolean viewModelEnable = false;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterViewModel viewModel = mViewModel;

        // 0xff is the union of all eight bits.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is one field's own bit plus 0x1 (new model) and 0x80 (full pass). For
            // example, a password notification sets 0x10. 0x10 & 0x91 is nonzero while every other
            // mask gives 0, so only getPassword() is called and only the password field is
            // rewritten.
            if ((dirtyFlags & 0x91L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emailValidated
                        viewModelEmailValidated = viewModel.isEmailValidated();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.passwordSure
                        viewModelPasswordSure = viewModel.getPasswordSure();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.captcha
                        viewModelCaptcha = viewModel.getCaptcha();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
            }
            // enable and emailValidated default to false, so a pass without a model disables both
            // the submit button and the captcha-send text.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.enable
                        viewModelEnable = viewModel.isEnable();
                    }
            }
        }
        // Writes use the same masks as the reads, so a view is set only when its value was just
        // read. With a null model, the texts are set to null.
        if ((dirtyFlags & 0x85L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.captchaEdit, viewModelCaptcha);
        }
        // Watchers are attached only on a full pass, which means after construction and after each
        // invalidateAll(), not on model changes.
        if ((dirtyFlags & 0x80L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.captchaEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mCaptchaChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mEmailChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mPasswordChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordSureEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mPasswordSureChanged);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, viewModelEmail);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelPassword);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordSureEdit, viewModelPasswordSure);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.submitButton.setEnabled(viewModelEnable);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The captcha-send text follows emailValidated, not enable.
            this.captchaSendText.setEnabled(viewModelEmailValidated);
        }
        // Each divider gets its executePendingBindings() call at the end of every pass, whatever bits were set.
        dividerFirst.executePendingBindings();
        dividerSecond.executePendingBindings();
        dividerThird.executePendingBindings();
        dividerFourth.executePendingBindings();
        dividerWhite.executePendingBindings();
    }
    /**
     * Checks the root tag before mapping, so that a view from another layout throws here instead
     * of failing at a cast.
     */
    public static ActivityForgetPassBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // presumes "tag" is not used for anything else
        if (!"layout/activity_forget_pass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetPassBinding(bindingComponent, view);
    }
}
