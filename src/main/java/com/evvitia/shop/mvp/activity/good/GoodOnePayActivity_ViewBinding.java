/*
 * Connects the views of a GoodOnePayActivity to its fields and sends clicks on black, add_address,
 * edit_address and ture_pay to its onViewClicked method. The two-argument constructor looks up
 * every view by id under source and casts each one to the type of its field. For each of the four
 * clicked views it also installs a DebouncingOnClickListener and keeps that view in one of the
 * four view fields. unbind undoes this: it clears the activity's view fields, then detaches each
 * listener through the kept views, and it may run only once after construction.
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

public class GoodOnePayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private GoodOnePayActivity target;

  /**
   * Each of these four fields keeps one clicked view so unbind can remove its listener. ture_pay
   * gets no field on the activity, so its view is kept only here.
   */
  private View view2131296314;

  private View view2131296284;

  private View view2131296404;

  private View view2131296848;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout. The content view must already be set, or every lookup fails.
   */
  public GoodOnePayActivity_ViewBinding(GoodOnePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodOnePayActivity_ViewBinding(final GoodOnePayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or the view has another type. A layout change therefore fails here, not later as a
    // null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A clickable view is fetched once, cast for its field, then reused for the listener and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", TextView.class);
    view2131296314 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address, "field 'add_address' and method 'onViewClicked'");
    target.add_address = Utils.castView(view, R.id.add_address, "field 'add_address'", LinearLayout.class);
    view2131296284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.list_name = Utils.findRequiredViewAsType(source, R.id.list_name, "field 'list_name'", TextView.class);
    target.list_phone = Utils.findRequiredViewAsType(source, R.id.list_phone, "field 'list_phone'", TextView.class);
    target.list_address = Utils.findRequiredViewAsType(source, R.id.list_address, "field 'list_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_address, "field 'edit_address' and method 'onViewClicked'");
    target.edit_address = Utils.castView(view, R.id.edit_address, "field 'edit_address'", LinearLayout.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pay_price = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'pay_price'", TextView.class);
    target.parentview = Utils.findRequiredViewAsType(source, R.id.parentview, "field 'parentview'", RelativeLayout.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.shops_price = Utils.findRequiredViewAsType(source, R.id.shops_price, "field 'shops_price'", TextView.class);
    target.tv_format = Utils.findRequiredViewAsType(source, R.id.tv_format, "field 'tv_format'", TextView.class);
    target.line_head = Utils.findRequiredViewAsType(source, R.id.line_head, "field 'line_head'", LinearLayout.class);
    // ture_pay is looked up only for its click. Its listener calls the same onViewClicked as the
    // others, so that method must tell the views apart by id.
    view = Utils.findRequiredView(source, R.id.ture_pay, "method 'onViewClicked'");
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodOnePayActivity target = this.target;
    // Clearing target before anything else makes a second call fail here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.black = null;
    target.add_address = null;
    target.list_name = null;
    target.list_phone = null;
    target.list_address = null;
    target.edit_address = null;
    target.pay_price = null;
    target.parentview = null;
    target.ivShopImg = null;
    target.tvShopName = null;
    target.img = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvCancle = null;
    target.remark = null;
    target.shops_price = null;
    target.tv_format = null;
    target.line_head = null;

    // Listeners are removed through the kept views because each anonymous listener holds target.
    // The kept fields are nulled only after their listener is gone.
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296284.setOnClickListener(null);
    view2131296284 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
  }
}
