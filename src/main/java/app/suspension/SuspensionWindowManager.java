/*
 * Keeps one overlay window holding a draggable floating ball that stands for the items in
 * SuspensionStore. show() copies the stored items, builds the window parameters once, replaces any
 * earlier view with a newly inflated one and adds it. updateIcons then shows the ball with a
 * composite avatar, or hides it when there are no items. A LiveEventBus observer, attached once,
 * recopies the items and refreshes the icon. hideFloatView and revealFloatView rely on show()
 * having set floatView and windowManager; before that, their exceptions are caught and logged.
 */
package app.suspension;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import density.DensityUtils;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.util.AvatarUtils;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.Utils;
import com.fenlelia.vip.common.dialog.CommonTipDialog;
import com.fenlelia.vip.common.manager.levitation.FloatWindowManager;
import com.fenlelia.vip.common.manager.levitation.suspension.BBC;
import com.fenlelia.vip.common.manager.levitation.suspension.SuspensionItem;
import com.fenlelia.vip.common.manager.levitation.suspension.SuspensionStore;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 悬浮球相关
 */
public class SuspensionWindowManager {

    /**
     * Volatile, so the double-checked creation in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile SuspensionWindowManager instance = null;


    WindowManager.LayoutParams layoutParams;
    View floatView;
    /**
     * Pixel size of the ball from 66dp by 62dp; show() uses iconWidth to place the ball at the
     * right edge. yOffset starts as iconHeight, but show() replaces it with 230dp.
     */
    int iconWidth = DensityUtils.dip2px(ResourceUtils.getContext(), 66f);
    int iconHeight = DensityUtils.dip2px(ResourceUtils.getContext(), 62f);
    int yOffset = iconHeight;
    int posX = 0;
    int posY =0;
    private float touchY;
    private float touchX;
    private boolean dragging;
    /**
     * Copy of the SuspensionStore values, rebuilt by reloadSuspensionItems and by the data
     * observer; whether it is empty decides if the ball is shown.
     */
    List<SuspensionItem> suspensionItems = new LinkedList<>();

    //是否已显示
    private boolean shown = false;

    /**
     * Each show() calls reloadSuspensionItems, so this flag keeps observeForever from being
     * registered more than once.
     */
    private boolean observingData = false;

    int count = 0;


    private WindowManager windowManager;

    private SuspensionWindowManager() {

    }

    public static boolean hasOverlayPermission(Context context) {
        return FloatWindowManager.getInstance().hasOverlayPermission(context);
    }

    /**
     * Returns the permission state at call time, not the user's choice in the dialog. A true
     * result from the dialog asks FloatWindowManager to request the permission, and the dialog is
     * dismissed either way.
     */
    public static boolean checkOverlayPermission(Activity mActivity) {
        boolean hasPermission = hasOverlayPermission(mActivity);
        if (!hasPermission) {
            CommonTipDialog dialog
                    = new CommonTipDialog(mActivity, "你的手机还没有授予悬浮窗权限，请开启后再试", new CommonTipDialog.ResultCallback() {
                        @Override
                        public void onResult(Dialog dialog, boolean right) {
                            if (right) {
                                //去开启权限
                                FloatWindowManager.getInstance().requestFloatWindow(mActivity);
                            }
                            dialog.dismiss();
                        }
                    });
            dialog.setSubtitle("");
            dialog.setShowSubtitle(false);
            dialog.setRightText("暂不开启");
            dialog.setLeftText("现在去开启");
            dialog.show();
        }
        return hasPermission;
    }

    public static SuspensionWindowManager getInstance() {
        if (instance == null) {
            synchronized (SuspensionWindowManager.class) {
                if (instance == null) {
                    instance = new SuspensionWindowManager();
                }
            }
        }
        return instance;
    }

    /**
     * 手指滑动，纵向拖动悬浮球
     */
    private boolean onDrag(View view, MotionEvent event) {
        final float x = event.getRawX();
        final float y = event.getRawY();
        boolean mHandleByParent = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The grab offset inside the view is kept so the ball follows the finger without
                // jumping. dragging is reset here so each gesture starts as a possible tap.
                touchX = event.getX();
                touchY = event.getY();
                layoutParams.alpha = 1.0f;
                windowManager.updateViewLayout(floatView, layoutParams);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                final float offsetY = event.getY();
                // Moves of 3 px or less count as jitter, so a tap stays a tap. The new top is the
                // raw y minus the grab offset: touched 20 px below the top at raw y 500 gives
                // layoutParams.y 480. x never changes.
                if (Math.abs(touchY - offsetY) > 3) {
                    dragging = true;
                    layoutParams.y = (int) ((int) y - touchY);
                    windowManager.updateViewLayout(floatView, layoutParams);// 更新位置
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchX = touchY = 0;
                break;
        }
        // Returning false lets the view handle the event as well, so the click listener still
        // fires on release; onFloatClick ignores that click if this gesture set dragging.
        return mHandleByParent;

    }

    /**
     * 单击展开
     */
    private void onFloatClick(View view) {
        //进入悬浮窗
        if (!dragging) {
            openSuspensionDetail();
        }
    }

    /**
     * 布局变化回调，仅读取当前屏幕方向
     */
    private static void onLayoutChanged(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if ((left == 0 && right == 0 && top == 0 && bottom == 0)) {
            return;
        } else {
            int rotation = ResourceUtils.getContext().getResources().getConfiguration().orientation;
        }
    }


    public void openSuspensionDetail() {
        Intent intent = new Intent(ResourceUtils.getContext(), BBC.class);
        // NEW_TASK lets the activity start from a non-Activity context; the ball is hidden
        // afterwards.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ResourceUtils.getContext().startActivity(intent);
        hideFloatView();
    }


    public void hideFloatView() {
        // Before show() has run, floatView and windowManager are null, so this throws; the
        // exception is only printed.
        try {
            floatView.setVisibility(View.GONE);
            windowManager.updateViewLayout(floatView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏悬浮球
     */
    public void hideWindow(Context context) {
        if (!hasOverlayPermission(context)) return;

        hideFloatView();
    }

    public void show(final Context context) {
        // Items are reloaded first so that updateIcons, called after addView, sees the current
        // store contents.
        reloadSuspensionItems();
        if (windowManager == null) {
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        int x = point.x;
        this.yOffset = DensityUtils.dp2px(230f);


        // The parameters are built once and reused, so later show() calls keep the y position left
        // by dragging.
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.packageName = context.getPackageName();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.gravity = Gravity.START | Gravity.TOP;
            // The ball starts at the right edge: a 1080 px wide screen and a 198 px icon give x
            // 882, and y is the 230dp offset.
            layoutParams.x = x - iconWidth;
            layoutParams.y = this.yOffset;

        }

        // Any previous view is removed, then a fresh view is inflated and added on every call.
        if (floatView != null) {
            try {
                // Removing the old view first keeps a repeated show() from leaving two balls on
                // screen; a removal failure is only printed.
                windowManager.removeView(floatView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        floatView = View.inflate(ResourceUtils.getContext(), LayoutRes2.mhd, null);
        floatView.setOnTouchListener((view, event) -> {
            return onDrag(view, event);
        });
        floatView.setOnClickListener(view -> {
            onFloatClick(view);
        });
        floatView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            onLayoutChanged(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        });
        // shown becomes true only if addView succeeds, and only then does updateIcons run.
        shown = false;
        try {
            windowManager.addView(floatView, layoutParams);
            shown = true;
            updateIcons(floatView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void reloadSuspensionItems(){
        this.suspensionItems.clear();
        for (Map.Entry<String, SuspensionItem> stringSuspensionItemEntry : SuspensionStore.getInstance().getAll().entrySet()) {
            this.suspensionItems.add(stringSuspensionItemEntry.getValue());
        }
        // The copy above runs on every call; the observer is attached once and is never removed in
        // this class.
        if (observingData) return;
        observingData = true;
        LiveEventBus.get("key_suspension_window_data", Boolean.class).observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                SuspensionWindowManager.this.suspensionItems.clear();
                for (Map.Entry<String, SuspensionItem> stringSuspensionItemEntry : SuspensionStore.getInstance().getAll().entrySet()) {
                    SuspensionWindowManager.this.suspensionItems.add(stringSuspensionItemEntry.getValue());
                }
                // The event can fire before show() has inflated a view; in that case the refresh
                // is skipped.
                if(floatView != null){
                    updateIcons(floatView);
                }
            }
        });
    }

    void updateIcons(View floatView){
        ImageView iconView = floatView.findViewById(IdRes2.xl);
        for (int i = 0; i < suspensionItems.size(); i++) {
            SuspensionItem suspensionItem = suspensionItems.get(i);
            // Type 4 items with a non-blank label get the label's first character as their image
            // URL, e.g. " xyz " becomes "x". This sets the value on the SuspensionItem objects
            // held in the list.
            if(suspensionItem.getType() == 4 && !TextUtils.isEmpty(suspensionItem.getLabel().trim())){
                suspensionItem.setImageUrl(suspensionItem.getLabel().trim().substring(0,1));
            }
        }
        // With items, the ball is revealed and a 50x50 composite avatar is built asynchronously; a
        // non-null bitmap is applied on the UI thread, and a null one leaves the old image. With
        // no items, the ball is hidden.
        if(suspensionItems.size() > 0){
            this.revealFloatView();
            AvatarUtils.loadCompositeAsync(suspensionItems, 50, 50, new Utils.DateCallback<Bitmap>() {
                @Override
                public void onCall(Bitmap bitmap) {
                    if(bitmap != null){
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (iconView != null) {
                                    iconView.setImageBitmap(bitmap);
                                }
                            }
                        });
                    }
                }
            });
        }else{
            this.hideFloatView();
        }
    }

    /**
     * Reflects only whether the last show() added the view; hiding does not clear it.
     */
    public boolean isShown() {
        return shown;
    }

    public void revealFloatView() {
        // Nothing is revealed while the item list is empty, which matches updateIcons hiding the
        // ball on empty data.
        if(this.suspensionItems == null || this.suspensionItems.size() == 0) return;
        // The ball stays hidden while BBC.isShowing is set; openSuspensionDetail also hides it when
        // BBC is opened.
        if(BBC.isShowing) return;
        // Any exception here, including one raised before show() has set the view, is logged under
        // the SuspensionWindow tag.
        try {
            if (View.GONE == floatView.getVisibility()) {
                floatView.setVisibility(View.VISIBLE);
            }
            windowManager.updateViewLayout(floatView, layoutParams);
        } catch (Exception e) {
            Log.d("SuspensionWindow", e.toString());
        }
    }

    /**
     * Show the floating ball UI if the overlay permission has already been granted.
     */
    public void revealIfPermitted(Context context) {
        if (hasOverlayPermission(context)) {
            revealFloatView();
        }
    }

}
