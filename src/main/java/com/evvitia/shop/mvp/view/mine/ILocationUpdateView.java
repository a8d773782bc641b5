/*
 * Single callback, onUpdateSuccess, that passes an untyped Object result.
 */
package com.evvitia.shop.mvp.view.mine;

import com.evvitia.shop.mvp.base.BaseView;

public interface ILocationUpdateView extends BaseView {

    void onUpdateSuccess(Object object);
}
