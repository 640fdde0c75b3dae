/*
 * All public methods except showCustomToast funnel into show(Context, CharSequence, int), and the
 * aliases differ only in duration or in taking a resource id. That method drops empty text,
 * resolves an application context, then shows the toast at once or posts it to MAIN. Resource ids
 * resolve through the initial application, so a missing application gives null text and no toast.
 * showCustomToast re-posts itself to the main thread and fills the first TextView found
 * depth-first.
 */
package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows short or long toasts from any thread, with the application context unless a context is
 * given. Empty messages are not shown.
 */
public final class ToastUtils {
    /**
     * Handler on the main looper. Work posted here runs on the UI thread, so callers on worker
     * threads can still show toasts.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void show(Context context, CharSequence text, int duration) {
        if (TextUtils.isEmpty(text)) return;
        // The caller's application context is used, not the caller itself. With no context it
        // falls back to the initial application, and if that is null the toast is dropped
        // silently.
        Context ctx = context != null ? context.getApplicationContext() : android.app.AppGlobals.getInitialApplication();
        if (ctx == null) return;
        // On the UI thread the toast shows before show returns. Otherwise it is posted and appears
        // later, in post order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, text, duration).show();
        } else {
            MAIN.post(() -> Toast.makeText(ctx, text, duration).show());
        }
    }

    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        show(context, text(resId), Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence text) {
        show(null, text, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        show(null, text(resId), Toast.LENGTH_SHORT);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        show(context, text, duration);
    }

    public static void showWithDuration(Context context, CharSequence text, int duration) {
        show(context, text, duration);
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    public static void showShort(int resId) {
        show(resId);
    }

    public static void showShortText(CharSequence text) {
        show(text);
    }

    public static void showLong(CharSequence text) {
        show(null, text, Toast.LENGTH_LONG);
    }

    public static void showError(CharSequence text) {
        show(text);
    }

    public static void showErrorToast(CharSequence text) {
        show(text);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showResource(int resId) {
        show(resId);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    /** Shows text in the given toast layout: its first TextView gets the text. */
    public static void showCustomToast(Context context, CharSequence text, int layoutRes, int duration) {
        // Off the UI thread the call re-posts itself with the same arguments. Unlike show, context
        // must be non-null here, and empty text is not skipped.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> showCustomToast(context, text, layoutRes, duration));
            return;
        }
        // Inflated without a parent, so the root's layout_ attributes are not applied.
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        TextView tv = firstTextView(view);
        if (tv != null) tv.setText(text);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * Depth-first and pre-order: a TextView root wins, otherwise children are tried in index order
     * and the first hit is returned. A Button counts, since it is a TextView.
     */
    private static TextView firstTextView(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView tv = firstTextView(group.getChildAt(i));
                if (tv != null) return tv;
            }
        }
        return null;
    }

    /**
     * Null when there is no initial application, and show treats that null as empty text.
     */
    private static CharSequence text(int resId) {
        Context ctx = android.app.AppGlobals.getInitialApplication();
        return ctx == null ? null : ctx.getText(resId);
    }
}
