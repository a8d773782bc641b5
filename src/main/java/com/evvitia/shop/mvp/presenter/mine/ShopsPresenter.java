package com.evvitia.shop.mvp.presenter.mine;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.mvp.base.BasePresenter;
import com.evvitia.shop.mvp.bean.UpShopsBean;
import com.evvitia.shop.mvp.view.mine.IShopsView;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 商铺信息 / 商铺修改
 */
public class ShopsPresenter extends BasePresenter<IShopsView> {

    public ShopsPresenter(MyApplication app) {
        super(app);
    }

    /**
     * 本地图片转成上传用的表单, 每张图片一个 file
     */
    public static RequestBody getFileBody(List<String> paths) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String path : paths) {
            File file = new File(path);
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        return builder.build();
    }

    public void getShops(Map<String, String> map) {
        request(apiService.getShops(getBody(map)), result -> {
            if (getView() != null) {
                getView().onGetUserInfo(result.getData());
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

    public void getGoodUpdate(UpShopsBean bean) {
        request(apiService.getUpShops(bean), result -> {
            if (getView() != null) {
                getView().onSuccess();
            }
        });
    }
}
