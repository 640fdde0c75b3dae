/*
 * Computes a child view's rectangle in a given ancestor's coordinates by walking up the parent
 * chain and adding each view's hit-rect offset. The walk stops at the ancestor or at the
 * activity's decor view, and throws if the chain ends first.
 */
package app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ViewGeometry {
    public static Rect getRelativeRect(View parent, View child) {
        if (child == null || parent == null) {
            throw new IllegalArgumentException("parent and child can not be null .");
        }
        View contentView = null;
        Context context = child.getContext();
        if (context instanceof Activity)
            contentView = ((Activity) context).getWindow().getDecorView();
        Rect r = new Rect();
        Rect tRct = new Rect();
        if (child == parent) {
            child.getHitRect(r);
            return r;
        } else {
            View tarParent = child;
            // Each hit rect is relative to that view's parent, so a child at left 10 inside a
            // frame at left 20 inside parent yields left 30.
            while (tarParent != contentView && tarParent != parent) {
                tarParent.getHitRect(tRct);
                if (!tarParent.getClass().equals("NoSaveStateFrameLayout")) {
                    r.left += tRct.left;
                    r.top += tRct.top;
                }
                tarParent = (View) tarParent.getParent();
                if (tarParent == null) {
                    throw new IllegalArgumentException(
                            "the view is not showing in the window!");
                }
                // A view whose parent is a ViewPager is skipped, so that page adds no offset and
                // the walk continues from the ViewPager.
                if (tarParent.getParent() != null && tarParent.getParent() instanceof ViewPager) {
                    tarParent = (View) tarParent.getParent();
                }
            }
            // The size comes from the child's measured width and height, not from its hit rect.
            r.right = r.left + child.getMeasuredWidth();
            r.bottom = r.top + child.getMeasuredHeight();
            return r;
        }
    }
}
