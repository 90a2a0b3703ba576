/*
 * Tests the Boutique tab of the main screen, whose pager holds one advert list per page, against
 * the clicks the backend records. page switches the pager and finds the page's fragment by the
 * "android:switcher" tag the pager adapter gives it, under the tab fragment tagged "boutioue". tap
 * scrolls a row into view and clicks it, and next pops the screen the activity last started. The
 * activity field must be set by openTab before page or tap is called.
 */
package com.loopeer.android.apps.debonus.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.loopeer.android.apps.debonus.BackendTestCase;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.ui.activity.LoginActivity;
import com.loopeer.android.apps.debonus.ui.activity.MainActivity;
import com.loopeer.android.apps.debonus.utils.AccountManager;

import org.junit.Test;

public class BoutiqueFragmentTest extends BackendTestCase {

    private MainActivity activity;

    /** The list of the Boutique tab's page, its rows laid out. */
    private RecyclerView page(int position) {
        // The jump is made without smooth scrolling, and idling then creates the page's fragment
        // and lays out its rows.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("boutioue").getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).getView();
    }

    private void tap(int page, int row) {
        RecyclerView list = page(page);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled into view first.
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Each page lists its type of adverts. A tap asks for login first; then it opens the advert's
     * shop ("3"), its page on the backend ("2") or its web address ("1") and is recorded; an advert
     * without action ("0") does neither.
     */
    @Test
    public void advertsOpenTheirTargetAndRecordTheClick() {
        AccountManager.logout();
        activity = SearchFragmentTest.openTab(2);
        assertEquals(4, page(0).getAdapter().getItemCount());
        // The click count is taken here so the comparison below covers only this test's clicks.
        int clicks = SERVER.clicks().size();
        tap(0, 0);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        signInDemo();
        tap(0, 0);
        assertEquals("1", next().getStringExtra("extra_store_id"));
        tap(1, 0);
        // Page 1 row 0 opens the advert's backend page, and page 1 row 3 opens a web address built
        // from the API base with "api/v1/" replaced.
        assertEquals(SERVER.apiUrl() + "storeAd/detail?id=5", next().getStringExtra("extra_url"));
        tap(1, 3);
        assertEquals(SERVER.apiUrl().replace("api/v1/", "pages/contract"), next().getStringExtra("extra_url"));
        assertEquals("[{\"storeAd_id\":\"1\",\"type\":1}, {\"storeAd_id\":\"5\",\"type\":1}, {\"storeAd_id\":\"8\",\"type\":1}]",
                SERVER.clicks().subList(clicks, SERVER.clicks().size()).toString());

        tap(2, 3);
        assertNull(next());
        // Only the three signed-in taps that opened a screen were recorded; neither the logged-out
        // tap nor the one on the advert without an action added a click.
        assertEquals(clicks + 3, SERVER.clicks().size());
    }
}
