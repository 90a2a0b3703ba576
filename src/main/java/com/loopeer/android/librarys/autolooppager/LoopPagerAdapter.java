/*
 * A PagerAdapter that reports many copies of its items so swiping seems endless, and maps each
 * page back to an item by modulo. Removed page views are kept in a recycle list and reused before
 * new ones are inflated. setViewCreator must be called before any page is instantiated, because
 * creation and binding both go through it.
 */
package com.loopeer.android.librarys.autolooppager;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class LoopPagerAdapter<T> extends PagerAdapter {

    private PageItemBinder<T> creator;
    private List<T> items;
    private List<View> recycledViews = new ArrayList<>();

    public LoopPagerAdapter() {
        items = new ArrayList<>();
    }

    public void setItems(List<T> items) {
        // The list is refilled in place; a null argument leaves it empty.
        replaceItems(items);
        notifyDataSetChanged();
    }

    private void replaceItems(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // For example, with 3 items, position 1801 gives 1801 % 3 = 1. With no items getCount is
        // 0, so this is not reached.
        int convertPosition = position % getRealCount();
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        View child = obtainView(container, layoutInflater, convertPosition);
        creator.bindView(child, convertPosition, items.get(convertPosition));
        container.addView(child);
        return child;
    }

    private View obtainView(ViewGroup container, LayoutInflater layoutInflater, int convertPosition) {
        View view;
        if (recycledViews.size() == 0) {
            view = creator.createView(container, layoutInflater, container.getContext());
            // The tag is set only on newly created views, so a reused view keeps the tag from its
            // first position.
            view.setTag("position" + convertPosition);
        } else {
            view = recycledViews.get(0);
            recycledViews.remove(0);
        }
        return view;
    }

    public void setViewCreator(PageItemBinder<T> creator) {
        this.creator = creator;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        View view = (View) obj;
        // The view is kept for obtainView to reuse rather than discarded.
        recycledViews.add(view);
        container.removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // Repeats the items many times so paging appears endless.
    @Override
    public int getCount() {
        // One item yields a single page, so it cannot be swiped; 3 items yield 3600 pages.
        return items == null ? 0 : (items.size() == 1 ? 1 : items
                .size() * 1200);
    }

    public int getRealCount() {
        return items.size();
    }
}
