// Stand-in for the maker's image library (com.loopeer.android.librarys.imagegroupview), which
// can't be had: the folder list of its album screen, which ActivityAlbumBinding holds and nothing
// here opens (images are picked through NavigatorImage.startPickImage).
package com.loopeer.android.librarys.imagegroupview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CustomPopupView extends FrameLayout {

    public CustomPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
