/*
 * Shows the results of a match search. Queries arrive on the sticky LiveEventBus key
 * "KEY_MATCH_SEARCH_EVENT", so a query posted before this fragment starts observing is still
 * delivered. Each non-blank query resets the placeholder and calls searchMatches. The searchResult
 * observer then fills the list and the count line, or shows an empty or error placeholder. Tapping
 * a result opens the detail screen for that result's sport, tournament and season.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.base.utils.launcher.entity.DrameLixDetailParams;
import com.fenlelia.vip.baselib.api.data.HotSearch;
import com.fenlelia.vip.baselib.api.data.MatchSearch;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.hxty.ui.match.score.adapter.MatchSearchResultAdapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.MatchSearchVM;
import com.fenlelia.vip.widget.DividerItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.livedata.LiveDataResult;

import skin.ColorUtils;

import java.util.List;

import app.util.DisplayUtils;

import text.SpanUtils;

import app.dramelix.nav.DrameLixNavigator;

import app.resources4.ColorRes2;
import app.resources4.DimenRes;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

/**
 * 比赛搜索结果
 */
public class MatchSearchFragment extends BaseRefreshFragment {
    private TextView countView;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private MatchSearchResultAdapter resultAdapter;

    private MatchSearchVM viewModel;

    /**
     * @return MatchSearchFragment
     */
    public static MatchSearchFragment newInstance() {
        return new MatchSearchFragment();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_match_search;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onPrepareData() {
        viewModel = getViewModel2(MatchSearchVM.class);
    }

    @Override
    protected void initViews() {
        placeholderView = findView(IdRes2.placeholder_view);
        // Bottom padding keeps the placeholder content clear of whatever sits over the lower 72
        // dp.
        placeholderView.setPadding(0, 0, 0, (int) getResources().getDimension(DimenRes.dp_72));
        countView = findView(IdRes2.tv_search_count);
        recyclerView = findView(IdRes2.rv_search_result);
        recyclerView.addItemDecoration(createItemDecoration());
        resultAdapter = new MatchSearchResultAdapter();
        recyclerView.setAdapter(resultAdapter);
    }

    private RecyclerView.ItemDecoration createItemDecoration() {
        // A transparent 12 dp divider, also drawn before the first row and after the last, gives
        // only spacing with no visible line.
        return new DividerItemDecoration(ResourceUtils.getColor(ColorRes2.transparent), DisplayUtils.dipToPx(12.0F), 0, 0, 0)
                .setDrawFirst(true).setOffsetLast(true).setDrawLast(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry only resets the placeholder; it does not run the search again.
                showPlaceholderDefault();
            }
        });

        //监听事件
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class)
                .observeSticky(this, new Observer<HotSearch>() {
                    @Override
                    public void onChanged(HotSearch hotSearch) {
                        // Events without a name are dropped, so a blank query never reaches the
                        // view model.
                        if (hotSearch == null || TextUtils.isEmpty(hotSearch.getName())) {
                            return;
                        }
                        showPlaceholderDefault();
                        viewModel.searchMatches(hotSearch.getName());
                    }
                });

//观察搜索结果的LiveDataResult对象
        viewModel.searchResult.observe(this, new Observer<LiveDataResult<List<MatchSearch>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MatchSearch>> result) {
                // Shows content first so that each branch below only has to override it on empty
                // or failure.
                showPlaceholderContent();
                int count = 0;
                if (result.isSuccessed()) {
                    if (result.getData() == null || result.getData().isEmpty()) {
                        placeholderView.setEmptyImage(DrawableIds.bg_live_search_empty_img);
                        // An empty result gets the search-empty image, a prompt to try another
                        // keyword, and a count of 0.
                        showPlaceholderError("换个关键词试试");
                        countView.setText(buildCountText(0));
                    } else {
                        resultAdapter.setNewData(result.getData());
                        // The count shown is whatever the adapter reports after setNewData.
                        count = resultAdapter.getItemCount();
                        countView.setText(buildCountText(count));
                    }
                } else {
                    // On failure the network-error image is shown, together with the server
                    // message and a count that is still 0.
                    placeholderView.setEmptyImage(DrawableIds.wuwangluo01);
                    showPlaceholderError(result.getErrorMsg());
                    countView.setText(buildCountText(count));
                }

            }
        });
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MatchSearch data = (MatchSearch) adapter.getItem(position);
                // Rows without a sport id are ignored. A sport id that cannot be parsed falls back
                // to 1.
                if (data == null || TextUtils.isEmpty(data.getSportId())) {
                    return;
                }
                DrameLixNavigator.openDrameLixDetail(getActivity(),
                        new DrameLixDetailParams(
                                NumberUtils.parseInt(data.getSportId(), 1),
                                data.getTournamentId(),
                                data.getSeasonId())
                );
            }
        });


    }

    /**
     * Builds the count line: for example, 5 becomes a theme-coloured "5" followed by "条".
     */
    private SpannableStringBuilder buildCountText(int count) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        String countStr = "" + count;
        // Runs on every build, before the theme colour is read.
        ColorUtils.init();
        sb.append(SpanUtils.createColorSpan(countStr, ColorUtils.getColor(ColorRes2.color_theme_color)))
                .append("条");
        return sb;
    }

    @Override
    protected void onViewClicked(View v) {

    }


}
