package imageviewer;

import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Implementations load into the given ImageView. url may be any source object.
 */
public interface PopupImageLoader {

    /**
     * 加载图片：注意，为了方便图片浏览，要求 imageView 目标占满容器即可，加载后的图片大小和容器一样
     *
     * @param position  position
     * @param url       uri/url
     * @param imageView target to load
     */
    void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView);
}
