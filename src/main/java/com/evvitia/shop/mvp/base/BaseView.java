/*
 * Callbacks BasePresenter makes before a request and when it fails.
 */
package com.evvitia.shop.mvp.base;

public interface BaseView {

    void showProgress();

    void onError(Throwable e);
}
