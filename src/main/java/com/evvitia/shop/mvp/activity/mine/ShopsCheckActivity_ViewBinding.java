/*
 * Connects the views of ShopsCheckActivity's layout to its fields by resource id and sends taps on
 * black, tv1, tv2 and tv3 to its onViewClicked(View). The constructor runs all lookups up front,
 * and a required view missing from the layout makes it fail at once. unbind reverses everything:
 * it clears the activity's eight view fields and removes the four click listeners, and it may run
 * only once.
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

public class ShopsCheckActivity_ViewBinding implements Unbinder {
  /**
   * This stays set until unbind. A null value means the bindings have already been cleared.
   */
  private ShopsCheckActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View blackView;
  private View tv1View;
  private View tv2View;
  private View tv3View;

  @UiThread
  public ShopsCheckActivity_ViewBinding(ShopsCheckActivity target) {
    // Using the window's decor view as the root means each id is searched through the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopsCheckActivity_ViewBinding(final ShopsCheckActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", TextView.class);
    blackView = view;
    // ButterKnife's debouncing listener turns rapid repeat taps into a single call. Each call
    // passes the tapped view, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title, recycler, refresh and lineHead are only assigned to fields and get no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view is cast to LoadMoreRecyclerView because the activity relies on its load-more and
    // item-click listeners.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LoadMoreRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.lineHead = Utils.findRequiredViewAsType(source, R.id.line_head, "field 'lineHead'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopsCheckActivity target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.black = null;
    target.title = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.recycler = null;
    target.refresh = null;
    target.lineHead = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold
    // target.
    blackView.setOnClickListener(null);
    blackView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
  }
}
