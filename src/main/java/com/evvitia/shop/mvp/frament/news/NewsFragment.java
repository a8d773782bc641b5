/*
 * Lists new goods in a two-column grid, ten per page, with pull-to-refresh, load-more paging,
 * search, item detail, edit and delete. The field map carries the request parameters from initData
 * through every later page request. refresh and load-more only change its currentPage entry.
 * GoodPresenter answers through onGetGoods or onError, and both end in close(), which resets the
 * spinner, footer and empty state. ButterKnife binds the views in onCreateView and releases them
 * in onDestroyView.
 */
package com.evvitia.shop.mvp.frament.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorbenex.shop.common.dialog.CustomAlertDDialog;
import com.lorbenex.shop.common.util.NetworkUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.activity.good.GoodUdDeTwoActivity;
import com.evvitia.shop.mvp.adapter.good.GoodsAdapter;
import com.evvitia.shop.mvp.base.BaseFragment;
import com.evvitia.shop.mvp.bean.GoodBean;
import com.evvitia.shop.mvp.html.HtmlActivity;
import com.evvitia.shop.mvp.html.HtmlUrl;
import com.evvitia.shop.mvp.presenter.good.GoodPresenter;
import com.evvitia.shop.mvp.view.good.IGoodView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 新品
 */
public class NewsFragment extends BaseFragment<IGoodView, GoodPresenter> implements IGoodView {
    Unbinder unbinder;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.goods_rv)
    EasyRecyclerView goodsRv;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.line_head)
    LinearLayout line_head;

    private GoodsAdapter goodsAdapter;
    /**
     * True only while the last response filled its page, so load-more knows there may be more rows
     * to fetch.
     */
    private boolean isMore = false;
    /**
     * Holds the next page to request. onGetGoods advances it after each full page, and refresh
     * resets it to 1.
     */
    private int page = 1;
    /**
     * Shared parameters for every getNewGood call: token and roleid when added by initData, plus
     * currentPage.
     */
    private Map<String, String> map = new HashMap<>();
    private View loadMore;

    private List<String> stringList;


    public static NewsFragment newInstance() {

        Bundle args = new Bundle();

        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_news;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // super.onCreateView inflates the layout first. The @BindView fields are only valid from
        // here until onDestroyView calls unbind.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initUI() {

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.search, 0);
        goodsRv.setLayoutManager(new GridLayoutManager(context, 2));
        goodsAdapter = new GoodsAdapter(context);
        goodsRv.setAdapter(goodsAdapter);


        goodsRv.setRefreshingColor(context.getResources().getColor(SPStorage.getCurrentThemeColor()));
        goodsRv.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 1 makes onGetGoods clear the old rows before adding the fresh
                // first page.
                page = 1;
                map.put("currentPage", "" + page);
                getPresenter().getNewGood(map, true);
            }
        });

        goodsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), HtmlActivity.class);
                // The detail URL combines the clicked item's id with a roleid from the theme:
                // theme_color gives 1, any other colour gives 2.
                intent.putExtra("html_url", HtmlUrl.HTML_PRODUCT_DETAIL + goodsAdapter.getItem(position).getId() + "&roleid=" + ((R.color.theme_color == SPStorage.getCurrentThemeColor()) ? "1" : "2"));
                startActivity(intent);
            }
        });

        goodsAdapter.setOnSelectListener(new GoodsAdapter.SelectListener() {
            @Override
            public void OnDelete(final String id) {

                new CustomAlertDDialog(context, "确认要删除该商品吗？", new CustomAlertDDialog.OnDialogButtonClickListener() {

                    @Override
                    public void onDialogButtonClick(Boolean confirmed) {

                        // A separate local map, so the shared paging parameters are not changed by
                        // a delete request.
                        Map<String, String> map = new HashMap<>();
                        map.put("token", "" + SPStorage.getCurrentToken());
                        map.put("ids", "" + id);
                        getPresenter().deleteGood(map, true);

                    }
                }).show();
            }

            @Override
            public void OnUpdate(String id) {

                Intent intent = new Intent(context, GoodUdDeTwoActivity.class);
                Bundle bundle = new Bundle();
                // The id must be a decimal integer string, or parseInt throws
                // NumberFormatException.
                bundle.putInt("id", Integer.parseInt(id));
                intent.putExtras(bundle);
                context.startActivity(intent);

            }
        });


        loadMore = LayoutInflater.from(context).inflate(R.layout.load_more, null);
        goodsAdapter.setMore(loadMore, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // page already points at the next page here, because onGetGoods advanced it after
                // the last full response.
                if (isMore) {
                    if (loadMore != null) {
                        loadMore.setVisibility(View.VISIBLE);
                    }
                    map.put("currentPage", "" + page);
                    getPresenter().getNewGood(map, false);
                } else {
                    if (loadMore != null) {
                        loadMore.setVisibility(View.GONE);
                    }
                }


            }

            @Override
            public void onMoreClick() {

            }
        });
    }

    @Override
    public void initData() {

        title.setText("新品");

        // Token and roleid are only sent when getIsFirstUse is true. isFirstStart true gives
        // roleid 2, otherwise 1, matching what HomehtmlFragment.changeTab stores.
        if (SPStorage.getIsFirstUse()) {
            map.put("token", "" + SPStorage.getCurrentToken());
            if (SPStorage.getIsFirstStart()) {
                map.put("roleid", "2");
            } else {
                map.put("roleid", "1");
            }
        }
        map.put("currentPage", "" + page);
        getPresenter().getNewGood(map, true);

    }

    @Override
    public void showProgress() {
        goodsRv.setRefreshing(true);

    }

    @Override
    public void onError(Throwable e) {
        // tokenit receives the error message, and close() then stops any refresh or load-more
        // indicator.
        tokenit(e.getMessage());
        close();
    }

    private void close() {
        if (loadMore != null) {
            loadMore.setVisibility(View.GONE);
        }

        goodsRv.setRefreshing(false);
        // The placeholder only appears when nothing is listed. It is the empty view when the
        // network is available and the error view when it is not.
        if (goodsAdapter.getCount() == 0) {
            if (NetworkUtil.isNetWorkAvailable(context)) {
                goodsRv.showEmpty();
            } else {
                goodsRv.showError();
            }
        }
    }


    @Override
    public GoodPresenter createPresenter() {
        return new GoodPresenter(getApp());
    }

    @Override
    public void onGetGoods(GoodBean goodBean) {
        // Page 1 means a first load or a refresh, so old rows are dropped before the new ones are
        // added.
        if (page == 1) {
            goodsAdapter.clear();
        }
        if (goodBean != null) {
            List<GoodBean.DataBean> data = goodBean.getData();
            if (data != null && data.size() > 0) {
                goodsAdapter.addAll(goodBean.getData());
            }
        }

        // A full page of 10 items means there may be another page
        if (goodsAdapter.getCount() == page * 10) {
            isMore = true;
            page++;
        } else {
            isMore = false;
        }

        close();
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), HtmlActivity.class);
        // The search URL carries only the role: "?roleid=1" on theme_color, "?roleid=2" otherwise.
        intent.putExtra("html_url", HtmlUrl.HTML_SEARCH + "?roleid=" + ((R.color.theme_color == SPStorage.getCurrentThemeColor()) ? "1" : "2"));
        startActivity(intent);
    }
}
