/*
 * Builds a row of up to four sport tabs, each included only if its VipChecks flag is true. Titles
 * and icons are filled in flag order. The three lists grow in lockstep, so index i in each refers
 * to the same tab, and tabCount matches their size. Visible slot n shows list entry n-1, so the
 * tabs pack into the first slots with no gaps. A click on a slot selects it and reports its title
 * to the listener, and the first slot is selected on creation.
 */
package com.fenlelia.vip.main.anchor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.DrawableIds;
import res.LayoutIds;
import app.res.ViewIds;

import app.flags.VipChecks;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.utils.LogUtil;

/**
 * 主播比赛类型标签组件
 * 
 * 功能：
 * - 显示最多4个标签（足球、篮球、网球、棒球）
 * - 按开关动态显示/隐藏标签
 * - 点击标签会自动切换并且会回调切换监听
 * 
 * @see OnTabSelectedListener 标签选择监听器
 */
public class AnchorMatchTypeTab extends FrameLayout {

    // 存储标签标题的集合
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Unselected icon resource for each tab, in the same order as tabTitles.
     */
    private List<Integer> tabIconResIds = new ArrayList<>();
    /**
     * Selected icon resource for each tab, indexed like tabTitles.
     */
    private List<Integer> tabSelectedIconResIds = new ArrayList<>();
    /**
     * Number of tabs added, from 0 to 4.
     */
    private int tabCount = 0;

    /**
     * Its background is swapped when there are two or three tabs.
     */
    private FrameLayout container;
    private ConstraintLayout tabLayout1,tabLayout2,tabLayout3,tabLayout4;
    private TextView tabText1,tabText2,tabText3,tabText4;
    private ImageView indicator1,indicator2,indicator3,indicator4;
    private ImageView tabIcon1,tabIcon2,tabIcon3,tabIcon4;
    private OnTabSelectedListener tabSelectedListener;

    /**
     * 标签选中监听器
     */
    public interface OnTabSelectedListener {
        /**
         * 标签选中时触发
         * @param title 选中标签的标题
         */
        void onTabSelected(String title);
    }

    public AnchorMatchTypeTab(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AnchorMatchTypeTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AnchorMatchTypeTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化视图
     */
    private void initView(Context context) {
        // Inflated with attach set to true, so the layout becomes this FrameLayout's child before
        // the findViewById calls.
        LayoutInflater.from(context).inflate(LayoutIds.layout_anchor_match_type_tab, this, true);
        
        // 初始化容器和最多4个标签布局
        container = findViewById(ViewIds.fl_match_type_container);
        tabLayout1 = findViewById(ViewIds.cl_tab_1);
        tabLayout2 = findViewById(ViewIds.cl_tab_2);
        tabLayout3 = findViewById(ViewIds.cl_tab_3);
        tabLayout4 = findViewById(ViewIds.cl_tab_4);
        
        // 初始化标签文本视图
        tabText1 = findViewById(ViewIds.tv_tab_1);
        tabText2 = findViewById(ViewIds.tv_tab_2);
        tabText3 = findViewById(ViewIds.tv_tab_3);
        tabText4 = findViewById(ViewIds.tv_tab_4);
        
        // 初始化指示器视图
        indicator1 = findViewById(ViewIds.iv_indicator_1);
        indicator2 = findViewById(ViewIds.iv_indicator_2);
        indicator3 = findViewById(ViewIds.iv_indicator_3);
        indicator4 = findViewById(ViewIds.iv_indicator_4);
        
        // 初始化图标视图
        tabIcon1 = findViewById(ViewIds.iv_tab_icon_1);
        tabIcon2 = findViewById(ViewIds.iv_tab_icon_2);
        tabIcon3 = findViewById(ViewIds.iv_tab_icon_3);
        tabIcon4 = findViewById(ViewIds.iv_tab_icon_4);
        
        // 标签1-足球
        if (VipChecks.isVipThree()){
            tabCount++;
            tabTitles.add("足球");
            tabIconResIds.add(DrawableIds.icon_football);
            tabSelectedIconResIds.add(DrawableIds.icon_football_selected);
        }
        // 标签2-篮球
        if (VipChecks.isVipTwo()){
            tabCount++;
            tabTitles.add("篮球");
            tabIconResIds.add(DrawableIds.icon_basketball);
            tabSelectedIconResIds.add(DrawableIds.icon_basketball_selected);
        }
        // 标签3-网球
        if (VipChecks.isVipFour()){
            tabCount++;
            tabTitles.add("网球");
            tabIconResIds.add(DrawableIds.icon_tennis);
            tabSelectedIconResIds.add(DrawableIds.icon_tennis_selected);
        }
        // 标签4-棒球
        if (VipChecks.isVipOne()){
            tabCount++;
            tabTitles.add("棒球");
            tabIconResIds.add(DrawableIds.icon_baseball);
            tabSelectedIconResIds.add(DrawableIds.icon_baseball_selected);
        }

        // With two or three tabs the container gets the alternate background; with one or four,
        // the layout's default stays.
        if (tabCount == 2 || tabCount == 3){
            container.setBackgroundResource(DrawableIds.icon_match_type_bg_2);
        }

        // 更新标签可见性
        updateTabVisibility();

        tabLayout1.setOnClickListener(this::onTab1Click);
        tabLayout2.setOnClickListener(this::onTab2Click);
        tabLayout3.setOnClickListener(this::onTab3Click);
        tabLayout4.setOnClickListener(this::onTab4Click);
        // A listener on the whole component consumes taps that miss every tab, and it only logs
        // them.
        setOnClickListener(AnchorMatchTypeTab::onInterceptClick);

        // 默认选中第一个标签
        setViewState(1);
    }

    private void updateTabVisibility() {
        // Every slot is hidden first, then the first tabCount are shown, so slots past the count
        // stay GONE.
        tabLayout1.setVisibility(GONE);
        tabLayout2.setVisibility(GONE);
        tabLayout3.setVisibility(GONE);
        tabLayout4.setVisibility(GONE);
        // The list reads are guarded; an exception skips the remaining slots.
        try{
            if (tabCount >= 1){
                tabLayout1.setVisibility(VISIBLE);
                tabText1.setText(tabTitles.get(0));
                tabIcon1.setImageResource(tabIconResIds.get(0));
            }
            if (tabCount >= 2){
                tabLayout2.setVisibility(VISIBLE);
                tabText2.setText(tabTitles.get(1));
                tabIcon2.setImageResource(tabIconResIds.get(1));
            }
            if (tabCount >= 3){
                tabLayout3.setVisibility(VISIBLE);
                tabText3.setText(tabTitles.get(2));
                tabIcon3.setImageResource(tabIconResIds.get(2));
            }
            if (tabCount >= 4){
                tabLayout4.setVisibility(VISIBLE);
                tabText4.setText(tabTitles.get(3));
                tabIcon4.setImageResource(tabIconResIds.get(3));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Visuals update before the listener is notified with the title at the same index. Listener
     * exceptions are caught and logged, so they do not escape the click.
     */
    private void onTab1Click(View view) {
        setViewState(1);
        if (tabSelectedListener != null){
            try{
                tabSelectedListener.onTabSelected(tabTitles.get(0));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as slot 1, using index 1 in tabTitles.
     */
    private void onTab2Click(View view) {
        setViewState(2);
        if (tabSelectedListener != null){
            try{
                tabSelectedListener.onTabSelected(tabTitles.get(1));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as slot 1, using index 2 in tabTitles.
     */
    private void onTab3Click(View view) {
        setViewState(3);
        if (tabSelectedListener != null){
            try{
                tabSelectedListener.onTabSelected(tabTitles.get(2));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as slot 1, using index 3 in tabTitles.
     */
    private void onTab4Click(View view) {
        setViewState(4);
        if (tabSelectedListener != null){
            try{
                tabSelectedListener.onTabSelected(tabTitles.get(3));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Static handler that only logs, so clicks on the background do nothing else.
     */
    private static void onInterceptClick(View view) {
        LogUtil.log("拦截事件");
    }

    /**
     * Resets every slot to unselected: text gone, indicator invisible, normal icon. It then marks
     * only the given 1-based index. An index outside 1 to 4 leaves all slots unselected. Only the
     * selected tab shows its title.
     */
    private void setViewState(int index) {
        try{
            tabText1.setVisibility(GONE);
            tabText2.setVisibility(GONE);
            tabText3.setVisibility(GONE);
            tabText4.setVisibility(GONE);

            indicator1.setVisibility(INVISIBLE);
            indicator2.setVisibility(INVISIBLE);
            indicator3.setVisibility(INVISIBLE);
            indicator4.setVisibility(INVISIBLE);

            // Normal icons are restored only for slots that exist, so no list read goes past
            // tabCount.
            if (tabCount >= 1){
                tabIcon1.setImageResource(tabIconResIds.get(0));
            }
            if (tabCount >= 2){
                tabIcon2.setImageResource(tabIconResIds.get(1));
            }
            if (tabCount >= 3){
                tabIcon3.setImageResource(tabIconResIds.get(2));
            }
            if (tabCount >= 4){
                tabIcon4.setImageResource(tabIconResIds.get(3));
            }

            // For example, setViewState(2) with three tabs shows slot 2's text and indicator and
            // swaps its icon to tabSelectedIconResIds.get(1).
            if (index == 1){
                indicator1.setVisibility(VISIBLE);
                tabText1.setVisibility(VISIBLE);
                tabIcon1.setImageResource(tabSelectedIconResIds.get(0));
            }else if (index == 2){
                indicator2.setVisibility(VISIBLE);
                tabText2.setVisibility(VISIBLE);
                tabIcon2.setImageResource(tabSelectedIconResIds.get(1));
            }else if (index == 3){
                indicator3.setVisibility(VISIBLE);
                tabText3.setVisibility(VISIBLE);
                tabIcon3.setImageResource(tabSelectedIconResIds.get(2));
            }else if (index == 4){
                indicator4.setVisibility(VISIBLE);
                tabText4.setVisibility(VISIBLE);
                tabIcon4.setImageResource(tabSelectedIconResIds.get(3));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取标签数量
     * @return 标签数量
     */
    public int getNum() {
        // Equals the number of visible slots.
        return tabCount;
    }

    /**
     * 设置标签选中监听器
     * @param listener 监听器
     */
    public void setOnMatchTabSelectedListener(OnTabSelectedListener listener) {
        // Replaces any previous listener; passing null stops notifications.
        this.tabSelectedListener = listener;
    }


}
