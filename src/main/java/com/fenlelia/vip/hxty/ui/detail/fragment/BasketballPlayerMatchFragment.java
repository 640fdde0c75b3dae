/*
 * Lists a player's matches for one league season at a time, with a row of tabs built from season
 * data that the parent sets. setSeasonData splits comma-separated season ids and league names into
 * parallel lists. buildTabs creates one TextView per name and requests the selected season, and
 * onTabClick restyles the old and new tabs and requests the chosen one. Every request goes through
 * loadMatches on the view model, and the matchesLive observer fills the adapter or shows the
 * placeholder. The isBasketBall argument switches the header labels and the adapter's mode.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.TouchFeedback;

import com.fenlelia.vip.baselib.api.data.BasketBallPlayerMatch;
import com.fenlelia.vip.baselib.api.data.DrameLixTeamSeason;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty.ui.detail.adapter.BasketballPlayerMatchRcvAdapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.BasketBallPlayerDetailVM;

import skin.ColorUtils;

import density.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.SkinTextColorIds;

public class BasketballPlayerMatchFragment extends BaseRefreshFragment {
    private BasketBallPlayerDetailVM viewModel;
    private String playerId;
    private boolean isBasketball;

    /**
     * Parallel to leagueNames: index i of both lists describes tab i, and selectedIndex points
     * into both.
     */
    private List<String> seasonIds = new ArrayList<>();
    private List<String> leagueNames = new ArrayList<>();
    private int selectedIndex = 0;

    private LinearLayout tabContainer;
    private RecyclerView recyclerView;
    private BasketballPlayerMatchRcvAdapter adapter;

    @Override
    protected void onPreInit() {
        super.onPreInit();
        if (getArguments() != null) {
            playerId = getArguments().getString("playerId");
            // Defaults to true when the argument is absent.
            isBasketball = getArguments().getBoolean("isBasketBall", true);
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.msk;
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        viewModel = getViewModel2(BasketBallPlayerDetailVM.class);
    }

    @Override
    protected void initViews() {
        tabContainer = findViewOrNull(IdRes2.ls0);
        recyclerView = findViewOrNull(IdRes2.ls4);
        initAdapter();
    }

    private void initAdapter() {
        View header = LayoutInflater.from(getContext()).inflate(LayoutRes2.m72, null);
        // Non-basketball lists relabel two header columns as "时间" and "评分".
        if (!isBasketball) {
            ((TextView) header.findViewById(IdRes2.l51)).setText("时间");
            ((TextView) header.findViewById(IdRes2.l59)).setText("评分");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BasketballPlayerMatchRcvAdapter(isBasketball);
        adapter.addHeaderView(header);
        recyclerView.setAdapter(adapter);
    }

    private void buildTabs(List<String> titles) {
        tabContainer.removeAllViews();
        // One LayoutParams instance is shared by all tabs, giving each tab full height and a 10dp
        // right margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.rightMargin = DensityUtils.dp2px(10);
        for (int i = 0; i < titles.size(); i++) {
            TextView tabText = new TextView(getContext());
            tabText.setGravity(Gravity.CENTER);
            // The tag stores the tab's index, which onTabClick reads back to find the season id.
            tabText.setTag(i);
            tabText.setPadding(DensityUtils.dp2px(12), 0, DensityUtils.dp2px(12), 0);
            tabText.setText(titles.get(i));
            // Only index 0 is styled as selected. This matches selectedIndex because setSeasonData
            // resets it to 0 before calling here.
            if (i == 0) {
                tabText.setTextColor(ResourceUtils.getColor(ColorRes2.color_ffffff));
            } else {
                ColorUtils.setSkinTextColor(tabText, SkinTextColorIds.skin_text_9BA7BD_66ffffff, ColorRes2.skin_959db0_66ffffff);
            }
            tabText.setBackground(i == 0 ? ColorUtils.getDrawable(tabText.getContext(), DrawableIds.mdo) : ColorUtils.getDrawable(getContext(), DrawableIds.bg_anchor_home_match_time1));
            tabText.setOnClickListener(this::onTabClick);
            tabContainer.addView(tabText, lp);
        }
        // Loads the selected season without a loading dialog. The guard skips the request if
        // selectedIndex falls outside seasonIds.
        if (selectedIndex < seasonIds.size()) {
            viewModel.loadMatches(playerId, seasonIds.get(selectedIndex), isBasketball);
        }
    }

    private void onTabClick(View view) {
        TouchFeedback.INSTANCE.vibrate();
        int i = (Integer) view.getTag();
        // Clicking the current tab again still vibrates but triggers nothing else.
        if (i == selectedIndex) return;
        view.setBackground(ColorUtils.getDrawable(view.getContext(), DrawableIds.mdo));
        ((TextView) view).setTextColor(Color.parseColor("#ffffff"));
        // The previously selected child is looked up by selectedIndex, so it must be restyled
        // before selectedIndex is overwritten.
        tabContainer.getChildAt(selectedIndex).setBackground(ColorUtils.getDrawable(tabContainer.getContext(), DrawableIds.bg_anchor_home_match_time1));
        ColorUtils.setSkinTextColor((TextView) tabContainer.getChildAt(selectedIndex), SkinTextColorIds.skin_text_9BA7BD_66ffffff,ColorRes2.skin_959db0_66ffffff);
        selectedIndex = i;
        showLoadingDialog();
        viewModel.loadMatches(playerId, seasonIds.get(selectedIndex), isBasketball);
    }

    public static BasketballPlayerMatchFragment newInstance(String playerId, boolean isBasketBall) {
        Bundle bundle = new Bundle();
        bundle.putString("playerId", playerId);
        bundle.putBoolean("isBasketBall", isBasketBall);
        BasketballPlayerMatchFragment fragment = new BasketballPlayerMatchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEvents() {
        viewModel.matchesLive.observe(this, new LiveDataObserver<List<BasketBallPlayerMatch>>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                adapter.setNewData(null);
                showPlaceholderErrorDefault();
                hideLoadingDialog();
            }
            @Override
            public void onSuccess(List<BasketBallPlayerMatch> data) {
                hideLoadingDialog();
                // A null or empty result is handled like an error: the placeholder is shown and
                // the list is cleared.
                if (data != null && data.size() > 0) {
                    hidePlaceholder();
                    adapter.setNewData(data);
                } else {
                    showPlaceholderErrorDefault();
                    adapter.setNewData(null);
                }
            }
        });
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void initData() {
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findViewOrNull(IdRes2.lma);
    }

    /**
     * Needs tabContainer and viewModel to be set already, so it must run after initViews and
     * onPrepareData. data and both of its array strings must be non-null.
     */
    public void setSeasonData(DrameLixTeamSeason data) {
        seasonIds.clear();
        leagueNames.clear();
        String seasonIdArrayString = data.getSeasonIdArray();
        String leagueNameArrayString = data.getLeagueNameArray();
        // With several seasons, for example ids "11,12" and names "A,B", the tabs become 全部, A and
        // B, and the ids become "11,12", "11" and "12". The first tab therefore requests all
        // seasons by passing the whole string. A single id with no comma gives one tab and no 全部
        // entry.
        if (seasonIdArrayString.contains(",")) {
            String[] leagueNamesArray = leagueNameArrayString.split(",");
            leagueNames.add(0, "全部");
            leagueNames.addAll(Arrays.asList(leagueNamesArray));
            String[] seasonIDsArray = seasonIdArrayString.split(",");
            seasonIds.add(0, data.getSeasonIdArray());
            seasonIds.addAll(Arrays.asList(seasonIDsArray));
        } else {
            leagueNames.add(data.getLeagueNameArray());
            seasonIds.add(data.getSeasonIdArray());
        }
        selectedIndex = 0;
        buildTabs(leagueNames);
    }
}
