/*
 * Connects PasswordActivity's fields to views in its layout and routes taps on black and btnLogin
 * to onViewClicked(View); unbind undoes both. The three password fields come from the ids phone,
 * yzm and re_password, so renaming those ids in the layout breaks the form. Each lookup fails
 * immediately if the view is missing or has another type.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvitia.shop.R;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  /**
   * view2131296314 keeps the black view and view2131296320 keeps the btnLogin view, only so that
   * unbind can detach their listeners.
   */
  private View view2131296314;

  private View view2131296320;

  public PasswordActivity_ViewBinding(PasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", TextView.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.phone, "field 'oldPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'newPassword'", EditText.class);
    target.rePassword = Utils.findRequiredViewAsType(source, R.id.re_password, "field 'rePassword'", EditText.class);
    target.parentview = Utils.findRequiredViewAsType(source, R.id.parentview, "field 'parentview'", RelativeLayout.class);
    target.line_head = Utils.findRequiredViewAsType(source, R.id.line_head, "field 'line_head'", LinearLayout.class);
    // btnLogin is not stored on the activity; the field here is the only reference to it.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onViewClicked'");
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null; afterwards the activity holds no views
   * and neither view holds a listener.
   */
  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.oldPassword = null;
    target.newPassword = null;
    target.rePassword = null;
    target.parentview = null;
    target.line_head = null;

    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
  }
}
