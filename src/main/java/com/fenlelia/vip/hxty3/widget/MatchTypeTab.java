/*
 * Builds a row of up to four match-category tabs from feature flags, shows the enabled ones and
 * reports the tapped category's description to a listener. init inflates the layout and looks up
 * four fixed tab slots. It then appends one entry per enabled flag to three parallel lists
 * (descriptions, unselected icons, selected icons), so list index i belongs to slot i+1.
 * refreshTabs shows the first count slots, setViewState marks one slot as selected, and each tab
 * click calls setViewState before notifying the listener.
 */
package com.fenlelia.vip.hxty3.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.fenlelia.vip.baselib.data.MatchEnum;

import java.util.ArrayList;
import java.util.List;

import app.res2.DrawableRes2;
import res.LayoutIds;
import app.res2.ViewIds;

import app.sport.flags.MatchFeatureFlags;

import codec.StringDecoder;

import rxhttp.wrapper.utils.LogUtil;

public class MatchTypeTab extends SkinCompatFrameLayout {

    private FrameLayout container;
    private ConstraintLayout tabLayout1;
    private ConstraintLayout tabLayout2;
    private ConstraintLayout tabLayout3;
    private ConstraintLayout tabLayout4;
    private TextView tabText1;
    private TextView tabText2;
    private TextView tabText3;
    private TextView tabText4;
    private ImageView tabSelected1;
    private ImageView tabSelected2;
    private ImageView tabSelected3;
    private ImageView tabSelected4;
    private ImageView tabIcon1;
    private ImageView tabIcon2;
    private ImageView tabIcon3;
    private ImageView tabIcon4;
    /**
     * Optional; tab clicks still change the selection when it is null.
     */
    private OnMatchTabSelectedListener listener;
    // 赛事数量
    private int count = 0;

    /**
     * Filled together with the two icon lists in init; entry i describes slot i+1, and all three
     * lists end with size equal to count.
     */
    private List<String> descriptions = new ArrayList<>();
    private List<Integer> iconResIds = new ArrayList<>();
    private List<Integer> selectedIconResIds = new ArrayList<>();

    public MatchTypeTab(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MatchTypeTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchTypeTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from every constructor because every other method reads the views and lists it fills;
     * the tab entries are fixed here and are not changed by any other shown method.
     */
    private void init(Context context) {
        // 加载布局
        LayoutInflater.from(context).inflate(LayoutIds.view_match_type_tab, this, true);

        // 初始化视图
        container = findViewById(ViewIds.fl_container);
        tabLayout1 = findViewById(ViewIds.cl_tab1);
        tabLayout2 = findViewById(ViewIds.cl_tab2);
        tabLayout3 = findViewById(ViewIds.cl_tab3);
        tabLayout4 = findViewById(ViewIds.cl_tab4);
        tabText1 = findViewById(ViewIds.tv_tab1);
        tabText2 = findViewById(ViewIds.tv_tab2);
        tabText3 = findViewById(ViewIds.tv_tab3);
        tabText4 = findViewById(ViewIds.tv_tab4);
        tabSelected1 = findViewById(ViewIds.iv_tab_selected1);
        tabSelected2 = findViewById(ViewIds.iv_tab_selected2);
        tabSelected3 = findViewById(ViewIds.iv_tab_selected3);
        tabSelected4 = findViewById(ViewIds.iv_tab_selected4);
        tabIcon1 = findViewById(ViewIds.iv_tab_icon1);
        tabIcon2 = findViewById(ViewIds.iv_tab_icon2);
        tabIcon3 = findViewById(ViewIds.iv_tab_icon3);
        tabIcon4 = findViewById(ViewIds.iv_tab_icon4);

        // 设置默认值
        String defaultText = "";

        // 添加LOL赛事
        if (MatchFeatureFlags.isMatchFeature18()) {
            if (TextUtils.isEmpty(defaultText)) {
                defaultText = MatchEnum.LOL.desc;
            }
            count++;
            // Each enabled flag appends to all three lists at once, keeping them the same length.
            // Flags are checked in the order LOL, DOTA, CS, KOG, which fixes tab positions: with
            // only the DOTA and KOG flags on, slot 1 shows DOTA and slot 2 shows KOG.
            descriptions.add(MatchEnum.LOL.desc);
            iconResIds.add(DrawableRes2.ic_match_lol);
            selectedIconResIds.add(DrawableRes2.ic_match_lol_selected);
        }

        // 添加DOTA赛事
        if (MatchFeatureFlags.isMatchFeature16()) {
            if (TextUtils.isEmpty(defaultText)) {
                defaultText = MatchEnum.DOTA.desc;
            }
            count++;
            descriptions.add(MatchEnum.DOTA.desc);
            iconResIds.add(DrawableRes2.ic_match_dota);
            selectedIconResIds.add(DrawableRes2.ic_match_dota_selected);
        }

        // 添加CSGO赛事
        if (MatchFeatureFlags.isMatchFeature15()) {
            if (TextUtils.isEmpty(defaultText)) {
                defaultText = MatchEnum.CS.desc;
            }
            count++;
            descriptions.add(MatchEnum.CS.desc);
            iconResIds.add(DrawableRes2.ic_match_cs);
            selectedIconResIds.add(DrawableRes2.ic_match_cs_selected);
        }

        // 添加王者荣耀赛事
        if (MatchFeatureFlags.isMatchFeature17()) {
            if (TextUtils.isEmpty(defaultText)) {
                defaultText = MatchEnum.KOG.desc;
            }
            count++;
            descriptions.add(MatchEnum.KOG.desc);
            iconResIds.add(DrawableRes2.ic_match_kog);
            selectedIconResIds.add(DrawableRes2.ic_match_kog_selected);
        }

        // 初始化视图显示
        refreshTabs();

        // 设置点击事件
        tabLayout1.setOnClickListener(v -> onFirstTabClick(v));
        // Each slot reports the description at its own index; slots beyond count are left GONE by
        // refreshTabs, so only slots that have an entry are shown for tapping.
        tabLayout2.setOnClickListener(v -> onSecondTabClick(v));
        tabLayout3.setOnClickListener(v -> onThirdTabClick(v));
        tabLayout4.setOnClickListener(v -> onFourthTabClick(v));
        // Taps on the root outside the tab slots go to onRootClick, which only writes a log line.
        // setViewState(1) then selects the first slot as the starting state.
        setOnClickListener(v -> onRootClick(v));

        // 初始选中状态
        setViewState(1);
    }

    /**
     * 刷新Tab显示
     */
    private void refreshTabs() {
        // 先隐藏所有Tab
        tabLayout1.setVisibility(GONE);
        // Hiding every slot first means a slot ends up visible only when an entry exists for it:
        // with count 2, slots 1 and 2 become VISIBLE and slots 3 and 4 stay GONE.
        tabLayout2.setVisibility(GONE);
        tabLayout3.setVisibility(GONE);
        tabLayout4.setVisibility(GONE);

        // 根据count决定显示几个Tab
        if (count >= 1 && descriptions.size() >= 1 && iconResIds.size() >= 1) {
            tabLayout1.setVisibility(VISIBLE);
            // The unselected icon is set here; setViewState later swaps in the selected icon for
            // the chosen slot.
            tabText1.setText(descriptions.get(0));
            tabIcon1.setBackgroundResource(iconResIds.get(0));
        }

        if (count >= 2 && descriptions.size() >= 2 && iconResIds.size() >= 2) {
            tabLayout2.setVisibility(VISIBLE);
            tabText2.setText(descriptions.get(1));
            tabIcon2.setBackgroundResource(iconResIds.get(1));
        }

        if (count >= 3 && descriptions.size() >= 3 && iconResIds.size() >= 3) {
            tabLayout3.setVisibility(VISIBLE);
            tabText3.setText(descriptions.get(2));
            tabIcon3.setBackgroundResource(iconResIds.get(2));
        }

        if (count >= 4 && descriptions.size() >= 4 && iconResIds.size() >= 4) {
            tabLayout4.setVisibility(VISIBLE);
            tabText4.setText(descriptions.get(3));
            tabIcon4.setBackgroundResource(iconResIds.get(3));
        }
    }

    /**
     * Selection is updated before the listener runs, so the view already shows the new tab; the
     * listener gets the slot's description string, for example MatchEnum.DOTA.desc when DOTA sits
     * in slot 1.
     */
    private void onFirstTabClick(View v) {
        setViewState(1);
        if (listener != null) {
            listener.onTabSelected(descriptions.get(0));
        }

    }

    private void onSecondTabClick(View v) {
        setViewState(2);
        if (listener != null) {
            listener.onTabSelected(descriptions.get(1));
        }
    }

    private void onThirdTabClick(View v) {
        setViewState(3);
        if (listener != null) {
            listener.onTabSelected(descriptions.get(2));
        }
    }

    private void onFourthTabClick(View v) {
        setViewState(4);
        if (listener != null) {
            listener.onTabSelected(descriptions.get(3));
        }
    }

    /**
     * Touches no instance state; it only passes a decoded string to the log.
     */
    private static void onRootClick(View v) {
        LogUtil.log(StringDecoder.decode("", ""));
    }

    /**
     * Resets every slot to unselected, then marks slot k (1 to 4) as selected. Labels are GONE for
     * every slot except the selected one, while selection markers use INVISIBLE so they keep their
     * space. A k outside 1 to 4, or beyond the number of entries, leaves every slot unselected, so
     * with count 0 even the initial setViewState(1) selects nothing.
     */
    private void setViewState(int k) {
        tabText1.setVisibility(GONE);
        tabText2.setVisibility(GONE);
        tabText3.setVisibility(GONE);
        tabText4.setVisibility(GONE);
        tabSelected1.setVisibility(INVISIBLE);
        tabSelected2.setVisibility(INVISIBLE);
        tabSelected3.setVisibility(INVISIBLE);
        tabSelected4.setVisibility(INVISIBLE);

        // Restoring the unselected icon on every existing slot clears the selected icon left by
        // the previous call; slots beyond count are left as they are because refreshTabs keeps
        // them hidden.
        if (count >= 1 && iconResIds.size() >= 1) {
            tabIcon1.setBackgroundResource(iconResIds.get(0));
        }

        if (count >= 2 && iconResIds.size() >= 2) {
            tabIcon2.setBackgroundResource(iconResIds.get(1));
        }

        if (count >= 3 && iconResIds.size() >= 3) {
            tabIcon3.setBackgroundResource(iconResIds.get(2));
        }

        if (count >= 4 && iconResIds.size() >= 4) {
            tabIcon4.setBackgroundResource(iconResIds.get(3));
        }

        // Must come after the reset above, since the selected icon replaces the unselected one
        // just set on the same slot.
        if (k == 1 && selectedIconResIds.size() >= 1) {
            tabSelected1.setVisibility(VISIBLE);
            tabText1.setVisibility(VISIBLE);
            tabIcon1.setBackgroundResource(selectedIconResIds.get(0));
        } else if (k == 2 && selectedIconResIds.size() >= 2) {
            tabSelected2.setVisibility(VISIBLE);
            tabText2.setVisibility(VISIBLE);
            tabIcon2.setBackgroundResource(selectedIconResIds.get(1));
        } else if (k == 3 && selectedIconResIds.size() >= 3) {
            tabSelected3.setVisibility(VISIBLE);
            tabText3.setVisibility(VISIBLE);
            tabIcon3.setBackgroundResource(selectedIconResIds.get(2));
        } else if (k == 4 && selectedIconResIds.size() >= 4) {
            tabSelected4.setVisibility(VISIBLE);
            tabText4.setVisibility(VISIBLE);
            tabIcon4.setBackgroundResource(selectedIconResIds.get(3));
        }
    }

    /**
     * 获取当前显示的Tab数量
     * @return Tab数量
     */
    public int getNum() {
        // Equals the number of enabled flags, from 0 to 4, and is fixed once init finishes.
        return count;
    }

    /**
     * Replaces any previous listener; passing null stops notifications.
     */
    public void setOnMatchTabSelectedListener(OnMatchTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the description string of the tapped tab, not its index.
     */
    public interface OnMatchTabSelectedListener {
        void onTabSelected(String matchType);

    }
}
