/*
 * Hosts a tabbed pager of boutique categories and logs which category the user switches to. After
 * the base toolbar setup, it sets the title, attaches a BoutiquePagerAdapter built on the child
 * fragment manager, links the tab layout to the pager, and listens for page selections.
 */
package com.loopeer.android.apps.debonus.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.analytics.AnalyticsEvents;
import com.loopeer.android.apps.debonus.databinding.FragmentBoutiqueBinding;
import com.loopeer.android.apps.debonus.ui.adapter.BoutiquePagerAdapter;

public class BoutiqueFragment extends ToolbarFragment {
    private FragmentBoutiqueBinding binding;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_boutioue, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle("精选");
        // The child fragment manager keeps the page fragments owned by this fragment rather than
        // by the activity.
        FragmentPagerAdapter pagerAdapter = new BoutiquePagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The adapter's title for the selected position becomes the logged category name,
                // and a null title is logged as the text "null".
                AnalyticsEvents.logFeaturedCategoryClick(String.valueOf(pagerAdapter.getPageTitle(position)));
            }
        });
    }
}
