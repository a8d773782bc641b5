/*
 * Drives the goods detail page: loading a detail, adding to the cart, uploading images and saving
 * an edited good. Adding to the cart and saving both end in the shared onSuccess, so the view sees
 * the same callback for either.
 */
package com.evvitia.shop.mvp.presenter.good;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.mvp.base.BasePresenter;
import com.evvitia.shop.mvp.bean.UpGoodBean;
import com.evvitia.shop.mvp.view.good.IGoodDetailView;

import java.util.List;
import java.util.Map;

/**
 * 商品详情 / 加入购物车 / 商品修改
 */
public class GoodDetailPresenter extends BasePresenter<IGoodDetailView> {

    public GoodDetailPresenter(MyApplication app) {
        super(app);
    }

    public void getGoodDetail(Map<String, String> map) {
        request(apiService.getGoodDetail(getBody(map)), result -> {
            if (getView() != null) {
                getView().onGetGoodDetail(result.getData());
            }
        });
    }

    public void getAddcar(Map<String, String> map) {
        // Unlike the other calls here, this one passes false as request's third argument.
        request(apiService.getAddCar(getBody(map)), result -> onSuccess(), false);
    }

    /**
     * 上传图片, status 原样交回 onUpImg, 用来区分是哪一组图片
     */
    public void getUpImg(List<String> paths, int status) {
        // getFileBody builds the upload from the local paths. The status is captured by the lambda
        // and returned untouched, so each upload comes back tagged with its own value.
        request(apiService.getUpImg(getFileBody(paths)), result -> {
            if (getView() != null) {
                getView().onUpImg(result.getData(), status);
            }
        });
    }

    public void getGoodUpdate(UpGoodBean bean) {
        request(apiService.getUpGood(bean), result -> onSuccess());
    }

    private void onSuccess() {
        if (getView() != null) {
            getView().onSuccess();
        }
    }
}
