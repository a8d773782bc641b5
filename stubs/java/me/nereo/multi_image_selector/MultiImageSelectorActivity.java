// Stand-in for multi-image-selector's picker screen: hands on to the system picker
// (ACTION_GET_CONTENT, image/*, or the camera when asked for), copies each chosen image to a file
// in the cache and returns the file paths in EXTRA_RESULT. Needs an <activity> entry in the manifest.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent in = getIntent();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, in.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI) == MODE_MULTI
                        && in.getIntExtra(EXTRA_SELECT_COUNT, 9) > 1);
        Intent chooser = Intent.createChooser(pick, null);
        if (in.getBooleanExtra(EXTRA_SHOW_CAMERA, false)) {
            // Without EXTRA_OUTPUT the camera returns only a small thumbnail in the "data" extra,
            // whereas the library has the camera write a full-size photo to a file.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        startActivityForResult(chooser, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            if (uris.isEmpty() && data.getData() != null) uris.add(data.getData());
        }
        int max = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);
        ArrayList<String> paths = new ArrayList<>();
        try {
            // Content picks become cache copies rather than the media files the library returns,
            // and picks past the maximum are dropped silently, whereas the library's grid refuses
            // them with a toast.
            for (int i = 0; i < uris.size() && i < max; i++) paths.add(toFile(uris.get(i)));
        } catch (Exception e) {
            paths.clear();
        }
        Object shot = paths.isEmpty() && resultCode == RESULT_OK && data != null && data.getExtras() != null ? data.getExtras().get("data") : null;
        String shotPath = shot instanceof Bitmap ? save((Bitmap) shot, 90) : null;
        if (shotPath != null) paths.add(shotPath);
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            onPicked(paths);
        }
    }

    /** Returns the paths to the caller. */
    protected void onPicked(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        finish();
    }

    /** Writes the picture as a JPEG in the cache; the camera's small picture comes this way. */
    protected String save(Bitmap picture, int quality) {
        try {
            File file = File.createTempFile("pick_", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    private String toFile(Uri uri) throws Exception {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File file = File.createTempFile("pick_", ".jpg", getCacheDir());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return file.getPath();
    }
}
