/*
 * Draws a row of dot images, one per page, aligned to the bottom right, with the current page's
 * dot in the selected drawable. setPageCount and setIndicatorMargin rebuild the whole row and then
 * mark the stored index again. setDrawables only changes dots created by a later rebuild.
 */
package com.loopeer.android.librarys.autolooppager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PageIndicator extends LinearLayout {
    private int indicatorMargin;
    private Drawable normalDrawable;
    private Drawable selectedDrawable;
    private int currentIndex;
    private int pageCount;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyleAttr) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        // At construction both fields are still null, so the default drawables are loaded from
        // resources.
        normalDrawable = normalDrawable == null ? getNormalDrawable() : null;
        selectedDrawable = selectedDrawable == null ? getSelectedDrawable() : null;
    }

    private Drawable getNormalDrawable() {
        return createDrawable(false);
    }

    private Drawable getSelectedDrawable() {
        return createDrawable(true);
    }

    private Drawable createDrawable(boolean selected) {
        return ContextCompat.getDrawable(getContext(), selected ? R.drawable.cycle_pager_shape_selected : R.drawable.cycle_pager_shape_unselected);
    }

    public void setDrawables(Drawable normalDrawable, Drawable selectedDrawable) {
        // A null argument keeps the drawable already set; dots already shown are not repainted.
        if (normalDrawable != null) {
            this.normalDrawable = normalDrawable;
        }

        if (selectedDrawable != null) {
            this.selectedDrawable = selectedDrawable;
        }
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        rebuildIndicators();
    }

    private void rebuildIndicators() {
        removeAllViews();
        // Each dot gets the margin on its right except the last, e.g. 3 dots with margin 8 give 8,
        // 8, 0.
        for (int i = 0; i < pageCount; i++) {
            ImageView indicator = new ImageView(getContext());
            indicator.setImageDrawable(normalDrawable);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = indicatorMargin;
            if (i == pageCount - 1) {
                params.rightMargin = 0;
            }
            addView(indicator, params);
        }

        // New dots all start in the normal drawable, so the stored index is marked again here.
        updateCurrent(currentIndex);
    }

    protected void updateCurrent(final int newIndex) {
        // With no child at the new index, e.g. zero pages, nothing is marked and currentIndex
        // stays as it was. An old index past a shrunk row has no dot to clear.
        if (getChildAt(newIndex) == null) {
            return;
        }

        // The old dot is reset first so that only one dot shows as selected.
        if (getChildAt(currentIndex) != null) {
            ((ImageView) getChildAt(currentIndex)).setImageDrawable(normalDrawable);
        }
        ((ImageView) getChildAt(newIndex)).setImageDrawable(selectedDrawable);

        currentIndex = newIndex;
    }

    public void setIndicatorMargin(int indicatorMargin) {
        this.indicatorMargin = indicatorMargin;
        // The margin only takes effect through new layout params, so the row is rebuilt at once.
        rebuildIndicators();
    }
}
