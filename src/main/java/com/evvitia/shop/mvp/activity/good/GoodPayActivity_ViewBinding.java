/*
 * Connects the views of a GoodPayActivity to its fields and sends clicks on black, add_address,
 * edit_address and ture_pay to its onViewClicked. The constructor finds each view by id under
 * source and casts it to its field's type. For the four clicked views it also attaches a
 * DebouncingOnClickListener and keeps the view. unbind clears the activity's fields, then removes
 * those listeners, and it works only once after construction.
 */
package com.evvitia.shop.mvp.activity.good;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvitia.shop.R;
import com.evvitia.shop.view.MyEasyRecyclerView;

public class GoodPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, so a second unbind can be detected.
   */
  private GoodPayActivity target;

  /**
   * Each field keeps one clicked view for unbind. ture_pay has no activity field, so its view is
   * kept only here.
   */
  private View view2131296314;

  private View view2131296284;

  private View view2131296404;

  private View view2131296848;

  /**
   * Searches the whole activity layout from the window's decor view, so the content view must
   * already be set.
   */
  public GoodPayActivity_ViewBinding(GoodPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodPayActivity_ViewBinding(final GoodPayActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws IllegalStateException that names the quoted field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", TextView.class);
    view2131296314 = view;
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
    // recy_shops must be a MyEasyRecyclerView in the layout, because initUI gives it a layout
    // manager and the cart adapter.
    target.recy_shops = Utils.findRequiredViewAsType(source, R.id.recy_shops, "field 'recy_shops'", MyEasyRecyclerView.class);
    target.pay_price = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'pay_price'", TextView.class);
    target.parentview = Utils.findRequiredViewAsType(source, R.id.parentview, "field 'parentview'", RelativeLayout.class);
    // ture_pay is bound only for its click, which goes to the same onViewClicked, where it is told
    // apart by id.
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
    GoodPayActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.black = null;
    target.add_address = null;
    target.list_name = null;
    target.list_phone = null;
    target.list_address = null;
    target.edit_address = null;
    target.recy_shops = null;
    target.pay_price = null;
    target.parentview = null;

    // Each listener holds target, so it is detached through the kept view before that view field
    // is nulled.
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
