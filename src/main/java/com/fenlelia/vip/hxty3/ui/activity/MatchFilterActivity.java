/*
 * Shows a two-column grid of match filters for one match type and date, where the user can toggle
 * single filters, select all or invert the selection. On confirm, the selected filters are saved
 * to MatchFilterCache under that type and date. The activity then posts true on a LiveEventBus
 * channel whose name ends with the match type, and closes. The filters list is shared by the
 * adapter and every handler, and each change runs refreshList and then updateCount. viewModel is
 * set in onPostPresenterInit and must exist before onBeforeLoad and initViewModel use it.
 */
package com.fenlelia.vip.hxty3.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.hxty3.base.BaseESportsActivity;
import com.fenlelia.vip.hxty3.model.MatchFilter;
import com.fenlelia.vip.hxty3.ui.adapter.MatchFilterRcvAdapter;
import com.fenlelia.vip.hxty3.vm.MatchListVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import app.res2.ColorRes2;
import app.res2.DrawableRes2;
import res.LayoutIds;
import app.res2.ViewIds;

import app.util.DebouncedClickListener;
import app.util.ColorSpanUtils;
import app.util.DateUtils;
import app.util.ErrorMessages;

import app.sportpush.MatchFilterCache;

import app.config3.SkinManager;

import skin.ColorUtils;
import codec.StringDecoder;

public class MatchFilterActivity extends BaseESportsActivity {

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_esports_filter;
    }

    //======================标题========================
    private CommonTitleBar titleBar;
    //======================列表========================
    private RecyclerView recyclerView;
    /**
     * The adapter wraps the same filters instance. For that reason the list is changed in place
     * with clear and addAll and is never reassigned.
     */
    private MatchFilterRcvAdapter filterAdapter;
    private List<MatchFilter> filters = new ArrayList<>();
    private PlaceholderView placeholderView;
    //======================底部========================
    private TextView selectAllText, invertText, countText, confirmText;

    //======================变量========================
    private MatchListVM viewModel;
    /**
     * Keeps the DOTA code when the intent carries no type extra.
     */
    private int matchType = MatchEnum.DOTA.code;
    /**
     * Comes from the intent. When it is null or empty, initViewModel fills it with the current
     * date.
     */
    private String dateString;

    private void initRecyclerView() {
        filterAdapter = new MatchFilterRcvAdapter(filters);
        recyclerView.setAdapter(filterAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getBaseContext(), 2));
        //条目的选中状态回调
        filterAdapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * The bounds check ignores click positions that no longer exist in filters.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < 0 || position >= filters.size()) {
            return;
        }
        MatchFilter filter = filters.get(position);
        filter.setSelected(!filter.isSelected());
        refreshList();
        updateCount();
    }

    /**
     * Only action 2 is handled, and it closes the screen. Any other title-bar action is ignored.
     */
    private void onTitleBarAction(View v, int action, String extra) {
        switch (action) {
            case 2:
                finish();
                break;
        }
    }

    private void onSelectAll(View view) {
        for (MatchFilter filter : filters) {
            filter.setSelected(true);
        }
        refreshList();
        updateCount();
    }

    private void onInvertSelection(View view) {
        for (MatchFilter filter : filters) {
            filter.setSelected(!filter.isSelected());
        }
        refreshList();
        updateCount();
    }

    /**
     * Only the selected filters are saved. Confirm is disabled while nothing is selected, so the
     * saved list normally has at least one entry. Appending matchType to the channel name means
     * only listeners for this type are notified.
     */
    private void onConfirm(View view) {
        List<MatchFilter> filterList = new ArrayList<>();
        for (MatchFilter filter : filters) {
            if (filter.isSelected()) {
                filterList.add(filter);
            }
        }
        MatchFilterCache.getInstance().saveFilters(matchType, dateString, filterList);
        LiveEventBus.get(StringDecoder.decode("", "") + matchType).post(true);
        finish();
    }

    /**
     * num counts the selected filters, matchCount sums getNumber over the selected ones, and
     * totalNum sums it over all of them. Example: numbers 3 (selected), 5 (unselected) and 2
     * (selected) give num 2, matchCount 5 and totalNum 10.
     */
    private void updateCount() {
        int matchCount = 0;
        int num = 0;
        int totalNum = 0;
        for (MatchFilter filter : filters) {
            if (filter.isSelected()) {
                num++;
                matchCount += filter.getNumber();
            }
            totalNum += filter.getNumber();
        }
        String text = StringDecoder.decode("", "") + matchCount + StringDecoder.decode("", "") + totalNum
                + StringDecoder.decode("", "");
        // The colour span runs from index 2 up to 2 plus the digit count of matchCount. It lines
        // up with the number only while the text before it is two characters long. Example:
        // matchCount 15 colours indices 2 to 4.
        countText.setText(ColorSpanUtils.colorSpan(this, text, ColorRes2.color_skin_main_secondary, 2, String.valueOf(matchCount).length() + 2));
        // When every filter is selected, select-all is disabled and greyed out. This includes an
        // empty list, because 0 equals 0.
        if (num == filters.size()) {
            selectAllText.setEnabled(false);
            selectAllText.setTextColor(ColorUtils.getColor(getActivityContext(), ColorRes2.skin_9BA7BD_66FFFFFF));
        } else {
            selectAllText.setEnabled(true);
            selectAllText.setTextColor(ColorUtils.getColor(getActivityContext(), ColorRes2.skin_67B6FF_A4D3FF));
        }
        invertText.setEnabled(true);
        if (num == 0) {
            confirmText.setEnabled(false);
        } else {
            confirmText.setEnabled(true);
        }
    }


    public static void start(Activity activity, int type, String time) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MatchFilterActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), type);
        intent.putExtra(StringDecoder.decode("", ""), time);
        activity.startActivity(intent);
    }

    /**
     * The error placeholder is shown when the list is empty, but this method never hides it when
     * the list is not empty.
     */
    private void refreshList() {
        if (filterAdapter != null) {
            filterAdapter.notifyDataSetChanged();
        }
        if (filters.isEmpty()) {
            showPlaceholderError(StringDecoder.decode("", ""));
        }
    }

    @Override
    protected void initData2() {
        titleBar.setListener(this::onTitleBarAction);
        selectAllText.setOnClickListener(this::onSelectAll);
        invertText.setOnClickListener(this::onInvertSelection);
        confirmText.setOnClickListener(this::onConfirm);
        // Retry calls initViewModel again, which shows the loading placeholder and requests the
        // filters again.
        placeholderView.setPageErrorRetryListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                //请求列表
                initViewModel();
            }
        });
    }

    @Override
    protected void onBeforeLoad() {
        //这里专门放置观察者代码
        viewModel.filterListLive.observe(this, new LiveDataObserver<List<MatchFilter>>() {

            @Override
            public void onError(int code, String msg) {
                // On failure, the empty placeholder shows the server message or a default one.
                showPlaceholderEmpty(ErrorMessages.getOrDefaultError(msg));
            }

            @Override
            public void onSuccess(List<MatchFilter> response) {
                hidePlaceholder();
                // A null response shows the error placeholder and leaves the previous filters
                // untouched.
                if (response == null) {
                    showPlaceholderError(StringDecoder.decode("", ""));
                    return;
                }
                // The contents are replaced in place so the adapter, which holds this same list,
                // sees the new items.
                filters.clear();
                filters.addAll(response);
                refreshList();
                updateCount();
            }
        });
    }

    @Override
    protected void onPreInit() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // If the type extra is missing, the current default is kept. dateString may stay null
        // here.
        matchType = intent.getIntExtra(StringDecoder.decode("", ""), matchType);
        dateString = intent.getStringExtra(StringDecoder.decode("", ""));
    }

    @Override
    protected void initViewModel() {
        showPlaceholderLoading();
        // A missing or empty date becomes today's date. It is stored in the field so that confirm
        // later saves under the same date that was loaded.
        if (TextUtils.isEmpty(dateString)) {
            dateString = DateUtils.formatNow(StringDecoder.decode("", ""));
        }
        viewModel.loadFilters(matchType, dateString);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onPostPresenterInit() {
        viewModel = getViewModel(MatchListVM.class);
    }

    @Override
    protected void findViews() {
        titleBar = (CommonTitleBar) findView(ViewIds.my_toolbar);
        recyclerView = (RecyclerView) findView(ViewIds.m_recycler_view);
        placeholderView = (PlaceholderView) findView(ViewIds.m_placeholder_view);
        selectAllText = (TextView) findView(ViewIds.m_select_all_text);
        invertText = (TextView) findView(ViewIds.m_invert_text);
        countText = (TextView) findView(ViewIds.m_select_count_text);
        confirmText = (TextView) findView(ViewIds.m_confirm_text);
        // The status bar uses mode 1 in night mode and 0 otherwise.
        titleBar.setStatusBarMode(SkinManager.getInstance().isNightMode() ? 1 : 0);
        confirmText.setBackground(ColorUtils.getDrawable(this, DrawableRes2.bg_match_filter_confirm));
        initRecyclerView();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
