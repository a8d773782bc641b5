/*
 * Handles the profile screen's calls: reading user info, saving it, changing the password,
 * managing agents and opening a shop. Every write ends in the shared onSuccess with no data; only
 * the user-info and agent reads deliver data to the view.
 */
package com.evvitia.shop.mvp.presenter.mine;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.http.HttpResult;
import com.evvitia.shop.mvp.base.BasePresenter;
import com.evvitia.shop.mvp.view.mine.IMineView;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 个人信息 / 修改密码 / 代理 / 开店
 */
public class UserInfoPresenter extends BasePresenter<IMineView> {

    public UserInfoPresenter(MyApplication app) {
        super(app);
    }

    public void getUserInfo(Map<String, String> map) {
        request(apiService.getUserInfo(getBody(map)), result -> {
            if (getView() != null) {
                getView().onGetUserInfo(result.getData());
            }
        });
    }

    /**
     * 有新头像时先上传图片, 把返回的地址作为 headimage 一起保存
     */
    public void getUpdateInfo(Map<String, String> map, List<String> images) {
        Observable<HttpResult> update;
        // A null or empty image list both take this path, saving the info directly.
        if (images == null || images.isEmpty()) {
            update = apiService.getUpdateInfo(getBody(map));
        } else {
            // Only the first image is uploaded. flatMap waits for its reply, puts the first
            // returned entry into the map as headimage, then chains the save, so onSuccess fires
            // only after both steps.
            update = apiService.getUpImg(getFileBody(images.subList(0, 1))).flatMap(result -> {
                // This changes the caller's own map, so the caller's copy also holds the new
                // headimage afterwards.
                map.put("headimage", result.getData().get(0));
                return apiService.getUpdateInfo(getBody(map));
            });
        }
        // Whichever chain was built, a single request call runs it.
        request(update, result -> onSuccess());
    }

    public void getPassWord(Map<String, String> map) {
        request(apiService.getPassword(getBody(map)), result -> onSuccess());
    }

    public void getAgent(Map<String, String> map) {
        request(apiService.getAgent(getBody(map)), result -> {
            if (getView() != null) {
                getView().onGetAgent(result.getData());
            }
        });
    }

    public void getAddAgent(Map<String, String> map) {
        request(apiService.getAddAgent(getBody(map)), result -> onSuccess());
    }

    public void getDeleAgent(Map<String, String> map) {
        request(apiService.getDeleAgent(getBody(map)), result -> onSuccess());
    }

    public void openShop(Map<String, String> map) {
        request(apiService.openShop(getBody(map)), result -> onSuccess());
    }

    /**
     * Shared by all the write calls; it is skipped when the view is gone.
     */
    private void onSuccess() {
        if (getView() != null) {
            getView().onSuccess();
        }
    }
}
