/*
 * Runs a tournament search by name through MatchHttpApi and posts the outcome into searchResult as
 * a LiveDataResult.
 */
package com.fenlelia.vip.hxty.ui.match.score.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.api.data.MatchSearch;
import com.fenlelia.vip.common.base.BaseViewModel;

import java.util.List;

import app.livedata.LiveDataResult;

public class MatchSearchVM extends BaseViewModel {

    private MatchHttpApi api = new MatchHttpApi();
    public MutableLiveData<LiveDataResult<List<MatchSearch>>> searchResult = new MutableLiveData<>();

    public MatchSearchVM(@NonNull Application application) {
        super(application);
    }

    /**
     * name is passed as given. Any non-null list, including an empty one, counts as a success;
     * null data goes to onFailed with an empty message.
     */
    public void searchMatches(String name) {
        api.searchTournament(name, new TaskCallback<List<MatchSearch>>(this) {

            @Override public void onSuccess(List<MatchSearch> data) {
                if (data != null) {
                    LiveDataResult<List<MatchSearch>> liveDataResult = new LiveDataResult<>();
                    liveDataResult.setSuccess(data);
                    searchResult.setValue(liveDataResult);
                } else {
                    onFailed(-1, "");
                }
            }

            // Replaces the code with -1 and falls back to the default message when the given one
            // is empty.
            @Override public void onFailed(int code, String message) {
                LiveDataResult<List<MatchSearch>> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(-1, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                searchResult.setValue(liveDataResult);
            }
        });
    }
}
