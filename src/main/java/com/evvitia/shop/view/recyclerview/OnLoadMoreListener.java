/*
 * Callback a list calls when scrolled to its end to load the next page.
 */
package com.evvitia.shop.view.recyclerview;

/**
 * 滑到底部时加载下一页
 */
public interface OnLoadMoreListener {

    void loadMore();
}
