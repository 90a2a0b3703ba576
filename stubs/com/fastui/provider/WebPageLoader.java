/*
 * Stand-in for the fastui framework's web-page loading (outside code that can't be had here).
 */
package com.fastui.provider;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebPageLoader {

    /**
     * Loads the provider's URL into the first web view under root; links open in the same view.
     */
    public static void load(View root, final WebPageProvider provider) {
        WebView webView = findWebView(root);
        if (webView == null) {
            return;
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                provider.onTitleChanged(view.getTitle());
            }
        });
        webView.loadUrl(provider.getUrl());
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
