/*
 * Connects a GoodDetailActivity's view fields to the views inside a root view and sends clicks on
 * ten of them to onViewClicked. The constructor looks up each id, casts the view to the field's
 * type and assigns it. The clickable views are also kept in this object's own fields so their
 * listeners can be detached later. unbind reverses all this: it clears the target reference, nulls
 * every bound field and removes each listener, and a second call fails because the target is
 * already gone.
 */
package com.evvitia.shop.mvp.activity.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvitia.shop.R;
import com.evvitia.shop.view.SuperSwipeRefreshLayout;
import com.youth.banner.Banner;

/**
 * Holds the target and the clickable views between construction and unbind; each instance serves
 * one activity.
 */
public class GoodDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; null means the bindings have already
     * been released.
     */
    private GoodDetailActivity target;

    /**
     * References to the ten clickable views, kept only so unbind can remove their listeners.
     */
    private View view2131296314;
    private View view2131296527;
    private View view2131296530;
    private View view2131296534;
    private View view2131296285;
    private View view2131296622;
    private View view2131296908;
    private View view2131296483;
    private View view2131296338;
    private View view2131296334;

    /**
     * Binds against the window's decor view, so any id in the activity's content can be found.
     */
    @UiThread
    public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: if an id is absent from source or the view has another type, Utils
     * throws and binding stops.
     */
    @UiThread
    public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
        this.target = target;

        View view;
        // Views with a click handler are fetched as plain View first so the same object can get a
        // listener, then cast to the field's type.
        view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
        target.black = Utils.castView(view, R.id.black, "field 'black'", TextView.class);
        view2131296314 = view;
        // DebouncingOnClickListener drops taps that arrive before it re-enables itself on the main
        // thread, so a quick double tap reaches onViewClicked once; every wrapped listener funnels
        // into that one switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are looked up and cast in a single step and get no listener.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shopTitle'", TextView.class);
        target.shopPrice = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shopPrice'", TextView.class);
        target.shopNumber = Utils.findRequiredViewAsType(source, R.id.shop_number, "field 'shopNumber'", TextView.class);
        target.shopStock = Utils.findRequiredViewAsType(source, R.id.shop_stock, "field 'shopStock'", TextView.class);
        target.shopPageview = Utils.findRequiredViewAsType(source, R.id.shop_pageview, "field 'shopPageview'", TextView.class);
        target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shopAddress'", TextView.class);
        target.shopDetail = Utils.findRequiredViewAsType(source, R.id.shop_detail, "field 'shopDetail'", TextView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SuperSwipeRefreshLayout.class);
        target.iconMe = Utils.findRequiredViewAsType(source, R.id.icon_me, "field 'iconMe'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.line_home, "field 'lineHome' and method 'onViewClicked'");
        target.lineHome = Utils.castView(view, R.id.line_home, "field 'lineHome'", LinearLayout.class);
        view2131296527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_news, "field 'lineNews' and method 'onViewClicked'");
        target.lineNews = Utils.castView(view, R.id.line_news, "field 'lineNews'", LinearLayout.class);
        view2131296530 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iconCol = Utils.findRequiredViewAsType(source, R.id.icon_col, "field 'iconCol'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.line_shops, "field 'lineShops' and method 'onViewClicked'");
        target.lineShops = Utils.castView(view, R.id.line_shops, "field 'lineShops'", LinearLayout.class);
        view2131296534 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_car, "field 'addCar' and method 'onViewClicked'");
        target.addCar = Utils.castView(view, R.id.add_car, "field 'addCar'", TextView.class);
        view2131296285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_pay, "field 'orderPay' and method 'onViewClicked'");
        target.orderPay = Utils.castView(view, R.id.order_pay, "field 'orderPay'", TextView.class);
        view2131296622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // parentview is only looked up; it takes no clicks through this binding.
        target.parentview = Utils.findRequiredViewAsType(source, R.id.parentview, "field 'parentview'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131296908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
        target.line_head = Utils.findRequiredViewAsType(source, R.id.line_head, "field 'line_head'", LinearLayout.class);
        // The quantity overlay is itself clickable, which is how a tap on it closes the card in
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.include_add_goods, "field 'includeAddGoods' and method 'onViewClicked'");
        target.includeAddGoods = Utils.castView(view, R.id.include_add_goods, "field 'includeAddGoods'", LinearLayout.class);
        view2131296483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The confirm button is only looked up here; onViewClicked gives it a listener each time
        // the card opens.
        target.cardConfirm = Utils.findRequiredViewAsType(source, R.id.card_confirm, "field 'cardConfirm'", TextView.class);
        target.cardTitleTv = Utils.findRequiredViewAsType(source, R.id.card_title_tv, "field 'cardTitleTv'", TextView.class);
        target.cardPriceTv = Utils.findRequiredViewAsType(source, R.id.card_price_tv, "field 'cardPriceTv'", TextView.class);
        // The subtract and add buttons go through the same handler, which tells them apart by view
        // id.
        view = Utils.findRequiredView(source, R.id.card_subtract, "field 'cardSubtract' and method 'onViewClicked'");
        target.cardSubtract = Utils.castView(view, R.id.card_subtract, "field 'cardSubtract'", TextView.class);
        view2131296338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cardTotal = Utils.findRequiredViewAsType(source, R.id.card_total, "field 'cardTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.card_add, "field 'cardAdd' and method 'onViewClicked'");
        target.cardAdd = Utils.castView(view, R.id.card_add, "field 'cardAdd'", TextView.class);
        view2131296334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // imgBanner is bound here as well, and initUI later assigns it again with findViewById on
        // the same id.
        target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", Banner.class);
    }

    /**
     * Unbinding happens once: target is cleared before anything else, so a repeated call hits the
     * IllegalStateException below.
     */
    @Override
    @CallSuper
    public void unbind() {
        GoodDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled, imgBanner included.
        target.black = null;
        target.title = null;
        target.shopTitle = null;
        target.shopPrice = null;
        target.shopNumber = null;
        target.shopStock = null;
        target.shopPageview = null;
        target.shopAddress = null;
        target.shopDetail = null;
        target.swipeLayout = null;
        target.iconMe = null;
        target.lineHome = null;
        target.lineNews = null;
        target.iconCol = null;
        target.lineShops = null;
        target.addCar = null;
        target.orderPay = null;
        target.parentview = null;
        target.tvRight = null;
        target.name = null;
        target.bottomLayout = null;
        target.line_head = null;
        target.includeAddGoods = null;
        target.cardConfirm = null;
        target.cardTitleTv = null;
        target.cardPriceTv = null;
        target.cardSubtract = null;
        target.cardTotal = null;
        target.cardAdd = null;
        target.imgBanner = null;

        // Listeners are removed from the stored views before the references are dropped, so the
        // click wrappers no longer point back to the activity.
        view2131296314.setOnClickListener(null);
        view2131296314 = null;
        view2131296527.setOnClickListener(null);
        view2131296527 = null;
        view2131296530.setOnClickListener(null);
        view2131296530 = null;
        view2131296534.setOnClickListener(null);
        view2131296534 = null;
        view2131296285.setOnClickListener(null);
        view2131296285 = null;
        view2131296622.setOnClickListener(null);
        view2131296622 = null;
        view2131296908.setOnClickListener(null);
        view2131296908 = null;
        view2131296483.setOnClickListener(null);
        view2131296483 = null;
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
        view2131296334.setOnClickListener(null);
        view2131296334 = null;
    }
}
