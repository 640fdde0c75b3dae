/*
 * Shows a ranking list in a RecyclerView with two sections, a value ranking built from player-rank
 * rows and a points ranking built from FIFA-rank rows, switched by two tabs. loadData asks the
 * view model for extend info. Its observer labels the points tab and starts both rank loads. Each
 * rank observer then sets one view-model flag and calls refreshList, which builds rows only once
 * both flags are set and picks one section from tabIndex and from which lists have rows. Tab
 * clicks and the adapter's header callback change tabIndex, statusIndex and sortMode, then rebuild
 * the list.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.TouchFeedback;

import com.fenlelia.vip.baselib.api.data.DrameLixRankData;
import com.fenlelia.vip.baselib.api.data.DrameLixRankDataModel;
import com.fenlelia.vip.baselib.api.data.DrameLixSeason;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshIntervalFragment;
import com.fenlelia.vip.hxty.ui.match.score.activity.DrameLixDetailActivity;
import com.fenlelia.vip.hxty.ui.match.score.adapter.DrameLixRankAdapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixRankVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import skin.ColorUtils;

import app.livedata.LiveDataResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class DrameLixRankFragment extends BaseRefreshIntervalFragment {
    RecyclerView recyclerView;
    TextView fifaTab;
    TextView playerTab;
    PlaceholderView placeholderView;
    private LinearLayout tabLayout;
    /**
     * Section selector: 1 builds the player-rank section (header type 1), 2 builds the FIFA-rank
     * section (header type 2).
     */
    private int tabIndex = 1;
    DrameLixRankVM viewModel;
    DrameLixRankAdapter adapter;
    private String seasonId;
    /**
     * Column that parseSortAndIndex reads: 0 is value1, 1 is value2, 2 is value3.
     */
    int statusIndex = 1;
    /**
     * Sort direction for parseSortAndIndex: 2 sorts by order descending, 3 ascending, and any
     * other value keeps the incoming order.
     */
    int sortMode = 2;
    private int sportType;

    /**
     * Highlights the FIFA tab, dims the other, then switches to section 2 with sorting reset to
     * column 0 descending and rebuilds from the rank data already loaded.
     */
    private void selectFifaTab(View view) {
        TouchFeedback.INSTANCE.vibrate();
        fifaTab.setBackground(ColorUtils.getDrawable(context, DrawableIds.common_indicator_gradient_4));
        fifaTab.setTextColor(Color.parseColor("#ffffff"));

        playerTab.setBackground(ColorUtils.getDrawable(context, DrawableIds.common_indicator_gradient_4_un));
        playerTab.setTextColor(ColorUtils.getColor(context, ColorRes2.color_956A6A));

        tabIndex = 2;
        statusIndex = 0;
        sortMode = 2;
        refreshList();
    }


    /**
     * Mirror of selectFifaTab for section 1; the same column-0 descending reset applies.
     */
    private void selectPlayerTab(View view) {
        TouchFeedback.INSTANCE.vibrate();
        playerTab.setBackground(ColorUtils.getDrawable(context, DrawableIds.common_indicator_gradient_4));
        playerTab.setTextColor(Color.parseColor("#ffffff"));

        fifaTab.setBackground(ColorUtils.getDrawable(context, DrawableIds.common_indicator_gradient_4_un));
        fifaTab.setTextColor(ColorUtils.getColor(context, ColorRes2.color_956A6A));
        tabIndex = 1;
        statusIndex = 0;
        sortMode = 2;
        refreshList();
    }

    /**
     * With no extend data, shows the empty error and stops, so neither rank load starts. Otherwise
     * it labels the FIFA tab and passes the same label to the adapter before requesting both rank
     * lists.
     */
    private void onRankInfoChanged(LiveDataResult result) {
        if (viewModel.extendLive.getData() == null) {
            showPlaceholderContent();
            showPlaceholderError("暂无数据");
        } else {
            //俱乐部排名 0 国家队排名 1
            String rankName = "";
            if (viewModel.extendLive.getData().getIsCountry() == 1) {
                rankName = "FIFA国家队排名";
                fifaTab.setText(rankName);
            } else {
                rankName = "世界俱乐部排名";
                fifaTab.setText(rankName);
            }
            adapter.setRankingName(rankName);
            viewModel.loadPlayerRank();
            viewModel.loadFifaRank();
        }
    }

    /**
     * Observes fifaRankLive (see initViews) but sets the refreshed flag. refreshList needs both
     * flags, so nothing is built until both rank loads have reported.
     */
    private void onPlayerRankChanged(LiveDataResult result) {
        showPlaceholderContent();
        viewModel.setRefreshed(true);
        refreshList();
    }

    /**
     * Observes playerRankLive and sets the pending flag, the second half of refreshList's gate.
     */
    private void onFifaRankChanged(LiveDataResult result) {
        showPlaceholderContent();
        viewModel.setPending(true);
        refreshList();
    }

    /**
     * Higher order sorts first: orders 5 and 2 return -1, so the row with 5 comes ahead. Equal
     * orders return 0.
     */
    private static int compareByOrderDesc(DrameLixRankDataModel car1, DrameLixRankDataModel car2) {
        if (car1.getOrder() > car2.getOrder())
            return -1;
        else if (car1.getOrder() < car2.getOrder())
            return 1;
        else return 0;
    }

    /**
     * Lower order sorts first: orders 5 and 2 return 1, so the row with 2 comes ahead.
     */
    private static int compareByOrderAsc(DrameLixRankDataModel car1, DrameLixRankDataModel car2) {
        if (car1.getOrder() > car2.getOrder())
            return 1;
        else if (car1.getOrder() < car2.getOrder())
            return -1;
        else return 0;
    }

    /**
     * Stores sportType both in the field and in the arguments, so onPrepareData can restore it
     * from the arguments whenever they are present.
     */
    public static Fragment newInstance(int sportType) {

        Bundle bundle = new Bundle();
        bundle.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        DrameLixRankFragment fragment = new DrameLixRankFragment();
        fragment.sportType = sportType;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEvents() {
        fifaTab.setOnClickListener(view -> selectFifaTab(view));
        playerTab.setOnClickListener(view -> selectPlayerTab(view));
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_match_lib_rank;
    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {

        // The season comes from the host activity only when hosted by DrameLixDetailActivity.
        // Later changes arrive through the season-select event.
        if (getActivity() != null && getActivity() instanceof DrameLixDetailActivity) {
            seasonId = ((DrameLixDetailActivity) getActivity()).getSeasonId();
            viewModel.setEncodedSeason(seasonId);
        }
        // The observer is tied to this fragment's lifecycle. Each season with a non-empty id
        // replaces seasonId and reloads the extend info, which cascades into both rank loads.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", DrameLixSeason.class).observe(this, new Observer<DrameLixSeason>() {
            @Override
            public void onChanged(DrameLixSeason drameLixSeason) {
                if (drameLixSeason != null && !TextUtils.isEmpty(drameLixSeason.getSeasonId())) {

                    DrameLixRankFragment.this.seasonId = drameLixSeason.getSeasonId();
                    viewModel.setSeason(seasonId);
                    // Only for the tab named by this literal does the placeholder return to its
                    // default state before the reload.
                    if ("资料".equals(drameLixSeason.getTabName())) {
                        showPlaceholderDefault();
                    }
                    viewModel.loadExtend();
                }
            }
        });
        // Starts the first load for whatever season was set above, even when no season event has
        // arrived yet.
        loadData();
    }

    @Override
    public void onPrepareData() {
        // initViews and initData both dereference viewModel, so this must run before either of
        // them.
        viewModel = new DrameLixRankVM(getActivity().getApplication());
        if (getArguments() != null) {
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE", sportType);
        }
    }

    void refreshList() {
        // The adapter is handed this still-empty list first. If the flag check below fails, the
        // screen therefore shows no rows.
        List<DrameLixRankDataModel> items = new LinkedList<>();
        adapter.setNewData(items);

        // Both flags must be set, one from each rank observer, before any section is built.
        if (viewModel.isRefreshed() && viewModel.isPending()) {

            List<DrameLixRankData.PlayerRank> playerRankList = viewModel.playerRankLive.getData();
            List<DrameLixRankData.FifaRank> fifaRankList = viewModel.fifaRankLive.getData();

            if (playerRankList == null) {
                playerRankList = new ArrayList<>();
            }

            if (fifaRankList == null) {
                fifaRankList = new ArrayList<>();
            }

            // With both lists empty, the tabs are hidden and the error placeholder replaces the
            // list.
            if (playerRankList.size() == 0 && fifaRankList.size() == 0) {
                tabLayout.setVisibility(View.GONE);
                showPlaceholderError("暂无数据");
                return;
            }

            // Tabs make sense only when both sections have rows. With one list empty, the block
            // for the other list is built regardless of tabIndex.
            if (playerRankList.size() > 0 && fifaRankList.size() > 0) {
                tabLayout.setVisibility(View.VISIBLE);
            } else {
                tabLayout.setVisibility(View.GONE);
            }

            // At most one section is built. The second block covers tabIndex 2, or falls back to
            // it when tabIndex is 1 but only the other list has rows. The first block likewise
            // covers tabIndex 2 when only playerRankList has rows.
            if ((tabIndex == 1 && playerRankList.size() > 0) || (tabIndex == 2 && fifaRankList.size() == 0 && playerRankList.size() > 0)) {
                playerTab.setSelected(true);
                fifaTab.setSelected(false);

                // The header carries the current column and direction so the adapter can mark the
                // active sort column.
                DrameLixRankDataModel header = new DrameLixRankDataModel();
                header.setItemType(1);
                header.setStatausIndex(statusIndex);
                header.setStatausValue(sortMode);
                items.add(header);

                List<DrameLixRankDataModel> items2 = new LinkedList<>();
                for (int i = 0; i < playerRankList.size(); i++) {
                    DrameLixRankDataModel model = new DrameLixRankDataModel();
                    model.setIndex(playerRankList.get(i).rank);
                    model.setTeamId(playerRankList.get(i).teamId);
                    model.setLogo(playerRankList.get(i).teamLogo);
                    model.setName(playerRankList.get(i).teamName);
                    model.setValue1("" + playerRankList.get(i).playerNum);
                    // Number and unit are concatenated, for example 12.5 and "m€" give "12.5m€",
                    // which parseSortAndIndex later turns into order 12.5.
                    model.setValue2(playerRankList.get(i).totalValue + playerRankList.get(i).totalValueUnit);
                    model.setValue3(playerRankList.get(i).avgValue + playerRankList.get(i).avgValueUnit);
                    model.setItemType(3);
                    model.setSportId(sportType);
                    items2.add(model);
                }
                // Renumbering after the sort overwrites the index copied from rank, so the
                // displayed position follows the chosen sort column.
                items2 = parseSortAndIndex(items2);
                items.addAll(items2);

                DrameLixRankDataModel footer = new DrameLixRankDataModel();
                footer.setItemType(4);
                // The footer records which section was built. Only the FIFA footer below also
                // carries isCountry.
                footer.setPageIndex(tabIndex);
                items.add(footer);

            }

            // Covers section 2, or section 1 when only fifaRankList has rows. Its conditions
            // exclude the player block's, so the two headers never appear together.
            if ((tabIndex == 2 && fifaRankList.size() > 0) || ((tabIndex == 1 && playerRankList.size() == 0 && fifaRankList.size() > 0))) {

                fifaTab.setSelected(true);
                playerTab.setSelected(false);

                DrameLixRankDataModel header = new DrameLixRankDataModel();
                header.setItemType(2);
                header.setStatausIndex(statusIndex);
                header.setStatausValue(sortMode);
                items.add(header);

                List<DrameLixRankDataModel> items2 = new LinkedList<>();
                for (int i = 0; i < fifaRankList.size(); i++) {
                    DrameLixRankDataModel model = new DrameLixRankDataModel();
                    model.setIndex(fifaRankList.get(i).rank);
                    model.setTeamId(fifaRankList.get(i).teamId);
                    model.setLogo(fifaRankList.get(i).teamLogo);
                    model.setName(fifaRankList.get(i).teamName);
                    model.setValue1("" + fifaRankList.get(i).point);
                    model.setValue2("" + fifaRankList.get(i).prePoint);
                    // value3 holds the rank change, so sorting by column 2 orders teams by
                    // movement; for example a +3 row ranks above a -1 row when sorting descending.
                    model.setValue3("" + fifaRankList.get(i).rankChange);
                    if (fifaRankList.get(i).rankChange > 0) {//上升团队标红色
                        model.setValue3Color(ColorRes2.color_ff6060);
                    } else if (fifaRankList.get(i).rankChange < 0) {//下降绿色
                        model.setValue3Color(ColorRes2.color_16a854);
                    } else if (fifaRankList.get(i).rankChange == 0) {//不变 灰色
                        model.setValue3Color(ColorRes2.color_666666);
                    }
                    model.setItemType(3);
                    items2.add(model);
                }

                items2 = parseSortAndIndex(items2);

                items.addAll(items2);

                DrameLixRankDataModel footer = new DrameLixRankDataModel();
                footer.setItemType(4);
                // Reads extend data again here; onRankInfoChanged only starts the rank loads when
                // that data is non-null.
                footer.setIsCountry(viewModel.extendLive.getData().getIsCountry());
                footer.setPageIndex(tabIndex);
                items.add(footer);
            }

            // The list now holds header, sorted rows and footer for at most one section.
            adapter.setNewData(items);
        }
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        fifaTab = (TextView) findView(IdRes2.tv_fifa_rank);
        playerTab = (TextView) findView(IdRes2.tv_player_rank);
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        tabLayout = (LinearLayout) findView(IdRes2.ll_tab);

        // The header callback sends (status, index). Index becomes the sort column and status
        // becomes the direction before the list is rebuilt.
        adapter = new DrameLixRankAdapter(null, 2, new Function2<Integer, Integer, Integer>() {
            @Override
            public Integer invoke(Integer status, Integer index) {
                statusIndex = index;
                sortMode = status;
                refreshList();
                return null;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Extend info must arrive first; its observer is what triggers the two rank loads observed
        // next.
        viewModel.extendLive.observe(this, this::onRankInfoChanged);
        viewModel.fifaRankLive.observe(this, this::onPlayerRankChanged);
        viewModel.playerRankLive.observe(this, this::onFifaRankChanged);
    }


    /**
     * Resets the placeholder before the extend request so the previous screen state is not shown
     * during loading.
     */
    void loadData() {
        showPlaceholderDefault();
        viewModel.loadExtend();
    }


    @Override
    public void onPause() {
        // Only delegates to the base class.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // 按当前排序列解析数值（支持 b€/m€/€ 单位），排序后重新编号
    List<DrameLixRankDataModel> parseSortAndIndex(List<DrameLixRankDataModel> models) {
        // For each row, computes a float order from the column chosen by statusIndex. Any
        // statusIndex outside 0 to 2 leaves value empty, so every row goes through the empty
        // branch.
        for (int i = 0; i < models.size(); i++) {
            try {
                String value = "";
                if (statusIndex == 0) {
                    value = models.get(i).getValue1();
                }
                if (statusIndex == 1) {
                    value = models.get(i).getValue2();
                }
                if (statusIndex == 2) {
                    value = models.get(i).getValue3();
                }

                // Blank or "-" values sort as -0.0 and are displayed as "-", so in descending
                // order they fall below every positive value.
                if (TextUtils.isEmpty(value) || value.equals("-")) {
                    models.get(i).setOrder(-0.0f);
                    if (statusIndex == 0) {
                        models.get(i).setValue1("-");
                    }
                    if (statusIndex == 1) {
                        models.get(i).setValue2("-");
                    }
                    if (statusIndex == 2) {
                        models.get(i).setValue3("-");
                    }
                } else {
                    // Score-style values add both sides: "3:2" gives order 5. Only the first two
                    // parts are used.
                    if (value.contains(":")) {
                        models.get(i).setOrder(Float.parseFloat(value.split(":")[0]) + Float.parseFloat(value.split(":")[1]));
                    } else if (value.contains("b€")) {
                        value = value.replace("b€", "");
                        models.get(i).setOrder(Float.parseFloat(value) * 1000);
                    } else if (value.contains("m€")) {
                        value = value.replace("m€", "");
                        models.get(i).setOrder(Float.parseFloat(value));
                    } else if (value.contains("€")) {
                        value = value.replace("€", "");
                        models.get(i).setOrder(Float.parseFloat(value) / 1000);
                    } else {
                        models.get(i).setOrder(Float.parseFloat(value));
                    }
                }

            } catch (Exception e) {
                // A value that fails to parse is only logged. That row keeps whatever order it
                // already had and the loop moves on to the next row.
                e.printStackTrace();
            }
        }
        // Collections.sort is stable, so rows with equal order keep their incoming relative order.
        if (sortMode == 2) {
            Collections.sort(models, (car1, car2) -> compareByOrderDesc(car1, car2));
        } else if (sortMode == 3) {
            Collections.sort(models, (car1, car2) -> compareByOrderAsc(car1, car2));
        }

        // Positions are always renumbered from 1, including when sortMode skipped sorting.
        for (int i = 0; i < models.size(); i++) {
            models.get(i).setIndex(i + 1);
        }
        return models;
    }

    @Override
    protected void onViewClicked(View view) {
    }
}
