/*
 * Connects RegisterActivity's view fields to views found by id under a root view, and routes
 * clicks on four of those views to onViewClicked through debouncing listeners. The constructor
 * must run before the activity touches those fields. unbind reverses the work by clearing every
 * field and listener, and it can run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners.
   */
  private View codeTvView;

  private View btnLoginView;

  private View shopTvView;

  private View userTvView;

  /**
   * Uses the activity window's decor view as the lookup root, so the layout must already be set.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted field name appears in the error message.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.yzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'yzm'", EditText.class);
    target.parentview = Utils.findRequiredViewAsType(source, R.id.parentview, "field 'parentview'", RelativeLayout.class);
    target.rePassword = Utils.findRequiredViewAsType(source, R.id.re_password, "field 'rePassword'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.code_tv, "field 'tvCode'", TextView.class);
    codeTvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // requests.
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
    target.lineShop = Utils.findRequiredView(source, R.id.line_shop, "field 'lineShop'");
    target.lineUser = Utils.findRequiredView(source, R.id.line_user, "field 'lineUser'");
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'shop_tv' and method 'onViewClicked'");
    target.shop_tv = Utils.castView(view, R.id.tv_shop, "field 'shop_tv'", TextView.class);
    shopTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'user_tv' and method 'onViewClicked'");
    target.user_tv = Utils.castView(view, R.id.tv_user, "field 'user_tv'", TextView.class);
    userTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.yzm = null;
    target.parentview = null;
    target.rePassword = null;
    target.code = null;
    target.tvCode = null;
    target.btnLogin = null;
    target.text_user = null;
    target.lineShop = null;
    target.lineUser = null;
    target.iv_logo = null;
    target.shop_tv = null;
    target.user_tv = null;

    // The listeners are removed because each anonymous listener holds the activity, which would
    // otherwise stay reachable from these views.
    codeTvView.setOnClickListener(null);
    codeTvView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    shopTvView.setOnClickListener(null);
    shopTvView = null;
    userTvView.setOnClickListener(null);
    userTvView = null;
  }
}
