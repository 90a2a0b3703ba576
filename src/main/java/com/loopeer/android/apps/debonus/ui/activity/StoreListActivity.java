/*
 * Lists the stores of one PoiCategory, read from the intent, through the RecyclerListProvider
 * hooks: createAdapter builds the StoreAdapter and loadStores returns the paged request for each
 * page. For any category other than NEAR, loading page "1" also starts a separate
 * recommended-stores request. Its results pass through the filter, map and doOnNext classes of
 * this package, which the static helpers and the invoke wrappers serve; updateList sets the
 * adapter's pinned items. getItemCount reports only the pinned count.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fastui.provider.RecyclerListProvider;
import com.ralmebex.http.ApiResult;
import com.ralmebex.ui.adapter.RecyclerAdapter;
import com.ralmebex.utilities.ScreenUtils;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.analytics.AnalyticsEvents;
import com.loopeer.android.apps.debonus.model.Store;
import com.loopeer.android.apps.debonus.enums.PoiCategory;
import com.loopeer.android.apps.debonus.network.api.StoreApi;
import com.loopeer.android.apps.debonus.ui.adapter.StoreAdapter;
import com.loopeer.android.apps.debonus.ui.decoration.LinearItemDecoration;
import com.loopeer.android.apps.debonus.utils.AccountManager;
import com.loopeer.android.apps.debonus.utils.PrefsUtils;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class StoreListActivity extends DebonusBaseActivity implements RecyclerListProvider<Store> {

    private StoreAdapter adapter;
    /**
     * Set from the extra_store_type extra. NEAR selects the nearby list; every other category
     * selects a list by its type.
     */
    private PoiCategory storeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_base_recycler_view);
        // Must run before setTitle and the analytics call, because both read storeType.
        loadStoreType();
        setTitle(storeType.getName());
        // The classification event is logged only when an account is signed in.
        if (AccountManager.isLoggedIn()) AnalyticsEvents.logSearchClassificationClick(storeType.getName());
    }

    private void loadStoreType() {
        storeType = (PoiCategory) getIntent().getSerializableExtra("extra_store_type");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Spaces the items with a vertical decoration that uses 10 dp, converted to pixels for
        // this screen, and the divider dimension.
        getRecyclerManager().getRecyclerView().addItemDecoration(new LinearItemDecoration(this, LinearLayoutManager.VERTICAL,
                ScreenUtils.dipToPx(10.0F, this), getResources().getDimensionPixelSize(R.dimen.divider)));
    }

    @Override
    public int getItemCount() {
        // Counts only the pinned stores, so it relies on createAdapter having set the adapter
        // first.
        return adapter.getPinnedItems().size();
    }

    @Override
    public RecyclerAdapter<Store> createAdapter() {
        adapter = new StoreAdapter(this, false);
        return adapter;
    }

    @Override
    public rx.Observable<ApiResult<List<Store>>> loadStores(String page, String size) {
        // Reads the location once, and both the pinned request and the paged request use it.
        LatLng currLocation = PrefsUtils.getCurrentLocation(this);

        // first page of a category also loads its pinned stores
        if("1".equals(page) && storeType != PoiCategory.NEAR) {
            // This request runs on its own: it is added through addSubscription and never feeds
            // the returned Observable, so the two requests can finish in either order. Its result
            // reaches the list only through the filter, map and doOnNext steps.
            addSubscription(StoreApi.api.getRecommendStores(storeType.getValue(), currLocation.getLatitude(),
                        currLocation.getLongitude())
                    .filter(StoreListItemMapper.getInstance())
                    .map(StoreListResultMapper.getInstance())
                    .filter(StoreListListMapper.getInstance())
                    .doOnNext(StoreListListConsumer.create(this))
                    .subscribe());
        }

        // NEAR pages by location alone; every other category also passes its value.
        return storeType == PoiCategory.NEAR ?
                StoreApi.api.getStoreList(currLocation.getLatitude(), currLocation.getLongitude(),
                            page, size) :
                StoreApi.api.getStoresByType(storeType.getValue(), currLocation.getLatitude(),
                            currLocation.getLongitude(), page, size);
    }

    /**
     * A null result counts as failure instead of throwing.
     */
    static Boolean isSuccess(ApiResult result) {
        return result != null && result.isSuccessed();
    }

    private static List getData(ApiResult res) {
        // Casts mData to a raw List without a check, so the caller must pass a non-null result.
        return (List) res.mData;
    }

    private static Boolean hasItems(List items) {
        // An empty list gives false; a null list throws.
        return !items.isEmpty();
    }

    private void updateList(List items) {
        // Replaces the adapter's pinned items with the given list.
        adapter.setPinnedItems(items);
    }

    // Let the listener classes of this package reach the private methods.
    static Boolean invokeHasItems(List items) {
        return hasItems(items);
    }

    static void invokeUpdateList(StoreListActivity activity, List items) {
        activity.updateList(items);
    }

    static List invokeGetData(ApiResult res) {
        return getData(res);
    }

}
