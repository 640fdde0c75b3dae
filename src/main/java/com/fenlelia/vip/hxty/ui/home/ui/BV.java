/*
 * Search screen: a text box with clear, search and cancel controls sits above a container that
 * swaps between a history/hot-search fragment and a results fragment. Submitting a term, by the
 * search icon or the keyboard search action, posts a HotSearch on the "KEY_MATCH_SEARCH_EVENT"
 * bus. This activity observes that same key, so any post, including taps in the history fragment,
 * writes the term into the box and switches to results. Emptying the box switches back to history.
 */
package com.fenlelia.vip.hxty.ui.home.ui;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.api.data.HotSearch;
import com.fenlelia.vip.baselib.utils.SimpleTextWatcher;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import app.resources2.ColorResources;
import app.ui2.MaxLengthFilter;
import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;
import app.config3.SkinManager;
import statusbar.StatusBarUtils2;

/**
 * Registered with ARouter under /SCORE/BV, so it is opened by route path rather than by class
 * reference.
 */
@Route(path = "/SCORE/BV")
public class BV extends BaseRefreshActivity {

    private EditText searchInput;
    private ImageView clearButton;
    private TextView cancelButton;
    /**
     * The search icon runs the same empty check and bus post as onSearchAction.
     */
    private ImageView searchButton;

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_search;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void findViews() {
        // Sizes the placeholder view to the real status bar height so content starts below the
        // transparent status bar set in applyImmersionBar.
        View statusBarView = findView(IdRes2.status_bar);
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        params.height = statusBarHeight;
        statusBarView.setLayoutParams(params);

        searchInput = (EditText) findView(IdRes2.et_search);
        searchInput.setHint(getString(StringRes2.search_hint));
        clearButton = (ImageView) findView(IdRes2.iv_clear);
        cancelButton = (TextView) findView(IdRes2.tv_cancel);
        searchButton = (ImageView) findView(IdRes2.iv_search);
        // History is shown first; the results fragment is only created once a search event
        // arrives.
        switchFragment("TAG_01");
    }

    @Override
    protected void initData() {
        searchInput.requestFocus();
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(@Nullable Editable editable) {
                super.afterTextChanged(editable);
                // An empty box, whether typed away or cleared by onClearClick, hides the clear
                // icon and returns to history; non-empty edits never switch fragments, only a bus
                // event does.
                clearButton.setVisibility(TextUtils.isEmpty(searchInput.getText()) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(searchInput.getText())) {
                    switchFragment("TAG_01");
                }
            }
        });
        searchInput.setOnEditorActionListener((v, actionId, event) ->
                onSearchAction(v, actionId, event));
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = searchInput.getText().toString();
                // Null, empty and whitespace-only input are rejected, e.g. "   " trims to "" and
                // shows a toast; accepted text is posted untrimmed.
                if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
                    showShortToast("搜索内容不能为空");
                    return;
                }
                // No fragment switch happens here; the observer registered below receives this
                // post and does it.
                LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class)
                        .post(new HotSearch(content));
            }
        });
        searchInput.setFilters(new InputFilter[]{new MaxLengthFilter(12)});
        clearButton.setOnClickListener(v -> onClearClick(v));
        cancelButton.setOnClickListener(v -> onCancelClick(v));
        // Bound to this activity's lifecycle, so events are delivered only while it is active and
        // the observer is removed on destroy.
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class)
                .observe(this, new Observer<HotSearch>() {
                    @Override
                    public void onChanged(HotSearch hotSearch) {
                        if (hotSearch == null || TextUtils.isEmpty(hotSearch.getName()) || searchInput == null) {
                            return;
                        }
                        // setText fires the watcher above, which sees a non-empty box and only
                        // shows the clear icon. The cursor then moves to the end, e.g. index 5 for
                        // a five-character term.
                        searchInput.setText(hotSearch.getName());
                        searchInput.setSelection(hotSearch.getName().length());
                        switchFragment("TAG_02");
                    }
                });
    }

    @Override
    protected void onViewClick(View view) {

    }

    /**
     * Only IME_ACTION_SEARCH is handled; it returns true and consumes the action even when the
     * input is rejected, while any other action returns false for default handling.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String content = searchInput.getText().toString();
            if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
                showShortToast("搜索内容不能为空");
            } else {
                LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class)
                        .post(new HotSearch(content));
            }
            return true;
        }
        return false;
    }

    private void onClearClick(View v) {
        // Empty text triggers the watcher, which hides this icon and switches back to the history
        // fragment.
        searchInput.setText("");
    }

    private void onCancelClick(View v) {
        finish();
    }

    @Override
    protected void applyImmersionBar() {
        // Night mode uses light status bar icons and a fixed navigation bar colour; day mode takes
        // both from the base class hooks.
        if (SkinManager.getInstance().isNightMode()) {
            ImmersionBar.with(this).statusBarColor(ColorRes2.transparent)
                    .statusBarDarkFont(false)
                    .navigationBarColor(ColorResources.color_181920)
                    .init();
        } else {
            ImmersionBar.with(this).statusBarColor(ColorRes2.transparent)
                    .navigationBarColor(getNavigationBarColorRes())
                    .statusBarDarkFont(isStatusBarDarkFont())
                    .init();
        }
    }

    /**
     * Each fragment is created and added to fragment_container under its tag only once, then
     * reused through findFragmentByTag. An unknown tag creates nothing and leaves every fragment
     * hidden. Each step is its own commitAllowingStateLoss transaction, so the switch does not
     * throw after state is saved.
     */
    private void switchFragment(String tag) {
        if (TextUtils.isEmpty(tag)) return;

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);

        if (fragment == null) {
            if ("TAG_01".equals(tag)) {
                fragment = HotSearchHistoryFragment.newInstance();
            } else if ("TAG_02".equals(tag)) {
                fragment = HotSearchResultFragment.newInstance();
            }

            if (fragment != null) {
                fm.beginTransaction()
                        .add(IdRes2.fragment_container, fragment, tag)
                        .commitAllowingStateLoss();
            }
        }

        // 所有隐藏
        List<Fragment> fragments = fm.getFragments();
        // The target is hidden as well; the show transaction is committed after all of these
        // hides, so it is the one left visible.
        if (fragments != null) {
            for (Fragment f : fragments) {
                if (f != null) {
                    fm.beginTransaction().hide(f).commitAllowingStateLoss();
                }
            }
        }

        // 显示目标
        if (fragment != null) {
            fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }
}
