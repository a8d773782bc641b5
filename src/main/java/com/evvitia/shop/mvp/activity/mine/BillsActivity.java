/*
 * Shows the list of bills for the current token and lets the user open AddBillsActivity to submit
 * a new one. initData stores the token in map and requests the list. The same map is resent on
 * swipe refresh and when AddBillsActivity returns result code 11. onGetBills replaces the
 * adapter's contents wholesale, and both it and onError stop the refresh spinner.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.adapter.mine.BillsAdapter;
import com.evvitia.shop.mvp.base.BaseActivity;
import com.evvitia.shop.mvp.bean.BillsBean;
import com.evvitia.shop.mvp.presenter.mine.BillsPresenter;
import com.evvitia.shop.mvp.view.mine.IBillView;
import com.evvitia.shop.view.recyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillsActivity extends BaseActivity<IBillView, BillsPresenter> implements IBillView {
    @BindView(R.id.black)
    TextView black;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.line_head)
    LinearLayout lineHead;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycler)
    LoadMoreRecyclerView recycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    public static final String BILLS_TYPE = "bills_type";
    BillsAdapter adapter;
    /**
     * Holds only the token, set in initData; every list request reuses it.
     */
    Map<String, String> map = new HashMap<>();

    @Override
    public void initUI() {
        black.setVisibility(View.VISIBLE);
        getIntent().getIntExtra(BILLS_TYPE, 1);
        title.setText("临时消费");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("提交单据");
        // Starts with null data; rows arrive through onGetBills.
        adapter = new BillsAdapter(this, null);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // A swipe resends the same request; onGetBills or onError stops the spinner.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().getBills(map);
            }
        });
    }

    @Override
    public void initData() {
        // Concatenating with "" turns a null token into the text "null".
        map.put("token", SPStorage.getCurrentToken() + "");
        getPresenter().getBills(map);
    }

    @OnClick({R.id.black, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, AddBillsActivity.class);
                // Request code 11; the reload in onActivityResult checks for result code 11.
                startActivityForResult(intent, 11);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 11 triggers a reload; any other result keeps the current list.
        if (resultCode == 11) {
            getPresenter().getBills(map);
        }
    }

    @Override
    public void onGetBills(ArrayList<BillsBean> billsBeans) {
        // Clearing and then adding replaces the list rather than appending to it, so a refresh
        // never duplicates rows, and an empty response empties the list.
        refresh.setRefreshing(false);
        adapter.getData().clear();
        adapter.getData().addAll(billsBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public BillsPresenter createPresenter() {
        return new BillsPresenter(getApp());
    }

    @Override
    public void onError(Throwable e) {
        // The previous list stays on screen; only the spinner is stopped.
        refresh.setRefreshing(false);
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_bills;
    }


    @Override
    public void onUpImg(List<String> imgs) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void showProgress() {

    }
}
