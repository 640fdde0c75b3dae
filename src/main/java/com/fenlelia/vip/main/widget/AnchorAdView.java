/*
 * Overlays a clickable text advert on the video player as a control component. The player hands it
 * a ControlWrapper through attach, and its player callbacks do nothing. The only active entry
 * point is setAd, which either hides the text or places it in one of nine grid spots, styles it,
 * and wires its click to open the advert link externally or in the in-app web page.
 */
package com.fenlelia.vip.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveAd;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.web.WebActivity;

import app.res.LayoutIds;
import app.res.ViewIds;

public class AnchorAdView extends FrameLayout implements IControlComponent {

    private ControlWrapper controlWrapper;
    private TextView adText;

    public AnchorAdView(@NonNull Context context) {
        super(context);
        init();

    }

    public AnchorAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();

    }

    public AnchorAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    /**
     * Inflation attaches the layout to this view, so ad_text is found among this view's own
     * children.
     */
    private void init() {
        this.setVisibility(View.VISIBLE);
        LayoutInflater.from(this.getContext()).inflate(LayoutIds.anchor_ad_view, this, true);

        adText = this.findViewById(ViewIds.ad_text);

    }

    /**
     * Positions 1 to 9 read a 3x3 grid row by row from the top-left: 1 is top-left, 5 is center
     * and 9 is bottom-right. Any other value falls back to bottom-left, the same as 7.
     */
    private int toGravity(int position) {
        if (position == 1) {
            return Gravity.LEFT | Gravity.TOP;
        } else if (position == 2) {
            return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else if (position == 3) {
            return Gravity.TOP | Gravity.RIGHT;
        } else if (position == 4) {
            return Gravity.LEFT | Gravity.CENTER_VERTICAL;
        } else if (position == 5) {
            return Gravity.CENTER;
        } else if (position == 6) {
            return Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        } else if (position == 7) {
            return Gravity.LEFT | Gravity.BOTTOM;
        } else if (position == 8) {
            return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        } else if (position == 9) {
            return Gravity.RIGHT | Gravity.BOTTOM;
        }

        return Gravity.LEFT | Gravity.BOTTOM;

    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void adjustView(int orientation, int vWidth) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    public void setAd(LiveAd liveAd) {
        // A null or hidden ad hides only the text; this view itself stays visible, and any earlier
        // click listener stays attached.
        if (liveAd == null || liveAd.isHidden()) {
            adText.setVisibility(View.GONE);
        } else {
            adText.setVisibility(View.VISIBLE);
            LayoutParams layoutParams = (LayoutParams) adText.getLayoutParams();
            // An unparseable position becomes -1, which toGravity maps to bottom-left. If the
            // color strings can't be parsed, the text falls back to opaque white on a translucent
            // white background.
            layoutParams.gravity = toGravity(NumberUtils.parseInt(liveAd.getPosition(), -1));
            adText.setLayoutParams(layoutParams);
            adText.setText(liveAd.getContent());
            adText.setTextColor(NumberUtils.parseColor(liveAd.getFtColor(), 0xFFFFFFFF));
            adText.setBackgroundColor(NumberUtils.parseColor(liveAd.getBgColor(), 0x33FFFFFF));

            String url = liveAd.getUrl();
            // Browse type "2" sends the link to ResourceUtils.openUrl, and any other value opens
            // it in WebActivity. The url and this choice are captured once per call, so a later
            // setAd replaces the listener rather than changing it.
            boolean browserOuter = "2".equals(liveAd.getBrowseType());

            adText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty url makes the click do nothing.
                    if (!TextUtils.isEmpty(url)) {
                        if (browserOuter) {
                            ResourceUtils.openUrl(url);
                        } else {
                            WebActivity.startWebWithBack(getContext(), url, "", true, false, 1);
                        }
                    }
                }
            });

        }


    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void show(Animation anim) {
    }

    @Override
    public void hide(Animation anim) {
    }
}
