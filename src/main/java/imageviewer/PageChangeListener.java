package imageviewer;

import androidx.annotation.NonNull;

import com.fenlelia.vip.common.widget.xpopup.core.ImageViewerPopupView;

/**
 * Receives the viewer instance, so handlers need not keep their own reference.
 */
public interface PageChangeListener {
    /**
     * 当ImageViewer切换页面时触发
     *
     * @param imageViewer 当前的ImageViewer实例
     * @param position    新的位置
     */
    void onPageSelected(@NonNull ImageViewerPopupView imageViewer, int position);
}
