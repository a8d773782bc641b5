/*
 * Binds goods cards from GoodBean.DataBean items into a RecyclerArrayAdapter, using one holder
 * type. On each bind the holder sets the card margins from the item's position. When
 * SPStorage.getIsFirstStart() is true, it also fills the shop block and shows the update button.
 * The goods image, title, sales, price and view count are always filled. Delete and update taps
 * send the item id as a string to the SelectListener set through setOnSelectListener.
 */
package com.evvitia.shop.mvp.adapter.good;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorbenex.shop.common.util.GlideUtil;
import com.lorbenex.shop.common.util.TextUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.bean.GoodBean;
import com.evvitia.shop.util.GaodeUtil;

public class GoodsAdapter extends RecyclerArrayAdapter<GoodBean.DataBean> {
    /**
     * This listener is read inside the click handlers, so it must be set before a card's buttons
     * are tapped.
     */
    public SelectListener selectListener;

    public void setOnSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public GoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MallGoodsHolder(parent);
    }

    public class MallGoodsHolder extends BaseViewHolder<GoodBean.DataBean> {
        //店铺头像
        ImageView shops_img = $(R.id.shops_img);
        //商品图片
        ImageView shop_img = $(R.id.shop_img);
        //标题
        TextView shop_title = $(R.id.shop_title);
        //月销量
        TextView shop_number = $(R.id.shop_number);
        //价格
        TextView shop_price = $(R.id.shop_price);
        //浏览量
        TextView shop_wacth = $(R.id.shop_wacth);
        //地址
        TextView shops_adress = $(R.id.shops_adress);
        //起配送费
        TextView shops_price = $(R.id.shops_price);
        //标题
        TextView shops_title = $(R.id.shops_title);
        //线
        LinearLayout shops_line = $(R.id.shops_line);
        //范围时间
        TextView shops_time = $(R.id.shops_time);
        //删除
        TextView delete_button = $(R.id.delete_button);
        //修改
        TextView update_button = $(R.id.update_button);
        //cardview
        CardView cardView = $(R.id.card);
        public MallGoodsHolder(ViewGroup itemView) {
            super(itemView, R.layout.newgood_item);
        }

        @Override
        public void setData(final GoodBean.DataBean bean) {
            //设置marg
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            // Data position 0 gives (0+1)%2 = 1, so it gets margins 20 left and 10 right. Position
            // 1 gives 0, so it gets 10 and 20. As a result, alternating cards mirror each other's
            // outer margin.
            if((getDataPosition()+1)%2!=0){
                layoutParams.setMargins(20, 0, 10, 0);
            }else{
                layoutParams.setMargins(10, 0, 20, 0);
            }
            // The changed params are assigned back so the new margins take effect on the card.
            cardView.setLayoutParams(layoutParams);
            //判断是否是商家
            if(SPStorage.getIsFirstStart()){
                //隐藏开关
                delete_button.setVisibility(View.GONE);
                update_button.setVisibility(View.GONE);
                //赋值
                if(bean.getFsgoodshops()!=null){
                    // Shop image, name, fee, address and distance are only filled when
                    // getFsgoodshops() is not null; otherwise they are cleared.
                    GlideUtil.into(getContext(), bean.getFsgoodshops().getShopimg(), shops_img,R.mipmap.empty_photo);
                    TextUtils.SetText(shops_title, bean.getFsgoodshops().getShopsname());
                    shops_price.setText("运费" + bean.getFsgoodshops().getChargingfee());
                    // Concatenating the address with "" turns it into a String before it is set.
                    shops_adress.setText("" + bean.getFsgoodshops().getAddress());
                    //距离
                    shops_time.setText(GaodeUtil.Range(getContext(),bean.getFsgoodshops().getShoplatitude(),bean.getFsgoodshops().getShoplongitude()));
                }else{
                    // Holders are reused, so without this clearing a recycled card would keep the
                    // previous item's shop image and text.
                    Glide.with(getContext()).clear(shops_img);
                    shops_title.setText("");
                    shops_price.setText("");
                    shops_adress.setText("");
                    shops_time.setText("");
                }
                //显示开关
                delete_button.setVisibility(View.GONE);
                // Only the update button becomes visible in this branch. In the else branch both
                // buttons stay hidden, and the delete button is hidden in both branches.
                update_button.setVisibility(View.VISIBLE);
            }else{
                //隐藏开关
                delete_button.setVisibility(View.GONE);
                update_button.setVisibility(View.GONE);
            }
            //删除
            delete_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is converted to a String with +"" before it is passed to the
                    // listener.
                    selectListener.OnDelete(bean.getId()+"");
                }
            });
            //更新
            update_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectListener.OnUpdate(bean.getId()+"");
                }
            });
            // The goods image is loaded through GlideUtil.loadRoundImage, with empty_photo as the
            // placeholder.
            GlideUtil.loadRoundImage(getContext(), bean.getGoodimage(), R.mipmap.empty_photo, 40, shop_img);
            TextUtils.SetText(shop_title, bean.getName());
            shop_number.setText("月销量：" + bean.getTotal_sales());
            shop_price.setText("￥" + bean.getFsgoodmoney());
            shop_wacth.setText("浏览量：" + bean.getPersoncount());
        }
    }

    /**
     * This callback is the only way delete and update taps leave the adapter, and both methods
     * receive the item id as a String.
     */
    public interface SelectListener {
        void OnDelete(String id);
        void OnUpdate(String id);
    }
}
