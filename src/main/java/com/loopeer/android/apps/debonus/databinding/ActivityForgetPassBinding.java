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
 * Binds RegisterViewModel's email, captcha, password and confirmation to four fields. Its enable
 * and emailValidated flags drive the submit button and the captcha send text. Five included
 * divider bindings are reset and run alongside this one.
 */
public class ActivityForgetPassBinding extends android.databinding.m {

    private static final android.databinding.m.b_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final EditText captchaEdit;
    public final TextView captchaSendText;

    private RegisterViewModel mViewModel;
    private android.databinding.f mCaptchaChanged = new android.databinding.f() {
        @Override
        public void a() {
            String captchaEditandroidTextJava = android.databinding.a.e.a(captchaEdit);
            RegisterViewModel viewModel = mViewModel;
            if ((viewModel != null) ? true : false) {
                viewModel.setCaptcha((java.lang.String) captchaEditandroidTextJava);
            }
        }
    };
    private android.databinding.f mEmailChanged = new android.databinding.f() {
        @Override
        public void a() {
            String emailEditandroidTextJava = android.databinding.a.e.a(emailEdit);
            RegisterViewModel viewModel = mViewModel;
            if ((viewModel != null) ? true : false) {
                viewModel.setEmail((java.lang.String) emailEditandroidTextJava);
            }
        }
    };
    private android.databinding.f mPasswordChanged = new android.databinding.f() {
        @Override
        public void a() {
            String passwordEditandroidTextJava = android.databinding.a.e.a(passwordEdit);
            RegisterViewModel viewModel = mViewModel;
            if ((viewModel != null) ? true : false) {
                viewModel.setPassword((java.lang.String) passwordEditandroidTextJava);
            }
        }
    };
    private android.databinding.f mPasswordSureChanged = new android.databinding.f() {
        @Override
        public void a() {
            String passwordSureEditandroidTextJava = android.databinding.a.e.a(passwordSureEdit);
            RegisterViewModel viewModel = mViewModel;
            if ((viewModel != null) ? true : false) {
                viewModel.setPasswordSure((java.lang.String) passwordSureEditandroidTextJava);
            }
        }
    };
    /**
     * Dirty bits: 0x1 means the view model was replaced or field id 0 changed. 0x2 is field 13
     * (email), 0x4 field 8 (captcha), 0x8 field 14 (emailValidated), 0x10 field 24 (password),
     * 0x20 field 28 (passwordSure), 0x40 field 15 (enable), and 0x80 a full pass from h().
     */
    private long mDirtyFlags = -1;
    private final InsetLinearLayout rootLayout;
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
        // There are twelve slots: 0 is the root, 1 to 6 are this layout's views, and 7 to 11 are
        // the included dividers. The names, slot numbers and layouts in the three arrays must stay
        // aligned by position.
        sIncludes = new android.databinding.m.b_2(12);
        sIncludes.a(0
            , new String[] {"view_divider_with_37_margin", "view_divider_with_37_margin", "view_divider_with_37_margin", "view_divider_with_37_margin", "view_divider_with_37_margin_white"}
            , new int[] {7, 8, 9, 10, 11}
            , new int[] {R.layout.view_divider_with_37_margin, R.layout.view_divider_with_37_margin,
                R.layout.view_divider_with_37_margin, R.layout.view_divider_with_37_margin,
                R.layout.view_divider_with_37_margin_white});
        sViewsWithIds = null;
    }
    public ActivityForgetPassBinding(android.databinding.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The slot count of 12 must match the size given to sIncludes.
        final Object[] bindings = a(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.captchaEdit = (EditText) bindings[2];
        this.captchaEdit.setTag(null);
        this.rootLayout = (InsetLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        a(root);
        h();
    }

    public void h() {
        synchronized (this) {
            // Replaces pending bits with 0x80, which is in every mask in b(). Each divider is then
            // reset as well.
            mDirtyFlags = 0x80L;
        }
        dividerFirst.h();
        dividerSecond.h();
        dividerThird.h();
        dividerFourth.h();
        dividerWhite.h();
        f();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dividerFirst.c()) {
            return true;
        }
        if (dividerSecond.c()) {
            return true;
        }
        if (dividerThird.c()) {
            return true;
        }
        if (dividerFourth.c()) {
            return true;
        }
        if (dividerWhite.c()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
            // Variable id 36, the view model, is the only one accepted.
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
        a(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.f();
    }
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((RegisterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RegisterViewModel ViewModel, int fieldId) {
        // Each field id marks only the bit whose mask re-reads that one property. Unknown ids mark
        // nothing and return false.
        switch (fieldId) {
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
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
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

        // Example: field id 24 sets 0x10, which appears only in 0x91 and 0xff, so only the
        // password is re-read and written to passwordEdit.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x91L) != 0) {
                // With no view model, every string stays null and both flags stay false, so the
                // submit button and captcha send text are disabled.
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
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.enable
                        viewModelEnable = viewModel.isEnable();
                    }
            }
        }
        if ((dirtyFlags & 0x85L) != 0) {

            TextBindingAdapter.setText(this.captchaEdit, viewModelCaptcha);
        }
        // Text watchers for the four edits are attached only on the 0x80 pass.
        if ((dirtyFlags & 0x80L) != 0) {

            android.databinding.a.e.a(this.captchaEdit, (android.databinding.a.e.b_2)null, (android.databinding.a.e.c_2)null, (android.databinding.a.e.a_2)null, mCaptchaChanged);
            android.databinding.a.e.a(this.emailEdit, (android.databinding.a.e.b_2)null, (android.databinding.a.e.c_2)null, (android.databinding.a.e.a_2)null, mEmailChanged);
            android.databinding.a.e.a(this.passwordEdit, (android.databinding.a.e.b_2)null, (android.databinding.a.e.c_2)null, (android.databinding.a.e.a_2)null, mPasswordChanged);
            android.databinding.a.e.a(this.passwordSureEdit, (android.databinding.a.e.b_2)null, (android.databinding.a.e.c_2)null, (android.databinding.a.e.a_2)null, mPasswordSureChanged);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            TextBindingAdapter.setText(this.emailEdit, viewModelEmail);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextBindingAdapter.setText(this.passwordEdit, viewModelPassword);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextBindingAdapter.setText(this.passwordSureEdit, viewModelPasswordSure);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.submitButton.setEnabled(viewModelEnable);
        }
        // captchaSendText is enabled only while the view model reports the email as validated.
        if ((dirtyFlags & 0x89L) != 0) {

            this.captchaSendText.setEnabled(viewModelEmailValidated);
        }
        // Each divider gets its a() call at the end of every pass, whatever bits were set.
        dividerFirst.a();
        dividerSecond.a();
        dividerThird.a();
        dividerFourth.a();
        dividerWhite.a();
    }
    /**
     * Throws RuntimeException unless the view's tag is exactly "layout/activity_forget_pass_0".
     */
    public static ActivityForgetPassBinding bind(View view, android.databinding.d_2 bindingComponent) {
        // presumes "tag" is not used for anything else
        if (!"layout/activity_forget_pass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetPassBinding(bindingComponent, view);
    }
}
