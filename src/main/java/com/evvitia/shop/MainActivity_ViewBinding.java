/*
 * Connects MainActivity's view fields and tab clicks to the views in its window, and detaches them
 * later. The constructor looks up the pager, the five tab icons and the five tab labels by id and
 * stores them in the activity's fields. It then gives m1 through m5 click listeners that all call
 * MainActivity.onViewClicked, which tells them apart by view id. unbind nulls those fields and
 * removes the listeners, and it may run only once per binding.
 */
package com.evvitia.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbenex.shop.common.view.SlidingViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The five clickable tab views, m1 to m5 in order, are kept so that unbind can remove their
   * listeners.
   */
  private View view2131296567;

  private View view2131296568;

  private View view2131296569;

  private View view2131296570;

  private View view2131296571;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout lacking
    // one of these views fails here rather than later in MainActivity.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", SlidingViewPager.class);
    target.tabview_icon1 = Utils.findRequiredViewAsType(source, R.id.tabview_icon1, "field 'tabview_icon1'", ImageView.class);
    target.tabtxtview1 = Utils.findRequiredViewAsType(source, R.id.tabtxtview1, "field 'tabtxtview1'", TextView.class);
    target.tabview_icon2 = Utils.findRequiredViewAsType(source, R.id.tabview_icon2, "field 'tabview_icon2'", ImageView.class);
    target.tabtxtview2 = Utils.findRequiredViewAsType(source, R.id.tabtxtview2, "field 'tabtxtview2'", TextView.class);
    target.tabview_icon4 = Utils.findRequiredViewAsType(source, R.id.tabview_icon4, "field 'tabview_icon4'", ImageView.class);
    target.tabtxtview4 = Utils.findRequiredViewAsType(source, R.id.tabtxtview4, "field 'tabtxtview4'", TextView.class);
    target.tabviewIcon3 = Utils.findRequiredViewAsType(source, R.id.tabview_icon3, "field 'tabviewIcon3'", ImageView.class);
    target.tabtxtview3 = Utils.findRequiredViewAsType(source, R.id.tabtxtview3, "field 'tabtxtview3'", TextView.class);
    target.tabview_icon5 = Utils.findRequiredViewAsType(source, R.id.tabview_icon5, "field 'tabview_icon5'", ImageView.class);
    target.tabtxtview5 = Utils.findRequiredViewAsType(source, R.id.tabtxtview5, "field 'tabtxtview5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m1, "method 'onViewClicked'");
    view2131296567 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, across all such listeners, so two taps in quick succession
    // give one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m2, "method 'onViewClicked'");
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m3, "method 'onViewClicked'");
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m4, "method 'onViewClicked'");
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m5, "method 'onViewClicked'");
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled on MainActivity itself, so after its onDestroy calls unbind, these
    // fields read as null.
    target.viewPager = null;
    target.tabview_icon1 = null;
    target.tabtxtview1 = null;
    target.tabview_icon2 = null;
    target.tabtxtview2 = null;
    target.tabview_icon4 = null;
    target.tabtxtview4 = null;
    target.tabviewIcon3 = null;
    target.tabtxtview3 = null;
    target.tabview_icon5 = null;
    target.tabtxtview5 = null;

    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
  }
}
