/*
 * Looks up each view LoginActivity needs in a view hierarchy, stores it in the activity's fields,
 * and sends clicks on seven of those views to the activity's single onViewClicked method, which
 * tells them apart by view id. The constructor that takes only the activity uses the window's
 * decor view as that hierarchy, so the activity's layout must already be set. unbind reverses the
 * work: it nulls the activity's fields and detaches every listener, and it may run only once per
 * binding.
 */
package com.evvitia.shop.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvitia.shop.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value is how unbind detects that it
   * already ran.
   */
  private LoginActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; llShowHideView has no
   * matching field in the activity.
   */
  private View userTvView;
  private View shopTvView;
  private View btnLoginView;
  private View forgetTvView;
  private View registerTvView;
  private View rememberTvView;
  private View llShowHideView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, naming the quoted field or method, when the
   * id is absent from source, and castView throws when the view is not of the requested class, so
   * a layout missing any of these ids fails here rather than on first use.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.yzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'yzm'", EditText.class);
    target.parentview = Utils.findRequiredViewAsType(source, R.id.parentview, "field 'parentview'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'user_tv' and method 'onViewClicked'");
    target.user_tv = Utils.castView(view, R.id.tv_user, "field 'user_tv'", TextView.class);
    userTvView = view;
    // Each listener captures target and passes the clicked view on. DebouncingOnClickListener
    // drops a click that arrives before the main thread has re-enabled clicks after the previous
    // one, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'shop_tv' and method 'onViewClicked'");
    target.shop_tv = Utils.castView(view, R.id.tv_shop, "field 'shop_tv'", TextView.class);
    shopTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text_user = Utils.findRequiredViewAsType(source, R.id.text_user, "field 'text_user'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forget_tv, "field 'forgetTv' and method 'onViewClicked'");
    target.forgetTv = Utils.castView(view, R.id.forget_tv, "field 'forgetTv'", TextView.class);
    forgetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onViewClicked'");
    target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remember_tv, "field 'remember_tv' and method 'onViewClicked'");
    target.remember_tv = Utils.castView(view, R.id.remember_tv, "field 'remember_tv'", TextView.class);
    rememberTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSAccount = Utils.findRequiredViewAsType(source, R.id.iv_save_account, "field 'ivSAccount'", ImageView.class);
    // lineShop and lineUser are bound as plain View, with no cast to a widget class.
    target.lineShop = Utils.findRequiredView(source, R.id.line_shop, "field 'lineShop'");
    target.lineUser = Utils.findRequiredView(source, R.id.line_user, "field 'lineUser'");
    target.ivShowHide = Utils.findRequiredViewAsType(source, R.id.iv_show_hide, "field 'ivShowHide'", ImageView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    // ll_show_hide is bound for its click only; the activity keeps no field for it, so the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.ll_show_hide, "method 'onViewClicked'");
    llShowHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first means a second call hits the check and
    // throws instead of clearing the fields again.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views of this hierarchy.
    target.phone = null;
    target.yzm = null;
    target.parentview = null;
    target.user_tv = null;
    target.shop_tv = null;
    target.btnLogin = null;
    target.text_user = null;
    target.forgetTv = null;
    target.registerTv = null;
    target.remember_tv = null;
    target.ivSAccount = null;
    target.lineShop = null;
    target.lineUser = null;
    target.ivShowHide = null;
    target.iv_logo = null;

    // Each listener holds target, so removing them stops a view that outlives this binding from
    // keeping the activity reachable.
    userTvView.setOnClickListener(null);
    userTvView = null;
    shopTvView.setOnClickListener(null);
    shopTvView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    forgetTvView.setOnClickListener(null);
    forgetTvView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    rememberTvView.setOnClickListener(null);
    rememberTvView = null;
    llShowHideView.setOnClickListener(null);
    llShowHideView = null;
  }
}
