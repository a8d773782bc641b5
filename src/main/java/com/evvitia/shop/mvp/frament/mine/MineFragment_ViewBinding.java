/*
 * Wires the views of the MineFragment layout into that fragment through ButterKnife. The
 * constructor looks up each required view under the given root, casts it and stores it in a
 * fragment field. It also attaches a debouncing click listener that forwards every tap to the
 * fragment's single onViewClicked method. References to each clickable view are also kept here, so
 * unbind can detach the listeners after the fragment's fields have been cleared. The constructor
 * must run once the root view exists, and unbind may run only once after it; a second call throws.
 */
package com.evvitia.shop.mvp.frament.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvitia.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so the fragment holds this object from binding time and calls
 * unbind when its view goes away; this object owns the listener-bearing view references.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared, which is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Each of these holds the same view object given to a fragment field, except mySuggestionView,
   * which has no field at all. They are kept so unbind can remove each click listener without
   * going through the fragment.
   */
  private View userImgView;
  private View usernameView;
  private View orderTvView;
  private View shoplistTvView;
  private View infoTvView;
  private View shopTvView;
  private View shopsTvView;
  private View myOrderView;
  private View myAddressView;
  private View myStoresView;
  private View myCareStoresView;
  private View shopsVerifyTvView;
  private View checkTvView;
  private View myBillsView;
  private View myLogoffView;
  private View myServicesView;
  private View openshopTvView;
  private View systemTvView;
  private View outTvView;
  private View myFriendView;
  private View mySuggestionView;

  /**
   * Binds in a fixed sequence; if any required view is absent from source or has the wrong type,
   * ButterKnife throws, and the fields bound before it stay set because nothing here rolls them
   * back. The source must be the inflated root that contains every id used below.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message raised when the id is not found under
    // source, naming both the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.user_img, "field 'userImg' and method 'onViewClicked'");
    // castView checks the found view against CircleImageView and fails with the field description
    // on a mismatch, so the error surfaces here rather than as a later ClassCastException in the
    // fragment.
    target.userImg = Utils.castView(view, R.id.user_img, "field 'userImg'", CircleImageView.class);
    userImgView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // quick double tap on the avatar runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view funnels into this same method and passes itself as v. For example,
        // a tap on my_order arrives here with v being the myOrder view, so the fragment must tell
        // the views apart by that argument.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.username, "field 'username' and method 'onViewClicked'");
    target.username = Utils.castView(view, R.id.username, "field 'username'", TextView.class);
    usernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_tv, "field 'orderTv' and method 'onViewClicked'");
    target.orderTv = Utils.castView(view, R.id.order_tv, "field 'orderTv'", TextView.class);
    orderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoplist_tv, "field 'shoplistTv' and method 'onViewClicked'");
    target.shoplistTv = Utils.castView(view, R.id.shoplist_tv, "field 'shoplistTv'", TextView.class);
    shoplistTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv, "field 'infoTv' and method 'onViewClicked'");
    target.infoTv = Utils.castView(view, R.id.info_tv, "field 'infoTv'", TextView.class);
    infoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_tv, "field 'shop_tv' and method 'onViewClicked'");
    target.shop_tv = Utils.castView(view, R.id.shop_tv, "field 'shop_tv'", TextView.class);
    shopTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shops_tv, "field 'shops_tv' and method 'onViewClicked'");
    target.shops_tv = Utils.castView(view, R.id.shops_tv, "field 'shops_tv'", TextView.class);
    shopsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order, "field 'myOrder' and method 'onViewClicked'");
    target.myOrder = Utils.castView(view, R.id.my_order, "field 'myOrder'", TextView.class);
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_address, "field 'myAddress' and method 'onViewClicked'");
    target.myAddress = Utils.castView(view, R.id.my_address, "field 'myAddress'", TextView.class);
    myAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_stores, "field 'myStores' and method 'onViewClicked'");
    target.myStores = Utils.castView(view, R.id.my_stores, "field 'myStores'", TextView.class);
    myStoresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_carestores, "field 'myCareStores' and method 'onViewClicked'");
    target.myCareStores = Utils.castView(view, R.id.my_carestores, "field 'myCareStores'", TextView.class);
    myCareStoresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shops_verify_tv, "field 'shops_verify_tv' and method 'onViewClicked'");
    target.shops_verify_tv = Utils.castView(view, R.id.shops_verify_tv, "field 'shops_verify_tv'", TextView.class);
    shopsVerifyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_tv, "field 'check_tv' and method 'onViewClicked'");
    target.check_tv = Utils.castView(view, R.id.check_tv, "field 'check_tv'", TextView.class);
    checkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bills, "field 'my_bills' and method 'onViewClicked'");
    target.my_bills = Utils.castView(view, R.id.my_bills, "field 'my_bills'", TextView.class);
    myBillsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_logoff, "field 'my_logoff' and method 'onViewClicked'");
    target.my_logoff = Utils.castView(view, R.id.my_logoff, "field 'my_logoff'", TextView.class);
    myLogoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_services, "field 'my_services' and method 'onViewClicked'");
    target.my_services = Utils.castView(view, R.id.my_services, "field 'my_services'", TextView.class);
    myServicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two layouts are bound as fields only: they get no listener and no stored view
    // reference here, so unbind just clears the fragment fields for them.
    target.parentview = Utils.findRequiredViewAsType(source, R.id.parentview, "field 'parentview'", RelativeLayout.class);
    target.line_mine = Utils.findRequiredViewAsType(source, R.id.line_mine, "field 'line_mine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.openshop_tv, "field 'openshop_tv' and method 'onViewClicked'");
    target.openshop_tv = Utils.castView(view, R.id.openshop_tv, "field 'openshop_tv'", TextView.class);
    openshopTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_tv, "field 'system_tv' and method 'onViewClicked'");
    target.system_tv = Utils.castView(view, R.id.system_tv, "field 'system_tv'", TextView.class);
    systemTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_tv, "field 'out_tv' and method 'onViewClicked'");
    target.out_tv = Utils.castView(view, R.id.out_tv, "field 'out_tv'", TextView.class);
    outTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_friend, "field 'my_friend' and method 'onViewClicked'");
    target.my_friend = Utils.castView(view, R.id.my_friend, "field 'my_friend'", TextView.class);
    myFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // my_suggestion is required and clickable but has no fragment field, so its lookup description
    // names only the method, and unbind touches only the stored view.
    view = Utils.findRequiredView(source, R.id.my_suggestion, "method 'onViewClicked'");
    mySuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the bindings once. The target is read and detached first so a second call fails fast,
   * then the fragment's view fields are nulled, then every stored view loses its listener.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A null target means unbind already ran; throwing here stops the stored views below, which
    // are null by then, from being dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared so this binder no longer keeps the fragment reachable;
    // the local copy is what the following lines write through.
    this.target = null;

    // After these lines the fragment's view fields are null, so fragment code that touches them
    // after unbind would hit null references.
    target.userImg = null;
    target.username = null;
    target.orderTv = null;
    target.shoplistTv = null;
    target.infoTv = null;
    target.shop_tv = null;
    target.shops_tv = null;
    target.myOrder = null;
    target.myAddress = null;
    target.myStores = null;
    target.myCareStores = null;
    target.shops_verify_tv = null;
    target.check_tv = null;
    target.my_bills = null;
    target.my_logoff = null;
    target.my_services = null;
    target.parentview = null;
    target.line_mine = null;
    target.openshop_tv = null;
    target.system_tv = null;
    target.out_tv = null;
    target.my_friend = null;

    // Listeners are removed through the views stored in this object, not through the fragment
    // fields just cleared, so this step still works. It also releases each anonymous listener,
    // which captures the target and would otherwise keep the fragment reachable from the views.
    userImgView.setOnClickListener(null);
    userImgView = null;
    usernameView.setOnClickListener(null);
    usernameView = null;
    orderTvView.setOnClickListener(null);
    orderTvView = null;
    shoplistTvView.setOnClickListener(null);
    shoplistTvView = null;
    infoTvView.setOnClickListener(null);
    infoTvView = null;
    shopTvView.setOnClickListener(null);
    shopTvView = null;
    shopsTvView.setOnClickListener(null);
    shopsTvView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    myAddressView.setOnClickListener(null);
    myAddressView = null;
    myStoresView.setOnClickListener(null);
    myStoresView = null;
    myCareStoresView.setOnClickListener(null);
    myCareStoresView = null;
    shopsVerifyTvView.setOnClickListener(null);
    shopsVerifyTvView = null;
    checkTvView.setOnClickListener(null);
    checkTvView = null;
    myBillsView.setOnClickListener(null);
    myBillsView = null;
    myLogoffView.setOnClickListener(null);
    myLogoffView = null;
    myServicesView.setOnClickListener(null);
    myServicesView = null;
    openshopTvView.setOnClickListener(null);
    openshopTvView = null;
    systemTvView.setOnClickListener(null);
    systemTvView = null;
    outTvView.setOnClickListener(null);
    outTvView = null;
    myFriendView.setOnClickListener(null);
    myFriendView = null;
    // The suggestion view is cleared last like the others; it is the only stored view whose
    // binding came from the click handler alone, with no field.
    mySuggestionView.setOnClickListener(null);
    mySuggestionView = null;
  }
}
