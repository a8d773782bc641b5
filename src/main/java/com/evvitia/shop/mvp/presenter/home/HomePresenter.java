/*
 * Loads goods categories from the given map and passes the reply's data to onGetClass, dropping it
 * when the view has detached.
 */
package com.evvitia.shop.mvp.presenter.home;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.mvp.base.BasePresenter;
import com.evvitia.shop.mvp.view.home.IHomeView;

import java.util.Map;

/**
 * 商品分类: parent_id 为 0 时是一级分类
 */
public class HomePresenter extends BasePresenter<IHomeView> {

    public HomePresenter(MyApplication app) {
        super(app);
    }

    public void getClassList(Map<String, String> map) {
        request(apiService.getClass(getBody(map)), result -> {
            if (getView() != null) {
                getView().onGetClass(result.getData());
            }
        });
    }
}
