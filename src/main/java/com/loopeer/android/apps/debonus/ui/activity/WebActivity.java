/*
 * Hosts a ProgressWebView from the activity_web layout for a page the caller chooses. The
 * WebPageProvider callbacks supply the address and receive titles, and onDestroy detaches and
 * destroys the view.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.ViewGroup;

import com.fastui.provider.WebPageProvider;
import com.ralmebex.widget.ProgressWebView;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.databinding.WebBinding;

/**
 * Supplies the page address from the "extra_url" extra through getUrl; the page's title becomes
 * the screen's.
 */
public class WebActivity extends DebonusBaseActivity implements WebPageProvider {
    private WebBinding binding;
    private ProgressWebView webView;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        webView = binding.webView;
        // Null when the extra is missing; it is read in onCreate so that getUrl has it from then
        // on.
        url = getIntent().getStringExtra("extra_url");
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void onTitleChanged(String title) {
        setTitle(title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseWebView();
    }

    /**
     * Removes the view from its parent before calling destroy, because WebView should be out of
     * the view system when it is destroyed. Setting the field to null makes any second call do
     * nothing.
     */
    private void releaseWebView() {
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
}
