package com.loopeer.android.apps.debonus.ui.activity;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.fastui.list.RecyclerManager;
import com.fastui.provider.RecyclerListProvider;
import com.fastui.provider.WebPageLoader;
import com.fastui.provider.WebPageProvider;
import com.ralmebex.ui.BaseActivity;
import com.loopeer.android.apps.debonus.R;

import rx.Subscription;

/**
 * Base of the app's activities: the toolbar (R.id.toolbar, its title in R.id.txt_toolbar_title),
 * the loading dialog, subscriptions ended on destroy, and the paged list or web page of screens
 * that provide one.
 */
public class DebonusBaseActivity extends BaseActivity {

    private Toolbar toolbar;
    private RecyclerManager<?> recyclerManager;

    protected void registerSubscription(Subscription subscription) {
        addSubscription(subscription);
    }

    public void showProgressLoading(String message) {
        showLoading(message);
    }

    public void dismissProgressLoading() {
        dismissLoading();
    }

    public boolean isProgressShowing() {
        return isLoading();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
    }

    /**
     * Makes the layout's toolbar, if any, the action bar with an up button and a blank title of
     * its own; titles go to its title view.
     */
    protected void setupToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
    }

    protected void setToolbarTitle(CharSequence title) {
        TextView titleView = toolbar == null ? null : (TextView) toolbar.findViewById(R.id.txt_toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        setToolbarTitle(title);
    }

    /**
     * Runs after the subclass's onCreate, so the providers' fields are set when their first page
     * or URL is asked for.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (this instanceof RecyclerListProvider) {
            recyclerManager = manage((RecyclerView) findViewById(R.id.recycler_view), (RecyclerListProvider<?>) this);
        }
        if (this instanceof WebPageProvider) {
            WebPageLoader.load(getWindow().getDecorView(), (WebPageProvider) this);
        }
    }

    private static <T> RecyclerManager<T> manage(RecyclerView recyclerView, RecyclerListProvider<T> provider) {
        return new RecyclerManager<>(recyclerView, provider.createAdapter(), provider::loadStores);
    }

    public RecyclerManager<?> getRecyclerManager() {
        return recyclerManager;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (recyclerManager != null) {
            recyclerManager.destroy();
        }
    }
}
