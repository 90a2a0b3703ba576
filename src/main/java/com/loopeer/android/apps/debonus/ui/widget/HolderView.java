/*
 * Provides a spacer that takes the full width its parent offers, with a height equal to the status
 * bar on API 19 and above and zero below, and fills itself with one color. The color comes from
 * the InsetHolderView styleable, with a default style and a transparent fallback. When attached,
 * the view asks InsetHelper to apply window insets. Its height comes from reading the platform's
 * internal status bar dimen by reflection.
 */
package com.loopeer.android.apps.debonus.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.loopeer.compatinset.InsetHelper;
import com.loopeer.compatinset.R;

import java.lang.reflect.Field;

public class HolderView extends View {

    static boolean insetSupported;
    private int backgroundColor;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            insetSupported = true;
        } else {
            insetSupported = false;
        }
    }

    public HolderView(Context context) {
        this(context, null);
    }

    public HolderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(
                attrs,
                R.styleable.InsetHolderView,
                defStyleAttr,
                com.loopeer.android.apps.debonus.R.style.Widget_CompatInset_InsetHolderView);
        // Index 0 is the first attribute of the InsetHolderView styleable. When it is unset,
        // transparent is used and the view draws nothing visible.
        backgroundColor = array.getColor(
                0,
                ContextCompat.getColor(context, android.R.color.transparent));
        array.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        InsetHelper.requestApplyInsets(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overrides the result from super: the width is the spec size whatever its mode, and the
        // height ignores heightMeasureSpec entirely.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getInsetHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawColor covers the whole clip, so the color fills the view regardless of padding.
        canvas.drawColor(backgroundColor);
    }

    private int getInsetHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getStatusBarHeight(getContext());
        } else {
            return 0;
        }
    }


    // Reads the status bar height through the platform's internal dimen resource.
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            // The class is loaded by name, so the lookup needs the platform to expose this
            // internal class with a public field of that name. Any failure along the way is caught
            // below.
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object dimen = dimenClass.newInstance();
            Field field = dimenClass.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(dimen).toString());
            // Converts the dimen to whole pixels for the current density. On any exception, result
            // stays 0 and the holder measures to zero height.
            result = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
