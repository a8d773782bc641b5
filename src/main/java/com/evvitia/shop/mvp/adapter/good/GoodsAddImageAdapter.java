package com.evvitia.shop.mvp.adapter.good;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.evvitia.shop.R;
import com.evvitia.shop.util.GlideUtil;

import java.io.File;

/**
 * 编辑图片
 */
public class GoodsAddImageAdapter extends RecyclerArrayAdapter<String> {
    private Context context;
    private IDelImage iDelImage;
    public interface IDelImage {
        void onDel(int Position);
    }

    public GoodsAddImageAdapter(Context context, IDelImage iDelImage) {
        super(context);
        this.context = context;
        this.iDelImage = iDelImage;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MallGoodsHolder(parent);
    }

    public class MallGoodsHolder extends BaseViewHolder<String> {

        private ImageView gooddetail_img = $(R.id.gooddetail_img);
        //删除
        private ImageView imgDel = $(R.id.img_del);
        LinearLayout llSelect = $(R.id.ll_select);

        public MallGoodsHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_update_good);
        }

        @Override
        public void setData(final String bean) {
            // URLs are detected by substring anywhere in the string, not only at its start.
            if (bean.contains("https://") || bean.contains("http://")) {
                Glide.with(context).load(bean).apply(GlideUtil.getOptions(R.mipmap.list_shanchuantupian)).into(gooddetail_img);
            } else if (!("nullImage".equals(bean))) {
                Glide.with(context).load(new File(bean)).apply(GlideUtil.getOptions(R.mipmap.list_shanchuantupian)).into(gooddetail_img);
            }
            // The "nullImage" cell hides the delete icon and shows ll_select, so it acts as the
            // add-image slot.
            if ("nullImage".equals(bean)) {
                imgDel.setVisibility(View.GONE);
                llSelect.setVisibility(View.VISIBLE);
            } else {
                imgDel.setVisibility(View.VISIBLE);
                llSelect.setVisibility(View.GONE);
            }
            imgDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index is looked up when the icon is tapped, so it matches the current
                    // list after earlier removals. With duplicate strings, indexOf returns the
                    // first match.
                    iDelImage.onDel(getAllData().indexOf(bean));
                }
            });
        }
    }
}
