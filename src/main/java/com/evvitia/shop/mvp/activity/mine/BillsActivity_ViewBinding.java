/*
 * Connects BillsActivity's annotated fields to views and sends clicks on the back and right-hand
 * header views to onViewClicked. Each clickable view is kept in a field so unbind can remove its
 * listener. unbind clears the six view fields and may run only once.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvitia.shop.R;
import com.evvitia.shop.view.recyclerview.LoadMoreRecyclerView;

public class BillsActivity_ViewBinding implements Unbinder {
  private BillsActivity target;

  private View blackClick;
  private View tvRightClick;

  @UiThread
  public BillsActivity_ViewBinding(BillsActivity target) {
    // Searches from the window's decor view, covering the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillsActivity_ViewBinding(final BillsActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if black is missing or is not a TextView.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", TextView.class);
    blackClick = view;
    // Debounced: a click arriving before the previous one's re-enable step has run is dropped. The
    // clicked view is passed on so the switch can tell black from tv_right.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lineHead = Utils.findRequiredViewAsType(source, R.id.line_head, "field 'lineHead'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to the app's LoadMoreRecyclerView; a view of another type at this id makes binding
    // throw.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LoadMoreRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillsActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.lineHead = null;
    target.tvRight = null;
    target.recycler = null;
    target.refresh = null;

    // Removing the listeners drops their reference to the activity.
    blackClick.setOnClickListener(null);
    blackClick = null;
    tvRightClick.setOnClickListener(null);
    tvRightClick = null;
  }
}
