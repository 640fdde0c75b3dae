/*
 * Shows the home panel of the lucky-package widget and turns its taps into numeric codes for a
 * PkgViewClickListener. An outside caller drives the panel. updateState pushes each countdown tick
 * and the current package, and picks which groups are visible from the remaining milliseconds.
 * updatePanel switches between the reward layout and the empty layout. Tapping the action group
 * reports code 8 with the stored package's id and then plays a stamp animation; its SVGA drawable
 * is decoded from assets once and cached. Until setOnViewClickListener is called, every tap except
 * the guide text is dropped.
 */
package com.fenlelia.vip.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.data.live.data.entity.LuckyPkg;
import com.fenlelia.vip.baselib.data.live.data.entity.LuckyPkgParams;
import com.fenlelia.vip.main.vm.LuckyPkgVM;
import com.zalmebex.sncomponent.svgalib.SVGAImageView;
import com.zalmebex.sncomponent.svgalib.SvgaCallback;
import com.zalmebex.sncomponent.svgalib.SvgaDrawable;
import com.zalmebex.sncomponent.svgalib.SvgaParser;
import com.zalmebex.sncomponent.svgalib.SvgaVideoEntity;

import app.res.LayoutIds;
import res.ViewIds;

import app.live2.LuckyPkgManager;

import app.strings.StringConstants;

import app.log.Logger;

/**
 * 红包入口容器
 */
public class LuckyPkgHomeView extends FrameLayout {

    private ImageView stampIcon;//印章
    private ViewGroup rewardGroup;//奖励组
    private TextView emptyText;//空红包提示语
    private TextView amountText;
    private TextView queueText;//队列入口
    private ImageView closeButton;
    private ViewGroup emptyGroup;
    private ViewGroup actionGroup;//印章组
    private TextView countdownText;//倒数提示语
    /**
     * Last package passed to updateState, read by the action group tap to fill the request id;
     * null until the first update.
     */
    private LuckyPkg luckyPkg;
    private TextView guideText;

    private LuckyPkgManager.PkgViewClickListener viewClickListener;//回调
    private LuckyPkgGuideDialog guideDialog;

    private SvgaParser svgaParser;
    private LuckPkgStampAnimView stampAnimView;
    private SVGAImageView svgaView;
    /**
     * Built on the first successful parse in startStamp and reused after that; it stays null after
     * a failed parse, so the next startStamp tries decoding again.
     */
    private SvgaDrawable stampDrawable;

    public LuckyPkgHomeView(@NonNull Context context) {
        super(context);
        initViews(context);
        bindClickListeners();
    }

    public LuckyPkgHomeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        bindClickListeners();
    }

    public LuckyPkgHomeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        bindClickListeners();
    }

    /**
     * Each view reports a fixed code: close 0, queue 1, stamp icon 2, and action group 8 with
     * params. The listener decides what each code means, and with no listener these taps do
     * nothing.
     */
    private void bindClickListeners() {
        stampIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.onViewClick(2);
                }
            }
        });
        queueText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.onViewClick(1);
                }
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.onViewClick(0);
                }
            }
        });

        guideText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created on the first tap and reused, and the isShowing check stops
                // a second tap from showing it twice.
                if (guideDialog == null) {
                    guideDialog = new LuckyPkgGuideDialog(getContext());
                }
                if (guideDialog.isShowing()) {
                    return;
                }
                guideDialog.show();
            }
        });

        actionGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {//抢红包
                if (viewClickListener != null) {
                    // With no stored package the code is still sent, with null params, so the
                    // listener has to accept a null argument.
                    if (luckyPkg != null) {
                        LuckyPkgParams params = new LuckyPkgParams();
                        params.setLuckyPkgId(luckyPkg.getId());
                        viewClickListener.onViewClickWithParams(8, params);
                    } else {
                        viewClickListener.onViewClickWithParams(8, null);
                    }
                }
                // The stamp plays after the dispatch, whether or not a listener is set.
                startStamp();

            }
        });
    }

    private void initViews(Context context) {
        View rootView = LayoutInflater.from(context).inflate(LayoutIds.view_lucky_pkg_home, this);

        stampIcon = rootView.findViewById(ViewIds.iv_stamp);
        rewardGroup = rootView.findViewById(ViewIds.layout_reward);
        emptyText = rootView.findViewById(ViewIds.tv_empty);
        amountText = rootView.findViewById(ViewIds.tv_time);
        queueText = rootView.findViewById(ViewIds.tv_queue);
        closeButton = rootView.findViewById(ViewIds.iv_close);
        emptyGroup = rootView.findViewById(ViewIds.layout_info);
        actionGroup = rootView.findViewById(ViewIds.layout_action);
        countdownText = rootView.findViewById(ViewIds.tv_countdown);
        guideText = rootView.findViewById(ViewIds.tv_guide);

        // These two are looked up on this view; because inflate attached the layout to this, the
        // result is the same as searching rootView.
        stampAnimView = findViewById(ViewIds.stamp_anim_view);
        svgaView = findViewById(ViewIds.svga_stamp);

        svgaParser = SvgaParser.instance.obtain();

        TextView nextTipText = rootView.findViewById(ViewIds.tv_next_tip);
        nextTipText.setText("下一个" + StringConstants.LUCKY_PKG_NAME + "即将来袭");

        emptyText.setText("现在还没有" + StringConstants.LUCKY_PKG_NAME + "\n来做第一个发" + StringConstants.LUCKY_PKG_NAME + "的壕吧！");
        queueText.setText("查看" + StringConstants.LUCKY_PKG_NAME + "队列 >>");

        guideText.setText("屏蔽领取" + StringConstants.LUCKY_PKG_NAME + "弹窗?");

    }

    /**
     * Needs stampDrawable to be set, which startStamp ensures before calling. The overlay's stamp
     * animation fires on every call, but the SVGA view is left alone while it is still running, so
     * fast repeated taps do not restart it.
     */
    private void playStampAnimation() {
        stampAnimView.showStampAnimation();
        if (svgaView.isAnimating()) {
            return;
        }
        svgaView.setImageDrawable(stampDrawable);
        svgaView.setVisibility(View.VISIBLE);
        svgaView.c();
        // The callback is replaced on each play and only onFinished acts: it hides the view as
        // INVISIBLE, so the view keeps its space in the layout.
        svgaView.setCallback(new SvgaCallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {//动画播放完，隐藏
                if (svgaView != null) {
                    svgaView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
        svgaView.startAnimation();
    }

    /**
     * Returns quietly if no parser was obtained. Decoding is asynchronous, so playback starts from
     * onParseComplete. A parse error or exception is only logged and leaves stampDrawable null.
     */
    public void startStamp() {
        if (svgaParser == null) {
            return;
        }
        if (stampDrawable == null) {
            try {
                svgaParser.decodeFromAssets("svga_rp_stamp.svga", new SvgaParser.SvgaParseCallback() {
                    @Override
                    public void onParseComplete(SvgaVideoEntity svgaVideoEntity) {
                        stampDrawable = new SvgaDrawable(svgaVideoEntity);
                        playStampAnimation();
                    }

                    @Override
                    public void onError() {
                        Logger.warnInTag2("rp stamp svg play error");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                Logger.warnInTag2("decode rp stamp svg assets error: " + e.getMessage());
            }
        } else {
            playStampAnimation();
        }
    }

    /**
     * 倒计时刷新
     */
    public void updateState(long countdown, LuckyPkg luckyPkg1, int state) {
        // The amount text changes only when the formatter returns a non-empty string; otherwise
        // the previous text stays.
        String cutDown = LuckyPkgVM.formatCountdown(countdown);
        if (!TextUtils.isEmpty(cutDown)) {
            amountText.setText(cutDown);
        }
        // The reward is shown by default on each tick, and the first branch below may hide it
        // again.
        rewardGroup.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        // countdown is in milliseconds. 500 with state 1 hides the reward and the queue entry. 500
        // with any other state falls through and shows "0秒开". 7500 shows "7秒开" with the action
        // group. 20000 shows the info group. The first branch leaves actionGroup and emptyGroup as
        // they were.
        if (countdown < 1000 && state == 1) {//倒计时结束，隐藏奖金
            rewardGroup.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            queueText.setVisibility(View.GONE);
            stampIcon.setSelected(false);
        } else if (countdown < 1000 * 11) {
            countdownText.setText((countdown / 1000) + "秒开");
            actionGroup.setVisibility(View.VISIBLE);
            emptyGroup.setVisibility(View.GONE);
            queueText.setVisibility(View.VISIBLE);
            stampIcon.setSelected(true);
        } else {//信息展示
            actionGroup.setVisibility(View.GONE);
            emptyGroup.setVisibility(View.VISIBLE);
            queueText.setVisibility(View.VISIBLE);
            stampIcon.setSelected(false);
        }
        // Stored after the visibility update, so the next grab tap sends this package's id.
        luckyPkg = luckyPkg1;
    }

    /**
     * Makes the whole panel visible, then shows either the reward or the empty text; the queue
     * entry is shown only together with the reward.
     */
    public void updatePanel(boolean showReward) {
        setVisibility(View.VISIBLE);
        if (showReward) {
            rewardGroup.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            queueText.setVisibility(View.VISIBLE);
        } else {
            rewardGroup.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            queueText.setVisibility(View.GONE);
        }
    }

    public void setOnViewClickListener(LuckyPkgManager.PkgViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    /**
     * Takes a View visibility constant and applies it to the guide text, if the guide text exists.
     */
    public void setTipVisibility(int visibility) {
        if (guideText != null) {
            guideText.setVisibility(visibility);
        }
    }
}
