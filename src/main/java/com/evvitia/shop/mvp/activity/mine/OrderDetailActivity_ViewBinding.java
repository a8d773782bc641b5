/*
 * Binds the views of an order-detail screen to fields of an OrderDetailActivity and wires three of
 * them (black, update_status, shops_info) to its onViewClicked(View) handler; unbind later
 * reverses both. Every lookup runs once in the constructor against a single source view, and a
 * missing view or a view of the wrong type fails there at once. The three clickable views are also
 * kept in fields of this class so that unbind can detach their listeners. The target field links
 * the two phases: it is set while the bindings are live and null after unbind.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbenex.shop.common.view.MyRecycleView;
import com.evvitia.shop.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Each of these three fields keeps one view that received a click listener (black, update_status
   * and shops_info, in that order) so that unbind can remove the listener again.
   */
  private View view2131296314;

  private View view2131296932;

  private View view2131296762;

  /**
   * Uses the activity's window decor view as the root to search, so the whole window hierarchy is
   * scanned; call it only after the content view is set, or the required lookups throw.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the field and method text, when the
    // id is absent; castView then checks the type, so a layout change to a non-TextView fails here
    // rather than later.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", TextView.class);
    view2131296314 = view;
    // The debouncing listener drops rapid repeated clicks; it forwards the clicked view itself, so
    // one handler can serve all three clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These plain fields are looked up and type-checked in one call each; none of them gets a
    // listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.listName = Utils.findRequiredViewAsType(source, R.id.list_name, "field 'listName'", TextView.class);
    target.listPhone = Utils.findRequiredViewAsType(source, R.id.list_phone, "field 'listPhone'", TextView.class);
    target.listAddress = Utils.findRequiredViewAsType(source, R.id.list_address, "field 'listAddress'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.easyView = Utils.findRequiredViewAsType(source, R.id.easy_view, "field 'easyView'", MyRecycleView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_status, "field 'updateStatus' and method 'onViewClicked'");
    target.updateStatus = Utils.castView(view, R.id.update_status, "field 'updateStatus'", TextView.class);
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parentview = Utils.findRequiredViewAsType(source, R.id.parentview, "field 'parentview'", RelativeLayout.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shops_info, "field 'shopsInfo' and method 'onViewClicked'");
    target.shopsInfo = Utils.castView(view, R.id.shops_info, "field 'shopsInfo'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line_head = Utils.findRequiredViewAsType(source, R.id.line_head, "field 'line_head'", LinearLayout.class);
  }

  /**
   * Throws if called a second time, because target is cleared first; then every field the
   * constructor set is nulled so the activity stops holding views, and each listener is removed so
   * the views stop referencing the activity through the anonymous classes.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.listName = null;
    target.listPhone = null;
    target.listAddress = null;
    target.orderNo = null;
    target.orderStatus = null;
    target.easyView = null;
    target.orderPrice = null;
    target.updateStatus = null;
    target.parentview = null;
    target.orderTime = null;
    target.ivShopImg = null;
    target.tvShopName = null;
    target.shopsInfo = null;
    target.line_head = null;

    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
  }
}
