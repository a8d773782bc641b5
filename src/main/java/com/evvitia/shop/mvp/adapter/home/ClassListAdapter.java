/*
 * Lists category topics as text rows and highlights the one chosen with setCheckItem, which
 * defaults to the first row. The highlighted row gets the theme background, the current theme text
 * color and a leading icon. Which icon is used depends on SPStorage.getIsFirstStart(). All other
 * rows are reset to a white background, dark text and no icon.
 */
package com.evvitia.shop.mvp.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.evvitia.shop.R;
import com.evvitia.shop.SPStorage;
import com.evvitia.shop.mvp.bean.ClassBean;

public class ClassListAdapter extends RecyclerArrayAdapter<ClassBean> {

    /**
     * 设置选中item
     */
    private int checkItemPosition = 0;

    /**
     * Redraws every row, so the previous highlight is cleared and the new one is drawn in a single
     * pass.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    public ClassListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MallGoodsHolder(parent);
    }

    public class MallGoodsHolder extends BaseViewHolder<ClassBean> {
        private TextView class_name;
        public MallGoodsHolder(ViewGroup parent) {
            super(parent, R.layout.item_goods_class);
            class_name = $(R.id.class_name);
        }


        @Override
        public void setData(ClassBean data) {
            // Logs the data position of every row being bound.
            Log.i("ViewHolder","position" + getDataPosition());
            // Appending "" shows a null topic as the text "null" instead of failing.
            class_name.setText(data.getTopic()+"");
            /**
             * 设置默认点击第一行
             */
            if (checkItemPosition != -1) {
                if (checkItemPosition == getDataPosition()) {
                    class_name.setBackgroundColor(getContext().getResources().getColor(R.color.theme_bg_color));
                    class_name.setTextColor(getContext().getResources().getColor( SPStorage.getCurrentThemeColor()));
                    // Picks the leading icon from the stored first-start flag.
                    if (SPStorage.getIsFirstStart()){
                        class_name.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.shophome_t,0,0,0);

                    }else {
                        class_name.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.home_t,0,0,0);
                    }
                } else {
                    // Resetting all three properties is needed because holders are reused;
                    // otherwise a row that was once highlighted would keep its look.
                    class_name.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                    class_name.setTextColor(Color.parseColor("#333333"));
                    class_name.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                }
            }

        }
    }
}
