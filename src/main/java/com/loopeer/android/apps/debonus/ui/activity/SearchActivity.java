package com.loopeer.android.apps.debonus.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.EditText;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.model.Store;
import com.loopeer.android.apps.debonus.network.ResponseTransformers;
import com.loopeer.android.apps.debonus.network.api.StoreApi;
import com.loopeer.android.apps.debonus.ui.adapter.StoreAdapter;
import com.loopeer.android.apps.debonus.utils.PrefsUtils;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

/**
 * Finds shops by name: a submitted query lists the matching shops nearest the current location.
 */
public class SearchActivity extends DebonusBaseActivity {
    private StoreAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        adapter = new StoreAdapter(this, true);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        SearchView searchView = (SearchView) findViewById(R.id.search_view);
        searchView.setOnCloseListener(SearchCloseListener.create(searchView.findViewById(R.id.search_src_text)));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        searchView.setIconified(false);
    }

    private void search(String name) {
        LatLng location = PrefsUtils.getCurrentLocation(this);
        registerSubscription(ResponseTransformers.unwrapResponse(StoreApi.api.searchStores(name,
                location.getLatitude(), location.getLongitude()))
                .subscribe((List<Store> stores) -> adapter.updateData(stores)));
    }

    /**
     * Closing the search field only empties it; the field stays open.
     */
    static boolean clearText(EditText text) {
        text.setText("");
        return true;
    }
}
