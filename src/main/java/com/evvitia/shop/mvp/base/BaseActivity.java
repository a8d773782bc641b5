/*
 * Common base for MVP screens. onCreate sets the layout from getRootViewId, binds ButterKnife
 * views, creates and attaches the presenter, then calls initUI and initData, in that order, and
 * onDestroy undoes these steps. Subclasses must implement V, because the activity is cast to V
 * when it is attached.
 */
package com.evvitia.shop.mvp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evvitia.shop.MyApplication;
import com.lorbenex.shop.common.util.ShowToast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity implements BaseView {

    protected Context context;
    protected P presenter;
    private Unbinder unbinder;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getRootViewId());
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is set.
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            // The presenter gets its view before initUI and initData, so requests started there
            // can reach showProgress and onError.
            presenter.attachView((V) this);
        }
        initUI();
        initData();
    }

    public abstract int getRootViewId();

    public abstract void initUI();

    public abstract void initData();

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    public MyApplication getApp() {
        return (MyApplication) getApplication();
    }

    /**
     * 提示服务器返回的信息
     */
    public void tokenit(String msg) {
        ShowToast.showToast(this, msg);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Detaching first clears the presenter's pending requests before the bound views are
            // released.
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
