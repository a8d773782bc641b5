/*
 * Search view whose only callback, onGetSearch, receives results as a GoodBean.
 */
package com.evvitia.shop.mvp.view.good;

import com.evvitia.shop.mvp.base.BaseView;
import com.evvitia.shop.mvp.bean.GoodBean;

public interface ISearchView extends BaseView {

    void onGetSearch(GoodBean searchBean);

}
