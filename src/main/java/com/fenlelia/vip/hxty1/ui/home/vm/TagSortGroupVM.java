/*
 * Turns tag data from NewsRepository into an OutSideLableGroupBean of up to four groups and
 * publishes it through groupResult, either as the grouped bean, as null when no group has entries,
 * or as a failure. loadIndexLabels sorts a flat list by each label's type field, while
 * loadGroupsFromJson reads the four groups from keys "1" to "4" of a JSON object. The other
 * methods work on check flags of labels held in a caller-owned list of
 * OutSideIndexListLableLetterBean groups. openSelectPage sends one group's checked ids to the tag
 * selection page, restoreCheckState applies the returned ids to that group, and
 * returnCheckedResult gathers every checked label into the activity result and closes the screen.
 */
package com.fenlelia.vip.hxty1.ui.home.vm;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import callback2.TaskCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty1.ui.home.bean.IndexLableLetterBean;
import com.fenlelia.vip.hxty1.ui.home.bean.OutSideIndexListLableLetterBean;
import com.fenlelia.vip.hxty1.ui.home.bean.OutSideLableGroupBean;
import com.fenlelia.vip.hxty1.ui.home.view.TagSortGroupActivity;

import helper.LoginHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import app.news.api.NewsRepository;

/**
 * 标签分组 ViewModel
 */
public class TagSortGroupVM extends BaseViewModel {

    /**
     * Repository behind both load methods; each request it returns is registered with
     * addDisposable.
     */
    private NewsRepository tagRepository = new NewsRepository();
    /**
     * Single output of both load methods: observers receive the grouped bean, null for an empty
     * response, or a failure code and message.
     */
    private LiveDataWrap<OutSideLableGroupBean> groupResult = new LiveDataWrap<>();
    /**
     * Written only by loadGroupsFromJson, which sets it true when the id is empty and false
     * otherwise, and read through getLoading.
     */
    private MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public LiveDataWrap<OutSideLableGroupBean> groupLiveData = new LiveDataWrap<>();

    public TagSortGroupVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 加载标签列表并按类型分组
     */
    public void loadIndexLabels(String token, String id) {
        addDisposable(tagRepository.searchLabels(token, id,
                new TaskCallback<List<IndexLableLetterBean>>(this) {
                    @Override
                    public void onSuccess(List<IndexLableLetterBean> list) {
                        // A null or empty response is reported as null data rather than as a
                        // failure, so observers must handle a null group.
                        if (list == null || list.isEmpty()) {
                            groupResult.setData(null);
                            return;
                        }
                        //按类别分组
                        List<IndexLableLetterBean> playList = new ArrayList<>();
                        List<IndexLableLetterBean> cupList = new ArrayList<>();
                        List<IndexLableLetterBean> leagueList = new ArrayList<>();
                        List<IndexLableLetterBean> teamList = new ArrayList<>();
                        OutSideLableGroupBean labelGroup = new OutSideLableGroupBean();
                        boolean isEmpty = false;
                        // Labels whose type is not "1" to "4" are dropped, and a null type is
                        // dropped too because "1".equals(type) never throws.
                        for (int i = 0; i < list.size(); i++) {
                            IndexLableLetterBean label = list.get(i);
                            String type = label.getType();
                            if ("1".equals(type)) {
                                playList.add(label);
                            } else if ("2".equals(type)) {
                                cupList.add(label);
                            } else if ("3".equals(type)) {
                                leagueList.add(label);
                            } else if ("4".equals(type)) {
                                teamList.add(label);
                            }
                        }
                        // Only non-empty lists are set, so an empty group keeps the bean's
                        // default. isEmpty turns true once any group is set. For example, a
                        // response holding only type "5" labels ends in setData(null).
                        if (!playList.isEmpty()) {
                            labelGroup.setPlayers(playList);
                            isEmpty = true;
                        }
                        if (!cupList.isEmpty()) {
                            labelGroup.setLeaguTeams(cupList);
                            isEmpty = true;
                        }
                        // Type "4" labels fill setLeagues and type "3" labels fill setCupTeams;
                        // loadGroupsFromJson uses the same key-to-setter mapping.
                        if (!teamList.isEmpty()) {
                            labelGroup.setLeagues(teamList);
                            isEmpty = true;
                        }
                        if (!leagueList.isEmpty()) {
                            labelGroup.setCupTeams(leagueList);
                            isEmpty = true;
                        }
                        if (isEmpty) {
                            groupResult.setData(labelGroup);
                        } else {
                            groupResult.setData(null);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // A null or empty server message is replaced by the default text, so
                        // failure observers get a message on this path.
                        groupResult.setFailure(code, TextUtils.isEmpty(msg) ? "请求服务器失败" : msg);
                    }
                }
        ));
    }

    public MutableLiveData<Boolean> getLoading() {
        return loadingState;
    }

    public LiveDataWrap<OutSideLableGroupBean> getGroupResult() {
        return groupResult;
    }

    /**
     * Sets check to true on each child of labelList whose id is in idsList. Other children keep
     * their current flag, and a null or empty idsList changes nothing. dataList is only emptied
     * here. Every group's getList() must be non-null, or the loop throws.
     */
    public void markChecked(List<OutSideIndexListLableLetterBean> dataList, List<OutSideIndexListLableLetterBean> labelList, ArrayList<String> idsList) {
        if (dataList.size() != 0) {
            dataList.clear();
        }
        Iterator<OutSideIndexListLableLetterBean> iterator = labelList.iterator();
        while (iterator.hasNext()) {
            OutSideIndexListLableLetterBean bean = iterator.next();
            List<IndexLableLetterBean> childList = bean.getList();
            for (IndexLableLetterBean child : childList) {
                String id = child.getId();
                if (idsList != null && idsList.size() != 0 && idsList.contains(id)) {
                    child.setCheck(true);
                }
            }
        }
    }

    /**
     * 恢复已选中的标签状态
     */
    public void restoreCheckState(Intent data, List<OutSideIndexListLableLetterBean> indexList) {
        Intent intent = data;
        // Reads the ids returned by the selection page and the group index, which defaults to 0
        // when that extra is missing. The position must lie within indexList, or get throws.
        ArrayList<String> selectedIdsList = intent.getStringArrayListExtra("ids");

        int position = intent.getIntExtra("intent_param_position", 0);
        List<OutSideIndexListLableLetterBean> list = indexList;
        OutSideIndexListLableLetterBean bean = list.get(position);
        // Unlike markChecked, this makes the group's flags match the ids exactly. For example, ids
        // [a] over children a and b leaves a checked and b unchecked. A null or empty id list
        // unchecks the whole group. Groups at other positions are left untouched.
        if (selectedIdsList != null && selectedIdsList.size() != 0) {
            List<IndexLableLetterBean> childList = bean.getList();
            Iterator<IndexLableLetterBean> iterator = childList.iterator();
            while (iterator.hasNext()) {
                IndexLableLetterBean child = iterator.next();
                if (selectedIdsList.contains(child.getId())) {
                    child.setCheck(true);
                } else {
                    child.setCheck(false);
                }
            }
        } else {
            Iterator<IndexLableLetterBean> iterator2 = bean.getList().iterator();
            while (iterator2.hasNext()) {
                iterator2.next().setCheck(false);
            }
        }
    }

    /**
     * 返回所有已选标签结果
     */
    public void returnCheckedResult(TagSortGroupActivity activity, List<OutSideIndexListLableLetterBean> indexList) {
        ArrayList<IndexLableLetterBean> selectedList = new ArrayList<>();
        // With no groups the method returns without setting a result or finishing, so the activity
        // stays open.
        if (indexList == null || indexList.size() == 0) {
            return;
        }
        Iterator<OutSideIndexListLableLetterBean> iterator = indexList.iterator();
        while (iterator.hasNext()) {
            OutSideIndexListLableLetterBean bean = iterator.next();
            List<IndexLableLetterBean> childList = bean.getList();
            for (IndexLableLetterBean child : childList) {
                if (child.isCheck()) {
                    selectedList.add(child);
                }
            }
        }
        Intent result = new Intent();
        // setResult must run before finish so the caller receives code 1001 with the ids_data
        // extra. If nothing is checked, an empty list is still returned.
        result.putExtra("ids_data", selectedList);
        activity.setResult(1001, result);
        activity.finish();
    }

    public void openSelectPage(AppCompatActivity activity, int position, List<OutSideIndexListLableLetterBean> indexList) {
        List<IndexLableLetterBean> selectedList = new ArrayList<>();
        ArrayList<String> selectedIds = new ArrayList<>();

        // get throws when position is out of range; the null check only covers a null entry in the
        // list.
        OutSideIndexListLableLetterBean outSideBean = indexList.get(position);
        if (outSideBean == null) {
            return;
        }

        List<IndexLableLetterBean> childList = outSideBean.getList();
        Iterator<IndexLableLetterBean> iterator = childList.iterator();
        while (iterator.hasNext()) {
            IndexLableLetterBean child = iterator.next();
            if (child.isCheck()) {
                selectedList.add(child);
            }
        }
        // Only ids of checked children are passed on, so the selection page opens with this
        // group's current selection.
        Iterator<IndexLableLetterBean> iterator2 = selectedList.iterator();
        while (iterator2.hasNext()) {
            IndexLableLetterBean child = iterator2.next();
            selectedIds.add(child.getId());
        }
        // 按分组位置映射标签类型
        int type;
        // Positions 0 to 3 map to types 1, 2, 4 and 3. For example, position 2 opens the selector
        // with type 4, and any position beyond 3 falls back to type 1.
        if (position == 0) {
            type = 1;
        } else if (position == 1) {
            type = 2;
        } else if (position == 2) {
            type = 4;
        } else if (position == 3) {
            type = 3;
        } else {
            type = 1;
        }
        LoginHelper.openTagSelect(activity, selectedIds, type, position);
    }

    /**
     * 取 ids 列表
     */
    public ArrayList<String> getIdsFromIntent(Intent data) {
        // Returns null when the intent carries no ids extra.
        return data.getStringArrayListExtra("ids");
    }

    /**
     * 从 JSON 字符串解析并返回分组结果
     */
    public void loadGroupsFromJson(String token, String id) {
        // Updates loadingState before the request is sent; setValue has to be called on the main
        // thread.
        loadingState.setValue(TextUtils.isEmpty(id));
        addDisposable(tagRepository.fetchLabelGroup(token, id,
                new TaskCallback<String>(this) {
                    @Override
                    public void onSuccess(String jsonStr) {
                        if (TextUtils.isEmpty(jsonStr)) {
                            groupResult.setData(null);
                            return;
                        }

                        try {
                            // optString returns an empty string for a missing key, and Gson
                            // returns null for empty input, so an absent group becomes a null list
                            // that the checks below skip. A value that is not a JSON array of
                            // labels throws and is handled by the catch.
                            JSONObject root = new JSONObject(jsonStr);
                            Gson gson = new Gson();
                            //接口返回数据 1=球员 2 = 联赛队 3 = 杯赛队 4=联赛
                            List<IndexLableLetterBean> list1 = gson.fromJson(root.optString("1"), new TypeToken<List<IndexLableLetterBean>>() {}.getType());
                            List<IndexLableLetterBean> list2 = gson.fromJson(root.optString("2"), new TypeToken<List<IndexLableLetterBean>>() {}.getType());
                            List<IndexLableLetterBean> list3 = gson.fromJson(root.optString("3"), new TypeToken<List<IndexLableLetterBean>>() {}.getType());
                            List<IndexLableLetterBean> list4 = gson.fromJson(root.optString("4"), new TypeToken<List<IndexLableLetterBean>>() {}.getType());

                            OutSideLableGroupBean labelGroup = new OutSideLableGroupBean();
                            boolean isEmpty = false;
                            // Same rule as loadIndexLabels: only non-empty lists are set, and
                            // groupResult gets null when none of the four keys holds labels.
                            if (list1 != null && !list1.isEmpty()) {
                                labelGroup.setPlayers(list1);
                                isEmpty = true;
                            }
                            if (list2 != null && !list2.isEmpty()) {
                                labelGroup.setLeaguTeams(list2);
                                isEmpty = true;
                            }
                            if (list4 != null && !list4.isEmpty()) {
                                labelGroup.setLeagues(list4);
                                isEmpty = true;
                            }
                            if (list3 != null && !list3.isEmpty()) {
                                labelGroup.setCupTeams(list3);
                                isEmpty = true;
                            }
                            if (isEmpty) {
                                groupResult.setData(labelGroup);
                            } else {
                                groupResult.setData(null);
                            }
                        } catch (Exception e) {
                            // Malformed JSON and Gson parse errors are reported as failure code -1
                            // instead of propagating out of the callback.
                            groupResult.setFailure(-1, "数据解析异常");
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        groupResult.setFailure(code, TextUtils.isEmpty(msg) ? "请求服务器失败" : msg);
                    }
                }
        ));
    }
}
