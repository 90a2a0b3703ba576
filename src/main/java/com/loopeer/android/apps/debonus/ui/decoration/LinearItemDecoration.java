/*
 * Spaces and paints dividers for a RecyclerView laid out in one direction. getItemOffsets reserves
 * a gap of dividerSize before every item but the first. onDraw fills that gap with the paint
 * colour, shortened by inset at each end across the list's padded width or height.
 */
package com.loopeer.android.apps.debonus.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.loopeer.android.apps.debonus.R;

/**
 * Draws a divider of dividerSize px between the rows of a linear list, inset by inset px at both
 * ends; without a colour the app's divider colour is used.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int inset;
    private final int dividerSize;
    private final Paint paint = new Paint();

    public LinearItemDecoration(Context context, int orientation, int inset, int dividerSize) {
        this(context, orientation, inset, dividerSize, null);
    }

    public LinearItemDecoration(Context context, int orientation, int inset, int dividerSize, String colorHex) {
        this.orientation = orientation;
        this.inset = inset;
        this.dividerSize = dividerSize;
        // A hex string goes through Color.parseColor, e.g. "#EEEEEE", which throws
        // IllegalArgumentException if it cannot parse it.
        paint.setColor(colorHex == null ? ContextCompat.getColor(context, R.color.divider) : Color.parseColor(colorHex));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The first item gets no gap, so nothing is added before the list's top or left edge.
        if (parent.getChildAdapterPosition(view) == 0) return;
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = dividerSize;
        } else {
            outRect.left = dividerSize;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Starts at the second child on screen; each line sits just above, or left of, its child,
        // e.g. a child top of 200 with size 2 fills y 198 to 200.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                int bottom = child.getTop();
                c.drawRect(parent.getPaddingLeft() + inset, bottom - dividerSize,
                        parent.getWidth() - parent.getPaddingRight() - inset, bottom, paint);
            } else {
                int right = child.getLeft();
                c.drawRect(right - dividerSize, parent.getPaddingTop() + inset, right,
                        parent.getHeight() - parent.getPaddingBottom() - inset, paint);
            }
        }
    }
}
