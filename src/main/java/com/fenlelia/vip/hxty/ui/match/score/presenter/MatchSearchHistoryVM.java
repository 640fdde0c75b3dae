/*
 * Keeps the match search history and the hot search list for the search screen. History is stored
 * in MMKV as one JSON array of HotSearch under a fixed key. saveSearchHistory and loadHistory read
 * it on a background thread through RxTaskHelper and post the result into historyResult, while
 * clearHistory empties it at once. Hot searches arrive from the network as plain names and are
 * wrapped into HotSearch objects for hotSearchResult. Both LiveData fields carry a LiveDataResult
 * that holds either a success list or an error code and message.
 */
package com.fenlelia.vip.hxty.ui.match.score.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.TaskCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.api.data.HotSearch;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.baserx.RxTaskHelper;
import com.fenlelia.vip.common.baserx.SubThreadTask;
import com.fenlelia.vip.common.baserx.ValueConsumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.MmkvUtils;

import app.livedata.LiveDataResult;

public class MatchSearchHistoryVM extends BaseViewModel {

    private MatchHttpApi api = new MatchHttpApi();
    public MutableLiveData<LiveDataResult<List<HotSearch>>> historyResult = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<HotSearch>>> hotSearchResult = new MutableLiveData<>();

    public MatchSearchHistoryVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns an empty list when nothing is stored, when the stored string is empty, or when Gson
     * throws or yields null. Parse errors are only printed and never propagated.
     */
    private List<HotSearch> loadLocalHistory() {
        List<HotSearch> historys = new ArrayList<>();
        String s = MmkvUtils.getStringOrDefault("KEY_SEARCH_MATCH_HISTORY__", "");
        if (!TextUtils.isEmpty(s)) {
            try {
                List<HotSearch> temps =
                        new Gson().fromJson(s, new TypeToken<List<HotSearch>>() {}.getType());
                if (temps != null) {
                    historys.addAll(temps);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return historys;
    }

    public void saveSearchHistory(HotSearch history) {
        // Null entries and entries with an empty name are dropped before any work starts, so they
        // never reach storage.
        if (history == null || TextUtils.isEmpty(history.getName())) return;
        RxTaskHelper.runInBackground(new SubThreadTask<List<HotSearch>>() {
            @Override
            public List<HotSearch> onSubThread() {
                List<HotSearch> historys = loadLocalHistory();
                try {
                    // Removes every stored entry with the same name, so saving an existing search
                    // moves it to the front instead of duplicating it: [A, B, C] plus B becomes
                    // [B, A, C]. Null entries fail the check and stay.
                    Iterator<HotSearch> iterator = historys.iterator();
                    while (iterator.hasNext()) {
                        HotSearch item = iterator.next();
                        if (item != null && history.getName().equals(item.getName())) {
                            iterator.remove();
                        }
                    }
                    historys.add(0, history);
                    // Keeps at most 10 entries and drops from the end, where the oldest are. With
                    // 10 stored and a new name, the 11-item list is cut back to its first 10.
                    if (historys.size() > 10) {
                        historys = historys.subList(0, 10);
                    }
                    MmkvUtils.putString("KEY_SEARCH_MATCH_HISTORY__", new Gson().toJson(historys));
                } catch (Exception e) {
                    // On an exception the store is not written, and the list is returned in
                    // whatever state it had reached.
                    e.printStackTrace();
                }
                return historys;
            }
        }, new ValueConsumer<List<HotSearch>>() {
            @Override
            public void accept(@NonNull List<HotSearch> hotSearches) {
                LiveDataResult<List<HotSearch>> liveDataResult = new LiveDataResult<>();
                // An empty list is reported as an error with code -1 and the fixed message, not as
                // an empty success. This is the same state that clearHistory and loadHistory
                // publish when there is no history.
                if (hotSearches != null && !hotSearches.isEmpty()) {
                    liveDataResult.setSuccess(hotSearches);
                } else {
                    liveDataResult.setError(-1, "网络异常,请稍后再试");
                }
                historyResult.setValue(liveDataResult);
            }
        });
    }

    public void clearHistory() {
        // Writing an empty string makes loadLocalHistory return an empty list next time. The error
        // state is set at once on the calling thread, which MutableLiveData.setValue requires to
        // be the main thread.
        MmkvUtils.putString("KEY_SEARCH_MATCH_HISTORY__", "");
        LiveDataResult<List<HotSearch>> liveDataResult = new LiveDataResult<>();
        liveDataResult.setError(-1, "网络异常,请稍后再试");
        historyResult.setValue(liveDataResult);
    }

    public void loadHistory() {
        RxTaskHelper.runInBackground(new SubThreadTask<List<HotSearch>>() {
            @Override
            public List<HotSearch> onSubThread() {
                return loadLocalHistory();
            }
        }, new ValueConsumer<List<HotSearch>>() {
            @Override
            public void accept(@NonNull List<HotSearch> hotSearches) {
                LiveDataResult<List<HotSearch>> liveDataResult = new LiveDataResult<>();
                if (hotSearches != null && !hotSearches.isEmpty()) {
                    liveDataResult.setSuccess(hotSearches);
                } else {
                    liveDataResult.setError(-1, "网络异常,请稍后再试");
                }
                historyResult.setValue(liveDataResult);
            }
        });

    }

    /**
     * Null data is routed to onFailed with an empty message, which falls back to the default text.
     * An empty list, unlike empty history, is published as a success. Blank names are skipped, so
     * the success list can be shorter than data.
     */
    public void loadHotSearches() {
        api.getFollowTournamentHot(new TaskCallback<List<String>>(this) {
            @Override public void onSuccess(List<String> data) {
                LiveDataResult<List<HotSearch>> liveDataResult = new LiveDataResult<>();
                List<HotSearch> hotSearches = null;
                if (data != null) {
                    if (data.isEmpty()) {
                        liveDataResult.setSuccess(new ArrayList<>());
                    } else {
                        hotSearches = new ArrayList<>();
                        for (String name : data) {
                            if (!TextUtils.isEmpty(name)) {
                                hotSearches.add(new HotSearch(name));
                            }
                        }
                        liveDataResult.setSuccess(hotSearches);
                    }
                    hotSearchResult.setValue(liveDataResult);
                } else {
                    onFailed(-1,"");
                }
            }

            // The incoming code is not kept: every failure is published with -1, and with the
            // given message only if it is non-empty.
            @Override public void onFailed(int code, String message) {
                LiveDataResult<List<HotSearch>> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(-1, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                hotSearchResult.setValue(liveDataResult);
            }
        });
    }
}
