/*
 * Signs the user in with email and password or through WeChat authorization. onWeichatClick shows
 * a progress dialog and sends an auth request, and the answer comes back as a UserWrapper on the
 * RxBus. A null user there only dismisses the progress; a non-null one is turned into a LoginBody
 * and sent to wechatLogin. A null login result leads to the WeChat sign-up info screen. Any
 * account returned is stored, a positive tab index is posted as an IntValue, and the screen closes
 * with a bottom slide animation.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.ralmebex.rx.RxBus;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.Navigator;
import com.loopeer.android.apps.debonus.analytics.AnalyticsEvents;
import com.loopeer.android.apps.debonus.databinding.ActivityLoginBinding;
import com.loopeer.android.apps.debonus.event.IntValue;
import com.loopeer.android.apps.debonus.event.UserWrapper;
import com.loopeer.android.apps.debonus.model.User;
import com.loopeer.android.apps.debonus.model.body.LoginBody;
import com.loopeer.android.apps.debonus.viewmodel.LoginViewModel;
import com.loopeer.android.apps.debonus.network.ResponseTransformers;
import com.loopeer.android.apps.debonus.network.api.AccountApi;
import com.loopeer.android.apps.debonus.utils.AccountManager;
import com.loopeer.android.apps.debonus.utils.WxApiHolder;
import com.tencent.mm.sdk.openapi.SendAuth;

import android.databinding.DataBindingUtil;

public class LoginActivity extends DebonusBaseActivity {
    private ActivityLoginBinding binding;

    private LoginViewModel loginModel;

    private int tabIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to -1. It is forwarded to the sign-up screens and posted on the bus only when
        // above 0.
        tabIndex = getIntent().getIntExtra("extra_tab_index", -1);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        loginModel = new LoginViewModel();
        binding.setItem(loginModel);

        // WeChat authorization result arrives through the bus
        registerSubscription(RxBus.getInstance().ofType(UserWrapper.class)
                .doOnNext((UserWrapper userWrapper) -> onUserEvent(userWrapper))
                .filter((UserWrapper userWrapper) -> hasUser(userWrapper))
                .map((UserWrapper userWrapper) -> toLoginBody(userWrapper))
                .doOnNext((LoginBody body) -> loginWithBody(body))
                .subscribe());
    }

    /**
     * Runs for every UserWrapper before the filter, so an authorization that yields no user still
     * clears the progress shown by onWeichatClick.
     */
    final void onUserEvent(UserWrapper event) {
        if (event.user == null) {
            dismissProgressLoading();
        }
    }

    /**
     * Lets only events that carry a user reach toLoginBody, which dereferences event.user.
     */
    static Boolean hasUser(UserWrapper event) {
        return event.user != null;
    }

    static LoginBody toLoginBody(UserWrapper event) {
        return event.user.toLoginBody();
    }

    void loginWithBody(LoginBody body) {
        requestLogin(body);
    }

    private void requestLogin(LoginBody body) {
        registerSubscription(ResponseTransformers.unwrapResponse(AccountApi.api.wechatLogin(body))
                .doOnNext((User user) -> handleLoginResult(body, user))
                .subscribe());
    }

    void handleLoginResult(LoginBody body, User user) {
        // No account yet for this WeChat user: continue with sign-up
        if (user == null) {
            // The WeChat body and the tab index are both forwarded, so sign-up can reuse the
            // credentials and still select the tab once it finishes.
            Navigator.openWeixinSignInfo(this, body, tabIndex);
        } else {
            AnalyticsEvents.logLogInSuccessful();
            AccountManager.setAccount(user);
            // As in onLoggedIn, tab 0 and the -1 default are skipped.
            if (tabIndex > 0) {
                RxBus.getInstance().post(new IntValue(tabIndex));
            }
            finish();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Shows a close icon in place of the up arrow; the home item is treated as close in
        // onOptionsItemSelected.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_btn_close);
    }

    public void onWeichatClick(View v) {
        // Avoids stacking a second dialog on repeated taps. The progress stays until a UserWrapper
        // with no user or onDestroy dismisses it.
        if (!isProgressShowing()) {
            showProgressLoading("");
        }
        SendAuth.Req req = new SendAuth.Req();
        // Asks WeChat for user-info authorization; the state string is sent as-is with the
        // request.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        WxApiHolder.getApi().sendReq(req);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void onBtnClick(View v) {
        // When the form does not validate, no request is made.
        if (loginModel.isValidated()) {
            registerSubscription(ResponseTransformers.unwrapResponse(AccountApi.api.login(loginModel.email, loginModel.password))
                    .doOnNext((User user) -> onLoggedIn(user))
                    .subscribe());
        }
    }

    void onLoggedIn(User user) {
        AnalyticsEvents.logLogInSuccessful();
        AccountManager.setAccount(user);

        if (tabIndex > 0) {
            RxBus.getInstance().post(new IntValue(tabIndex));
        }
        finish();
    }

    public void onRegisterClick(View v) {
        AnalyticsEvents.logLogInSignUpClick();
        Navigator.openSignUp(this, tabIndex);
    }

    public void onPassForgetClick(View v) {
        AnalyticsEvents.logLogInForgetPasswordClick();
        Navigator.openForgetPass(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        if (item.getItemId() == android.R.id.home) {
            AnalyticsEvents.logLogInShutDownClick();
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logs the same close event as the home button, so both ways out are counted.
        AnalyticsEvents.logLogInShutDownClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any progress dialog still showing from a WeChat attempt when the screen is
        // destroyed.
        dismissProgressLoading();
    }

    @Override
    public void finish() {
        super.finish();
        // Placed in finish, so every exit uses the bottom slide animation: success, the close
        // button, and back (which finishes through the default Activity handling).
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }
}
