/*
 * Connects AddressAddActivity's annotated fields to views in a layout and routes clicks on seven
 * of them to onViewClicked. The constructor looks up each view by id and casts it to the declared
 * field type. It also keeps every clickable view in its own field so unbind can remove that view's
 * listener. unbind clears the activity's view fields and listeners, and may run only once.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvitia.shop.R;

public class AddressAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind nulls it, which also marks the binding as released.
   */
  private AddressAddActivity target;

  /**
   * Clickable views held here so unbind can detach their listeners after the activity's fields are
   * cleared.
   */
  private View blackClick;
  private View usernameClick;
  private View phoneClick;
  private View cityClick;
  private View addressClick;
  private View rbCheckClick;
  private View btnAddClick;

  @UiThread
  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view is not a
    // TextView, so a layout mismatch surfaces at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description string appears in the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", TextView.class);
    blackClick = view;
    // ButterKnife's debouncing listener drops a click that arrives before the re-enable step it
    // posts after the previous click has run. It passes the clicked view on so the switch in
    // onViewClicked can tell the views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.username, "field 'username' and method 'onViewClicked'");
    target.username = Utils.castView(view, R.id.username, "field 'username'", TextView.class);
    usernameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
    phoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id city is stored in cityTv; the string names that field for error messages.
    view = Utils.findRequiredView(source, R.id.city, "field 'cityTv' and method 'onViewClicked'");
    target.cityTv = Utils.castView(view, R.id.city, "field 'cityTv'", TextView.class);
    cityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    addressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_check, "field 'rb_check' and method 'onViewClicked'");
    target.rb_check = Utils.castView(view, R.id.rb_check, "field 'rb_check'", ImageView.class);
    rbCheckClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onViewClicked'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", TextView.class);
    btnAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // parentview has no click handler, so it is only looked up and cast.
    target.parentview = Utils.findRequiredViewAsType(source, R.id.parentview, "field 'parentview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAddActivity target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields means later access sees null rather than views from a
    // released layout.
    target.title = null;
    target.black = null;
    target.username = null;
    target.phone = null;
    target.cityTv = null;
    target.address = null;
    target.rb_check = null;
    target.btn_add = null;
    target.parentview = null;

    // Removing each listener drops the reference it holds to the activity through target.
    blackClick.setOnClickListener(null);
    blackClick = null;
    usernameClick.setOnClickListener(null);
    usernameClick = null;
    phoneClick.setOnClickListener(null);
    phoneClick = null;
    cityClick.setOnClickListener(null);
    cityClick = null;
    addressClick.setOnClickListener(null);
    addressClick = null;
    rbCheckClick.setOnClickListener(null);
    rbCheckClick = null;
    btnAddClick.setOnClickListener(null);
    btnAddClick = null;
  }
}
