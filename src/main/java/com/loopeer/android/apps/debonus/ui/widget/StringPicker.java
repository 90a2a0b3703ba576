/*
 * A NumberPicker that sets its input field's text size to 14 and recolours the selection divider
 * with the divider colour resource. Every constructor calls setDividerColor once the superclass is
 * built. The addView overrides catch the input EditText as NumberPicker attaches it, including
 * while the superclass constructor is still running.
 */
package com.loopeer.android.apps.debonus.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.loopeer.android.apps.debonus.R;

public class StringPicker extends NumberPicker {

    public StringPicker(Context context) {
        super(context);
        setDividerColor(R.color.divider);
    }

    public StringPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDividerColor(R.color.divider);
    }

    public StringPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDividerColor(R.color.divider);
    }

    @Override
    public void addView(View child) {
        // All three addView forms are overridden, so the text size applies whichever one
        // NumberPicker uses to attach its children.
        super.addView(child);
        applyTextSize(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        applyTextSize(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        applyTextSize(child);
    }

    public void applyTextSize(View child) {
        // Only the EditText child is resized. setTextSize(float) takes scaled pixels, so 14
        // follows the user's font scale.
        if (child instanceof EditText) {
            ((EditText) child).setTextSize(14f);
        }
    }

    // Replaces NumberPicker's private selection divider drawable via reflection.
    private void setDividerColor(@ColorRes int color) {
        // Scans only the fields NumberPicker itself declares; if none has that name, the loop ends
        // and the default divider stays.
        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                // The field is private, so access must be opened before it can be written.
                pf.setAccessible(true);
                try {
                    pf.set(StringPicker.this, new ColorDrawable(getResources().getColor(color)));
                } catch (IllegalArgumentException e) {
                    // Failures are only printed, leaving the picker usable with its default
                    // divider.
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Stops after the first match, since field names within one class are unique.
                break;
            }
        }
    }
}
