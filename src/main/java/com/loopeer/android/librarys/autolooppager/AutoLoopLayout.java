package com.loopeer.android.librarys.autolooppager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * A ViewPager over a LoopPagerAdapter with a PageIndicator in its bottom right corner. While it is
 * shown and has more than one item it turns to the next page every few seconds; a touch holds it.
 */
public class AutoLoopLayout<T> extends FrameLayout {
    private static final long TURN_INTERVAL = 4000;

    private final ViewPager viewPager;
    private final PageIndicator indicator;
    private final LoopPagerAdapter<T> adapter = new LoopPagerAdapter<>();
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            restartTurning();
        }
    };

    public AutoLoopLayout(Context context) {
        this(context, null);
    }

    public AutoLoopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new PageIndicator(context);
        int margin = Math.round(8 * getResources().getDisplayMetrics().density);
        indicator.setIndicatorMargin(margin / 2);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT);
        indicatorParams.setMargins(margin, margin, margin, margin);
        addView(indicator, indicatorParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.updateCurrent(position % adapter.getRealCount());
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** Must be set before setData. */
    public void setPageItemBinder(PageItemBinder<T> binder) {
        adapter.setViewCreator(binder);
    }

    /** Shows the items from the first one, with a dot for each. */
    public void setData(List<T> data) {
        adapter.setItems(data);
        // Rebuilds every page, so pages already made show the new items.
        viewPager.setAdapter(adapter);
        int count = adapter.getRealCount();
        // Marks the first dot while the old row is still there, so the rebuilt row keeps it.
        indicator.updateCurrent(0);
        indicator.setPageCount(count);
        indicator.setVisibility(count > 1 ? VISIBLE : GONE);
        // Starts mid-range at a multiple of the item count, so it can go either way from item 0.
        int middle = adapter.getCount() / 2;
        viewPager.setCurrentItem(middle - middle % Math.max(count, 1), false);
        restartTurning();
    }

    private void restartTurning() {
        // Called from View's constructor too, before the pager exists.
        if (viewPager == null) return;
        removeCallbacks(turnPage);
        if (isShown() && adapter.getRealCount() > 1) {
            postDelayed(turnPage, TURN_INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turnPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        restartTurning();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        restartTurning();
    }
}
