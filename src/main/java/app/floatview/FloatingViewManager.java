/*
 * Manages one floating view and moves it between the content frames of Activities.
 * attachToActivity finds a window's android.R.id.content frame and passes it to attachToLayout.
 * That method takes the view out of any earlier parent, adds it to the frame, and remembers the
 * frame through a weak reference. detachFromLayout removes the view while it is attached to a
 * window and forgets the remembered frame when it matches.
 */
package app.floatview;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.core.view.ViewCompat;

import com.fenlelia.vip.widget.pushView.FloatingMagnetView;

import java.lang.ref.WeakReference;

import app.util.DisplayUtils;

/**
 * 全局悬浮窗口的管理类
 */
public class FloatingViewManager {

    /** 窗口的布局样式 */
    @LayoutRes
    private int layoutResId = 0;

    /** 窗口的内容视图 */
    private View contentView = null;

    /** 悬浮窗口View */
    private FloatingMagnetView floatingView;

    /** 悬浮窗口的布局属性 */
    private ViewGroup.LayoutParams layoutParams;

    /** 悬浮 view 的父容器引用 */
    private WeakReference<FrameLayout> parentLayout;

    /** 单例模式 */
    private static volatile FloatingViewManager instance = null;

    /**
     * 单例模式
     *
     * @return 单例
     */
    public static FloatingViewManager getInstance() {
        // Double-checked locking. The outer check keeps later calls lock-free, and the inner check
        // stops two threads that both saw null from each creating an instance. The volatile field
        // publishes the finished object to other threads.
        if (instance == null) {
            synchronized (FloatingViewManager.class) {
                if (instance == null) {
                    instance = new FloatingViewManager();
                }
            }
        }

        return instance;
    }

    /** 构造器 */
    private FloatingViewManager() {
        layoutParams = createDefaultLayoutParams();
    }

    /**
     * 获取 Activity 的根 ViewGroup
     *
     * @param activity 窗口容器/Activity
     * @return 根 ViewGroup 容器
     */
    private FrameLayout getActivityContent(Activity activity) {
        if (activity == null) {
            return null;
        }

        try {
            // The cast assumes the content view is a FrameLayout. Any failure is printed, and the
            // method falls through to return null.
            return (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;
    }

    /**
     * 获取默认的 FrameLayout.LayoutParams
     * @return 布局参数
     */
    private FrameLayout.LayoutParams createDefaultLayoutParams() {
        // 默认显示在左上角
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.gravity = Gravity.START | Gravity.TOP;

        // Places the view 12dp in from the left and right and 70dp down from the top; the bottom
        // margin keeps its existing value.
        int leftMargin = DisplayUtils.dpToPx(12.0f);
        int topMargin = DisplayUtils.dpToPx(70.0f);

        layoutParams.setMargins(
                leftMargin,
                topMargin,
                DisplayUtils.dpToPx(12.0f),
                layoutParams.bottomMargin);

        return layoutParams;
    }

    /**
     * 获取悬浮窗口视图的父容器
     */
    private FrameLayout getParentLayout() {
        if (parentLayout == null) {
            return null;
        } else {
            return parentLayout.get();
        }
    }

    /**
     * 关联到 Activity
     *
     * @param activity 窗口容器/Activity
     * @return 悬浮窗口管理者实例
     */
    public FloatingViewManager attachToActivity(Activity activity) {
        return attachToLayout(getActivityContent(activity));
    }

    /**
     * 接入 FrameLayout 容器，以便实现界面悬浮
     *
     * @param viewGroup 布局容器
     * @return 悬浮窗口管理者实例
     */
    public FloatingViewManager attachToLayout(FrameLayout viewGroup) {
        // With no frame or no floating view yet, only the target is remembered for later. A null
        // frame is wrapped too, so getParentLayout then returns null.
        if (viewGroup == null || floatingView == null) {
            parentLayout = new WeakReference<>(viewGroup);
            return this;
        }

        if (floatingView.getParent() == viewGroup) {
            return this;
        }

        // A View can have only one parent, so it must leave its old frame before addView, which
        // would otherwise throw IllegalStateException.
        if (floatingView.getParent() != null) {
            ((ViewGroup) floatingView.getParent()).removeView(floatingView);
        }

        parentLayout = new WeakReference<>(viewGroup);
        viewGroup.addView(floatingView);

        return this;
    }

    /**
     * 从指定 Activity 中移除悬浮窗口 View
     *
     * @param activity 视图容器/Activity
     * @return 悬浮窗口管理者实例
     */
    public FloatingViewManager detachFromActivity(Activity activity) {
        return detachFromLayout(getActivityContent(activity));
    }

    /**
     * 从布局容器中移除该悬浮窗口的 View
     *
     * @param layout 布局容器
     * @return 悬浮窗口管理者实例
     */
    public FloatingViewManager detachFromLayout(FrameLayout layout) {
        if (floatingView != null &&
                layout != null &&
                ViewCompat.isAttachedToWindow(floatingView)) {

            layout.removeView(floatingView);
        }

        // Forgets the remembered frame only when it is the one being detached, so detaching some
        // other Activity leaves the current target in place.
        if (getParentLayout() == layout) {
            parentLayout = null;
        }

        return this;
    }
}
