/*
 * Keeps a recent-search list of up to ten entries, stored as Gson JSON in MMKV under one key, and
 * also fetches a search list from the server. Local reads and writes run through
 * RxTaskHelper.runInBackground, and the consumer posts the list to historyLiveData, with an empty
 * list posted as an error. The server list goes to remoteHistoryLiveData, kept apart from the
 * local one.
 */
package com.fenlelia.vip.hxty2.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.ResultCallback;

import app.callbacks.ProphecyApi;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.baserx.ValueConsumer;
import com.fenlelia.vip.common.baserx.RxTaskHelper;
import com.fenlelia.vip.common.baserx.SubThreadTask;
import com.fenlelia.vip.hxty2.model.entity.MaterialSpecialSearch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.MmkvUtils;

import app.livedata.LiveDataResult;

public class MaterialSpecialSearchHistoryVM extends BaseViewModel {
    public MutableLiveData<LiveDataResult<List<MaterialSpecialSearch>>> historyLiveData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<MaterialSpecialSearch>>> remoteHistoryLiveData = new MutableLiveData<>();
    private ProphecyApi historyApi = new ProphecyApi();

    public MaterialSpecialSearchHistoryVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns a new mutable list. It is empty when nothing is stored, when the stored string is
     * empty after clearHistory, or when the JSON fails to parse; parse errors are printed and
     * swallowed.
     */
    private List<MaterialSpecialSearch> loadLocalHistory() {
        List<MaterialSpecialSearch> result = new ArrayList<>();
        String json = MmkvUtils.getStringOrDefault("KEY_SEARCH_MATERIAL_SPECIAL_HISTORY", "");
        if (!TextUtils.isEmpty(json)) {
            try {
                Gson gson = new Gson();
                List<MaterialSpecialSearch> list = gson.fromJson(json, new TypeToken<List<MaterialSpecialSearch>>() {
                }.getType());
                // Guards against fromJson returning null, so callers always get a list.
                if (list != null) {
                    result.addAll(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void addHistory(MaterialSpecialSearch searchResult) {
        // Entries without a nickname are ignored, since the nickname is the key used to find
        // duplicates.
        if (searchResult != null && !TextUtils.isEmpty(searchResult.getNickname())) {
            RxTaskHelper.runInBackground(new SubThreadTask<List<MaterialSpecialSearch>>() {
                @Override
                public List<MaterialSpecialSearch> onSubThread() {
                    List<MaterialSpecialSearch> cacheList = loadLocalHistory();
                    try {
                        // Removes every earlier entry with the same nickname, so the new one
                        // appears once, at the top.
                        Iterator<MaterialSpecialSearch> iterator = cacheList.iterator();
                        while (iterator.hasNext()) {
                            MaterialSpecialSearch item = iterator.next();
                            if (item != null && searchResult.getNickname().equals(item.getNickname())) {
                                iterator.remove();
                            }
                        }
                        cacheList.add(0, searchResult);
                        // Keeps the newest ten. With ten stored and a new nickname added, the list
                        // holds 11 and the last, oldest entry is cut. Re-adding an existing
                        // nickname removes it first, so the size stays ten.
                        if (cacheList.size() > 10) {
                            cacheList = cacheList.subList(0, 10);
                        }

                        Gson gson = new Gson();
                        MmkvUtils.putString("KEY_SEARCH_MATERIAL_SPECIAL_HISTORY", gson.toJson(cacheList));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The list is returned even when the block above throws, so what is shown may
                    // differ from what was stored.
                    return cacheList;
                }
            }, new ValueConsumer<List<MaterialSpecialSearch>>() {
                @Override
                public void accept(@NonNull List<MaterialSpecialSearch> matchInfos) {
                    LiveDataResult<List<MaterialSpecialSearch>> result = new LiveDataResult<>();
                    // An empty list is posted as an error with code -1 and an empty message, the
                    // same form clearHistory uses.
                    if (matchInfos == null || matchInfos.isEmpty()) {
                        result.setError(-1, "");
                    } else {
                        result.setSuccess(matchInfos);
                    }
                    historyLiveData.setValue(result);
                }
            });
        }
    }

    public void clearHistory() {
        // Writes an empty string rather than removing the key; loadLocalHistory treats that as no
        // history.
        MmkvUtils.putString("KEY_SEARCH_MATERIAL_SPECIAL_HISTORY", "");
        LiveDataResult<List<MaterialSpecialSearch>> result = new LiveDataResult<>();
        result.setError(-1, "");
        historyLiveData.setValue(result);
    }

    public void loadHistory() {
        RxTaskHelper.runInBackground(new SubThreadTask<List<MaterialSpecialSearch>>() {
            @Override
            public List<MaterialSpecialSearch> onSubThread() {
                return loadLocalHistory();
            }
        }, new ValueConsumer<List<MaterialSpecialSearch>>() {
            @Override
            public void accept(@NonNull List<MaterialSpecialSearch> matchInfos) {
                LiveDataResult<List<MaterialSpecialSearch>> result = new LiveDataResult<>();
                if (matchInfos == null || matchInfos.isEmpty()) {
                    // Unlike addHistory, an empty history here carries a fixed message string.
                    result.setError(-1, "网络异常,请稍后再试");
                } else {
                    result.setSuccess(matchInfos);
                }
                historyLiveData.setValue(result);
            }
        });
    }

    public void fetchRemoteHistory() {
        addDisposable(historyApi.getSpecialSearch(new ResultCallback<List<MaterialSpecialSearch>>() {
            @Override
            public void onSuccess(List<MaterialSpecialSearch> materialSpecialSearches) {
                LiveDataResult<List<MaterialSpecialSearch>> result = new LiveDataResult<>();
                if (materialSpecialSearches != null) {
                    result.setSuccess(materialSpecialSearches);
                    remoteHistoryLiveData.setValue(result);
                } else {
                    // A null list falls through to onFailed with an empty message, which is then
                    // replaced by the fixed fallback text.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                LiveDataResult<List<MaterialSpecialSearch>> result = new LiveDataResult<>();
                result.setError(code, TextUtils.isEmpty(message) ? "网络出小差，连接失败～" : message);
                remoteHistoryLiveData.setValue(result);
            }
        }));
    }
}
