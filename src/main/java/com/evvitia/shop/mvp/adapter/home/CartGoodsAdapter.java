/*
 * Renders a shopping cart grouped by shop: each outer row shows one shop with a check icon above a
 * nested list of that shop's cart items. All selection state lives in three public fields shared
 * by every row: xz maps an item id, or "T" plus the shop's list position, to "1" for checked or
 * "0" for unchecked; selectAll holds the ids of checked items; max holds the running sum of price
 * times count for those items. Clicking a shop check or an item spot updates all three together,
 * then reports them through SelectListener.OnSelectListener. Quantity, detail and shop-name clicks
 * are passed to the listener without changing this state.
 */
package com.evvitia.shop.mvp.adapter.home;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorbenex.shop.common.util.ShowToast;
import com.lorbenex.shop.common.util.StringUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.evvitia.shop.R;
import com.evvitia.shop.mvp.bean.ShopCartBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CartGoodsAdapter extends RecyclerArrayAdapter<ShopCartBean.DataBean> {
    /**
     * Receives selection totals and item actions. Only the add and reduction handlers check it for
     * null, so it must be set before the shop name, shop check, item spot or item detail is
     * clicked.
     */
    public SelectListener selectListener;
    // 记录列表数据选择状态
    public HashMap<String, String> xz = new HashMap<>();

    public void setOnSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Callbacks fired by the rows. The adapter never changes an item's count itself; quantity
     * changes are left entirely to the implementer.
     */
    public interface SelectListener {
        /**
         * 求和
         */
        void OnSelectListener(int position, List<String> goodsId, double price);

        /**
         * Gets the outer row's current data position, the item's position inside that shop's list,
         * and the item bean.
         */
        void add(int position, int childPosition, ShopCartBean.DataBean.FsshoppingListBean bean);

        /**
         * Called only when the item's count is above 1; at 1 or below a toast is shown instead.
         */
        void reduction(int position, int childPosition, ShopCartBean.DataBean.FsshoppingListBean bean);

        /**
         * Gets the good's id from bean.getFsgood(), turned into a String.
         */
        void OnClick(String goodsId);

        /**
         * Gets the id of the shop whose name was clicked.
         */
        void OnShops(String shopId);
    }


    public CartGoodsAdapter(Context context, List<ShopCartBean.DataBean> list) {
        super(context, list);
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListBeanViewHolder(parent);
    }

    /**
     * Ids of checked items across all shops. An id is added only while its xz value is set to "1"
     * and removed only while it is set to "0", which keeps the two in step.
     */
    public List<String> selectAll = new ArrayList<>();
    /**
     * Sum of price times count over the ids in selectAll. For example, checking an item priced
     * 12.5 with count 2 adds 25.0, and unchecking it subtracts the same amount.
     */
    public double max;

    /**
     * Toggles a shop whose "T" key already exists. On "0" it sets the shop and every item to "1",
     * adding only ids not yet in selectAll so that no amount is counted twice. On "1" it sets all
     * to "0" and subtracts only the ids that are present. Any other stored value leaves everything
     * unchanged.
     */
    private void upType(int shopPosition, ShopCartBean.DataBean data) {
        if ("0".equals(xz.get("T" + shopPosition))) {
            xz.put("T" + shopPosition, "1");
            if (xz.size() > 0) {
                for (int i = 0; i < data.getFsshoppingList().size(); i++) {
                    xz.put(data.getFsshoppingList().get(i).getId(), "1");
                    if (!selectAll.contains(data.getFsshoppingList().get(i).getId())) {
                        selectAll.add(data.getFsshoppingList().get(i).getId());
                        int count = data.getFsshoppingList().get(i).getCount();
                        // Uses the count stored on the bean when the shop is clicked, so it
                        // matches the current quantity.
                        max = max + (data.getFsshoppingList().get(i).getFsgood().getFsgoodmoney() * count);
                    }
                }
            }

        } else if ("1".equals(CartGoodsAdapter.this.xz.get("T" + shopPosition))) {
            xz.put("T" + shopPosition, "0");
            if (xz.size() > 0) {
                for (int i = 0; i < data.getFsshoppingList().size(); i++) {
                    xz.put(data.getFsshoppingList().get(i).getId(), "0");
                    if (selectAll.contains(data.getFsshoppingList().get(i).getId())) {
                        selectAll.remove(data.getFsshoppingList().get(i).getId());
                        int count = data.getFsshoppingList().get(i).getCount();
                        max = max - (data.getFsshoppingList().get(i).getFsgood().getFsgoodmoney() * count);
                    }
                }
            }

        }
    }

    /**
     * One shop row. It binds the shop header and builds a nested adapter for that shop's items.
     */
    public class ListBeanViewHolder extends BaseViewHolder<ShopCartBean.DataBean> {
        private RecyclerView goods_list;
        private ImageView iv_shop_img;
        private TextView tv_shop_name;
        private ImageView iv_shop_check;

        private int selectMode = 3;

        public ListBeanViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_cart_goods);
            goods_list = $(R.id.goods_list);
            iv_shop_img = $(R.id.iv_shop_img);
            tv_shop_name = $(R.id.tv_shop_name);
            iv_shop_check = $(R.id.iv_shop_check);
        }


        @Override
        public void setData(final ShopCartBean.DataBean data) {
            super.setData(data);
            // Captured at bind time. The shop's "T" key and every callback from this row use this
            // value until the row is bound again.
            final int shopPosition = getDataPosition();
            Glide.with(getContext()).load(data.getFsgoodshops().getShopimg()).into(iv_shop_img);
            tv_shop_name.setText(data.getFsgoodshops().getShopsname());
            tv_shop_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectListener.OnShops(data.getFsgoodshops().getId());
                }
            });

            iv_shop_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // First click on a shop that has no entry yet: the shop counts as unchecked,
                    // so it and all its items become checked, the same as the "0" branch of
                    // upType.
                    if (!xz.containsKey("T" + shopPosition)) {
                        xz.put("T" + shopPosition, "1");
                        for (int i = 0; i < data.getFsshoppingList().size(); i++) {
                            xz.put(data.getFsshoppingList().get(i).getId(), "1");
                            if (!selectAll.contains(data.getFsshoppingList().get(i).getId())) {
                                selectAll.add(data.getFsshoppingList().get(i).getId());
                                int count = data.getFsshoppingList().get(i).getCount();
                                max = max + (data.getFsshoppingList().get(i).getFsgood().getFsgoodmoney() * count);
                            }
                        }
                    } else {
                        upType(shopPosition,data);
                    }
                    // Reported after either branch, so the listener always receives the updated
                    // list and sum.
                    selectListener.OnSelectListener(shopPosition, selectAll, max);

                }
            });
            // A shop with no "T" entry shows the unchecked icon.
            if ("1".equals(xz.get("T" + shopPosition))) {
                iv_shop_check.setImageResource(R.mipmap.gouwuche_xuanze3x);
            } else {
                iv_shop_check.setImageResource(R.mipmap.wode_dizhi_shezhimoren3x);
            }
            // Each bind creates a new layout manager and adapter over the shop's own item list, so
            // the inner rows are rebuilt from xz every time.
            goods_list.setLayoutManager(new LinearLayoutManager(getContext()));
            goods_list.setAdapter(new CommonAdapter<ShopCartBean.DataBean.FsshoppingListBean>(getContext(),
                    R.layout.item_shop_goods, data.getFsshoppingList()) {
                @Override
                protected void convert(ViewHolder holder, final ShopCartBean.DataBean.FsshoppingListBean bean, final int position) {

                    ImageView spot = holder.getView(R.id.spot);
                    View dj = holder.getView(R.id.dj);
                    ImageView img = holder.getView(R.id.img);
                    ConstraintLayout con = holder.getView(R.id.con_good);

                    holder.getView(R.id.add).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // getDataPosition() is read at click time and gives the outer shop
                            // row's position; position is the item's index in the inner list.
                            if (selectListener != null)
                                selectListener.add(getDataPosition(), position, bean);
                        }
                    });
                    holder.getView(R.id.reduction).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (selectListener != null) {
                                if (bean.getCount() <= 1) {
                                    ShowToast.showToast(getContext(), "数量不能低于1");
                                } else
                                    selectListener.reduction(getDataPosition(), position, bean);
                            }
                        }
                    });

                    holder.setText(R.id.tv_name, bean.getFsgood().getName());
                    // A non-empty price string overwrites the good's fsgoodmoney on the bean
                    // itself, so the shown price and any later change to max use it. A string that
                    // is not numeric makes parseDouble throw NumberFormatException.
                    if (StringUtils.isNotEmpty(bean.getPrice())) {
                        bean.getFsgood().setFsgoodmoney(Double.parseDouble(bean.getPrice()));
                    }
                    holder.setText(R.id.tv_price, bean.getFsgood().getFsgoodmoney() + "");
                    if (bean.getSpecifyDesc() == null) {
                        holder.setText(R.id.tv_format, "规格：默认规格");
                    } else {
                        holder.setText(R.id.tv_format, "规格：" + bean.getSpecifyDesc());
                    }
                    holder.setText(R.id.tv_cancle, bean.getCount() + "");
                    Glide.with(ListBeanViewHolder.this.getContext()).load(bean.getFsgood().getGoodimage()).into(img);

                    // Count as of this bind. The spot handler adds or subtracts price times this
                    // value, not the count at the moment of the click.
                    final int num = bean.getCount();


                    dj.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectListener.OnClick(bean.getFsgood().getId() + "");
                        }
                    });
                    spot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectMode = 3;
                            // An item never clicked before counts as unchecked, so it becomes
                            // checked.
                            if (!xz.containsKey(bean.getId())) {
                                xz.put(bean.getId(), "1");
                                selectAll.add(bean.getId());
                                max = max + (bean.getFsgood().getFsgoodmoney() * num);
                            } else if ("0".equals(xz.get(bean.getId()))) {
                                xz.put(bean.getId(), "1");
                                if (!selectAll.contains(bean.getId())) {
                                    selectAll.add(bean.getId());
                                    max = max + (bean.getFsgood().getFsgoodmoney() * num);
                                }
                            } else if ("1".equals(xz.get(bean.getId()))) {
                                // 当前为选择状态,也就是需要变成不选中状态
                                xz.put(bean.getId(), "0");
                                if (selectAll.contains(bean.getId())) {
                                    selectAll.remove(bean.getId());
                                    max = max - (bean.getFsgood().getFsgoodmoney() * num);
                                }
                            }
                            // Counts how many of this shop's items are checked. The shop is marked
                            // "1" only when all of them are; for example, 2 checked out of 3 gives
                            // "0".
                            int total = 0;
                            for (int i = 0; i < data.getFsshoppingList().size(); i++) {
                                if (selectAll.contains(data.getFsshoppingList().get(i).getId())) {
                                    total++;
                                }
                            }

                            if (data.getFsshoppingList().size() == total) {
                                xz.put("T" + shopPosition, "1");
                            } else {
                                xz.put("T" + shopPosition, "0");
                            }

                            selectListener.OnSelectListener(shopPosition, selectAll, max);
                        }
                    });

                    // Items with no entry, or with "0", show the unchecked icon.
                    if ("1".equals(xz.get(bean.getId()))) {
                        // 选中
                        spot.setImageResource(R.mipmap.gouwuche_xuanze3x);
                    } else {
                        spot.setImageResource(R.mipmap.wode_dizhi_shezhimoren3x);
                    }

                }

            });
        }
    }
}
