/*
 * Shows a paged list of orders for one status in an EasyRecyclerView and lets the user open an
 * order's detail or move it to another status. A load starts from initData (status 1 only) or from
 * setUserVisibleHint once isCheck is set. Either path fills the shared map with token, page,
 * status and roleid and asks the presenter. onGetOrder then adds the results and decides whether
 * more pages exist, and close settles the refresh, footer and empty state. Pull-to-refresh and the
 * load-more footer reuse that map and change only currentPage, while status updates go through the
 * presenter and onGetOrderStatus reloads page 1.
 */
package com.evvitia.shop.mvp.frament.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbenex.shop.common.util.Forward;
import com.lorbenex.shop.common.util.NetworkUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.activity.mine.OrderDetailActivity;
import com.evvitia.shop.mvp.adapter.mine.OrderAdapter;
import com.evvitia.shop.mvp.base.BaseFragment;
import com.evvitia.shop.mvp.bean.OrderBean;
import com.evvitia.shop.mvp.presenter.mine.OrderListPresenter;
import com.evvitia.shop.mvp.view.mine.IOrderView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MetOrderFragment extends BaseFragment<IOrderView,OrderListPresenter> implements IOrderView,OrderAdapter.SelectListener  {
    EasyRecyclerView goodsRv;
    Unbinder unbinder;
    private List<String> stringList;
    private OrderAdapter orderAdapter;
    private View loadMore;
    /**
     * Both are set by onGetOrder: page is the next page to request, and isMore says whether the
     * last response filled a whole page.
     */
    private boolean isMore;
    private int page = 1;
    /**
     * Shared request parameters: token, status and roleid are written when a full load starts, and
     * refresh and load-more only overwrite currentPage, sending whatever those earlier loads left
     * here.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Becomes true at the end of initData, so setUserVisibleHint starts loads only after initData
     * has run.
     */
    private Boolean isCheck=false;
    private int status;

    /**
     * status goes into the arguments too, so a fragment the system recreates reads it back in
     * onCreate.
     */
    public static MetOrderFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status",status);
        MetOrderFragment fragment = new MetOrderFragment();
        fragment.status=status;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        goodsRv.setLayoutManager(new LinearLayoutManager(context));
        orderAdapter=new OrderAdapter(context);
        orderAdapter.SetListener(this);
        goodsRv.setAdapter(orderAdapter);
        goodsRv.setRefreshingColor(context.getResources().getColor(SPStorage.getCurrentThemeColor()));

        goodsRv.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, which makes onGetOrder clear the adapter before
                // adding.
                page=1;
                map.put("currentPage",""+page);
                getPresenter().getOrder(map);
            }
        });
        orderAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle=new Bundle();
                // The detail screen receives only the order id, under the key id.
                bundle.putInt("id",orderAdapter.getItem(position).getFsorder().getId());
                Forward.forward(getActivity(),bundle,OrderDetailActivity.class);
            }
        });
        loadMore = LayoutInflater.from(context).inflate(R.layout.load_more, null);
        // onMoreShow fires when the footer comes into view. With isMore set it requests page,
        // which onGetOrder has already advanced; otherwise it hides the footer and requests
        // nothing.
        orderAdapter.setMore(loadMore, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                if (isMore) {
                    if (loadMore != null)
                        loadMore.setVisibility(View.VISIBLE);
                    map.put("currentPage",""+page);
                    getPresenter().getOrder(map);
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, so the fragment has to be created through
        // newInstance or given arguments some other way.
        status=getArguments().getInt("status");
    }

    @Override
    public void initData() {
        // Only the status 1 list loads as soon as its data is initialised; other statuses wait
        // until setUserVisibleHint reports them visible.
        if (status==1){
            goodsRv.setRefreshing(true);
            page = 1;
            map.put("token", "" + SPStorage.getCurrentToken());
            map.put("currentPage", "" + page);
            map.put("status", "" + status);
            // roleid is 2 when the first-start flag is true and 1 otherwise; Status uses the same
            // flag to choose which transition to send.
            if (SPStorage.getIsFirstStart()){
                map.put("roleid", "2");
            }else{
                map.put("roleid", "1");
            }
            getPresenter().getOrder(map);
        }
        isCheck=true;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onError(Throwable e) {
        toast(e.getMessage());
        close();
    }

    /**
     * Ends any loading display by hiding the footer and stopping the refresh spinner. When the
     * list holds no orders, it shows the empty view if the network is up or the error view if not;
     * with orders present the list stays as it is.
     */
    private void close() {
        if (loadMore != null)
            loadMore.setVisibility(View.GONE);
        goodsRv.setRefreshing(false);
        if (orderAdapter.getCount() == 0) {
            if (NetworkUtil.isNetWorkAvailable(context)) {
                goodsRv.showEmpty();
            } else {
                goodsRv.showError();
            }
        }
    }

    @Override
    public OrderListPresenter createPresenter() {
       return new OrderListPresenter(getApp());
    }

    @Override
    public void onGetOrderDetail(OrderBean.FsorderVoListBean fsorderVoListBean) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds onto the view the base class inflated, and the returned unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getRootViewId() {
        return R.layout.page_easy;
    }

    @Override
    public void onGetOrder(OrderBean bean) {
        // Page 1 means a first load or a refresh, so old items are cleared; later pages are
        // appended.
        if (page == 1) {
            orderAdapter.clear();
        }
        orderAdapter.addAll(bean.getFsorderVoList());
        // A load counts as full when the total equals 15 per page loaded. For example, 15 items
        // after page 1 sets isMore and makes page 2, and 30 after page 2 makes page 3. But 22
        // after page 2 stops further loading.
        if (orderAdapter.getCount() == 15 * page) {
            isMore = true;
            page++;
        } else {
            isMore = false;
        }
        close();
    }

    @Override
    public void onGetOrderStatus() {
        // After an order status update, the list reloads from page 1 with the current parameters.
        page = 1;
        map.put("currentPage", "" + page);
        getPresenter().getOrder(map);
    }

    @Override
    public void Status(int position, OrderBean.FsorderVoListBean bean) {
        Map<String,String> updateMap=new HashMap<>();
        updateMap.put("token",SPStorage.getCurrentToken()+"");
        updateMap.put("id",bean.getFsorder().getId()+"");
        // With the first-start flag set, status 1 or 2 advances by one (1 to 2, 2 to 3); otherwise
        // only status 1 is mapped, to 4. In other cases the request carries no status key but is
        // still sent.
        if (SPStorage.getIsFirstStart()){
            if (bean.getFsorder().getStatus()==1||bean.getFsorder().getStatus()==2){
                updateMap.put("status",(bean.getFsorder().getStatus()+1)+"");
            }
        }else {
            if (bean.getFsorder().getStatus()==1){
                updateMap.put("status",4+"");
            }
        }
        getPresenter().getUpdateOrder(updateMap);
    }

    @Override
    public void ItemClick(int position, OrderBean.FsorderVoListBean bean) {
        // Opens the same detail screen as the adapter's own item click, keyed by id.
        Bundle bundle=new Bundle();
        bundle.putInt("id",bean.getFsorder().getId());
        Forward.forward(getActivity(),bundle,OrderDetailActivity.class);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time the page becomes visible after initData, so returning to a tab reloads it
        // from page 1 with token, status and roleid written afresh.
        if (isVisibleToUser&&isCheck){
            goodsRv.setRefreshing(true);
            page = 1;
            map.put("token", "" + SPStorage.getCurrentToken());
            map.put("currentPage", "" + page);
            map.put("status", "" + status);
            if (SPStorage.getIsFirstStart()){
                map.put("roleid", "2");
            }else{
                map.put("roleid", "1");
            }
            getPresenter().getOrder(map);
        }

    }
}
