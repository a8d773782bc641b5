/*
 * Lists and adds bills and uploads their images. The list reply is unwrapped twice, from the
 * result to its data and then to the inner data list.
 */
package com.evvitia.shop.mvp.presenter.mine;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.mvp.base.BasePresenter;
import com.evvitia.shop.mvp.bean.BillsBean;
import com.evvitia.shop.mvp.view.mine.IBillView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 临时消费单据
 */
public class BillsPresenter extends BasePresenter<IBillView> {

    public BillsPresenter(MyApplication app) {
        super(app);
    }

    public void getBills(Map<String, String> map) {
        request(apiService.getBillsList(getBody(map)), result -> {
            if (getView() != null) {
                // Either level may be null, and both cases fall back to an empty list. So
                // onGetBills never receives null, and a reply without data looks the same as an
                // empty page.
                ArrayList<BillsBean> list = result.getData() == null ? null : result.getData().data;
                getView().onGetBills(list == null ? new ArrayList<>() : list);
            }
        });
    }

    public void addBills(Map<String, String> map) {
        request(apiService.addBills(getBody(map)), result -> {
            if (getView() != null) {
                getView().onSuccess();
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
}
