/*
 * A ViewPager whose swipe paging can be switched off at runtime.
 */
package com.lorbenex.shop.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止左右滑动的 ViewPager
 */
public class SlidingViewPager extends ViewPager {
    /**
     * Paging by swipe is on until setNoScroll(true) is called.
     */
    private boolean noScroll = false;

    public SlidingViewPager(Context context) {
        super(context);
    }

    public SlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While noScroll is set, touches are not consumed, so a drag cannot turn the page.
        // Changing the page in code still works.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Refusing to intercept as well keeps the pager from taking drags away from its child
        // views.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
