/*
 * Provides a read-only form row: a label with an optional left icon, a content text, and an arrow
 * image on the right, all inflated from a layout into this view. Construction reads the
 * FormTextItem styled attributes through the public setters, then applies the arrow's drawable and
 * visibility. The arrow state lives in arrowDrawable and arrowVisibility, which setEnabled and
 * updateArrow share: disabling hides the arrow, and enabling restores the stored drawable and
 * visibility. setFormEnable toggles enabled and clickable on the row together.
 */
package com.loopeer.android.apps.debonus.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.design.internal.ForegroundLinearLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopeer.android.apps.debonus.R;

public class FormTextItem extends ForegroundLinearLayout {

    private Drawable contentDrawableRight;
    /**
     * Arrow image taken from the attributes. When it is null, updateArrow falls back to
     * ic_arrow_right.
     */
    private Drawable arrowDrawable;
    private TextView contentView;
    private TextView descView;
    private ImageView arrowView;
    /**
     * Visibility from the arrowVisibility attribute, VISIBLE by default. updateArrow reapplies it
     * each time the row is enabled, so a GONE value set here survives enable and disable cycles.
     */
    private int arrowVisibility;

    public FormTextItem(Context context) {
        this(context, null);
    }

    public FormTextItem(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.formTextItemStyle);
    }

    public FormTextItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // With attachToRoot true, inflate returns this view, so the three lookups search this
        // row's children. They must come before any setter, since every setter dereferences them.
        View root = LayoutInflater.from(context).inflate(R.layout.form_text_item, this, true);
        descView = root.findViewById(R.id.txtDesc);
        contentView = root.findViewById(R.id.txtContent);
        arrowView = root.findViewById(R.id.imgArrow);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FormTextItem, defStyleAttr, 0);
        {
            //区域描述
            final CharSequence descText = array.getString(R.styleable.FormTextItem_descText);
            setDescText(descText);
            final int descTextColor = array.getColor(R.styleable.FormTextItem_descTextColor,
                    ContextCompat.getColor(context, R.color.text_color_secondary));
            setDescTextColor(descTextColor);
            final Drawable descTextDrawableLeft = array.getDrawable(R.styleable.FormTextItem_descTextDrawableLeft);
            setDescTextDrawableLeft(descTextDrawableLeft);
            //区域内容
            final CharSequence contentText = array.getString(R.styleable.FormTextItem_contentText);
            setContentText(contentText);
            final int contentTextColor = array.getColor(R.styleable.FormTextItem_contentTextColor,
                    ContextCompat.getColor(context, R.color.text_color_primary));
            setContentTextColor(contentTextColor);
            // getDimensionPixelSize already converts to whole pixels, which is why
            // setContentTextSize applies the size in pixel units rather than sp.
            final int contentTextSize = array.getDimensionPixelSize(R.styleable.FormTextItem_contentTextSize,
                    context.getResources().getDimensionPixelSize(R.dimen.text_size_large));
            setContentTextSize(contentTextSize);
            final CharSequence contentHint = array.getString(R.styleable.FormTextItem_contentHint);
            setContentHint(contentHint);
            contentDrawableRight = array.getDrawable(R.styleable.FormTextItem_contentDrawableRight);
            setContentTextDrawableRight(contentDrawableRight);
            arrowDrawable = array.getDrawable(R.styleable.FormTextItem_arrowDrawable);
            setDrawableRight(arrowDrawable);
            // Must be read before setFormEnable below, because setEnabled(true) runs updateArrow,
            // which applies this value and arrowDrawable.
            arrowVisibility = array.getInt(R.styleable.FormTextItem_arrowVisibility, VISIBLE);
            boolean enable = array.getBoolean(R.styleable.FormTextItem_enable, true);
            //设置点击事件有效性
            setFormEnable(enable);
            // The default combines CENTER_VERTICAL and RIGHT, so the content sits at the row's
            // right edge unless the attribute overrides it.
            final int contentGravity = array.getInt(R.styleable.FormTextItem_contentGravity, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            // Only a negative value skips the call and keeps the layout's own gravity.
            if (contentGravity >= 0) {
                contentView.setGravity(contentGravity);
            }
            array.recycle();
        }
        // Applies the arrow drawable and the stored visibility once every attribute is in place.
        updateArrow();
    }

    /**
     * Disabling also makes the row unclickable, so a click listener set on it does not fire.
     */
    public void setFormEnable(boolean enable) {
        setEnabled(enable);
        setClickable(enable);
    }

    /**
     * Passes the state on to the content text, whose colors follow it when they are state lists.
     * The arrow is hidden while the row is disabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.contentView.setEnabled(enabled);
        if (!enabled) {
            arrowView.setVisibility(GONE);
        } else {
            updateArrow();
        }
    }

    private void updateArrow() {
        // A null arrowDrawable selects the built-in right arrow, so this method never leaves the
        // arrow image empty.
        if (arrowDrawable == null) {
            setDrawableRight(R.drawable.ic_arrow_right);
        } else {
            setDrawableRight(arrowDrawable);
        }
        arrowView.setVisibility(arrowVisibility);
    }

    public void setDescText(CharSequence descText) {
        descView.setText(descText);
    }

    public void setDescText(@StringRes int descText) {
        descView.setText(getContext().getText(descText));
    }

    public String getDescText() {
        // TextView turns null text into an empty string, so an unset label returns "" rather than
        // null.
        return descView.getText().toString();
    }

    public void setDescTextColor(@ColorInt int descTextColor) {
        descView.setTextColor(descTextColor);
    }

    public void setContentText(CharSequence contentText) {
        contentView.setText(contentText);
    }

    public void setContentText(@StringRes int contentText) {
        contentView.setText(getContext().getText(contentText));
    }

    public void setContentHint(CharSequence contentHint) {
        contentView.setHint(contentHint);
    }


    public void setContentTextColor(@ColorInt int contentTextColor) {
        contentView.setTextColor(contentTextColor);
    }

    public void setContentTextSize(int contentTextSize) {
        // The size is taken as raw pixels, so pass values from getDimensionPixelSize, not sp or dp
        // numbers.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
    }

    public String getContentText() {
        return contentView.getText().toString();
    }

    public void setContentTextDrawableRight(Drawable contentRight) {
        // Only the right side of the content text gets a drawable; the left, top and bottom ones
        // are cleared.
        contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, contentRight, null);
    }

    public void setContentTextDrawableRight(@DrawableRes int contentRightResId) {
        this.contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, contentRightResId, 0);
    }

    public void setDescTextDrawableLeft(Drawable drawableLeft) {
        // Draws the icon before the label text and clears the label's other compound drawables.
        descView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
    }

    public void setDrawableRight(Drawable drawableRight) {
        // Replaces the arrow image directly without updating arrowDrawable, so the next enable
        // through updateArrow puts the stored drawable back.
        arrowView.setImageDrawable(drawableRight);
    }

    /**
     * Sets the image of the arrow view on the right.
     */
    public void setDrawableRight(@DrawableRes int drawableRightResId) {
        arrowView.setImageResource(drawableRightResId);
    }
}
