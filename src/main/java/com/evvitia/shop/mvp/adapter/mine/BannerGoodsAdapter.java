/*
 * Feeds a looping RollPagerView with banner pictures loaded by Glide from a list of URL strings.
 * setUrlList swaps the list and refreshes the pager. getRealCount reports the list size to
 * LoopPagerAdapter, and getView inflates banner_goods for each page and indexes the list by the
 * position it is given.
 */
package com.evvitia.shop.mvp.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.evvitia.shop.R;

import java.util.List;

public class BannerGoodsAdapter extends LoopPagerAdapter {

    private Context context;
    private List<String> uriList;

    public BannerGoodsAdapter(Context context, RollPagerView viewPager) {
        super(viewPager);
        this.context = context;
    }

    /**
     * The caller's list is kept as given, so later changes to it show only after another notify.
     */
    public void setUrlList(List<String> uriList) {
        this.uriList = uriList;
        notifyDataSetChanged();
    }

    @Override
    public int getRealCount() {
        // A null list counts as zero pages, so the pager is empty until setUrlList is called.
        return uriList == null ? 0 : uriList.size();
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        // A fresh view is inflated for every page.
        View view = LayoutInflater.from(context).inflate(R.layout.banner_goods, container, false);
        ImageView imageView = view.findViewById(R.id.image);
        Glide.with(context)
                .load(uriList.get(position))
                .into(imageView);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return view;
    }
}
