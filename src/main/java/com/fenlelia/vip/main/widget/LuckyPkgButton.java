/*
 * Shows a countdown pill with a static image, a close button and a tappable overlay. When the
 * countdown reaches three seconds it plays an opening animation from an asset. Callers pass the
 * remaining time to setTime, which formats the text and calls loadAndPlayOpenSvga. That method
 * decodes the asset once through the shared parser, caches the drawable and hands it to
 * playOpenSvga, which shows the animation in place of the static image until it finishes. Overlay
 * taps go to the listener set by setOnViewClickListener, and the close button hides the layout and
 * sets a flag that callers read through isClosed.
 */
package com.fenlelia.vip.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.main.vm.LuckyPkgVM;
import com.zalmebex.sncomponent.svgalib.SVGAImageView;
import com.zalmebex.sncomponent.svgalib.SvgaCallback;
import com.zalmebex.sncomponent.svgalib.SvgaDrawable;
import com.zalmebex.sncomponent.svgalib.SvgaParser;
import com.zalmebex.sncomponent.svgalib.SvgaVideoEntity;

import app.log.Logger;

import app.res.LayoutIds;
import res.ViewIds;

public class LuckyPkgButton extends RelativeLayout {

    private Context context;
    private ViewGroup rpLayout;
    private TextView timeText;
    private ImageView closeImage;
    private View filterView;
    private ImageView rpImage;
    private SVGAImageView svgaView;
    /**
     * Set when the close button is tapped; nothing in this class clears it, even when
     * setRpVisibility shows the layout again.
     */
    private boolean closed;
    private OnViewClickListener clickListener;
    private SvgaParser svgaParser;
    /**
     * Decoded animation, cached after the first successful parse so that later plays skip
     * decoding; it stays null until a decode completes.
     */
    private SvgaDrawable svgaDrawable;


    public interface OnViewClickListener {
        void onClick(View v);
    }

    public LuckyPkgButton(Context context) {
        this(context, null);
    }

    public LuckyPkgButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here, so each instance inflates its layout and binds its
     * listeners exactly once.
     */
    public LuckyPkgButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        // Listeners are bound after initView because they attach to views that exist only once the
        // layout is inflated.
        bindListeners();
    }

    private void bindListeners() {
        closeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closed = true;
                rpLayout.setVisibility(View.GONE);
            }
        });
        filterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the overlay be tapped before any listener is set.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    private void initView() {
        LayoutInflater.from(context).inflate(LayoutIds.mvt, this, true);
        timeText = (TextView) findViewById(ViewIds.mtb);
        closeImage = (ImageView) findViewById(ViewIds.mtz);
        rpLayout = (ViewGroup) findViewById(ViewIds.mtp);
        rpImage = (ImageView) findViewById(ViewIds.mtu);
        filterView = findViewById(ViewIds.view);
        svgaView = findViewById(ViewIds.mto);

        svgaParser = SvgaParser.Companion.shareParser();
    }

    public void loadAndPlayOpenSvga() {
        if(svgaParser == null) {
            return;
        }

        // With no cached drawable the asset is decoded, and the callback both caches and plays it;
        // a decode error only logs a warning, so the drawable stays null and the next call decodes
        // again.
        if(svgaDrawable == null) {
            try {
                svgaParser.decodeFromAssets("svga_rp_open.svga",
                    new SvgaParser.SvgaParseCallback() {
                        @Override
                        public void onComplete(SvgaVideoEntity entity) {
                            svgaDrawable = new SvgaDrawable(entity);
                            playOpenSvga();
                        }

                        @Override
                        public void onError() {
                            Logger.warnInTag2("rp open svg play error");
                        }
                    });
            } catch (Exception e) {
                e.printStackTrace();
                Logger.warnInTag2("decode rp open svg assets error: " + e.getMessage());
            }
        } else {
            playOpenSvga();
        }
    }

    private void playOpenSvga() {
        svgaView.setImageDrawable(svgaDrawable);
        svgaView.setVisibility(View.VISIBLE);
        rpImage.setVisibility(View.GONE);

        // Stopping first makes a replay start from the beginning, and the callback is set before
        // start so that onFinished is in place for this run.
        svgaView.stopAnimation();
        svgaView.setCallback(new SvgaCallback() {
            @Override
            public void onStep(int frame, double percentage) {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                // When the animation ends, the static image comes back, restoring the state that
                // playOpenSvga replaced.
                if(svgaView != null) {
                    svgaView.setVisibility(View.GONE);
                    rpImage.setVisibility(View.VISIBLE);
                }
            }
        });
        svgaView.startAnimation();
    }

    public View getFilterView() {
        return filterView;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.clickListener = onViewClickListener;
    }

    public void setRpVisibility(int visibility) {
        rpLayout.setVisibility(visibility);
    }

    public void setTime(long leftTimeInMillis) {
        // Integer division truncates, so 3999 ms gives 3 and 999 ms gives 0. The animation is
        // therefore triggered by every call made while 3000 to 3999 ms remain.
        long leftTimeInSeconds = leftTimeInMillis / 1000;
        if(leftTimeInSeconds == 3) {
            loadAndPlayOpenSvga();
        }
        // The countdown text is hidden once less than a full second is left; for example, 800 ms
        // gives 0 seconds and GONE.
        timeText.setVisibility(leftTimeInSeconds > 0 ? VISIBLE : GONE);
        String text = LuckyPkgVM.formatCountdown(leftTimeInMillis);
        // A null result from the formatter is shown as empty text.
        timeText.setText(ValueUtils.nullToEmpty(text));
    }
}
