/*
 * Shows a paged list of visitor records under a header with the visit count and award passed in
 * through start(). initViewModel requests the first page. Pull-to-refresh resets page to 1 and
 * clears the list before the new data arrives, while load-more increments page and appends. One
 * LiveData observer handles every result and uses page and isRefreshing to decide whether to
 * clear, append, show an empty placeholder or stop paging.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.HomePlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.user.data.VisitorRecord;
import com.fenlelia.vip.user.ui.account.activity.vm.InviteRecordVM;
import com.fenlelia.vip.user.ui.account.adapter.VisitorRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

import app.res3.LayoutIds;
import app.res3.StringIds;
import res.ViewIds;

import app.livedata.LiveDataResult;

/**
 * 访客记录
 */
public class SSS extends BaseRefreshActivity {
    private HomePlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView countView;
    private TextView awardView;
    private CommonTitleBar titleBar;
    private VisitorRecordAdapter adapter;
    private InviteRecordVM recordVM;
    /**
     * 1-based number of the page last requested; the observer compares it with the server's page
     * count.
     */
    private int page = 1;
    /**
     * Set by loadNextPage and cleared by reloadFirstPage. When true, results are appended and a
     * load without data steps page back; when false, the list is cleared first.
     */
    boolean isRefreshing;
    private boolean hasLoaded;

    @Override
    protected void initData() {

    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.lnf;
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        loadNextPage();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Resetting page before reloadFirstPage makes the observer take the first-page branch,
        // where an empty result shows the placeholder.
        page = 1;
        reloadFirstPage();
    }

    private void reloadFirstPage() {
        isRefreshing = false;
        recordVM.loadVisitorRecords(page, false);
    }

    /**
     * visit and award travel as strings; initViewModel divides award by 100 for display.
     */
    public static void start(Context context, String uid, String visit, String award) {
        Intent intent = new Intent();
        intent.setClass(context, SSS.class);
        intent.putExtra("uid", uid);
        intent.putExtra("visit", visit);
        intent.putExtra("award", award);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        String visit = getIntent().getStringExtra("visit");
        String award = getIntent().getStringExtra("award");
        countView.setText(visit);
        // Integer division: an award of "1250" shows as 12.
        awardView.setText(StringUtils.parseIntOrZero(award) / 100 + "");
        // Requested before the observer is added; LiveData hands its latest value to an observer
        // once the activity is active, so this result still reaches it.
        recordVM.loadVisitorRecords(page, true);
        recordVM.visitorRecords.observe(this, new Observer<LiveDataResult<VisitorRecord>>() {
            @Override
            public void onChanged(LiveDataResult<VisitorRecord> result) {
                // A result without data ends the loading indicators; the list stays as it is and a
                // next-page load steps the page number back.
                if (result.getData() == null) {
                    if (isRefreshing) {
                        page--;
                    }
                    getRefreshLayout().finishLoadMore();
                    getRefreshLayout().finishRefresh();
                    return;
                }
                hidePlaceholder();
                getRefreshLayout().finishLoadMore();
                List<VisitorRecord.RecordsBean> records = result.getData().getRecords();
                if (page == 1) {
                    // 第一页
                    if (records == null || records.size() == 0) {
                        showPlaceholderError(ResourceUtils.getString(StringIds.rl));
                        return;
                    }
                }
                getRefreshLayout().setEnableLoadMore(true);
                // pages must be a numeric string, or parseInt throws. With pages "3", pages 1 to 2
                // take the else branch and page 3 takes the first.
                if (page >= Integer.parseInt(result.getData().getPages())) {
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                } else {
                    getRefreshLayout().finishRefresh();
                }

                // isRefreshing false means a first-page load, so old rows are dropped. For
                // example, after a pull-to-refresh from page 3, page is 1 and the list restarts
                // from the new data.
                if (!isRefreshing) {
                    adapter.getData().clear();
                }
                // A null records list leaves the adapter unchanged, and hasLoaded is set only when
                // rows were added.
                if (records != null) {
                    adapter.addData(records);
                    hasLoaded = true;
                }
            }
        });
    }

    @Override
    public HomePlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    public void onPostPresenterInit() {
        recordVM = getViewModel(InviteRecordVM.class);
    }

    public void loadNextPage() {
        // page is incremented before the request so the observer sees the page being loaded; a
        // result without data undoes the increment.
        page++;
        isRefreshing = true;
        recordVM.loadVisitorRecords(page, true);
    }

    @Override
    protected void findViews() {
        placeholderView = findViewById(ViewIds.l9);
        refreshLayout = findViewById(ViewIds.l3);
        titleBar = findViewById(ViewIds.lf);
        TextView textView = titleBar.getCenterTextView();
        textView.setText(ResourceUtils.getString(StringIds.zv));
        textView.setTextColor(Color.parseColor("#555555"));
        titleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));
        countView = findViewById(ViewIds.jyc);
        awardView = findViewById(ViewIds.jyj);
        recyclerView = findViewById(ViewIds.jyb);
        // The adapter starts empty and is filled only by the observer.
        List<VisitorRecord.RecordsBean> mList = new ArrayList<>();
        adapter = new VisitorRecordAdapter(mList);
        recyclerView.setAdapter(adapter);
        initRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(SSS.this));
        getRefreshLayout().setEnableLoadMore(true);
        // Only actions 1 and 2 close the screen; other actions are ignored.
        titleBar.setListener(new CommonTitleBar.f_2() {
            @Override
            public void a(View view, int action, String extra) {
                if (action == 2 || action == 1) {
                    finish();
                }
            }
        });
    }
}
