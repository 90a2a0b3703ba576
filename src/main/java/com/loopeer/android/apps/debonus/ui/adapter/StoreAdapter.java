/*
 * Lists stores, with an optional pinned group placed ahead of the regular items. updateData and
 * setPinnedItems each replace their own list and then call mergeLists. mergeLists hands the base
 * adapter the pinned items followed by the regular ones, so either list can change without losing
 * the other. A tap opens the store detail and, when tracking is on and the user is logged in, logs
 * a click event.
 */
package com.loopeer.android.apps.debonus.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralmebex.ui.adapter.RecyclerViewAdapter;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.Navigator;
import com.loopeer.android.apps.debonus.analytics.AnalyticsEvents;
import com.loopeer.android.apps.debonus.databinding.ListItemStoreBinding;
import com.loopeer.android.apps.debonus.model.Store;
import com.loopeer.android.apps.debonus.ui.d.BindingViewHolder;
import com.loopeer.android.apps.debonus.utils.AccountManager;

import java.util.ArrayList;
import java.util.List;

public class StoreAdapter extends RecyclerViewAdapter<Store, RecyclerView.ViewHolder> {

    /**
     * Hold the last regular and pinned lists given; the base adapter only ever receives their
     * concatenation.
     */
    private List<Store> items;
    private List<Store> pinnedItems;
    /**
     * Set once in the constructor; click logging also requires a logged-in account.
     */
    private boolean trackClicks;

    public StoreAdapter(Context context, boolean trackClicks) {
        super(context);
        this.trackClicks = trackClicks;
        items = new ArrayList<>();
        pinnedItems = new ArrayList<>();
    }

    @Override
    public void updateData(List list) {
        items.clear();
        items.addAll(list);
        mergeLists();
    }

    @Override
    public void bindItem(Store store, int i, RecyclerView.ViewHolder viewHolder) {
        ListItemStoreBinding binding = (ListItemStoreBinding) ((BindingViewHolder) viewHolder).binding;
        binding.setItem(store);
        binding.getRoot().setOnClickListener(view -> onItemClick(store, view));
        binding.executePendingBindings();
    }

    private void onItemClick(Store store, View view) {
        if (trackClicks && AccountManager.isLoggedIn())
            AnalyticsEvents.logSearchResultsShopClick(store.id);
        Navigator.openStoreDetail(getContext(), store.id);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder(getLayoutInflater().inflate(R.layout.list_item_store, parent, false));
    }

    // Pinned items are always shown before the regular items
    private void mergeLists() {
        // With two pinned and five regular stores, the base adapter gets seven entries, with the
        // pinned ones at positions 0 and 1.
        List<Store> list = new ArrayList<>();
        list.addAll(pinnedItems);
        list.addAll(items);
        super.updateData(list);
    }

    public void setPinnedItems(List<Store> items) {
        pinnedItems.clear();
        pinnedItems.addAll(items);
        mergeLists();
    }

    /**
     * Returns the internal list itself, so changes made to it show only after the next mergeLists
     * call.
     */
    public List<Store> getPinnedItems() {
        return pinnedItems;
    }

}
