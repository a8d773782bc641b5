/*
 * Single callback, onUpImg, that receives a list of URL strings.
 */
package com.evvitia.shop.mvp.view.mine;

import com.evvitia.shop.mvp.base.BaseView;

import java.util.List;

public interface IHtmlView extends BaseView {

    void onUpImg(List<String> urls);
}
