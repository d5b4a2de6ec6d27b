// Stand-in for Luban 1.0's Luban: compresses one image off the main thread (downsampled decode, JPEG re-encode into the cache dir) and reports on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {
    /** Decoded at the largest power-of-two reduction keeping the long side at least 1280 px (first gear)
     *  or 1920 px (third gear), then saved as JPEG at quality 60 or 80. */
    public static final int FIRST_GEAR = 1, THIRD_GEAR = 3;
    private final File cacheDir;
    private final Handler main = new Handler(Looper.getMainLooper());
    private File file;
    private int gear = THIRD_GEAR;
    private OnCompressListener listener;

    private Luban(Context context) {
        cacheDir = context.getCacheDir();
    }

    public static Luban get(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        if (listener != null) listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File out = compress();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.onSuccess(out);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    private File compress() throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0) throw new IOException("not an image: " + file);
        int maxSide = gear == FIRST_GEAR ? 1280 : 1920;
        int sample = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / (sample * 2) >= maxSide) sample *= 2;
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        if (bitmap == null) throw new IOException("cannot decode " + file);
        File out = new File(cacheDir, "luban_" + System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            // The stub writes the JPEG once at a fixed quality and keeps the decoded orientation,
            // whereas Luban re-encodes at falling quality until the file fits a size target worked
            // out from the image's dimensions, and rotates the picture by its EXIF angle first.
            bitmap.compress(Bitmap.CompressFormat.JPEG, gear == FIRST_GEAR ? 60 : 80, os);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
