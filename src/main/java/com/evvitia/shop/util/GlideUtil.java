/*
 * Builds Glide request options in which one drawable serves both as the placeholder and on error.
 * The default uses empty_photo, and the center-crop variant adds cropping on top of that default.
 */
package com.evvitia.shop.util;

import com.bumptech.glide.request.RequestOptions;
import com.evvitia.shop.R;

public class GlideUtil {

    public static RequestOptions getOptions(int placeholder) {
        return new RequestOptions().placeholder(placeholder).error(placeholder);
    }

    public static RequestOptions getDefaultOptions() {
        return getOptions(R.mipmap.empty_photo);
    }

    public static RequestOptions getCenterCropOptions() {
        return getDefaultOptions().centerCrop();
    }
}
