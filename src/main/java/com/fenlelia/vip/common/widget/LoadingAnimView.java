/*
 * Spins a loading bitmap on a dedicated render thread that draws into this SurfaceView.
 * surfaceCreated decodes the bitmap if needed, scales it to the view width and starts the thread,
 * whose run loop calls renderFrame while the running flag is set. surfaceDestroyed clears the
 * flag, joins the thread and only then recycles the bitmap. Rotation speed is calibrated from the
 * first frame's duration so that one turn takes about cycleDuration ms.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import app.resources2.DrawableIds;

public class LoadingAnimView extends SurfaceView implements SurfaceHolder.Callback, Runnable{

    private SurfaceHolder drawFrame;
    /**
     * Written on the UI thread and read by the render loop, hence volatile.
     */
    private volatile boolean running;
    private Thread renderThread;
    private Canvas canvas;
    private Paint paint;
    private int frameCount = 0;
    private Bitmap bitmap;
    private Matrix matrix;
    private float scale;
    private long startTime = 0;
    private float frameTime = 0;
    private final long cycleDuration = 500;// 周期间隔
    private float rotationStep = 0;

    public LoadingAnimView(Context context) {
        super(context);
        init();
    }

    public LoadingAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void renderFrame() {
        try {
            if (startTime == 0) {
                startTime = SystemClock.elapsedRealtimeNanos();
            }
            canvas = drawFrame.lockCanvas();
            if (canvas != null) {
                ++frameCount;
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawPaint(paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                // Until frameTime is known the step stays 0 and the image is drawn unrotated. The
                // step is then fixed once; e.g. a frameTime of 16 ms gives 500 / 16 = 31.25 frames
                // per turn and 360 / 31.25 = 11.52° per frame.
                if (rotationStep == 0 && frameTime != 0) {
                    float frameCycleCount = cycleDuration / frameTime;
                    rotationStep = 360F / frameCycleCount;
                }
                canvas.drawColor(Color.WHITE);        // 背景色
                // The pivot is in unscaled bitmap coordinates, so the rotation comes first and the
                // scale to view width follows.
                matrix.setRotate(frameCount * rotationStep, bitmap.getWidth() / 2F, bitmap.getHeight() / 2F);
                matrix.postScale(scale, scale);
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                canvas.drawBitmap(bitmap, matrix, paint);
            } else {
                // 没拿到画布时不统计帧耗时
                return;
            }
        } catch (Exception e) {
            // A failed frame is only logged, and the loop keeps running.
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                drawFrame.unlockCanvasAndPost(canvas);
            }
        }
        // Set once, as twice the time from the first frame's start to after its post; e.g. 8 ms
        // gives a frameTime of 16.
        if (frameTime == 0) {
            // 系统滞后2帧
            frameTime = 2 * ((SystemClock.elapsedRealtimeNanos() - startTime) / 1000000f);
        }
    }

    private void init() {
        drawFrame = getHolder();
        drawFrame.addCallback(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
        setZOrderOnTop(true);
        paint = new Paint();

        matrix   = new Matrix();
        bitmap      = BitmapFactory.decodeResource(getResources(),DrawableIds.loading);
    }

    @Override
    public void run() {
        while (running)
            renderFrame();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        running = true;
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.loading);
        }
        // Sizes the bitmap so its width matches the view's.
        scale = getWidth() / (float)bitmap.getWidth();
        renderThread = new Thread(this);
        renderThread.start();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width,
                               int height)
    {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Handle all cleanup in surface destroyed callback
        running = false;
        if (renderThread != null) {
            try {
                // Waiting for the loop to exit keeps the thread from drawing the bitmap after it
                // is recycled below.
                renderThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            renderThread = null;
        }
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

}
