/*
 * Posts the search map as a body and gives the reply's data to onGetSearch; if no view is attached
 * when the reply arrives, it is dropped.
 */
package com.evvitia.shop.mvp.presenter.good;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.mvp.base.BasePresenter;
import com.evvitia.shop.mvp.view.good.ISearchView;

import java.util.Map;

/**
 * 商品搜索
 */
public class SearchPresenter extends BasePresenter<ISearchView> {

    public SearchPresenter(MyApplication app) {
        super(app);
    }

    public void getSearch(Map<String, String> map) {
        request(apiService.getSearch(getBody(map)), result -> {
            if (getView() != null) {
                getView().onGetSearch(result.getData());
            }
        });
    }
}
