/*
 * Adds nothing to MyRecycleView but a constructor for inflation from layout XML, passing context
 * and attributes straight to the parent.
 */
package com.evvitia.shop.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorbenex.shop.common.view.MyRecycleView;

/**
 * 确认订单页的商铺列表, 在 ScrollView 中全部展开
 */
public class MyEasyRecyclerView extends MyRecycleView {

    public MyEasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
