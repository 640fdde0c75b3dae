/*
 * Shows a fixed, centred, full-width dialog that prompts the user to register. Its go button opens
 * the login/register route and closes the dialog, and the close icon only dismisses.
 */
package com.fenlelia.vip.main.ui.dialog;

import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.res.LayoutIds;
import app.res.StyleIds;
import res.ViewIds;

public class RegisterMoneyDialog1 extends Dialog {

    public RegisterMoneyDialog1(@NonNull Context context) {
        // Uses the same common_dialog style as RegisterMoneyDialog when no theme is given.
        this(context, StyleIds.common_dialog);
    }

    public RegisterMoneyDialog1(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_register_money1);
        Window window = getWindow();
        // Outside taps don't close it; only the two buttons, or back, can.
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        findViewById(ViewIds.tv_register_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes no channel extra, unlike RegisterMoneyDialog, which sends
                // GO_USER_LOGIN_CHANNEL = 1.
                ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation();
                dismiss();
            }
        });

        findViewById(ViewIds.iv_register_close).setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }
}
