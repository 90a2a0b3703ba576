package com.loopeer.android.apps.debonus.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.fastui.provider.RecyclerListProvider;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.model.Order;
import com.loopeer.android.apps.debonus.model.User;
import com.loopeer.android.apps.debonus.network.ResponseTransformers;
import com.loopeer.android.apps.debonus.network.api.AccountApi;
import com.loopeer.android.apps.debonus.ui.adapter.RebateAdapter;
import com.loopeer.android.apps.debonus.utils.AccountManager;
import com.ralmebex.http.ApiResult;
import com.ralmebex.ui.adapter.RecyclerAdapter;

import java.util.List;

/**
 * The rebate records: a header with the total rebate, refreshed from account/detail (which, like
 * every unwrapped request, logs out and opens login when the session is refused), then the orders
 * page by page.
 */
public class RebateActivity extends DebonusBaseActivity implements RecyclerListProvider<Order> {

    private RebateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_base_recycler_view);
        setTitle(R.string.account_rebate);
    }

    /**
     * The adapter exists only once the list is set up in super.onPostCreate.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        registerSubscription(ResponseTransformers.unwrapResponse(AccountApi.api.getAccountDetail())
                .doOnNext(RebateUpdateCallback.create(this))
                .subscribe());
    }

    static void onAccountDetailLoaded(RebateActivity activity, User user) {
        AccountManager.setAccount(user);
        activity.adapter.notifyDataSetChanged();
    }

    /**
     * The header row.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public RecyclerAdapter<Order> createAdapter() {
        adapter = new RebateAdapter(this);
        return adapter;
    }

    @Override
    public rx.Observable<ApiResult<List<Order>>> loadStores(String page, String size) {
        return AccountApi.api.getRebateList(page, size);
    }
}
