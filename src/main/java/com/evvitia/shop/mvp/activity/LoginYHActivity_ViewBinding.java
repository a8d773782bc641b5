/*
 * Connects LoginYHActivity's view fields to views in its layout and sends their clicks to its
 * onViewClicked. The constructor finds each view by id and assigns it to the activity field. For
 * each clickable one it also keeps a reference in a private field and installs a listener that
 * forwards to onViewClicked. unbind reverses this: it clears every activity field and detaches
 * each stored listener. Binding must happen before the activity touches its view fields, and
 * unbind may run only once.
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

public class LoginYHActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind; a second unbind finds null here and throws.
     */
    private LoginYHActivity target;

    /**
     * Clickable views held only so unbind can detach their listeners; each is assigned just before
     * its listener is installed.
     */
    private View view2131296924;
    private View view2131296914;
    private View view2131296320;
    private View view2131296436;
    private View view2131296699;
    private View view2131296705;
    private View view2131296369;
    private View view2131296328;
    private View view2131296554;

    public LoginYHActivity_ViewBinding(LoginYHActivity target) {
        // Uses the window's decor view as the search root, so every id below must be present in
        // the activity's current content view.
        this(target, target.getWindow().getDecorView());
    }

    public LoginYHActivity_ViewBinding(final LoginYHActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws with the given field description in the message, and a view of
        // another class also fails instead of being assigned.
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field \'phone\'", EditText.class);
        target.phoneRegister = Utils.findRequiredViewAsType(source, R.id.phone_register,"field 'phoneRegister'", EditText.class);
        target.yzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'yzm'", EditText.class);
        target.parentview = Utils.findRequiredViewAsType(source, R.id.parentview, "field 'parentview'", RelativeLayout.class);
        // Clickable views are looked up untyped first, so the same reference can be cast into the
        // activity field and also kept for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_user, "field 'user_tv' and method 'onViewClicked'");
        target.user_tv = Utils.castView(view, R.id.tv_user, "field 'user_tv'", TextView.class);
        view2131296924 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, then passes the clicked view on;
        // onViewClicked branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop, "field 'shop_tv' and method 'onViewClicked'");
        target.shop_tv = Utils.castView(view, R.id.tv_shop, "field 'shop_tv'", TextView.class);
        view2131296914 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
        view2131296320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // text_user, iv_logo, the line views and the panel containers get no listener; they are
        // only assigned.
        target.text_user = Utils.findRequiredViewAsType(source, R.id.text_user, "field 'text_user'", TextView.class);
        view = Utils.findRequiredView(source, R.id.forget_tv, "field 'forgetTv' and method 'onViewClicked'");
        target.forgetTv = Utils.castView(view, R.id.forget_tv, "field 'forgetTv'", TextView.class);
        view2131296436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onViewClicked'");
        target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
        view2131296699 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remember_tv, "field 'remember_tv' and method 'onViewClicked'");
        target.remember_tv = Utils.castView(view, R.id.remember_tv, "field 'remember_tv'", TextView.class);
        view2131296705 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSAccount = Utils.findRequiredViewAsType(source, R.id.iv_save_account, "field 'ivSAccount'", ImageView.class);
        // lineShop and lineUser stay plain View, because the activity only toggles their
        // visibility.
        target.lineShop = Utils.findRequiredView(source, R.id.line_shop, "field 'lineShop'");
        target.lineUser = Utils.findRequiredView(source, R.id.line_user, "field 'lineUser'");
        target.ivShowHide = Utils.findRequiredViewAsType(source, R.id.iv_show_hide,"field 'ivShowHide'", ImageView.class);
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        // inLogin and inRegister are the two panels that showType switches between.
        target.inLogin = Utils.findRequiredView(source, R.id.in_login, "field 'inLogin'");
        target.inRegister = Utils.findRequiredView(source, R.id.in_register, "field 'inRegister'");
        target.rePassword = Utils.findRequiredViewAsType(source, R.id.re_password,"field 'rePassword'", EditText.class);
        target.etPwOne = Utils.findRequiredViewAsType(source, R.id.et_pw_one, "field 'etPwOne'", EditText.class);
        view = Utils.findRequiredView(source, R.id.code_tv, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = Utils.castView(view, R.id.code_tv, "field 'tvCode'", TextView.class);
        view2131296369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.btn_register, "field 'tvRegister'", TextView.class);
        view2131296328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
        // ll_show_hide gets a click listener but no activity field; the icon it changes is reached
        // through ivShowHide.
        view = Utils.findRequiredView(source, R.id.ll_show_hide, "method 'onViewClicked'");
        view2131296554 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local and nulls the field before clearing views, so any later
        // call fails on the check below.
        LoginYHActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, the activity's view fields are null, so it must not touch them
        // after unbind.
        target.phone = null;
        target.phoneRegister = null;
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
        target.inLogin = null;
        target.inRegister = null;
        target.rePassword = null;
        target.etPwOne = null;
        target.tvCode = null;
        target.tvRegister = null;
        target.code = null;

        // Each listener is detached because its anonymous class holds the activity as target;
        // detaching releases that reference.
        view2131296924.setOnClickListener(null);
        view2131296924 = null;
        view2131296914.setOnClickListener(null);
        view2131296914 = null;
        view2131296320.setOnClickListener(null);
        view2131296320 = null;
        view2131296436.setOnClickListener(null);
        view2131296436 = null;
        view2131296699.setOnClickListener(null);
        view2131296699 = null;
        view2131296705.setOnClickListener(null);
        view2131296705 = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
        view2131296328.setOnClickListener(null);
        view2131296328 = null;
        view2131296554.setOnClickListener(null);
        view2131296554 = null;
    }
}
