/*
 * Receives WeChat SDK callbacks and turns an auth response into a logged-in WeChat user. The code
 * from a successful response is exchanged for an access token, then the token and openid fetch the
 * user's info. Each outcome, success or failure, posts a UserWrapper on RxBus and closes the
 * activity.
 */
package com.loopeer.android.apps.debonus.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.ralmebex.rx.RxBus;
import com.loopeer.android.apps.debonus.event.UserWrapper;
import com.loopeer.android.apps.debonus.model.WechatToken;
import com.loopeer.android.apps.debonus.model.WechatUser;
import com.loopeer.android.apps.debonus.network.api.WechatApi;
import com.loopeer.android.apps.debonus.ui.activity.DebonusBaseActivity;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

import retrofit2.Response;

public class WXEntryActivity extends DebonusBaseActivity implements IWXAPIEventHandler {

  private IWXAPI api;
  private Bundle extras;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    // The SDK dispatches the intent's request or response to onReq or onResp.
    api.handleIntent(getIntent(), this);
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // onResp reads extras from getIntent(), so the new intent must replace the old one first.
    setIntent(intent);
    api.handleIntent(intent, this);
  }

  @Override public void onReq(BaseReq baseReq) {
    System.out.println();
  }

  @Override public void onResp(BaseResp baseResp) {
    extras = getIntent().getExtras();
    // The response is rebuilt from the current intent's extras; the baseResp argument is not read.
    SendAuth.Resp resp = new SendAuth.Resp(extras);
    // Only errCode 0 continues the login; any other code posts a null user at once.
    if (resp.errCode == 0) {
      requestAccessToken(resp.token);
    } else {
      notifyLoginResult(null);
    }
  }

  private void requestAccessToken(String code) {
    // The check keeps a second loader from opening when fetchUserInfo follows this request.
    if (!isProgressShowing()) {
      showProgressLoading("");
    }
    // The exchange runs on the io scheduler and its callbacks run on the main thread, so progress
    // and finish() are called from the UI thread.
    WechatApi.api.getWechatAccessToken(
        "YOUR_WECHAT_APP_ID",
        "YOUR_WECHAT_APP_SECRET",
        code,
        "authorization_code")
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Response<WechatToken>>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            WXEntryActivity.this.dismissProgressLoading();
            WXEntryActivity.this.notifyLoginResult(null);
          }

          @Override public void onNext(Response<WechatToken> wechatTokenResponse) {
            handleResponse(wechatTokenResponse);
          }

          void handleResponse(Response<WechatToken> wechatTokenResponse) {
            WechatToken token = wechatTokenResponse.body();
            // Retrofit gives a null body for an unsuccessful HTTP status, which ends the login
            // with a null user.
            if (token != null) {
              WXEntryActivity.this.fetchUserInfo(token.accessToken, token.openid);
            } else {
              WXEntryActivity.this.dismissProgressLoading();
              WXEntryActivity.this.notifyLoginResult(null);
            }
          }
        });
  }

  private void fetchUserInfo(String accessTokenValue, String openid) {
    if (!isProgressShowing()) {
      showProgressLoading("");
    }
    WechatApi.api.getWechatUserInfo(accessTokenValue, openid)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Response<WechatUser>>() {
          @Override public void onCompleted() {
            // onCompleted follows onNext, so progress closes after the user has been posted.
            WXEntryActivity.this.dismissProgressLoading();
          }

          @Override public void onError(Throwable e) {
            WXEntryActivity.this.notifyLoginResult(null);
          }

          @Override public void onNext(Response<WechatUser> wechatUserResponse) {
            handleResponse(wechatUserResponse);
          }

          void handleResponse(Response<WechatUser> userResponse) {
            // The body may be null for an unsuccessful status; subscribers then get a wrapper with
            // no user.
            WXEntryActivity.this.notifyLoginResult(userResponse.body());
          }
        });
  }

  /**
   * A null user tells RxBus subscribers the login failed; finishing returns control to the screen
   * that started it.
   */
  public void notifyLoginResult(WechatUser wechatUser) {
    RxBus.getInstance().post(new UserWrapper(wechatUser));
    finish();
  }
}
