/*
 * Shows a centred, full-width dialog that offers a cash reward for registering, with the amount
 * taken from the RegisterMoneyActivities passed to the constructor. The receive button opens the
 * login/register route with a channel extra and then closes the dialog. The close icon only
 * dismisses.
 */
package com.fenlelia.vip.main.ui.dialog;

import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.data.RegisterMoneyActivities;

import app.res.LayoutIds;
import app.res.StyleIds;
import res.ViewIds;

import app.util.StringUtils;

import text.SpanUtils;

public class RegisterMoneyDialog extends Dialog {

    /**
     * Must be non-null before onCreate runs, because onCreate reads its least money value to build
     * the text.
     */
    private RegisterMoneyActivities activities;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_register_money);
        Window window = getWindow();
        // Outside taps are ignored; setCancelable is never called here, so back is still left at
        // the Dialog default.
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        TextView textView = findViewById(ViewIds.tv_register_money);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("注册领取");
        // After the plain "注册领取" prefix, the least money value is converted by
        // StringUtils.centsToRoundedYuan, joined with "元现金", and coloured #ff4343 as a single
        // span.
        stringBuilder.append(SpanUtils.createColorSpan(StringUtils.centsToRoundedYuan(activities.getLeastMoney()) +  "元现金",
                Color.parseColor("#ff4343")));
        textView.setText(stringBuilder);

        findViewById(ViewIds.tv_register_receive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes GO_USER_LOGIN_CHANNEL = 1 to the login/register screen;
                // RegisterMoneyDialog1 opens the same route without this extra.
                ARouter.getInstance().build("/USER/LoginRegisterActivity").withInt("GO_USER_LOGIN_CHANNEL",1).navigation();
                dismiss();
            }
        });

        findViewById(ViewIds.iv_register_close).setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Protected, so only subclasses and classes in this package can create it.
     */
    protected RegisterMoneyDialog(@NonNull Context context, RegisterMoneyActivities activities) {
        super(context, StyleIds.common_dialog);
        this.activities = activities;
    }
}
