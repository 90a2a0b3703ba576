// Stand-in for the maker's image library (com.loopeer.android.librarys.imagegroupview), which
// can't be had: the profile's avatar view (ActivityProfileBinding). Fresco loads what
// setImageURI is given, a network address or a picked image's content URI.
package com.loopeer.android.librarys.imagegroupview.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class SingleImageView extends SimpleDraweeView {

    public SingleImageView(Context context) {
        super(context);
    }

    public SingleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
