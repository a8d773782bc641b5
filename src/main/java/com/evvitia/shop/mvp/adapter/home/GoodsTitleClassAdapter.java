/*
 * Shows each category only as its topic text, in the item_good_class_title layout.
 */
package com.evvitia.shop.mvp.adapter.home;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.evvitia.shop.R;
import com.evvitia.shop.mvp.bean.ClassBean;

public class GoodsTitleClassAdapter extends RecyclerArrayAdapter<ClassBean> {
    public GoodsTitleClassAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MallGoodsHolder(parent);
    }

    public class MallGoodsHolder extends BaseViewHolder<ClassBean> {
        private TextView class_name;

        public MallGoodsHolder(ViewGroup parent) {
            super(parent, R.layout.item_good_class_title);
            class_name = $(R.id.class_title);
        }


        @Override
        public void setData(ClassBean data) {

            // Appending "" shows a null topic as the text "null".
            class_name.setText(data.getTopic()+"");


        }
    }
}
