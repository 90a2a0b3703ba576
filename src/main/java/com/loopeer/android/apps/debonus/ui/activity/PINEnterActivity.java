/*
 * Takes a PIN on a custom keyboard to confirm a payment at a store, then submits the order. The
 * store and an amount in cents arrive as intent extras, and the price label shows the amount after
 * the store's discount. Each key press appends to the PasscodeBuffer and advances the
 * PINCodeIndicator, and delete removes from both, which keeps the two in step. When the indicator
 * reports a full PIN, onPinEntered sends the buffer, amount and store id to submitPinOrder and
 * shows progress on subscribe. Helper objects built from this activity then filter, unwrap and act
 * on the result.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import com.ralmebex.http.ApiResult;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.Navigator;
import com.loopeer.android.apps.debonus.analytics.AnalyticsEvents;
import com.loopeer.android.apps.debonus.databinding.ActivityPinEnterBinding;
import com.loopeer.android.apps.debonus.model.Order;
import com.loopeer.android.apps.debonus.model.Store;
import com.loopeer.android.apps.debonus.viewmodel.PasscodeBuffer;
import com.loopeer.android.apps.debonus.network.api.StoreApi;
import com.loopeer.android.apps.debonus.ui.widget.PINCodeIndicator;
import com.loopeer.android.apps.debonus.ui.widget.PINCodeKeyboard;
import com.loopeer.android.apps.debonus.utils.NumberUtils;
import com.loopeer.android.apps.debonus.utils.ToastUtils;

public class PINEnterActivity extends DebonusBaseActivity
        implements PINCodeIndicator.PINEnterListener, PINCodeKeyboard.KeyListener {
    private ActivityPinEnterBinding binding;
    /**
     * 0 when the extra is missing.
     */
    private long amount;
    private Store store;

    private PasscodeBuffer pinModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pin_enter);

        readExtras();
        binding.setItem(store);
        // ORs in the underline flag so the existing paint flags are kept.
        binding.priceText.setPaintFlags(binding.priceText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        binding.priceText.setText(getString(R.string.enter_pin_price, NumberUtils.trimTrailingZeros(formatPrice())));
        setupListeners();
    }

    // Amount is in cents; the store discount is a percentage
    @NonNull
    private String formatPrice() {
        String cost;
        // A null or empty discount counts as no discount.
        if (!TextUtils.isEmpty(store.discount)) {
            // For discount "20" and amount 1000: (100 - 20) / 100 = 0.8, and 0.8 * 1000 / 100 =
            // 8.0, formatted "8.00". A non-numeric discount makes Float.valueOf throw
            // NumberFormatException.
            cost = String.format("%.02f",
                    ((100.0 - Float.valueOf(store.discount)) / 100.0) * amount / 100);
        } else {
            // Dividing by 100.0 keeps the result in floating point, so an amount of 1250 becomes
            // "12.50".
            cost = String.format("%.02f", amount / 100.0);
        }
        return cost;
    }

    private void readExtras() {
        Intent intent = getIntent();
        store = (Store) intent.getSerializableExtra("extra_store");
        amount = intent.getLongExtra("extra_pin_amount", 0);
    }

    private void setupListeners() {
        // The buffer exists before the listeners are registered, so no key can arrive without it.
        pinModel = new PasscodeBuffer();

        binding.keyboard.setOnKeyClickListener(this);
        binding.indicator.setOnPINEnterFinishListener(this);
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_btn_close);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onKeyClick(TextView key) {
        // The buffer and the indicator move together; the indicator decides when the PIN is
        // complete.
        pinModel.append(key.getText().toString());
        binding.indicator.addDigit();
    }

    @Override
    public void onDeleteClick() {
        pinModel.deleteLast();
        binding.indicator.deleteDigit();
    }

    @Override
    public void onPinEntered() {
        registerSubscription(StoreApi.api.submitPinOrder(pinModel.buffer.toString(), amount, store.id)
                .filter(PINEnterResultMapper.create(this))
                .map(PINEnterResultMapperStatic.getInstance())
                .doOnNext(PINEnterResultConsumer.create(this))
                .doOnTerminate(PinEnterCallback.create(this))
                .doOnSubscribe(() -> showPaymentProgress())
                .subscribe());
    }

    /**
     * Returns whether the server accepted the payment. On failure it shows the server's message
     * and clears both the indicator and the buffer so the user can retry.
     */
    Boolean checkPaymentResult(ApiResult<Order> result) {
        if (!result.isSuccessed()) {
            ToastUtils.showMessage(result.mMsg);
            resetPin();
        }
        return result.isSuccessed();
    }

    /**
     * Takes the Order out of a result that has already passed the success check.
     */
    static Order extractPayload(ApiResult<Order> result) {
        return result.mData;
    }

    final void showPaymentProgress() {
        showProgressLoading("");
    }

    /**
     * Finishing after opening the result screen keeps back navigation from returning to PIN entry.
     */
    void onPaymentSuccess(Order result) {
        dismissProgressLoading();
        AnalyticsEvents.logEnterPinConfirm(store.id);
        Navigator.openPinResult(this, result, store, amount);
        finish();
    }

    void resetPin() {
        binding.indicator.reset();
        pinModel.clear();
    }

    /**
     * Dismisses the progress shown when the request was subscribed.
     */
    void onRequestCompleted() {
        dismissProgressLoading();
    }
}
