/*
 * Shows BillsBean entries as rows in the item_check_shop layout, with an image from getRecodeimg
 * and four labelled text lines. The constructor swaps a null list for an empty one, so
 * getItemCount and binding never see null. getData returns the backing list itself, so a caller
 * can add items and then notify the adapter.
 */
package com.evvitia.shop.mvp.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvitia.shop.R;
import com.evvitia.shop.mvp.bean.BillsBean;

import java.util.ArrayList;

public class BillsAdapter extends RecyclerView.Adapter {
    private ArrayList<BillsBean> data;  //数据集合
    private Context mContext;

    public BillsAdapter(Context mContext,ArrayList<BillsBean> data) {
        this.mContext = mContext;
        // The caller's list is kept, not copied, so changes made through it are what the adapter
        // shows.
        this.data = data;
        if (data == null)
            this.data = new ArrayList<BillsBean>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_check_shop, parent, false);
        return new CheckShopsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each label is always printed; when a value is empty only the label appears, so the row
        // keeps its layout.
        final BillsBean dataBean = data.get(position);
        // The view ids come from the shared shop layout: tv_title gets the shop name, tv_address
        // the owner's name, tv_phone the phone and tv_money the address.
        Glide.with(mContext).load(dataBean.getRecodeimg()).into(((CheckShopsHolder) holder).img);
        ((CheckShopsHolder) holder).tv_title.setText(!TextUtils.isEmpty(dataBean.getShopname()) ? "商家名称：" + dataBean.getShopname() : "商家名称：");
        ((CheckShopsHolder) holder).tv_address.setText(!TextUtils.isEmpty(dataBean.getMerchantname()) ? "老板姓名：" + dataBean.getMerchantname() : "老板姓名：");
        ((CheckShopsHolder) holder).tv_phone.setText(!TextUtils.isEmpty(dataBean.getPhonenum()) ? "手机：" + dataBean.getPhonenum() : "手机：");
        ((CheckShopsHolder) holder).tv_money.setText(!TextUtils.isEmpty(dataBean.getAddress()) ? "地址："  + dataBean.getAddress() : "地址：");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class CheckShopsHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView tv_title;
        private TextView tv_address;
        private TextView tv_phone;
        private TextView tv_money;

        public CheckShopsHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_money = itemView.findViewById(R.id.tv_money);
        }
    }

    /**
     * Returns the same list the adapter reads, not a copy.
     */
    public ArrayList<BillsBean> getData() {
        return data;
    }
}
