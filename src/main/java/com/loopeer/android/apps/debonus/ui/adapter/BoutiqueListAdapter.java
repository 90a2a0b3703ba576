/*
 * Shows advertisements in one of three list styles, fixed by the type passed to the constructor.
 * The same type picks the row layout and the tab title that is sent with click analytics. Each row
 * is bound through a generic data-binding variable, and a tap must pass the login check before the
 * advertisement handles it.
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
import com.loopeer.android.apps.debonus.model.Advertisement;
import com.loopeer.android.apps.debonus.ui.d.BindingViewHolder;

public class BoutiqueListAdapter extends RecyclerViewAdapter<Advertisement, RecyclerView.ViewHolder> {

    /**
     * Uses the same 0 to 2 numbering as the positions of BoutiquePagerAdapter, whose getTitle
     * turns it into the analytics label.
     */
    private int type;

    public BoutiqueListAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public void bindItem(Advertisement advertisement, int i, RecyclerView.ViewHolder viewHolder) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        // The advertisement is set through the binding variable with id 33, so each of the three
        // row layouts has to declare a variable under that id.
        holder.binding.setVariable(33, advertisement);
        holder.itemView.setOnClickListener(view -> onItemClick(advertisement, view));
        holder.binding.executePendingBindings();
    }

    private void onItemClick(Advertisement advertisement, View view) {
        // Logging and opening the advertisement happen only when ensureLogin returns true;
        // otherwise the tap does nothing here.
        if (Navigator.ensureLogin(getContext())) {
            AnalyticsEvents.logFeaturedListAdvClick(BoutiquePagerAdapter.getTitle(type), advertisement.id);
            advertisement.onClick(getContext());
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder(getLayoutInflater().inflate(getLayoutRes(), parent, false));
    }

    private int getLayoutRes() {
        switch (type) {
            case 0:
                return R.layout.list_item_boutioue_store;
            case 1:
                return R.layout.list_item_boutioue_product;
            case 2:
                return R.layout.list_item_boutioue_hot;
        }
        return -1;
    }

}
