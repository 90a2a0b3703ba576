/*
 * Tests the main screen's search tab: its category tiles, the near button, the search bar, and the
 * auto-turning banner loop, checking which screen each one starts and which clicks the backend
 * records. openTab posts the tab index on RxBus and idles the looper so the switch is applied;
 * BoutiqueFragmentTest also uses it with index 2. pager and currentBanner find the banner actually
 * in view, since the pager keeps neighbouring pages as children too.
 */
package com.loopeer.android.apps.debonus.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.loopeer.android.apps.debonus.BackendTestCase;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.enums.PoiCategory;
import com.loopeer.android.apps.debonus.event.IntValue;
import com.loopeer.android.apps.debonus.ui.activity.LoginActivity;
import com.loopeer.android.apps.debonus.ui.activity.MainActivity;
import com.loopeer.android.apps.debonus.ui.activity.SearchActivity;
import com.loopeer.android.apps.debonus.utils.AccountManager;
import com.loopeer.android.librarys.autolooppager.AutoLoopLayout;
import com.ralmebex.rx.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class SearchFragmentTest extends BackendTestCase {

    private MainActivity activity;

    /** The main screen on the search tab (index 1), as a screen switching tabs gets it. */
    static MainActivity openTab(int tab) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RxBus.getInstance().post(new IntValue(tab));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tilesNearButtonAndSearchBarOpenTheirScreens() {
        activity = openTab(1);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.view_recycler);
        // Seven category tiles; the third tile opens the FOOD list.
        assertEquals(7, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(PoiCategory.FOOD, next().getSerializableExtra("extra_store_type"));
        activity.findViewById(R.id.btn_location_near).performClick();
        assertEquals(PoiCategory.NEAR, next().getSerializableExtra("extra_store_type"));
        activity.findViewById(R.id.layout_search).performClick();
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * The loop shows the first banner (a shop, "5") and turns by itself to the next (a web page);
     * logged out, a tap asks for login.
     */
    @Test
    public void bannerTapAsksForLoginThenOpensItsShopAndIsRecorded() {
        AccountManager.logout();
        activity = openTab(1);
        int clicks = SERVER.clicks().size();
        currentBanner().performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // A logged-out tap opens login and records no click.
        assertEquals(clicks, SERVER.clicks().size());

        signInDemo();
        currentBanner().performClick();
        assertEquals("5", next().getStringExtra("extra_store_id"));
        // The banner advert with storeAd_id 1 opens shop 5 and is recorded with type 0, whereas
        // the Boutique adverts record type 1.
        assertEquals("[{\"storeAd_id\":\"1\",\"type\":0}]", SERVER.clicks().subList(clicks, SERVER.clicks().size()).toString());

        int page = pager().getCurrentItem();
        // Four seconds of looper time make the loop turn exactly one page.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(page + 1, pager().getCurrentItem());
        // A frame once the turn's scroll is over.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // computeScroll applies the finished scroll, so getScrollX equals the new page's left
        // edge, which is what currentBanner checks.
        pager().computeScroll();
        currentBanner().performClick();
        // The second banner opens the contract page, whose address is the API base with "api/v1/"
        // replaced by "pages/contract".
        assertEquals(SERVER.apiUrl().replace("api/v1/", "pages/contract"), next().getStringExtra("extra_url"));
    }

    private ViewPager pager() {
        return ((AutoLoopLayout<?>) activity.findViewById(R.id.img_ad)).getViewPager();
    }

    private View currentBanner() {
        ViewPager pager = pager();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge equals the pager's scroll offset is the one fully in view.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        // No child matches while a turn is still scrolling, so a banner read mid-turn fails here.
        throw new AssertionError("no page shown");
    }
}
