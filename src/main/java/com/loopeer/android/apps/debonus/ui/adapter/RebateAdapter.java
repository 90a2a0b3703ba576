/*
 * Lists orders below a single header row that shows the account summary. updateData prepends a
 * null entry so position 0 is the header. getItemViewType returns layout ids as view types,
 * createItemViewHolder inflates by them, and bindItem picks its branch from the binding class the
 * holder carries.
 */
package com.loopeer.android.apps.debonus.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralmebex.ui.adapter.RecyclerViewAdapter;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.databinding.ListItemRebateHeaderBinding;
import com.loopeer.android.apps.debonus.databinding.ListItemRebateNewBinding;
import com.loopeer.android.apps.debonus.model.Order;
import com.loopeer.android.apps.debonus.ui.d.BindingViewHolder;
import com.loopeer.android.apps.debonus.utils.AccountManager;

import java.util.ArrayList;
import java.util.List;

public class RebateAdapter extends RecyclerViewAdapter<Order, RecyclerView.ViewHolder> {


    public RebateAdapter(Context context) {
        super(context);
    }

    @Override
    public void updateData(List list) {
        // A new list is built, so the caller's list is left unchanged and every real order shifts
        // down by one position.
        List<Order> newArray = new ArrayList<>();
        // Placeholder item for the header row
        newArray.add(null);
        newArray.addAll(list);
        super.updateData(newArray);
    }

    @Override
    public void bindItem(Order rebate, int i, RecyclerView.ViewHolder viewHolder) {
        if (((BindingViewHolder) viewHolder).binding instanceof ListItemRebateNewBinding) {
            ListItemRebateNewBinding binding = (ListItemRebateNewBinding) ((BindingViewHolder) viewHolder).binding;
            binding.setRebate(rebate);
            binding.executePendingBindings();
        }
        // The header ignores its null item and binds the current account from AccountManager
        // instead.
        if (((BindingViewHolder) viewHolder).binding instanceof ListItemRebateHeaderBinding) {
            ListItemRebateHeaderBinding binding = (ListItemRebateHeaderBinding) ((BindingViewHolder) viewHolder).binding;
            binding.setSummary(AccountManager.getAccount());
            binding.executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            // This works because getItemViewType hands back the layout resource id itself; any
            // other value falls through to the order row layout.
            case R.layout.list_item_rebate_header:
                view = getLayoutInflater().inflate(R.layout.list_item_rebate_header, parent, false);
                return new BindingViewHolder(view);
            default:
                view = getLayoutInflater().inflate(R.layout.list_item_rebate_new, parent, false);
                return new BindingViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, even when there are no orders, because updateData
        // always inserts the placeholder.
        if (position == 0) {
            return R.layout.list_item_rebate_header;
        } else {
            return R.layout.list_item_rebate_new;
        }
    }

}
