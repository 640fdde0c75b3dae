/*
 * Shows one of three world ranking lists, picked by the integer "type" extra read before views are
 * bound, and lets the user filter it by region and by a range or category. initViewModel calls the
 * view model's loadRanks with the current regionCode, pageStart, pageSize, category and rankType.
 * The view model's rank LiveData then triggers onRankChanged, which rebuilds the adapter rows. The
 * filter dialog is filled from the view model's select items and confederation name map, and the
 * user's choice is written back into those filter fields before the list is requested again.
 */
package com.fenlelia.vip.hxty.ui.match.score.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.baselib.api.data.FifaRankData;
import com.fenlelia.vip.baselib.api.data.DrameLixRankDataModel;
import com.fenlelia.vip.baselib.api.data.SelectItem;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.common.widget.picker.OptionPickerView;
import com.fenlelia.vip.hxty.ui.match.dialog.RankSelectDialog;
import com.fenlelia.vip.hxty.ui.match.score.adapter.DrameLixRankAdapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixDetailRankVM;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.livedata.LiveDataResult;

import appres.Colors;
import appres.Ids;
import appres.Layouts;

@Route(path = "/SCORE/BBB")
public class BBB extends BaseRefreshActivity {
    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * Values compared against the "type" extra; any other value gets no title, no range label and
     * no range options.
     */
    public static class RankType {
        public static int CLUB = 1;
        public static int FOOTBALL = 2;
        public static int BASKETBALL = 3;
    }

    private String subtitle = "";
    /**
     * Stays 0 unless onPreInit finds a "type" extra; it is read by findViews, the filter code and
     * loadRanks.
     */
    private int rankType = 0;

    DrameLixRankAdapter adapter;
    private PlaceholderView placeholderView;
    RecyclerView recyclerView;
    TextView regionText;
    ImageView regionIcon;
    TextView rangeText;
    ImageView rangeIcon;
    CommonTitleBar titleBar;
    DrameLixDetailRankVM viewModel;

    /**
     * Current filter state sent to loadRanks: regionCode is the confederation key found in
     * onFilterSelected, pageStart is a 1-based page of pageSize rows, and category is the gender
     * or age index for football and basketball.
     */
    String regionCode = "";
    int category = 0;
    int pageStart = 1;
    int pageSize = 100;
    /**
     * Display labels of the last dialog choice, passed back to the dialog as its preselection; an
     * empty regionName counts as no region when club ranges are built.
     */
    String regionName = "";
    String rangeName = "";

    @Override
    protected void initData() {
        viewModel.rankListLive.observe(this,this::onRankChanged);
        regionText.setOnClickListener(this::onRegionClick);
        rangeText.setOnClickListener(this::onRangeClick);
        regionIcon.setOnClickListener(this::onRegionIconClick);
        rangeIcon.setOnClickListener(this::onRangeIconClick);
    }



    @Override
    protected void onPreInit() {
        if (getIntent() != null){
            // Must run before findViews, whose title and range label depend on rankType.
            rankType = getIntent().getIntExtra("type",0);

        }
    }



    /**
     * The LiveData payload is ignored; the list is rebuilt from the view model's current data.
     */
    private void onRankChanged(LiveDataResult liveDataResult) {
        dismissLoading();
        loadRankList();
    }

    void loadRankList(){
        List<FifaRankData> rankData = viewModel.rankListLive.getData();
        List<SelectItem> selectRegion = viewModel.selectItemsLive.getData();
        List<DrameLixRankDataModel> list = new LinkedList<>();
        adapter.setNewData(list);
        // A header row of item type 2 is always the first entry, even when there is no data; rank
        // rows use item type 3.
        DrameLixRankDataModel model1 = new DrameLixRankDataModel();
        model1.setItemType(2);
        list.add(model1);
        // Null or empty ranks hide the list and show the no-data placeholder instead.
        if (rankData == null || rankData.size() == 0){
            showPlaceholderError("暂无数据");
            recyclerView.setVisibility(View.GONE);
            return;
        }
        placeholderView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        for (int i = 0;i < rankData.size();i++){
            DrameLixRankDataModel model = new DrameLixRankDataModel();
            model.setIndex(rankData.get(i).rank.intValue());
            // Club and football rankings are tagged sport 1, and every other type sport 2.
            model.setSportId(rankType == RankType.CLUB || rankType == RankType.FOOTBALL ? 1 : 2);
            model.setLogo(rankData.get(i).teamLogo);
            model.setName(rankData.get(i).teamName);
            // Points, previous points and rank change are shown as integer strings, so any
            // fraction in their values is dropped.
            model.setValue1(rankData.get(i).point.intValue() + "");
            model.setValue2(rankData.get(i).prePoint.intValue() + "");
            model.setValue3(rankData.get(i).rankChange.intValue() + "");
            model.setTeamId(rankData.get(i).teamId.intValue());
            // Rank change picks the row colour: rising uses color_ff6060, falling uses
            // color_16a854 and unchanged uses color_956A6A.
            if(rankData.get(i).rankChange > 0){
                model.setValue3Color(Colors.color_ff6060);
            }else if(rankData.get(i).rankChange < 0){
                model.setValue3Color(Colors.color_16a854);
            }else if(rankData.get(i).rankChange == 0){
                model.setValue3Color(Colors.color_956A6A);
            }
            model.setItemType(3);
            list.add(model);
        }
        adapter.setNewData(list);

    }

    @Override
    protected void initViewModel() {
        // Loading stays visible until onRankChanged dismisses it; this method also runs after each
        // filter choice to reload with the new fields.
        showLoading();
        viewModel.loadRanks(regionCode,pageStart,pageSize,category,rankType);
    }



    //---------------------click---------------
    @Override
    protected void onViewClick(View v) {


    }

    private void onRegionClick(View view) {
        showFilterDialog();
    }
    private void onRangeClick(View view) {
        showFilterDialog();
    }
    private void onRegionIconClick(View view) {
        showFilterDialog();
    }
    private void onRangeIconClick(View view) {
        showFilterDialog();
    }
    /**
     * Every title bar action closes the screen, whatever its type or extra.
     */
    private void onTitleAction(View view, int type, String extra) {
        finish();
    }


    @Override
    public int getLayoutId() {
        return Layouts.activity_rank;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onPostPresenterInit() {
        // Creates the view model that initData observes and initViewModel queries, so it must
        // exist before either of them runs.
        viewModel = new DrameLixDetailRankVM(getApplication());
    }

    @Override
    protected void findViews() {
        placeholderView = findView(Ids.placeholder_view);
        rangeText = findView(Ids.range_text);
        regionIcon = findView(Ids.region_icon);
        regionText = findView(Ids.region_text);
        rangeIcon = findView(Ids.range_icon);
        titleBar = findView(Ids.title_bar);
        // Each rank type sets its own title and a default range label matching the initial
        // filters: the first 100 clubs, men's football or men's basketball.
        if (rankType == RankType.CLUB){
            titleBar.setCenterTitle("世界足球俱乐部排名");
            rangeText.setText("001~100");

        }
        if (rankType == RankType.FOOTBALL){
            titleBar.setCenterTitle("FIFA世界排名");
            rangeText.setText("男足");

        }
        if (rankType == RankType.BASKETBALL){
            titleBar.setCenterTitle("FIBA世界排名");
            rangeText.setText("男篮");

        }
        titleBar.setListener(this::onTitleAction);
        recyclerView = findView(Ids.recycler_view);
        // Starts with no data; the list fills only once loadRankList runs, so the placeholder is
        // shown until then.
        adapter = new DrameLixRankAdapter(null,1);
        recyclerView.setLayoutManager(new LinearLayoutManager(activityContext, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        showPlaceholderError("暂无数据");
    }









    void showFilterDialog(){

        // Region labels come from the confederation map, and each select item's cnName is
        // overwritten with its label so that later name checks, here and in loadRangeOptions,
        // match the dialog's choices.
        List<String> regionItems = new ArrayList<>();
        List<String> otherItems = new ArrayList<>();
        if(viewModel.selectItemsLive.getData() != null && viewModel.selectItemsLive.getData().size() > 0){
            for(int i = 0; i < viewModel.selectItemsLive.getData().size();i++){
                String enName = viewModel.confederationNames.get(viewModel.selectItemsLive.getData().get(i).getConfederation());
                viewModel.selectItemsLive.getData().get(i).setCnName(enName);
                regionItems.add(enName);
            }

        }

        if(rankType == RankType.CLUB) {
            if (viewModel.selectItemsLive.getData() != null) {
                List<SelectItem> list = viewModel.selectItemsLive.getData();
                for (int a = 0; a < list.size(); a++) {
                    // The first item whose name matches regionName is used; with no region or the
                    // all-countries label, the first item wins and its size sets the ranges.
                    if (list.get(a).getCnName().equals(regionName)|| regionName.equals("全部国家")|| regionName.equals("")) {
                        // Ranges cover the size in blocks of 100, rounded up: a size of 250 gives
                        // page 2 and remainder 50, so 3 blocks labelled 001~100, 101~200 and
                        // 201~300.
                        int max = list.get(a).getSize();
                        int page = max / 100;
                        int reset = max % 100;
                        int num = 0;
                        if (reset != 0) {
                            num = page + 1;
                        } else {
                            num = page;
                        }

                        for (int i = 0; i < num; i++) {
                            otherItems.add(i + "" + "01" + "~" + (i + 1) + "" + "00");
                        }
                        break;
                    }
                }
            }

            // Without select data or a matching region, five fixed ranges up to 500 are offered.
            if (otherItems.size() == 0) {
                otherItems.add("001~100");
                otherItems.add("101~200");
                otherItems.add("201~300");
                otherItems.add("301~400");
                otherItems.add("401~500");

            }
        }
        if(rankType == RankType.FOOTBALL){
            otherItems.add("男足");
            otherItems.add("女足");
        }
        if(rankType == RankType.BASKETBALL){
            otherItems.add("男篮");
            otherItems.add("女篮");
            otherItems.add("青年男篮");
            otherItems.add("青年女篮");
        }
        // The dialog reports the final pick to onFilterSelected, and it calls loadRangeOptions
        // with a region name and the range picker.
        RankSelectDialog dialog = new RankSelectDialog(regionItems,otherItems,regionName,rangeName,(region,other)->onFilterSelected(region,other),(a,data)->loadRangeOptions(a,data));
        dialog.showNow(getSupportFragmentManager(),"FirstDialogFragment");
    }

    /**
     * Rebuilds the club range picker for the given region using the blocks-of-100 rule from
     * showFilterDialog, relying on the cnName values set there. An unmatched region leaves the
     * picker with an empty list, other rank types leave it untouched, and the returned 0 carries
     * no meaning here.
     */
    private Integer loadRangeOptions(String regionName, OptionPickerView data) {
        if(rankType == RankType.CLUB){
            List<SelectItem> list = viewModel.selectItemsLive.getData();
            List<String > otherItems = new LinkedList<>();
            for (int a = 0;a < list.size();a++){
                if (!list.get(a).getCnName().equals(regionName)){
                    continue;
                }
                int max = list.get(a).getSize();
                int page = max / 100;
                int reset = max % 100;
                int num = 0;
                if (reset != 0){
                    num = page + 1;
                }else {
                    num = page;
                }
                for (int i = 0;i < num;i++){
                    otherItems.add( i + "" + "01" +"~"+ (i + 1) + "" + "00");
                }
                break;
            }
            data.setData(otherItems);
        }
        return 0;
    }

    /**
     * Turns the range label into query fields. For clubs, "201~300" splits to "201", loses its
     * last two digits to become "2" and gives pageStart 3. For football, any label containing 男
     * gives category 0, otherwise 1. Basketball maps its four labels to categories 0 to 3.
     */
    private Integer onFilterSelected(String val1, String val2) {
        regionName = val1;
        rangeName = val2;

        if(rankType == RankType.CLUB){
            String pageStartStr = val2.split("~")[0];
            pageStartStr = pageStartStr.substring(0,pageStartStr.length()-2);
            pageStart = Integer.parseInt(pageStartStr) + 1;
        }
        if(rankType == RankType.FOOTBALL){
            category = val2.contains("男") ? 0 :1;
        }
        if(rankType == RankType.BASKETBALL){
            if(val2.equals("男篮"))
                category = 0;
            if(val2.equals("女篮"))
                category = 1;
            if(val2.equals("青年男篮"))
                category = 2;
            if(val2.equals("青年女篮"))
                category = 3;
        }
        regionText.setText(val1);
        // Looks up the confederation key whose display name equals the chosen region; if none
        // matches, the display label itself becomes regionCode.
        for(String key:viewModel.confederationNames.keySet()){
           if(viewModel.confederationNames.get(key).equals(val1)){
               val1 = key;
               break;
           }

        }
        regionCode = val1;
        rangeText.setText(val2);
        // Reloads at once with the new filters.
        initViewModel();
        return 0;
    }
}
