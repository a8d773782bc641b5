/*
 * Three goods calls (list, new goods and delete) all feed their reply's data through one
 * onGetGoods, so the view handles a delete reply the same way as a fresh list. Each caller chooses
 * isShow, which is passed straight through to request.
 */
package com.evvitia.shop.mvp.presenter.good;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.mvp.base.BasePresenter;
import com.evvitia.shop.mvp.bean.GoodBean;
import com.evvitia.shop.mvp.view.good.IGoodView;

import java.util.Map;

/**
 * 商品列表 / 新品 / 删除商品, 结果都交给 onGetGoods
 */
public class GoodPresenter extends BasePresenter<IGoodView> {

    public GoodPresenter(MyApplication app) {
        super(app);
    }

    public void getGood(Map<String, String> map, boolean isShow) {
        request(apiService.getGoods(getBody(map)), result -> onGetGoods(result.getData()), isShow);
    }

    public void getNewGood(Map<String, String> map, boolean isShow) {
        request(apiService.getNewGoods(getBody(map)), result -> onGetGoods(result.getData()), isShow);
    }

    public void deleteGood(Map<String, String> map, boolean isShow) {
        request(apiService.deleteGood(getBody(map)), result -> onGetGoods(result.getData()), isShow);
    }

    /**
     * Drops the result when the view has already gone.
     */
    private void onGetGoods(GoodBean goodBean) {
        if (getView() != null) {
            getView().onGetGoods(goodBean);
        }
    }
}
