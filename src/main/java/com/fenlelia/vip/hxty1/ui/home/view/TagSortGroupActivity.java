/*
 * Shows tag groups in a nested list where the user checks tags and sends the checked set back. Ids
 * chosen earlier are read from the launching intent in findViews, and the first load runs in
 * initViewModel. Later loads come from the search box or the retry button: an empty keyword calls
 * loadGroupsFromJson, and any other keyword calls loadIndexLabels. Two observed streams turn
 * results into letter groups, mark the chosen ids, append them to outSideList, which the outer
 * adapter displays, and redraw it. Confirm hands outSideList to returnCheckedResult, and a tv_more
 * tap opens a sub-page whose result under request code 1002 restores check states.
 */
package com.fenlelia.vip.hxty1.ui.home.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.widget.placeholder.HomePlaceholderView;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty1.ui.home.adapter.TagSortInSideGroupAdapter;
import com.fenlelia.vip.hxty1.ui.home.adapter.TagSortOutSideLabelGroupAdapter;
import com.fenlelia.vip.hxty1.ui.home.bean.IndexLableLetterBean;
import com.fenlelia.vip.hxty1.ui.home.bean.OutSideIndexListLableLetterBean;
import com.fenlelia.vip.hxty1.ui.home.bean.OutSideLableGroupBean;
import com.fenlelia.vip.hxty1.ui.home.vm.TagSortGroupVM;

import app.click.DebouncedClickListener;

import util.ViewIds;
import util.LetterBeanMapper;
import helper.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

import app.resources.ColorIds;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import app.livedata.LiveDataResult;

public class TagSortGroupActivity extends BaseRefreshActivity {

    /**
     * Obtained in onPostPresenterInit. findViews already uses it through readIntentTags, so that
     * hook must run first.
     */
    private TagSortGroupVM viewModel;

    private EditText searchEditText;
    private RelativeLayout clearSearchLayout;
    private RelativeLayout searchLayout;
    private HomePlaceholderView placeholderView;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private TagSortOutSideLabelGroupAdapter outSideAdapter;
    /**
     * Shared with the outer adapter, which is built on this same list; every change must be
     * followed by notifyDataSetChanged.
     */
    private List<OutSideIndexListLableLetterBean> outSideList = new ArrayList<>();

    /**
     * Tag ids from the launching intent, used to mark loaded tags as checked; stays null when
     * there is no intent.
     */
    private ArrayList<String> selectedTags;
    /**
     * Starts empty and is passed unchanged to every load call.
     */
    private String groupId = "";
    /**
     * Last search text, untrimmed; it decides which loader a retry calls.
     */
    private String keyword = "";

    private void observeTagGroups() {
        viewModel.getGroupResult().observe(this, new Observer<LiveDataResult<OutSideLableGroupBean>>() {
            @Override
            public void onChanged(LiveDataResult<OutSideLableGroupBean> result) {
                hidePlaceholder();
                // A failed result shows its error message on the error page with retry. A success
                // with null data shows the no-data empty state instead.
                if (result.isSuccessed()) {
                    OutSideLableGroupBean groupData = result.getData();
                    if (groupData != null) {
                        List<OutSideIndexListLableLetterBean> letterBeans = LetterBeanMapper.toLetterList(groupData);
                        // markChecked runs before the append, so the new beans carry check marks
                        // for the chosen ids, with the current list also passed in.
                        viewModel.markChecked(outSideList, letterBeans, selectedTags);
                        outSideList.addAll(letterBeans);
                        outSideAdapter.notifyDataSetChanged();
                    } else {
                        showPlaceholderEmpty(getResources().getString(StringRes2.no_tag_data));
                    }
                } else {
                    showPlaceholderError(result.getErrorMsg());
                }
            }
        });

        // Unlike the first stream, errors here show a fixed load-failed text instead of the
        // message from the result.
        viewModel.groupLiveData.observe(this, new LiveDataObserver<OutSideLableGroupBean>() {
            @Override
            public void onError(int code, String message) {
                hidePlaceholder();
                showPlaceholderError(getResources().getString(StringRes2.load_failed));
            }

            @Override
            public void onSuccess(OutSideLableGroupBean t) {
                hidePlaceholder();
                List<OutSideIndexListLableLetterBean> groupList = LetterBeanMapper.toLetterList(t);
                // A null or empty list shows the no-data empty state and leaves outSideList untouched.
                if (groupList == null || groupList.size() == 0) {
                    showPlaceholderEmpty(getResources().getString(StringRes2.no_tag_data));
                    return;
                }
                hidePlaceholder();
                viewModel.markChecked(outSideList, groupList, selectedTags);
                outSideList.addAll(groupList);
                outSideAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Only a true loading value shows the loading page; the result observers hide it again.
     */
    private void observeSelectedTags() {
        viewModel.getLoading().observe(this, this::handleRefreshState);
    }

    /**
     * Each tag tap toggles the bean's check and asks the inner adapter to redraw that tag.
     */
    private void setupTagClickListener() {
        outSideAdapter.setOnClickTagListener((view, position, bean) -> onTagClicked(view, position, bean));
    }

    /**
     * Only non-blank text is cleared. Setting it to empty fires the search watcher, which reloads
     * through loadGroupsFromJson.
     */
    private void setupClearSearch() {
        clearSearchLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (!TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                    searchEditText.setText("");
                }
            }
        });
    }

    /**
     * Without an intent, selectedTags stays null.
     */
    private void readIntentTags() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        selectedTags = viewModel.getIdsFromIntent(intent);
    }

    private void setupRetryListener() {
        placeholderView.setPageErrorRetryListener(view -> onRetryClicked(view));
    }

    /**
     * Reloads on every keystroke. The text is not trimmed, so input made only of spaces goes to
     * loadIndexLabels rather than loadGroupsFromJson.
     */
    private void setupSearchWatcher() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    viewModel.loadGroupsFromJson(groupId, keyword);
                    return;
                }
                viewModel.loadIndexLabels(groupId, keyword);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void handleRefreshState(Boolean isLoading) {
        if (isLoading) {
            showPlaceholderLoading();
        }
    }

    /**
     * The check is toggled on the bean even when there is no inner adapter; in that case only the
     * view is not redrawn.
     */
    private void onTagClicked(View view, int position, IndexLableLetterBean bean) {
        bean.setCheck(!bean.isCheck());
        TagSortInSideGroupAdapter innerAdapter = outSideAdapter.getInnerAdapter();
        if (innerAdapter == null) {
            return;
        }
        innerAdapter.updateTagState(this, view, bean);
    }

    /**
     * Makes the same choice as the search watcher, so a retry repeats the load the page last asked
     * for.
     */
    private void onRetryClicked(View view) {
        if (TextUtils.isEmpty(keyword)) {
            viewModel.loadGroupsFromJson(groupId, keyword);
        } else {
            viewModel.loadIndexLabels(groupId, keyword);
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Triggered by the rl_confirm view stored as searchLayout; the whole list, with its check
     * states, goes to returnCheckedResult.
     */
    private void onConfirmClicked(View view) {
        viewModel.returnCheckedResult(this, outSideList);
    }

    /**
     * Only taps on tv_more act, opening the sub-page for that group position.
     */
    private void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == IdRes2.tv_more) {
            viewModel.openSelectPage(this, position, outSideList);
        }
    }

    private void setupConfirmClick() {
        searchLayout.setOnClickListener(v -> onConfirmClicked(v));
    }

    private void setupItemChildClick() {
        outSideAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClicked(adapter, view, position));
    }

    /**
     * Attaches listeners and then observers; both rely on outSideAdapter and the views built in
     * findViews.
     */
    @Override
    protected void initData() {
        setupRetryListener();
        setupSearchWatcher();
        setupConfirmClick();
        setupClearSearch();
        setupTagClickListener();
        setupItemChildClick();

        observeTagGroups();
        observeSelectedTags();
    }

    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(getStatusBarColorRes())
                .navigationBarColor(ColorIds.white)
                .init();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_tag_sort_group;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * First load, with empty group id and keyword, so it takes the loadGroupsFromJson path.
     */
    @Override
    protected void initViewModel() {
        viewModel.loadGroupsFromJson(groupId, keyword);
    }

    @Override
    protected void onPostPresenterInit() {
        super.onPostPresenterInit();
        viewModel = getViewModel(TagSortGroupVM.class);
    }

    /**
     * Builds the views, binds outSideList to a new outer adapter and reads the intent ids last,
     * which needs the view model.
     */
    @Override
    protected void findViews() {
        TextView pageTitle = (TextView) findViewDirect(IdRes2.tv_title);
        pageTitle.setText(getResources().getString(StringRes2.tag_group_title));
        View toolbar = findViewDirect(IdRes2.title_bar);
        ToolbarHelper.fitStatusBar(toolbar, getStatusBarHeight());
        placeholderView = (HomePlaceholderView) findViewDirect(IdRes2.placeholder_view);
        clearSearchLayout = (RelativeLayout) findViewDirect(IdRes2.rl_clear);
        View backButton = findViewDirect(IdRes2.iv_back);
        backButton.setOnClickListener(v -> onBackClicked(v));
        searchLayout = (RelativeLayout) findViewDirect(IdRes2.rl_confirm);
        searchEditText = (EditText) findViewDirect(IdRes2.et_search);
        ViewIds.initInputFilter(searchEditText);
        ViewIds.initImeAction(searchEditText);
        recyclerView = (RecyclerView) findViewDirect(IdRes2.recycler_view);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        outSideAdapter = new TagSortOutSideLabelGroupAdapter(outSideList);
        recyclerView.setAdapter(outSideAdapter);
        readIntentTags();
    }

    @Override
    protected void onViewClick(View view) {
    }

    /**
     * Only request 1002 with non-null data is handled: check states from the sub-page are restored
     * into outSideList and the list is redrawn.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && data != null) {
            viewModel.restoreCheckState(data, outSideList);
            outSideAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
