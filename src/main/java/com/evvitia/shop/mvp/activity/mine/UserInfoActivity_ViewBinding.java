/*
 * Connects UserInfoActivity's view fields to the views in its layout and sends clicks from eight
 * views to its onViewClicked. The constructor looks up each view by id, casts it to the field
 * type, and adds a DebouncingOnClickListener where a click is handled. Each clickable view is kept
 * in its own field so unbind can remove its listener later. unbind clears the activity fields and
 * listeners and may be called only once.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvitia.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Kept by the caller as an Unbinder and used once to release the bindings.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what stops a second unbind.
   */
  private UserInfoActivity target;

  /**
   * Each field like this one keeps a clicked view so unbind can remove its listener.
   */
  private View view2131296314;

  private View view2131296935;

  private View view2131296896;

  private View view2131296913;

  private View view2131296917;

  private View view2131296326;

  private View view2131296901;

  private View view2131296863;

  /**
   * Uses the window's decor view as the root, so the layout must already be set when this runs.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is not found in source, so a layout without any of these
   * views fails here and not on a later click.
   */
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", TextView.class);
    view2131296314 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_img, "field 'user_img' and method 'onViewClicked'");
    target.user_img = Utils.castView(view, R.id.user_img, "field 'user_img'", CircleImageView.class);
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_phone_content = Utils.findRequiredViewAsType(source, R.id.tv_phone_content, "field 'tv_phone_content'", TextView.class);
    target.tv_name_content = Utils.findRequiredViewAsType(source, R.id.tv_name_content, "field 'tv_name_content'", TextView.class);
    target.tv_sex_content = Utils.findRequiredViewAsType(source, R.id.tv_sex_content, "field 'tv_sex_content'", TextView.class);
    target.parentview = Utils.findRequiredViewAsType(source, R.id.parentview, "field 'parentview'", RelativeLayout.class);
    target.tv_password_content = Utils.findRequiredViewAsType(source, R.id.tv_password_content, "field 'tv_password_content'", TextView.class);
    target.line_head = Utils.findRequiredViewAsType(source, R.id.line_head, "field 'line_head'", LinearLayout.class);
    // The title rows are bound only for clicks; they have no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_name_tittle, "method 'onViewClicked'");
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex_tittle, "method 'onViewClicked'");
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Clicks here reach onViewClicked, whose switch has no case for this id, so they do nothing.
    view = Utils.findRequiredView(source, R.id.tv_signature_content, "method 'onViewClicked'");
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_tittle, "method 'onViewClicked'");
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Like the signature view, this id has no case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_aboutus, "method 'onViewClicked'");
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws instead of failing silently on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the activity drop its references to the layout.
    target.title = null;
    target.black = null;
    target.user_img = null;
    target.tv_phone_content = null;
    target.tv_name_content = null;
    target.tv_sex_content = null;
    target.parentview = null;
    target.tv_password_content = null;
    target.line_head = null;

    // Removing each listener breaks the link from the view back to target.
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
  }
}
