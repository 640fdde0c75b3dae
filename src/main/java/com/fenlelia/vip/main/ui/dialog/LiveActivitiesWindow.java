/*
 * Shows a dialog that plays an animated SVGA icon decoded from the app's assets, shows a fixed tip
 * text, and passes taps on its enter button to an optional EnterAnchorListener, while the close
 * icon only dismisses. initArguments looks up the views and wires the clicks. initViews prepares
 * the shared SVGA parser and starts an asynchronous decode, whose callback writes the result into
 * svgaImageView.
 */
package com.fenlelia.vip.main.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.state.AppGlobals;

import com.fenlelia.vip.common.base.BaseDialogFragment;
import com.zalmebex.sncomponent.svgalib.SVGAImageView;
import com.zalmebex.sncomponent.svgalib.SVGADrawable;
import com.zalmebex.sncomponent.svgalib.SVGAParser;
import com.zalmebex.sncomponent.svgalib.SVGAVideoEntity;

import app.res.LayoutIds;
import res.ViewIds;
import app.strings.StringConstants;

public class LiveActivitiesWindow extends BaseDialogFragment {
    /**
     * Optional; while it is null, taps on the enter button have no effect.
     */
    private EnterAnchorListener enterAnchorListener;
    private SVGAImageView svgaImageView;
    private SVGAParser svgaParser;

    @Override
    protected int getLayoutId() {
        return LayoutIds.dialog_live_activities;
    }


    @Override
    protected void initViews() {
        // Both lines use the shared parser instance, so init with the application context
        // configures the same object that is stored in svgaParser.
        svgaParser = SVGAParser.Companion.shareParser();
        SVGAParser.Companion.shareParser().init(AppGlobals.getContext());
        loadSvgaIcon();
    }

    /**
     * Enter only notifies the listener; unlike the close icon, it does not dismiss the dialog.
     */
    private void onEnterClick(View view) {
        if (enterAnchorListener != null)
            enterAnchorListener.onEnter();
    }

    private void loadSvgaIcon() {
        if (svgaParser == null) return;
        try {
            // The result arrives through the callback, so svgaImageView is checked again there
            // instead of before the decode starts.
            svgaParser.decodeFromAssets("svga_activities_icon.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    if (svgaImageView == null) return;
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.startAnimation();
                }

                // Decode failures are ignored, which leaves the icon view without a drawable.
                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initArguments() {
        TextView tvEnter = (TextView) findView(ViewIds.tv_enter);
        ImageView ivClose = (ImageView) findView(ViewIds.iv_close);
        svgaImageView = (SVGAImageView) findView(ViewIds.svga_activities_icon);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvEnter.setOnClickListener(this::onEnterClick);
        TextView tv = (TextView) findView(ViewIds.tv_activities_tip);
        tv.setText(StringConstants.LIVE_ACTIVITIES_TIP);
    }

    public void setEnterAnchorListener(EnterAnchorListener enterAnchorListener) {
        this.enterAnchorListener = enterAnchorListener;
    }

    public interface EnterAnchorListener {
        void onEnter();
    }
}
