package com.ralmebex.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ralmebex.rx.RxActivity;

/**
 * Swipe back: a drag that starts at the left edge moves the screen along with the finger, and
 * letting go past a third of the width finishes the activity. On by default.
 */
public class BaseSwipeActivity extends RxActivity {

    private static final int EDGE_DP = 24;

    private boolean swipeBackEnable = true;
    private boolean fromEdge;
    private boolean swiping;
    private float downX;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeBackEnable && handleSwipe(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true for the events the swipe takes; the views below get a cancel when it starts.
     */
    private boolean handleSwipe(MotionEvent ev) {
        View screen = getWindow().getDecorView();
        float dx = ev.getRawX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                fromEdge = downX < EDGE_DP * getResources().getDisplayMetrics().density;
                swiping = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!swiping && fromEdge && dx > ViewConfiguration.get(this).getScaledTouchSlop()) {
                    swiping = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    screen.setTranslationX(Math.max(0, dx));
                }
                return swiping;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!swiping) {
                    return false;
                }
                swiping = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx > screen.getWidth() / 3f) {
                    finish();
                } else {
                    screen.setTranslationX(0);
                }
                return true;
            default:
                return swiping;
        }
    }
}
