/*
 * Shows the current account in a data-bound layout and turns its click handlers into analytics
 * events plus navigation. The binding is inflated in onCreateView, given this fragment as
 * presenter, and then filled with AccountManager's account in onViewCreated. Each later
 * EmptyMarker posted on the RxBus re-reads the account into the same binding. Profile and rebate
 * screens open only after Navigator.ensureLogin returns true, while settings, about and login open
 * unconditionally.
 */
package com.loopeer.android.apps.debonus.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralmebex.rx.RxBus;
import com.loopeer.android.apps.debonus.Navigator;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.analytics.AnalyticsEvents;
import com.loopeer.android.apps.debonus.databinding.FragmentAccountBinding;
import com.loopeer.android.apps.debonus.event.EmptyMarker;
import com.loopeer.android.apps.debonus.utils.AccountManager;

import rx.functions.Action1;

public class AccountFragment extends ToolbarFragment {
    /**
     * Created in onCreateView and reused by onViewCreated and updateAccount, so neither may run
     * before the view is inflated.
     */
    private FragmentAccountBinding binding;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false);
        // Hands this fragment to the layout as its presenter, exposing the public on...Click(View)
        // handlers below.
        binding.setPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setAccount(AccountManager.getAccount());
        // Refresh the shown account whenever the event is posted on the bus.
        addSubscription(RxBus.getInstance().ofType(EmptyMarker.class)
                .doOnNext(new Action1() {
                    @Override
                    public void call(Object o) {
                        updateAccount((EmptyMarker) o);
                    }
                }).subscribe());
    }

    /**
     * The marker carries no data, so the account is re-read from AccountManager each time.
     */
    private void updateAccount(EmptyMarker emptyMarker) {
        binding.setAccount(AccountManager.getAccount());
    }

    public void onSettingsClick(View view) {
        AnalyticsEvents.logMineSettingClick();
        Navigator.openSettings(getContext());
    }

    public void onAboutClick(View view) {
        AnalyticsEvents.logMineAboutUsClick();
        Navigator.openAbout(getContext());
    }

    public void onLoginClick(View view) {
        AnalyticsEvents.logMineLogInClick();
        Navigator.openLogin(getContext());
    }

    public void onProfileClick(View view) {
        // Nothing is logged or opened when the login check returns false.
        if (Navigator.ensureLogin(getContext())) {
            AnalyticsEvents.logMineProfileClick();
            Navigator.openProfile(getContext());
        }
    }

    public void onRebateClick(View view) {
        if (Navigator.ensureLogin(getContext())) {
            AnalyticsEvents.logMineRebateRecordClick();
            Navigator.openRebate(getContext());
        }
    }
}
