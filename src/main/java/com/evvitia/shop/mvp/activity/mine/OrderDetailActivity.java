/*
 * Loads one order by the id passed in the intent and shows its address, shop, line items, total
 * and status, with a button that moves the order to another status. initData stores token and id
 * in the shared map and asks OrderListPresenter for the detail. onGetOrderDetail fills the screen
 * and keeps the bean for the shop link. Tapping the status button sends getUpdateOrder with a
 * status derived from the current one, and onGetOrderStatus then reloads the detail with the same
 * map. parentview is shown while a request runs and hidden when a reply or an error arrives.
 */
package com.evvitia.shop.mvp.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbenex.shop.common.util.Forward;
import com.lorbenex.shop.common.util.GlideUtil;
import com.lorbenex.shop.common.util.TextUtils;
import com.lorbenex.shop.common.util.TimeUtils;
import com.lorbenex.shop.common.view.MyRecycleView;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.activity.good.GoodDetailActivity;
import com.evvitia.shop.mvp.base.BaseActivity;
import com.evvitia.shop.mvp.bean.OrderBean;
import com.evvitia.shop.mvp.presenter.mine.OrderListPresenter;
import com.evvitia.shop.mvp.view.mine.IOrderView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.Map;

/****************************
 * 订单详情
 ***************************/
public class OrderDetailActivity extends BaseActivity<IOrderView, OrderListPresenter> implements IOrderView {


    TextView black;
    TextView title;
    TextView listAddress;
    TextView listPhone;
    TextView listName;
    ImageView ivShopImg;
    TextView tvShopName;
    MyRecycleView easyView;
    TextView orderNo;
    TextView orderPrice;
    RelativeLayout shopsInfo;
    LinearLayout line_head;
    TextView orderTime;
    TextView orderStatus;
    TextView updateStatus;
    RelativeLayout parentview;
    /**
     * Read from the "id" extra in initData, and 0 when the extra is absent. It is sent with every
     * detail and update request.
     */
    private int id = 0;   //订单id;

    /**
     * Set only by onGetOrderDetail, and read by the shops_info tap to find the shop id.
     */
    private OrderBean.FsorderVoListBean fsorderVoListBean;
    Map<String, String> map = new HashMap<>();
    /**
     * Copied from each loaded detail. The status button derives the next status from it.
     */
    private int status = 0; //当前订单状态

    @Override
    public int getRootViewId() {
        return R.layout.activity_orderdetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initUI() {
        black.setVisibility(View.VISIBLE);
        // The line items are laid out as a vertical list.
        easyView.setLayoutManager(new LinearLayoutManager(context));

    }


    @Override
    public void initData() {
        title.setText("订单详情");

        id = getIntent().getIntExtra("id", 0);

        parentview.setVisibility(View.VISIBLE);
        map.put("token", "" + SPStorage.getCurrentToken());
        map.put("id", "" + id);
        getPresenter().getOrderDetail(map);
    }

    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter(getApp());
    }


    @Override
    public void onError(Throwable e) {
        parentview.setVisibility(View.GONE);
        tokenit(e.getMessage());
    }

    @Override
    public void onGetOrderDetail(OrderBean.FsorderVoListBean bean) {
        fsorderVoListBean = bean;
        parentview.setVisibility(View.GONE);
        // The shop image and name are updated only when the order has a shop, and are otherwise
        // left as they were.
        if (bean.getFsorder().getFsgoodshops() != null) {
            GlideUtil.into(context, bean.getFsorder().getFsgoodshops().getShopimg(), ivShopImg, R.mipmap.shops_img);
            tvShopName.setText(bean.getFsorder().getFsgoodshops().getShopsname());
        }

        TextUtils.SetText(listAddress, bean.getFsorder().getAddress());
        TextUtils.SetText(listPhone, bean.getFsorder().getAddressphone());
        TextUtils.SetText(listName, bean.getFsorder().getAddressname());
        TextUtils.SetText(orderNo, "订单编号：" + bean.getFsorder().getOrdernum());
        TextUtils.SetText(orderPrice, "合计：￥" + bean.getFsorder().getMoney());
        // createtime is turned into a string before TimeUtils.stampToDate formats it.
        orderTime.setText("下单时间:" + TimeUtils.stampToDate("" + bean.getFsorder().getCreatetime()));

        status = bean.getFsorder().getStatus();

        // Codes 1 to 4 map to 待发货, 已发货, 已完成 and 已取消. Any other code leaves the previous label in
        // place.
        switch (bean.getFsorder().getStatus()) {
            case 1:
                orderStatus.setText("待发货");
                break;
            case 2:
                orderStatus.setText("已发货");
                break;
            case 3:
                orderStatus.setText("已完成");
                break;
            case 4:
                orderStatus.setText("已取消");
                break;
        }

        // The button label mirrors the update rule in onViewClicked. When getIsFirstStart is
        // false, only status 1 offers 取消订单. When it is true, status 1 offers 确认发货 and status 2
        // offers 确认完成. INVISIBLE hides the button but keeps its space.
        if (!SPStorage.getIsFirstStart() && bean.getFsorder().getStatus() == 1) {
            updateStatus.setVisibility(View.VISIBLE);
            updateStatus.setText("取消订单");
        } else if (SPStorage.getIsFirstStart() && bean.getFsorder().getStatus() == 1) {
            updateStatus.setVisibility(View.VISIBLE);
            updateStatus.setText("确认发货");
        } else if (SPStorage.getIsFirstStart() && bean.getFsorder().getStatus() == 2) {
            updateStatus.setVisibility(View.VISIBLE);
            updateStatus.setText("确认完成");
        } else {
            updateStatus.setVisibility(View.INVISIBLE);
        }

        // A new adapter is built on every load, so a reload after a status change replaces the
        // rows instead of appending to them.
        CommonAdapter commonAdapter = new CommonAdapter<OrderBean.FsorderVoListBean.FsgoodVoListBean>(context, R.layout.ordershop_item, bean.getFsgoodVoList()) {
            @Override
            protected void convert(ViewHolder holder, OrderBean.FsorderVoListBean.FsgoodVoListBean data, int position) {
                ImageView shopImg = holder.getView(R.id.shop_img);
                TextView shopTitle = holder.getView(R.id.shop_title);
                TextView shopPrice = holder.getView(R.id.shop_price);
                TextView shopNumber = holder.getView(R.id.shop_number);
                RelativeLayout goodInfo = holder.getView(R.id.rela_good);
                GlideUtil.into(context, data.getFsgoodfilepath(), shopImg, R.mipmap.empty_photo);
                TextUtils.SetText(shopTitle, data.getName());
                shopPrice.setText("￥" + data.getFsgoodmoney());
                shopNumber.setText("x" + data.getCount());

                goodInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Each row opens GoodDetailActivity for its own good id.
                        bundle.putInt("id", data.getFsgoodid());
                        Forward.forward(OrderDetailActivity.this, bundle, GoodDetailActivity.class);
                    }
                });
            }
        };
        easyView.setAdapter(commonAdapter);

    }


    @Override
    public void onGetOrder(OrderBean bean) {

    }

    @Override
    public void onGetOrderStatus() {
        // After an update, the detail is fetched again with the field map, which still holds only
        // token and id from initData.
        parentview.setVisibility(View.GONE);
        getPresenter().getOrderDetail(map);
    }

    @Override
    public void showProgress() {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.shops_info:
                Bundle bundle = new Bundle();
                // fsorderVoListBean is set only in onGetOrderDetail. Until a detail with a shop
                // has loaded, the tap does nothing.
                if (fsorderVoListBean == null || fsorderVoListBean.getFsorder().getFsgoodshops() == null) {
                    break;
                }
                bundle.putInt("shopid", fsorderVoListBean.getFsorder().getFsgoodshops().getId());
                Forward.forward(OrderDetailActivity.this, bundle, ShopsActivity.class);
                break;
            case R.id.update_status:
                //确认发货、确认完成 或者 取消订单
                parentview.setVisibility(View.VISIBLE);
                // This local map keeps status out of the field map that is used to reload the
                // detail.
                Map<String, String> map = new HashMap<>();
                map.put("token", "" + SPStorage.getCurrentToken());
                map.put("id", "" + id);
                // Worked values: when getIsFirstStart is true, status 1 sends 2 and status 2 sends
                // 3. When it is false, status 1 sends 4. Any other pair resends the current status
                // unchanged.
                if (SPStorage.getIsFirstStart() && (status == 1 || status == 2)) {
                    map.put("status", "" + (status + 1));
                } else if (!SPStorage.getIsFirstStart() && status == 1) {
                    map.put("status", "4");
                } else {
                    map.put("status", "" + status);
                }
                getPresenter().getUpdateOrder(map);
                break;
        }
    }
}
