package app.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 自定义绘制回调接口
 */
public interface DrawCallback {

    /**
     * 设置边界区域
     *
     * @param rect 边界矩形
     */
    void applyBounds(Rect rect);


    /**
     * 使用 Paint 与 Bitmap 进行绘图操作
     *
     * @param canvas 画布
     * @param paint  画笔
     * @param bitmap 位图
     */
    void drawBitmap(Canvas canvas, Paint paint, Bitmap bitmap);
}
