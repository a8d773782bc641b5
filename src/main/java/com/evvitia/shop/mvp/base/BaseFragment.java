/*
 * Fragment counterpart of BaseActivity, without ButterKnife. The context is stored in onAttach,
 * the layout from getRootViewId is inflated in onCreateView, and the presenter is created and
 * attached in onViewCreated before initUI and initData. onDestroyView detaches it, so a fragment
 * whose view is recreated gets a new presenter each time. The class does not implement BaseView,
 * so subclasses must implement V for the cast to hold.
 */
package com.evvitia.shop.mvp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvitia.shop.MyApplication;
import com.lorbenex.shop.common.util.ShowToast;

public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment {

    /**
     * Null until onAttach, so tokenit and toast need an attached fragment.
     */
    protected Context context;
    protected P presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false leaves attaching the view to the container to the fragment manager.
        return inflater.inflate(getRootViewId(), container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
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
        return MyApplication.getInstance();
    }

    public void tokenit(String msg) {
        ShowToast.showToast(context, msg);
    }

    public void toast(String msg) {
        ShowToast.showToast(context, msg);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }
}
