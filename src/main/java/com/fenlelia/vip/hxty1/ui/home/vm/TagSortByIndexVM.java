package com.fenlelia.vip.hxty1.ui.home.vm;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty1.ui.home.bean.IndexLableLetterBean;
import com.fenlelia.vip.hxty1.ui.home.bean.OutSideIndexLableLetterBean;
import com.fenlelia.vip.hxty1.ui.home.bean.OutSideIndexListLableLetterBean;
import com.fenlelia.vip.hxty1.ui.home.view.TagSortByIndexActivity;

import java.util.ArrayList;
import java.util.List;

import app.news.api.NewsRepository;

import com.fenlelia.vip.R;

/**
 * The by-letter tag picker of one tag group (opened by LoginHelper.openTagSelect from the tag
 * groups screen): loads the group's labels by letter and hands the checked ids back.
 */
public class TagSortByIndexVM extends BaseViewModel {
    private final NewsRepository repository = new NewsRepository();
    private final LiveDataWrap<OutSideIndexLableLetterBean> labelLetterData = new LiveDataWrap<>();
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    public TagSortByIndexVM(@NonNull Application application) {
        super(application);
    }

    /** The type is the group's label type, as the server's "type" parameter. */
    public void loadLabels(String type, String searchKey) {
        loadingState.setValue(true);
        addDisposable(repository.searchOutLabels(type, searchKey, new TaskCallback<OutSideIndexLableLetterBean>(this) {
            @Override
            public void onSuccess(OutSideIndexLableLetterBean data) {
                labelLetterData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                labelLetterData.setFailure(code, msg);
            }
        }));
    }

    public LiveDataWrap<OutSideIndexLableLetterBean> getLabelLetterData() {
        return labelLetterData;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    /** Puts the groups into the shown list in place and checks the labels whose ids were preselected. */
    public void mergeLabelList(List<OutSideIndexListLableLetterBean> shown, List<OutSideIndexListLableLetterBean> groups, ArrayList<String> selectedIds) {
        shown.clear();
        for (OutSideIndexListLableLetterBean group : groups) {
            for (IndexLableLetterBean label : group.getList()) {
                if (selectedIds != null && selectedIds.contains(label.getId())) {
                    label.setCheck(true);
                }
            }
        }
        shown.addAll(groups);
    }

    /** The side bar's letters: one per group, in list order, so letter i scrolls to row i. */
    public List<String> getIndexItems(List<OutSideIndexListLableLetterBean> groups) {
        List<String> items = new ArrayList<>();
        for (OutSideIndexListLableLetterBean group : groups) {
            items.add(group.getTitle());
        }
        return items;
    }

    public ArrayList<String> getSelectedIds(Intent intent) {
        return intent.getStringArrayListExtra("ids");
    }

    public int getSourceType(Intent intent) {
        return intent.getIntExtra("intent_param_type", 1);
    }

    public String getSourceId(Intent intent) {
        return String.valueOf(getSourceType(intent));
    }

    /** 1 players, 2 league teams, 3 cup teams, 4 leagues (the server's label types). */
    public String getTitle(int type) {
        switch (type) {
            case 2:
                return ResourceUtils.getString(R.string.tag_group_league_teams);
            case 3:
                return ResourceUtils.getString(R.string.tag_group_cup_teams);
            case 4:
                return ResourceUtils.getString(R.string.tag_group_leagues);
            default:
                return ResourceUtils.getString(R.string.tag_group_players);
        }
    }

    /**
     * Hands the checked ids back under "ids", with the group's position on the tag groups screen
     * (types 1, 2, 4, 3 stand at positions 0..3, see TagSortGroupVM.openSelectPage).
     */
    public void confirmSelection(TagSortByIndexActivity activity, List<OutSideIndexListLableLetterBean> groups, int type) {
        ArrayList<String> ids = new ArrayList<>();
        for (OutSideIndexListLableLetterBean group : groups) {
            for (IndexLableLetterBean label : group.getList()) {
                if (label.isCheck() && !TextUtils.isEmpty(label.getId())) {
                    ids.add(label.getId());
                }
            }
        }
        int position = type == 2 ? 1 : type == 4 ? 2 : type == 3 ? 3 : 0;
        Intent result = new Intent();
        result.putStringArrayListExtra("ids", ids);
        result.putExtra("intent_param_position", position);
        activity.setResult(Activity.RESULT_OK, result);
    }
}
