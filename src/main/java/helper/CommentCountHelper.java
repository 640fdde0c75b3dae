package helper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The comment count beside a list item's comment icon: the number when there are comments,
 * nothing when there are none.
 */
public final class CommentCountHelper {
    private CommentCountHelper() {
    }

    public static void showCommentCount(Context context, ImageView icon, TextView countView, int count) {
        if (icon != null) {
            icon.setVisibility(View.VISIBLE);
        }
        if (countView != null) {
            countView.setText(count > 0 ? String.valueOf(count) : "");
        }
    }

    public static void bindCommentCount(Context context, View icon, TextView countView, int count) {
        if (icon != null) {
            icon.setVisibility(View.VISIBLE);
        }
        if (countView != null) {
            countView.setText(count > 0 ? String.valueOf(count) : "");
        }
    }
}
