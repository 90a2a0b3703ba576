/*
 * Builds the search tab: a grid whose first row is a header and whose other cells are one tile per
 * store category, plus a toolbar button that opens the store list for nearby places. The category
 * list is handed to the adapter at once. The banner list is requested afterwards and passed to the
 * adapter's setBanners when it arrives.
 */
package com.loopeer.android.apps.debonus.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.loopeer.android.apps.debonus.Navigator;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.databinding.FragmentSearchBinding;
import com.loopeer.android.apps.debonus.enums.PoiCategory;
import com.loopeer.android.apps.debonus.model.StoreTypeItem;
import com.loopeer.android.apps.debonus.network.ResponseTransformers;
import com.loopeer.android.apps.debonus.network.api.AdvertisementApi;
import com.loopeer.android.apps.debonus.ui.adapter.SearchCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The search tab: the banner loop and the search bar on top, then a tile for each category; the
 * toolbar's button lists the shops nearby.
 */
public class SearchFragment extends ToolbarFragment {
    /**
     * Tiles per row; the header uses all of them.
     */
    private static final int SPAN_COUNT = 3;

    private FragmentSearchBinding binding;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(getString(R.string.main_tab_search));
        // NEAR is reached from this button, which is why the loop below leaves it out of the
        // tiles.
        binding.locationNearButton.setOnClickListener(v -> Navigator.openStoreList(getContext(), PoiCategory.NEAR));

        SearchCategoryAdapter adapter = new SearchCategoryAdapter(getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        // The header row spans the whole width.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 takes all three spans and every other position takes one, so
                // positions 1 to 3 share the row under the header.
                return position == 0 ? SPAN_COUNT : 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // A mutable list: the adapter puts the header's placeholder in front.
        List<StoreTypeItem> items = new ArrayList<>();
        for (PoiCategory category : PoiCategory.values()) {
            if (category != PoiCategory.NEAR) {
                // Each tile holds the category and its map-marker resource.
                items.add(new StoreTypeItem(category.getMapMarkRes(), category));
            }
        }
        adapter.updateData(items);
        // The request is added to the fragment's subscriptions; the banners land after the tiles
        // are already set.
        addSubscription(ResponseTransformers.unwrapResponse(AdvertisementApi.api.getAdvertisementList())
                .subscribe(adapter::setBanners));
    }
}
