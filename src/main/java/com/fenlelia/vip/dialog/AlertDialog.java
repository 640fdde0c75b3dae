/*
 * Inflates a layout into a Dialog and, in create, applies the collected texts, cancelable flag,
 * window animation and width. After creation, views are reached by id through the inflated
 * content, and missing ids are ignored when attaching listeners.
 */
package com.fenlelia.vip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

/**
 * A dialog built from a layout: the builder sets the content view, texts of its views, the
 * window animation and width; after show() click listeners and views are reached by id.
 */
public class AlertDialog extends Dialog {
    private final View contentView;

    private AlertDialog(Context context, int themeResId, View contentView) {
        super(context, themeResId);
        this.contentView = contentView;
        // The content is set at construction, so getView works before show.
        setContentView(contentView);
    }

    public View getView(int viewId) {
        // Returns null when the layout has no view with this id.
        return contentView.findViewById(viewId);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        if (view != null) view.setOnClickListener(listener);
    }

    public static class Builder {
        private final Context context;
        private final int themeResId;
        private int layoutId;
        /**
         * Keyed by view id, so setting text twice for one id keeps the later text.
         */
        private final SparseArray<CharSequence> texts = new SparseArray<>();
        private boolean cancelable = true;
        private int animations;
        private boolean fullWidth;

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder setContentView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            texts.put(viewId, text);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setAnimations(int styleResId) {
            this.animations = styleResId;
            return this;
        }

        public Builder fullWidth() {
            this.fullWidth = true;
            return this;
        }

        public AlertDialog create() {
            // layoutId must be set first, because the default 0 is not a valid layout and
            // inflating it fails. A null root means the root's layout attributes are not applied.
            View view = LayoutInflater.from(context).inflate(layoutId, null);
            AlertDialog dialog = new AlertDialog(context, themeResId, view);
            for (int i = 0; i < texts.size(); i++) {
                View target = view.findViewById(texts.keyAt(i));
                // Ids missing from the layout, or ids naming a view that is not a TextView, are
                // skipped silently.
                if (target instanceof TextView) ((TextView) target).setText(texts.valueAt(i));
            }
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                // A value of 0 keeps the theme's animations.
                if (animations != 0) window.setWindowAnimations(animations);
                // Full width spans the screen width, while the height follows the content.
                if (fullWidth) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        public AlertDialog show() {
            // Each call builds a new dialog from the current settings.
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
