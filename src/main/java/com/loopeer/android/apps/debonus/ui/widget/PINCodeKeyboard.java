/*
 * Builds a 4-by-3 GridLayout of fixed-size keys: nine digit keys, a blank cell, a tenth digit key
 * and a delete key. The digit labels come from RandomUtils.pickDistinctRandoms once, in init, so
 * their arrangement stays fixed for the life of the view. Digit clicks reach
 * KeyListener.onKeyClick with the pressed TextView, and the caller reads the digit from its label;
 * the delete key calls onDeleteClick.
 */
package com.loopeer.android.apps.debonus.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.utils.DimenUtils;
import com.loopeer.android.apps.debonus.utils.RandomUtils;

public class PINCodeKeyboard extends GridLayout {

    private KeyListener listener;

    private View[] keys;
    /**
     * Ten labels from RandomUtils: entries 0 to 8 label keys 0 to 8, and entry 9 labels key 10.
     */
    private Integer[] digits;

    /**
     * Receives each digit press as the clicked TextView, so the digit must be read from its text.
     */
    public interface KeyListener {
        void onKeyClick(TextView textView);

        void onDeleteClick();
    }

    public void setOnKeyClickListener(KeyListener listener) {
        this.listener = listener;
    }

    public PINCodeKeyboard(Context context) {
        this(context, null);
    }

    public PINCodeKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PINCodeKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        digits = RandomUtils.pickDistinctRandoms(10);
        keys = new View[12];
        int index = 0;
        for (int row = 0; row < 4; row++) {
            Spec rowSpec = GridLayout.spec(row);
            for (int column = 0; column < 3; column++) {
                Spec columnSpec = GridLayout.spec(column);
                LayoutParams lp = new LayoutParams(rowSpec, columnSpec);
                lp.leftMargin = DimenUtils.padding23;
                lp.rightMargin = DimenUtils.padding23;
                lp.topMargin = DimenUtils.textSpacing;
                lp.bottomMargin = DimenUtils.textSpacing;
                // Keys are numbered row by row, so row 3 holds keys 9, 10 and 11 from left to
                // right.
                index = row * 3 + column;
                keys[index] = createKey(context, index);
                // Every key is a square with toolbarHeight sides, padding23 margins left and
                // right, and textSpacing margins above and below.
                lp.width = DimenUtils.toolbarHeight;
                lp.height = DimenUtils.toolbarHeight;
                addView(keys[index], lp);
            }
        }
        // Key 9 is a blank spacer, key 11 the delete key.
        for (int i = 0; i < keys.length; i++) {
            // Skipping key 9 leaves the blank cell without a listener, which also keeps it out of
            // the TextView cast in notifyKey.
            if (i == 9) continue;
            if (i == 11) keys[i].setOnClickListener(view -> onDeleteClick(view));
            else keys[i].setOnClickListener(view -> notifyKey(view));
        }
    }

    final void onDeleteClick(View view) {
        if (listener != null) listener.onDeleteClick();
    }

    void notifyKey(View view) {
        // The cast holds because createKey builds every key routed here as a TextView.
        if (listener != null) listener.onKeyClick((TextView) view);
    }

    private View createKey(Context context, int index) {
        View view;
        if (index == 9) {
            view = new TextView(context);
            // Resource 0 removes any background, so this cell shows nothing.
            view.setBackgroundResource(0);
            ((TextView) view).setText(null);
            ((TextView) view).setGravity(Gravity.CENTER);
        } else if (index == 11) {
            view = new FrameLayout(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            ImageView deleteIcon = new ImageView(context);
            deleteIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pin_delete));
            ((FrameLayout) view).addView(deleteIcon, params);
        } else {
            view = new TextView(context);
            view.setBackgroundResource(R.drawable.selector_pin_code_key);
            // Key 10, the middle of the bottom row, takes entry 9 because keys 9 and 11 carry no
            // label, so each of the ten entries is shown once.
            String text = (index == 10) ? digits[9].toString() : digits[index].toString();
            ((TextView) view).setText(text);
            ((TextView) view).setTextColor(ContextCompat.getColor(context, R.color.pin_code_number_color));
            ((TextView) view).setGravity(Gravity.CENTER);
        }
        return view;
    }
}
