/*
 * Fetches the recommended goods and hands them to onYouLike. False is passed as request's third
 * argument, as with the add-to-cart call on the detail page.
 */
package com.evvitia.shop.mvp.presenter.home;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.mvp.base.BasePresenter;
import com.evvitia.shop.mvp.view.home.IYouLikeView;

import java.util.Map;

/**
 * 猜你喜欢
 */
public class YouLikePresenter extends BasePresenter<IYouLikeView> {

    public YouLikePresenter(MyApplication app) {
        super(app);
    }

    public void youLike(Map<String, String> map) {
        request(apiService.getYouLike(getBody(map)), result -> {
            if (getView() != null) {
                getView().onYouLike(result.getData());
            }
        }, false);
    }
}
