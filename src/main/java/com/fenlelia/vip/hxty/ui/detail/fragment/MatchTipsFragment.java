/*
 * Shows good, bad and neutral tips for the two teams of one match. newInstance stores the match id
 * and both team names in the arguments, and initViews reads them back and shows the names. With
 * lazy loading enabled, initData calls loadData, which resets the placeholder and asks the view
 * model for the tips. The observer in initEvents fills six text views from the first element of
 * the result, puts "-" in place of empty values, and hides any section that is empty for both
 * teams. Retry repeats loadData, while pull-to-refresh calls the view model directly.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlelia.vip.baselib.api.data.MatchTipsBean;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty.ui.detail.vm.MatchInfoVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

public class MatchTipsFragment extends BaseRefreshFragment {

    private int matchId;
    private String hostName;
    private String guestName;
    private MatchInfoVM viewModel;
    private LinearLayout goodLayout, badLayout, normalLayout;
    private TextView team1GoodText, team1BadText, team1NormalText, team2GoodText, team2BadText, team2NormalText;
    private TextView hostNameText, guestNameText;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;

    /**
     * The argument keys written here must match the ones initViews reads; a null name is stored as
     * given and shown as empty text.
     */
    public static MatchTipsFragment newInstance(int matchId, String hostName, String guestName) {
        Bundle bundle = new Bundle();
        bundle.putInt("matchId", matchId);
        bundle.putString("hostName", hostName);
        bundle.putString("guestName", guestName);
        MatchTipsFragment fragment = new MatchTipsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onRetryClick(View view) {
        loadData();
    }

    /**
     * Puts the placeholder into its default state before requesting, so a retry after an error
     * clears the error view while waiting; onRefresh skips this step.
     */
    private void loadData() {
        showPlaceholderDefault();
        viewModel.loadMatchTips(matchId);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        // Returns true to the base class's lazy-load switch, which decides when initData runs.
        return true;
    }

    @Override
    protected void initEvents() {
        placeholderView.setPageErrorRetryListener(v -> onRetryClick(v));
        viewModel.matchTips.observe(this, new LiveDataObserver<List<MatchTipsBean>>() {
            @Override
            public void onError(int code, String msg) {
                showPlaceholderContent();
                finishLoadMore();
                // Failures put the placeholder into its loading state with the server message
                // rather than into its error state.
                showPlaceholderLoading(msg);
            }

            @Override
            public void onSuccess(List<MatchTipsBean> list) {
                showPlaceholderContent();
                finishLoadMore();
                // Becomes true only once the six text views have been filled, so a null list, an
                // empty list or a null first element all end at the "no data" error placeholder.
                boolean b = false;
                if (list != null && list.size() > 0) {
                    // Only the first element is read; any later elements in the list are ignored.
                    MatchTipsBean infoBean = list.get(0);
                    if (infoBean != null) {
                        String team1Good = infoBean.getTeam1Good();
                        String team2Good = infoBean.getTeam2Good();
                        String team1Bad = infoBean.getTeam1Bad();
                        String team2Bad = infoBean.getTeam2Bad();
                        String team1Normal = infoBean.getTeam1Nor();
                        String team2Normal = infoBean.getTeam2Nor();
                        boolean g1Empty = TextUtils.isEmpty(team1Good);
                        boolean g2Empty = TextUtils.isEmpty(team2Good);
                        boolean b1Empty = TextUtils.isEmpty(team1Bad);
                        boolean b2Empty = TextUtils.isEmpty(team2Bad);
                        boolean n1Empty = TextUtils.isEmpty(team1Normal);
                        boolean n2Empty = TextUtils.isEmpty(team2Normal);
                        // An empty or null value shows as "-". For example, team1Good "strong
                        // attack" with team2Good "" shows both texts, and goodLayout stays visible
                        // with "-" on the team 2 side.
                        team1GoodText.setText(g1Empty ? "-" : team1Good);
                        team2GoodText.setText(g2Empty ? "-" : team2Good);
                        team1BadText.setText(b1Empty ? "-" : team1Bad);
                        team2BadText.setText(b2Empty ? "-" : team2Bad);
                        team1NormalText.setText(n1Empty ? "-" : team1Normal);
                        team2NormalText.setText(n2Empty ? "-" : team2Normal);
                        // Hide a section only when both teams have nothing for it
                        if (g1Empty && g2Empty) {
                            goodLayout.setVisibility(View.GONE);
                        } else {
                            goodLayout.setVisibility(View.VISIBLE);
                        }
                        if (b1Empty && b2Empty) {
                            badLayout.setVisibility(View.GONE);
                        } else {
                            badLayout.setVisibility(View.VISIBLE);
                        }
                        if (n1Empty && n2Empty) {
                            normalLayout.setVisibility(View.GONE);
                        } else {
                            normalLayout.setVisibility(View.VISIBLE);
                        }
                        b = true;
                    }
                }
                if (!b) {
                    showPlaceholderError(ResourceUtils.getString(StringRes2.no_data));
                }
            }
        });
    }

    @Override
    protected void onRefresh() {
        // Reloads without resetting the placeholder first, unlike loadData.
        viewModel.loadMatchTips(matchId);
    }

    @Override
    protected void onViewClicked(View v) {
    }


    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_match_tips;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        // super.onPrepareData() runs first, then the view model is fetched for initEvents and
        // loadData.
        viewModel = getViewModel2(MatchInfoVM.class);
    }

    @Override
    protected void initViews() {
        placeholderView = (PlaceholderView) findViewOrNull(IdRes2.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findViewOrNull(IdRes2.refresh_layout);
        // refreshLayout is assigned before initRefresh(), so getRefreshLayout returns the view and
        // not null if it is used during that call.
        initRefresh();
        setLoadMoreEnabled(false);
        setNestedScrollingEnabled2(true);

        hostNameText = (TextView) findViewOrNull(IdRes2.tips_host_name);
        guestNameText = (TextView) findViewOrNull(IdRes2.tips_guest_name);
        goodLayout = (LinearLayout) findViewOrNull(IdRes2.tips_good_layout);
        badLayout = (LinearLayout) findViewOrNull(IdRes2.tips_bad_layout);
        normalLayout = (LinearLayout) findViewOrNull(IdRes2.tips_normal_layout);
        team1GoodText = (TextView) findViewOrNull(IdRes2.tips_team1_good);
        team2GoodText = (TextView) findViewOrNull(IdRes2.tips_team2_good);
        team1BadText = (TextView) findViewOrNull(IdRes2.tips_team1_bad);
        team2BadText = (TextView) findViewOrNull(IdRes2.tips_team2_bad);
        team1NormalText = (TextView) findViewOrNull(IdRes2.tips_team1_normal);
        team2NormalText = (TextView) findViewOrNull(IdRes2.tips_team2_normal);
        // Arguments are read here rather than in initData, so matchId is set before loadData runs.
        // Without arguments, matchId stays 0 and both name texts keep their layout defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            matchId = bundle.getInt("matchId");
            hostName = bundle.getString("hostName");
            guestName = bundle.getString("guestName");
            hostNameText.setText(hostName);
            guestNameText.setText(guestName);
        }
    }
}
