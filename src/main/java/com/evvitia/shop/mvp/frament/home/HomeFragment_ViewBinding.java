/*
 * Binds a HomeFragment to its layout. The constructor looks up each view by id under the given
 * root, casts it, and stores it in the fragment's fields. It also attaches a debouncing click
 * listener to four views, and all four forward to the fragment's single onViewClicked. The clicked
 * views are kept here as well, so unbind can detach their listeners. The constructor needs an
 * already inflated root, and unbind can run only once; a second call throws.
 */
package com.evvitia.shop.mvp.frament.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.evvitia.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;
    /**
     * Each of these four fields holds a view that was given a click listener, kept so unbind can
     * clear that listener. user_text and met_tv are also stored on the fragment, while the other
     * two live only here.
     */
    private View view2131296936;
    private View view2131296583;
    private View view2131296702;
    private View view2131296372;

    /**
     * Every lookup is required: if the root lacks one of these ids, or the view is of another
     * type, the ButterKnife helper throws with the quoted description in its message, and binding
     * stops part way.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
        target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
        target.tRecycler = Utils.findRequiredViewAsType(source, R.id.title_recycler, "field 'tRecycler'", RecyclerView.class);
        target.goodsRecycler = Utils.findRequiredViewAsType(source, R.id.goods_recycler, "field 'goodsRecycler'", RecyclerView.class);
        target.parentview = Utils.findRequiredViewAsType(source, R.id.parentview, "field 'parentview'", RelativeLayout.class);
        target.classRv = Utils.findRequiredViewAsType(source, R.id.class_rv, "field 'classRv'", RecyclerView.class);
        target.goodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'goodsRv'", EasyRecyclerView.class);
        target.head_name = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'head_name'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.user_tv = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'user_tv'", CircleImageView.class);
        // user_text is both a field and a click source, so it is found untyped first, then cast
        // for the field, and the same view object gets the listener.
        view = Utils.findRequiredView(source, R.id.user_text, "field 'user_text' and method 'onViewClicked'");
        target.user_text = Utils.castView(view, R.id.user_text, "field 'user_text'", TextView.class);
        view2131296936 = view;
        // The debouncing listener ignores repeat clicks until the first has been handled on the
        // main thread, so rapid taps reach onViewClicked once; the fragment tells the sources
        // apart by the View it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.met_img = Utils.findRequiredViewAsType(source, R.id.met_img, "field 'met_img'", CircleImageView.class);
        target.iv_audio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'iv_audio'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.met_tv, "field 'met_tv' and method 'onViewClicked'");
        target.met_tv = Utils.castView(view, R.id.met_tv, "field 'met_tv'", TextView.class);
        view2131296583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // No type is requested here, so lineClass is stored as a plain View.
        target.lineClass = Utils.findRequiredView(source, R.id.line_class, "field 'lineClass'");
        target.goods_add = Utils.findRequiredViewAsType(source, R.id.goods_add, "field 'goods_add'", LinearLayout.class);
        target.line_search = Utils.findRequiredViewAsType(source, R.id.line_search, "field 'line_search'", LinearLayout.class);
        // rela_search and con_edit are bound for clicks only, so no fragment field refers to them.
        view = Utils.findRequiredView(source, R.id.rela_search, "method 'onViewClicked'");
        view2131296702 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.con_edit, "method 'onViewClicked'");
        view2131296372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the layout be released while the fragment itself
        // lives on, so the fragment must not touch these views after unbind.
        target.llNormal = null;
        target.llLike = null;
        target.tRecycler = null;
        target.goodsRecycler = null;
        target.parentview = null;
        target.classRv = null;
        target.goodsRv = null;
        target.head_name = null;
        target.name = null;
        target.user_tv = null;
        target.user_text = null;
        target.met_img = null;
        target.iv_audio = null;
        target.met_tv = null;
        target.lineClass = null;
        target.goods_add = null;
        target.line_search = null;

        // Each listener holds the fragment, so it is removed before the view reference is dropped.
        view2131296936.setOnClickListener(null);
        view2131296936 = null;
        view2131296583.setOnClickListener(null);
        view2131296583 = null;
        view2131296702.setOnClickListener(null);
        view2131296702 = null;
        view2131296372.setOnClickListener(null);
        view2131296372 = null;
    }
}
