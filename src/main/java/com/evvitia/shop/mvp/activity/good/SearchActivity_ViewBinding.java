/*
 * Connects SearchActivity's fields to its layout's views and routes clicks on the three sort tabs,
 * con_home and search_img to its onViewClicked(View), which switches on the view id. Lookups run
 * against the given root view, by default the activity window's decor view, and throw if an id is
 * missing or has another type. The clickable views are also kept in private fields so that
 * unbind() can remove their listeners, and unbind() can do this only once.
 */
package com.evvitia.shop.mvp.activity.good;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.evvitia.shop.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a second unbind() is caught.
   */
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A clickable field view is found once, cast into the activity field, kept for unbind() and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.zh, "field 'zh' and method 'onViewClicked'");
    target.zh = Utils.castView(view, R.id.zh, "field 'zh'", TextView.class);
    zhClickable = view;
    // The debouncing listener lets a rapid double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xl, "field 'xl' and method 'onViewClicked'");
    target.xl = Utils.castView(view, R.id.xl, "field 'xl'", TextView.class);
    xlClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jg, "field 'jg' and method 'onViewClicked'");
    target.jg = Utils.castView(view, R.id.jg, "field 'jg'", TextView.class);
    jgClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are only looked up and cast; no listener is attached here.
    target.con_edit = Utils.findRequiredViewAsType(source, R.id.con_edit, "field 'con_edit'", EditText.class);
    target.goods_rv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'goods_rv'", EasyRecyclerView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.parentview = Utils.findRequiredViewAsType(source, R.id.parentview, "field 'parentview'", RelativeLayout.class);
    target.line_head = Utils.findRequiredViewAsType(source, R.id.line_head, "field 'line_head'", LinearLayout.class);
    // con_home and search_img have no activity field, so the references kept here are the only
    // ones unbind() can use to detach them.
    view = Utils.findRequiredView(source, R.id.con_home, "method 'onViewClicked'");
    conHomeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_img, "method 'onViewClicked'");
    searchImgClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes a second call throw instead of working on fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zh = null;
    target.xl = null;
    target.jg = null;
    target.con_edit = null;
    target.goods_rv = null;
    target.line = null;
    target.parentview = null;
    target.line_head = null;

    // Each listener holds the activity through target, so removing it stops a surviving view from
    // keeping the activity alive.
    this.zhClickable.setOnClickListener(null);
    this.zhClickable = null;
    this.xlClickable.setOnClickListener(null);
    this.xlClickable = null;
    this.jgClickable.setOnClickListener(null);
    this.jgClickable = null;
    this.conHomeClickable.setOnClickListener(null);
    this.conHomeClickable = null;
    this.searchImgClickable.setOnClickListener(null);
    this.searchImgClickable = null;
  }

  private View zhClickable;
  private View xlClickable;
  private View jgClickable;
  private View conHomeClickable;
  private View searchImgClickable;
}
