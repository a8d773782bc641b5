/*
 * Connects ShopsCheckDetailActivity's fourteen view fields to its layout by resource id and wires
 * four clickable views. black, tv_reject and tv_pass send taps to onViewClicked(View). tv_right
 * has no field and goes to the no-argument onViewClicked. The constructor fails as soon as a
 * required view is missing. unbind may run once: it nulls the fields and removes all four
 * listeners.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.evvitia.shop.R;

public class ShopsCheckDetailActivity_ViewBinding implements Unbinder {
  /**
   * This stays set until unbind. A null value means the bindings have already been cleared.
   */
  private ShopsCheckDetailActivity target;

  private View blackView;
  private View tvRejectView;
  private View tvPassView;
  /**
   * This view is kept only so unbind can remove its listener, because the activity has no field
   * for it.
   */
  private View tvRightView;

  @UiThread
  public ShopsCheckDetailActivity_ViewBinding(ShopsCheckDetailActivity target) {
    // Using the window's decor view as the root means each id is searched through the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopsCheckDetailActivity_ViewBinding(final ShopsCheckDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", TextView.class);
    blackView = view;
    // Taps are debounced and then sent with the view, so the activity can tell black, reject and
    // pass apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tv_reject' and method 'onViewClicked'");
    target.tv_reject = Utils.castView(view, R.id.tv_reject, "field 'tv_reject'", TextView.class);
    tvRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tv_pass' and method 'onViewClicked'");
    target.tv_pass = Utils.castView(view, R.id.tv_pass, "field 'tv_pass'", TextView.class);
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound to fields only, with no listener. The banner is cast to
    // RollPagerView so the activity can attach its image adapter.
    target.recyImg = Utils.findRequiredViewAsType(source, R.id.recy_img, "field 'recyImg'", RollPagerView.class);
    target.shopsTitle = Utils.findRequiredViewAsType(source, R.id.shops_title, "field 'shopsTitle'", TextView.class);
    target.shopsAddress = Utils.findRequiredViewAsType(source, R.id.shops_address, "field 'shopsAddress'", TextView.class);
    target.shopsPhone = Utils.findRequiredViewAsType(source, R.id.shops_phone, "field 'shopsPhone'", TextView.class);
    target.shopsDetail = Utils.findRequiredViewAsType(source, R.id.shops_detail, "field 'shopsDetail'", TextView.class);
    target.shopsPrice = Utils.findRequiredViewAsType(source, R.id.shops_price, "field 'shopsPrice'", TextView.class);
    target.shopsPhoto = Utils.findRequiredViewAsType(source, R.id.shops_photo, "field 'shopsPhoto'", ImageView.class);
    target.alipay_img = Utils.findRequiredViewAsType(source, R.id.alipay_img, "field 'alipay_img'", ImageView.class);
    target.wechat_img = Utils.findRequiredViewAsType(source, R.id.wechat_img, "field 'wechat_img'", ImageView.class);
    target.line_head = Utils.findRequiredViewAsType(source, R.id.line_head, "field 'line_head'", LinearLayout.class);
    // The error text names only the method, since tv_right is not bound to any field.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_right calls the no-argument overload, not the one that switches on the view's id.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopsCheckDetailActivity target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.black = null;
    target.title = null;
    target.tv_reject = null;
    target.tv_pass = null;
    target.recyImg = null;
    target.shopsTitle = null;
    target.shopsAddress = null;
    target.shopsPhone = null;
    target.shopsDetail = null;
    target.shopsPrice = null;
    target.shopsPhoto = null;
    target.alipay_img = null;
    target.wechat_img = null;
    target.line_head = null;

    // Removing each listener drops that view's reference to the anonymous class holding target,
    // and the stored view is then cleared.
    blackView.setOnClickListener(null);
    blackView = null;
    tvRejectView.setOnClickListener(null);
    tvRejectView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
