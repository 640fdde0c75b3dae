/*
 * Shows a league standings table for one season, filtered by a match type chosen from a floating
 * tab, with an optional legend footer for promotion and relegation zones. Every load goes through
 * viewModel.loadIntegralUse(seasonId, matchType, sportType), and the single observer on
 * integralUseLive renders whatever comes back. That load is triggered by the first data pass,
 * pull-to-refresh, a tab selection, the error-retry button and season-selection events. seasonId,
 * matchType and sportType are shared fields that each trigger reads, so a change to any of them
 * only takes effect on the next load. The view model must be created in onPrepareData before any
 * of these paths run.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.IntegralUseData;
import com.fenlelia.vip.baselib.api.data.DrameLixSeason;
import com.fenlelia.vip.baselib.api.data.Promotion;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.hxty.ui.match.score.activity.DrameLixDetailActivity;
import com.fenlelia.vip.hxty.ui.match.score.adapter.IntegralAdapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixIntegralVM;
import com.fenlelia.vip.hxty.ui.match.widget.MatchFloatTab;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewFadeUtils;
import app.util.DebouncedClickListener;

import app.livedata.LiveDataResult;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

/**
 * 赛程赛果-积分
 */
public class DrameLixIntegralFragment extends BaseRefreshFragment {

    private int sportType;
    private String seasonId;

    private Button filterButton;
    private MatchFloatTab floatTab;

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private BaseMultiItemQuickAdapter<IntegralUseData.IntegralBean, BaseViewHolder> adapter;

    private DrameLixIntegralVM viewModel;
    protected LifecycleHandler lifecycleHandler;

    /**
     * Starts at 1, so the first load and its result take the football-all branch, which is one of
     * the two that add the promotion footer.
     */
    private int matchType = 1;        // 与 MatchEnum 对应：1-5 足球，10-12 篮球
    private int timeoutMillis = 5000;

    @Override
    protected int getLayoutId() {
        return LayoutRes2.activity_match_lib_integral;
    }

    @Override
    protected void initViews() {
        // refreshLayout is stored before initRefresh so that getRefreshLayout can hand it to the
        // base class during setup.
        refreshLayout = findViewOrNull(IdRes2.activity_common_refresh_content_sml);
        initRefresh();
        // Only pull-to-refresh is offered; loadIntegralUse takes no page argument, so the whole
        // table arrives in one response.
        refreshLayout.setEnableLoadMore(false);

        placeholderView = findViewOrNull(IdRes2.ph_view);

        RecyclerView recyclerView = findViewOrNull(IdRes2.activity_common_refresh_content_rv);
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);

        filterButton = findViewOrNull(IdRes2.layout_activity_title_3_btn);
        floatTab = findViewOrNull(IdRes2.ph_refresh_float_tab);
        // The tab is given the sport type here; the codes it reports back drive the matchType
        // mapping in initEvents.
        floatTab.setSportType(sportType);

        resetFloatTab();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The tab fades out quickly (100 ms) when a drag starts and fades back in more
                // slowly (400 ms) once scrolling stops. SETTLING does nothing, so the tab stays
                // hidden during a fling until the list comes to rest.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        resetFloatTab();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        ViewFadeUtils.fadeOut(floatTab, 100L, sportType);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }

        });

    }

    /**
     * 创建适配器
     */
    private BaseMultiItemQuickAdapter<IntegralUseData.IntegralBean, BaseViewHolder> createAdapter() {
        return new IntegralAdapter(new ArrayList<>());
    }

    /**
     * 显示悬浮标签栏
     */
    private void resetFloatTab() {
        ViewFadeUtils.fadeIn(floatTab, 400L);
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    public void onPrepareData() {
        // onRefresh, initData and every listener call viewModel without a null check, so they rely
        // on this assignment happening first.
        viewModel = getViewModel2(DrameLixIntegralVM.class);
        lifecycleHandler = new LifecycleHandler(this);
    }

    @Override
    protected void onRefresh() {
        // Brings the tab back in case a refresh begins while it is faded out from a drag.
        resetFloatTab();
        viewModel.loadIntegralUse(seasonId, matchType, sportType);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        filterButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A hidden button ignores clicks; otherwise the only effect is fading the float
                // tab back in.
                if (filterButton.getVisibility() == View.GONE) {
                    return;
                }

                resetFloatTab();
            }
        });


        floatTab.setOnMatchTabSelectedListener(new MatchFloatTab.OnTabSelectedListener() {
            @Override
            public void onTabSelected(String tabName, int code) {
                // Maps the tab code to the numeric match type the view model expects and mirrors
                // its label on the filter button. For example, MATCH_BASKETBALL_HOST gives
                // matchType 11. A code outside these eight leaves matchType unchanged, so the
                // reload below repeats the current filter.
                if (code == MatchEnum.MATCH_FOOTBALL_ALL.code) {
                    matchType = 1;
                    filterButton.setText(MatchEnum.MATCH_FOOTBALL_ALL.desc);
                } else if (code == MatchEnum.MATCH_FOOTBALL_HOST.code) {
                    matchType = 2;
                    filterButton.setText(MatchEnum.MATCH_FOOTBALL_HOST.desc);
                } else if (code == MatchEnum.MATCH_FOOTBALL_AWAY.code) {
                    matchType = 3;
                    filterButton.setText(MatchEnum.MATCH_FOOTBALL_AWAY.desc);
                } else if (code == MatchEnum.MATCH_FOOTBALL_HALF_UP.code) {
                    matchType = 4;
                    filterButton.setText(MatchEnum.MATCH_FOOTBALL_HALF_UP.desc);
                } else if (code == MatchEnum.MATCH_FOOTBALL_HALF_DOWN.code) {
                    matchType = 5;
                    filterButton.setText(MatchEnum.MATCH_FOOTBALL_HALF_DOWN.desc);
                } else if (code == MatchEnum.MATCH_BASKETBALL_ALL.code) {
                    matchType = 10;
                    filterButton.setText(MatchEnum.MATCH_BASKETBALL_ALL.desc);
                } else if (code == MatchEnum.MATCH_BASKETBALL_HOST.code) {
                    matchType = 11;
                    filterButton.setText(MatchEnum.MATCH_BASKETBALL_HOST.desc);
                } else if (code == MatchEnum.MATCH_BASKETBALL_AWAY.code) {
                    matchType = 12;
                    filterButton.setText(MatchEnum.MATCH_BASKETBALL_AWAY.desc);
                }

                // Resets the placeholder before reloading, so the previous table is not left
                // looking current while the new type loads.
                showPlaceholderDefault();
                viewModel.loadIntegralUse(seasonId, matchType, sportType);
            }
        });


        placeholderView.setPageErrorRetryListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPlaceholderDefault();
                viewModel.loadIntegralUse(seasonId, matchType, sportType);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The row is cast to IntegralBean, and any failure from the cast or the index
                    // is caught and only printed, so a bad click cannot crash the screen.
                    IntegralUseData.IntegralBean rankData = (IntegralUseData.IntegralBean) adapter.getData().get(position);
                    if (rankData != null) {
                        String id = rankData.getTeamId();
                        if (!TextUtils.isEmpty(id)) {

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        LiveEventBus
                .get("KEY_MATCH_LIB_SEASON_SELECT", DrameLixSeason.class)
                .observe(this, new Observer<DrameLixSeason>() {
                    @Override
                    public void onChanged(DrameLixSeason drameLixSeason) {
                        Log.d("打印赛季选择器消息分发", "收到消息6");

                        // Events with a null or empty season id are ignored, so the current
                        // seasonId and table stay in place.
                        if (drameLixSeason != null && !TextUtils.isEmpty(drameLixSeason.getSeasonId())) {
                            seasonId = drameLixSeason.getSeasonId();
                            showPlaceholderContent();
                            viewModel.loadIntegralUse(seasonId, matchType, sportType);
                        }
                    }
                });


        viewModel.integralUseLive.observe(this, new Observer<LiveDataResult<IntegralUseData>>() {
            @Override
            public void onChanged(LiveDataResult<IntegralUseData> result) {
                // Runs on every emission, whether it succeeded or failed, so the content state is
                // restored before the outcome is checked.
                showPlaceholderContent();
                refreshLayout.finishLoadMore();

                // There are three outcomes. A success with data fills the list, a success with
                // null data shows the empty message, and a failure passes the error message to the
                // placeholder.
                if (result.isSuccessed()) {
                    if (result.getData() != null) {
                        // setNewData replaces the whole list, so a filter switch never mixes rows
                        // from two match types.
                        adapter.setNewData(result.getData().getIntegralList());

                        // Footers are cleared before the branch below may add one; otherwise each
                        // reload would stack another legend under the table.
                        adapter.removeAllFooterView();

                        // The button label is set again from matchType so it matches the data
                        // actually shown. Only the "all" views (1 for football, 10 for basketball)
                        // get the promotion legend. For example, a result for matchType 11 shows
                        // no footer.
                        if (matchType == 1) {
                            filterButton.setText(MatchEnum.MATCH_FOOTBALL_ALL.desc);
                            addPromotionFooter(result.getData().getDesc());
                        } else if (matchType == 2) {
                            filterButton.setText(MatchEnum.MATCH_FOOTBALL_HOST.desc);
                        } else if (matchType == 3) {
                            filterButton.setText(MatchEnum.MATCH_FOOTBALL_AWAY.desc);
                        } else if (matchType == 4) {
                            filterButton.setText(MatchEnum.MATCH_FOOTBALL_HALF_UP.desc);
                        } else if (matchType == 5) {
                            filterButton.setText(MatchEnum.MATCH_FOOTBALL_HALF_DOWN.desc);
                        } else if (matchType == 10) {
                            filterButton.setText(MatchEnum.MATCH_BASKETBALL_ALL.desc);
                            addPromotionFooter(result.getData().getDesc());
                        } else if (matchType == 11) {
                            filterButton.setText(MatchEnum.MATCH_BASKETBALL_HOST.desc);
                        } else if (matchType == 12) {
                            filterButton.setText(MatchEnum.MATCH_BASKETBALL_AWAY.desc);
                        }
                    } else {
                        showPlaceholderError("暂无数据~");
                    }
                } else {
                    showPlaceholderLoading(result.getErrorMsg());
                }
            }
        });
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }


    //晋级升级等
    private void addPromotionFooter(List<Promotion> promotions) {
        // With a null or empty list no footer is added, so the table simply ends without a legend.
        if (promotions == null || promotions.size() == 0) return;
        // Inflated with a null parent because the adapter attaches the view itself as a footer.
        View footview = View.inflate(context, LayoutRes2.layout_integral_tags, null);
        RecyclerView promotionFooterView = footview.findViewById(IdRes2.layout_integral_tag_list);
        // A nested list renders one legend row per Promotion, each with a coloured circle and a
        // Chinese name.
        promotionFooterView.setAdapter(new BaseQuickAdapter<Promotion, BaseViewHolder>(LayoutRes2.item_integral_tag, promotions) {
            @Override
            protected void convert(BaseViewHolder helper, Promotion item, int position) {
                ImageView mCircle = (ImageView) helper.getView(IdRes2.item_integral_tag_circle);
                // Color.parseColor throws IllegalArgumentException on a malformed colour string.
                // The exception is caught so the row still gets its name.
                try {
                    mCircle.setColorFilter(Color.parseColor(item.getPromotionColour()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TextView mName = (TextView) helper.getView(IdRes2.item_integral_tag_name);
                mName.setText(item.getPromotionCnName());
            }
        });
        adapter.addFooterView(footview);
    }


    @Override
    protected void onPreInit() {
        super.onPreInit();

        // seasonId comes from the host only when it is a DrameLixDetailActivity. Otherwise it
        // stays null until a season selection event arrives.
        if (getActivity() instanceof DrameLixDetailActivity) {
            seasonId = ((DrameLixDetailActivity) getActivity()).getSeasonId();
        }

        // Bundle.getInt returns 0 when the key is absent, so sportType stays 0 whenever the
        // argument is missing.
        if (getArguments() != null) {
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        // The first load uses whatever seasonId onPreInit found, which may be null if the host
        // activity did not supply one.
        showPlaceholderDefault();
        viewModel.loadIntegralUse(seasonId, matchType, sportType);
    }

}
