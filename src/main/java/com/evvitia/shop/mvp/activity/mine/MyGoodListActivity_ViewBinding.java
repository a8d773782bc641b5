/*
 * Connects MyGoodListActivity to its layout. Each required view is found by id and cast into the
 * matching field, and black gets a debounced click listener that passes the tapped view to
 * onViewClicked. unbind clears the fields and the listener, and throws if called twice.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.evvitia.shop.R;

public class MyGoodListActivity_ViewBinding implements Unbinder {
  private MyGoodListActivity target;

  private View view2131296314;

  @UiThread
  public MyGoodListActivity_ViewBinding(MyGoodListActivity target) {
    // Without an explicit root, the lookup starts at the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGoodListActivity_ViewBinding(final MyGoodListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", TextView.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so that the activity can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.goodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'goodsRv'", EasyRecyclerView.class);
    // This tabLayout is a LinearLayout, not a TabLayout, and initUI hides it.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", LinearLayout.class);
    target.line_head = Utils.findRequiredViewAsType(source, R.id.line_head, "field 'line_head'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyGoodListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.goodsRv = null;
    target.tabLayout = null;
    target.line_head = null;

    // The kept black view is the only one given a listener, so only it is detached.
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
  }
}
