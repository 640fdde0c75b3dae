/*
 * Posted through FileUtils.runOnMainThread by SaveImageRunnable to report how a save ended. On
 * success the listener gets the directory and the file name; with no listener, a toast shows the
 * directory instead. On failure only a listener hears about it.
 */
package app.imageload;

import android.content.Context;

import app.image2.FileUtils;

import callback.ImageLoadListener;

class SaveCompleteRunnable implements Runnable {

    final SaveImageRunnable parent;

    final boolean success;

    final String path;

    final String fileName;

    SaveCompleteRunnable(SaveImageRunnable $parent, boolean success, String path, String fileName) {
        this.parent = $parent;
        this.success = success;
        this.path = path;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        if (success) {
            ImageLoadListener listener = parent.l;
            Context context = parent.context;
            if (listener != null) {
                listener.onSuccess(path, fileName);
            } else {
                FileUtils.showToast(context, "图片已保存至 " + path, 1);
            }
        } else {
            ImageLoadListener listener = parent.l;
            if (listener != null) {
                listener.onFailure("图片保存失败");
            }
        }
    }
}
