package com.evvitia.shop.mvp.presenter.mine;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.mvp.base.BasePresenter;
import com.evvitia.shop.mvp.view.mine.IHtmlView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String path : paths) {
            File file = new File(path);
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        request(apiService.getUpImg(builder.build()), result -> {
            if (getView() != null) {
                getView().onUpImg(result.getData());
            }
        });
    }
}
