/*
 * Lists the user's goods in a two-column grid with pull-to-refresh and page-by-page loading, and
 * lets each item be opened, edited or deleted. initData fills the shared request map with token,
 * state, roleid and currentPage and asks GoodPresenter for the first page. Refresh and the
 * load-more footer only rewrite currentPage, so the other keys carry over. Replies arrive in
 * onGetGoods, which clears the adapter on page 1, appends the items and decides from the total
 * count whether another page exists. Both onError and onGetGoods end in close, which settles the
 * spinner and the empty or error view.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbenex.shop.common.dialog.CustomAlertDDialog;
import com.lorbenex.shop.common.util.NetworkUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.activity.good.GoodUdDeTwoActivity;
import com.evvitia.shop.mvp.adapter.good.GoodsAdapter;
import com.evvitia.shop.mvp.base.BaseActivity;
import com.evvitia.shop.mvp.bean.GoodBean;
import com.evvitia.shop.mvp.html.HtmlActivity;
import com.evvitia.shop.mvp.html.HtmlUrl;
import com.evvitia.shop.mvp.presenter.good.GoodPresenter;
import com.evvitia.shop.mvp.view.good.IGoodView;

import java.util.HashMap;
import java.util.Map;

/***********************
 * 商品列表
 ***********************/
public class MyGoodListActivity extends BaseActivity<IGoodView, GoodPresenter>
        implements IGoodView {


    TextView black;
    TextView title;
    EasyRecyclerView goodsRv;
    LinearLayout tabLayout;
    LinearLayout line_head;
    private GoodsAdapter goodsAdapter;

    private int state = 0;

    /**
     * Next page to request. onGetGoods treats 10 items as a full page.
     */
    private int page = 1;
    /**
     * Set by onGetGoods when the last reply filled its page, and read by onMoreShow before it
     * requests anything.
     */
    private boolean isMore;
    /**
     * Footer view inflated in initUI. It is shown while a further page is fetched and hidden by
     * close.
     */
    private View loadMore;
    private boolean isState = false;

    /**
     * Request parameters reused by every getGood call. After initData, only currentPage is
     * overwritten.
     */
    Map<String, String> map = new HashMap<>();

    @Override
    public int getRootViewId() {
        return R.layout.activity_goodlist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void initUI() {
        black.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);

        // The paging check counts items, not rows, so the column count does not affect it.
        goodsRv.setLayoutManager(new GridLayoutManager(context, 2));
        goodsAdapter = new GoodsAdapter(context);
        goodsRv.setAdapter(goodsAdapter);
        goodsRv.setRefreshingColor(context.getResources().getColor(SPStorage.getCurrentThemeColor()));

        goodsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, HtmlActivity.class);
                // The detail URL is the base product URL, then the item id, then a roleid of 1
                // when the current theme color is R.color.theme_color and 2 otherwise.
                intent.putExtra("html_url", HtmlUrl.HTML_PRODUCT_DETAIL + goodsAdapter.getItem(position).getId() + "&roleid=" + (R.color.theme_color == SPStorage.getCurrentThemeColor() ? "1" : "2"));
                startActivity(intent);

            }
        });

        goodsAdapter.setOnSelectListener(new GoodsAdapter.SelectListener() {
            @Override
            public void OnDelete(String id) {
                new CustomAlertDDialog(context, "确认要删除该商品吗？",
                        new CustomAlertDDialog.OnDialogButtonClickListener() {
                            @Override
                            public void onDialogButtonClick(Boolean isBuySure) {
                                // This local map is separate from the field, so token and ids
                                // never reach later list requests.
                                Map<String, String> map = new HashMap<>();
                                map.put("token", "" + SPStorage.getCurrentToken());
                                map.put("ids", "" + id);
                                // The reply is page 1 of the goods left, so it replaces the list.
                                page = 1;
                                getPresenter().deleteGood(map, true);
                            }
                        }).show();
            }

            @Override
            public void OnUpdate(String id) {
                Intent intent = new Intent(context, GoodUdDeTwoActivity.class);
                Bundle bundle = new Bundle();
                // Integer.parseInt throws NumberFormatException if id is not a plain decimal int,
                // so the adapter must supply numeric ids.
                bundle.putInt("id", Integer.parseInt(id));
                intent.putExtras(bundle);
                // Opens the edit screen with the item id as an int extra under "id".
                context.startActivity(intent);
            }
        });

        //刷新监听
        goodsRv.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes onGetGoods clear the adapter before adding the first
                // page.
                page = 1;
                map.put("currentPage", page + "");
                // true is passed for first-page loads here and in initData, and false for later
                // pages from onMoreShow.
                getPresenter().getGood(map, true);
            }
        });


        // Inflated without a parent, and given to the adapter through setMore as the load-more
        // view.
        loadMore = LayoutInflater.from(context)
                .inflate(R.layout.load_more, null);

        goodsAdapter.setMore(loadMore, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // page was already advanced in onGetGoods, so this requests the next page not
                // yet loaded. No request is made while isMore is false.
                if (isMore) {
                    if (loadMore != null)
                        loadMore.setVisibility(View.VISIBLE);
                    map.put("currentPage", page + "");
                    getPresenter().getGood(map, false);
                } else {
                    if (loadMore != null)
                        loadMore.setVisibility(View.GONE);
                }
            }

            @Override
            public void onMoreClick() {

            }
        });
    }

    @Override
    public void initData() {
        title.setText("商品列表");

        map.put("token", "" + SPStorage.getCurrentToken());
        map.put("state", "0");
        map.put("roleid", "2");
        // page is 1 on the first load, so onGetGoods clears the adapter before adding.
        map.put("currentPage", page + "");
        getPresenter().getGood(map, true);
    }

    @Override
    public GoodPresenter createPresenter() {
        return new GoodPresenter(getApp());
    }


    @Override
    public void showProgress() {
        // Starts the swipe spinner, which close stops again.
        goodsRv.setRefreshing(true);
    }

    @Override
    public void onGetGoods(GoodBean bean) {
        // A page-1 reply replaces the list, so a refresh or a delete never stacks on items already
        // shown.
        if (page == 1) {
            goodsAdapter.clear();
        }

        // A null bean, null data or an empty list adds nothing, but the count check below still
        // runs. For example, an empty first page gives 0, not 10, so isMore becomes false.
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            goodsAdapter.addAll(bean.getData());
        }

        // A full page means more may exist. With page 2 and 20 items in total, isMore is set and
        // page becomes 3. With 17 items, or an empty page, loading stops.
        if (goodsAdapter.getCount() == page * 10) {
            isMore = true;
            page++;
        } else {
            isMore = false;
        }

        close();
    }


    @Override
    public void onError(Throwable e) {
        // tokenit receives the error message. close still stops the spinner and shows a
        // placeholder if the list is empty.
        tokenit(e.getMessage());
        close();
    }

    private void close() {
        if (loadMore != null)
            loadMore.setVisibility(View.GONE);
        goodsRv.setRefreshing(false);
        // Only an empty list gets a placeholder: the empty view when the network is reachable, and
        // the error view when it is not.
        if (goodsAdapter.getCount() == 0) {
            if (NetworkUtil.isNetWorkAvailable(context)) {
                goodsRv.showEmpty();
            } else {
                goodsRv.showError();
            }
        }
    }

    /**
     * Back handler wired by the binding. Ids other than black are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
        }
    }

}
