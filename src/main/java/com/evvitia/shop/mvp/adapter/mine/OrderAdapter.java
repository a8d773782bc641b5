/*
 * Binds a list of orders to cards built from item_order, one OrderHolder per order. Each card
 * shows the shop, a status label, a nested list of goods lines and the order total. It also has
 * one action button whose text depends on SPStorage.getIsFirstStart() and the status. Clicks on
 * the button or on any goods line go to SelectListener with the order's current position and data,
 * so SetListener must be called before the list can be clicked.
 */
package com.evvitia.shop.mvp.adapter.mine;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorbenex.shop.common.util.GlideUtil;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.bean.OrderBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 订单列表: 每行一个订单 (商铺, 状态, 商品, 合计), 按钮按角色和状态显示 取消订单 / 确认发货 / 确认完成
 */
public class OrderAdapter extends RecyclerArrayAdapter<OrderBean.FsorderVoListBean> {

    /**
     * Index 0 is an empty placeholder, so status values 1 to 4 index the array directly.
     */
    private static final String[] STATUS = {"", "待发货", "已发货", "已完成", "已取消"};
    private SelectListener selectListener;

    public interface SelectListener {
        /**
         * 修改订单状态
         */
        void Status(int position, OrderBean.FsorderVoListBean bean);

        /**
         * 点击订单中的商品
         */
        void ItemClick(int position, OrderBean.FsorderVoListBean bean);
    }

    public OrderAdapter(Context context) {
        super(context);
    }

    public void SetListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Every view type gets the same holder.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderHolder(parent);
    }

    public class OrderHolder extends BaseViewHolder<OrderBean.FsorderVoListBean> {
        /**
         * These field initializers run after the BaseViewHolder constructor has inflated
         * item_order, so the views can already be looked up.
         */
        private ImageView iv_shop_img = $(R.id.iv_shop_img);
        private TextView tv_shop_name = $(R.id.tv_shop_name);
        private TextView order_status = $(R.id.order_status);
        private RecyclerView goods_list = $(R.id.goods_list);
        private TextView order_price = $(R.id.order_price);
        private TextView update_status = $(R.id.update_status);

        public OrderHolder(ViewGroup parent) {
            super(parent, R.layout.item_order);
        }

        @Override
        public void setData(final OrderBean.FsorderVoListBean data) {
            OrderBean.FsorderVoListBean.FsorderBean order = data.getFsorder();
            if (order.getFsgoodshops() != null) {
                GlideUtil.into(getContext(), order.getFsgoodshops().getShopimg(), iv_shop_img, R.mipmap.shops_img);
                tv_shop_name.setText(order.getFsgoodshops().getShopsname());
            }
            int status = order.getStatus();
            // Values outside 1 to 4 show nothing: status 2 shows 已发货, while 0 or 5 show an empty
            // label.
            order_status.setText(status > 0 && status < STATUS.length ? STATUS[status] : "");
            // money is a double joined as text, so 25 shows as 合计：￥25.0.
            order_price.setText("合计：￥" + order.getMoney());
            // 商家: 待发货可发货, 已发货可完成; 用户: 待发货可取消
            String action = SPStorage.getIsFirstStart() ? (status == 1 ? "确认发货" : status == 2 ? "确认完成" : null)
                    : (status == 1 ? "取消订单" : null);
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            update_status.setVisibility(action == null ? View.INVISIBLE : View.VISIBLE);
            update_status.setText(action);
            // The listener is set even when the button is hidden. getDataPosition is read at click
            // time, so it gives the order's position at that moment, not at bind.
            update_status.setOnClickListener(v -> selectListener.Status(getDataPosition(), data));

            // A fresh layout manager and adapter are made on every bind, so a recycled card never
            // keeps the previous order's goods.
            goods_list.setLayoutManager(new LinearLayoutManager(getContext()));
            goods_list.setAdapter(new CommonAdapter<OrderBean.FsorderVoListBean.FsgoodVoListBean>(getContext(),
                    R.layout.ordershop_item, data.getFsgoodVoList()) {
                @Override
                protected void convert(ViewHolder holder, OrderBean.FsorderVoListBean.FsgoodVoListBean good, int position) {
                    GlideUtil.into(getContext(), good.getFsgoodfilepath(), holder.getView(R.id.shop_img), R.mipmap.empty_photo);
                    holder.setText(R.id.shop_title, good.getName());
                    holder.setText(R.id.shop_price, "￥" + good.getFsgoodmoney());
                    holder.setText(R.id.shop_number, "x" + good.getCount());
                    // A click on any goods row reports the whole order and its position, not the
                    // goods line or its own index.
                    holder.getView(R.id.rela_good).setOnClickListener(v -> selectListener.ItemClick(getDataPosition(), data));
                }
            });
        }
    }
}
