// Stand-in for Banner 1.x: a looping ViewPager of images that turns every delay time. Pages are
// last, 1..n, first, so pager position p shows image p - 1; the page listener gets pager positions.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final List<ImageView> pages = new ArrayList<>();
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private int delayTime = 2000;
    private ViewPager.OnPageChangeListener userListener;
    /**
     * The turn keeps going while the user drags, whereas Banner 1.x stops autoplay on touch down
     * and restarts it on release.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // At rest on a copy at either end: jump to the same image in the middle.
                int last = pages.size() - 1, at = pager.getCurrentItem();
                if (state == ViewPager.SCROLL_STATE_IDLE && last > 1 && (at == 0 || at == last)) {
                    pager.setCurrentItem(at == 0 ? last - 1 : 1, false);
                }
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    /**
     * Banner 1.x converts positions to 0-based image indexes before calling this listener, but
     * here the listener is added to the pager and receives the pager's own positions.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (userListener != null) pager.removeOnPageChangeListener(userListener);
        userListener = listener;
        pager.addOnPageChangeListener(listener);
    }

    /** Builds the pages from the images through the loader and starts turning them. */
    public Banner start() {
        removeCallbacks(turn);
        pages.clear();
        int n = images.size();
        for (int i = 0; i < (n > 1 ? n + 2 : n); i++) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLoader.displayImage(getContext(), images.get(n > 1 ? (i + n - 1) % n : i), view);
            pages.add(view);
        }
        // No indicator is drawn, while Banner 1.x shows a circle indicator by default.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() { return pages.size(); }

            @Override
            public boolean isViewFromObject(View view, Object object) { return view == object; }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(n > 1 ? 1 : 0, false);
        if (n > 1) postDelayed(turn, delayTime);
        return this;
    }

    /** Stops turning. */
    public void releaseBanner() {
        removeCallbacks(turn);
    }
}
