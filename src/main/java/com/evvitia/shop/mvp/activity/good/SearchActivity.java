/*
 * Product search screen: the user types a name or picks a sort tab, and the activity sends one
 * shared parameter map to SearchPresenter.getSearch, showing results in a two-column list that
 * loads ten at a time. search(), the three tab clicks, pull-to-refresh and the load-more footer
 * all write into the same map field, so values set by one path, such as name, remain for the next
 * request. The presenter answers through onGetSearch or onError, and both end in refreshView(),
 * which settles the spinner, footer and empty or error states. page holds the next page to
 * request, and isMore says whether the footer may ask for it.
 */
package com.evvitia.shop.mvp.activity.good;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.evvitia.shop.mvp.presenter.good.SearchPresenter;
import com.evvitia.shop.mvp.view.good.ISearchView;

import java.util.HashMap;
import java.util.Map;

public class SearchActivity extends BaseActivity<ISearchView, SearchPresenter> implements ISearchView {
    TextView zh;
    TextView xl;
    TextView jg;
    EditText con_edit;
    EasyRecyclerView goods_rv;
    LinearLayout line;
    RelativeLayout parentview;
    /**
     * Toggle for the jg tab: when false, the next jg click sends state "4"; when true, it sends
     * "3". The zh and xl tabs reset it to false.
     */
    private Boolean isDj = false;
    LinearLayout line_head;
    private GoodsAdapter homeGoodAdapter;
    //加载更多View
    private View loadMore;
    /**
     * Set by onGetSearch when the last reply filled a whole page of ten; onMoreShow asks for more
     * only while it is true.
     */
    private boolean isMore;
    /**
     * Sort state sent as "state"; it stays "1" until a tab is clicked.
     */
    private String type = "1";
    /**
     * Request parameters shared by every getSearch call; entries are overwritten in place and
     * never removed.
     */
    private Map<String,String> map = new HashMap<String,String>();
    /**
     * Next page to request; each new search or tab click resets it to 1, and onGetSearch advances
     * it.
     */
    private int page = 1;

    @Override
    public void initUI() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Results are laid out as a two-column grid.
        goods_rv.setLayoutManager(new GridLayoutManager(context, 2));
        homeGoodAdapter = new GoodsAdapter(context);
        goods_rv.setAdapter(homeGoodAdapter);
        goods_rv.setRefreshingColor(context.getResources().getColor(SPStorage.getCurrentThemeColor()));
        // Pull-to-refresh sets page to 1 so that onGetSearch clears the list before adding the
        // reply, then resends the map as it stands.
        goods_rv.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.getSearch(map);
            }
        });

        con_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action with non-empty text is consumed; returning
                // false for anything else leaves the default editor handling in place.
                if(actionId == EditorInfo.IME_ACTION_SEARCH&&con_edit.getText().length()!=0){
                    search();
                    return true;
                }
                return false;
            }
        });
        homeGoodAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The detail screen receives the tapped item's id under the key "id".
                bundle.putInt("id", homeGoodAdapter.getItem(position).getId());
                Forward.forward(SearchActivity.this, bundle, GoodDetailActivity.class);
            }
        });

        //修改
        homeGoodAdapter.setOnSelectListener(new GoodsAdapter.SelectListener() {
            @Override
            public void OnDelete(String id) {
                // The adapter keeps the delete button hidden in this list.
            }

            @Override
            public void OnUpdate(String id) {
                Bundle bundle = new Bundle();
                // The adapter reports ids as strings; parseInt throws NumberFormatException if one
                // is not a decimal integer.
                bundle.putInt("id", Integer.parseInt(id));
                Forward.forward(SearchActivity.this, bundle, GoodUdDeTwoActivity.class);
            }
        });

        loadMore= LayoutInflater.from(context).inflate(R.layout.load_more, null);
        // The footer requests more only after a full page, and onGetSearch has already advanced
        // page, so after a first page of ten this sends currentPage 2.
        homeGoodAdapter.setMore(loadMore, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                if (isMore) {
                    if (loadMore != null) {
                        loadMore.setVisibility(View.VISIBLE);
                    }
                    map.put("currentPage",""+page);
                    presenter.getSearch(map);
                }
            }

            @Override
            public void onMoreClick() {

            }
        });
        showSoftInput(con_edit);
        line.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Every request carries the stored token; it is read once here and reused for all later
        // requests.
        map.put("token",""+SPStorage.getCurrentToken());
    }

    public void onViewClicked(View view){
        // Each tab click restyles the three tabs, restarts at page 1 and refetches with the chosen
        // state. The tabs do not write the search text, so the name from the last search() stays
        // in the map.
        switch (view.getId()){
            case R.id.con_home:
                finish();
                break;
            case R.id.zh:
                type = "1";
                zh.setTextColor(getResources().getColor(R.color.red));
                zh.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.mipmap.home_h);
                xl.setTextColor(getResources().getColor(R.color.text_color_dark_));
                xl.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                jg.setTextColor(getResources().getColor(R.color.text_color_dark_));
                jg.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.sousuo_moren3x,0);
                isDj = false;
                page = 1;
                map.put("currentPage",""+page);
                map.put("state",type);
                goods_rv.setRefreshing(true);
                presenter.getSearch(map);
                break;
            case R.id.xl:
                type = "2";
                zh.setTextColor(getResources().getColor(R.color.text_color_dark_));
                zh.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                xl.setTextColor(getResources().getColor(R.color.red));
                xl.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.mipmap.home_h);
                jg.setTextColor(getResources().getColor(R.color.text_color_dark_));
                jg.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.sousuo_moren3x,0);
                isDj = false;
                page = 1;
                map.put("currentPage",""+page);
                map.put("state",type);
                goods_rv.setRefreshing(true);
                presenter.getSearch(map);
                break;
            case R.id.jg:
                // Repeated jg clicks alternate: starting from isDj false, the first click sends
                // "4" with one arrow icon and the next sends "3" with the other.
                if(isDj){
                    type = "3";
                    isDj = false;
                    jg.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.sahng3x,0);
                }else{
                    type = "4";
                    isDj = true;
                    jg.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.xia3x,0);
                }
                zh.setTextColor(getResources().getColor(R.color.text_color_dark_));
                zh.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                xl.setTextColor(getResources().getColor(R.color.text_color_dark_));
                xl.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                jg.setTextColor(getResources().getColor(R.color.red));
                page = 1;
                goods_rv.setRefreshing(true);
                map.put("currentPage",""+page);
                map.put("state",type);
                presenter.getSearch(map);
                break;
            case R.id.search_img:
                search();
                break;
        }
    }

    private void search(){
        // Nothing is sent for empty text, matching the check in the editor-action listener.
        if(StringUtils.isNotEmpty(con_edit.getText())){
            hideInputMethod(con_edit);
            page = 1;
            goods_rv.setRefreshing(true);
            map.put("name",con_edit.getText().toString());
            map.put("state",type);
            map.put("currentPage",""+page);
            // roleid is "2" when SPStorage.getIsFirstStart() returns true and "1" otherwise.
            if(SPStorage.getIsFirstStart()){
                map.put("roleid","2");
            }else{
                map.put("roleid","1");
            }
            presenter.getSearch(map);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The view is settled before the message goes to tokenit, so a failed request still stops
        // the spinner and shows the empty or error state.
        refreshView();
        tokenit(e.getMessage());
    }

    public void refreshView(){
        // Hides the load-more footer and parentview and stops the spinner, whether the request
        // succeeded or failed.
        loadMore.setVisibility(View.GONE);
        parentview.setVisibility(View.GONE);
        goods_rv.setRefreshing(false);
        // With no items, a network check shows the list's empty view when connected and its error
        // view when offline; with items, line is shown.
        if(homeGoodAdapter.getCount()==0){
            line.setVisibility(View.GONE);
            if (NetworkUtil.isNetWorkAvailable(context)) {
                goods_rv.showEmpty();
            } else {
                goods_rv.showError();
            }
        }else{
            line.setVisibility(View.VISIBLE);
        }
    }

    public void hideInputMethod(EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the edit text's window token and drops its focus, so the
        // keyboard stays down while results load.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.clearFocus();
    }

    //强制显示键盘
    private void showSoftInput(View editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the input method to show the keyboard even without a user request;
        // initUI calls this so typing can start at once.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter(getApp());
    }

    @Override
    public void onGetSearch(GoodBean responseData) {
        // A first-page reply replaces the list; later pages are appended.
        if(page==1){
            homeGoodAdapter.clear();
        }
        homeGoodAdapter.addAll(responseData.getData());
        // A full page is detected from the total count. With page 2 and 20 items after adding,
        // page becomes 3 and isMore stays true; 17 items ends paging.
        if(homeGoodAdapter.getCount()==page*10){
            page++;
            isMore = true;
        }else{
            isMore = false;
        }
        refreshView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up every required view in the window and throws if one is missing, so the
        // content view must already be set when this runs.
        ButterKnife.bind(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_search;
    }

    @Override
    public void showProgress() {
    }

}
