/*
 * Supplies one boutique category as a paged list of advertisements. The category number comes from
 * the fragment arguments in init. It is then used both to build the BoutiqueListAdapter and as the
 * first parameter of each StoreAdApi page request, which passes on the paging parameter and
 * since-id it receives. In onViewCreated it adds a top inset to the list and, for category 0 only,
 * vertical item spacing.
 */
package com.loopeer.android.apps.debonus.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.fastui.list.PagedListProvider;
import com.ralmebex.http.ApiResult;
import com.ralmebex.ui.adapter.RecyclerViewAdapter;
import com.ralmebex.utilities.ScreenUtils;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.model.Advertisement;
import com.loopeer.android.apps.debonus.network.api.StoreAdApi;
import com.loopeer.android.apps.debonus.ui.adapter.BoutiqueListAdapter;
import com.loopeer.android.apps.debonus.ui.decoration.LinearItemDecoration;

import java.util.List;

public class BoutiqueListFragment extends ToolbarFragment implements PagedListProvider<Advertisement> {

    private int boutiqueType;

    @Override
    public void init() {
        // Read before super.init() so the field is already set for the base setup. A missing key
        // gives 0, the category that gets spacing.
        boutiqueType = getArguments().getInt("extra_boutioue_type");
        super.init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getRecyclerManager().getRecyclerView().setPadding(0, ScreenUtils.dipToPx(7.0F, getActivity()), 0, 0);
        // Lets items scroll through the 7dp top padding instead of being clipped at it.
        getRecyclerManager().getRecyclerView().setClipToPadding(false);

        if (boutiqueType == 0) {
            // The colour becomes an ARGB hex string, for example 0xFFF5F5F5 gives "#fff5f5f5".
            getRecyclerManager().getRecyclerView().addItemDecoration(
                    new LinearItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 0, ScreenUtils.dipToPx(7.0F, getActivity()),
                            "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.window_background))));
        }
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public RecyclerViewAdapter<Advertisement, ?> createRecyclerViewAdapter() {
        return new BoutiqueListAdapter(getActivity(), boutiqueType);
    }

    @Override
    public rx.Observable<ApiResult<List<Advertisement>>> requestData(String pagingParam, String sinceId) {
        return StoreAdApi.api.getStoreAdList(boutiqueType, pagingParam, sinceId);
    }
}
