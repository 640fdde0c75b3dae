/*
 * Shows a paged history list for the user carried by a CommunityBlockBean in the launching intent.
 * start stores the bean under "blockBean", and initViewModel reads it back, shows the nickname
 * with a coloured "@name" prefix, hands the user id to the view model and asks for the first page.
 * The code relies on onPostPresenterInit setting viewModel and findViews binding the views before
 * initViewModel and initData use them. Pull-to-refresh, load-more and the placeholder's retry call
 * refresh or loadMore on the view model. A single observer on resultLiveData applies each result
 * to the adapter, the placeholder and the load-more switch.
 */
package com.fenlelia.vip.hxty1.ui.community.view;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.hxty1.ui.community.adapter.CommunityBlockHistoryAdapter;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityBlockBean;
import com.fenlelia.vip.hxty1.ui.community.presenter.CommunityBlockHistoryVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.livedata.LiveDataResult;

import app.resources.ColorIds;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

public class CommunityBlockHistoryActivity extends BaseRefreshActivity {

    /**
     * The extra key must match the one initViewModel reads, and the bean is read back with
     * getSerializableExtra, so it travels as a Serializable.
     */
    public static void start(Context context, CommunityBlockBean bean) {
        Intent intent = new Intent(context, CommunityBlockHistoryActivity.class);
        intent.putExtra("blockBean", bean);
        context.startActivity(intent);
    }

    private CommonTitleBar titleBar;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;


    private TextView nickNameView;
    private RelativeLayout container;
    private RecyclerView recyclerView;

    private CommunityBlockHistoryAdapter adapter;
    private CommunityBlockHistoryVM viewModel;
    /**
     * This list is handed to the adapter when findViews builds it.
     */
    private List<CommunityBlockBean> blockList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return LayoutRes2.mf3;
    }

    @Override
    protected void onPostPresenterInit() {
        super.onPostPresenterInit();
        this.viewModel = this.getViewModel(CommunityBlockHistoryVM.class);
    }

    @Override
    protected void initViewModel() {
        Intent intent = getIntent();
        // If the intent or the bean is missing, this returns before any request is made, so no
        // first page is requested and no loading placeholder appears.
        if (intent == null) {
            return;
        }
        CommunityBlockBean bean = (CommunityBlockBean) intent.getSerializableExtra("blockBean");
        if (bean == null) {
            return;
        }

        String name = "@" + bean.getNickName();
        String text = getString(StringRes2.ce);

        // highlight the nickname part
        int len = name.length();
        // The colour span covers only the "@nickname" part. For the nickname "Ann", name is "@Ann"
        // and len is 4, so characters 0 to 3 are coloured and the appended resource text keeps its
        // default colour.
        SpannableString spannableString = new SpannableString(name + text);
        spannableString.setSpan(new ForegroundColorSpan(activityContext.getResources().getColor(ColorIds.color_cb9a66)),
                0, len,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        nickNameView.setText(spannableString);

        viewModel.setUserId(bean.getUserId());
        viewModel.refresh();
        // The observer hides this loading placeholder when any result arrives.
        showPlaceholderLoading();
    }

    @Override
    protected void findViews() {
        titleBar = (CommonTitleBar) findViewById(IdRes2.lf);
        refreshLayout = (SmartRefreshLayout) findViewById(IdRes2.l3);
        placeholderView = (PlaceholderView) findViewById(IdRes2.l9);

        // Load-more starts off, and the observer turns it on once the list has rows.
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
        this.initRefresh();

        nickNameView = findViewById(IdRes2.gc);
        container = (RelativeLayout) findViewById(IdRes2.lnp);
        recyclerView = (RecyclerView) findViewById(IdRes2.lnu);

        adapter = new CommunityBlockHistoryAdapter(blockList);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        titleBar.setListener(this::onTitleBarAction);
        placeholderView.setPageErrorRetryListener(this::onRetry);


        viewModel.resultLiveData.observe(this, new Observer<LiveDataResult<List<CommunityBlockBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<CommunityBlockBean>> listLiveDataResult) {
                // The placeholder is hidden and both spinners are stopped before the null check,
                // so even a null result does not leave an indicator running.
                hidePlaceholder();

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                if (listLiveDataResult == null) {
                    return;
                }

                if (listLiveDataResult.isSuccessed()) {
                    // On success, error code 100 clears the current rows before the new ones are
                    // added, so that result replaces the list. Any other success code appends, as
                    // for a further page.
                    if (listLiveDataResult.getErrorCode() == 100) {
                        if (null != adapter.getData()) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    if (listLiveDataResult.getData() != null) {
                        // If the adapter holds no list yet, the received list becomes its data
                        // instead of being appended.
                        if (adapter.getData() == null) {
                            adapter.setNewData(listLiveDataResult.getData());
                        } else {
                            adapter.getData().addAll(listLiveDataResult.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    if (null != adapter.getData() && adapter.getData().isEmpty()){
                        showPlaceholderEmpty(getString(StringRes2.cs));
                    }

                    // Load-more is allowed only while at least one row is shown.
                    refreshLayout.setEnableLoadMore(null != adapter.getData() && !adapter.getData().isEmpty());
                } else {
                    // On failure, code 101 shows the empty placeholder only when nothing is listed
                    // yet. Code 102 keeps the current view and only toasts the message. Any other
                    // code shows the error placeholder, whose retry leads to onRetry. Load-more is
                    // switched off in every failure case.
                    if (listLiveDataResult.getErrorCode() == 101) {
                        // 空数据
                        if (null != adapter.getData() && adapter.getData().isEmpty()) {
                            showPlaceholderEmpty(getString(StringRes2.cs));
                        }
                    } else if (listLiveDataResult.getErrorCode() == 102) {
                        // toast
                        showLongToast(listLiveDataResult.getErrorMsg());

                    } else {
                        showPlaceholderError(getString(StringRes2.y8));
                    }
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        });

    }

    @Override
    protected void onViewClick(View v) {

    }

    private void onTitleBarAction(View v, int action, String extra) {
        // Only title-bar action 2 closes the screen; other actions are ignored.
        if (action == 2) {
            finish();
        }
    }

    private void onRetry(View v) {
        // Loading is shown first, and the observer hides it again when the refreshed result
        // arrives.
        showPlaceholderLoading();
        viewModel.refresh();
    }

    @Override
    protected void onRefresh() {
        viewModel.refresh();
    }

    @Override
    protected void onLoadMore() {
        // Results of the next page arrive through the same observer and are appended, because
        // their error code is not 100.
        viewModel.loadMore();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
