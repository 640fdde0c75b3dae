/*
 * Static entry points that hand image work to the ImageStrategy held by ImageConfig.INSTANCE.
 * display() takes options from the configured builder, or from the strategy's createOptions() when
 * none is set, and download() passes its arguments straight through. Both throw
 * NullPointerException before any work when no strategy has been set.
 */
package app.image;

import android.content.Context;
import android.view.View;

import app.imageload.ImageOptions;
import app.imageload.ImageStrategy;

import callback.ImageLoadListener;
import callback.ImageTarget;

public final class ImageGo {

  private static final ImageStrategy getStrategy() {
    return ImageConfig.INSTANCE.getStrategy();
  }

  private static final ImageOptions.Builder getConfig() {
    ImageOptions.Builder builder = ImageConfig.INSTANCE.getConfig();
    if (builder == null) {
      builder = getStrategy().createOptions();
    }
    return builder;
  }

  /**
   * 显示图片
   *
   * @param url    图片地址
   * @param view   下载图片显示
   */
  public static final void display(String url, View view, ImageTarget target) {
    // fadeIn(true) is set on every display call, whatever the builder held before.
    getStrategy().loadInto(
        url,
        view,
        target,
        getConfig().fadeIn(true).getOptions()
    );
  }

  /**
   * 下载图片
   *
   * @param context  Context
   * @param url      地址
   * @param fileName 文件名
   */
  public static final void download(Context context, String url, String fileName, ImageLoadListener listener) {
    getStrategy().loadFromUrl(context, url, fileName, listener);
  }
}
