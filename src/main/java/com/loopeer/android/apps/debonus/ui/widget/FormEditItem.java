/*
 * Provides a form row with a label and an editable field, inflated from a layout into this view.
 * Construction reads the FormEditItem styled attributes and pushes each value through the same
 * public setters that callers use later, so XML and code share one path. The theme's
 * formEditItemStyle serves as the default style. A click anywhere on the row moves focus to the
 * field and opens the keyboard, and callers read the typed value back as a String.
 */
package com.loopeer.android.apps.debonus.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralmebex.utilities.KeyboardUtils;
import com.ralmebex.widget.ForegroundLinearLayout;
import com.loopeer.android.apps.debonus.R;

public class FormEditItem extends ForegroundLinearLayout {

    private TextView descView;
    private EditText contentView;

    public FormEditItem(Context context) {
        this(context, null);
    }

    public FormEditItem(Context context, AttributeSet attrs) {
        // Falls back to the theme attribute formEditItemStyle, so an app theme can style every row
        // without attributes on each view.
        this(context, attrs, R.attr.formEditItemStyle);
    }

    public FormEditItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // this row's inflated children. init must run before any setter, since every setter
        // dereferences descView or contentView.
        View root = LayoutInflater.from(context).inflate(R.layout.form_edit_item, this, true);
        descView = root.findViewById(R.id.txtDesc);
        contentView = root.findViewById(R.id.txtContent);

        // Each read below supplies its own fallback. An attribute absent from both the XML and the
        // default style still yields defined colors, 4 minimum ems, a 10 character limit and an
        // enabled field.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FormEditItem, defStyleAttr, 0);
        {
            final CharSequence descText = array.getString(R.styleable.FormEditItem_descText);
            setDescText(descText);

            final int descTextColor = array.getColor(R.styleable.FormEditItem_descTextColor,
                    ContextCompat.getColor(context, R.color.text_color_secondary));
            setDescTextColor(descTextColor);

            final CharSequence contentText = array.getString(R.styleable.FormEditItem_contentText);
            setContentText(contentText);

            final int contentTextColor = array.getColor(R.styleable.FormEditItem_contentTextColor,
                    ContextCompat.getColor(context, R.color.text_color_primary));
            setContentTextColor(contentTextColor);
            final CharSequence contentHint = array.getString(R.styleable.FormEditItem_contentHint);
            setContentHint(contentHint);

            final int contentHintColor = array.getColor(R.styleable.FormEditItem_contentHintColor,
                    ContextCompat.getColor(context, R.color.text_color_hint));
            setContentHintTextColor(contentHintColor);

            Drawable contentRight = array.getDrawable(R.styleable.FormEditItem_contentDrawableRight);
            setContentTextDrawableRight(contentRight);

            int descTextMinEms = array.getInt(R.styleable.FormEditItem_descTextMinEms, 4);
            setDescTextMinEms(descTextMinEms);

            // The limit becomes the field's only InputFilter, so with the default of 10, input
            // beyond ten characters is truncated.
            int maxTextLength = array.getInt(R.styleable.FormEditItem_maxTextLength, 10);
            setMaxLength(maxTextLength);

            boolean enable = array.getBoolean(R.styleable.FormEditItem_enable, true);
            setFormEnable(enable);

            // Zero means the attribute is not set, which leaves whatever input type the inflated
            // layout gives the field.
            int inputType = array.getInt(R.styleable.FormEditItem_contentInputType, 0);
            if (inputType != 0) {
                setInputType(inputType);
            }

            // Recycling must follow the last read, because the TypedArray cannot be used
            // afterwards.
            array.recycle();
        }

        // Setting the listener also makes the row clickable. The handler runs whatever
        // setFormEnable has done, since that method only changes the inner field.
        setOnClickListener(view -> focusContentEdit(context, view));
    }

    /**
     * Moves focus to the field first, then hands the field to KeyboardUtils to open the keyboard
     * for it.
     */
    final void focusContentEdit(Context context, View view) {
        contentView.requestFocus();
        KeyboardUtils.openKeyBoard(context, contentView);
    }

    /**
     * Affects only the inner field. With false it can no longer take focus or clicks, so it cannot
     * be edited directly, while its text can still be read and set in code.
     */
    public void setFormEnable(boolean enable) {
        contentView.setFocusable(enable);
        contentView.setClickable(enable);
    }

    public void setImeOptions(int imeOptions) {
        contentView.setImeOptions(imeOptions);
    }

    private void setMaxLines(int maxLines) {
        contentView.setMaxLines(maxLines);
    }

    /**
     * Replaces every filter already on the field, so it drops any InputFilters added earlier
     * through getEditView.
     */
    private void setMaxLength(int maxTextLength) {
        contentView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxTextLength)});
    }

    private void setInputType(int inputType) {
        contentView.setInputType(inputType);
    }

    public void setDescText(CharSequence descText) {
        descView.setText(descText);
    }

    /**
     * Resolves the string resource with getText, which keeps any styled spans in it.
     */
    public void setDescText(@StringRes int descText) {
        descView.setText(getContext().getText(descText));
    }

    public void setDescTextColor(@ColorInt int descTextColor) {
        descView.setTextColor(descTextColor);
    }

    public void setContentText(CharSequence contentText) {
        contentView.setText(contentText);
    }

    /**
     * Places the cursor at start in the field. start must lie within the current text length, so
     * call this after setContentText.
     */
    public void setSelection(int start) {
        contentView.setSelection(start);
    }

    public void setContentText(@StringRes int contentText) {
        contentView.setText(getContext().getText(contentText));
    }

    /**
     * Copies the Editable into a plain String, so later edits do not change the returned value.
     */
    public String getContentText() {
        return contentView.getText().toString();
    }

    public void setContentHint(CharSequence contentHint) {
        contentView.setHint(contentHint);
    }

    public void setContentHint(@StringRes int contentHint) {
        // Unlike the other resource overloads, this one uses getString, so any styling in the
        // resource is dropped.
        this.contentView.setHint(getResources().getString(contentHint));

    }

    public void setContentHintTextColor(@ColorInt int contentHintColor) {
        this.contentView.setHintTextColor(contentHintColor);
    }

    public void setContentTextColor(@ColorInt int contentTextColor) {
        contentView.setTextColor(contentTextColor);
    }

    public void setDescTextMinEms(int descTextMinEms) {
        descView.setMinEms(descTextMinEms);
    }

    public void setContentTextDrawableRight(Drawable contentRight) {
        // Sets only the right drawable and clears the left, top and bottom ones. Intrinsic bounds
        // keep the drawable at its own size, and null removes it.
        contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, contentRight, null);
    }

    public void setContentTextDrawableRight(@DrawableRes int contentRightResId) {
        // In this platform call, resource id 0 means no drawable, so the other three sides are
        // cleared.
        this.contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, contentRightResId, 0);
    }

    /**
     * Exposes the inner EditText directly. Changes made through it bypass the setters above.
     */
    public EditText getEditView() {
        return this.contentView;
    }
}
