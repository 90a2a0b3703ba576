// Stand-in for the maker's image library (com.loopeer.android.librarys.imagegroupview), which
// can't be had: the image viewer that NavigatorImage opens, one page an image; a tap closes it.
package com.loopeer.android.librarys.imagegroupview;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.loopeer.android.librarys.imagegroupview.model.SquareImage;

import java.io.File;
import java.util.List;

public class ImageSwitcherActivity extends Activity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<SquareImage> images = (List<SquareImage>) getIntent().getSerializableExtra(NavigatorImage.EXTRA_IMAGES);
        final int placeholder = getIntent().getIntExtra(NavigatorImage.EXTRA_PLACEHOLDER, 0);
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SimpleDraweeView view = new SimpleDraweeView(container.getContext());
                view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                if (placeholder != 0) view.getHierarchy().setPlaceholderImage(placeholder);
                view.setImageURI(uriOf(images.get(position)));
                view.setOnClickListener(v -> finish());
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra(NavigatorImage.EXTRA_POSITION, 0));
        setContentView(pager);
    }

    private static Uri uriOf(SquareImage image) {
        if (image.localUrl != null) return Uri.fromFile(new File(image.localUrl));
        return image.url == null ? null : Uri.parse(image.url);
    }
}
