/*
 * SearchView close listener that holds one EditText. On close it returns whatever
 * SearchActivity.clearText returns for that field, and SearchView takes that result as whether to
 * override its own close behaviour.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import android.support.v7.widget.SearchView;
import android.widget.EditText;

final class SearchCloseListener implements SearchView.OnCloseListener {
    private final EditText text;

    private SearchCloseListener(EditText text) {
        this.text = text;
    }

    public static SearchView.OnCloseListener create(EditText text) {
        return new SearchCloseListener(text);
    }

    @Override
    public boolean onClose() {
        return SearchActivity.clearText(text);
    }
}
