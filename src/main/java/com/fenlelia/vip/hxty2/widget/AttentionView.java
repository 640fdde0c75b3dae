/*
 * Image view that clears its selected state whenever a logout event is posted on the event bus,
 * and that enlarges its tap area inside its parent. Both are set up on attach. The observer is
 * registered forever and removed on detach, and the touch delegate is set on the parent after a
 * post.
 */
package com.fenlelia.vip.hxty2.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.github.zalsabex.supportappcompat.widget.SkinCompatImageView;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;

@SuppressLint("AppCompatCustomView")
public class AttentionView extends SkinCompatImageView {

    //登出回调：取消选中状态
    private Observer<LogoutEvent> logoutObserver = this::onLogout;

    /**
     * Only reverts the view to unselected; nothing in this class selects it, so selecting is left
     * to callers.
     */
    private void onLogout(LogoutEvent logoutEvent) {
        setSelected(false);
    }

    public AttentionView(Context context) {
        super(context);
    }

    public AttentionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AttentionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 扩大View的触摸和点击响应范围,最大不超过其父View范围
     *
     * @param parentView 触摸区域的父View
     */
    private void expandTouchArea(ViewGroup parentView) {
        //getHitRect(@NonNull Rect outRect)，获取子View相对于其父View的坐标
        Rect bounds = new Rect();
        getHitRect(bounds);
        //四边各向外扩大自身宽高的一半
        bounds.top -= getMeasuredHeight() / 2;
        bounds.bottom += getMeasuredHeight() / 2;
        bounds.left -= getMeasuredWidth() / 2;
        bounds.right += getMeasuredWidth() / 2;
        //设置触摸代理
        TouchDelegate touchDelegate = new TouchDelegate(bounds, this);
        parentView.setTouchDelegate(touchDelegate);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LiveEventBus.get("KEY_LogoutEvent",LogoutEvent.class).observeForever(logoutObserver);
        ViewGroup parentLayout = (ViewGroup) getParent();
        // Posting waits until the parent has laid out, so getHitRect and the measured sizes are
        // filled in. A parent holds one touch delegate, so another child doing the same would
        // replace this one.
        parentLayout.post(() -> expandTouchArea(parentLayout));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LiveEventBus.get("KEY_LogoutEvent",LogoutEvent.class).removeObserver(logoutObserver);
    }
}
