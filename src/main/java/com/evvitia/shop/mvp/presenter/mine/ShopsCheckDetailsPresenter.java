/*
 * Shows one shop under review and sends the pass or reject decision. The decision reply gives the
 * view the server's message text through onSuccess, rather than the reply data, so the view can
 * show what the server said.
 */
package com.evvitia.shop.mvp.presenter.mine;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.mvp.base.BasePresenter;
import com.evvitia.shop.mvp.view.mine.IShopsCheckDetailsView;

import java.util.Map;

/**
 * 商户审核详情: 商铺信息, 通过 / 拒绝
 */
public class ShopsCheckDetailsPresenter extends BasePresenter<IShopsCheckDetailsView> {

    public ShopsCheckDetailsPresenter(MyApplication app) {
        super(app);
    }

    public void getShops(Map<String, String> map) {
        request(apiService.getShops(getBody(map)), result -> {
            if (getView() != null) {
                getView().onGetShops(result.getData());
            }
        });
    }

    public void shopCheck(Map<String, String> map) {
        request(apiService.shopCheck(getBody(map)), result -> {
            if (getView() != null) {
                getView().onSuccess(result.getMessage());
            }
        });
    }
}
