// Stand-in for RollPagerView: a ViewPager that rolls on to the next page every few seconds while
// it is on screen.
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * No page dots are drawn in this stub, unlike RollPagerView, which by default shows a row of
 * points marking the current page.
 */
public class RollPagerView extends FrameLayout {
    private static final long ROLL_DELAY = 3000;
    private final ViewPager pager;
    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter a = pager.getAdapter();
            if (a != null && a.getCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % a.getCount());
            }
            postDelayed(this, ROLL_DELAY);
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public ViewPager getViewPager() {
        return pager;
    }

    public void setAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(roll);
        postDelayed(roll, ROLL_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(roll);
        super.onDetachedFromWindow();
    }
}
