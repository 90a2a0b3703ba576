/*
 * Holds one RecyclerView item view and binds it once through DataBindingUtil at construction, so
 * adapters reach the generated binding through the final field.
 */
package com.loopeer.android.apps.debonus.ui.d;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    public BindingViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }
}
