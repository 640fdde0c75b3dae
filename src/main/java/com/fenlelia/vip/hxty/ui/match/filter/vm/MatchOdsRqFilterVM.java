/*
 * Runs the same selection flow as the dx filter, for a different list and type. requestData
 * fetches the options and posts them to filterLiveData. buildTitles builds one group from the
 * response's getAsiaRate list, sets each item's checked state and counts sizes. toggleKey,
 * selectAll and invertSelection adjust the state and selectedCount. buildConfig emits a
 * MatchFilterConfig of type 5. Here buildGroups zeroes selectedCount itself. A failed request is
 * posted without the direct extra.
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

public class MatchOdsRqFilterVM extends BaseViewModel {
    //请求接口api
    private MatchHttpApi api = new MatchHttpApi();
    //总条数
    private int totalCount;
    //符合筛选条件的条数
    private int selectedCount;
    /**运动id**/
    private int sportId;
    /**
     * Stays -1 in this class. It is used for both the saved-id lookup and the config, so both
     * refer to the same saved entry.
     */
    private int sortMode=-1;

    /**
     * Passed unchanged into every config built here. This class has no setter for it.
     */
    private String defaultRate= StringConstants.text8;
    private String date;
    /**筛选到的结果id**/
    private ArrayList<String> selectedKeys = new ArrayList<>();
    /**日期**/
    private int dayIndex;

    /**
     * selectedKeys is the saved list and only supplies defaults. This map holds the live state and
     * overrides it for any key it contains.
     */
    private HashMap<String,Boolean> selectionMap = new HashMap<>();
    //筛选的结果
    public LiveDataWrap<FilterOdsAllBean> filterLiveData = new LiveDataWrap<>();

    /**
     * selectedKeys与selectionMap有区别
     * **/


    private boolean isSelectedKey(String selectKey) {
        // An empty saved list means everything starts checked.
        if (selectedKeys == null || selectedKeys.isEmpty()) {
            return true;
        }
        return selectedKeys.contains(selectKey);
    }

//加载已选的key
    private void loadSelectedKeys() {
        // Saved ids are appended for type 5, the same type buildConfig saves under.
        selectedKeys.addAll(MatchFilterUtils.getSavedFilterIds(sportId,dayIndex,date,sortMode, 5));
    }
//遍历条目
    private void buildGroups(String liansai, List<FilterOdsBean> filterResult, List<MatchFilterOdsTitleListBean> groups) {

        // The selected count is zeroed before tallying, so applySelection's additions start from
        // 0. totalCount is not reset here.
        setSelectedCount(0);
        if (filterResult != null && !filterResult.isEmpty()) {
            for (FilterOdsBean filterInfo : filterResult) {
                addTotalCount(filterInfo.getSize());

                // The key is the prefix plus "_" plus oValue. With the empty prefix, an oValue of
                // "0.5" becomes "_0.5".
                filterInfo.setSelectKey(liansai + "_" + filterInfo.getoValue());
                filterInfo.setSelected(isSelectedKey(filterInfo.getSelectKey()));
                applySelection(liansai, filterInfo);
            }
            //标题与其下面的子条目
            groups.add(new MatchFilterOdsTitleListBean(liansai, filterResult));
        }
    }

    public MatchOdsRqFilterVM(@NonNull Application application) {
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
        totalCount=0;
        // totalCount was zeroed just before this call. It is rebuilt only when buildTitles runs on
        // the result.
        addDisposable(api.requestOdsFilter(getDate(), getDayIndex(), getSportId(), new TaskCallback<FilterOdsAllBean>(this) {
            @Override
            public void onSuccess(FilterOdsAllBean filterAllBean) {
                // Zeroed on success before observers rebuild the titles from the posted data.
                setSelectedCount(0);
                filterLiveData.setDataWithExtra(filterAllBean,direct);
            }

            @Override
            public void onFailed(int code, String msg) {
                if(direct) {
                    setSelectedCount(0);
                }
                // Unlike onSuccess, the failure is posted without the direct flag, though direct
                // still decides the reset above.
                filterLiveData.setFailure(code,msg);
            }
        }));
    }

    //构建条目
    public ArrayList<MatchFilterOdsTitleListBean> buildTitles(FilterOdsAllBean res){
        ArrayList<MatchFilterOdsTitleListBean> filterTitleList=new ArrayList<>();
        loadSelectedKeys();
        // Only getAsiaRate is read. It goes into a single group with an empty prefix.
        buildGroups("", res.getAsiaRate(), filterTitleList);
        return filterTitleList;
    }

    public void applySelection(String filterResult, FilterOdsBean headInfoList) {
        if (selectionMap.containsKey(headInfoList.getSelectKey())) {
            Boolean aBoolean = selectionMap.get(headInfoList.getSelectKey());
            // A null value in the map leaves the default state unchanged.
            boolean selected = aBoolean == null ? headInfoList.isSelected() : aBoolean;
            headInfoList.setSelected(selected);
            if(headInfoList.isSelected()) {
                /**选中的条数加上该条目的条数**/
                addSelectedCount(headInfoList.getSize());
            }
            return;
        }
        /**每个条目的的选中状态保存**/
        putSelection(headInfoList.getSelectKey(), headInfoList.isSelected());
        if(headInfoList.isSelected()) {
            //选中会加上这条数据条数
            addSelectedCount(headInfoList.getSize());
        }
    }

    //根据选中的条目生成筛选配置
    public MatchFilterConfig buildConfig(List<MatchFilterOdsTitleListBean> groups) {
        if (groups != null && !groups.isEmpty()) {
            //选中id
            ArrayList<String> leagueList = new ArrayList<>();
            //选中条目的唯一key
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
            // getRemainingCount()<=0 marks an all-selected config. For example, total 7 with
            // selected 7 gives true.
            return MatchFilterUtils.createFilterConfig(getSportId(),getDayIndex(),getDate(),sortMode,getDefaultRate(),getRemainingCount()<=0,selectedKeys,leagueList,5);
        }
        // With no groups, no config is produced.
        return null;
    }

    //选择的条数
    public void toggleKey(boolean isChecked,String key,int size) {
        Boolean aBoolean = selectionMap.get(key);
        // A second toggle to the same stored state is ignored, so the count is not adjusted twice.
        if(aBoolean!=null&&aBoolean==isChecked){
            return;
        }
        if(!isChecked){
            // For example, a size-4 key unchecked with selected 9 leaves 5.
            size=-size;
        }

        addSelectedCount(size);
        putSelection(key,isChecked);

    }

    public void setDate(String date){
        this.date=date;
    }
    public MatchOdsRqFilterVM setSportId(int sportId) {
        this.sportId = sportId;
        return this;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public MatchOdsRqFilterVM setDayIndex(int dayIndex){
        this.dayIndex=dayIndex;
        return this;
    }
    //key选中状态
    public void putSelection(String key, boolean isSeleceted) {
        selectionMap.put(key, isSeleceted);
    }

    //反选
    public void invertSelection(List<MatchFilterOdsTitleListBean> filterTitles) {
        if (filterTitles != null && !filterTitles.isEmpty()) {
            for (MatchFilterOdsTitleListBean titleInfo : filterTitles) {
                List<FilterOdsBean> headInfoLists = titleInfo.getResultList();
                if (headInfoLists != null && !headInfoLists.isEmpty()) {
                    for (FilterOdsBean FilterOdsBean : headInfoLists) {
                        FilterOdsBean.setSelected(!FilterOdsBean.isSelected());
                        putSelection(FilterOdsBean.getSelectKey(), FilterOdsBean.isSelected());
                    }
                }
            }
            // Each item is flipped and the count becomes the complement. For example, total 15
            // with 6 selected gives 9.
            setSelectedCount(getTotalCount() - getSelectedCount());
        }
    }

    //未选中的条数
    public int getRemainingCount() {
        // Subtracts the selected count from the total.
        return getTotalCount() - getSelectedCount();
    }
    //添加总条数
    public void addTotalCount(int add) {
        this.totalCount = this.totalCount + add;
    }
    //选中项的和
    public void addSelectedCount(int add) {
        this.selectedCount = this.selectedCount + add;
    }

    //全部选择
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
            // All items are checked, so selectedCount takes the total.
            setSelectedCount(getTotalCount());
        }
    }
    public String getDate(){
        return date;
    }

}
