/*
 * Loads an HTML string into a WebView as UTF-8 text/html, and leaves the view untouched when the
 * string is null or empty.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.text.TextUtils;
import android.webkit.WebView;

public class WebViewUtils {

    public static void loadHtml(WebView webView , String html) {
        if (!TextUtils.isEmpty(html)) {
            webView.loadData(html, "text/html; charset=UTF-8", null);
        }
    }
}
