/*
 * Splits the RecyclerView callbacks into typed hooks: creating goes straight to
 * createItemViewHolder, and binding passes the item at that position from data, with the holder
 * cast to VH.
 */
package com.ralmebex.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * A RecyclerAdapter whose subclasses create and bind holders of type VH; viewType is whatever
 * getItemViewType returns.
 */
public abstract class RecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerAdapter<T> {

    public RecyclerViewAdapter(Context context) {
        super(context);
    }

    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItem(T item, int position, VH holder);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter gets came from createItemViewHolder.
        bindItem(data.get(position), position, (VH) holder);
    }
}
