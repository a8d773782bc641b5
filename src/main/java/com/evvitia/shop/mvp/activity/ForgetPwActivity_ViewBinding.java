/*
 * Connects ForgetPwActivity's fields to views in its layout and routes clicks on the black,
 * btnLogin and code_tv views to onViewClicked. The one-argument constructor looks views up from
 * the activity window's decor view. unbind reverses the work by clearing the activity's fields and
 * the click listeners. Views that carry listeners are kept in fields of their own because unbind
 * still needs them after the activity's references are nulled.
 */
package com.evvitia.shop.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvitia.shop.R;

public class ForgetPwActivity_ViewBinding implements Unbinder {
  private ForgetPwActivity target;

  private View blackClick;
  private View btnConfirmClick;
  private View codeTvClick;

  public ForgetPwActivity_ViewBinding(ForgetPwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwActivity_ViewBinding(final ForgetPwActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error carrying this description when the id is absent from the
    // layout, so a renamed field or id must be matched here.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", TextView.class);
    blackClick = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.line_head = Utils.findRequiredViewAsType(source, R.id.line_head, "field 'line_head'", LinearLayout.class);
    // The field btnConfirm is bound to the btnLogin id, which is why onViewClicked switches on
    // R.id.btnLogin for the confirm action.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnLogin, "field 'btnConfirm'", TextView.class);
    btnConfirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'etPhone'", EditText.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
    target.etConfirmPw = Utils.findRequiredViewAsType(source, R.id.et_confirm_pw, "field 'etConfirmPw'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'code_tv' and method 'onViewClicked'");
    target.code_tv = Utils.castView(view, R.id.code_tv, "field 'code_tv'", TextView.class);
    codeTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.parentview = Utils.findRequiredViewAsType(source, R.id.parentview, "field 'parentview'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ForgetPwActivity target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.line_head = null;
    target.btnConfirm = null;
    target.etPhone = null;
    target.etPw = null;
    target.etConfirmPw = null;
    target.etCode = null;
    target.code_tv = null;
    target.parentview = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which reach the
    // activity through target.
    blackClick.setOnClickListener(null);
    blackClick = null;
    btnConfirmClick.setOnClickListener(null);
    btnConfirmClick = null;
    codeTvClick.setOnClickListener(null);
    codeTvClick = null;
  }
}
