/*
 * Connects MetOrderActivity to its layout. The constructor looks up each required view by id,
 * casts it into the activity's matching field, and installs a debounced click listener on black
 * that calls onViewClicked. unbind reverses this by nulling the fields and detaching the listener,
 * and it may run only once.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvitia.shop.R;

public class MetOrderActivity_ViewBinding implements Unbinder {
  private MetOrderActivity target;

  /**
   * Keeps the black view so that unbind can remove its click listener after the field is cleared.
   */
  private View view2131296314;

  @UiThread
  public MetOrderActivity_ViewBinding(MetOrderActivity target) {
    // With no root given, views are searched under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MetOrderActivity_ViewBinding(final MetOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", ViewPager.class);
    // One lookup serves both the field and the click handler, and findRequiredView fails if the id
    // is absent from the layout.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", TextView.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.line_head = Utils.findRequiredViewAsType(source, R.id.line_head, "field 'line_head'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MetOrderActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.black = null;
    target.title = null;
    target.line_head = null;

    view2131296314.setOnClickListener(null);
    view2131296314 = null;
  }
}
