/*
 * Loads and saves the merchant's shop info, with an image upload in between. The upload only
 * returns its data to onUpImg, and nothing here puts that data into the UpShopsBean. The bean
 * passed to getShopsUpdate is sent as is rather than through getBody.
 */
package com.evvitia.shop.mvp.presenter.mine;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.mvp.base.BasePresenter;
import com.evvitia.shop.mvp.bean.UpShopsBean;
import com.evvitia.shop.mvp.view.mine.IShopsView;

import java.util.List;
import java.util.Map;

/**
 * 商铺信息 / 商铺修改
 */
public class ShopsPresenter extends BasePresenter<IShopsView> {

    public ShopsPresenter(MyApplication app) {
        super(app);
    }

    public void getShops(Map<String, String> map) {
        request(apiService.getShops(getBody(map)), result -> {
            if (getView() != null) {
                getView().onGetShops(result.getData());
            }
        });
    }

    public void getUpImg(List<String> paths) {
        request(apiService.getUpImg(getFileBody(paths)), result -> {
            if (getView() != null) {
                getView().onUpImg(result.getData());
            }
        });
    }

    public void getShopsUpdate(UpShopsBean bean) {
        request(apiService.getUpShops(bean), result -> {
            if (getView() != null) {
                getView().onSuccess();
            }
        });
    }
}
