/*
 * Runs the search results screen: the keyword arrives in the "search" intent extra, is read in
 * onPreInit, and is handed to four tab fragments (complex, anchor, live, team) that findViews
 * creates and pages in a ViewPager tied to a sliding tab strip. findViews needs keyword to be set
 * already, and initData needs the views that findViews assigns. When the keyboard search action
 * fires, dispatchSearch pushes the trimmed text to every fragment. Emptying the box or tapping
 * clear closes the screen, and the confirm button closes it with RESULT_OK.
 */
package com.fenlelia.vip.main.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.utils.SimpleTextWatcher;
import com.fenlelia.vip.common.base.BaseFragmentStateAdapter;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.main.search.fragment.LiveSearchResultAnchorFragment;
import com.fenlelia.vip.main.search.fragment.LiveSearchResultComplexFragment;
import com.fenlelia.vip.main.search.fragment.LiveSearchResultLiveFragment;
import com.fenlelia.vip.main.search.fragment.LiveSearchResultMatchFragment;
import com.fenlelia.vip.main.search.fragment.LiveSearchResultNewsFragment;
import com.fenlelia.vip.main.search.fragment.LiveSearchResultPostFragment;
import com.fenlelia.vip.main.search.fragment.LiveSearchResultTeamFragment;

import app.res.ColorRes2;
import res.LayoutIds;
import app.res.ViewIds;

import app.resources2.ColorResources;

import app.ui2.MaxLengthFilter;

import app.config3.SkinManager;

import app.util.DisplayUtils;

import statusbar.StatusBarUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页面
 */
public class SearchResultActivity extends BaseRefreshActivity {

    /**
     * Set from the launching intent and passed to every tab fragment; it is null when the extra is
     * absent.
     */
    private String keyword;

    private EditText searchInput;
    private ImageView clearButton;
    private TextView confirmButton;

    private SlidingTabLayout tabLayout;

    /**
     * Filled in pairs with tabFragments, so title i always labels fragment i and page i; selectTab
     * depends on this.
     */
    protected List<String> tabTitles = new ArrayList<>();
    protected List<Fragment> tabFragments = new ArrayList<>();

    /**
     * Launches only when the owner is an Activity; a null owner or any other LifecycleOwner, such
     * as a fragment, does nothing. The caller gets its requestCode back, with RESULT_OK only when
     * confirm was tapped.
     */
    public static void start(LifecycleOwner owner, String keyword, int requestCode) {
        if (owner == null) {
            return;
        }
        if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            Intent intent = new Intent(activity, SearchResultActivity.class);
            intent.putExtra("search", keyword);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void applyImmersionBar() {
        // Night mode or a special skin gives light status bar icons and a fixed dark navigation
        // bar; otherwise both come from the overridable hooks.
        if (SkinManager.getInstance().isNightMode() || app.common.SkinManager.getInstance().hasSpecialSkin()) {
            ImmersionBar.with(this)
                    .statusBarColor(ColorRes2.transparent)
                    .statusBarDarkFont(false)
                    .navigationBarColor(ColorResources.color_181920)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarColor(ColorRes2.transparent)
                    .navigationBarColor(getNavigationBarColorRes())
                    .statusBarDarkFont(isStatusBarDarkFont())
                    .init();
        }
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Must run before findViews, because the fragments there are built with this keyword.
        Intent intent = getIntent();
        if (intent != null) {
            keyword = intent.getStringExtra("search");
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_live_search_result;
    }

    @Override
    protected void initData() {
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                boolean isEmpty = TextUtils.isEmpty(searchInput.getText());
                clearButton.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                if (isEmpty) {
                    finish();
                }
            }
        });

        searchInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

        // setFilters replaces the whole filter array, so any filters set in the layout stop
        // applying.
        searchInput.setFilters(new InputFilter[]{new MaxLengthFilter(10)});

        clearButton.setOnClickListener(v -> onClearClick(v));
        confirmButton.setOnClickListener(v -> onConfirmClick(v));
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void findViews() {
        // The status bar is made transparent in applyImmersionBar, so this spacer is sized to the
        // real status bar height to keep the header below it.
        View statusBarPadding = findView(ViewIds.v_status_bar_padding);
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = statusBarPadding.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusBarPadding.setLayoutParams(layoutParams);

        searchInput = (EditText) findView(ViewIds.et_search_input);
        clearButton = (ImageView) findView(ViewIds.iv_search_clear);
        confirmButton = (TextView) findView(ViewIds.tv_confirm);

        tabLayout = (SlidingTabLayout) findView(ViewIds.tab_layout);
        ViewPager viewPager = (ViewPager) findView(ViewIds.view_pager);

        tabTitles.add("综合");
        tabFragments.add(LiveSearchResultComplexFragment.newInstance(keyword));

        tabTitles.add("主播");
        tabFragments.add(LiveSearchResultAnchorFragment.newInstance(keyword));

        tabTitles.add("直播");
        tabFragments.add(LiveSearchResultLiveFragment.newInstance(keyword));

        tabTitles.add("球队");
        tabFragments.add(LiveSearchResultTeamFragment.newInstance(keyword));

        // The adapter receives the same list instance, so the fragments dispatchSearch walks are
        // the pages shown.
        viewPager.setAdapter(new BaseFragmentStateAdapter(getSupportFragmentManager(), tabFragments));
        // With four tabs the limit is 3, so once created every page stays attached while the user
        // swipes.
        viewPager.setOffscreenPageLimit(tabFragments.size() - 1);

        // Equal tab widths fill the screen, e.g. 1080 px / 4 tabs = 270 px each; 1f forces float
        // division.
        float tabWidth = 1f * DisplayUtils.getScreenWidth(getActivityContext()) / tabTitles.size();
        tabLayout.setTabWidth(tabWidth);
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));

        TouchFeedback.INSTANCE.enableTouchShock(tabLayout);

        // Prefills the box with the cursor at the end and shows the clear button directly instead
        // of waiting for a text edit.
        if (!TextUtils.isEmpty(keyword)) {
            searchInput.setText(keyword);
            searchInput.setSelection(keyword.length());
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onViewClick(View view) {
    }

    /**
     * Consumes only IME_ACTION_SEARCH and returns false for other actions so the default handling
     * still runs.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Surrounding spaces are dropped, so "  nba " is searched as "nba".
            dispatchSearch(searchInput.getText().toString().trim());
            return true;
        }
        return false;
    }

    /**
     * Leaves without setResult, so the caller sees the default canceled result.
     */
    private void onClearClick(View view) {
        searchInput.setText("");
        finish();
    }

    private void onConfirmClick(View view) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The fragments expose different method names (refreshSearch, search, doSearch), so each is
     * matched by type. A fragment of any other type is skipped. An exception from one fragment
     * ends the loop, so the fragments after it keep their old results.
     */
    private void dispatchSearch(String keyword) {
        try {
            if (tabFragments == null || tabFragments.isEmpty()) {
                return;
            }
            for (int i = 0; i < tabFragments.size(); i++) {
                Fragment fragment = tabFragments.get(i);
                if (fragment instanceof LiveSearchResultComplexFragment) {
                    ((LiveSearchResultComplexFragment) fragment).refreshSearch(keyword);
                } else if (fragment instanceof LiveSearchResultAnchorFragment) {
                    ((LiveSearchResultAnchorFragment) fragment).search(keyword);
                } else if (fragment instanceof LiveSearchResultLiveFragment) {
                    ((LiveSearchResultLiveFragment) fragment).search(keyword);
                } else if (fragment instanceof LiveSearchResultMatchFragment) {
                    ((LiveSearchResultMatchFragment) fragment).search(keyword);
                } else if (fragment instanceof LiveSearchResultNewsFragment) {
                    ((LiveSearchResultNewsFragment) fragment).doSearch(keyword);
                } else if (fragment instanceof LiveSearchResultPostFragment) {
                    ((LiveSearchResultPostFragment) fragment).doSearch(keyword);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Finds the page by its title text, e.g. "主播" gives index 1. An unknown title makes indexOf
     * return -1, and that value is passed on unchanged.
     */
    public void selectTab(String tab) {
        int position = 0;
        try {
            position = tabTitles.indexOf(tab);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tabLayout.setCurrentTab(position);

    }

}
