/*
 * Binds the views of a MetMainActivity layout into the activity's fields and sends clicks on four
 * of them to its onViewClicked method, following the ButterKnife Unbinder pattern. The constructor
 * looks up each id under a source view, assigns the typed views to the target, and keeps its own
 * references to the clickable views. unbind later clears every target field and detaches those
 * listeners, and it may run only once.
 */
package com.evvitia.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbenex.shop.common.view.SlidingViewPager;

public class MetMainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared, so a second unbind throws.
   */
  private MetMainActivity target;

  /**
   * Held only so unbind can remove the listener on each clickable view, because the target has no
   * fields for these views.
   */
  private View viewM1;
  private View viewM2;
  private View viewM4;
  private View viewM5;

  public MetMainActivity_ViewBinding(MetMainActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must be inflated
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MetMainActivity_ViewBinding(final MetMainActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view is not of the given
    // class; the quoted text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", SlidingViewPager.class);
    target.tabview_icon1 = Utils.findRequiredViewAsType(source, R.id.tabview_icon1, "field 'tabview_icon1'", ImageView.class);
    target.tabtxtview1 = Utils.findRequiredViewAsType(source, R.id.tabtxtview1, "field 'tabtxtview1'", TextView.class);
    target.tabview_icon2 = Utils.findRequiredViewAsType(source, R.id.tabview_icon2, "field 'tabview_icon2'", ImageView.class);
    target.tabtxtview2 = Utils.findRequiredViewAsType(source, R.id.tabtxtview2, "field 'tabtxtview2'", TextView.class);
    target.tabview_icon4 = Utils.findRequiredViewAsType(source, R.id.tabview_icon4, "field 'tabview_icon4'", ImageView.class);
    target.tabtxtview4 = Utils.findRequiredViewAsType(source, R.id.tabtxtview4, "field 'tabtxtview4'", TextView.class);
    target.tabviewIcon3 = Utils.findRequiredViewAsType(source, R.id.tabview_icon3, "field 'tabviewIcon3'", ImageView.class);
    target.tabtxtview3 = Utils.findRequiredViewAsType(source, R.id.tabtxtview3, "field 'tabtxtview3'", TextView.class);
    target.m3 = Utils.findRequiredViewAsType(source, R.id.m3, "field 'm3'", LinearLayout.class);
    target.tabview_icon5 = Utils.findRequiredViewAsType(source, R.id.tabview_icon5, "field 'tabview_icon5'", ImageView.class);
    target.tabtxtview5 = Utils.findRequiredViewAsType(source, R.id.tabtxtview5, "field 'tabtxtview5'", TextView.class);
    // Ids m1, m2, m4 and m5 share one handler, so onViewClicked must tell them apart by the view
    // passed in; R.id.m3 is bound above as a field and gets no listener.
    view = Utils.findRequiredView(source, R.id.m1, "method 'onViewClicked'");
    viewM1 = view;
    // DebouncingOnClickListener collapses quick repeated taps, so onViewClicked is called through
    // doClick rather than onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m2, "method 'onViewClicked'");
    viewM2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m4, "method 'onViewClicked'");
    viewM4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m5, "method 'onViewClicked'");
    viewM5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MetMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabview_icon1 = null;
    target.tabtxtview1 = null;
    target.tabview_icon2 = null;
    target.tabtxtview2 = null;
    target.tabview_icon4 = null;
    target.tabtxtview4 = null;
    target.tabviewIcon3 = null;
    target.tabtxtview3 = null;
    target.m3 = null;
    target.tabview_icon5 = null;
    target.tabtxtview5 = null;

    // Each listener is detached before its reference is dropped, so the view no longer holds an
    // anonymous listener that refers to the activity.
    viewM1.setOnClickListener(null);
    viewM1 = null;
    viewM2.setOnClickListener(null);
    viewM2 = null;
    viewM4.setOnClickListener(null);
    viewM4 = null;
    viewM5.setOnClickListener(null);
    viewM5 = null;
  }
}
