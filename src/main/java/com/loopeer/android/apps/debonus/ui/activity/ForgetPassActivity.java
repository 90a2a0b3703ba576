package com.loopeer.android.apps.debonus.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.databinding.ActivityForgetPassBinding;
import com.loopeer.android.apps.debonus.model.User;
import com.loopeer.android.apps.debonus.network.ResponseTransformers;
import com.loopeer.android.apps.debonus.network.api.AccountApi;
import com.loopeer.android.apps.debonus.utils.ToastUtils;
import com.loopeer.android.apps.debonus.viewmodel.RegisterViewModel;

import rx.Subscription;

/**
 * Resets a forgotten password with a code sent to the e-mail; then the user logs in again.
 */
public class ForgetPassActivity extends DebonusBaseActivity {
    private ActivityForgetPassBinding binding;
    private RegisterViewModel viewModel;
    private Subscription countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_pass);
        viewModel = new RegisterViewModel();
        binding.setViewModel(viewModel);
    }

    public void onCaptchaSendClick(View v) {
        registerSubscription(ResponseTransformers.unwrapResponse(AccountApi.api.getCaptcha(viewModel.email))
                .doOnNext(ForgetPassCodeSentConsumer.create(this))
                .subscribe());
    }

    void onCodeSent(User user) {
        if (countdown != null) {
            countdown.unsubscribe();
        }
        countdown = SignUpActivity.countDown(binding.captchaSendText, ForgetPassRefreshAction.create(this));
        registerSubscription(countdown);
        binding.captchaEdit.requestFocus();
    }

    void resetCaptchaSend() {
        binding.captchaSendText.setText(R.string.sign_up_captcha_send);
        binding.captchaSendText.setEnabled(viewModel.isEmailValidated());
    }

    public void onBtnClick(View v) {
        if (viewModel.isPasswordValidated()) {
            registerSubscription(ResponseTransformers.unwrapResponse(AccountApi.api.checkCaptcha(viewModel.email, viewModel.captcha))
                    .doOnNext(ForgetPassCodeVerifiedConsumer.create(this))
                    .subscribe());
        }
    }

    void onCodeVerified(User user) {
        registerSubscription(ResponseTransformers.unwrapResponse(
                AccountApi.api.resetPassword(viewModel.email, viewModel.captcha, viewModel.password))
                .doOnNext(ForgetPassResetConsumer.create(this))
                .subscribe());
    }

    void onPasswordReset(User user) {
        ToastUtils.showResourceMessage(R.string.forget_pass_success);
        finish();
    }
}
