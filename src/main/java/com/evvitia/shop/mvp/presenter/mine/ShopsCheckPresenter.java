/*
 * Pages through the shops awaiting review and tells the view whether another page exists.
 */
package com.evvitia.shop.mvp.presenter.mine;

import com.evvitia.shop.MyApplication;
import com.evvitia.shop.mvp.base.BasePresenter;
import com.evvitia.shop.mvp.view.mine.IShopsCheckView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 审核商户列表
 */
public class ShopsCheckPresenter extends BasePresenter<IShopsCheckView> {

    public ShopsCheckPresenter(MyApplication app) {
        super(app);
    }

    /**
     * 返回本页数据, 以及是否还有下一页
     */
    public void getShops(Map<String, String> map) {
        // The page number is read before the request and captured for the callback; the map must
        // hold a numeric currentPage, or parseInt throws before anything is sent.
        int currentPage = Integer.parseInt(map.get("currentPage"));
        request(apiService.getAllShops(getBody(map)), result -> {
            if (getView() != null) {
                // More pages exist while the requested page is below pageCount: page 2 of 3 gives
                // true, page 3 of 3 gives false, and a reply with no data gives false.
                boolean hasMore = result.getData() != null && currentPage < result.getData().getPageCount();
                getView().onSuccess(result.getData() == null || result.getData().getData() == null
                        ? new ArrayList<>() : result.getData().getData(), hasMore);
            }
        });
    }
}
