/*
 * Shows a dialog inviting the user to register as an anchor, with close and confirm buttons
 * reported to a RegisterListener and an SVGA animation decoded from a bundled asset. Clicks read
 * the listener field when tapped, so setListener can be called before or after showing. The views
 * and the animation are only set up in onCreate.
 */
package com.fenlelia.vip.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalmebex.sncomponent.svgalib.SVGAImageView;
import com.zalmebex.sncomponent.svgalib.SvgaDrawable;
import com.zalmebex.sncomponent.svgalib.SvgaParser;
import com.zalmebex.sncomponent.svgalib.SvgaVideoEntity;

import app.res.LayoutIds;
import app.res.StyleIds;
import app.res.ViewIds;

import app.state.AppGlobals;

import app.strings.StringConstants;

/**
 * 主播注册弹窗
 */
public class AnchorRegisterDialog extends Dialog {

    private RegisterListener listener;
    private View closeView;
    private View confirmView;
    private SVGAImageView svgaView;
    private SvgaParser svgaParser;

    public AnchorRegisterDialog(@NonNull Context context) {
        super(context, StyleIds.common_dialog);
    }

    private void initViews() {
        closeView = this.findViewById(ViewIds.close_view);
        confirmView = this.findViewById(ViewIds.confirm_view);
        svgaView = this.findViewById(ViewIds.svga_view);

        closeView.setOnClickListener(this::onCloseClick);
        confirmView.setOnClickListener(this::onConfirmClick);

        TextView textView = this.findViewById(ViewIds.register_text);

        textView.setText(StringConstants.REGISTER_DIALOG_TEXT);
        // 加载SVGA动画
        svgaParser = SvgaParser.Companion.shareParser();
        // The shared parser is initialised with the application context from AppGlobals before
        // loadSvga decodes with it.
        SvgaParser.Companion.shareParser().init(AppGlobals.getContext());
        loadSvga();
    }

    private void onCloseClick(View view) {
        // Close and confirm only notify the listener; the dialog does not dismiss itself here, so
        // dismissing is left to the listener.
        if (listener != null) {
            listener.cancel();
        }
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    private void loadSvga() {
        if (svgaParser == null) return;
        try {
            // The asset is decoded through a callback: on completion the drawable is set and
            // playback starts, re-checking svgaView first, and an error leaves the image unset.
            svgaParser.decode("svga_activities_icon.svga", new SvgaParser.SvgaParseCallback() {
                @Override
                public void onComplete(SvgaVideoEntity svgaVideoEntity) {
                    SvgaDrawable svgaDrawable = new SvgaDrawable(svgaVideoEntity);
                    if (svgaView == null) {
                        return;
                    }
                    svgaView.setImageDrawable(svgaDrawable);
                    svgaView.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(RegisterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.anchor_register_dialog);
        try {
            // Outside taps do not close this dialog. Any setup exception is printed instead of
            // thrown and leaves the views unset.
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            initViews();
        } catch (Exception  e) {
            e.printStackTrace();
        }

    }

    public interface RegisterListener {
        void cancel();

        void onConfirm();
    }
}
