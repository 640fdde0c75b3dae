/*
 * Backs the search screen with two feeds: popular search terms loaded from LiveApi, and the user's
 * history stored in MMKV as a JSON array of strings. refreshHistory reads and converts the stored
 * history through RxTaskHelper, then hands the list to publishHistory. clearHistory empties both
 * the LiveData and the stored value. Both feeds carry LiveSearchPopular items, so history strings
 * are wrapped in the same type as the popular terms.
 */
package com.fenlelia.vip.main.search.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.TaskCallback;

import com.google.gson.Gson;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearchPopular;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.baserx.RxTaskHelper;

import java.util.ArrayList;
import java.util.List;

import app.util.MmkvUtils;

import app.livedata.LiveDataResult;

import app.bridge.LiveApi;

public class LiveSearchVM extends BaseViewModel {
    private LiveApi repository = new LiveApi();
    /**
     * Each history string is wrapped in a LiveSearchPopular with only its content set, so that it
     * shares the popular feed's item type.
     */
    public MutableLiveData<LiveDataResult<List<LiveSearchPopular>>> historyLiveData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<LiveSearchPopular>>> popularLiveData = new MutableLiveData<>();

    public LiveSearchVM(@NonNull Application application) {
        super(application);
    }

    public void loadPopular() {
        addDisposable(repository.getPopularSearch(new TaskCallback<List<LiveSearchPopular>>(this) {
            @Override
            public void onSuccess(List<LiveSearchPopular> o) {
                LiveDataResult<List<LiveSearchPopular>> result = new LiveDataResult<>();
                result.setSuccess(o);
                popularLiveData.setValue(result);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                LiveDataResult<List<LiveSearchPopular>> result = new LiveDataResult<>();
                result.setError(errorCode, msg);
                popularLiveData.setValue(result);
            }
        }));
    }

    /**
     * Returns an empty list, never null, when the stored value is missing, unparseable or an empty
     * array.
     */
    private List loadHistory() throws Exception {
        List historyList = null;
        String json = MmkvUtils.getStringOrDefault("key_live_search_history", "");
        if(!TextUtils.isEmpty(json)){
            try{
                // A malformed stored value is only printed; historyList stays null and the method
                // falls through to the empty list.
                historyList = new Gson().fromJson(json, new HistoryListType(this).getType());
            } catch (Exception e){
                e.printStackTrace();
            }

            if(historyList != null && historyList.size() > 0){
                List<LiveSearchPopular> list = new ArrayList<>();
                int len = historyList.size();
                for(int i=0; i<len; i++){
                    LiveSearchPopular p = new LiveSearchPopular();
                    // HistoryListType declares String elements, which makes this cast match what
                    // Gson produced.
                    p.setContent((String) historyList.get(i));
                    list.add(p);
                }
                return list;
            }
        }
        return new ArrayList();
    }

    /**
     * Uses setValue, so RxTaskHelper has to call it on the main thread, as LiveData requires.
     */
    private void publishHistory(List list){
        LiveDataResult<List<LiveSearchPopular>> result = new LiveDataResult<>();
        result.setSuccess(list);
        historyLiveData.setValue(result);
    }

    public void clearHistory() {
        LiveDataResult<List<LiveSearchPopular>> result = new LiveDataResult<>();
        // Observers see the empty list at once, before the stored value is overwritten.
        result.setSuccess(new ArrayList());
        historyLiveData.setValue(result);
        // loadHistory treats an empty string the same as no history, so a later refresh also
        // yields an empty list.
        MmkvUtils.putString("key_live_search_history", "");
    }

    public void refreshHistory() {
        // loadHistory does the storage read and the JSON parse, and publishHistory receives the
        // list it returns.
        RxTaskHelper.runInBackground(this::loadHistory, this::publishHistory);
    }
}
