package com.evvitia.shop.mvp.view.mine;

import com.evvitia.shop.mvp.base.BaseView;
import com.evvitia.shop.mvp.bean.BillsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bill callbacks; onGetBills takes a concrete ArrayList of BillsBean rather than a List.
 */
public interface IBillView extends BaseView {

    void onSuccess();

    void onGetBills(ArrayList<BillsBean> billsBeans);

    void onUpImg(List<String> urls);
}
