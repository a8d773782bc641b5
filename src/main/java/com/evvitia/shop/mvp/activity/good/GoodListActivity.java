/*
 * Shows a two-column, pull-to-refresh grid of goods for the id passed in the intent, fetched page
 * by page through GoodPresenter. One shared parameter map feeds every request. initData fills it,
 * and refresh, load-more and the three tab views (zh, xl, jg) only rewrite currentPage and state
 * before calling getGood. Replies arrive in onGetGoods or onError, and both end in close(), which
 * stops the spinners and picks the empty or error view. The page counter and the isMore flag
 * decide whether reaching the end of the list asks for another page.
 */
package com.evvitia.shop.mvp.activity.good;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbenex.shop.common.util.Forward;
import com.lorbenex.shop.common.util.NetworkUtil;
import com.lorbenex.shop.common.util.StringUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.adapter.good.GoodsAdapter;
import com.evvitia.shop.mvp.base.BaseActivity;
import com.evvitia.shop.mvp.bean.GoodBean;
import com.evvitia.shop.mvp.html.HtmlActivity;
import com.evvitia.shop.mvp.html.HtmlUrl;
import com.evvitia.shop.mvp.presenter.good.GoodPresenter;
import com.evvitia.shop.mvp.view.good.IGoodView;

import java.util.HashMap;
import java.util.Map;

public class GoodListActivity extends BaseActivity<IGoodView, GoodPresenter> implements IGoodView {
    @BindView(R.id.black)
    TextView black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.zh)
    TextView zh;
    @BindView(R.id.xl)
    TextView xl;
    @BindView(R.id.jg)
    TextView jg;
    @BindView(R.id.goods_rv)
    EasyRecyclerView goodsRv;
    private GoodsAdapter goodsAdapter;
    /**
     * Value sent as the state parameter; the tabs set it to 0, 2, 3 or 4, and it starts at 0.
     */
    private int state = 0;
    /**
     * Next page to request; while it is 1, the next reply replaces the list instead of appending
     * to it.
     */
    private int page = 1;
    /**
     * Toggle for the jg tab: while false, its next click sends state 4; while true, it sends state
     * 3.
     */
    private boolean isState = false;
    /**
     * Value sent as twoclassid; it is 0 when the intent has no "id" extra.
     */
    private int id;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Request parameters shared by every getGood call; keys set in initData stay in place because
     * later calls only overwrite currentPage and state.
     */
    Map<String, String> map = new HashMap<>();
    @BindView(R.id.tabLayout)
    LinearLayout tabLayout;
    @BindView(R.id.line_head)
    LinearLayout line_head;
    private View loadMore;
    /**
     * Becomes true only after a reply leaves the list at exactly page * 10 rows, and false after
     * any other reply.
     */
    private boolean isMore;
    private String class_name;

    @Override
    public int getRootViewId() {
        return R.layout.activity_goodlist;
    }

    @Override
    public void initUI() {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.search, 0);
        black.setVisibility(View.VISIBLE);
        id = getIntent().getIntExtra("id", 0);
        class_name = getIntent().getStringExtra("name");
        goodsRv.setLayoutManager(new GridLayoutManager(context, 2));
        goodsAdapter = new GoodsAdapter(context);
        goodsRv.setAdapter(goodsAdapter);
        goodsRv.setRefreshingColor(context.getResources().getColor(SPStorage.getCurrentThemeColor()));
        //详情
        goodsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, HtmlActivity.class);
                // The detail URL appends the item id and a roleid of "1" when the current theme
                // color is R.color.theme_color, otherwise "2".
                intent.putExtra("html_url", HtmlUrl.HTML_PRODUCT_DETAIL + goodsAdapter.getItem(position).getId() + "&roleid=" + (R.color.theme_color == SPStorage.getCurrentThemeColor() ? "1" : "2"));
                startActivity(intent);
            }
        });
        //修改
        goodsAdapter.setOnSelectListener(new GoodsAdapter.SelectListener() {
            @Override
            public void OnDelete(String id) {
                // The adapter keeps the delete button hidden in this list.
            }

            @Override
            public void OnUpdate(String id) {
                Bundle bundle = new Bundle();
                // parseInt throws NumberFormatException if the adapter passes an id that is not a
                // decimal integer.
                bundle.putInt("id", Integer.parseInt(id));
                Forward.forward(GoodListActivity.this, bundle, GoodUdDeTwoActivity.class);
            }
        });
        //下拉刷新
        goodsRv.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so onGetGoods clears the old rows instead of
                // appending to them.
                page = 1;
                map.put("currentPage", page + "");
                getPresenter().getGood(map, true);
            }
        });
        //上拉加载更多
        loadMore = LayoutInflater.from(context).inflate(R.layout.load_more, null);
        // The footer is kept in loadMore so both this listener and close() can show and hide it.
        goodsAdapter.setMore(loadMore, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Only onGetGoods sets isMore, so no further page is requested until the
                // previous one came back full.
                if (isMore) {
                    if (loadMore != null) {
                        loadMore.setVisibility(View.VISIBLE);
                    }
                    // page was already advanced by onGetGoods, so this asks for the following
                    // page; after a full first page it sends currentPage 2.
                    map.put("currentPage", page + "");
                    getPresenter().getGood(map, false);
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
        // Without a "name" extra, the title keeps the layout's own text.
        if (StringUtils.isNotEmpty(class_name)) {
            title.setText(class_name);
        }
        // token is added only when getIsFirstUse returns true; appending "" turns a null token
        // into the text "null".
        if (SPStorage.getIsFirstUse()) {
            map.put("token", SPStorage.getCurrentToken() + "");
        }
        map.put("state", state + "");
        map.put("currentPage", page + "");
        map.put("twoclassid", id + "");
        // roleid is "2" when getIsFirstStart is true, otherwise "1"; it is set once here and
        // reused by every later request.
        if (SPStorage.getIsFirstStart()) {
            map.put("roleid", "2");
        } else {
            map.put("roleid", "1");
        }
        getPresenter().getGood(map, true);
    }

    @Override
    public GoodPresenter createPresenter() {
        return new GoodPresenter(getApp());
    }

    @Override
    public void showProgress() {
        goodsRv.setRefreshing(true);
    }

    @Override
    public void onGetGoods(GoodBean goodBean) {
        // A reply for page 1 (initial load, refresh or tab change) replaces the rows, and replies
        // for later pages append to them.
        if (page == 1) {
            goodsAdapter.clear();
        }
        goodsAdapter.addAll(goodBean.getData());
        // A full page means there may be more. If page 1 returns 10 rows, the count is 10 == 1 *
        // 10, so page becomes 2 and isMore true. If it returns 7 rows, isMore is false and
        // load-more stops.
        if (goodsAdapter.getCount() == page * 10) {
            page++;
            isMore = true;
        } else {
            isMore = false;
        }
        close();
    }

    @Override
    public void onError(Throwable e) {
        // tokenit gets the exception message, and the rows already shown are kept.
        tokenit(e.getMessage());
        close();
    }

    private void close() {
        if (loadMore != null) {
            loadMore.setVisibility(View.GONE);
        }
        goodsRv.setRefreshing(false);
        // The empty or error view appears only when no row is loaded. Network availability picks
        // between them, so a failure with no connection shows the error view.
        if (goodsAdapter.getCount() == 0) {
            if (NetworkUtil.isNetWorkAvailable(context)) {
                goodsRv.showEmpty();
            } else {
                goodsRv.showError();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.black, R.id.tv_right, R.id.zh, R.id.xl, R.id.jg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.tv_right:
                Forward.forward(this, SearchActivity.class);
                break;
            case R.id.zh:
                // Each tab resets page to 1 so its reply clears the grid. It then colors itself
                // with the theme color and the other two tabs with colorTextG3.
                state = 0;
                page = 1;
                map.put("currentPage", page + "");
                map.put("state", state + "");
                getPresenter().getGood(map, true);
                // The underline drawable depends on getIsFirstStart, matching the roleid choice in
                // initData.
                if (SPStorage.getIsFirstStart()) {
                    zh.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.shophome_h);
                } else {
                    zh.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.home_h);
                }
                zh.setTextColor(context.getResources().getColor(SPStorage.getCurrentThemeColor()));
                xl.setTextColor(context.getResources().getColor(R.color.colorTextG3));
                xl.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                jg.setTextColor(context.getResources().getColor(R.color.colorTextG3));
                jg.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sousuo_moren3x, 0);
                break;
            case R.id.xl:
                state = 2;
                page = 1;
                map.put("currentPage", page + "");
                map.put("state", state + "");
                getPresenter().getGood(map, true);
                xl.setTextColor(context.getResources().getColor(SPStorage.getCurrentThemeColor()));
                if (SPStorage.getIsFirstStart()) {
                    xl.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.shophome_h);
                } else {
                    xl.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.home_h);
                }
                zh.setTextColor(context.getResources().getColor(R.color.colorTextG3));
                zh.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                jg.setTextColor(context.getResources().getColor(R.color.colorTextG3));
                jg.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sousuo_moren3x, 0);
                break;
            case R.id.jg:
                jg.setTextColor(context.getResources().getColor(SPStorage.getCurrentThemeColor()));
                xl.setTextColor(context.getResources().getColor(R.color.colorTextG3));
                xl.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                zh.setTextColor(context.getResources().getColor(R.color.colorTextG3));
                zh.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Starting with isState false, the first click sends state 4 with the xia3x icon,
                // the second sends 3 with sahng3x, and the third sends 4 again.
                if (isState) {
                    jg.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sahng3x, 0);
                    state = 3;
                    isState = false;
                } else {
                    jg.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.xia3x, 0);
                    state = 4;
                    isState = true;
                }
                page = 1;
                map.put("currentPage", page + "");
                map.put("state", state + "");
                getPresenter().getGood(map, true);
                break;
            default:
        }
    }
}
