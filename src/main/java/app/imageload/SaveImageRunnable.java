/*
 * Saves a downloaded image to a file named after the current time in milliseconds, ending in .gif
 * for GIF sources and .jpg otherwise. It downloads through ImageLoader.downloadToFile and copies
 * into the chosen directory. It then asks the media scanner to index the file and posts the
 * result, or any exception, through FileUtils.runOnMainThread.
 */
package app.imageload;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import app.image2.FileUtils;

import callback.ImageLoadListener;

class SaveImageRunnable implements Runnable {

    final ImageLoader imageLoader;

    final Object any;

    final String path;

    final Context context;

    final ImageLoadListener l;

    SaveImageRunnable(ImageLoader loader, Object any, String path, Context context, ImageLoadListener l) {
        this.imageLoader = loader;
        this.any = any;
        this.path = path;
        this.context = context;
        this.l = l;
    }

    @Override
    public final void run() {
        try {
            String fileName;
            File imgDir;
            if (FileUtils.isGif(this.any)) {
                fileName = System.currentTimeMillis() + ".gif";
            } else {
                fileName = System.currentTimeMillis() + ".jpg";
            }

            // An empty or null path uses FileUtils.getImagesDir; otherwise a separator is
            // appended, so "/x/pics" gives "/x/pics/<millis>.jpg".
            String dir = TextUtils.isEmpty(this.path)
                    ? FileUtils.getImagesDir(this.context)
                    : this.path + File.separator;
            imgDir = new File(dir + fileName);
            boolean b = FileUtils.copyFile(imageLoader.downloadToFile(this.context, this.any), imgDir);
            //刷新相册
            Intent mSaveIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(imgDir));
            // The scan broadcast goes out whether or not the copy succeeded.
            this.context.sendBroadcast(mSaveIntent);
            FileUtils.runOnMainThread(new SaveCompleteRunnable(this, b, dir, fileName));
        } catch (Exception e) {
            FileUtils.runOnMainThread(new SaveErrorRunnable(this, e));
        }
    }
}
