/*
 * Shows the outcome of a PIN payment by binding the returned order, the store and the paid amount,
 * all read from intent extras. Back is swallowed and the up arrow is hidden, so the button is the
 * only way out. The button logs the event, posts tab index 0 on the RxBus, reopens the main screen
 * as a new task and finishes.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ralmebex.rx.RxBus;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.Navigator;
import com.loopeer.android.apps.debonus.analytics.AnalyticsEvents;
import com.loopeer.android.apps.debonus.databinding.ActivityPinResultBinding;
import com.loopeer.android.apps.debonus.event.IntValue;
import com.loopeer.android.apps.debonus.model.Order;
import com.loopeer.android.apps.debonus.model.Store;

public class PINResultActivity extends DebonusBaseActivity {
    private ActivityPinResultBinding binding;
    private Order rebate;
    private Store store;
    private long amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swipe-back is also off, matching the disabled back key and hidden up arrow.
        setSwipeBackEnable(false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pin_result);
        readExtras();
        binding.setRebate(rebate);
        binding.setItem(store);
        binding.setAmount(amount);
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        setToolbarTitle(getString(R.string.label_PIN));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    private void readExtras() {
        rebate = (Order) getIntent().getSerializableExtra("extra_rebate");
        store = (Store) getIntent().getSerializableExtra("extra_store");
        // 0 when the extra is missing.
        amount = getIntent().getLongExtra("extra_amount", 0);

    }

    // Back is disabled; the result screen is left only through the button
    @Override
    public void onBackPressed() {

    }

    public void onBtnClick(View btn) {
        AnalyticsEvents.logPinDoneSuccessful(store.id);
        // Index 0 is MAP in MainActivity's TabItem order, so the user returns to the map tab.
        RxBus.getInstance().post(new IntValue(0));
        Navigator.openMainNewTask(this, true);
        finish();
    }
}
