/*
 * Shows a short-lived dialog telling the user whether they won a lucky package and how much.
 * showResult shows the dialog fresh, starts a 3-second auto-dismiss on a Handler, and applies a
 * fixed 375dp content size, scaled to 0.7 when compact is set. Views are bound in onCreate, so
 * they exist only after the first show().
 */
package com.fenlelia.vip.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import app.res.DimenRes;
import app.res.LayoutIds;
import app.res.StyleIds;
import res.ViewIds;

public class LuckyPkgResultDialog extends Dialog {

    private ViewGroup rootGroup;
    private ViewGroup contentGroup;
    private TextView titleText;
    private TextView messageText;

    private boolean compact;
    /**
     * The no-argument Handler uses the constructing thread's Looper, so the dialog must be built
     * on a thread that has one, such as the main thread.
     */
    private Handler handler = new Handler();
    /**
     * Dismisses only if the dialog is still showing, so a manual close before the timer fires is
     * harmless.
     */
    private Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                dismiss();
            }
        }
    };

    public LuckyPkgResultDialog(@NonNull Context context) {
        super(context, StyleIds.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_lucky_pkg_result);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        setCancelable(true);
        initViews();
    }

    private void initViews() {
        ImageView closeButton = findViewById(ViewIds.iv_close);
        rootGroup = findViewById(ViewIds.layout_root);
        contentGroup = findViewById(ViewIds.layout_content);
        titleText = findViewById(ViewIds.tv_title);
        messageText = findViewById(ViewIds.tv_message);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * While the dialog is hidden the flag is only stored; the next showResult applies it through
     * updateLayout.
     */
    public void setCompact(boolean compact) {
        this.compact = compact;
        if (isShowing()) {
            updateLayout();
        }
    }

    public void showResult(boolean got, String coin) {
        // Dismissing and then showing restarts the dialog. On the first call, show() also runs
        // onCreate, which binds the views used below.
        if (isShowing()) {
            dismiss();
        }
        show();

        // Removing the pending task first restarts the 3000 ms timer, so a second result shown
        // within it still gets its full time.
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, 3 * 1000L);

        updateLayout();

        // Marking all three views as selected signals a win to any state-dependent backgrounds or
        // colours in the layout.
        rootGroup.setSelected(got);
        titleText.setSelected(got);
        messageText.setSelected(got);
        if (got) {
            messageText.setText("领到" + ValueUtils.nullToEmpty(coin) + "球钻");
        } else {
            messageText.setText("下次一定有好运!");
        }
    }

    public void updateLayout() {
        if (contentGroup != null) {
            // Posted so the change runs after the content is attached and laid out. Before
            // onCreate, contentGroup is null and nothing happens.
            contentGroup.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams params1 = contentGroup.getLayoutParams();
                    FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) params1;
                    if (params2 != null) {
                        int width = (int) ResourceUtils.dpToPx(DimenRes.dp_375);
                        int height = (int) ResourceUtils.dpToPx(DimenRes.dp_375);
                        params2.width = width;
                        params2.height = height;
                        params2.gravity = Gravity.CENTER;
                        contentGroup.setLayoutParams(params2);

                        // Scaling keeps the 375dp layout size but draws it smaller: in compact
                        // mode it appears about 262dp per side (375 × 0.7).
                        float scale = 1.0f;
                        if (compact) {
                            scale = 0.7f;
                        }
                        contentGroup.setScaleY(scale);
                        contentGroup.setScaleX(scale);
                    }
                }
            });
        }
    }
}
