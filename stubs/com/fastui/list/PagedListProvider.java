/*
 * Stand-in for the fastui framework's paged-list contract (outside code that can't be had here).
 */
package com.fastui.list;

import com.ralmebex.http.ApiResult;
import com.ralmebex.ui.adapter.RecyclerAdapter;

import java.util.List;

import rx.Observable;

/**
 * A fragment that shows a paged list: the adapter, and one page of items by page number (from "1")
 * and page size.
 */
public interface PagedListProvider<T> {

    RecyclerAdapter<T> createRecyclerViewAdapter();

    Observable<ApiResult<List<T>>> requestData(String page, String pageSize);
}
