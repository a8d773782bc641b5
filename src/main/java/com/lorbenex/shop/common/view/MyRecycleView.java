/*
 * A RecyclerView that measures to its full content height and leaves scrolling to an outer scroll
 * container.
 */
package com.lorbenex.shop.common.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 放在 ScrollView 中的 RecyclerView: 高度随内容全部展开, 自身不滚动
 */
public class MyRecycleView extends RecyclerView {

    public MyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turning nested scrolling off lets the outer scroll view take over the gestures.
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // An AT_MOST spec with a huge size lets it grow to fit every item. The shift by 2 keeps
        // the size clear of MeasureSpec's two mode bits.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
