/*
 * Connects the ShopsUdDeActivity layout to the activity's fields and routes clicks to its single
 * onViewClicked method. The constructor looks up each view by id under the given root, writes
 * thirteen widgets into the activity's fields and attaches a debouncing click listener to eleven
 * views. It keeps those eleven views in its own fields so unbind can detach them. unbind reverses
 * all of this and may run only once per binding.
 */
package com.evvitia.shop.mvp.activity.good;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvitia.shop.R;

public class ShopsUdDeActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, where it becomes null; that null marks the binding as already
     * cleared.
     */
    private ShopsUdDeActivity target;

    /**
     * Each view that gets a click listener is kept here so unbind can remove it. Views that are
     * only assigned to activity fields are not stored.
     */
    private View blackView;
    private View goodImgView;
    private View gooddetailImgView;
    private View alipayImgView;
    private View wechatImgView;
    private View goodBtnView;
    private View gooddetailBtnView;
    private View shopBtnView;
    private View addressTvView;
    private View alipayBtnView;
    private View wechatBtnView;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be in
     * place or the required lookups fail.
     */
    public ShopsUdDeActivity_ViewBinding(ShopsUdDeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws when an id is absent under source. The description string names the
     * field or method in that error.
     */
    public ShopsUdDeActivity_ViewBinding(final ShopsUdDeActivity target, View source) {
        this.target = target;

        View view;
        // One local view is looked up, cast into the field, given a listener and then saved.
        // castView fails if the view is not the requested class.
        view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
        target.black = Utils.castView(view, R.id.black, "field 'black'", TextView.class);
        blackView = view;
        // Every listener forwards the clicked view to onViewClicked, which switches on its id. The
        // debouncing base class collapses rapid repeated clicks into one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are found and cast in one step and are not kept by the
        // binding.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.good_img, "field 'goodImg' and method 'onViewClicked'");
        target.goodImg = Utils.castView(view, R.id.good_img, "field 'goodImg'", ImageView.class);
        goodImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.gooddetail_img, "field 'gooddetailImg' and method 'onViewClicked'");
        target.gooddetailImg = Utils.castView(view, R.id.gooddetail_img, "field 'gooddetailImg'", ImageView.class);
        gooddetailImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.numberEdit = Utils.findRequiredViewAsType(source, R.id.number_edit, "field 'numberEdit'", EditText.class);
        target.detailEdit = Utils.findRequiredViewAsType(source, R.id.detail_edit, "field 'detailEdit'", EditText.class);
        target.parentview = Utils.findRequiredViewAsType(source, R.id.parentview, "field 'parentview'", RelativeLayout.class);
        target.shopPrice = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shopPrice'", EditText.class);
        target.shop_address = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shop_address'", EditText.class);
        target.shop_title = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shop_title'", EditText.class);
        view = Utils.findRequiredView(source, R.id.alipay_img, "field 'alipayImg' and method 'onViewClicked'");
        target.alipayImg = Utils.castView(view, R.id.alipay_img, "field 'alipayImg'", ImageView.class);
        alipayImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat_img, "field 'wechatImg' and method 'onViewClicked'");
        target.wechatImg = Utils.castView(view, R.id.wechat_img, "field 'wechatImg'", ImageView.class);
        wechatImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // line_head is only assigned; it gets no listener.
        target.line_head = Utils.findRequiredViewAsType(source, R.id.line_head, "field 'line_head'", LinearLayout.class);
        // The upload, submit and address views have no activity field, so only their listener is
        // attached and the view is stored.
        view = Utils.findRequiredView(source, R.id.good_btn, "method 'onViewClicked'");
        goodBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.gooddetail_btn, "method 'onViewClicked'");
        gooddetailBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_btn, "method 'onViewClicked'");
        shopBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.address_tv, "method 'onViewClicked'");
        addressTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.alipay_btn, "method 'onViewClicked'");
        alipayBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat_btn, "method 'onViewClicked'");
        wechatBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local so the field can be nulled first. A second call then
        // finds null and throws.
        ShopsUdDeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the bound widgets.
        target.black = null;
        target.title = null;
        target.goodImg = null;
        target.gooddetailImg = null;
        target.numberEdit = null;
        target.detailEdit = null;
        target.parentview = null;
        target.shopPrice = null;
        target.shop_address = null;
        target.shop_title = null;
        target.alipayImg = null;
        target.wechatImg = null;
        target.line_head = null;

        // Each listener is removed before its view reference is dropped. This needs all eleven
        // views stored by the constructor to be non-null.
        blackView.setOnClickListener(null);
        blackView = null;
        goodImgView.setOnClickListener(null);
        goodImgView = null;
        gooddetailImgView.setOnClickListener(null);
        gooddetailImgView = null;
        alipayImgView.setOnClickListener(null);
        alipayImgView = null;
        wechatImgView.setOnClickListener(null);
        wechatImgView = null;
        goodBtnView.setOnClickListener(null);
        goodBtnView = null;
        gooddetailBtnView.setOnClickListener(null);
        gooddetailBtnView = null;
        shopBtnView.setOnClickListener(null);
        shopBtnView = null;
        addressTvView.setOnClickListener(null);
        addressTvView = null;
        alipayBtnView.setOnClickListener(null);
        alipayBtnView = null;
        wechatBtnView.setOnClickListener(null);
        wechatBtnView = null;
    }
}
