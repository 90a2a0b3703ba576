/*
 * Stand-in for the fastui framework's recycler manager (outside code that can't be had here).
 */
package com.fastui.list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralmebex.http.ApiResult;
import com.ralmebex.ui.adapter.RecyclerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscription;

/**
 * Fills a RecyclerView page by page: pages "1", "2", … of PAGE_SIZE items, the next one loaded
 * when the list is scrolled to its end, until a page comes back short. The adapter gets all the
 * items loaded so far, in a new list each time.
 */
public class RecyclerManager<T> {

    public interface PageLoader<T> {
        Observable<ApiResult<List<T>>> load(String page, String pageSize);
    }

    public static final int PAGE_SIZE = 10;

    private final RecyclerView recyclerView;
    private final RecyclerAdapter<T> adapter;
    private final PageLoader<T> loader;
    private final List<T> items = new ArrayList<>();
    private int page;
    private boolean loading;
    private boolean lastPage;
    private Subscription subscription;

    public RecyclerManager(RecyclerView recyclerView, RecyclerAdapter<T> adapter, PageLoader<T> loader) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.loader = loader;
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (!view.canScrollVertically(1)) {
                    loadNextPage();
                }
            }
        });
        loadNextPage();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void loadNextPage() {
        if (loading || lastPage) {
            return;
        }
        loading = true;
        subscription = loader.load(String.valueOf(page + 1), String.valueOf(PAGE_SIZE))
                .subscribe(this::onPageLoaded, error -> loading = false);
    }

    /**
     * A failed page shows its message and is asked for again at the next scroll to the end.
     */
    private void onPageLoaded(ApiResult<List<T>> result) {
        loading = false;
        if (!result.isSuccessed()) {
            if (!TextUtils.isEmpty(result.mMsg)) {
                Toast.makeText(recyclerView.getContext(), result.mMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        List<T> pageItems = result.mData != null ? result.mData : Collections.<T>emptyList();
        page++;
        lastPage = pageItems.size() < PAGE_SIZE;
        items.addAll(pageItems);
        adapter.updateData(new ArrayList<>(items));
    }

    /**
     * Drops a page still on its way; called when the screen goes.
     */
    public void destroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
