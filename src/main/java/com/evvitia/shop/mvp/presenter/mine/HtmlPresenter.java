/*
 * Uploads images picked in a web page: the local paths become a file body through getFileBody, and
 * the reply's data goes to onUpImg if the view is still attached.
 */
package com.evvitia.shop.mvp.presenter.mine;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.mvp.base.BasePresenter;
import com.evvitia.shop.mvp.view.mine.IHtmlView;

import java.util.List;

/**
 * 网页选择的图片上传
 */
public class HtmlPresenter extends BasePresenter<IHtmlView> {

    public HtmlPresenter(MyApplication app) {
        super(app);
    }

    /**
     * 上传本地图片, 返回图片地址列表
     */
    public void getUpImg(List<String> paths) {
        request(apiService.getUpImg(getFileBody(paths)), result -> {
            if (getView() != null) {
                getView().onUpImg(result.getData());
            }
        });
    }
}
