/*
 * Loads banner images with Glide as bitmaps so their real size is known, then works out each
 * image's display height at the full screen width.
 */
package com.evvitia.shop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.youth.banner.loader.ImageLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 轮播图加载: 图片按屏幕宽度显示, 算出的高度记在 map 中并通知页面调整轮播图高度
 */
public class BannerImageLoader extends ImageLoader {

    /**
     * Keyed by the path as text, it holds the latest height for each image, so heights can be read
     * later without reloading.
     */
    public Map<String, Integer> map = new HashMap<>();
    private IRefreshView refreshView;

    public BannerImageLoader(IRefreshView refreshView) {
        this.refreshView = refreshView;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).asBitmap().load(path).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
                // Height scales with the screen: a 600 by 300 image on a 1080-pixel-wide screen
                // gives 1080 * 300 / 600 = 540. Multiplying first keeps integer division from
                // losing the ratio.
                int height = context.getResources().getDisplayMetrics().widthPixels * resource.getHeight() / resource.getWidth();
                map.put(String.valueOf(path), height);
                // The listener is told each time an image finishes, with the same key and height
                // just stored.
                refreshView.onRefresh(String.valueOf(path), height);
            }
        });
    }

    public interface IRefreshView {
        void onRefresh(String image, int height);
    }
}
