package app.imageload;

import android.content.Context;
import android.view.View;

import callback.ImageLoadListener;
import callback.ImageTarget;

/**
 * Loader abstraction. Callers pass source, view, target and options, and create options through
 * createOptions().
 */
public interface ImageLoader2 {

    /**
     * 统一入口：加载图片到目标控件
     * @param source 图片来源（本地路径 / URL / 资源ID）
     * @param view 目标控件
     * @param target 统一封装的 ImageTarget
     * @param options 自定义加载参数
     */
    void loadInto(Object source, View view, ImageTarget target, ImageOptions options);

    void loadFromUrl(Context context, Object source, String targetId, ImageLoadListener listener);

    ImageOptions.Builder createOptions();
}
