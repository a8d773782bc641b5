/*
 * Feeds a looping RollPagerView with shop pictures, building each page as an ImageView in code and
 * loading the file path from each ShopsBean.FsgoodshopsimageListBean with Glide. setUrlList swaps
 * the list and refreshes, and getRealCount reports its size, or zero before any list is set.
 */
package com.evvitia.shop.mvp.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.evvitia.shop.mvp.bean.ShopsBean;

import java.util.List;

public class ImageLoopAdapter extends LoopPagerAdapter {

    private Context context;
    private List<ShopsBean.FsgoodshopsimageListBean> uriList;

    public ImageLoopAdapter(Context context, RollPagerView viewPager) {
        super(viewPager);
        this.context = context;
    }

    public void setUrlList(List<ShopsBean.FsgoodshopsimageListBean> uriList) {
        this.uriList = uriList;
        notifyDataSetChanged();
    }

    @Override
    public int getRealCount() {
        // With no list set the pager has zero pages, so getView is not asked for one before
        // setUrlList.
        return uriList == null ? 0 : uriList.size();
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        // The page view is built in code with no layout file: it fills the container and is
        // centre-cropped so every picture covers the whole page.
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        Glide.with(context).load(uriList.get(position).getShopsfilepath()).into(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return view;
    }
}
