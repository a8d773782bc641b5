/*
 * Lists, saves and deletes delivery addresses for IAddressView. Saving and deleting both answer
 * with the same bare onSuccess, which carries no data, so an updated list can only come from
 * another getAddress call.
 */
package com.evvitia.shop.mvp.presenter.mine;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.mvp.base.BasePresenter;
import com.evvitia.shop.mvp.view.mine.IAddressView;

import java.util.Map;

/**
 * 收货地址: 列表 / 新增修改 (id 为 0 时新增, 只传 status 时设为默认) / 删除
 */
public class AddressPresenter extends BasePresenter<IAddressView> {

    public AddressPresenter(MyApplication app) {
        super(app);
    }

    public void getAddress(Map<String, String> map) {
        request(apiService.getAddress(getBody(map)), result -> {
            if (getView() != null) {
                getView().onGetAddressList(result.getData());
            }
        });
    }

    public void getUpdateAddress(Map<String, String> map) {
        request(apiService.getAddAddress(getBody(map)), result -> onSuccess());
    }

    public void getDeleteAddress(Map<String, String> map) {
        request(apiService.getDeleteAddress(getBody(map)), result -> onSuccess());
    }

    /**
     * Shared by the save and delete paths; it does nothing if the view is gone.
     */
    private void onSuccess() {
        if (getView() != null) {
            getView().onSuccess();
        }
    }
}
