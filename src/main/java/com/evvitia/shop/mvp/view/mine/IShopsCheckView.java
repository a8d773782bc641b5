package com.evvitia.shop.mvp.view.mine;

import com.evvitia.shop.mvp.base.BaseView;
import com.evvitia.shop.mvp.bean.CheckShopsBean;

import java.util.ArrayList;

/**
 * Single callback that delivers CheckShopsBean rows plus whether another page follows.
 */
public interface IShopsCheckView extends BaseView {

    void onSuccess(ArrayList<CheckShopsBean.DataBean> dataBeans,boolean hasMore);

}
