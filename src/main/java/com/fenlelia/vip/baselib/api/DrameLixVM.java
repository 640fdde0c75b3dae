/*
 * Loads tournament libraries through MatchHttpApi and publishes them into LiveData fields, usually
 * wrapped in LiveDataResult, with a default network message on failure. For the followed list,
 * loadFollowedLibs marks each entry followed and publishes it, then stores a Gson deep copy in
 * cachedLibs in the background. isLibsChanged compares a later list with that cache by tournament
 * id, and refreshCachedLibs republishes a copy of it. saveFollowedLibs stamps the user key and
 * list position on each entry, serializes the list off the main thread and uploads it, with the
 * outcome landing in userLibUploadResult. loadGroupList aligns the follow flags inside the groups
 * with a given followed list before it publishes them.
 */
package com.fenlelia.vip.baselib.api;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.TaskCallback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.baselib.widget.drag.DrameLix;
import com.fenlelia.vip.baselib.widget.drag.DrameLixGroup;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.baserx.RxTaskHelper;
import com.fenlelia.vip.common.baserx.SubThreadTask;
import com.fenlelia.vip.common.baserx.ValueConsumer;
import com.fenlelia.vip.common.manager.UserSession;

import app.livedata.LiveDataResult;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 赛库 viewmodel
 */
public class DrameLixVM extends BaseViewModel {
    /**
     * loadGroups indexes regionNames by selectedType; getContinentNames returns the same seven
     * names in the same order. isEsportLeague checks names against leagueNames.
     */
    private static String[] regionNames = new String[]{"国际", "欧洲", "亚洲", "南美洲", "北美洲", "非洲", "大洋洲"};
    private static String[] leagueNames = new String[]{"英超", "西甲", "德甲", "法甲", "意甲", "NBA", "CBA"};

    private MatchHttpApi api = new MatchHttpApi();
    /**
     * 已关注的 赛事库的 直播数据
     */
    public MutableLiveData<LiveDataResult<List<DrameLix>>> followedLibsLive = new MutableLiveData<>();
    /**
     * 搜索 赛事库的 直播数据
     */
    public MutableLiveData<List<DrameLix>> libsLive = new MutableLiveData<>();
    /**
     * 已关注赛事排序的 上传结果
     */
    public MutableLiveData<LiveDataResult<String>> userLibUploadResult = new MutableLiveData<>();

    /**
     * 赛事库的 groups
     */
    public MutableLiveData<LiveDataResult<List<DrameLixGroup>>> groupsLive = new MutableLiveData<>();
    /**
     * 已关注的赛事列表缓存，用于判断数据是否有变化
     */
    private List<DrameLix> cachedLibs = new ArrayList<>();

    public DrameLixVM(@NonNull Application application) {
        super(application);

    }

    /**
     * Uses the logged-in user's uid when both the user info and the uid exist; otherwise it falls
     * back to the device id. Both load and save use this key.
     */
    private String getUserIdKey() {
        String userIdKey = "";
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null && userInfo.getUid() != null) {
            userIdKey = "" + userInfo.getUid();
        }
        if (TextUtils.isEmpty(userIdKey)) {
            userIdKey = ResourceUtils.getDeviceId();
        }
        return ValueUtils.nullToEmpty(userIdKey);
    }

    /**
     * Builds a new list on each call. Its order matches regionNames, so a position chosen from
     * this list can be passed to loadGroups as selectedType.
     */
    public List<String> getContinentNames() {
        List<String> list = new ArrayList<>();
        list.add("国际");
        list.add("欧洲");
        list.add("亚洲");
        list.add("南美洲");
        list.add("北美洲");
        list.add("非洲");
        list.add("大洋洲");
        return list;
    }

    /**
     * 联赛 id匹配 检查是否包含
     */
    public int indexOfTournament(List<DrameLix> list, long tId) {
        // A tId of 0 counts as no id and returns -1 without scanning; null entries are skipped.
        // Example: ids [5, 9] with tId 9 give 1.
        if (tId == 0) return -1;
        for (int i = 0; i < list.size(); i++) {
            DrameLix lib = list.get(i);
            if (lib != null && tId == lib.getTournamentId()) {
                return i;
            }
        }
        return -1;
    }
    /**
     * 搜索 洲的联赛
     *
     * @param selectedType 选择的洲
     * @param pageNum      待加载的页码；
     */
    public void loadGroups(int pageNum, int selectedType) {
        // A selectedType out of range gives an empty continent instead of throwing: 2 gives "亚洲",
        // 7 gives "". The page sent is pageNum + 1, so the caller passes a zero-based page, and
        // pageNum 0 requests "1".
        String continent = regionNames.length > selectedType && selectedType >= 0 ? regionNames[selectedType] : "";
        int page = pageNum + 1;
        api.getContinentLeague(continent, "" + page, new TaskCallback<List<DrameLixGroup>>(this) {
            @Override
            public void onSuccess(List<DrameLixGroup> t) {
                if (t != null) {
                    LiveDataResult<List<DrameLixGroup>> result = new LiveDataResult<>();
                    result.setSuccess(t);
                    groupsLive.setValue(result);
                } else {
                    // A null list goes through onFailed with code -1 and an empty message, so
                    // observers receive the default network message.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                LiveDataResult<List<DrameLixGroup>> result = new LiveDataResult<>();
                result.setError(errorCode, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                groupsLive.setValue(result);
            }
        });


    }


    /**
     * 加载已关注的赛事库数据
     */
    public void loadFollowedLibs() {
        String userId = getUserIdKey();
        api.getUserFollowList(userId, new TaskCallback<List<DrameLix>>(this) {
            @Override
            public void onSuccess(List<DrameLix> t) {
                if (t != null) {
                    // Every entry from this call is a followed tournament, so each non-null entry
                    // is marked followed before it is cached and published.
                    for (int i = 0; i < t.size(); i++) {
                        DrameLix lib = t.get(i);
                        if (lib != null) {
                            lib.setFollow(true);
                        }
                    }
                    // The cache is replaced only after the background copy finishes, so a call to
                    // isLibsChanged right after this can still see the previous cache.
                    updateLibCache(t);
                    LiveDataResult<List<DrameLix>> result = new LiveDataResult<>();
                    result.setSuccess(t);
                    followedLibsLive.setValue(result);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                LiveDataResult<List<DrameLix>> result = new LiveDataResult<>();
                result.setError(errorCode, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                followedLibsLive.setValue(result);
            }
        });
    }

    /**
     * 按关键词搜索赛事库数据
     *
     * @param keyword 关键词
     */
    public void loadLibsByKeyword(String keyword) {
        // Search failures publish an empty list and carry no error code or message.
        api.getRecentTournamentList(keyword, new TaskCallback<List<DrameLix>>(this) {
            @Override
            public void onSuccess(List<DrameLix> t) {
                if (t != null) {
                    libsLive.setValue(t);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                libsLive.setValue(new ArrayList<>());
            }
        });
    }

    /**
     * 刷新 已关注的赛事库数据
     */
    public void refreshCachedLibs() {
        // Publishes a Gson copy of the cache, so observers get new objects rather than the cached
        // instances.
        copyLibsAsync(cachedLibs, new ValueConsumer<List<DrameLix>>() {
            @Override
            public void accept(@NonNull List<DrameLix> libs) {
                LiveDataResult<List<DrameLix>> result = new LiveDataResult<>();
                result.setSuccess(ValueUtils.emptyIfNull(libs));
                followedLibsLive.setValue(result);
            }
        });

    }

    /**
     * @param followLibs 已关注的赛事，用于同步关注状态
     */
    public void loadGroupList(int pageNum, List<DrameLix> followLibs) {
        // Unlike loadGroups, pageNum is sent unchanged. Follow flags are synced only when the
        // server returns at least one group.
        api.getLibGroupList(pageNum, "", new TaskCallback<List<DrameLixGroup>>(this) {
            @Override
            public void onSuccess(List<DrameLixGroup> t) {
                if (t != null) {
                    LiveDataResult<List<DrameLixGroup>> result = new LiveDataResult<>();
                    if (t.size() > 0) {
                        syncFollowStatus(t, followLibs);
                    }
                    result.setSuccess(t);
                    groupsLive.setValue(result);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                LiveDataResult<List<DrameLixGroup>> result = new LiveDataResult<>();
                result.setError(errorCode, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                groupsLive.setValue(result);
            }
        });


    }


    /**
     * 检查数据 是否有变化
     */
    public boolean isLibsChanged(List<DrameLix> g4Libs) {

        // Null lists count as empty, so two null or empty lists give false. The check depends on
        // order: a cache of [3, 4] against [4, 3] differs at index 0 and gives true. A pair where
        // either element is null is never counted as a change.
        g4Libs = ValueUtils.emptyIfNull(g4Libs);
        cachedLibs = ValueUtils.emptyIfNull(cachedLibs);
        if (g4Libs.size() != cachedLibs.size()) {
            return true;
        }
        for (int i = 0; i < g4Libs.size(); i++) {
            DrameLix g4Lib = g4Libs.get(i);
            DrameLix cachedLib = cachedLibs.get(i);
            if (g4Lib != null && cachedLib != null) {
                if (g4Lib.getTournamentId() != cachedLib.getTournamentId()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The comparison ignores case, and a null tName never matches, because equalsIgnoreCase
     * returns false for null.
     */
    public boolean isEsportLeague(String tName) {
        for (int i = 0; i < leagueNames.length; i++) {
            String esportName = leagueNames[i];
            if (esportName.equalsIgnoreCase(tName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 保存 已关注赛事库的排序并上传
     */
    public void saveFollowedLibs(List<DrameLix> libs) {
        // The user key is read on the calling thread before the background task starts, and both
        // the stamping and the upload use it.
        String userId = getUserIdKey();
        RxTaskHelper.runInBackground(new SubThreadTask<JSONArray>() {
            @Override
            public JSONArray onSubThread() {
                JSONArray array = null;
                try {
                    //排序 userid 赋值
                    for (int i = 0; i < libs.size(); i++) {
                        DrameLix lib = libs.get(i);
                        if (lib != null) {
                            lib.setUserId(userId);
                            // sortNum is the list position, so the upload records the current
                            // order. This writes into the caller's DrameLix objects.
                            lib.setSortNum(i);
                        }
                    }
                    // Fields declared protected in DrameLix are left out of the uploaded JSON.
                    Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.PROTECTED).create();
                    String json = gson.toJson(libs);
                    array = new JSONArray(json);
                } catch (Exception e) {
                    // If stamping or serialization throws, the task returns null instead of an
                    // array.
                    e.printStackTrace();
                }
                return array;
            }
        }, libsJson -> uploadLibs(userId, libsJson));


    }

    /**
     * 上传到接口
     */
    private void uploadLibs(String userId, JSONArray array) {
        // The view model is passed both as the target whose userLibUploadResult is set and as the
        // request owner.
        DrameLixVMStringCallback callback = new DrameLixVMStringCallback(this, this);
        api.saveFollowOrder(userId, array, callback);


    }


    /**
     * 异步复制后更新缓存
     */
    public void updateLibCache(List<DrameLix> g4Libs) {
        copyLibsAsync(g4Libs, new ValueConsumer<List<DrameLix>>() {
            @Override
            public void accept(@NonNull List<DrameLix> libs) {
                setFollowedLibs(libs);
            }
        });

    }

    /**
     * Replaces the cache reference; it does not change the contents of the previous list.
     */
    private void setFollowedLibs(List<DrameLix> libs) {
        cachedLibs = libs;
    }

    /**
     * Makes a deep copy through a Gson JSON round trip on a background thread and hands the result
     * to the consumer. If that throws, the consumer gets the empty list created first.
     */
    private void copyLibsAsync(List<DrameLix> libs, ValueConsumer<List<DrameLix>> valueConsumer) {
        RxTaskHelper.runInBackground(new SubThreadTask<List<DrameLix>>() {
            @Override
            public List<DrameLix> onSubThread() {
                List<DrameLix> copyLibs = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    String json = gson.toJson(libs);
                    copyLibs = gson.fromJson(json, new TypeToken<List<DrameLix>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return ValueUtils.emptyIfNull(copyLibs);
            }
        }, valueConsumer);
    }
    /**
     * 同步赛事库关注状态
     */
    public boolean syncFollowStatus(List<DrameLixGroup> groups, List<DrameLix> followLibs) {
        // Returns true when any group or tournament flag was written; null or empty groups return
        // false at once.
        boolean changed = false;
        if (groups == null || groups.isEmpty()) {
            return false;
        }
        followLibs = ValueUtils.emptyIfNull(followLibs);
        for (DrameLixGroup group : groups) {
            if (group == null) continue;

            // E-sport groups keep their follow state on the group itself as an int (1 or 0), and
            // group.id is matched against the tournament ids of the followed list. Example: group
            // id 12 and a followed entry with tournament id 12 and isFollow true set
            // group.isFollow to 1. A group with no match is set to 0 and always counts as changed.
            if (group.isESport) {//是电竞库
                DrameLix checkLib = null;
                for (DrameLix lib : followLibs) {
                    // Followed entries with a tournament id of 0 or below never match.
                    if (lib != null && lib.getTournamentId() > 0 && (group.id == lib.getTournamentId())) {
                        checkLib = lib;
                        break;
                    }
                }
                if (checkLib == null || checkLib.isFollow() != group.isFollow()) {
                    group.isFollow = checkLib != null ? (checkLib.isFollow() ? 1 : 0) : 0;
                    changed = true;
                }
                continue;
            }

            // For other groups, each tournament takes the follow flag of the followed entry with
            // the same tournament id. A tournament with no match is set unfollowed and counts as
            // changed, even when it was already unfollowed.
            List<DrameLix> libs = group.getList();
            if (libs == null || libs.isEmpty()) continue;


            for (DrameLix lib : libs) {
                if (lib == null) continue;
                DrameLix followLib = null;
                for (DrameLix fl : followLibs) {
                    if (fl != null && fl.getTournamentId() > 0 && fl.getTournamentId() == lib.getTournamentId()) {
                        followLib = fl;
                        break;
                    }
                }
                if (followLib == null || followLib.isFollow() != lib.isFollow()) {
                    lib.setFollow(followLib != null && followLib.isFollow());
                    changed = true;
                }
            }
        }
        return changed;
    }

}
