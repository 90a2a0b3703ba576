/*
 * Supplies three tabs. Each page is a new BoutiqueListFragment whose arguments carry its position
 * as the list type under "extra_boutioue_type", and each tab title is a fixed string chosen by
 * position.
 */
package com.loopeer.android.apps.debonus.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.loopeer.android.apps.debonus.ui.fragment.BoutiqueListFragment;

public class BoutiquePagerAdapter extends FragmentPagerAdapter {

    public BoutiquePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BoutiqueListFragment fragment = new BoutiqueListFragment();
        Bundle args = new Bundle();
        // Positions 0, 1 and 2 map to the same type value. Any other position would leave the
        // bundle empty, but getCount limits positions to 0 to 2.
        switch (position) {
            case 0:
                args.putInt("extra_boutioue_type", 0);
                break;
            case 1:
                args.putInt("extra_boutioue_type", 1);
                break;
            case 2:
                args.putInt("extra_boutioue_type", 2);
                break;
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return String.valueOf(getTitle(position));
    }

    /**
     * Static so BoutiqueListAdapter can label click analytics with the title for its type. Returns
     * null for positions outside 0 to 2.
     */
    public static String getTitle(int position) {
        switch (position) {
            case 0:
                return "名店";
            case 1:
                return "名品";
            case 2:
                return "热销";
        }
        return null;
    }
}
