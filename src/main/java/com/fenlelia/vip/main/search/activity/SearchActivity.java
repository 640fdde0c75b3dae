/*
 * Shows the search page, with a history list in a flexbox layout and popular searches in a
 * two-column grid, both fed by LiveSearchVM. Typing a query and pressing the search key, or
 * tapping a history or popular item, opens SearchResultActivity with requestCode. An OK result for
 * that code closes this page too; any other result clears the input and reloads history. Each load
 * of history or popular data ends in updateEmptyState, which decides whether the lists or the
 * placeholder are shown. viewModel is assigned in onPostPresenterInit, so that must run before
 * initData, initViewModel or any click handler.
 */
package com.fenlelia.vip.main.search.activity;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearchPopular;
import com.fenlelia.vip.baselib.utils.SimpleTextWatcher;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.main.search.vm.LiveSearchVM;
import com.fenlelia.vip.main.ui.adapter.LiveSearchHistoryAdapter;
import com.fenlelia.vip.main.ui.adapter.LiveSearchHotAdapter;

import app.res.ColorRes2;
import res.LayoutIds;
import app.res.ViewIds;

import java.util.ArrayList;
import java.util.List;

import app.ui2.MaxLengthFilter;

import app.util.NetworkUtils;

import app.config3.SkinManager;

import app.livedata.LiveDataResult;

import app.resources2.ColorResources;

import app.state.AppGlobals;

import statusbar.StatusBarUtils2;

public class SearchActivity extends BaseRefreshActivity {

    /**
     * Passed to SearchResultActivity and compared in onActivityResult to tell its result apart
     * from others.
     */
    private int requestCode = 10000;
    private TextView cancelButton;
    private ImageView clearInputButton;
    private LinearLayout historyLayout;
    private LinearLayout hotLayout;
    private EditText searchInput;

    private PlaceholderView placeholderView;

    private TextView hotLabel;
    private LiveSearchVM viewModel;

    /**
     * Consumes only the search action, returning true; other IME actions return false so default
     * handling continues. The text is trimmed, and search ignores it if empty.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            try {
                search(searchInput.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    private void clearInput(View v) {
        searchInput.setText("");
    }

    private void onBackClick(View v) {
        finish();
    }

    private void clearHistory(View v) {
        viewModel.clearHistory();
    }

    /**
     * A position outside the adapter's data throws inside the try, so the exception is only logged
     * and no search starts.
     */
    private void onHistoryItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        try {
            LiveSearchPopular item = historyAdapter.getData().get(position);
            search(item.getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onHotItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        try {
            LiveSearchPopular item = hotAdapter.getData().get(position);
            search(item.getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created at declaration, so they already exist when findViews attaches them to the lists and
     * initData sets their listeners.
     */
    private LiveSearchHistoryAdapter historyAdapter = new LiveSearchHistoryAdapter(new ArrayList<>());
    private LiveSearchHotAdapter hotAdapter = new LiveSearchHotAdapter(new ArrayList<>());

    /**
     * A null list keeps the old history, but an empty list replaces it, so a cleared history
     * empties the adapter. The empty state is refreshed even on failure, with no error message.
     */
    private void onHistoryLoaded(LiveDataResult<List<LiveSearchPopular>> data) {
        if (data != null && data.isSuccessed()) {
            List<LiveSearchPopular> list = data.getData();
            if (list != null) {
                historyAdapter.setNewData(list);
            }
        }
        updateEmptyState("");
    }

    /**
     * Unlike history, an empty popular list does not replace the current items. A missing error
     * message becomes "网络异常", and that text is used even after a successful load.
     */
    private void onHotLoaded(LiveDataResult<List<LiveSearchPopular>> data) {
        if (data != null && data.isSuccessed()) {
            List<LiveSearchPopular> list = data.getData();
            if (list != null && !list.isEmpty()) {
                hotAdapter.setNewData(list);
            }
        }
        String message = "";
        if (data != null){
            message = data.getErrorMsg();
        }
        updateEmptyState(TextUtils.isEmpty(message) ? "网络异常" : message);
    }

    /**
     * Only launches when the owner is a Fragment; a null owner or any other LifecycleOwner does
     * nothing.
     */
    public static void start(  LifecycleOwner owner) {
        if (owner == null) {
            return;
        }
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            FragmentActivity activity = fragment.getActivity();
            fragment.startActivity(new Intent(activity, SearchActivity.class));
        }
    }

    private void search(String s) {
        if (!TextUtils.isEmpty(s)) {
            SearchResultActivity.start(SearchActivity.this, s, requestCode);
        }
    }

    @Override
    protected void initData() {
        //点击空白页重新加载
        placeholderView.setPageErrorRetryListener(view -> {
            showPlaceholderLoading();
            viewModel.refreshHistory();
            viewModel.loadPopular();
        });
        searchInput.requestFocus();
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The clear button is visible exactly while the input holds text.
                clearInputButton.setVisibility(TextUtils.isEmpty(searchInput.getText()) ? View.GONE : View.VISIBLE);
            }
        });

        searchInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        searchInput.setFilters(new InputFilter[]{new MaxLengthFilter(10)});
        clearInputButton.setOnClickListener(v -> clearInput(v));
        cancelButton.setOnClickListener(v -> onBackClick(v));
        // Tapping hotLayout clears the search history through the view model.
        hotLayout.setOnClickListener(v -> clearHistory(v));
        historyAdapter.setOnItemClickListener((adapter, view, position) -> onHistoryItemClick(adapter, view, position));
        hotAdapter.setOnItemClickListener((adapter, view, position) -> onHotItemClick(adapter, view, position));
        viewModel.historyLiveData.observe(this, data -> onHistoryLoaded(data));
        viewModel.popularLiveData.observe(this, data -> onHotLoaded(data));
    }

    @Override
    protected void applyImmersionBar() {
        // Night mode uses a fixed dark navigation bar colour with light status bar text. Day mode
        // takes both from getNavigationBarColorRes and isStatusBarDarkFont.
        ImmersionBar model = SkinManager.getInstance().isNightMode() ?
                ImmersionBar.with(this)
                .statusBarColor(ColorRes2.transparent).statusBarDarkFont(false).navigationBarColor(ColorResources.color_181920):
                ImmersionBar.with(this)
                .statusBarColor(ColorRes2.transparent)
                .navigationBarColor(getNavigationBarColorRes())
                .statusBarDarkFont(isStatusBarDarkFont());
         model.init();
    }
    @Override
    public int getLayoutId() {
        return LayoutIds.mu1;
    }
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
    @Override
    protected void initViewModel() {
        showPlaceholderLoading();
        viewModel.refreshHistory();
        viewModel.loadPopular();
    }
    @Override
    public void onPostPresenterInit() {
        viewModel = getViewModel(LiveSearchVM.class);
    }

    @Override
    protected void findViews() {
        // The top view is resized to the status bar height, so content starts below the
        // transparent status bar set in applyImmersionBar.
        View topView = findView(ViewIds.r);
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        topView.setLayoutParams(layoutParams);
        placeholderView = (PlaceholderView) findView(ViewIds.l9);
        searchInput = (EditText) findView(ViewIds.ve);
        clearInputButton = (ImageView) findView(ViewIds.vr);
        cancelButton = (TextView) findView(ViewIds.gh);
        historyLayout = (LinearLayout) findView(ViewIds.m68);
        hotLayout = (LinearLayout) findView(ViewIds.m6i);
        hotLabel = (TextView) findView(ViewIds.mdn);
        RecyclerView historyRecyclerView = (RecyclerView) findView(ViewIds.m6l);
        RecyclerView hotRecyclerView = (RecyclerView) findView(ViewIds.md6);
        historyRecyclerView.setLayoutManager(new FlexboxLayoutManager(activityContext));
        historyRecyclerView.setAdapter(historyAdapter);
        hotRecyclerView.setLayoutManager(new GridLayoutManager(activityContext, 2));
        hotRecyclerView.setAdapter(hotAdapter);
    }
    @Override
    protected void onViewClick(View v) {}
    @Override
    protected void onActivityResult(int requestCode, int resultCode,  @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold to close the page. Any other outcome, such as returning with a
        // cancelled result, clears the input and reloads history.
        if (this.requestCode == requestCode && RESULT_OK == resultCode) {
            finish();
        } else {
            searchInput.setText("");
            viewModel.refreshHistory();
        }
    }

    /**
     * 更新各个容器的显示与隐藏
     *
     * @param errorMessage 错误信息
     */
    public void updateEmptyState(String errorMessage) {
        boolean isHistoryExist = historyAdapter.getData() != null && !historyAdapter.getData().isEmpty();
        boolean isPopularExist = hotAdapter.getData() != null && !hotAdapter.getData().isEmpty();
        //更新各个容器的显示与隐藏
        historyLayout.setVisibility(isHistoryExist ? View.VISIBLE : View.GONE);
        // Only the popular label is hidden here; hotLayout itself stays visible.
        hotLabel.setVisibility(isPopularExist ? View.VISIBLE : View.GONE);
        if (isHistoryExist || isPopularExist) {
            hidePlaceholder();
        } else {
            if (NetworkUtils.isNetworkAvailable(AppGlobals.getContext())) {
                showPlaceholderError("");
            } else {
                showPlaceholderEmpty(errorMessage);
            }
        }
    }

}
