/*
 * Opens the shop list screen for a category and reads its rows by binding each one the way the
 * adapter does. The tests check the toolbar title, the order of shop names with the recommended
 * shop pinned first, which shop a row opens, and that reaching the end of a page loads the next
 * page. names is also package-visible so other tests can read a list the same way.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.loopeer.android.apps.debonus.BackendTestCase;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.databinding.ListItemStoreBinding;
import com.loopeer.android.apps.debonus.enums.PoiCategory;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StoreListActivityTest extends BackendTestCase {

    /**
     * The category travels as a serializable extra, and after setup() the first page is already
     * loaded for the assertions.
     */
    private StoreListActivity open(PoiCategory category) {
        return Robolectric.buildActivity(StoreListActivity.class,
                new Intent().putExtra("extra_store_type", category)).setup().get();
    }

    /** The shop names of the rows, each row bound as the list binds it. */
    static String names(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row is bound into a fresh holder off-screen, so rows beyond the visible ones
            // are read too; every name ends in ';', so an empty list gives an empty string.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            names.append(((ListItemStoreBinding) DataBindingUtil.getBinding(holder.itemView)).nameView.getText()).append(';');
        }
        return names.toString();
    }

    /** Hotels by distance, with the recommended one pinned on top; a row opens its shop. */
    @Test
    public void categoryListPinsItsRecommendedShops() {
        signInDemo();
        StoreListActivity activity = open(PoiCategory.HOTEL);
        assertEquals("酒店", ((TextView) activity.findViewById(R.id.txt_toolbar_title)).getText().toString());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // The first name appears twice, once pinned as recommended and once in its place by
        // distance, which makes three rows.
        assertEquals("机场花园酒店;机场花园酒店;美因河酒店;", names(list));
        // Position 2, the third row, opens shop 2.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("extra_store_id"));
    }

    /** All shops nearby, ten a page, no pins; scrolling to the end loads the rest. */
    @Test
    public void nearListLoadsTheNextPageAtTheEnd() {
        assertEquals(PoiCategory.OTHER, PoiCategory.fromValue(5));
        assertEquals(PoiCategory.NEAR, PoiCategory.fromValue(6));
        RecyclerView list = (RecyclerView) open(PoiCategory.NEAR).findViewById(R.id.recycler_view);
        // The first page holds 10 rows; scrolling to the last one and idling fetches the next
        // page, which adds 2 more for a total of 12.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
