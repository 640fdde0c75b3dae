/*
 * Bottom payment-confirmation dialog with five text slots and a callback for confirm and close.
 * The texts can be set before or after creation: setTexts stores them as an array, and applyTexts
 * writes them only once the views exist, so initViews applies them again after the lookups.
 * Neither button dismisses the dialog itself; both only forward to the callback, and with no
 * callback set the taps do nothing.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.common.TouchFeedback;

import app.resources.ColorIds;
import resources.IdRes;
import resources.LayoutRes;
import app.resources.SkinColorRes;

public class MaterialDetailPayDialog extends Dialog {

    private PayDialogCallback callback;
    private TextView titleText;
    private TextView contentText;
    private TextView priceText;
    private TextView balanceText;
    private TextView confirmText;
    /**
     * The array order is fixed as title, content, price, balance, confirm; applyTexts reads it by
     * those indices.
     */
    private CharSequence[] texts;

    public void setCallback(PayDialogCallback callback) {
        this.callback = callback;
    }

    public void setTexts(CharSequence title, CharSequence content, CharSequence price,
                         CharSequence balance, CharSequence confirm) {
        this.texts = new CharSequence[]{title, content, price, balance, confirm};
        applyTexts();
    }

    private void applyTexts() {
        // titleText stands in for all five views, since initViews assigns them together; before
        // creation the texts are simply kept.
        if (texts == null || titleText == null) {
            return;
        }
        titleText.setText(texts[0]);
        contentText.setText(texts[1]);
        priceText.setText(texts[2]);
        balanceText.setText(texts[3]);
        confirmText.setText(texts[4]);
    }

    protected void initViews() {
        // Close reports cancel to the callback and leaves dismissal to the caller.
        findViewById(IdRes.close).setOnClickListener(v -> {
            if (callback != null) {
                callback.cancel();
            }
        });
        findViewById(IdRes.pay_confirm).setOnClickListener(v -> {
            if (callback != null) {
                // The vibration plays only when a callback exists, right before onConfirm.
                TouchFeedback.INSTANCE.vibrate();
                callback.onConfirm();
            }
        });

        this.titleText = findViewById(IdRes.pay_title);
        this.contentText = findViewById(IdRes.pay_content);
        this.priceText = (TextView) findViewById(IdRes.pay_price);
        this.balanceText = (TextView) findViewById(IdRes.pay_balance);
        this.confirmText = (TextView) findViewById(IdRes.pay_confirm);
        applyTexts();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_material_pay);

        try {
            Window window = this.getWindow();
            WindowManager.LayoutParams param = window.getAttributes();
            param.gravity = Gravity.BOTTOM;
            param.width = -1;
            window.setAttributes(param);
            window.setBackgroundDrawableResource(ColorIds.transparent);
            window.setWindowAnimations(SkinColorRes.dialog_bottom);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected MaterialDetailPayDialog() {
        super(null);
    }

    public MaterialDetailPayDialog(Context context) {
        super(context);
    }

    /**
     * The host implements this to react to the two buttons, including closing the dialog.
     */
    public interface PayDialogCallback {
        void onConfirm();

        void cancel();
    }
}
