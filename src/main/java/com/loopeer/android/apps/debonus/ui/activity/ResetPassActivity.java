package com.loopeer.android.apps.debonus.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.databinding.ActivityResetPassBinding;
import com.loopeer.android.apps.debonus.model.User;
import com.loopeer.android.apps.debonus.network.ResponseTransformers;
import com.loopeer.android.apps.debonus.network.api.AccountApi;
import com.loopeer.android.apps.debonus.utils.DebonusLog;
import com.loopeer.android.apps.debonus.utils.ToastUtils;
import com.loopeer.android.apps.debonus.viewmodel.ChangePasswordViewModel;

/**
 * Changes the signed-in user's password: the old one, the new one and the new one again. A
 * refused change shows the server's message and stays.
 */
public class ResetPassActivity extends DebonusBaseActivity {
    private final ChangePasswordViewModel viewModel = new ChangePasswordViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityResetPassBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_pass);
        binding.setPassword(viewModel);
        setTitle(R.string.setting_reset_pass);
    }

    public void onBtnClick(View view) {
        if (viewModel.isValidated()) {
            registerSubscription(ResponseTransformers.unwrapResponse(
                    AccountApi.api.updatePassword(viewModel.passwordOld, viewModel.passwordNew))
                    .doOnNext(ResetPassSuccessAction.getInstance())
                    .doOnNext(ResetPassFailureAction.getInstance())
                    .doOnNext(ResetPassResultCallback.create(this))
                    .subscribe());
        }
    }

    static void logReset(User user) {
        DebonusLog.d("Password changed for user " + user.id);
    }

    static void showResetSuccess(User user) {
        ToastUtils.showResourceMessage(R.string.reset_pass_success);
    }

    static void finishAfterReset(ResetPassActivity activity, User user) {
        activity.finish();
    }
}
