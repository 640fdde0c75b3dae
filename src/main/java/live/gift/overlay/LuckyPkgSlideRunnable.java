/*
 * Posted by growLuckyPkgWidth once the lucky package view has been widened, it slides that view
 * from the screen's right edge until it is fully past the left edge plus a dp_5 gap, then passes
 * completion to the stored callback.
 */
package live.gift.overlay;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

import app.resources2.DimenRes;

final class LuckyPkgSlideRunnable implements Runnable {
    final GiftOverlayManager manager;
    final GiftOverlayManager.EndCallback callback;

    LuckyPkgSlideRunnable(GiftOverlayManager manager, GiftOverlayManager.EndCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (manager.bannerContainer != null&&manager.luckyPkgView!=null) {
            float distanceNum = ResourceUtils.toPixels(DimenRes.dp_5);
            float startX = manager.screenWidth;
            float endX = -(manager.viewWidthOrScreen(manager.luckyPkgView)+distanceNum);
            manager.slideAcross(manager.luckyPkgView,startX,endX,callback);
        }
    }
}
