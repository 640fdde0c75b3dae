/*
 * Holds the selection state of a filter screen and turns it into a filter config. requestData
 * fetches the options and posts them to filterLiveData. The caller then passes the response to
 * buildTitles, which builds one group from the response's getDxRate list and sets each item's
 * checked state. Counts are tallied at the same time. toggleKey, selectAll and invertSelection
 * change that state and the running selectedCount. buildConfig then collects the checked keys and
 * match ids into a MatchFilterConfig of type 4. totalCount is zeroed only in requestData, so
 * buildTitles is expected once per response; a second call adds the sizes again.
 */
package com.fenlelia.vip.hxty.ui.match.filter.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.data.match.MatchFilterConfig;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty.data.FilterOdsAllBean;
import com.fenlelia.vip.hxty.data.FilterOdsBean;
import com.fenlelia.vip.hxty.data.MatchFilterOdsTitleListBean;

import app.strings.StringConstants;
import filterutil.MatchFilterUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatchOdsDxFilterVM extends BaseViewModel {
    //请求接口api
    private MatchHttpApi api = new MatchHttpApi();
    //总条数
    private int totalCount;
    //选中的条数
    private int selectedCount;
    /**运动id**/
    private int sportId;
    /**
     * Nothing shown changes this from -1. It is passed both when reading saved ids and when
     * creating the config, so both use the same slot.
     */
    private int sortMode=-1;
    /**默认水位**/
    private String defaultRate= StringConstants.text8;
    /**日期**/
    private String date;
    /**所选的条件key**/
    private ArrayList<String> selectedKeys = new ArrayList<>();
    /**筛选**/
    private int dayIndex;
    /**
     * In-memory checked state per select key. Once a key is stored here, applySelection takes this
     * value over the saved-key default, so user choices survive a rebuild of the groups.
     */
    private HashMap<String,Boolean> selectionMap = new HashMap<>();
    //筛选的结果
    public LiveDataWrap<FilterOdsAllBean> filterLiveData = new LiveDataWrap<>();
    //判断当前key是否被选中
    private boolean isSelectedKey(String selectKey) {
        // With no saved keys, every item starts checked.
        if (selectedKeys == null || selectedKeys.isEmpty()) {
            return true;
        }
        return selectedKeys.contains(selectKey);
    }

    //加载已选的key
    private void loadSelectedKeys() {
        // Appends to selectedKeys without clearing it first. Filter type 4 matches the type
        // buildConfig passes when saving.
        selectedKeys.addAll(MatchFilterUtils.getSavedFilterIds(sportId,dayIndex,date,sortMode, 4));
    }

//构建筛选条目
    private void buildGroups(String liansai, List<FilterOdsBean> filterResult, List<MatchFilterOdsTitleListBean> groups) {
        //判断筛选信息是否为空
        if (filterResult != null && !filterResult.isEmpty()) {
            for (FilterOdsBean filterInfo : filterResult) {
                //拿到的所有数据的总条数
                addTotalCount(filterInfo.getSize());
                // The key is the prefix, an underscore, then oValue. For example, prefix "" and
                // oValue "2.5" give "_2.5". The map, the saved ids and the config all use this
                // same key.
                filterInfo.setSelectKey(liansai + "_" + filterInfo.getoValue());
                filterInfo.setSelected(isSelectedKey(filterInfo.getSelectKey()));
                //是否被选中
                applySelection(liansai, filterInfo);
            }
            // A group is added only for a non-empty list, so a null or empty response list yields
            // no groups.
            groups.add(new MatchFilterOdsTitleListBean(liansai, filterResult));
        }
    }


    public MatchOdsDxFilterVM(@NonNull Application application) {
        super(application);
    }

    public int getSportId() {
        return sportId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getDefaultRate() {
        return defaultRate;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public int getDayIndex() {
        return dayIndex;
    }

    //请求筛选的接口数据
    public void requestData(boolean direct){
        //拿到的条数
        totalCount=0;
        // The callback is registered through addDisposable, so the request is tracked with this
        // ViewModel. direct is forwarded to the observer as the extra.
        addDisposable(api.requestOdsFilter(getDate(), getDayIndex(), getSportId(), new TaskCallback<FilterOdsAllBean>(this) {
            @Override
            public void onSuccess(FilterOdsAllBean filterAllBean) {
                // The count is zeroed here because buildTitles adds to selectedCount rather than
                // setting it.
                setSelectedCount(0);
                filterLiveData.setDataWithExtra(filterAllBean,direct);
            }

            @Override
            public void onFailed(int code, String msg) {
                //选中的条数
                if(direct) {
                    // On a failed non-direct request, the current count is kept.
                    setSelectedCount(0);
                }
                filterLiveData.setFailureWithExtra(code,msg,direct);
            }
        }));
    }

    public ArrayList<MatchFilterOdsTitleListBean> buildTitles(FilterOdsAllBean res){
        ArrayList<MatchFilterOdsTitleListBean> filterTitleList=new ArrayList<>();
        loadSelectedKeys();
        // Only the dx list is used, with an empty prefix, so every key starts with "_".
        buildGroups("", res.getDxRate(), filterTitleList);
        return filterTitleList;
    }

    public void applySelection(String filterResult, FilterOdsBean headInfoList) {
        // A stored value wins over the saved-key default. A null value keeps the current state.
        // Either way, a checked item's size is added to selectedCount.
        if (selectionMap.containsKey(headInfoList.getSelectKey())) {
            //是否选中
            Boolean aBoolean = selectionMap.get(headInfoList.getSelectKey());
            //是否有数据
            boolean selected = aBoolean == null ? headInfoList.isSelected() : aBoolean;
            headInfoList.setSelected(selected);
            if(headInfoList.isSelected()) {
                //选中的条数加上这条数据条数
                addSelectedCount(headInfoList.getSize());
            }
            return;
        }
        // For a key seen for the first time, its default state is recorded, so later toggles have
        // a baseline to compare against.
        putSelection(headInfoList.getSelectKey(), headInfoList.isSelected());
        if(headInfoList.isSelected()) {
            //选中会加上这条数据条数
            addSelectedCount(headInfoList.getSize());
        }
    }

    //根据选中的条目生成筛选配置
    public MatchFilterConfig buildConfig(List<MatchFilterOdsTitleListBean> groups) {
        if (groups != null && !groups.isEmpty()) {
            ArrayList<String> leagueList = new ArrayList<>();
            ArrayList<String> selectedKeys = new ArrayList<>();
            for (MatchFilterOdsTitleListBean group : groups) {
                List<FilterOdsBean> list = group.getResultList();
                if (list != null && !list.isEmpty()) {
                    for (FilterOdsBean headInfoList: list) {
                        if (headInfoList.isSelected()) {
                            selectedKeys.add(headInfoList.getSelectKey());
                            leagueList.addAll(headInfoList.toMatchIds());
                        }
                    }
                }
            }
            // The flag is true when nothing is left unchecked. For example, with total 12 and
            // selected 12, the remaining count is 0, so the flag is true.
            return MatchFilterUtils.createFilterConfig(getSportId(),getDayIndex(),getDate(),sortMode,getDefaultRate(),getRemainingCount()<=0,selectedKeys,leagueList,4);
        }
        // Null or empty groups give no config at all.
        return null;
    }

    //选择的条数
    public void toggleKey(boolean isChecked,String key,int size) {
        //取得key保存的选中状态
        Boolean aBoolean = selectionMap.get(key);
        // Repeating the stored state changes nothing. A key not yet in the map always applies the
        // change.
        if(aBoolean!=null&&aBoolean==isChecked){
            return;
        }
        if(!isChecked){
            // Unchecking subtracts. For example, selected 10, with a size-3 key going from true to
            // false, gives 7.
            size=-size;
        }
        addSelectedCount(size);
        putSelection(key,isChecked);

    }

    public void setDate(String date){
        this.date=date;
    }
    //设置运动id
    public MatchOdsDxFilterVM setSportId(int sportId) {
        this.sportId = sportId;
        return this;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public MatchOdsDxFilterVM setDayIndex(int dayIndex){
        this.dayIndex=dayIndex;
        return this;
    }

    public void putSelection(String key, boolean isSeleceted) {
        selectionMap.put(key, isSeleceted);
    }

//筛选结果的反选
    public void invertSelection(List<MatchFilterOdsTitleListBean> filterTitles) {
        if (filterTitles != null && !filterTitles.isEmpty()) {
            for (MatchFilterOdsTitleListBean titleInfo : filterTitles) {
                List<FilterOdsBean> headInfoLists = titleInfo.getResultList();
                if (headInfoLists != null && !headInfoLists.isEmpty()) {
                    for (FilterOdsBean FilterOdsBean : headInfoLists) {
                        FilterOdsBean.setSelected(!FilterOdsBean.isSelected());
                        //利用map集合保存所有条目的选中状态
                        putSelection(FilterOdsBean.getSelectKey(), FilterOdsBean.isSelected());
                    }
                }
            }
            // Every item is flipped, so the new count is the complement. For example, total 20
            // with 8 selected gives 12.
            setSelectedCount(getTotalCount() - getSelectedCount());
        }
    }

    public int getRemainingCount() {
        return getTotalCount() - getSelectedCount();
    }

    public void addTotalCount(int add) {
        this.totalCount = this.totalCount + add;
    }

    public void addSelectedCount(int add) {

        this.selectedCount = this.selectedCount + add;
    }

//全选操作
    public void selectAll(List<MatchFilterOdsTitleListBean> filterTitles) {
        if (filterTitles != null && !filterTitles.isEmpty()) {
            for (MatchFilterOdsTitleListBean titleInfo : filterTitles) {
                List<FilterOdsBean> headInfoLists = titleInfo.getResultList();
                if (headInfoLists != null && !headInfoLists.isEmpty()) {
                    for (FilterOdsBean FilterOdsBean: headInfoLists) {
                        FilterOdsBean.setSelected(true);
                        putSelection(FilterOdsBean.getSelectKey(), FilterOdsBean.isSelected());
                    }
                }
            }
            // Every item is now checked, so the count equals the full total.
            setSelectedCount(getTotalCount());
        }
    }
    public String getDate(){
        return date;
    }
}
