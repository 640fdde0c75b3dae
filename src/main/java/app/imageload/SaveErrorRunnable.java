/*
 * Posted by SaveImageRunnable when saving throws. It tells the listener, if there is one, that
 * saving failed, and it logs the exception's message whether or not a listener is set.
 */
package app.imageload;

import app.image2.FileUtils;

import callback.ImageLoadListener;

class SaveErrorRunnable implements Runnable {

    final SaveImageRunnable parent;

    final Exception e;

    SaveErrorRunnable(SaveImageRunnable $outer, Exception e) {
        this.parent = $outer;
        this.e = e;
    }

    @Override
    public final void run() {
        ImageLoadListener listener = this.parent.l;
        if (listener != null) {
            listener.onFailure("图片保存失败");
        }
        FileUtils.logError("图片保存失败:"+this.e.getMessage());
    }
}
