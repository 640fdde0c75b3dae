/*
 * Shows a horizontally scrolling row of tabs, one inflated view per TabBean, each with a title and
 * optional left and right icons whose images follow the selected state. setTitles stores the beans
 * and rebuildTabs recreates every tab view. Clicks go to onTabClicked, which either moves an
 * attached ViewPager or tracks currentTab itself, then reports select or reselect. As a ViewPager
 * listener it follows swipes through onPageScrolled, keeping the current tab near the middle, and
 * marks the chosen page in onPageSelected. An optional OnScrollListener is told whether the row is
 * at its start, middle or end.
 */
package com.fenlelia.vip.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenlelia.vip.common.data.bean.TabBean;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;
import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class HotMatchTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {


    /**
     * 根布局
     */
    private LinearLayout tabContainer;

    private ViewPager viewPager;
    /**
     * Assigned only here and in setTitles, so it is never null and the tab count always comes from
     * its size.
     */
    private ArrayList<TabBean> tabs = new ArrayList<>();

    private Context context;
    /**
     * Index of the tab treated as current; during a swipe it holds the page reported by
     * onPageScrolled.
     */
    private int currentTab;
    private int tabCount;

    /**
     * The last x passed to scrollTo, so an unchanged position does not trigger another scroll.
     */
    private int lastScrollX;

    /**
     * Fraction of the swipe from currentTab toward the next page, from 0 up to 1.
     */
    private float positionOffset;
    private OnTabSelectListener tabSelectListener;

    private Rect tabBounds = new Rect();

    public HotMatchTabLayout(Context context) {
        this(context, null, 0);
    }

    public HotMatchTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotMatchTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill viewport stretches the tab container to at least the view's width, so the gravity
        // from setTabLayoutGravity can position a narrow row.
        setFillViewport(true);
        this.context = context;
        tabContainer = new LinearLayout(context);
        this.addView(tabContainer);
        // Reports the scroll position on every touch event; returning false leaves the event to
        // normal scrolling.
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                notifyScrollListener();
                return false;
            }
        });

    }

    @SuppressLint("ResourceType")
    private void addTab(int position, String text, View tabView) {
        TextView textView = tabView.findViewById(IdRes2.tab_title);

        if (textView != null) {
            textView.setText(text);
        }

        // A color state list, so the title color switches with the selected state set in
        // updateTabIcons.
        textView.setTextColor(getResources().getColorStateList(DrawableIds.tab_text_color));

        tabView.setOnClickListener(v -> HotMatchTabLayout.this.onTabClicked(v));

        // Every tab starts unselected; selection is applied later by updateTabSelection or by a
        // click.
        updateTabIcons(tabView, textView, false, position);

        // Tabs are as wide as their content and fill the row's height.
        LinearLayout.LayoutParams params_tab = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params_tab.setMargins(0, 0, 0, 0);
        tabContainer.addView(tabView, position, params_tab);

    }

    private CharSequence getTabTitle(int position) {
        if (tabs != null && position < tabs.size()) {
            return tabs.get(position).getTitle();
        } else if (viewPager != null && viewPager.getAdapter() != null && position < viewPager.getAdapter().getCount()) {
            return viewPager.getAdapter().getPageTitle(position);
        }
        return "";
    }

    private void onTabClicked(View v) {
        try {
            // indexOfChild returns -1 for a view outside the container, and that ends the click.
            int position = tabContainer.indexOfChild(v);
            View childAt = tabContainer.getChildAt(position);
            if (position < 0) {
                return;
            }
            // With a pager, clicking another tab refreshes the icons and switches the page without
            // animation before onTabSelect is called; clicking the page already shown calls
            // onTabReselect.
            if (viewPager != null) {
                int current = viewPager.getCurrentItem();
                boolean b = position != current;
                if (b) {
                    updateTabIcons(childAt, (TextView) childAt.findViewById(IdRes2.tab_title), true, position);
                    updateTabIcons(tabContainer.getChildAt(current), (TextView) tabContainer.getChildAt(current).findViewById(IdRes2.tab_title), true, current);
                    viewPager.setCurrentItem(position, false);
                    if (tabSelectListener != null) {
                        tabSelectListener.onTabSelect(position);
                    }
                } else {
                    if (tabSelectListener != null) {
                        tabSelectListener.onTabReselect(position);
                    }
                }
            } else {
                // Without a pager the layout keeps currentTab itself: it marks the tab, scrolls to
                // it, and compares against the old index to choose between reselect and select.
                int oldCurrentTab = this.currentTab;
                this.currentTab = position;
                updateTabSelection(position);
                updateScrollPosition();

                invalidate();

                if (tabSelectListener != null) {
                    if (oldCurrentTab == position) {
                        tabSelectListener.onTabReselect(position);
                    } else {
                        tabSelectListener.onTabSelect(position);

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private int getTitleCount() {
        if (tabs != null) {
            return tabs.size();
        } else if (viewPager != null && viewPager.getAdapter() != null) {
            return viewPager.getAdapter().getCount();
        } else {
            return 0;
        }

    }

    /**
     * Reports start when scrollX is 0, end when the visible right edge reaches the container's
     * measured width, and middle otherwise; with a 360 px view and a 900 px row, scrollX 540
     * counts as the end.
     */
    private void notifyScrollListener() {
        if (scrollListener == null) {
            return;
        }
        int scrollX = this.getScrollX();
        int hintScrollWidth = this.getWidth();
        View childAt = this.getChildAt(0);
        int measureWidth = childAt.getMeasuredWidth();
        if (scrollX == 0) {
            scrollListener.onScrollStart(this, scrollX);
        } else if (scrollX + hintScrollWidth >= measureWidth) {
            scrollListener.onScrollEnd(this, scrollX);
        } else {
            scrollListener.onScrollMiddle(this, scrollX);
        }
    }

    private void updateScrollPosition() {
        if (tabCount <= 0) {
            return;
        }


        // The part of the current tab's width covered by the swipe; an offset of 0.5 on a 120 px
        // tab adds 60.
        int offset = (int) (positionOffset * tabContainer.getChildAt(currentTab).getWidth());


        // The first tab with no offset scrolls fully left. Otherwise the tab's left edge plus
        // offset is placed half the width, less the left padding and 30dp, from the view's left,
        // then shifted by half the width of tabBounds. With a 400 px view, no padding and density
        // 2, that distance is 140, so a tab at left 500 gives scrollX 360. HorizontalScrollView
        // clamps the value to its scroll range.
        int newScrollX = currentTab == 0 ? 0 : tabContainer.getChildAt(currentTab).getLeft() + offset;
        if (currentTab > 0 || offset > 0) {
            int tabWidth = getWidth() / 2 - getPaddingLeft() - dpToPx(30);
            newScrollX -= tabWidth;
            newScrollX += (tabBounds.right - tabBounds.left) / 2;
        }

        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
        notifyScrollListener();

    }

    /**
     * Sets the selected state on both views even for a position outside tabs. Icons come from the
     * TabBean at that position; -1 for a state means no image, which leaves the current image in
     * place.
     */
    private void updateTabIcons(View tabView, View textView, boolean selected, int position) {
        try {
            tabView.setSelected(selected);
            textView.setSelected(selected);
            if (position < 0 || position >= tabs.size()) {
                return;
            }
            ImageView leftIcon = tabView.findViewById(IdRes2.left_icon);
            ImageView rightIcon = tabView.findViewById(IdRes2.right_icon);
            TabBean tabBean = tabs.get(position);
            int leftIconRes = tabBean.getLeftIcon();
            int leftIconUnRes = tabBean.getLeftIconUn();

            int rightIconRes = tabBean.getRightIcon();
            int rightIconUnRes = tabBean.getRightIconUn();
            if (leftIconRes != -1 && selected) {
                leftIcon.setImageResource(leftIconRes);
            } else if (leftIconUnRes != -1 && !selected) {
                leftIcon.setImageResource(leftIconUnRes);
            }
            if (-1 != rightIconRes && selected) {
                rightIcon.setImageResource(rightIconRes);
            } else if (-1 != rightIconUnRes && !selected) {
                rightIcon.setImageResource(rightIconUnRes);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the left icon when one is defined; the right icon is only considered when there is no
     * left icon.
     */
    private void updateIconVisibility(TabBean tabBean, View tabView) {
        if (tabBean == null || tabView == null) {
            return;
        }
        try {
            int leftIconRes = tabBean.getLeftIcon();
            int rightIconRes = tabBean.getRightIcon();
            if (leftIconRes != -1) {
                ImageView leftIcon = tabView.findViewById(IdRes2.left_icon);
                leftIcon.setVisibility(VISIBLE);
            } else if (rightIconRes != -1) {
                ImageView rightIcon = tabView.findViewById(IdRes2.right_icon);
                rightIcon.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Selects only the tab at position and clears all the others; the loop stops at the first tab
     * that has no title view.
     */
    private void updateTabSelection(int position) {

        for (int i = 0; i < tabCount; ++i) {
            View tabView = tabContainer.getChildAt(i);
            final boolean isSelect = i == position;
            TextView tab_title = (TextView) tabView.findViewById(IdRes2.tab_title);
            if (tab_title == null) {
                return;
            }
            updateTabIcons(tabView, tab_title, isSelect, i);
        }
    }

    protected int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 30dp at density 2.75 is 82.5,
        // which becomes 83.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Removes every tab view and inflates tabCount new ones; tabCount equals tabs.size(), so
     * tabs.get(i) stays in range. Icon visibility is set before addTab assigns the unselected
     * images.
     */
    public void rebuildTabs() {
        tabContainer.removeAllViews();
        tabCount = getTitleCount();
        View tabView;
        for (int i = 0; i < tabCount; i++) {
            tabView = View.inflate(context, LayoutRes2.item_hot_match_tab, null);
            tabView.setBackgroundResource(DrawableIds.bg_tab);
            CharSequence pageTitle = getTabTitle(i);
            TabBean tabBean = tabs.get(i);
            updateIconVisibility(tabBean, tabView);
            addTab(i, pageTitle.toString(), tabView);
        }


    }

    public int getCurrentTab() {
        return currentTab;
    }


    public int getTabCount() {
        return tabCount;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // currentTab follows the pager's scroll position here, not the selected page.
        currentTab = position;
        this.positionOffset = positionOffset;
        updateScrollPosition();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Only updates the tab views; currentTab is set by onPageScrolled.
        updateTabSelection(position);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The bundle comes from onSaveInstanceState, so the two keys must match there. Selection
        // is reapplied only for a nonzero tab and only when tab views already exist, and the
        // wrapped parent state is then handed to the superclass.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            Parcelable parcelable = bundle.getParcelable("instanceState");
            this.currentTab = bundle.getInt("mCurrentTab");
            if (this.currentTab != 0 && tabContainer.getChildCount() > 0) {
                this.updateTabSelection(this.currentTab);
                this.updateScrollPosition();
            }
            state = parcelable;
        }
        super.onRestoreInstanceState(state);

    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", superState);
        bundle.putInt("mCurrentTab", this.currentTab);
        return bundle;
    }

    /**
     * With a pager, the new page reaches the tabs through the listener callbacks; without one,
     * only the tab views are updated and the row does not scroll.
     */
    public void setCurrentTab(int tabIndex) {
        this.currentTab = tabIndex;
        if (viewPager != null) {
            viewPager.setCurrentItem(tabIndex);
        } else {
            updateTabSelection(tabIndex);
        }
    }


    private OnScrollListener scrollListener;

    /**
     * Callbacks from notifyScrollListener, each given this view and its current scrollX.
     */
    public interface OnScrollListener {
        void onScrollStart(View scrollView, int scrollX);

        void onScrollMiddle(View scrollView, int scrollX);

        void onScrollEnd(View scrollView, int scrollX);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    public void setTabLayoutGravity(int tabLayoutGravity) {
        if (tabContainer != null) {
            tabContainer.setGravity(tabLayoutGravity);
        }
    }

    /**
     * A null or empty list is ignored and the current tabs stay; otherwise the stored beans are
     * replaced and every tab view is rebuilt.
     */
    public void setTitles(List<TabBean> titles) {
        if (titles == null || titles.isEmpty()) {
            return;
        }
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        tabs.clear();
        tabs.addAll(titles);
        rebuildTabs();
    }
}
