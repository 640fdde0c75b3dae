/*
 * Loads market index lists for a match and posts each result, success or failure, into the single
 * indexResults holder as a LiveDataResult tagged with the requested playId.
 */
package com.fenlelia.vip.hxty.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.hxty.data.MatchIndex;

import java.util.List;

import app.livedata.LiveDataResult;

import app.resources4.StringRes2;

public class IndexDetailVM extends BaseViewModel {
	private MatchHttpApi api = new MatchHttpApi();
	public MutableLiveData<LiveDataResult<List<MatchIndex>>> indexResults = new MutableLiveData<>();

	public IndexDetailVM(@NonNull Application application) {
		super(application);
	}


	public void loadIndexes(String matchId, String playId, String playIds) {
		api.getMatchIndexList(matchId, playId, playIds, new TaskCallback<List<MatchIndex>>(this) {
			@Override
			public void onSuccess(List<MatchIndex> list) {
				LiveDataResult<List<MatchIndex>> result = new LiveDataResult<>();
				result.setSuccess(list);
				// The playId tag lets an observer tell which play a result answers, because every
				// call shares indexResults and replies for different plays can arrive in any
				// order.
				result.setTag(playId);
				indexResults.setValue(result);
			}

			@Override
			public void onFailed(int errorCode, String message) {
				LiveDataResult<List<MatchIndex>> failedResult = new LiveDataResult<>();
				// An empty server message is replaced with the indexLoadError string.
				failedResult.setError(errorCode, TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes2.indexLoadError) : message);
				failedResult.setTag(playId);
				indexResults.setValue(failedResult);
			}
		});
	}
}
