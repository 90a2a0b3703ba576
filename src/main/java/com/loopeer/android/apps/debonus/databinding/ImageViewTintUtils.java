/*
 * Applies a tint to an ImageView's image. A drawable resource ID is first resolved to a Drawable.
 * That drawable is then wrapped with the support library so the tint list and the optional mode
 * take effect on all API levels. When there is no drawable, the tint goes onto the view itself,
 * but only on Lollipop and later.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.ImageView;

public class ImageViewTintUtils {

    public static void setTintResource(ImageView imageView, @DrawableRes int imageResId,
            ColorStateList tint, PorterDuff.Mode mode) {
        // A resId of 0 resolves to null, which sends the call into the no-drawable branch.
        setTintDrawable(imageView, resolveDrawable(imageView, imageResId), tint, mode);
    }

    public static void setTintDrawable(ImageView imageView,
            Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
        if (drawable != null) {
            if (tint != null) {
                // wrap returns a tintable drawable, and that wrapped instance is the one placed on
                // the view.
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTintList(drawable, tint);
                // A null mode leaves the drawable's default tint mode in place.
                if (tintMode != null) {
                    DrawableCompat.setTintMode(drawable, tintMode);
                }
            }
            // This runs even when tint is null, so the untinted drawable still replaces the
            // current image.
            imageView.setImageDrawable(drawable);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // without a drawable, tint the view itself
            if (tint != null) {
                // Reached only when there is no drawable on API 21 or later. Below that level, a
                // null drawable leaves the view unchanged.
                imageView.setImageTintList(tint);
            }
            if (tintMode != null) {
                imageView.setImageTintMode(tintMode);
            }
        }
    }

    private static Drawable resolveDrawable(View view, int resId) {
        // 0 is treated as "no resource" and yields null without a lookup.
        return resId != 0 ? ContextCompat.getDrawable(view.getContext(), resId) : null;
    }
}
