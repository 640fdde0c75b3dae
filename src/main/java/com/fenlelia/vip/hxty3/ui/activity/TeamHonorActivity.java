/*
 * Lists a team's honors in a paged RecyclerView under a header that shows the team logo and first,
 * second and third place counts. Team id, competition id and logo URL come from intent extras read
 * in onPreInit. Loading runs in a fixed order: honor statistics are fetched first. Whether that
 * succeeds or fails, the header is added and the first page of team info (10 items) is requested,
 * and further pages come from load-more. A title overlay fades in as the list scrolls, measured
 * against its own height once layout has run.
 */
package com.fenlelia.vip.hxty3.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.data.PageResponse;
import com.fenlelia.vip.baselib.widget.OffsetLinearLayoutManager;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty3.base.BaseRecyclerViewActivity;
import com.fenlelia.vip.hxty3.model.CompetetionTeamHonorStatisticsBean;
import com.fenlelia.vip.hxty3.model.CompetetionTeamInfoBean;
import com.fenlelia.vip.hxty3.ui.adapter.CompetetionTeamHonorAdapter;
import com.fenlelia.vip.hxty3.vm.CompetitionTeamVM;

import app.res2.ColorRes2;
import res.LayoutIds;
import app.res2.ViewIds;

import app.util.ImageLoader;

import app.config3.SkinManager;

import codec.StringDecoder;

import app.strings.StringConstants;

/**
 * 战队荣誉
 */
public class TeamHonorActivity extends BaseRecyclerViewActivity {

    private CompetitionTeamVM teamVM;//业务
    private int competitionId;//赛事ID
    private String logoUrl;//战队头像
    private int teamId;//战队Id
    private int scrollOffset;//触摸上滑的总滚动量
    /**
     * Stays 0 until the runnable posted in initData2 measures the overlay after layout.
     */
    private int headerHeight;//头部view高度
    private CompetetionTeamHonorAdapter honorAdapter;
    private OffsetLinearLayoutManager layoutManager;
    private FrameLayout headerContainer;
    private View titleOverlay;


    /**
     * 跳转
     * @param context
     * @param teamId
     * @param competitionId
     * @param logoUrl
     */
    public static void start(Context context,int teamId,int competitionId,String logoUrl) {
        // Extras are written under the keys onPreInit reads; the two ids travel as ints and fall
        // back to 0 there if absent.
        Intent intent = new Intent(context, TeamHonorActivity.class);
        intent.putExtra(StringDecoder.decode("", ""),teamId );
        intent.putExtra(StringDecoder.decode("", ""),competitionId );
        intent.putExtra(StringDecoder.decode("", ""), logoUrl);
        context.startActivity(intent);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Builds a fresh header view on each call; on a null bean all three counts show the same
     * fallback text. The view is attached only when the adapter has no header yet, so a repeated
     * stats result does not stack headers. With no adapter the view is dropped.
     */
    public void addHonorHeader(CompetetionTeamHonorStatisticsBean bean) {
        View view = LayoutInflater.from(this).inflate(LayoutIds.mw7, null);
        ImageView ivLogo = (ImageView) view.findViewById(ViewIds.g5);
        ImageLoader.displayPlaceholderM3k(this,logoUrl,ivLogo);
        TextView tv2nd = (TextView) view.findViewById(ViewIds.mmj);
        TextView tv1st = (TextView) view.findViewById(ViewIds.mmp);
        TextView tv3td = (TextView) view.findViewById(ViewIds.mmo);
        tv2nd.setText(bean==null? StringDecoder.decode("", ""):bean.secondCount);
        tv1st.setText(bean==null?StringDecoder.decode("", ""):bean.firstCount);
        tv3td.setText(bean==null?StringDecoder.decode("", ""):bean.thirdCount);

        if ( honorAdapter!=null && honorAdapter.getHeaderLayoutCount() == 0) {
            honorAdapter.addHeaderView(view);
        }

        TextView tvRankName = (TextView) view.findViewById(ViewIds.mmz);
        tvRankName.setText(StringConstants.HONOR_HEADER_TITLE);

    }


    /**
     * Night mode picks light status bar icons and day mode dark ones; every setting after that
     * choice is shared.
     */
    @Override
    protected void applyImmersionBar() {
        (SkinManager.getInstance().isNightMode()?
                ImmersionBar.with(this).statusBarDarkFont(false):
                ImmersionBar.with(this).statusBarDarkFont(true))
                .fitsSystemWindows(false)
                .statusBarColor(ColorRes2.transparent)
                .navigationBarColor(ColorRes2.white)
                .navigationBarDarkIcon(true)
                .init();


    }

    @Override
    public int getLayoutId() {
        return LayoutIds.mvs;
    }

    @Override
    protected void initViewModel() {
        // Only honor stats are requested here. Team info waits for the stats observer, so the
        // header is in place before the first page of rows.
        teamVM.loadHonorStats(competitionId, teamId);//加载荣誉

    }

    @Override
    protected void onPostPresenterInit() {
        teamVM = getViewModel(CompetitionTeamVM.class);
    }

    @Override
    protected void findViews() {
        super.findViews();
        headerContainer = (FrameLayout) findView(ViewIds.mxv);
        titleOverlay = findView(ViewIds.mxz);

        // Paging is by load-more only; pull-to-refresh is off and refreshData does nothing.
        setLoadMoreEnabled(true);
        setRefreshEnabled(false);

    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        honorAdapter = new CompetetionTeamHonorAdapter();
        return honorAdapter;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onBeforeLoad() {

        teamVM.teamInfo.observe(this, new LiveDataObserver<PageResponse<CompetetionTeamInfoBean>> (){

            @Override
            public void onSuccess(PageResponse<CompetetionTeamInfoBean> data) {
                onDataLoaded( data, honorAdapter);
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                super.onError(code, msg);
                showError(msg,honorAdapter);
            }
        });

        teamVM.honorStats.observe(this, new LiveDataObserver<CompetetionTeamHonorStatisticsBean> (){

            @Override
            public void onSuccess(CompetetionTeamHonorStatisticsBean data) {
                addHonorHeader(data);
                // resetPage restarts paging for this first request, with the same page size of 10
                // used by onLoadMore2.
                teamVM.loadTeamInfo(resetPage(), competitionId, teamId, 10);
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                super.onError(code, msg);
                // A failed stats call still gets a header with fallback counts and still loads the
                // list, so the list request never depends on stats succeeding.
                addHonorHeader(null);
                teamVM.loadTeamInfo(resetPage(), competitionId, teamId, 10);

            }
        });


    }

    @Override
    protected void onRetry() {

    }


    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        layoutManager = new OffsetLinearLayoutManager(this);
        return layoutManager;
    }

    @Override
    protected void onLoadMore2() {
        // Requests the next page with the same ids and page size as the first load.
        teamVM.loadTeamInfo(getNextPage(), competitionId, teamId, 10);
    }

    @Override
    protected void initData2() {
        findView(ViewIds.mxa).setOnClickListener(this::onBackClick);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This is the total distance scrolled from the list top, not the per-event delta
                // dy.
                scrollOffset = layoutManager.computeVerticalScrollOffset(null);//获取滑动RecyclerView时的总滚动量
                // While headerHeight is still 0, any offset passes this check, so the overlay is
                // fully opaque.
                if (scrollOffset >= headerHeight) {
                    titleOverlay.setAlpha(1);
                } else if (scrollOffset < headerHeight && scrollOffset > 0) {
                    // Worked example: a headerHeight of 200 and an offset of 100 give 0.1 * 100 /
                    // 200 = 0.05. The value grows with the offset up to 0.1 just below
                    // headerHeight, then the branch above sets 1.
                    float alpha = (float) (0.1 * scrollOffset / headerHeight);
                    titleOverlay.setAlpha(alpha);
                } else {
                    titleOverlay.setAlpha(0);
                }
            }
        });
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers the read until after layout, when the overlay has a measured
                // height.
                headerHeight = titleOverlay.getMeasuredHeight();
            }
        });
    }

    @Override
    protected void onPreInit() {
        teamId=getIntent().getIntExtra(StringDecoder.decode("", ""), 0);
        competitionId=getIntent().getIntExtra(StringDecoder.decode("", ""), 0);
        logoUrl=getIntent().getStringExtra(StringDecoder.decode("", ""));
    }

    @Override
    protected String getTitleText() {
        return null;
    }
}
