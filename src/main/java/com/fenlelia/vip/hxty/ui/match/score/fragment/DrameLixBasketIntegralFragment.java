/*
 * Shows a basketball ranking table for one league group, with a floating tab that picks the
 * ranking view and pull-to-refresh that reloads it. onPrepareData reads the group and league ids
 * written by newInstance and gets the view model. initViews binds the views and the adapter, and
 * initEvents then wires the filter button, tab, retry and result observer, so both must have run
 * before initEvents. Every load passes groupId, leagueId and the current rankType to the view
 * model. The result comes back through basketballUseLive, which fills the list, sets the filter
 * label and, for rankType 1 or 10, adds a promotion footer whose rules text follows
 * basketballExtendLive.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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
import com.fenlelia.vip.baselib.api.data.BasketBallExendBean;
import com.fenlelia.vip.baselib.api.data.IntegralBasketballUseData;
import com.fenlelia.vip.baselib.api.data.IntegralUseData;
import com.fenlelia.vip.baselib.api.data.Promotion;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.hxty.ui.match.score.activity.DrameLixDetailActivity;
import com.fenlelia.vip.hxty.ui.match.score.adapter.IntegralBasketAdapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixIntegralVM;
import com.fenlelia.vip.hxty.ui.match.widget.MatchFloatTab;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.util.DebouncedClickListener;
import app.util.ViewFadeUtils;

import app.livedata.LiveDataResult;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

/**
 * 篮球积分
 */
public class DrameLixBasketIntegralFragment extends BaseRefreshFragment {

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private Button filterButton;

    private BaseMultiItemQuickAdapter<IntegralBasketballUseData.IntegralBean, BaseViewHolder> adapter;
    private String groupId;
    private String leagueId;
    /**
     * Ranking view sent with every load and read by the result observer to choose the label; 1 is
     * the overall view, and only the tab listener changes it.
     */
    private int rankType = 1;

    /**
     * Not assigned in this class, so fadeOut always receives its default 0.
     */
    private int pageIndex;

    private DrameLixIntegralVM viewModel;
    protected LifecycleHandler handler;

    private MatchFloatTab floatTab;

    private int refreshDelay = 5 * 1000;

    /**
     * Adds a footer under the ranking list with the promotion zones and the competition rules. It
     * returns without a footer when the list is null or empty. Each call inflates a new footer and
     * replaces the observer on the rule text, tied to this fragment's lifecycle.
     */
    private void addPromotionFooter(final List<Promotion> promotionList) {

        if (promotionList == null || promotionList.size() == 0) {
            return;
        }

        // Inflated without a parent; the adapter's footer container becomes its parent at
        // addFooterView.
        View footer = View.inflate(context, LayoutRes2.view_promotion_footer, null);

        RecyclerView promotionView = footer.findViewById(IdRes2.promotion_list);
        BaseQuickAdapter<Promotion, BaseViewHolder> promotionAdapter = new BaseQuickAdapter<Promotion, BaseViewHolder>(LayoutRes2.item_promotion, promotionList) {

            @Override
            protected void convert(BaseViewHolder helper, Promotion item, int position) {
                ImageView promotionLine = helper.getView(IdRes2.promotion_line);

                try {
                    // A colour string that Color.parseColor cannot read is caught and logged, so
                    // that row's line keeps whatever tint it already had.
                    promotionLine.setColorFilter(Color.parseColor(item.getPromotionColour()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TextView promotionName = helper.getView(IdRes2.promotion_name);
                promotionName.setText(item.getPromotionCnName());
            }
        };
        promotionView.setAdapter(promotionAdapter);

        final TextView rulesText = footer.findViewById(IdRes2.rule_text);

        TextView promotionRuleTitle = footer.findViewById(IdRes2.rule_title);
        // Assumes the host activity is DrameLixDetailActivity. Any other host makes this cast
        // throw ClassCastException.
        promotionRuleTitle.setText(((DrameLixDetailActivity) getActivity()).getTitleText() + "赛制规则");

        // Dropping earlier observers first means only the newest footer's rules text is updated.
        // Without this, each success with rankType 1 or 10 would add another observer writing into
        // footers that were already removed.
        viewModel.basketballExtendLive.removeObservers(this);
        // If the rules already loaded before this footer existed, LiveData hands the latest value
        // to this new observer once the fragment is active, so the footer still gets its text.
        viewModel.basketballExtendLive.observe(this, new Observer<BasketBallExendBean>() {
            @Override
            public void onChanged(BasketBallExendBean bean) {
                if (bean == null) {
                    return;
                }
                // Chinese rules are preferred; the English text is used only when the Chinese one
                // is null or empty. A null result shows empty text, and anything else is rendered
                // as HTML.
                String ruleText = bean.getCnRankingRule();
                if (TextUtils.isEmpty(ruleText)) {
                    ruleText = bean.getEnRankingRule();
                }
                rulesText.setText(ruleText == null ? "" : Html.fromHtml(ruleText));
            }
        });

        // The result observer calls removeAllFooterView before calling this method, so the list
        // carries at most one promotion footer.
        adapter.addFooterView(footer);
    }

    /**
     * The list starts empty, and rows arrive through setNewData in the result observer.
     */
    private BaseMultiItemQuickAdapter<IntegralBasketballUseData.IntegralBean, BaseViewHolder> createAdapter() {
        return new IntegralBasketAdapter(new ArrayList<IntegralBasketballUseData.IntegralBean>(), getContext());
    }

    /**
     * These argument keys must match the ones read back in onPrepareData.
     */
    public static DrameLixBasketIntegralFragment newInstance(String groupId, String leagueId) {
        Bundle args = new Bundle();
        args.putString("MATCH_LIB_GROUP_ID", groupId);
        args.putString("MATCH_LIB_LEAGUE_ID", leagueId);
        DrameLixBasketIntegralFragment fragment = new DrameLixBasketIntegralFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fades the floating tab in over 400 ms. It runs at startup, on refresh, on filter clicks and
     * whenever scrolling stops.
     */
    private void scrollTabIntoView() {
        ViewFadeUtils.fadeIn(floatTab, 400L);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        // Clicks are debounced and are ignored while the button is GONE.
        filterButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {

                if(filterButton.getVisibility() == View.GONE ){
                    return;
                }

                scrollTabIntoView();

            }
        });

        // Maps the tab code to a rankType. The football codes give 1 to 5, and the basketball all,
        // home and away codes give 1, 2 and 3. For example, the basketball home tab sets rankType
        // 2 and the label MATCH_BASKETBALL_HOST.desc.
        floatTab.setOnMatchTabSelectedListener(new MatchFloatTab.OnTabSelectedListener() {
            @Override
            public void onTabSelected(String tabName, int type) {
                MatchEnum matchEnum;
                if (type == MatchEnum.MATCH_FOOTBALL_ALL.code) {
                    rankType = 1;
                    matchEnum = MatchEnum.MATCH_FOOTBALL_ALL;
                } else if (type == MatchEnum.MATCH_FOOTBALL_HOST.code) {
                    rankType = 2;
                    matchEnum = MatchEnum.MATCH_FOOTBALL_HOST;
                } else if (type == MatchEnum.MATCH_FOOTBALL_AWAY.code) {
                    rankType = 3;
                    matchEnum = MatchEnum.MATCH_FOOTBALL_AWAY;
                } else if (type == MatchEnum.MATCH_FOOTBALL_HALF_UP.code) {
                    rankType = 4;
                    matchEnum = MatchEnum.MATCH_FOOTBALL_HALF_UP;
                } else if (type == MatchEnum.MATCH_FOOTBALL_HALF_DOWN.code) {
                    rankType = 5;
                    matchEnum = MatchEnum.MATCH_FOOTBALL_HALF_DOWN;
                } else if (type == MatchEnum.MATCH_BASKETBALL_ALL.code) {
                    rankType = 1;
                    matchEnum = MatchEnum.MATCH_BASKETBALL_ALL;
                } else if (type == MatchEnum.MATCH_BASKETBALL_HOST.code) {
                    rankType = 2;
                    matchEnum = MatchEnum.MATCH_BASKETBALL_HOST;
                } else if (type == MatchEnum.MATCH_BASKETBALL_AWAY.code) {
                    rankType = 3;
                    matchEnum = MatchEnum.MATCH_BASKETBALL_AWAY;
                } else {
                    // unknown tab: reload with the current rank type, leave the button text
                    showPlaceholderDefault();
                    viewModel.loadBasketballIntegral(groupId, leagueId, rankType);
                    return;
                }

                // The label changes at once, and the result observer sets it again from rankType
                // when the data arrives.
                filterButton.setText(matchEnum.desc);
                showPlaceholderDefault();

                viewModel.loadBasketballIntegral(groupId, leagueId, rankType);
            }
        });

        // Retry repeats the ranking load with the current rankType. It does not reload the rules
        // text.
        placeholderView.setPageErrorRetryListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPlaceholderDefault();
                viewModel.loadBasketballIntegral(groupId, leagueId, rankType);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    IntegralUseData.IntegralBean item = (IntegralUseData.IntegralBean) adapter.getData().get(position);

                    if (item != null) {
                        TextUtils.isEmpty(item.getTeamId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Every result hides the loading dialog, shows the content and ends any load-more,
        // whatever its outcome. A successful result with data replaces the rows, clears footers
        // and sets the label from rankType. For example, rankType 2 gives MATCH_FOOTBALL_HOST.desc
        // and no footer, while 1 and 10 also get the promotion footer.
        viewModel.basketballUseLive.observe(this, new Observer<LiveDataResult<IntegralBasketballUseData>>() {
            @Override
            public void onChanged(LiveDataResult<IntegralBasketballUseData> dataResult) {

                hideLoadingDialog();
                showPlaceholderContent();
                refreshLayout.finishLoadMore();
                if (dataResult.isSuccessed()) {
                    if (dataResult.getData() != null) {
                        adapter.setNewData(dataResult.getData().getIntegralList());
                        adapter.removeAllFooterView();

                        if (rankType == 1) {
                            filterButton.setText(MatchEnum.MATCH_FOOTBALL_ALL.desc);
                            addPromotionFooter(dataResult.getData().getDesc());
                        } else if (rankType == 2) {
                            filterButton.setText(MatchEnum.MATCH_FOOTBALL_HOST.desc);
                        } else if (rankType == 3) {
                            filterButton.setText(MatchEnum.MATCH_FOOTBALL_AWAY.desc);
                        } else if (rankType == 4) {
                            filterButton.setText(MatchEnum.MATCH_FOOTBALL_HALF_UP.desc);
                        } else if (rankType == 5) {
                            filterButton.setText(MatchEnum.MATCH_FOOTBALL_HALF_DOWN.desc);
                        } else if (rankType == 10) {
                            filterButton.setText(MatchEnum.MATCH_BASKETBALL_ALL.desc);
                            addPromotionFooter(dataResult.getData().getDesc());
                        } else if (rankType == 11) {
                            filterButton.setText(MatchEnum.MATCH_BASKETBALL_HOST.desc);
                        } else if (rankType == 12) {
                            filterButton.setText(MatchEnum.MATCH_BASKETBALL_AWAY.desc);
                        }
                    } else {
                        // Success with null data shows the empty-data error placeholder, and the
                        // previous rows stay in the adapter.
                        showPlaceholderError("暂无数据~");

                    }
                } else {
                    // On failure the view model's error message is passed to
                    // showPlaceholderLoading.
                    showPlaceholderLoading(dataResult.getErrorMsg());
                }

            }
        });
    }

    /**
     * Reloads only the ranking table with the current rankType. The rules text is requested only
     * in initData.
     */
    @Override
    protected void onRefresh() {
        scrollTabIntoView();
        viewModel.loadBasketballIntegral(groupId, leagueId, rankType);
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_match_lib_basket_integral;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Starts both requests. The rules result reaches the footer's observer once addPromotionFooter
     * has run.
     */
    @Override
    protected void initData() {

        showPlaceholderDefault();
        viewModel.loadBasketballIntegral(groupId, leagueId, rankType);
        //查看规则顶部文字
        viewModel.loadBasketballExtend(leagueId);
    }

    /**
     * Must run before initViews, initEvents and initData, because they use viewModel, groupId and
     * leagueId. getArguments() is expected to hold the bundle built by newInstance.
     */
    @Override
    public void onPrepareData() {
        viewModel = getViewModel2(DrameLixIntegralVM.class);
        handler = new LifecycleHandler(this);

        groupId = getArguments().getString("MATCH_LIB_GROUP_ID");
        leagueId = getArguments().getString("MATCH_LIB_LEAGUE_ID");
    }

    @Override
    protected void initViews() {

        // Load-more is turned off after initRefresh, so pull-to-refresh is the only gesture that
        // reloads.
        refreshLayout = findViewOrNull(IdRes2.integral_refresh);
        initRefresh();
        refreshLayout.setEnableLoadMore(false);

        placeholderView = findViewOrNull(IdRes2.placeholder);

        RecyclerView recyclerView = findViewOrNull(IdRes2.integral_list);
        // The adapter is created here, which is why initEvents must run after initViews.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);

        filterButton = findViewOrNull(IdRes2.filter_button);

        floatTab = findViewOrNull(IdRes2.float_tab);
        floatTab.setSportType(2);

        scrollTabIntoView();

        // Dragging fades the tab out within 100 ms, and coming to rest fades it back in. The
        // settling state leaves the tab as it is.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        scrollTabIntoView();

                        break;

                    case RecyclerView.SCROLL_STATE_DRAGGING:

                        ViewFadeUtils.fadeOut(floatTab, 100L, pageIndex);
                        break;
                }

            }
        });

    }

    @Override
    protected void onViewClicked(View view) {
    }

}
