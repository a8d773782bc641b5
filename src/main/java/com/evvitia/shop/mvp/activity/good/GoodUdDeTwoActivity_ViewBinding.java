/*
 * Wires the views of GoodUdDeTwoActivity's layout to the activity's fields and sends clicks on
 * seven views to its single onViewClicked(View), which tells them apart by view id. The
 * two-argument constructor does every lookup against a root view. The one-argument form uses the
 * activity window's decor view, so the layout must already be set when it runs. The click views
 * are also kept here so that unbind() can detach their listeners, and unbind() may run only once
 * per binding.
 */
package com.evvitia.shop.mvp.activity.good;

import android.support.v7.widget.RecyclerView;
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

public class GoodUdDeTwoActivity_ViewBinding implements Unbinder{
  /**
   * Bound activity; unbind() sets it to null, which is how a second unbind() is detected.
   */
  private GoodUdDeTwoActivity target;

  public GoodUdDeTwoActivity_ViewBinding(GoodUdDeTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception whose message includes the quoted description if the id is
   * missing from source. The castView and AsType forms also throw if the view has another class,
   * so every id below must exist in the layout with the listed type.
   */
  public GoodUdDeTwoActivity_ViewBinding(final GoodUdDeTwoActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast into the activity field,
    // remembered in a ...Clickable field and only then given its listener.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", TextView.class);
    blackClickable = view;
    // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.title_edit, "field 'titleEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.good_img, "field 'goodImg' and method 'onViewClicked'");
    target.goodImg = Utils.castView(view, R.id.good_img, "field 'goodImg'", ImageView.class);
    goodImgClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numberEdit = Utils.findRequiredViewAsType(source, R.id.number_edit, "field 'numberEdit'", EditText.class);
    target.feeEdit = Utils.findRequiredViewAsType(source, R.id.fee_edit, "field 'feeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_check, "field 'rbCheck' and method 'onViewClicked'");
    target.rbCheck = Utils.castView(view, R.id.rb_check, "field 'rbCheck'", ImageView.class);
    rbCheckClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailEdit = Utils.findRequiredViewAsType(source, R.id.detail_edit, "field 'detailEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shop_btn, "field 'shopBtn' and method 'onViewClicked'");
    target.shopBtn = Utils.castView(view, R.id.shop_btn, "field 'shopBtn'", TextView.class);
    shopBtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parentview = Utils.findRequiredViewAsType(source, R.id.parentview, "field 'parentview'", RelativeLayout.class);
    target.shopPrice = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shopPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.class_text, "field 'class_text' and method 'onViewClicked'");
    target.class_text = Utils.castView(view, R.id.class_text, "field 'class_text'", TextView.class);
    classTextClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three RecyclerView fields are only looked up and cast here; their layout managers and
    // adapters are left to the activity.
    target.line_head = Utils.findRequiredViewAsType(source, R.id.line_head, "field 'line_head'", LinearLayout.class);
    target.recycler_goods_detail = Utils.findRequiredViewAsType(source, R.id.recycler_goods_detail, "field 'recycler_goods_detail'", RecyclerView.class);
    target.rv_detail_img = Utils.findRequiredViewAsType(source, R.id.rv_detail_img, "field 'rv_detail_img'", RecyclerView.class);
    target.recyclerScale = Utils.findRequiredViewAsType(source, R.id.recycler_scale, "field 'recyclerScale'", RecyclerView.class);
    target.edit_range = Utils.findRequiredViewAsType(source, R.id.edit_range, "field 'edit_range'", EditText.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", EditText.class);
    target.etGoodsDetail = Utils.findRequiredViewAsType(source, R.id.et_goods_detail, "field 'etGoodsDetail'", EditText.class);
    // good_btn and ll_add_scale are click targets only and no activity field receives them, so the
    // ...Clickable fields are the only references unbind() has to them.
    view = Utils.findRequiredView(source, R.id.good_btn, "method 'onViewClicked'");
    goodBtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_scale, "method 'onViewClicked'");
    llAddScaleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodUdDeTwoActivity target = this.target;
    // Clearing this.target before the work below makes any second call throw instead of acting on
    // an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy, so activity code
    // that runs after unbind() sees null in all of them.
    target.black = null;
    target.title = null;
    target.titleEdit = null;
    target.goodImg = null;
    target.numberEdit = null;
    target.feeEdit = null;
    target.rbCheck = null;
    target.detailEdit = null;
    target.shopBtn = null;
    target.parentview = null;
    target.shopPrice = null;
    target.class_text = null;
    target.line_head = null;
    target.recycler_goods_detail = null;
    target.rv_detail_img = null;
    target.recyclerScale = null;
    target.edit_range = null;
    target.tvBrand = null;
    target.etGoodsDetail = null;

    // Each listener captures the activity through target, so removing it stops a view that
    // outlives the binding from keeping the activity reachable.
    this.blackClickable.setOnClickListener(null);
    this.blackClickable = null;
    this.goodImgClickable.setOnClickListener(null);
    this.goodImgClickable = null;
    this.rbCheckClickable.setOnClickListener(null);
    this.rbCheckClickable = null;
    this.shopBtnClickable.setOnClickListener(null);
    this.shopBtnClickable = null;
    this.classTextClickable.setOnClickListener(null);
    this.classTextClickable = null;
    this.goodBtnClickable.setOnClickListener(null);
    this.goodBtnClickable = null;
    this.llAddScaleClickable.setOnClickListener(null);
    this.llAddScaleClickable = null;
  }

  /**
   * Used only by unbind(): the constructor sets these and unbind() nulls them.
   */
  private View blackClickable;
  private View goodImgClickable;
  private View rbCheckClickable;
  private View shopBtnClickable;
  private View classTextClickable;
  private View goodBtnClickable;
  private View llAddScaleClickable;
}
