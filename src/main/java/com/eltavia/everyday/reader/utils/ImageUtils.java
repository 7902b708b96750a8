/*
 * Loads and caches cover images for books and comics. cacheBookCover and cacheComicsCover download
 * a cover through Glide on an IO thread, then copy it with copyCover into a DayDayBook/img folder
 * on external storage. They store the copy's path on the bean and update it through its manager.
 * loadCover and loadLocalCover show a remote or local cover in an ImageView with a loading
 * placeholder and a no-cover fallback, and downloadBitmap fetches and decodes an image with a
 * plain GET.
 */
package com.eltavia.everyday.reader.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.CollComicsBean;
import com.eltavia.everyday.reader.model.db.CollBookManager;
import com.eltavia.everyday.reader.model.db.CollComicsManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageUtils {

    /**
     * Copies in 1 KB chunks and prints any error instead of throwing, so callers must check the
     * destination themselves, as copyCover does by comparing lengths; a partly written destination
     * is left on disk.
     */
    public static void copyFile(File sourceFile, File destFile) {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(sourceFile);
            fileOutputStream = new FileOutputStream(destFile);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = fileInputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Copies a downloaded cover into DayDayBook/img on external storage, named by the last 17
     * characters of url without its slashes. Returns the copy, or null when it is incomplete.
     */
    private static File copyCover(File file, String url) {
        // Builds the folder under the external storage root and creates it on first use; this
        // needs storage access on the device.
        File imgDir = new File(Environment.getExternalStorageDirectory(), "DayDayBook/img/");
        if (!imgDir.exists()) {
            imgDir.mkdirs();
        }
        String coverName = url.replace("/", "");
        // Keep only the last 17 characters of the URL as file name
        if (coverName.length() > 17) {
            coverName = coverName.substring(coverName.length() - 17, coverName.length());
        }
        File coverFile = new File(imgDir, coverName);
        copyFile(file, coverFile);
        // A missing copy, or one whose size differs from the downloaded file, counts as a failed
        // copy.
        if (!coverFile.exists() || coverFile.length() != file.length()) {
            return null;
        }
        return coverFile;
    }

    /**
     * Returns at once on a null context, bean or URL, or on an empty URL. Glide's get() blocks
     * until the download ends, so it runs on the IO scheduler, and the copy and database update
     * run on a new thread.
     */
    public static void cacheBookCover(final Context context, final CollBookBean collBookBean, final String url) {
        if (context == null || collBookBean == null || url == null || url.equals("")) {
            return;
        }
        try {
            io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<File>() {
                @Override
                public void subscribe(io.reactivex.ObservableEmitter<File> emitter) throws Exception {
                    try {
                        Context context2 = context;
                        // Integer.MIN_VALUE for both sizes is Glide's original-size value, so the
                        // file is downloaded without resizing.
                        emitter.onNext(com.bumptech.glide.Glide.with(context2).load(url).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get());
                        emitter.onComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribe(new io.reactivex.functions.Consumer<File>() {
                @Override
                public void accept(File file) throws Exception {
                    saveCover(file);
                }

                public void saveCover(File file) throws Exception {
                    File coverFile = copyCover(file, url);
                    if (coverFile == null) {
                        return;
                    }
                    // The caller's bean object is changed in place before it is written back
                    // through CollBookManager.
                    collBookBean.setImageFile(coverFile.getAbsolutePath());
                    CollBookManager.getInstance().updateBook(collBookBean);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as cacheBookCover, except that the path is stored on a comics bean and saved
     * through CollComicsManager.
     */
    public static void cacheComicsCover(final Context context, final CollComicsBean collComicsBean, final String url) {
        if (context == null || collComicsBean == null || url == null || url.equals("")) {
            return;
        }
        try {
            io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<File>() {
                @Override
                public void subscribe(io.reactivex.ObservableEmitter<File> emitter) throws Exception {
                    try {
                        Context context2 = context;
                        emitter.onNext(com.bumptech.glide.Glide.with(context2).load(url).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get());
                        emitter.onComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribe(new io.reactivex.functions.Consumer<File>() {
                @Override
                public void accept(File file) throws Exception {
                    saveCover(file);
                }

                public void saveCover(File file) throws Exception {
                    File coverFile = copyCover(file, url);
                    if (coverFile == null) {
                        return;
                    }
                    collComicsBean.setImageFile(coverFile.getAbsolutePath());
                    CollComicsManager.getInstance().updateComics(collComicsBean);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does blocking network work, so it must run off the main thread; it waits up to 10 s to
     * connect and 5 s for each read.
     */
    public static Bitmap downloadBitmap(String url) {
        HttpURLConnection httpURLConnection = null;
        try {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                httpURLConnection = conn;
                conn.setRequestMethod("GET");
                httpURLConnection.setConnectTimeout(10000);
                httpURLConnection.setReadTimeout(5000);
                httpURLConnection.connect();
                int responseCode = httpURLConnection.getResponseCode();
                // Only HTTP 200 is decoded and any other code returns null; decodeStream itself
                // returns null when the data is not an image.
                if (responseCode == 200) {
                    Bitmap bitmap = BitmapFactory.decodeStream(httpURLConnection.getInputStream());
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    return bitmap;
                }
                DebugLog.logError("src\u8bbf\u95ee\u5931\u8d25===responseCode\uff1a" + responseCode);
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                return null;
            } catch (Exception e) {
                // Any exception, such as a timeout or a bad URL, is printed and turned into null
                // after the connection is closed.
                e.printStackTrace();
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                return null;
            }
        } catch (Throwable th) {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            throw th;
        }
    }

    /**
     * Skips a null context or view and an empty URL. Glide caches source and transformed images on
     * disk but bypasses its memory cache, shows ic_book_loading while loading and shows
     * img_no_cover on failure.
     */
    public static void loadCover(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null || StringUtils.isEmpty(url)) {
            return;
        }
        com.bumptech.glide.Glide.with(context).load(url).placeholder(R.drawable.ic_book_loading).error(R.drawable.img_no_cover).dontAnimate()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).skipMemoryCache(true).into(imageView);
    }

    /**
     * Unlike loadCover, this does not check path; path must not be null, since new File(null)
     * throws.
     */
    public static void loadLocalCover(Context context, String path, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        com.bumptech.glide.Glide.with(context).load(Uri.fromFile(new File(path))).placeholder(R.drawable.ic_book_loading)
                .error(R.drawable.img_no_cover).dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).skipMemoryCache(true).into(imageView);
    }
}
