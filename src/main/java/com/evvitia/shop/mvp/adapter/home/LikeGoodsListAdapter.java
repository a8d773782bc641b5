/*
 * Shows recommended goods, each with its shop's name, icon, address, distance and hours, plus the
 * good's title, price, minimum order, views and monthly sales. Clicking the shop name or the shop
 * icon opens HtmlActivity on the shop detail page for that shop and good. A left or right divider
 * line is shown depending on whether the item's index is even or odd.
 */
package com.evvitia.shop.mvp.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbenex.shop.common.util.GlideUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.evvitia.shop.R;
import com.evvitia.shop.mvp.bean.YouLikeBean;
import com.evvitia.shop.mvp.html.HtmlActivity;
import com.evvitia.shop.mvp.html.HtmlUrl;

/**
 * Adapter for the recommended goods list. Every field it shows comes from the LikeGoodsBean and
 * its nested shop object.
 */
public class LikeGoodsListAdapter extends RecyclerArrayAdapter<YouLikeBean.LikeGoodsBean> {
    public LikeGoodsListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MallGoodsHolder(parent);
    }

    /**
     * Holder for one good card. The constructor looks up all of its views once so that setData
     * only fills them.
     */
    public class MallGoodsHolder extends BaseViewHolder<YouLikeBean.LikeGoodsBean> {

        private TextView tv_shop_name;     //商家名称
        private ImageView iv_icon;         //商家图标
        private ImageView iv_photo;        //商品图片
        private TextView tv_address;       //商家地址
        private TextView tv_address_info;  //距离 | 营业时间

        private TextView tv_title;         //标题
        private TextView tv_price;         //商品价格
        private TextView tv_packing_fee;   //打包费
        private TextView tv_browse;        //浏览量
        private TextView tv_sales_volume;  //销售量
        private TextView tv_time;          //营业时间
        private View lineLeft;
        private View lineRight;

        public MallGoodsHolder(ViewGroup parent) {
            super(parent, R.layout.item_you_like_goods);
            tv_shop_name = $(R.id.tv_shop_name);
            iv_icon = $(R.id.iv_icon);
            iv_photo = $(R.id.iv_photo);
            tv_address = $(R.id.tv_address);
            tv_address_info = $(R.id.tv_address_info);
            tv_title = $(R.id.tv_title);
            tv_price = $(R.id.tv_price);
            tv_packing_fee = $(R.id.tv_packing_fee);
            tv_browse = $(R.id.tv_browse);
            tv_sales_volume = $(R.id.tv_sales_volume);
            tv_time = $(R.id.tv_time);
            lineLeft = $(R.id.line_left);
            lineRight =  $(R.id.line_right);

        }


        @Override
        public void setData(final YouLikeBean.LikeGoodsBean data) {

            // Uses the item's index in the adapter's data, not the holder position. An odd index
            // such as 3 hides the left line and shows the right one; an even index such as 2 does
            // the reverse.
            if (LikeGoodsListAdapter.this.getPosition(data)%2==1){
                lineLeft.setVisibility(View.GONE);
                lineRight.setVisibility(View.VISIBLE);
            }else {
                lineLeft.setVisibility(View.VISIBLE);
                lineRight.setVisibility(View.GONE);
            }


            //商家名称
            tv_shop_name.setText(data.getFsgoodshops().getShopsname());
            tv_shop_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The shop name and the shop icon open the same page.
                    Intent intent = new Intent(getContext(), HtmlActivity.class);
                    // The URL is HTML_SHOP_DETAIL followed directly by the shop id, then
                    // "&goodsId=" and the good's id, so HTML_SHOP_DETAIL must end where a shop id
                    // value belongs.
                    intent.putExtra("html_url", HtmlUrl.HTML_SHOP_DETAIL + data.getFsgoodshops().getId() + "&goodsId=" + data.getId());
                    getContext().startActivity(intent);
                }
            });
            //商家图标
            iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), HtmlActivity.class);
                    intent.putExtra("html_url", HtmlUrl.HTML_SHOP_DETAIL + data.getFsgoodshops().getId() + "&goodsId=" + data.getId());
                    getContext().startActivity(intent);
                }
            });
            //商家地址
            tv_address.setText("地址：" + data.getFsgoodshops().getAddress());
            //距离 | 营业时间
            tv_address_info.setText(data.getFsgoodshops().getDistance() + " | " + data.getFsgoodshops().getHour());


            //标题
            tv_title.setText(data.getName());
            //商品价格
            tv_price.setText("¥" + data.getFsgoodmoney());
            //打包费
            tv_packing_fee.setText("起送¥" + data.getFsgoodshops().getChargingfee());
            //浏览量
            tv_browse.setText("浏览量:" + data.getPersoncount() + "");
            //销售量
            tv_sales_volume.setText("月销量:" + data.getTotal_sales() + "");
            //营业时间
            tv_time.setText("营业时间:" + data.getFsgoodshops().getBusinesshours() + "");


            // Loads the shop image into the icon view, with empty_photo as the fallback image.
            GlideUtil.into(getContext(), data.getFsgoodshops().getShopimg(), iv_icon, R.mipmap.empty_photo);
            // Loads the good's image into the photo view through GlideUtil's rounded loader, with
            // the same fallback image.
            GlideUtil.loadRoundImage(getContext(), data.getGoodimage(), R.mipmap.empty_photo, 0, iv_photo);


        }
    }
}
