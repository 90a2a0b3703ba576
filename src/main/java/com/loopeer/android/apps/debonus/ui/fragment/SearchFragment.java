package com.loopeer.android.apps.debonus.ui.fragment;

/**
 * Shell for the search tab; its own issue fills it in.
 */
public class SearchFragment extends ToolbarFragment {
}
