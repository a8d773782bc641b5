/*
 * Builds the checkout list, with one row per shop from ShopCartBean.DataBean. Each row shows the
 * shop image and name and a total from toPrice. It also has an editable remark, whose text is kept
 * in listRemrk at the row's data position. A nested RecyclerView lists that shop's goods through a
 * CommonAdapter. listRemrk grows only as rows are bound, so getListRemrk can return fewer entries
 * than there are shops.
 */
package com.evvitia.shop.mvp.adapter.good;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorbenex.shop.common.util.GlideUtil;
import com.lorbenex.shop.common.util.TextUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.evvitia.shop.R;
import com.evvitia.shop.mvp.bean.ShopCartBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PayItemAdapter extends RecyclerArrayAdapter<ShopCartBean.DataBean> {
    /**
     * This pattern always prints two decimals and at least one integer digit: 12.5 becomes "12.50"
     * and 0.456 becomes "0.46".
     */
    DecimalFormat df = new DecimalFormat("######0.00");
    /**
     * Remarks are indexed by data position and only hold entries for rows that have been bound.
     */
    private List<String> listRemrk = new ArrayList<>();

    public PayItemAdapter(Context context, List<ShopCartBean.DataBean> list) {
        super(context, list);
    }

    public List<String> getListRemrk() {
        return listRemrk;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }


    public class ViewHolder extends BaseViewHolder<ShopCartBean.DataBean> {
        private RecyclerView goods_list = $(R.id.goods_list);
        private ImageView iv_shop_img = $(R.id.iv_shop_img);
        private TextView tv_shop_name = $(R.id.tv_shop_name);
        private ImageView iv_shop_check = $(R.id.iv_shop_check);
        private TextView shops_price = $(R.id.shops_price);
        private EditText remark = $(R.id.remark);
        /**
         * The last watcher attached is kept here so the next bind can remove it.
         */
        private TextWatcher watcher;

        public ViewHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_pay_goods);
        }

        @Override
        public void setData(final ShopCartBean.DataBean bean) {
            Glide.with(getContext()).load(bean.getFsgoodshops().getShopimg()).into(iv_shop_img);
            TextUtils.SetText(tv_shop_name, bean.getFsgoodshops().getShopsname());
            shops_price.setText(toPrice(bean));
            // Entries are added up to getDataPosition(), one per row, for the set() below. The box
            // drops the watcher of its last bind and shows this row's remark, not the text of the
            // shop it was bound to before.
            while (listRemrk.size() <= getDataPosition()) {
                listRemrk.add("");
            }
            remark.removeTextChangedListener(watcher);
            // The old watcher must be removed before setText runs. Otherwise it would fire and
            // write this row's remark into the previous row's slot.
            remark.setText(listRemrk.get(getDataPosition()));
            remark.addTextChangedListener(watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // getDataPosition is read while the user types, so the text goes to the slot
                    // of the row currently bound.
                    listRemrk.set(getDataPosition(), s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // A new layout manager and a new adapter are created on every bind of the shop row.
            goods_list.setLayoutManager(new LinearLayoutManager(getContext()));
            
                //适配器
            goods_list.setAdapter(new CommonAdapter<ShopCartBean.DataBean.FsshoppingListBean>(getContext(), R.layout.item_shop_goods, bean.getFsshoppingList()) {
                @Override
                protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ShopCartBean.DataBean.FsshoppingListBean fsshoppingListBean, int position) {
                    ImageView spot = holder.getView(R.id.spot);
                    holder.getView(R.id.dj);
                    TextView add = holder.getView(R.id.add);
                    TextView reduction = holder.getView(R.id.reduction);
                    // The quantity buttons and the select spot are hidden because this list is
                    // read-only.
                    add.setVisibility(View.INVISIBLE);
                    reduction.setVisibility(View.INVISIBLE);
                    spot.setVisibility(View.GONE);
                    holder.setText(R.id.tv_name, fsshoppingListBean.getFsgood().getName());
                    holder.setText(R.id.tv_price, fsshoppingListBean.getFsgood().getFsgoodmoney() + "");
                    // A null spec description shows the default spec label.
                    if (fsshoppingListBean.getSpecifyDesc() == null) {
                        holder.setText(R.id.tv_format, "规格：默认规格");
                    } else {
                        holder.setText(R.id.tv_format, "规格：" + fsshoppingListBean.getSpecifyDesc());
                    }
                    // The count is prefixed with "x", so a count of 2 shows as "x2".
                    holder.setText(R.id.tv_cancle, "x" + fsshoppingListBean.getCount() + "");
                    GlideUtil.into(getContext(), fsshoppingListBean.getFsgood().getGoodimage(), holder.getView(R.id.img), R.mipmap.empty_photo);
                }
            });
        }
    }

    /**
     * Adds price times count for each goods entry of the shop and formats the sum. For example,
     * 9.9 x 2 plus 5 x 1 gives 24.8, shown as "￥24.80". An empty list gives "￥0.00".
     */
    private String toPrice(ShopCartBean.DataBean dataBean) {
        double total = 0;
        int size = dataBean.getFsshoppingList().size();
        for (int i = 0; i < size; i++) {
            double price = dataBean.getFsshoppingList().get(i).getFsgood().getFsgoodmoney();
            double count = dataBean.getFsshoppingList().get(i).getCount();
            total = total + (price * count);
        }

        return "￥" + df.format(total);
    }
}
