/*
 * A dialog that shows the given content in its text view when it is non-empty, else keeps the
 * layout's own text, and passes the agree and cancel taps to an AgreeListener. Neither tap
 * dismisses the dialog here; that is left to the listener.
 */
package com.fenlelia.vip1.app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.fenlelia.vip.R;
import com.fenlelia.vip1.app.ui.splash.SplashActivity;

/**
 * The consent dialog shown on the first run: agreeing lets the splash go on, refusing closes it.
 */
public class FirstInfoDialog extends Dialog {
    private final String content;
    private AgreeListener listener;

    public FirstInfoDialog(SplashActivity activity, String content) {
        super(activity);
        this.content = content;
        // The back key and touches outside cannot close it, so the dialog ends only through its
        // two buttons.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_first_info);
        if (!TextUtils.isEmpty(content)) {
            ((TextView) findViewById(R.id.tv_first_info_content)).setText(content);
        }
        // The listener is read at tap time, so setListener works before or after show; with none
        // set, the taps do nothing.
        findViewById(R.id.tv_first_info_agree).setOnClickListener(v -> {
            if (listener != null) listener.onAgree();
        });
        findViewById(R.id.tv_first_info_cancel).setOnClickListener(v -> {
            if (listener != null) listener.cancel();
        });
    }

    public void setListener(AgreeListener listener) {
        this.listener = listener;
    }

    public interface AgreeListener {
        void onAgree();

        void cancel();
    }
}
