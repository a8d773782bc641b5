/*
 * Callbacks delivering a YouLikeBean through onYouLike and a version string through onGetVersion.
 */
package com.evvitia.shop.mvp.view.home;

import com.evvitia.shop.mvp.base.BaseView;
import com.evvitia.shop.mvp.bean.YouLikeBean;

public interface IYouLikeView extends BaseView {

    void onYouLike(YouLikeBean youLikeBean);

    void onGetVersion(String version);

}
