package com.evvitia.shop.mvp.view.mine;

import com.evvitia.shop.mvp.base.BaseView;
import com.evvitia.shop.mvp.bean.CheckShopsBean;

import java.util.ArrayList;

/**
 * Single callback that delivers CheckShopsBean rows plus the isAll flag.
 */
public interface IShopsCheckView extends BaseView {

    void onSuccess(ArrayList<CheckShopsBean.DataBean> dataBeans,boolean isAll);

}
