/*
 * Shows six boxes that fill with asterisks as PIN digits are entered and empty as they are
 * deleted, and calls a listener when the sixth box is filled. It stores no digits, only how many
 * are shown, so callers keep the PIN themselves. index, canEnter and canDelete together keep
 * addDigit and deleteDigit within the six boxes, and reset returns all three to the empty state.
 */
package com.loopeer.android.apps.debonus.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.utils.DimenUtils;
import com.loopeer.android.apps.debonus.utils.ScreenUtils;

public class PINCodeIndicator extends LinearLayout {

    public interface PINEnterListener {
        void onPinEntered();
    }

    private TextView[] dots;
    private PINEnterListener listener;
    /**
     * Position of the last filled box: -1 when all are empty, 5 when all six are filled.
     */
    private int index = -1;
    private boolean canEnter, canDelete;

    public void setCanEnter(boolean canEnter) {
        this.canEnter = canEnter;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setOnPINEnterFinishListener(PINEnterListener listener) {
        this.listener = listener;
    }

    public PINCodeIndicator(Context context) {
        this(context, null);
    }

    public PINCodeIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PINCodeIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setCanEnter(true);
        setCanDelete(false);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
        dots = new TextView[6];
        // Worked example: on a 1080 px screen with padding12 of 30, width is (1080 - 60) / 6 = 170
        // and margin is 22. The box then shrinks to 99, so each box plus its margins takes 143 px.
        int width = (ScreenUtils.getScreenWidth(context) - DimenUtils.padding12 * 2) / 6;
        int margin = (int) (0.13 * width);
        width = (int) (width - 3.2 * margin);
        LayoutParams params = new LayoutParams(width, width);
        params.rightMargin = params.leftMargin = margin;
        // This local index shadows the field and advances in step with i, so dots[k] is the k-th
        // child added.
        int index = 0;
        for (int i = 0; i < dots.length; i++) {
            dots[index] = new TextView(context);
            dots[index].setBackgroundResource(R.drawable.shape_pin_code_indicator);
            dots[index].setGravity(Gravity.CENTER);
            dots[index].setTextSize(24);
            dots[index].setPadding(0, DimenUtils.dp(3.0F), 0, 0);
            addView(dots[index++], params);
        }
    }

    public void addDigit() {
        if (!canEnter) return;
        // Pre-increment moves index onto the next empty box. Because canEnter is false at index 5,
        // this never reaches a seventh box.
        dots[++index].setText("*");
        // The listener fires before updateState, with all six boxes filled.
        if (index == 5 && listener != null) {
            listener.onPinEntered();
        }
        setCanDelete(true);
        updateState();
    }

    public void deleteDigit() {
        if (!canDelete) return;
        // Clears the box at index, then steps back. Because canDelete is false at index -1, this
        // never reads below the first box.
        dots[index--].setText(null);
        setCanEnter(true);
        updateState();
    }

    private void updateState() {
        if (index < 0) {
            setCanDelete(false);
            setCanEnter(true);
        }
        if (index == 5) {
            setCanEnter(false);
            setCanDelete(true);
        }
    }

    public void reset() {
        index = -1;
        setCanEnter(true);
        setCanDelete(false);
        for (TextView textView : dots) {
            textView.setText("");
        }
    }

}
