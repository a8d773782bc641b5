// Stand-in for PictureSelector's picker screen: picks through the system picker (as
// MultiImageSelectorActivity does), crops each picture to the asked ratio when cropping is on, and
// returns LocalMedia records. Needs an <activity> entry in the manifest.
package com.luck.picture.lib;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class PictureSelectorActivity extends MultiImageSelectorActivity {
    static final String EXTRA_CROP = "crop";
    static final String EXTRA_ASPECT_X = "aspect_x";
    static final String EXTRA_ASPECT_Y = "aspect_y";
    static final String EXTRA_QUALITY = "crop_quality";

    @Override
    protected void onPicked(ArrayList<String> paths) {
        Intent in = getIntent();
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (String path : paths) {
            String cut = in.getBooleanExtra(EXTRA_CROP, false) ? crop(path, in.getIntExtra(EXTRA_ASPECT_X, 0),
                    in.getIntExtra(EXTRA_ASPECT_Y, 0), in.getIntExtra(EXTRA_QUALITY, 90)) : null;
            media.add(new LocalMedia(path, cut));
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, media));
        finish();
    }

    /** The largest centred part with ratio x:y (the whole picture without a ratio), saved as a JPEG. */
    private String crop(String path, int x, int y, int quality) {
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) return path;
        int w = src.getWidth(), h = src.getHeight();
        if (x > 0 && y > 0) {
            w = Math.min(w, (int) ((long) h * x / y));
            h = (int) ((long) w * y / x);
        }
        if (w <= 0 || h <= 0) return path;
        Bitmap part = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        String out = save(part, quality);
        return out == null ? path : out;
    }
}
