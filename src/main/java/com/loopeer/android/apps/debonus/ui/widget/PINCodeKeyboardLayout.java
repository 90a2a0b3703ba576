/*
 * Lays out the same twelve keys as PINCodeKeyboard in a custom ViewGroup whose key size and
 * spacing scale with its own dimensions. onMeasure sets cellSize and keySize only when the height
 * is exact, and onLayout reads them to place a centred 4-by-3 grid, placing nothing while either
 * is zero. Spacing depends on orientation, with the wider axis getting the larger gap. Clicks go
 * to a PINCodeKeyboard.KeyListener, with digit keys passed as TextViews.
 */
package com.loopeer.android.apps.debonus.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.utils.RandomUtils;

public class PINCodeKeyboardLayout extends ViewGroup {

    private PINCodeKeyboard.KeyListener listener;

    private View[] keys;
    private Integer[] digits;
    /**
     * Set in onMeasure; stays zero until a measure pass with an exact height.
     */
    private int cellSize;
    private int keySize;

    public void setOnKeyClickListener(PINCodeKeyboard.KeyListener listener) {
        this.listener = listener;
    }

    public PINCodeKeyboardLayout(Context context) {
        this(context, null);
    }

    public PINCodeKeyboardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PINCodeKeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        // Any other height mode falls through to the default onMeasure, which measures no children
        // and leaves cellSize as it was.
        if (specModeHeight == MeasureSpec.EXACTLY) {
            // The shorter side is split into 56 cells; each key spans 12 of them.
            int parentSideLength = Math.min(specSizeWidth, specSizeHeight);
            // Example: a 1080 by 1600 area has a shorter side of 1080, giving cellSize 1080 / 56 =
            // 19 and keySize 228.
            cellSize = parentSideLength / 56;
            keySize = cellSize * 12;
            // Every child, the delete key included, is forced to the same square size.
            int keySpec = MeasureSpec.makeMeasureSpec(keySize, MeasureSpec.EXACTLY);
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                child.measure(keySpec, keySpec);
            }
            setMeasuredDimension(specSizeWidth, specSizeHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void init() {
        // Ten labels: entries 0 to 8 label keys 0 to 8, and entry 9 labels key 10.
        digits = RandomUtils.pickDistinctRandoms(10);
        keys = new View[12];
        for (int i = 0; i < 12; i++) {
            keys[i] = createKey(getContext(), i);
            addView(keys[i]);
        }
        // Key 9 is a blank spacer, key 11 the delete key.
        for (int i = 0; i < keys.length; i++) {
            if (i == 9) continue;
            // Key 9 is skipped above, so it gets no listener and never reaches the TextView cast
            // in onKeyClick.
            if (i == 11) keys[i].setOnClickListener(view -> onDeleteClick(view));
            else keys[i].setOnClickListener(view -> onKeyClick(view));
        }
    }

    final void onDeleteClick(View view) {
        if (listener != null) listener.onDeleteClick();
    }

    final void onKeyClick(View view) {
        if (listener != null) listener.onKeyClick((TextView) view);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Returns before placing any child while no exact measure has set the sizes, or when the
        // shorter side is under 56 px so that cellSize rounds to 0.
        if (cellSize == 0 || keySize == 0) return;
        // Continuing the example, height 1600 is not less than width 1080, so vSep is (int)(19 *
        // 3.75) = 71 and hSep is (int)(19 * 1.3) = 24.
        int vSep = (int) (cellSize * verticalGapRatio(getWidth(), getHeight()));
        int hSep = (int) (cellSize * horizontalGapRatio(getWidth(), getHeight()));
        // Each key owns a slot of its own size plus a gap on both sides: 228 + 48 = 276 wide and
        // 228 + 142 = 370 tall in the example.
        int keyHorizontalLength = keySize + hSep * 2;
        int keyVerticalLength = keySize + vSep * 2;
        // Centres the grid: (1080 - 828) / 2 = 126 is left on each side horizontally, and (1600 -
        // 1480) / 2 = 60 vertically.
        int horizontalPadding = (getWidth() - keyHorizontalLength * 3) / 2;
        int verticalPadding = (getHeight() - keyVerticalLength * 4) / 2;
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 3; column++) {
                // Child order matches the row-major numbering from init, so key 11 lands at the
                // bottom right.
                View key = getChildAt(row * 3 + column);
                // In the example the first column starts at 126 + 24 = 150, each later column 276
                // further right, and the top row at 60 + 71 = 131.
                int left = horizontalPadding + hSep + keyHorizontalLength * column;
                int top = verticalPadding + vSep + keyVerticalLength * row;
                key.layout(left, top, left + keySize, top + keySize);
            }
        }
    }

    /**
     * Height below width gives the small 1.3 vertical factor and the large 3.75 horizontal one;
     * horizontalGapRatio below mirrors this.
     */
    private double verticalGapRatio(int width, int height) {
        return height < width ? 1.3 : 3.75;
    }

    private double horizontalGapRatio(int width, int height) {
        return height < width ? 3.75 : 1.3;
    }

    private View createKey(Context context, int index) {
        View view;
        if (index == 9) {
            view = new TextView(context);
            // Key 9 gets no background and no text, so it shows as an empty cell.
            view.setBackgroundResource(0);
        } else if (index == 11) {
            view = new FrameLayout(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            ImageView deleteIcon = new ImageView(context);
            deleteIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pin_delete));
            ((FrameLayout) view).addView(deleteIcon, params);
        } else {
            view = new TextView(context);
            view.setBackgroundResource(R.drawable.selector_pin_code_key);
            // Key 10 takes entry 9, so each of the ten labels appears once.
            String text = (index == 10) ? digits[9].toString() : digits[index].toString();
            ((TextView) view).setText(text);
            ((TextView) view).setGravity(Gravity.CENTER);
        }
        return view;
    }
}
