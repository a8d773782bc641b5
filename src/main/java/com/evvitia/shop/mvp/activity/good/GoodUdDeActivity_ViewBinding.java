/*
 * Connects GoodUdDeActivity's layout views to its fields and routes clicks from eight views to its
 * one onViewClicked method, then undoes that in unbind. The constructor finds each view by id
 * under the given root and keeps every clickable view so its listener can be removed later. unbind
 * works once: it clears the target reference, nulls the activity's fourteen view fields and drops
 * every listener.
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

public class GoodUdDeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already gone.
   */
  private GoodUdDeActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View blackView;
  private View goodImgView;
  private View gooddetailImgView;
  private View rbCheckView;
  private View gooddetailBtnView;
  private View shopBtnView;
  private View classTextView;
  private View goodBtnView;

  public GoodUdDeActivity_ViewBinding(GoodUdDeActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public GoodUdDeActivity_ViewBinding(final GoodUdDeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", TextView.class);
    blackView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_img, "field 'goodImg' and method 'onViewClicked'");
    target.goodImg = Utils.castView(view, R.id.good_img, "field 'goodImg'", ImageView.class);
    goodImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gooddetail_img, "field 'gooddetailImg' and method 'onViewClicked'");
    target.gooddetailImg = Utils.castView(view, R.id.gooddetail_img, "field 'gooddetailImg'", ImageView.class);
    gooddetailImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.title_edit, "field 'titleEdit'", EditText.class);
    target.numberEdit = Utils.findRequiredViewAsType(source, R.id.number_edit, "field 'numberEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_check, "field 'rbCheck' and method 'onViewClicked'");
    target.rbCheck = Utils.castView(view, R.id.rb_check, "field 'rbCheck'", ImageView.class);
    rbCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailEdit = Utils.findRequiredViewAsType(source, R.id.detail_edit, "field 'detailEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gooddetail_btn, "field 'gooddetailBtn' and method 'onViewClicked'");
    target.gooddetailBtn = Utils.castView(view, R.id.gooddetail_btn, "field 'gooddetailBtn'", TextView.class);
    gooddetailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_btn, "field 'shopBtn' and method 'onViewClicked'");
    target.shopBtn = Utils.castView(view, R.id.shop_btn, "field 'shopBtn'", TextView.class);
    shopBtnView = view;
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
    classTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line_head = Utils.findRequiredViewAsType(source, R.id.line_head, "field 'line_head'", LinearLayout.class);
    // good_btn gets a click handler but no field, so the activity reaches it only through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.good_btn, "method 'onViewClicked'");
    goodBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodUdDeActivity target = this.target;
    // A second call throws, because the first call nulled the target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.goodImg = null;
    target.gooddetailImg = null;
    target.titleEdit = null;
    target.numberEdit = null;
    target.rbCheck = null;
    target.detailEdit = null;
    target.gooddetailBtn = null;
    target.shopBtn = null;
    target.parentview = null;
    target.shopPrice = null;
    target.class_text = null;
    target.line_head = null;

    // Removing each listener drops its reference to the activity, which is needed because the
    // views can outlive this binding.
    blackView.setOnClickListener(null);
    blackView = null;
    goodImgView.setOnClickListener(null);
    goodImgView = null;
    gooddetailImgView.setOnClickListener(null);
    gooddetailImgView = null;
    rbCheckView.setOnClickListener(null);
    rbCheckView = null;
    gooddetailBtnView.setOnClickListener(null);
    gooddetailBtnView = null;
    shopBtnView.setOnClickListener(null);
    shopBtnView = null;
    classTextView.setOnClickListener(null);
    classTextView = null;
    goodBtnView.setOnClickListener(null);
    goodBtnView = null;
  }
}
