package com.evvitia.shop.mvp.view.good;

import com.evvitia.shop.mvp.base.BaseView;
import com.evvitia.shop.mvp.bean.GoodDetailBean;

import java.util.List;

/**
 * Detail view callbacks; onUpImg passes a URL list together with the status it was uploaded
 * with, which tells the image groups apart.
 */
public interface IGoodDetailView extends BaseView {

    void onGetGoodDetail(GoodDetailBean goodDetailBean);

    void onSuccess();

    void onUpImg(List<String> urls, int status);
}
