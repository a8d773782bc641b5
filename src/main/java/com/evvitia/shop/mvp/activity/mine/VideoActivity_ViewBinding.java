/*
 * Binds VideoActivity's black, title and surView fields to views in its layout and makes taps on
 * black call onViewClicked.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvitia.shop.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View view2131296314;

  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // black is the only view given a click listener; title and surView are bound as fields only.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", TextView.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the no-argument onViewClicked, which finishes the activity.
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.surView = Utils.findRequiredViewAsType(source, R.id.sur_view, "field 'surView'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // Like the other binding class, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.title = null;
    target.surView = null;

    // Removing the listener stops the back button from keeping the activity reachable after
    // unbinding.
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
  }
}
