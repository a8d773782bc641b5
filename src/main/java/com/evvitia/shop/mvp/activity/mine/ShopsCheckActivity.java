/*
 * Shows a paged list of shops under review, filtered by one of three status codes (0, 1, 2) that
 * the tabs tv1, tv2 and tv3 select. Every load goes through getData, which fills the shared
 * request map from the fields page and status and calls the presenter. The presenter answers
 * through onSuccess or onError from IShopsCheckView. Page 1 replaces the list and later pages
 * append to it, so page must be set before getData is called. Tapping a row opens
 * ShopsCheckDetailActivity, and a MODIFY_SUCCESS result reloads the current tab from page 1.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.adapter.mine.CheckShopsAdapter;
import com.evvitia.shop.mvp.base.BaseActivity;
import com.evvitia.shop.mvp.bean.CheckShopsBean;
import com.evvitia.shop.mvp.presenter.mine.ShopsCheckPresenter;
import com.evvitia.shop.mvp.view.mine.IShopsCheckView;
import com.evvitia.shop.view.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.evvitia.shop.view.recyclerview.LoadMoreRecyclerView;
import com.evvitia.shop.view.recyclerview.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShopsCheckActivity extends BaseActivity<IShopsCheckView, ShopsCheckPresenter> implements IShopsCheckView {

    @BindView(R.id.black)
    TextView black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.recycler)
    LoadMoreRecyclerView recycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.line_head)
    LinearLayout lineHead;

    /**
     * One map is reused for every request, and getData overwrites the same three keys each time,
     * so earlier values do not carry over.
     */
    Map<String, String> map = new HashMap<>();

    /**
     * Page numbers start at 1. Load-more raises this value, while refresh, a tab switch and a
     * detail result reset it to 1.
     */
    int page = 1;
    /**
     * Holds the current tab's status code (0, 1 or 2). It is set only inside getData, so refresh,
     * load-more and reload keep the last tab chosen.
     */
    int status = 0;

    CheckShopsAdapter adapter;

    @Override
    public void initUI() {
        black.setVisibility(View.VISIBLE);
        title.setText("审核商户");

        // Rows reach the list only through adapter.getData() in onSuccess, which clears it or
        // appends to it.
        adapter = new CheckShopsAdapter(ShopsCheckActivity.this, null);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh keeps the current tab and starts again at page 1, so onSuccess replaces
                // the rows instead of appending.
                page = 1;
                getData(status);
            }
        });

        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is advanced before the request goes out. For example, page 3 becomes 4;
                // if that load fails, onError sets it back to 3.
                page++;
                getData(status);
            }
        });

        recycler.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                Intent intent = new Intent(ShopsCheckActivity.this, ShopsCheckDetailActivity.class);
                // The position indexes adapter.getData() directly, and the row's id is sent as the
                // detail screen's SHOP_ID extra.
                intent.putExtra(ShopsCheckDetailActivity.SHOP_ID, adapter.getData().get(position).getId());
                // This is true only on the status 0 tab. When it is false, the detail screen hides
                // its pass and reject buttons.
                intent.putExtra(ShopsCheckDetailActivity.CHECK_STATUS, status == 0);
                // The detail screen answers with its MODIFY_SUCCESS result code, and
                // onActivityResult checks for that.
                startActivityForResult(intent, 11);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child screen that returns MODIFY_SUCCESS reloads
        // page 1 of the current tab.
        if (resultCode == ShopsCheckDetailActivity.MODIFY_SUCCESS) {
            page = 1;
            getData(status);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void initData() {
        // Load-more stays off until the first onSuccess reports whether more pages exist.
        recycler.setHasLoadMore(false);
        getData(status);
    }

    private void getData(int status) {
        this.status = status;
        // The token is read again on every call, so each request carries whatever SPStorage holds
        // at that moment.
        map.put("token", "" + SPStorage.getCurrentToken());
        map.put("status", "" + status);
        // The page goes out as text; for example, page 2 is sent as "2".
        map.put("currentPage", "" + page);
        getPresenter().getShops(map);
    }

    @OnClick({R.id.black, R.id.tv1, R.id.tv2, R.id.tv3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.tv1:
                // The reset has to come before getData, because getData reads page when it builds
                // the map. The tapped tab turns blue and the other two go back to the dark text
                // color.
                page = 1;
                getData(0);
                tv1.setTextColor(getResources().getColor(R.color.blue));
                tv2.setTextColor(getResources().getColor(R.color.text_color_dark));
                tv3.setTextColor(getResources().getColor(R.color.text_color_dark));
                break;
            case R.id.tv2:
                page = 1;
                getData(1);
                tv2.setTextColor(getResources().getColor(R.color.blue));
                tv1.setTextColor(getResources().getColor(R.color.text_color_dark));
                tv3.setTextColor(getResources().getColor(R.color.text_color_dark));
                break;
            case R.id.tv3:
                page = 1;
                getData(2);
                tv3.setTextColor(getResources().getColor(R.color.blue));
                tv2.setTextColor(getResources().getColor(R.color.text_color_dark));
                tv1.setTextColor(getResources().getColor(R.color.text_color_dark));
                break;
        }
    }

    @Override
    public ShopsCheckPresenter createPresenter() {
        return new ShopsCheckPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_shops_check;
    }

    @Override
    public void onError(Throwable err) {
        // On failure the spinner stops and the list is left as it was. A failed load-more gives
        // its page back, so the next scroll to the end asks for that page again.
        refresh.setRefreshing(false);
        if (page > 1) {
            page--;
            recycler.setHasLoadMore(true);
        }
    }

    @Override
    public void onSuccess(ArrayList<CheckShopsBean.DataBean> data, boolean hasLoadMore) {
        // A page-1 answer swaps out the whole list. A later page, for example page 2 with 10 rows,
        // adds its rows after the ones already shown, and hasLoadMore decides whether scrolling to
        // the end asks for the next page.
        refresh.setRefreshing(false);
        recycler.setHasLoadMore(hasLoadMore);
        if (page == 1) {
            adapter.getData().clear();
        }
        adapter.getData().addAll(data);
        adapter.notifyDataSetChanged();
    }
}
