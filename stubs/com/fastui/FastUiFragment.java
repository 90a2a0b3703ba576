/*
 * Stand-in for the fastui framework's fragment base (outside code that can't be had here):
 * init, the screen's layout, and a paged list for fragments that provide one.
 */
package com.fastui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fastui.list.PagedListProvider;
import com.fastui.list.RecyclerManager;
import com.ralmebex.R;
import com.ralmebex.rx.RxFragment;

public abstract class FastUiFragment extends RxFragment {

    private RecyclerManager<?> recyclerManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Runs once in onCreate, when the arguments are set.
     */
    public void init() {
    }

    /**
     * The screen's layout. 0 means none, and a list provider then gets a plain RecyclerView.
     */
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutResId() != 0) {
            return inflater.inflate(getLayoutResId(), container, false);
        }
        if (this instanceof PagedListProvider) {
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setId(R.id.recycler_view);
            return recyclerView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * A list provider's RecyclerView (R.id.recycler_view) is filled from here on.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this instanceof PagedListProvider) {
            recyclerManager = manage((RecyclerView) view.findViewById(R.id.recycler_view),
                    (PagedListProvider<?>) this);
        }
    }

    private static <T> RecyclerManager<T> manage(RecyclerView recyclerView, PagedListProvider<T> provider) {
        return new RecyclerManager<>(recyclerView, provider.createRecyclerViewAdapter(), provider::requestData);
    }

    public RecyclerManager<?> getRecyclerManager() {
        return recyclerManager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recyclerManager != null) {
            recyclerManager.destroy();
        }
    }
}
