/*
 * Shows a team's player transfers for one season. onPreInit reads the team id, sport id and logo
 * url from the intent, and initViewModel requests the team's list of years. onYearsLoaded takes
 * the first year as currentYear and requests that year's transfers. onTransfersLoaded flattens
 * incoming and outgoing transfers into one adapter list, each section led by a header row. years
 * and currentYear are the state shared between loading and the season picker, which reloads
 * transfers for the chosen year.
 */
package com.fenlelia.vip.hxty.ui.match.score.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.api.data.DrameLixTeamSeason;
import com.fenlelia.vip.baselib.api.data.PlayerTransfer;
import com.fenlelia.vip.baselib.api.data.PlayerTransferIn;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.hxty.ui.match.dialog.TeamSeasonSelectDialog;
import com.fenlelia.vip.hxty.ui.match.score.adapter.DrameLixTeamDetailTransferAdapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixTeamDetailVM;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.resources2.ColorResources;
import app.livedata.LiveDataResult;
import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.util.ImageLoader;

@Route(path = "/SCORE/CCC")
public class TeamTransferActivity extends BaseRefreshActivity {

    RecyclerView transferRecycler;
    DrameLixTeamDetailTransferAdapter transferAdapter;
    DrameLixTeamDetailVM viewModel;

    int teamId;
    int sportId;
    int currentYear;
    String logoUrl;
    List<Integer> years;

    @Override
    protected void onPreInit() {
        if (getIntent() != null) {
            // teamId and sportId both default to 1 when the extra is missing.
            teamId = getIntent().getIntExtra("teamId", 1);
            logoUrl = getIntent().getStringExtra("logo");
            sportId = getIntent().getIntExtra("sportId", 1);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.m85;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Looks the view up on every call rather than caching it.
        return (PlaceholderView) findView(IdRes2.lma);
    }

    @Override
    protected void initViewModel() {
        viewModel.loadIntegerList(teamId, sportId);
    }

    @Override
    protected void initData() {
        findView(IdRes2.jvy).setOnClickListener(this::closePage);
        ImageLoader.displayUrlNoFade(activityContext, logoUrl, (ImageView) findView(IdRes2.jv5));

        // The years result drives the first transfer load, and the transfer result fills the list.
        viewModel.integerList.observe(this, result -> onYearsLoaded(result));
        viewModel.playerTransfer.observe(this, result -> onTransfersLoaded(result));

        findView(IdRes2.jv2).setOnClickListener(this::onSeasonTextClick);
        findView(IdRes2.jv7).setOnClickListener(this::onSeasonIconClick);
    }

    @Override
    public void onPostPresenterInit() {
        // The view model is built directly with the application, this activity and the fragment
        // manager.
        viewModel = new DrameLixTeamDetailVM(getApplication(), this, getSupportFragmentManager());
    }

    @Override
    protected void findViews() {
        transferRecycler = (RecyclerView) findView(IdRes2.jvs);
        transferRecycler.setLayoutManager(new LinearLayoutManager(getActivityContext(), RecyclerView.VERTICAL, false));

        transferAdapter = new DrameLixTeamDetailTransferAdapter(null);
        transferRecycler.setAdapter(transferAdapter);
        // The placeholder is shown from the start and is hidden only when onTransfersLoaded
        // receives transfers in at least one direction.
        showPlaceholderError("");

        // The top bar is pushed down by the status bar height, because applyImmersionBar makes the
        // status bar transparent.
        int statusHeight = getStatusBarHeight2();
        if (statusHeight > 0) {
            LinearLayout layout = (LinearLayout) findView(IdRes2.ms);
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) layout.getLayoutParams();
            layoutParam.setMargins(0, statusHeight, 0, 0);
            findView(IdRes2.ms).setLayoutParams(layoutParam);
        }

    }

    /**
     * Reads the platform's status_bar_height dimension, and returns 0 when that resource id is not
     * found.
     */
    public int getStatusBarHeight2() {
        int statusBarHeight = 0;
        int resourceId = getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    @Override
    protected void applyImmersionBar() {
        super.applyImmersionBar();
        ImmersionBar.with(this).statusBarColor(getStatusBarColorRes())
                .statusBarColor(ColorRes2.transparent)
                .navigationBarColor(ColorResources.transparent).init();
    }


    private void closePage(View view) {
        finish();
    }

    /**
     * With null or empty years, neither the season label nor currentYear is set and no transfers
     * are requested. Otherwise the first element becomes the shown season.
     */
    private void onYearsLoaded(LiveDataResult<List<Integer>> result) {
        years = result.getData();
        if (years != null && years.size() > 0) {
            ((TextView) findView(IdRes2.jv2)).setText(String.valueOf(years.get(0)));
            currentYear = years.get(0);
            viewModel.loadPlayerTransfer(teamId, currentYear, sportId);
        }
    }

    private void onTransfersLoaded(LiveDataResult<PlayerTransfer> result) {
        // A null result returns without touching the adapter or the placeholder, so whatever is
        // already shown stays. A result with both lists empty clears the list and shows the placeholder.
        if (result.getData() == null) return;
        if (result.getData().getInList().size() <= 0 && result.getData().getOutList().size() <= 0) {
            transferAdapter.setNewData(new ArrayList<>());
            showPlaceholderError("");
            return;
        }
        hidePlaceholder();
        // Two incoming and one outgoing transfer give five rows: [in header, in1, in2, out header,
        // out1]. A header row has UIType 1 and carries that direction's fee and unit, with
        // transferType 1 for incoming and 2 for outgoing.
        List<PlayerTransferIn> adapterList = new LinkedList<>();
        if (result.getData().getInList().size() > 0) {//存在转入列表信息
            PlayerTransferIn transfer = new PlayerTransferIn();
            transfer.setUIType(1);
            transfer.setTransferType(1);
            transfer.setTransferFeeUnit(result.getData().getInTransferFeeUnit());
            transfer.setTransferFee(result.getData().getInTransferFee());
            adapterList.add(transfer);
            adapterList.addAll(result.getData().getInList());
        }
        if (result.getData().getOutList().size() > 0) {
            PlayerTransferIn transfer = new PlayerTransferIn();
            transfer.setUIType(1);
            transfer.setTransferType(2);
            transfer.setTransferFee(result.getData().getOutTransferFee());
            transfer.setTransferFeeUnit(result.getData().getOutTransferFeeUnit());
            adapterList.add(transfer);
            adapterList.addAll(result.getData().getOutList());
        }

        transferAdapter.setNewData(adapterList);
    }


    private void onSeasonTextClick(View view) {
        showSeasonPicker(years);
    }

    private void onSeasonIconClick(View view) {
        showSeasonPicker(years);
    }

    /**
     * Does nothing until years has loaded with at least one entry. Each year becomes a season
     * whose year is its decimal string.
     */
    private void showSeasonPicker(List<Integer> years) {
        if (years == null || years.isEmpty()) {
            return;
        }
        List<DrameLixTeamSeason> seasons = new ArrayList<>();
        for (int i = 0; i < years.size(); i++) {
            DrameLixTeamSeason season = new DrameLixTeamSeason();
            season.setYear(String.valueOf(years.get(i)));
            seasons.add(season);
        }
        DrameLixTeamSeason selectedSeason = new DrameLixTeamSeason();
        // The preselected season comes from currentYear, the year currently shown.
        selectedSeason.setYear(String.valueOf(currentYear));
        new TeamSeasonSelectDialog()
                .setSeasons(seasons)
                .setSelectedSeason(selectedSeason)
                .setOnSelectedListener(season -> {
                    onSeasonSelected(season);
                }).showDialog(getSupportFragmentManager());
    }

    private void onSeasonSelected(DrameLixTeamSeason season) {
        if(season==null) return;
        ((TextView) findView(IdRes2.jv2)).setText(season.getYear());
        // The chosen year string is parsed back to an int. This round-trips because the seasons
        // were built from the integers in years.
        currentYear = Integer.parseInt(season.getYear());
        viewModel.loadPlayerTransfer(teamId, currentYear, sportId);
    }

}
