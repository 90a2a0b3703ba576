package com.loopeer.android.apps.debonus.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.databinding.ActivityFeedbackBinding;
import com.loopeer.android.apps.debonus.network.ResponseTransformers;
import com.loopeer.android.apps.debonus.network.api.SystemApi;
import com.loopeer.android.apps.debonus.utils.ToastUtils;
import com.loopeer.android.apps.debonus.viewmodel.FeedbackViewModel;
import com.loopeer.databindpack.binding.BindingObserver;

/**
 * Sends feedback, with an optional contact, from the toolbar's item, which is enabled while there
 * is content.
 */
public class FeedbackActivity extends DebonusBaseActivity {
    private final FeedbackViewModel viewModel = new FeedbackViewModel();
    private boolean sendEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFeedbackBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        binding.setViewModel(viewModel);
        setTitle(R.string.setting_feedback);
        BindingObserver.observeEnable(viewModel, FeedbackCallback.create(this));
    }

    static void refreshOptionsMenu(FeedbackActivity activity, boolean enabled) {
        activity.sendEnabled = enabled;
        activity.invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.menu_done).setEnabled(sendEnabled);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_done) {
            registerSubscription(ResponseTransformers.unwrapResponse(
                    SystemApi.api.submitFeedback(viewModel.content, viewModel.contact))
                    .doOnNext(FeedbackVoidConsumer.create(this))
                    .subscribe());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void onFeedbackSent(Void v) {
        ToastUtils.showResourceMessage(R.string.feedback_sent);
        finish();
    }
}
