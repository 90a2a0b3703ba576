// Stand-in for the maker's image library (com.loopeer.android.librarys.imagegroupview), which
// can't be had: opens its screens, written from its callers (StoreDetailActivity, the profile).
package com.loopeer.android.librarys.imagegroupview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.loopeer.android.librarys.imagegroupview.model.SquareImage;

import java.util.ArrayList;
import java.util.List;

public final class NavigatorImage {
    public static final int REQUEST_IMAGE_SWITCHER = 0x1e01;
    /** The picked image comes back to onActivityResult under this code, its content URI in getData(). */
    public static final int REQUEST_PICK_IMAGE = 0x1e02;

    static final String EXTRA_IMAGES = "extra_images";
    static final String EXTRA_POSITION = "extra_position";
    static final String EXTRA_PLACEHOLDER = "extra_placeholder";

    private NavigatorImage() {
    }

    /**
     * Shows the images from the given position, each with the placeholder until it loads (or for
     * good when it has no address). This stand-in offers no add button and closes on a tap, so
     * showAddButton, groupId and dragDismiss change nothing.
     */
    public static void startImageSwitcherActivity(Context context, List<SquareImage> images, int position,
                                                  boolean showAddButton, int placeholderDrawable, int groupId,
                                                  boolean dragDismiss) {
        Intent intent = new Intent(context, ImageSwitcherActivity.class);
        intent.putExtra(EXTRA_IMAGES, new ArrayList<>(images));
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_PLACEHOLDER, placeholderDrawable);
        ((Activity) context).startActivityForResult(intent, REQUEST_IMAGE_SWITCHER);
    }

    /** Lets the user choose an image file on the device. */
    public static void startPickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }
}
