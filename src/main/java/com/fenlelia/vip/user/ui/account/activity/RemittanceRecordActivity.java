/*
 * Shows a paged list of remittance records together with the total commission and withdrawn
 * amounts passed in by start. initViewModel fills the two totals and asks for page 1. Load-more
 * advances currentPage through loadNextPage, and pull-to-refresh resets it to 1 through
 * resetAndLoad. Every path ends in loadRecords, whose reload flag decides whether a page is
 * appended (true) or replaces the list (false). currentPage is the shared cursor: it is raised
 * before a next-page request and stepped back when that request fails.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.widget.placeholder.HomePlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.user.data.InviteBean;
import com.fenlelia.vip.user.data.RemittanceRecord;
import com.fenlelia.vip.user.ui.account.adapter.WdRecordAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.res3.ViewIds;
import app.res3.LayoutIds;

import app.callback.UserApi;

import app.strings.StringConstants;

import callback2.OwnerResultCallback;

public class RemittanceRecordActivity extends BaseRefreshActivity {
    @Override
    protected void initData() {
        // Title bar actions 1 and 2 both close the screen; any other action is ignored.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onTitleBarAction(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                } else if (action == 1) {
                    finish();
                }
            }
        });
    }

    private CommonTitleBar titleBar;
    private TextView totalText;
    private TextView alreadyText;
    private RecyclerView recyclerView;
    private WdRecordAdapter recordAdapter;
    private SmartRefreshLayout refreshLayout;
    private HomePlaceholderView placeholderView;

    boolean refreshing;
    private UserApi repository = new UserApi();
    /**
     * One-based page cursor sent with every request; onRefresh sets it to 1 and loadNextPage
     * raises it before requesting.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private boolean hasRecords;
    /**
     * Refresh path: passing false makes the success handler clear the adapter and reload the
     * withdrawn total. onRefresh has already reset the page to 1.
     */
    private void resetAndLoad() {
        refreshing = false;
        loadRecords(false);
    }

    /**
     * Opens this screen for a result with request code 1100; both amounts travel as int extras
     * under the keys that initViewModel reads back.
     */
    public static void start(Activity activity, int totalCommission, int alreadyMoney) {
        Intent intent = new Intent();
        intent.setClass(activity, RemittanceRecordActivity.class);
        intent.putExtra("totalCommiss", totalCommission);
        intent.putExtra("alreadyMoney", alreadyMoney);
        activity.startActivityForResult(intent, 1100);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_remittance_record;
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        loadNextPage();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        currentPage = 1;
        resetAndLoad();
    }

    @Override
    protected void initViewModel() {
        // Missing extras default to 0. Amounts are divided by 100 with integer division, so 12345
        // shows as 123 and 99 shows as 0.
        int totalCommission = getIntent().getIntExtra("totalCommiss", 0);
        int alreadyMoney = getIntent().getIntExtra("alreadyMoney", 0);
        totalText.setText("" + totalCommission / 100);
        alreadyText.setText("" + alreadyMoney / 100);
        // First load appends page 1 to the empty adapter, without clearing it or reloading the
        // withdrawn total.
        loadRecords(true);
    }

    @Override
    public void onPostPresenterInit() {

    }

    @Override
    protected void findViews() {
        titleBar = this.findViewById(ViewIds.title_bar);
        titleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));

        totalText = this.findViewById(ViewIds.total_commission_text);
        alreadyText = this.findViewById(ViewIds.already_money_text);
        placeholderView = this.findViewById(ViewIds.placeholder_view);

        refreshLayout = this.findViewById(ViewIds.refresh_layout);

        recyclerView =  this.findViewById(ViewIds.record_recycler_view);

        // The adapter starts with an empty list, and loadRecords adds each page to it.
        recordAdapter = new WdRecordAdapter(new ArrayList<>());
        recyclerView.setAdapter(recordAdapter);
        initRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Load-more is switched on here and again after every non-empty page.
        getRefreshLayout().setEnableLoadMore(true);

        titleBar.setCenterTitle(StringConstants.withdrawText+"记录");
        ((TextView)this.findViewById(ViewIds.section_label)).setText("已"+StringConstants.withdrawText);
    }

    @Override
    public HomePlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onViewClick(View v) {

    }

    public void loadRecords(boolean reload) {
        // Each request sends a page size of 10 and the current page, and its callback is tied to
        // this activity through OwnerResultCallback.
        repository.getRemittanceRecords(pageSize,
                currentPage, new OwnerResultCallback<RemittanceRecord>(this) {
                    @Override
                    public void onSuccess(RemittanceRecord data) {
                        // A null body only stops both refresh animations. The loading indicator
                        // stays up and the list is left untouched.
                        if(data==null){
                            getRefreshLayout().finishLoadMore();
                            getRefreshLayout().finishRefresh();
                            return;
                        }
                        dismissLoading();
                        getRefreshLayout().finishLoadMore();
                        List<RemittanceRecord.RecordsBean> records = data.getRecords();
                        // An empty or missing first page shows the placeholder and returns before
                        // any clear or append.
                        if (currentPage == 1 && (null == records || records.size() == 0)) {
                            showPlaceholderError("没有数据");
                            return;
                        }

                        getRefreshLayout().setEnableLoadMore(true);
                        // pages is a numeric string giving the total page count. With pages "3",
                        // page 3 ends load-more with no more data, while page 2 only finishes the
                        // refresh animation.
                        if (currentPage >= Integer.parseInt(data.getPages()))
                            getRefreshLayout().finishLoadMoreWithNoMoreData();
                        else getRefreshLayout().finishRefresh();

                        // a refresh replaces the list and reloads the withdrawn total
                        if(!reload){
                            // The clear runs before the addData below, so the refreshed page 1
                            // becomes the whole list.
                            recordAdapter.getData().clear();
                            repository.getInviteInfo(new OwnerResultCallback<InviteBean>(RemittanceRecordActivity.this) {
                                @Override
                                public void onSuccess(InviteBean data) {
                                    if(data!=null){
                                        try {
                                            // The new total is shown divided by 100, as in
                                            // initViewModel, and its raw value is posted on
                                            // KEY_WITHDRAW_ALREADYMONEY for other screens. Any
                                            // exception here is swallowed.
                                            alreadyText.setText(data.getAlreadyMoney()/100+"");
                                            LiveEventBus.get("KEY_WITHDRAW_ALREADYMONEY",Integer.class).post(data.getAlreadyMoney());
                                        }catch (Exception e){

                                        }
                                    }
                                }

                                @Override
                                public void onFailed(int code, String message) {

                                }
                            });
                        }

                        // Records are appended only when the list is present; a page with a null
                        // list adds nothing.
                        if (null != records) {
                            recordAdapter.addData(records);
                            hasRecords = true;
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // A failed next-page request asks for the same page again on the next load-more.
                        if (reload && currentPage > 1) {
                            currentPage--;
                        }
                        getRefreshLayout().finishLoadMore();
                        getRefreshLayout().finishRefresh();
                    }
                });
    }

    /**
     * Raises the cursor before the request; onFailed steps it back if the request fails.
     */
    public void loadNextPage() {
        currentPage++;
        refreshing = true;
        loadRecords(true);
    }

}
