/*
 * Stand-in for the fastui framework's list-screen contract (outside code that can't be had here).
 */
package com.fastui.provider;

import com.ralmebex.http.ApiResult;
import com.ralmebex.ui.adapter.RecyclerAdapter;

import java.util.List;

import rx.Observable;

/**
 * An activity that shows a paged list in its RecyclerView (R.id.recycler_view): the adapter, and
 * one page of items by page number (from "1") and page size. getItemCount is the number of items
 * the screen shows besides the pages.
 */
public interface RecyclerListProvider<T> {

    int getItemCount();

    RecyclerAdapter<T> createAdapter();

    Observable<ApiResult<List<T>>> loadStores(String page, String size);
}
