// Stand-in for Tiny image compression: on a background thread, decodes each image with
// BitmapFactory (sampled down so its longer side is at most about `size` px), writes it as a JPEG
// in the temp (app cache) directory, and calls back on the main thread.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    /**
     * Works without an init call, whereas Tiny must first be given the Application through init
     * before it compresses.
     */
    public static Tiny getInstance() {
        return INSTANCE;
    }

    public static class FileCompressOptions {
        int quality = 76;
        int size = 1280;
    }

    public Job source(String file) {
        return new Job(new String[]{file});
    }

    public Job source(String[] files) {
        return new Job(files);
    }

    /** One compression request; asFile/batchAsFile only choose which callback follows. */
    public static class Job {
        private final String[] sources;
        private FileCompressOptions options = new FileCompressOptions();

        Job(String[] sources) {
            this.sources = sources;
        }

        public Job asFile() {
            return this;
        }

        public Job batchAsFile() {
            return this;
        }

        public Job withOptions(FileCompressOptions options) {
            if (options != null) this.options = options;
            return this;
        }

        public void compress(FileCallback callback) {
            batchCompress((ok, out, t) -> callback.callback(ok, ok ? out[0] : null, t));
        }

        public void batchCompress(FileBatchCallback callback) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                String[] out = new String[sources.length];
                Throwable error = null;
                try {
                    for (int i = 0; i < sources.length; i++) out[i] = compressOne(sources[i]);
                } catch (Throwable t) {
                    error = t;
                }
                Throwable t = error;
                main.post(() -> callback.callback(t == null, t == null ? out : null, t));
            }).start();
        }

        private String compressOne(String source) throws IOException {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source, o);
            for (o.inSampleSize = 1; Math.max(o.outWidth, o.outHeight) / o.inSampleSize > options.size; ) o.inSampleSize *= 2;
            o.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(source, o);
            if (bitmap == null) throw new IOException("cannot decode " + source);
            File file = File.createTempFile("tiny_", ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, out);
            } finally {
                bitmap.recycle();
            }
            return file.getPath();
        }
    }
}
