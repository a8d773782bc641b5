/*
 * Shows each category as its topic text above an image loaded by Glide, cropped to fill its view.
 * No click handling is set here.
 */
package com.evvitia.shop.mvp.adapter.home;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.evvitia.shop.R;
import com.evvitia.shop.mvp.bean.ClassBean;
import com.evvitia.shop.util.GlideUtil;

public class GoodsListAdapter extends RecyclerArrayAdapter<ClassBean> {
    public GoodsListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MallGoodsHolder(parent);
    }

    public class MallGoodsHolder extends BaseViewHolder<ClassBean> {
        private TextView class_name;
        private ImageView class_img;
        public MallGoodsHolder(ViewGroup parent) {
            super(parent, R.layout.goodclass_item);
            class_name = $(R.id.class_title);
            class_img = $(R.id.class_img);
        }


        @Override
        public void setData(ClassBean data) {

            // Appending "" shows a null topic as "null".
            class_name.setText(data.getTopic()+"");

            // Loads the category image from its URL into the view, using the center-crop options
            // from GlideUtil.
            Glide.with(getContext()).load(data.getClassimg()).apply(GlideUtil.getCenterCropOptions()).into(class_img);

        }
    }
}
