/*
 * Connects AddBillsActivity to its layout by looking up views in a root view and assigning them to
 * the activity's fields. Clicks on black, good_img, good_btn and confirm_tv are all sent to
 * onViewClicked, which switches on the view id. Each clickable view is remembered so unbind can
 * detach its listener. unbind also nulls every field and may run only once per binding.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvitia.shop.R;

public class AddBillsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AddBillsActivity target;

  /**
   * Each of these four fields holds a view that has a click listener, so unbind can remove it.
   */
  private View view2131296314;

  private View view2131296440;

  private View view2131296439;

  private View view2131296375;

  public AddBillsActivity_ViewBinding(AddBillsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddBillsActivity_ViewBinding(final AddBillsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    // castView verifies the view really is a TextView before assigning it.
    target.black = Utils.castView(view, R.id.black, "field 'black'", TextView.class);
    view2131296314 = view;
    // ButterKnife's debouncing listener ignores a rapid second click, which keeps a double tap
    // from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lineHead = Utils.findRequiredViewAsType(source, R.id.line_head, "field 'lineHead'", LinearLayout.class);
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.title_edit, "field 'titleEdit'", EditText.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.addressEdit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'addressEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.good_img, "field 'goodImg' and method 'onViewClicked'");
    target.goodImg = Utils.castView(view, R.id.good_img, "field 'goodImg'", ImageView.class);
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parentview = Utils.findRequiredViewAsType(source, R.id.parentview, "field 'parentview'", RelativeLayout.class);
    // good_btn and confirm_tv have no field on the activity and are looked up only to receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.good_btn, "method 'onViewClicked'");
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBillsActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.lineHead = null;
    target.titleEdit = null;
    target.nameEdit = null;
    target.phoneEdit = null;
    target.addressEdit = null;
    target.goodImg = null;
    target.parentview = null;

    // Removing the listeners drops the views' references to the activity, whose fields were
    // cleared above.
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
  }
}
