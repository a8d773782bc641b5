/*
 * Wires GoodListActivity's views. Each required view is found by id under the source view and
 * stored in the matching activity field. The five clickable views (black, zh, xl, jg, tv_right)
 * get a debouncing listener that forwards to onViewClicked. Their view references are kept so
 * unbind can detach those listeners and null every field again, and unbind may run only once.
 */
package com.evvitia.shop.mvp.activity.good;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.evvitia.shop.R;

public class GoodListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private GoodListActivity target;

    /**
     * These five references are kept only so unbind can remove their click listeners.
     */
    private View blackView;
    private View zhView;
    private View xlView;
    private View jgView;
    private View tvRightView;

    @UiThread
    public GoodListActivity_ViewBinding(GoodListActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodListActivity_ViewBinding(final GoodListActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method for the error raised when the view
        // is absent.
        view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
        target.black = Utils.castView(view, R.id.black, "field 'black'", TextView.class);
        blackView = view;
        // DebouncingOnClickListener ignores further clicks arriving in quick succession, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // title, goods_rv, tabLayout and line_head take no clicks, so they are only looked up and
        // type-checked.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.zh, "field 'zh' and method 'onViewClicked'");
        target.zh = Utils.castView(view, R.id.zh, "field 'zh'", TextView.class);
        zhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xl, "field 'xl' and method 'onViewClicked'");
        target.xl = Utils.castView(view, R.id.xl, "field 'xl'", TextView.class);
        xlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jg, "field 'jg' and method 'onViewClicked'");
        target.jg = Utils.castView(view, R.id.jg, "field 'jg'", TextView.class);
        jgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.goodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'goodsRv'", EasyRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", LinearLayout.class);
        target.line_head = Utils.findRequiredViewAsType(source, R.id.line_head, "field 'line_head'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GoodListActivity target = this.target;
        // Calling unbind a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.black = null;
        target.title = null;
        target.zh = null;
        target.xl = null;
        target.jg = null;
        target.goodsRv = null;
        target.tvRight = null;
        target.tabLayout = null;
        target.line_head = null;

        // Removing the listeners stops these views from calling into the activity after the fields
        // are cleared.
        blackView.setOnClickListener(null);
        blackView = null;
        zhView.setOnClickListener(null);
        zhView = null;
        xlView.setOnClickListener(null);
        xlView = null;
        jgView.setOnClickListener(null);
        jgView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
