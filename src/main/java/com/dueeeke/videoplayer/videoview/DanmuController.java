/*
 * Shows danmaku (scrolling text comments) over a parent view, using the DanmakuFlameMaster view,
 * and controls how they look. The constructor sets a default text size and calls initPlayer, which
 * builds the view and a fresh DanmakuContext, attaches the view to the parent and prepares it with
 * a parser that yields no items. Drawing starts from the prepared callback, and all later danmaku
 * are created at runtime by addDanmaku or addBubbleDanma. Every public method checks mDanmakuView
 * for null, so after release they all do nothing.
 */
package com.dueeeke.videoplayer.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.IDanmuController;
import com.dueeeke.videoplayer.util.PlayerUtils;

import app.danmaku.DanmakuBitmapStuffer;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class DanmuController implements IDanmuController {

    private Context context;

    public final static String KEY_DANMU_SWITCH = "key_danmu_swictch";
    public final static String KEY_DANMU_ALPHA = "key_danmu_alpha";
    public final static String KEY_DANMU_TEXT_SIZE = "key_danmu_text_size";

    private ViewGroup parent;

    /**
     * The parent must not be null, because initPlayer calls parent.removeView. The default text
     * size of 12sp is set before initPlayer runs.
     */
    public DanmuController(@NonNull Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
        danmuTextSize = PlayerUtils.sp2px(context, 12);
        initPlayer();
    }

    @Override
    public void showDanmu() {
        if (mDanmakuView != null) {
            mDanmakuView.show();
        }
    }

    @Override
    public void hideDanmu() {
        if (mDanmakuView != null) {
            mDanmakuView.hide();
        }
    }

    /**
     * mDanmakuView and mContext are created together in initDanMuView, and addDanmaku and
     * addBubbleDanma both rely on mContext to build new items.
     */
    private DanmakuView mDanmakuView;
    private DanmakuContext mContext;
    private BaseDanmakuParser mParser;
    // True once addBubbleDanma has set its renderer on mContext; that renderer draws plain danmaku too.
    private boolean bubbleStufferSet;

    private void initDanMuView() {
        // Lists the danmaku types that must not overlap: scrolling right-to-left and fixed-top.
        // The map is passed to preventOverlapping below.
        HashMap<Integer, Boolean> maplap = new HashMap<>();
        maplap.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        maplap.put(BaseDanmaku.TYPE_FIX_TOP, true);

        mDanmakuView = new DanmakuView(context);
        mContext = DanmakuContext.create();
        // A new context has no bubble renderer yet, so the flag is reset here; addDanmaku will
        // then install its own renderer again.
        bubbleStufferSet = false;
        // 帧间隔取屏幕刷新周期（毫秒）
        int danmuRefreshRate = (int) (1000 / ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRefreshRate());
        mContext.setFrameUpateRate(danmuRefreshRate);
        mContext
                // 设置弹幕样式
                .setDanmakuStyle(2, 3)
                // 设置合并重复弹幕
                .setDuplicateMergingEnabled(false)
                // 设置滚动速度系数
                .setScrollSpeedFactor(1.2f)
                // 设置弹幕的缩放倍数
                .setScaleTextSize(1.2f)
                .setMaximumLines(null)
                //设置防弹幕重叠，null为允许重叠
                .preventOverlapping(maplap);

        if (mDanmakuView != null) {
            // The parser returns an empty Danmakus, so the view is prepared with no content and
            // only shows what is added later.
            mParser = new BaseDanmakuParser() {
                @Override
                protected IDanmakus parse() {
                    return new Danmakus();
                }
            };
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                // Drawing begins only once the view reports that it is prepared, not at the moment
                // prepare is called.
                @Override
                public void prepared() {
                    mDanmakuView.start();
                }
            });
            mDanmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {

                @Override
                public boolean onDanmakuClick(IDanmakus danmakus) {
                    Log.d("DFM", "onDanmakuClick: danmakus size:" + danmakus.size());

                    BaseDanmaku latest = danmakus.last();
                    if (null != latest) {
                        Log.d("DFM", "onDanmakuClick: text of latest danmaku:" + latest.text);
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean onViewClick(IDanmakuView view) {
                    return false;
                }

                @Override
                public boolean onDanmakuLongClick(IDanmakus danmakus) {
                    return false;
                }
            });
            mDanmakuView.enableDanmakuDrawingCache(true);
        }

    }

    protected void initPlayer() {
        if (mDanmakuView == null) {
            initDanMuView();
        }
        // Removing the view first keeps repeated calls from adding it twice. ViewGroup.removeView
        // does nothing when the view is not a child.
        parent.removeView(mDanmakuView);
        mDanmakuView.setPadding(0, PlayerUtils.dp2px(context, 5), 0, PlayerUtils.dp2px(context, 5));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        parent.addView(mDanmakuView, layoutParams);
        // After release, mDanmakuView is null, so calling this again rebuilds the view through
        // initDanMuView with a new context.
        if (mDanmakuView != null && mParser != null) {
            mDanmakuView.prepare(mParser, mContext);
        }
    }


    /**
     * When reset is true, the view is restarted before it is prepared again with the same parser
     * and context.
     */
    protected void startPrepare(boolean reset) {
        if (mDanmakuView != null) {
            if (reset)
                mDanmakuView.restart();
            mDanmakuView.prepare(mParser, mContext);
        }
    }


    public void pause() {
        // Pausing is skipped until the view is prepared, and resume also requires the view to be
        // paused already.
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    public void resume() {
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    public void seekTo(long time) {
        if (mDanmakuView != null) {
            mDanmakuView.seekTo(time);
        }
    }


    /**
     * The view is released before it is detached, and the field is set to null so that every other
     * method's null check turns it into a no-op.
     */
    public void release() {
        if (mDanmakuView != null) {
            mDanmakuView.release();
            parent.removeView(mDanmakuView);
            mDanmakuView = null;
        }
    }

    /**
        增加气泡弹幕； text是 内容
    **/
    public void addBubbleDanma(String text, Bitmap bitmap, Bitmap bitmap1, Bitmap bitmap2) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (bitmap == null){
            return;
        }
        if (bitmap1 == null){
            return;
        }
        if (bitmap2 == null ){
            return;
        }

        if (mDanmakuView == null) {
            return;
        }
        if (!mDanmakuView.isShown()) {
            return;
        }
        BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        // These 40dp and 50dp sizes are passed to the bubble renderer, which is created again on
        // every call.
        float maxHeight = PlayerUtils.dp2px(context, 40);
        float maxWidth = PlayerUtils.dp2px(context, 50);
        // The context holds one cache stuffer, used for every danmaku on screen. This one also draws
        // plain danmaku, so addDanmaku keeps it once it is set.
        mContext.setCacheStuffer(new DanmakuBitmapStuffer(maxHeight, maxWidth), new BaseCacheStuffer.Proxy() {
            @Override
            public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {

            }

            @Override
            public void releaseResource(BaseDanmaku danmaku) {
                // Clears each SoftReference in the item's tag list and then drops the tag, so the
                // item no longer refers to the bitmaps once its resources are released.
                if (danmaku != null) {
                    Object tag = danmaku.tag;
                    if (tag != null) {
                        if(tag instanceof List){
                            List<?> tags = (List<?>) tag;
                            for(Object item:tags)
                                if(item != null && item instanceof SoftReference)
                                    ((SoftReference<?>)item).clear();
                        }
                        danmaku.tag = null;
                    }
                }
            }
        });
        bubbleStufferSet = true;

        danmaku.text = text;

        danmaku.priority = 0;
        danmaku.isLive = false;

        // The time is relative to the view's own clock: if it reads 5000 ms, the item is scheduled
        // at 6200 ms.
        danmaku.setTime(mDanmakuView.getCurrentTime() + 1200); //出现的标准时间
        // Bubble items always use a fixed 16sp size and ignore danmuTextSize.
        danmaku.textSize = PlayerUtils.sp2px(context, 16);
        danmaku.textColor = Color.WHITE;
        List<SoftReference<Bitmap>> btList = new ArrayList<>(); // 缓存图片集合

        // The references go into the list in the same order the bitmaps were passed in.
        btList.add(new SoftReference<>(bitmap));
        btList.add(new SoftReference<>(bitmap1));
        btList.add(new SoftReference<>(bitmap2));
        danmaku.tag = btList;

        mDanmakuView.addDanmaku(danmaku);

    }



    public void addDanmaku(String text) {
        addDanmaku(text, Color.WHITE);
    }


    /**
     * 发送弹幕
     *
     * @param text 弹幕文字
     */
    public void addDanmaku(String text, int color) {
        if (mDanmakuView == null) {
            return;
        }
        if (!mDanmakuView.isShown()) {
            return;
        }
        // The plain-text renderer is installed on every call until a bubble item has been added;
        // after that, the bubble renderer is left in place.
        if (!bubbleStufferSet) {
            mContext.setCacheStuffer(new SpannedCacheStuffer(), null);
        }
        BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku != null && mDanmakuView != null) {
            danmaku.text = text;
            danmaku.priority = 0;
            danmaku.isLive = false;
            danmaku.setTime(mDanmakuView.getCurrentTime() + 1200); //出现的标准时间
            // Uses the size at the moment the item is created, so a change made through
            // setDanmuTextSize affects only items added afterwards.
            danmaku.textSize = danmuTextSize;
            danmaku.textColor = color;
            danmaku.textShadowColor = Color.GRAY;
            danmaku.borderColor = Color.TRANSPARENT;
            mDanmakuView.addDanmaku(danmaku);
        }
    }


    @Override
    public float getDanmuAlpha() {
        if (mDanmakuView != null) {
            return mDanmakuView.getAlpha();
        }
        // When the view has been released, full opacity is reported.
        return 1.0f;
    }

    @Override
    public void setDanmuTextSize(float danmuTextSize) {
        // Only stores the value. Items already on screen, and all bubble items, keep their own
        // size.
        this.danmuTextSize = danmuTextSize;
    }

    private float danmuTextSize;

    @Override
    public void setDanmuAlpha(float alpha) {
        if (mDanmakuView != null) {
            mDanmakuView.setAlpha(alpha);
        }
    }

    @Override
    public void setDanmuMaxLines(int count) {
        if (mContext == null) {
            return;
        }
        // A count of 0 means no line limit, the same null setting used in initDanMuView. For any
        // other count, such as 3, the map becomes {TYPE_SCROLL_RL: 3}, so only scrolling items are
        // limited.
        if (count == 0) {
            mContext.setMaximumLines(null);
        } else {
            HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
            maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, count); // 滚动弹幕最大显示行数
            mContext.setMaximumLines(maxLinesPair);
        }
    }


    public void clearDanmakusOnScreen() {
        if (mDanmakuView != null) {
            mDanmakuView.clearDanmakusOnScreen();
        }
    }

}
