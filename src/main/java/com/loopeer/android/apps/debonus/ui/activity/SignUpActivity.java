/*
 * Runs the first sign-up page: it asks the server to e-mail a code, counts down before another can
 * be sent, and checks the typed code before moving on. onCaptchaSendClick and onBtnClick each
 * register one request chain whose steps are the static helpers below, reached through small
 * callback classes built with this activity. countdown holds the running timer, and tabIndex is
 * passed through to the next page.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.loopeer.android.apps.debonus.Navigator;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.databinding.SignUpBinding;
import com.loopeer.android.apps.debonus.model.User;
import com.loopeer.android.apps.debonus.model.body.RegisterBody;
import com.loopeer.android.apps.debonus.network.ResponseTransformers;
import com.loopeer.android.apps.debonus.network.api.AccountApi;
import com.loopeer.android.apps.debonus.viewmodel.ForgetPasswordViewModel;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * Sign-up step 1: the e-mail gets a code, and a checked code goes on to the personal information
 * with the e-mail and password. tvAgreement is the send-code control.
 */
public class SignUpActivity extends DebonusBaseActivity {
    /**
     * Seconds before another code can be asked for; also the first number shown.
     */
    private static final int COUNTDOWN_SECONDS = 60;

    private SignUpBinding binding;
    private ForgetPasswordViewModel viewModel;
    private Subscription countdown;

    private int tabIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabIndex = getIntent().getIntExtra("extra_tab_index", -1);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        viewModel = new ForgetPasswordViewModel();
        binding.setViewModel(viewModel);
    }

    public void onCaptchaSendClick(View v) {
        // Both doOnNext steps run in order on each unwrapped response; subscribe itself does
        // nothing more.
        registerSubscription(ResponseTransformers.unwrapResponse(AccountApi.api.getCaptcha(viewModel.email))
                .doOnNext(SignUpResultCallback.create(this))
                .doOnNext(SignUpUpdateCallback.create(this))
                .subscribe());
    }

    static void startCountdown(SignUpActivity activity, User user) {
        // Without this, a second send would leave two timers writing the same text.
        if (activity.countdown != null) {
            activity.countdown.unsubscribe();
        }
        activity.countdown = countDown(activity.binding.tvAgreement, SignUpRetryAction.create(activity));
        activity.registerSubscription(activity.countdown);
    }

    /**
     * Counts the seconds down on a send-code control, which stays off meanwhile, then runs onEnd.
     */
    static Subscription countDown(TextView sendView, Action0 onEnd) {
        sendView.setEnabled(false);
        sendView.setText(sendView.getContext().getString(R.string.sign_up_captcha_countdown, COUNTDOWN_SECONDS));
        // interval emits 0, 1, 2 and so on, one per second on the main looper, and take stops it
        // after 60 ticks, so the text reads 60, then 59 after one second, down to 0 after sixty;
        // only then does doOnCompleted run onEnd.
        return Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.from(sendView.getContext().getMainLooper()))
                .take(COUNTDOWN_SECONDS)
                .doOnCompleted(onEnd)
                .subscribe((Long tick) -> sendView.setText(
                        sendView.getContext().getString(R.string.sign_up_captcha_countdown, COUNTDOWN_SECONDS - 1 - tick)));
    }

    static void focusCaptcha(SignUpActivity activity, User user) {
        activity.binding.etCaptcha.requestFocus();
    }

    void resetCaptchaSend() {
        binding.tvAgreement.setText(R.string.sign_up_captcha_send);
        // The control comes back on only if the e-mail typed is still valid.
        binding.tvAgreement.setEnabled(viewModel.isEmailValidated());
    }

    public void onBtnClick(View v) {
        // Invalid input sends no request.
        if (viewModel.isValidated()) {
            registerSubscription(ResponseTransformers.unwrapResponse(AccountApi.api.checkCaptcha(viewModel.email, viewModel.captcha))
                    .map(SignUpMapCallback.create(this))
                    .doOnNext(SignUpCallback.create(this))
                    .subscribe());
        }
    }

    static RegisterBody buildRegisterBody(SignUpActivity activity, User user) {
        // Built from the e-mail and password typed here; the user from the response is not read.
        return new RegisterBody(activity.viewModel.email, activity.viewModel.password);
    }

    static void navigateAfterSignUp(SignUpActivity activity, RegisterBody body) {
        Navigator.openSignInfo(activity, body, activity.tabIndex);
    }
}
