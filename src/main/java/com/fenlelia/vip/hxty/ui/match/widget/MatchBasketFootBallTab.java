/*
 * Shows a three-tab bar for a football or basketball match list: all matches, hot matches and
 * search. setSportType stores the sport and inflates the layout on its first call, binding the tab
 * views and click handlers. setViewState then highlights one tab, and each click sends a MatchEnum
 * desc and code to the registered OnMatchTabSelectedListener. The views exist only after the
 * three-argument constructor or setSportType has run, so setViewState needs one of those first.
 */
package com.fenlelia.vip.hxty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.data.MatchEnum;

import lifecycle.BannerLifecycle;

import app.config.FeatureSwitch;
import app.config.ResponseCodes;

import app.common2.FastClickGuard;

import app.util.MmkvUtils;

import rxhttp.wrapper.utils.LogUtil;

import app.resources4.DimenRes;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import app.strings.StringConstants;

/**
 * The BannerLifecycle hook onDetach is implemented here with an empty body.
 */
public class MatchBasketFootBallTab extends FrameLayout implements BannerLifecycle {

    private LinearLayout tabFirst;
    private LinearLayout tabSecond;
    private LinearLayout tabThird;
    private TextView tabFirstText, tabSecondText, tabThirdText;
    private ImageView tabFirstIcon, tabSecondIcon, ivSearch;
    /**
     * Stays null until setOnMatchTabSelectedListener is called, and every click handler returns
     * early while it is null.
     */
    private OnMatchTabSelectedListener listener;


    public MatchBasketFootBallTab(@NonNull Context context) {
        super(context);
    }

    public MatchBasketFootBallTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Only this constructor inflates the layout; the other two leave the view fields null until
     * setSportType calls initView.
     */
    public MatchBasketFootBallTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Chooses which MatchEnum entries the all and hot tabs send and which search switch
     * setViewState checks. It is 0 until setSportType is called.
     */
    private int sportType;

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this FrameLayout
     * and findViewById can resolve them straight away.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes2.layout_match_pager3, this, true);
        tabFirst = findViewById(IdRes2.line_all);
        tabSecond = findViewById(IdRes2.line_event);
        tabThird = findViewById(IdRes2.ll_search);
        tabFirstText = findViewById(IdRes2.tv_all_game);
        tabSecondText = findViewById(IdRes2.tv_hot_game);
        tabThirdText = findViewById(IdRes2.tv_search);
        tabThirdText.setText(StringConstants.getSearchTabText());
        tabFirstIcon = findViewById(IdRes2.icon_all);
        tabSecondIcon = findViewById(IdRes2.icon_hot);
        ivSearch = findViewById(IdRes2.search_iv);

        LinearLayout tv_nav_playing = findViewById(IdRes2.tv_nav_playing);

        // 拦截事件，为了防止点击背后的区域，达不到效果
        setOnClickListener(MatchBasketFootBallTab::onInterceptClick);
        // The search handler is attached to the search icon, while the first two tabs take clicks
        // on their whole container.
        tabFirst.setOnClickListener(this::onAllClick);
        ivSearch.setOnClickListener(this::onSearchClick);
        tabSecond.setOnClickListener(this::onHotClick);

    }

    /**
     * Inverts the stored riskFlag, which defaults to true, so with nothing stored this returns
     * false.
     */
    boolean getJc() {
        return !MmkvUtils.getBoolOrDefault("riskFlag", true);
    }

    private void onAllClick(View v) {

        // Returns without notifying when FastClickGuard.isFastClick reports true.
        if (FastClickGuard.isFastClick()) {
            return;
        }

        if (null == listener) {
            return;
        }
        // A sportType other than 1 or 2, such as the initial 0, sends nothing.
        if (1 == sportType) {
            listener.onMatchTabSelected(MatchEnum.ALL_FOOTBALL.desc, MatchEnum.ALL_FOOTBALL.code);
        } else if (2 == sportType) {
            listener.onMatchTabSelected(MatchEnum.ALL_BASKETBALL.desc, MatchEnum.ALL_BASKETBALL.code);
        }

    }

    private void onSearchClick(View v) {

        if (FastClickGuard.isFastClick()) {
            return;
        }
        if (null == listener) {
            return;
        }
        // Search sends the same MatchEnum entry whatever the sportType.
        listener.onMatchTabSelected(MatchEnum.SEARCH.desc, MatchEnum.SEARCH.code);
    }

    private void onHotClick(View v) {

        if (FastClickGuard.isFastClick()) {
            return;
        }

        if (null == listener) {
            return;
        }
        if (1 == sportType) {
            listener.onMatchTabSelected(MatchEnum.HOT_FOOTBALL.desc, MatchEnum.HOT_FOOTBALL.code);
        } else if (2 == sportType) {
            listener.onMatchTabSelected(MatchEnum.HOT_BASKETBALL.desc, MatchEnum.HOT_BASKETBALL.code);
        }

    }

    /**
     * 拦截点击事件，防止穿透点击
     */
    private static void onInterceptClick(View v) {
        LogUtil.log("拦截事件");
    }

    @Override
    public void onDetach() {


    }

    public void setOnMatchTabSelectedListener(OnMatchTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Runs initView only when the layout has not been inflated yet, inflating the layout into this
     * view and binding the fields and click listeners.
     */
    public void setSportType(int sportType) {
        this.sportType = sportType;
        // tabFirst stays null until the layout is inflated, so it marks whether initView has run;
        // later calls only update sportType and never inflate a second time.
        if (tabFirst == null) {
            initView(getContext());
        }
    }

    public void setViewState(int state) {

        // Any sportType other than 1, including 0, takes the basketball branch. If that sport's
        // search switch is off, a request for state 3 becomes state 1; for example, sportType 1
        // with the football switch off and setViewState(3) highlights the all tab.
        if (sportType == 1) {
            //足球模式
            if (!FeatureSwitch.isEnabled(ResponseCodes.getFootballSearchSwitch()) && state == 3) {
                state = 1;
            }

        } else {
            //篮球模式
            if (!FeatureSwitch.isEnabled(ResponseCodes.getBasketballSearchSwitch()) && state == 3) {
                state = 1;
            }
        }

        // Turns every tab off first (not selected, text hidden, unselected icon) so that only the
        // case below turns one on; a state outside 1 to 3 leaves all three off.
        tabFirst.setSelected(false);
        tabSecond.setSelected(false);
        tabThird.setSelected(false);

        tabFirstText.setVisibility(GONE);
        tabSecondText.setVisibility(GONE);
        tabThirdText.setVisibility(GONE);

        tabFirstIcon.setImageResource(DrawableIds.tab_all_no);
        tabSecondIcon.setImageResource(DrawableIds.tab_hot_no);
        ivSearch.setImageResource(DrawableIds.tab_search_no);

        // These casts require the tabs' parent in the inflated layout to supply margin-capable
        // layout params.
        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) tabFirst.getLayoutParams();

        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) tabSecond.getLayoutParams();

        ViewGroup.MarginLayoutParams layoutParams3 = (ViewGroup.MarginLayoutParams) tabThird.getLayoutParams();
        switch (state) {
            case 1:

                tabFirst.setSelected(true);
                tabFirstIcon.setImageResource(DrawableIds.tab_all_yes);
                tabFirstText.setVisibility(VISIBLE);

                break;
            case 2:
                tabSecond.setSelected(true);

                tabSecondIcon.setImageResource(DrawableIds.tab_hot_yes);
                tabSecondText.setVisibility(VISIBLE);

                break;
            case 3:
                tabThird.setSelected(true);

                ivSearch.setImageResource(DrawableIds.tab_search_yes);
                tabThirdText.setVisibility(VISIBLE);
                // Only the search state changes the first two tabs' left margins, setting them to
                // the dp_11 and dp_8 dimensions converted to pixels and truncated to int.
                layoutParams1.leftMargin = (int) getResources().getDimension(DimenRes.dp_11);
                layoutParams2.leftMargin = (int) getResources().getDimension(DimenRes.dp_8);
                break;

        }
    }

    /**
     * Receives the desc and code of the MatchEnum entry chosen by a tab click.
     */
    public interface OnMatchTabSelectedListener {
        /**
         * @param name 赛事类型名称
         * @param code 赛事类型编码
         */
        void onMatchTabSelected(String name, int code);
    }

}
