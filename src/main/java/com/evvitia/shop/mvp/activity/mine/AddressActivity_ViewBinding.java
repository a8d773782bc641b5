/*
 * Connects AddressActivity to its layout by assigning the title, back button, list and overlay
 * views to the activity's fields. Clicks on black and add_address go to onViewClicked through
 * debounced listeners. unbind nulls the fields, detaches both listeners and throws if called a
 * second time.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.evvitia.shop.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View view2131296314;

  private View view2131296284;

  public AddressActivity_ViewBinding(AddressActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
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
    target.goods_rv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'goods_rv'", EasyRecyclerView.class);
    target.parentview = Utils.findRequiredViewAsType(source, R.id.parentview, "field 'parentview'", RelativeLayout.class);
    // add_address is bound only for its click and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.add_address, "method 'onViewClicked'");
    view2131296284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.black = null;
    target.goods_rv = null;
    target.parentview = null;

    // Detaching the listeners stops the views from holding onto the unbound activity.
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296284.setOnClickListener(null);
    view2131296284 = null;
  }
}
