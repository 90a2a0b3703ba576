/*
 * Shows a header row with a search entry and an auto-looping banner pager, followed by rows of
 * store categories. updateData puts a blank StoreTypeItem at position 0 for the header, and
 * getItemViewType returns layout ids that createItemViewHolder inflates directly. Banners arrive
 * separately through setBanners, which rebinds every row so the header can build its pager once
 * the banner list is present. Category, search and banner taps go to Navigator; banner taps need a
 * login and are logged.
 */
package com.loopeer.android.apps.debonus.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmebex.ui.adapter.RecyclerViewAdapter;
import com.ralmebex.utilities.ScreenUtils;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.Navigator;
import com.loopeer.android.apps.debonus.analytics.AnalyticsEvents;
import com.loopeer.android.apps.debonus.databinding.ListItemSearchCategoryBinding;
import com.loopeer.android.apps.debonus.databinding.ListItemSearchCategoryHeaderBinding;
import com.loopeer.android.apps.debonus.model.Banner;
import com.loopeer.android.apps.debonus.model.StoreTypeItem;
import com.loopeer.android.apps.debonus.ui.d.BindingViewHolder;
import com.loopeer.android.librarys.autolooppager.PageItemBinder;

import java.util.List;

public class SearchCategoryAdapter extends RecyclerViewAdapter<StoreTypeItem, RecyclerView.ViewHolder> {

    /**
     * Stays null until setBanners is called; the header bind checks for null before building the
     * pager.
     */
    private List<Banner> banners;

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
        // A full refresh rather than a single-item change, which rebinds position 0 and sets up
        // the pager with the new list.
        notifyDataSetChanged();
    }

    public SearchCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public void updateData(List list) {
        // Placeholder item for the header row
        list.add(0, new StoreTypeItem());
        // The base adapter then holds the categories at positions 1 onward.
        super.updateData(list);
    }

    @Override
    public void bindItem(StoreTypeItem storeTypeItem, int i, RecyclerView.ViewHolder viewHolder) {
        if (((BindingViewHolder) viewHolder).binding instanceof ListItemSearchCategoryBinding) {
            ListItemSearchCategoryBinding binding = (ListItemSearchCategoryBinding) ((BindingViewHolder) viewHolder).binding;
            binding.setCategory(storeTypeItem);
            // The listener is replaced on every bind, so a recycled row opens the store list for
            // the category it shows now.
            binding.container.setOnClickListener(view -> onStoreClick(storeTypeItem, view));
            binding.executePendingBindings();
        } else if (((BindingViewHolder) viewHolder).binding instanceof ListItemSearchCategoryHeaderBinding) {
            ListItemSearchCategoryHeaderBinding binding = (ListItemSearchCategoryHeaderBinding) ((BindingViewHolder) viewHolder).binding;
            binding.searchLayout.setOnClickListener(this::onSearchClick);
            // With no banners yet, only the search click is wired. The loop is set up on the
            // rebind triggered by setBanners.
            if (banners == null) return;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.adLoop.getViewPager().getLayoutParams();
            // Banner height follows the screen width at a fixed aspect ratio
            layoutParams.height = (int) (ScreenUtils.getScreenWidth(getContext()) * 1.0f / 2.02f);
            // Example: on a screen 1080 px wide, the pager height is 1080 / 2.02 ≈ 534.65, cast
            // down to 534 px.
            binding.adLoop.getViewPager().setLayoutParams(layoutParams);
            // A new binder is attached on each header bind; it inflates one image view per page
            // and loads that banner's image URI into it.
            binding.adLoop.setPageItemBinder(new PageItemBinder<Banner>() {

                @Override
                public View createView(ViewGroup parent, LayoutInflater inflater, Context context) {
                    return inflater.inflate(R.layout.view_pager_item_image, parent, false);
                }

                @Override
                public void bindView(View child, int position, Banner data) {
                    ((SimpleDraweeView) child).setImageURI(UriUtil.parseUriOrNull(data.image));

                    child.setOnClickListener(v -> onBannerClick(data, v));
                }

                // Opens the banner and then logs the click, both only when ensureLogin returns
                // true.
                final void onBannerClick(Banner banner, View view) {
                    if (Navigator.ensureLogin(getContext())) {
                        banner.onClick(getContext());
                        AnalyticsEvents.logSearchAdvPicClick(banner.id);
                    }
                }
            });
            binding.adLoop.setData(banners);
            binding.executePendingBindings();
        }
    }

    private void onStoreClick(StoreTypeItem storeTypeItem, View view) {
        Navigator.openStoreList(getContext(), storeTypeItem.storeType);
    }

    private void onSearchClick(View view) {
        Navigator.openSearch(getContext());
    }

    /**
     * The view type is already a layout resource id, so it is inflated as is.
     */
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int layout) {
        return new BindingViewHolder(getLayoutInflater().inflate(layout, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? R.layout.list_item_search_category_header : R.layout.list_item_search_category;
    }

}
