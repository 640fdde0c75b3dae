/*
 * Shows a bottom-anchored, full-width dialog whose message text and image come from one of two
 * resource pairs, chosen by the showMetIcon flag, with a close button that dismisses it. The
 * constructor resolves two margins from dimension resources. initViews applies them to the content
 * layout after onCreate has set the content view. Window setup and view binding run only when the
 * dialog has a window, and any exception during them is printed rather than thrown.
 */
package com.fenlelia.vip.hxty1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

import app.click.DebouncedClickListener;

import app.resources.DimenRes;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.SkinColorRes;
import app.resources.StringRes2;

public class ShadowDialog extends Dialog {

    private View contentLayout;

    private int leftMargin;
    private int bottomMargin;

    private ImageView imageView;

    public Context context;

    public TextView messageView;
    private int topOffset;
    private boolean showMetIcon;


    /**
     * The margins are resolved once here from dp resources and truncated to whole pixels by the
     * int cast.
     */
    public ShadowDialog(@NonNull Context context, int elderlyMeetCount, int stayTime, int topOffset,  boolean showMetIcon) {
        super(context, SkinColorRes.common_dialog);
        this.context = context;
        leftMargin = (int)ResourceUtils.getDimen(DimenRes.dp_83);
        bottomMargin = (int)ResourceUtils.getDimen(DimenRes.dp_14);
        this.topOffset = topOffset;
        this.showMetIcon = showMetIcon;
    }

    private void initViews() {
        try {
            contentLayout = findViewById(IdRes2.m3q);
            View closeView = findViewById(IdRes2.lp1);
            // Dismissal is debounced and wrapped, so an exception while dismissing is printed
            // instead of propagating.
            closeView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    try {
                        ShadowDialog.this.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            messageView = (TextView)findViewById(IdRes2.lp9);
            imageView = (ImageView)findViewById(IdRes2.m6u);

            // The flag chooses the message and the image together, so the text and picture always
            // come from the same pair.
            if(showMetIcon) {
                messageView.setText(context.getResources().getString(StringRes2.yl));
                imageView.setImageResource(DrawableRes2.met);
            } else {
                messageView.setText(context.getResources().getString(StringRes2.yi));
                imageView.setImageResource(DrawableRes2.m2p);
            }

            // The cast requires the content view's parent in the layout to be a RelativeLayout; a
            // mismatch throws, is caught below, and leaves the layout's own margins.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            params.leftMargin = leftMargin;
            params.bottomMargin = bottomMargin;
            contentLayout.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.m3f);
        try {
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            // initViews is skipped when there is no window, so the close button, text and image
            // are then left unbound.
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = Gravity.BOTTOM;
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(attributes);
                initViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
