/*
 * Links ShopsActivity's fields to the views of its layout, routes taps on black and tv_right to
 * the activity, and undoes both in unbind. All lookups run in the constructor against one source
 * view and fail at once if a required view is missing or has the wrong type. The two clickable
 * views are kept in fields only for unbind.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.evvitia.shop.R;

public class ShopsActivity_ViewBinding implements Unbinder {
  private ShopsActivity target;

  private View view2131296314;

  private View view2131296908;

  /**
   * The one-argument form searches the activity's whole window, so it works only once the layout
   * is set.
   */
  public ShopsActivity_ViewBinding(ShopsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopsActivity_ViewBinding(final ShopsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", TextView.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyImg = Utils.findRequiredViewAsType(source, R.id.recy_img, "field 'recyImg'", RollPagerView.class);
    target.shopsTitle = Utils.findRequiredViewAsType(source, R.id.shops_title, "field 'shopsTitle'", TextView.class);
    target.shopsAddress = Utils.findRequiredViewAsType(source, R.id.shops_address, "field 'shopsAddress'", TextView.class);
    target.shopsPhone = Utils.findRequiredViewAsType(source, R.id.shops_phone, "field 'shopsPhone'", TextView.class);
    target.shopsDetail = Utils.findRequiredViewAsType(source, R.id.shops_detail, "field 'shopsDetail'", TextView.class);
    target.shopsPrice = Utils.findRequiredViewAsType(source, R.id.shops_price, "field 'shopsPrice'", TextView.class);
    target.shopsPhoto = Utils.findRequiredViewAsType(source, R.id.shops_photo, "field 'shopsPhoto'", ImageView.class);
    // tv_right is the header edit action; it is both stored on the activity and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight', method 'onViewClicked', and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131296908 = view;
    // Each tap calls both handlers in order: onViewClicked(View), which opens the editor for
    // tv_right, and then the empty no-argument onViewClicked. Both sit behind the same debouncing
    // listener, so quick repeated taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.alipay_img = Utils.findRequiredViewAsType(source, R.id.alipay_img, "field 'alipay_img'", ImageView.class);
    target.wechat_img = Utils.findRequiredViewAsType(source, R.id.wechat_img, "field 'wechat_img'", ImageView.class);
    target.line_head = Utils.findRequiredViewAsType(source, R.id.line_head, "field 'line_head'", LinearLayout.class);
  }

  /**
   * target is cleared before the fields, so a second call throws; nulling the fields and removing
   * the listeners lets the views and the activity be released independently.
   */
  @Override
  public void unbind() {
    ShopsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.recyImg = null;
    target.shopsTitle = null;
    target.shopsAddress = null;
    target.shopsPhone = null;
    target.shopsDetail = null;
    target.shopsPrice = null;
    target.shopsPhoto = null;
    target.tvRight = null;
    target.alipay_img = null;
    target.wechat_img = null;
    target.line_head = null;

    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
  }
}
