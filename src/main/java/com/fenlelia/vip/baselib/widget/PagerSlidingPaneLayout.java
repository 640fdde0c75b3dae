/*
 * Keeps a sliding pane from being dragged open when a horizontal swipe should go to scrollable
 * content inside it. onInterceptTouchEvent records where each gesture went down. On each move it
 * decides whether SlidingPaneLayout sees the real event or a cancelled copy. An optional
 * PreSlidingListener, set through setPreSlidingListener, picks between two rules: the system
 * edge-slop rule when it returns false or is absent, and a fixed 20 dp edge strip when it returns
 * true.
 */
package com.fenlelia.vip.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public class PagerSlidingPaneLayout extends SlidingPaneLayout {

  private float startX;
  private float edgeSlop;
  private PreSlidingListener preSlidingListener = null;

  public PagerSlidingPaneLayout(Context context) {
    this(context, null);
  }

  public PagerSlidingPaneLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PagerSlidingPaneLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
  }


  /**
   * Rounds to the nearest pixel: at density 3, 20 dp gives 60.5, which the cast truncates to 60.
   */
  public int dpToPx(float dp) {
    float scale = getContext().getResources().getDisplayMetrics().density;
    return (int) (dp * scale + 0.5f);
  }


  public PreSlidingListener getPreSlidingListener() {
    return preSlidingListener;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN: {
        // Kept across events so every later move in the same gesture is judged by where it
        // started.
        startX = ev.getX();
        break;
      }

      case MotionEvent.ACTION_MOVE: {
        float x = ev.getX();
        float y = ev.getY();
        float dx = x - startX;
        int ix = Math.round(dx);

        // 滑动起点不在左侧边缘时,向父类传递取消事件,不拉出侧边菜单
        boolean interceptSlide = preSlidingListener != null ? preSlidingListener.interceptSlide() : false;
        if (!interceptSlide && startX > edgeSlop && !isOpen() && canScroll(this, false, ix, Math.round(x), Math.round(y))) {
          // A copy is changed so the caller's event stays untouched. Handing super a cancel makes
          // it drop its drag tracking, and its result is returned directly, so the pane does not
          // start opening. The copy is recycled because obtain takes it from a shared pool.
          MotionEvent newEev = MotionEvent.obtain(ev);
          newEev.setAction(MotionEvent.ACTION_CANCEL);
          boolean result = super.onInterceptTouchEvent(newEev);
          newEev.recycle();
          return result;
        }

        else if (interceptSlide && (startX > dpToPx(20f))) {
          MotionEvent newEev = MotionEvent.obtain(ev);
          newEev.setAction(MotionEvent.ACTION_CANCEL);
          boolean result = super.onInterceptTouchEvent(newEev);
          newEev.recycle();
          return result;
        }
        break;
      }

      default:
        break;
    }

    return super.onInterceptTouchEvent(ev);
  }

  public void setPreSlidingListener(PreSlidingListener preSlidingListener) {
    this.preSlidingListener = preSlidingListener;
  }

  public interface PreSlidingListener {
    boolean interceptSlide();
  }
}
