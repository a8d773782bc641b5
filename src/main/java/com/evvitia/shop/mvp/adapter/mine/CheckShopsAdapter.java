/*
 * Lists shop entries from CheckShopsBean in the item_check_shop layout, showing an image from
 * getShopimg plus the shop name, address, phone and minimum delivery fee. The constructor replaces
 * a null list with an empty one, so the count and binding never see null. getData exposes that
 * same backing list, so a caller can change it and then notify the adapter.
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
import com.evvitia.shop.mvp.bean.CheckShopsBean;

import java.util.ArrayList;

public class CheckShopsAdapter extends RecyclerView.Adapter {
    private ArrayList<CheckShopsBean.DataBean> data;  //数据集合
    private Context mContext;

    public CheckShopsAdapter(Context mContext,ArrayList<CheckShopsBean.DataBean> data) {
        this.mContext = mContext;
        // The caller's list is used directly, so later edits through either reference reach the
        // adapter.
        this.data = data;
        if (data == null)
            this.data = new ArrayList<CheckShopsBean.DataBean>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_check_shop, parent, false);
        return new CheckShopsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every label is shown even when its value is empty, so a shop with no phone still gets a
        // bare phone label.
        final CheckShopsBean.DataBean dataBean = data.get(position);
        Glide.with(mContext).load(dataBean.getShopimg()).into(((CheckShopsHolder) holder).img);
        ((CheckShopsHolder) holder).tv_title.setText(!TextUtils.isEmpty(dataBean.getShopsname()) ? "商家名称：" + dataBean.getShopsname() : "商家名称：");
        ((CheckShopsHolder) holder).tv_address.setText(!TextUtils.isEmpty(dataBean.getAddress()) ? "地址：" + dataBean.getAddress() : "地址：");//地址：
        ((CheckShopsHolder) holder).tv_phone.setText(!TextUtils.isEmpty(dataBean.getPhone()) ? "手机：" + dataBean.getPhone() : "手机：");
        ((CheckShopsHolder) holder).tv_money.setText(!TextUtils.isEmpty(dataBean.getChargingfee()) ? "起送费：" + dataBean.getChargingfee() : "起送费：");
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
     * Returns the adapter's own list, the one getItemCount reads.
     */
    public ArrayList<CheckShopsBean.DataBean> getData() {
        return data;
    }
}
