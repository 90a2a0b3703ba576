/*
 * Collects an invite code on the last sign-up step and submits it with a registration body passed
 * in by the launching intent. readExtras loads either a plain RegisterBody or a WeChat LoginBody,
 * plus a tab index. onBtnClick validates the code through the VerifyCodeViewModel, copies it into
 * whichever body is present and calls the matching AccountApi endpoint. On success both paths
 * store the account, open the main screen and, for a positive tab index, post an IntValue on the
 * RxBus so a listener can switch to that tab.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.ralmebex.rx.RxBus;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.Navigator;
import com.loopeer.android.apps.debonus.analytics.AnalyticsEvents;
import com.loopeer.android.apps.debonus.databinding.ActivityInvitedBinding;
import com.loopeer.android.apps.debonus.event.IntValue;
import com.loopeer.android.apps.debonus.model.User;
import com.loopeer.android.apps.debonus.enums.ContractType;
import com.loopeer.android.apps.debonus.model.body.LoginBody;
import com.loopeer.android.apps.debonus.model.body.RegisterBody;
import com.loopeer.android.apps.debonus.viewmodel.VerifyCodeViewModel;
import com.loopeer.android.apps.debonus.network.ResponseTransformers;
import com.loopeer.android.apps.debonus.network.api.AccountApi;
import com.loopeer.android.apps.debonus.utils.AccountManager;
import com.loopeer.developutils.text.ClickableSpanBuilder;

public class InvitedActivity extends DebonusBaseActivity {
    private ActivityInvitedBinding binding;

    private VerifyCodeViewModel codeModel;
    private RegisterBody signupBody;
    private LoginBody weixinSignupBody;

    /**
     * Tab to select after sign-up. It is -1 when the intent lacks the extra, and only values above
     * 0 are posted, so tab 0 is never requested from here.
     */
    private int tabIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invited);

        codeModel = new VerifyCodeViewModel();
        binding.setItem(codeModel);
        // Runs after the binding is set, so the bodies are loaded before any button click can
        // reach onBtnClick.
        readExtras();

        // Clause text with a clickable part that opens the contract
        new ClickableSpanBuilder(binding.tipText, R.string.invited_code_clause_title)
                .setLinkColor(R.color.theme_primary)
                .setFlags(0)
                .addClickableText(R.string.invited_code_clause, (view) -> onContractClick(view))
                .build();
    }

    void onContractClick(View v) {
        openContract(v);
    }

    private void readExtras() {
        Intent intent = getIntent();
        // Either extra may be absent, which leaves its field null. onBtnClick prefers signupBody
        // when both are set and sends nothing when neither is.
        signupBody = (RegisterBody) intent.getSerializableExtra("extra_signup_body");
        weixinSignupBody = (LoginBody) intent.getSerializableExtra("extra_weixin_signup_body");
        tabIndex = getIntent().getIntExtra("extra_tab_index", -1);
    }

    private void openContract(View v) {
        Navigator.openDocument(this, ContractType.CONTRACT);
    }

    public void onBtnClick(View btn) {
        // Unless the code model validates, no request is sent and no analytics event is logged.
        if (codeModel.isCodeValidator()) {
            AnalyticsEvents.logSignUpThirdStepSignUpClick();
            if (signupBody != null) {
                submitSignup();
            } else if (weixinSignupBody != null) {
                submitWeixinSignup();
            }
        }
    }

    private void submitWeixinSignup() {
        // The code is written into the body object read from the intent, and that same object is
        // sent as the request.
        weixinSignupBody.inviteCode = codeModel.code;
        registerSubscription(ResponseTransformers.unwrapResponse(AccountApi.api.wechatLogin(weixinSignupBody))
                .doOnNext((User account) -> onWeixinSignupSuccess(account))
                .subscribe());
    }

    void onWeixinSignupSuccess(User user) {
        AccountManager.setAccount(user);
        Navigator.openMain(this);
        // Tab 0 and the -1 default are not posted, so the main screen keeps whatever tab it shows.
        if (tabIndex > 0) {
            RxBus.getInstance().post(new IntValue(tabIndex));
        }
    }

    private void submitSignup() {
        // Same pattern as the WeChat path, but the body goes to the plain sign-up endpoint.
        signupBody.inviteCode = codeModel.code;
        registerSubscription(ResponseTransformers.unwrapResponse(AccountApi.api.signUp(signupBody))
                .doOnNext((User account) -> onSignupSuccess(account))
                .subscribe());
    }

    void onSignupSuccess(User user) {
        AccountManager.setAccount(user);

        Navigator.openMain(this);
        if (tabIndex > 0) {
            RxBus.getInstance().post(new IntValue(tabIndex));
        }
    }

}
