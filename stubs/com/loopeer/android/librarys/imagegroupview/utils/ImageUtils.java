// Stand-in for the maker's image library (com.loopeer.android.librarys.imagegroupview), which
// can't be had: loads and shrinks an image before upload, written from its caller
// (utils/ImageUploader).
package com.loopeer.android.librarys.imagegroupview.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils {
    private static final int MAX_SIDE = 1024;

    private ImageUtils() {
    }

    /**
     * The image at a file path, or at a content or file URI (as a picker returns); null when it
     * can't be read.
     */
    public static Bitmap getBitmap(Context context, String path) {
        if (path == null) return null;
        if (!path.startsWith("content:") && !path.startsWith("file:")) return BitmapFactory.decodeFile(path);
        if (context == null) return null;
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** Shrinks the bitmap so that its longer side is at most 1024 px; a smaller one is returned as is. */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= MAX_SIDE) return bitmap;
        float scale = (float) MAX_SIDE / side;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
        bitmap.recycle();
        return scaled;
    }
}
