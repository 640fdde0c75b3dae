/*
 * Floating row of match-status buttons for football or basketball that highlights the chosen
 * button and reports each choice outward. The constructors inflate nothing; setSportType stores
 * the sport and calls initViews, which inflates the layout, hides the two half buttons for sport
 * 2, picks a background drawable and wires the click listeners. Each click vibrates, and only when
 * a listener is set does it pass the matching MatchEnum desc and code to the listener and then
 * call updateSelection, which selects one button and recolours the texts. setSportType must run
 * before the visibility setters, because their button fields stay null until then.
 */
package com.fenlelia.vip.hxty.ui.match.widget;

import static com.fenlelia.vip.baselib.data.MatchEnum.MATCH_BASKETBALL_ALL;
import static com.fenlelia.vip.baselib.data.MatchEnum.MATCH_BASKETBALL_AWAY;
import static com.fenlelia.vip.baselib.data.MatchEnum.MATCH_BASKETBALL_HOST;
import static com.fenlelia.vip.baselib.data.MatchEnum.MATCH_FOOTBALL_ALL;
import static com.fenlelia.vip.baselib.data.MatchEnum.MATCH_FOOTBALL_AWAY;
import static com.fenlelia.vip.baselib.data.MatchEnum.MATCH_FOOTBALL_HALF_DOWN;
import static com.fenlelia.vip.baselib.data.MatchEnum.MATCH_FOOTBALL_HALF_UP;
import static com.fenlelia.vip.baselib.data.MatchEnum.MATCH_FOOTBALL_HOST;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.TouchFeedback;

import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import app.util.DebouncedClickListener;

import skin.ColorUtils;

import rxhttp.wrapper.utils.LogUtil;

/**
 * 赛事悬浮Tab
 * 功能1：展示赛事赛况
 * 功能2：赛况切换触发事件给外部
 */
public class MatchFloatTab extends FrameLayout {

    private Context context;

    /**
     * Assigned only in initViews, so these are null until setSportType has been called.
     */
    private Button allButton, hostButton, awayButton, halfUpButton, halfDownButton;

    /**
     * Sport selector: 1 gives the football codes and the two half buttons, and 2 gives the
     * basketball codes with the half buttons hidden. With any other value the all, host and away
     * taps only vibrate.
     */
    private int sportType;

    /**
     * Attaches one debounced handler per button. The shared buttons branch on sportType when they
     * are clicked, but the half buttons are decided at bind time and get handlers only when
     * sportType is 1.
     */
    private void bindClickListeners() {
        allButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                TouchFeedback.INSTANCE.vibrate();
                // Without a listener the tap only vibrates and updateSelection is never reached,
                // so the buttons change state only once a listener is set.
                if (tabListener != null) {
                    if (1 == sportType) {
                        // With sportType 1, a tap here sends MATCH_FOOTBALL_ALL's desc and code,
                        // and then only this button is shown selected in white while all, host and
                        // away otherwise use the skin colour.
                        tabListener.onTabSelected(MATCH_FOOTBALL_ALL.desc, MATCH_FOOTBALL_ALL.code);
                        updateSelection(MATCH_FOOTBALL_ALL.code);
                        return;
                    }

                    if (2 == sportType) {
                        tabListener.onTabSelected(MATCH_BASKETBALL_ALL.desc, MATCH_BASKETBALL_ALL.code);
                        updateSelection(MATCH_BASKETBALL_ALL.code);
                    }
                }
            }
        });
        hostButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                TouchFeedback.INSTANCE.vibrate();
                if (tabListener != null) {
                    if (1 == sportType) {
                        tabListener.onTabSelected(MATCH_FOOTBALL_HOST.desc, MATCH_FOOTBALL_HOST.code);
                        updateSelection(MATCH_FOOTBALL_HOST.code);
                        return;
                    }

                    if (2 == sportType) {
                        tabListener.onTabSelected(MATCH_BASKETBALL_HOST.desc, MATCH_BASKETBALL_HOST.code);
                        updateSelection(MATCH_BASKETBALL_HOST.code);
                    }
                }
            }
        });
        awayButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                TouchFeedback.INSTANCE.vibrate();
                if (tabListener != null) {
                    if (1 == sportType) {
                        tabListener.onTabSelected(MATCH_FOOTBALL_AWAY.desc, MATCH_FOOTBALL_AWAY.code);
                        updateSelection(MATCH_FOOTBALL_AWAY.code);
                        return;
                    }

                    if (2 == sportType) {
                        tabListener.onTabSelected(MATCH_BASKETBALL_AWAY.desc, MATCH_BASKETBALL_AWAY.code);
                        updateSelection(MATCH_BASKETBALL_AWAY.code);
                    }
                }
            }
        });
        if (1 == sportType) {
            halfUpButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onMultiClick(View view) {
                    TouchFeedback.INSTANCE.vibrate();
                    if (tabListener != null) {
                        tabListener.onTabSelected(MATCH_FOOTBALL_HALF_UP.desc, MATCH_FOOTBALL_HALF_UP.code);
                        updateSelection(MATCH_FOOTBALL_HALF_UP.code);
                    }
                }
            });
            halfDownButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onMultiClick(View view) {
                    TouchFeedback.INSTANCE.vibrate();
                    if (tabListener != null) {
                        tabListener.onTabSelected(MATCH_FOOTBALL_HALF_DOWN.desc, MATCH_FOOTBALL_HALF_DOWN.code);
                        updateSelection(MATCH_FOOTBALL_HALF_DOWN.code);
                    }
                }
            });
        }

    }

    private void initViews() {
        // attachToRoot is true, so the returned view is this FrameLayout and the lookups below
        // search its newly added children.
        View view = LayoutInflater.from(context).inflate(LayoutRes2.match_float_tab, this, true);
        allButton = view.findViewById(IdRes2.btn_all);
        // Starts with the all button selected and white, the same look updateSelection gives for
        // an all code; no listener is notified for this default.
        allButton.setSelected(true);
        allButton.setTextColor(Color.parseColor("#ffffff"));
        hostButton = view.findViewById(IdRes2.btn_host);
        awayButton = view.findViewById(IdRes2.btn_away);
        halfUpButton = view.findViewById(IdRes2.btn_half_up);
        halfDownButton = view.findViewById(IdRes2.btn_half_down);

        // Basketball has no half buttons, so both are removed from layout; setHalfUpVisible and
        // setHalfDownVisible can still change this later.
        if (2 == sportType) {
            halfUpButton.setVisibility(GONE);
            halfDownButton.setVisibility(GONE);
        }

        bindClickListeners();
        // 防止外层拦截
        setOnClickListener(MatchFloatTab::consumeClick);
        // For sport 2 halfUpButton is already gone at this point, so sel_match_floating_btn is
        // chosen. The check runs only once, so later calls to the visibility setters leave the
        // backgrounds as they are.
        if (allButton.getVisibility() == VISIBLE && hostButton.getVisibility() == VISIBLE && awayButton.getVisibility() == VISIBLE && halfUpButton.getVisibility() == VISIBLE && allButton.getVisibility() == VISIBLE) {
            allButton.setBackgroundResource(DrawableIds.sel_match_floating_btn5);
            hostButton.setBackgroundResource(DrawableIds.sel_match_floating_btn5);
            awayButton.setBackgroundResource(DrawableIds.sel_match_floating_btn5);
            halfUpButton.setBackgroundResource(DrawableIds.sel_match_floating_btn5);
            halfDownButton.setBackgroundResource(DrawableIds.sel_match_floating_btn5);
        } else {
            allButton.setBackgroundResource(DrawableIds.sel_match_floating_btn);
            hostButton.setBackgroundResource(DrawableIds.sel_match_floating_btn);
            awayButton.setBackgroundResource(DrawableIds.sel_match_floating_btn);
            halfUpButton.setBackgroundResource(DrawableIds.sel_match_floating_btn);
            halfDownButton.setBackgroundResource(DrawableIds.sel_match_floating_btn);
        }
    }

    /**
     * Registered as this view's own click listener, which makes the container clickable, so taps
     * landing between the buttons are consumed and logged here instead of reaching views
     * underneath.
     */
    private static void consumeClick(View v) {
        // 日志：拦截事件
        LogUtil.log("拦截事件");
    }

    // 更新选中状态
    private void updateSelection(int code) {
        // Each button is selected exactly when the code equals its football or basketball enum
        // code, so one code from either sport lights at most one of all, host and away. Selected
        // text is white, and unselected text uses the skin colour for ColorRes2.color_956A6A.
        allButton.setSelected((code == MATCH_FOOTBALL_ALL.code || code == MATCH_BASKETBALL_ALL.code));
        // 设置文字颜色
        allButton.setTextColor((code == MATCH_FOOTBALL_ALL.code || code == MATCH_BASKETBALL_ALL.code) ? Color.parseColor("#ffffff") : ColorUtils.getColor(getContext(), ColorRes2.color_956A6A));
        hostButton.setSelected((code == MATCH_FOOTBALL_HOST.code || code == MATCH_BASKETBALL_HOST.code));
        // 设置文字颜色
        hostButton.setTextColor((code == MATCH_FOOTBALL_HOST.code || code == MATCH_BASKETBALL_HOST.code) ? Color.parseColor("#ffffff") : ColorUtils.getColor(getContext(), ColorRes2.color_956A6A));
        awayButton.setSelected((code == MATCH_FOOTBALL_AWAY.code || code == MATCH_BASKETBALL_AWAY.code));
        // 设置文字颜色
        awayButton.setTextColor((code == MATCH_FOOTBALL_AWAY.code || code == MATCH_BASKETBALL_AWAY.code) ? Color.parseColor("#ffffff") : ColorUtils.getColor(getContext(), ColorRes2.color_956A6A));
        // The half buttons are updated only for sport 1. Each one is selected only when the code
        // equals the literal it is compared with; otherwise it is deselected and given the
        // unselected colour.
        if (1 == sportType) {
            halfUpButton.setSelected((code == 115));
            // 设置文字颜色
            halfUpButton.setTextColor((code == 115) ? Color.parseColor("#ffffff") : ColorUtils.getColor(getContext(), ColorRes2.color_956A6A));
            halfDownButton.setSelected((code == 116));
            // 设置文字颜色
            halfDownButton.setTextColor((code == 116) ? Color.parseColor("#ffffff") : ColorUtils.getColor(getContext(), ColorRes2.color_956A6A));
        }
    }

    /**
     * Each constructor only stores the context; no child views exist until setSportType runs.
     */
    public MatchFloatTab(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public MatchFloatTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MatchFloatTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Creates the child views, so it must be called before the visibility setters and before any
     * click can arrive; each call inflates the layout again.
     */
    public void setSportType(int sportType) {
        this.sportType = sportType;
        initViews();
    }

    public void setViewState(int viewState) {
    }


    /**
     * halfDownButton is null until setSportType has run. Hiding a button here changes neither the
     * selection nor the background drawables.
     */
    public void setHalfDownVisible(boolean visible) {
        halfDownButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setHalfUpVisible(boolean visible) {
        halfUpButton.setVisibility(visible ? VISIBLE : GONE);

    }


    public interface OnTabSelectedListener {
        /**
         * 切换触发事件
         */
        void onTabSelected(String message, int code);

    }

    /**
     * Null until setOnMatchTabSelectedListener is called; while it is null, every click handler
     * stops after the vibration.
     */
    private OnTabSelectedListener tabListener;

    /**
     * 对外唯一一个事件，必须实现，否则无法使用控件
     */
    public void setOnMatchTabSelectedListener(OnTabSelectedListener listener) {
        this.tabListener = listener;
    }
}
