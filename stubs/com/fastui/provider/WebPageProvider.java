/*
 * Stand-in for the fastui framework's web-page contract (outside code that can't be had here).
 */
package com.fastui.provider;

/**
 * An activity that shows one web page: its URL is loaded into the screen's web view, and the
 * page's title is handed back once the page has loaded.
 */
public interface WebPageProvider {

    String getUrl();

    void onTitleChanged(String title);
}
