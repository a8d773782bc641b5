/*
 * Connects CarHomeFrament's annotated fields to the views in its layout and routes clicks on
 * tv_right, check_all and tv_ok to onViewClicked. The constructor does every lookup at once
 * against the given root view. unbind reverses this by setting the fields to null and removing the
 * three click listeners. The fragment's unbinder field holds this object from onCreateView until
 * onDestroyView.
 */
package com.evvitia.shop.mvp.frament.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.evvitia.shop.R;

public class CarHomeFrament_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as released.
   */
  private CarHomeFrament target;

  /**
   * The views that got click listeners, kept so unbind can remove them.
   */
  private View tvRightBound;
  private View checkAllBound;
  private View tvOkBound;

  public CarHomeFrament_ViewBinding(final CarHomeFrament target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view has the wrong type, so a
    // layout mismatch fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rvShoppingcart = Utils.findRequiredViewAsType(source, R.id.rv_shoppingcart, "field 'rvShoppingcart'", EasyRecyclerView.class);
    target.tvSendprice = Utils.findRequiredViewAsType(source, R.id.tv_sendprice, "field 'tvSendprice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightBound = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain View fields need no cast.
    target.bgBottom = Utils.findRequiredView(source, R.id.bg_bottom, "field 'bgBottom'");
    target.bgBottomX = Utils.findRequiredView(source, R.id.bg_bottom_x, "field 'bgBottomX'");
    view = Utils.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'onViewClicked'");
    target.checkAll = Utils.castView(view, R.id.check_all, "field 'checkAll'", ImageView.class);
    checkAllBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.parentview = Utils.findRequiredViewAsType(source, R.id.parentview, "field 'parentview'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CarHomeFrament target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rvShoppingcart = null;
    target.tvSendprice = null;
    target.tvTotalPrice = null;
    target.tvRight = null;
    target.bgBottom = null;
    target.bgBottomX = null;
    target.checkAll = null;
    target.tvSelect = null;
    target.tvAll = null;
    target.tvOk = null;
    target.parentview = null;

    // Removing the listeners drops the fragment reference their callbacks captured through target.
    tvRightBound.setOnClickListener(null);
    tvRightBound = null;
    checkAllBound.setOnClickListener(null);
    checkAllBound = null;
    tvOkBound.setOnClickListener(null);
    tvOkBound = null;
  }
}
