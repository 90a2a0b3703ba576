/*
 * Checks that the web screen loads the URL passed as its extra and copies the page title into the
 * toolbar once loading finishes. Robolectric loads nothing, so the test calls onPageFinished by
 * hand on the client the screen installed.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.loopeer.android.apps.debonus.BackendTestCase;
import com.loopeer.android.apps.debonus.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebActivityTest extends BackendTestCase {

    /** The page at the screen's URL is loaded, and once it has loaded its title is the screen's. */
    @Test
    public void loadsThePageAndShowsItsTitle() {
        String url = SERVER.apiUrl() + "storeAd/detail?id=5";
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("extra_url", url)).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // This stands in for the page finishing to load, and it is the call that makes the screen
        // set its title.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals(webView.getTitle(), ((TextView) activity.findViewById(R.id.txt_toolbar_title)).getText().toString());
    }
}
