/*
 * A screen that shows a title, a back button and a SurfaceView from video_activity, with a plain
 * BasePresenter and nothing done in initUI or initData. Its only action is closing itself when the
 * back button is tapped.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvitia.shop.R;
import com.evvitia.shop.mvp.base.BaseActivity;
import com.evvitia.shop.mvp.base.BasePresenter;
import com.evvitia.shop.mvp.base.BaseView;

public class VideoActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {
    TextView title;
    TextView black;
    SurfaceView surView;

    @Override
    public BasePresenter<BaseView> createPresenter(){
        return new BasePresenter<BaseView>(getApp());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    @Override
    public void initUI() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getRootViewId() {
        return R.layout.video_activity;
    }

    public void onViewClicked() {
        finish();
    }
}
