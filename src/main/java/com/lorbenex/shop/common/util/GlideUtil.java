/*
 * Loads images into ImageViews with Glide, showing the placeholder while loading and on error, and
 * can round corners. It also turns relative image paths into full URLs under
 * AppConstants.IMAGE_URL.
 */
package com.lorbenex.shop.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorbenex.shop.common.constant.AppConstants;

public class GlideUtil {

    public static void into(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void loadRoundImage(Context context, String url, int placeholder, int radius, ImageView imageView) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        // With a radius above 0 the image is centre-cropped and then rounded. With 0 or less it is
        // only centre-cropped.
        options = radius > 0 ? options.transforms(new CenterCrop(), new RoundedCorners(radius)) : options.centerCrop();
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 相对路径补全为图片服务器地址
     */
    public static String getImageUrl(String url) {
        // Null and anything starting with "http", including "https", are returned unchanged.
        if (url == null || url.startsWith("http")) {
            return url;
        }
        // A single slash is added only when the path lacks one, so "img/a.png" and "/img/a.png"
        // both become IMAGE_URL + "/img/a.png".
        return AppConstants.IMAGE_URL + (url.startsWith("/") ? "" : "/") + url;
    }
}
