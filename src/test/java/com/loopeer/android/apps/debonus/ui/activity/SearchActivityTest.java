/*
 * Sets the current location to a point near the shops and searches by name through SearchActivity,
 * then checks the result order, the store a row opens, an empty result and a collapse attempt on
 * the cleared field.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import com.loopeer.android.apps.debonus.BackendTestCase;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.utils.PrefsUtils;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchActivityTest extends BackendTestCase {

    /**
     * Standing at the Main River Hotel, "hotel" finds it first; a row opens its shop, a name no shop
     * has empties the list, and closing the emptied field keeps it open.
     */
    @Test
    public void findsShopsByNameNearTheCurrentLocation() {
        signInDemo();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The location is set after setup but before the query, and results are ranked by distance
        // from it.
        PrefsUtils.setCurrentLocation(activity, new LatLng(50.0502, 8.5871));
        SearchView search = (SearchView) activity.findViewById(R.id.search_view);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);

        search.setQuery("hotel", true);
        // names joins each row's name followed by ';'. Both hotels match, the nearer one first.
        assertEquals("美因河酒店;机场花园酒店;", StoreListActivityTest.names(list));
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first row opens the store whose id "2" is passed as extra_store_id.
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("extra_store_id"));

        search.setQuery("no such shop", true);
        assertEquals("", StoreListActivityTest.names(list));

        search.setQuery("", false);
        search.setIconified(true);
        // A collapse requested on the cleared field leaves the search view expanded.
        assertFalse(search.isIconified());
    }
}
