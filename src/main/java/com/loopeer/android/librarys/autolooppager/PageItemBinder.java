package com.loopeer.android.librarys.autolooppager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the page views of a LoopPagerAdapter and shows an item in one. A view may be reused for
 * another item, so bindView must set everything it shows.
 */
public interface PageItemBinder<T> {

    View createView(ViewGroup parent, LayoutInflater inflater, Context context);

    void bindView(View child, int position, T data);
}
