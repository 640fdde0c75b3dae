/*
 * Maps sport types and tab codes to cache keys, and stores each key's match filter as JSON through
 * MmkvUtils. A key is a sport prefix plus a tab suffix, and load, clear, save and create all build
 * it with buildCacheKey. getSavedFilterIds reads a stored filter back and returns its selected ids
 * only when the stored id, save type and, for fixed statuses, date still match the caller's. The
 * normalize, getCodeForType and is* helpers are pure mappings over ints that never touch the
 * cache.
 */
package filterutil;

import android.text.TextUtils;
import android.util.Log;

import com.fenlelia.vip.baselib.data.match.MatchFilterConfig;
import com.fenlelia.vip.baselib.utils.JsonUtils;

import java.util.ArrayList;

import app.strings.StringConstants;
import app.util.JsonUtil;
import app.util.MmkvUtils;

/**
 * 赛事筛选工具类
 * 统一处理球类type转换和缓存操作
 */
public class MatchFilterUtils {

    /**
     * 不支持的球类type返回-1
     */
    public static int normalizeType(int type) {
        // Types -2, 1, 2, 3 and 5 pass through; any other value, for example 4, becomes -1.
        int target = 0;
        switch (type) {
            case -2:
            case 1:
            case 2:
            case 3:
            case 5:
                target = type;
                break;
            default:
                target = -1;
                break;
        }
        return target;
    }

    public static int normalizeSaveType(int saveType) {
        // Save types 1, 2 and 5 pass through; every other value ends as 3.
        int target = 0;
        switch (saveType) {
            case 1:
            case 2:
            case 5:
                target = saveType;
                break;
            default:
                target = 3;
                break;
        }

        return target;
    }

    /**
     * 球类type转换为code
     */
    public static int getCodeForType(int type) {
        // Type 1 maps to 1, 2 to 20 and 5 to 30; every other type maps to 40.
        int target = 4 * 10;
        switch (type) {
            case 1:
                target = 1;
                break;
            case 2:
                target = 2 * 10;
                break;
            case 5:
                target = 3 * 10;
                break;
        }
        return target;
    }

    public static boolean isDefaultCode(int code) {
        // True for 0 and for each value that getCodeForType can return.
        if (code == 1 || code == 40 || code == 20 || code == 30 || code == 0) {
            return true;
        }
        return false;
    }

    public static boolean isSpecialType(int type) {
        if ((type == 2 || type == 1)) {
            return true;
        }
        return false;
    }

    public static boolean isSpecialCode(int type, int code) {
        // Only types 1 and 2 can qualify, and for them the code must be one that isDefaultCode
        // accepts.
        if ((type == 2 || type == 1)) {
            return isDefaultCode(code);
        }
        return false;
    }

    public static String buildCacheKey(int type, int code) {
        // For example, type 1 with code 5 gives "football_hot". An unknown type adds no prefix, so
        // type 4 with code 0 gives "all".
        return sportKeyPrefix(type) + tabKeySuffix(code);
    }

    public static String sportKeyPrefix(int type) {
        switch (type) {
            case 1:
                return "football_";
            case 2:
                return "basketball_";
            case 3:
                return "baseball_";
            case 5:
                return "tennisball_";
            default:
                return "";
        }
    }

    public static String tabKeySuffix(int code) {
        switch (code) {
            case 1:
                return "uncoming";
            case 2:
                return "going";
            case 3:
                return "finish";
            case 5:
                return "hot";
            default:
                return "all";
        }
    }

    // ========== 缓存 ==========

    public static MatchFilterConfig loadFilterConfig(int type, int code) {
        // Normalizing does not change the key here, since each type it turns into -1 already gets
        // the empty prefix.
        int normalizedType = normalizeType(type);
        String orderKey = buildCacheKey(normalizedType, code);
        MatchFilterConfig config = parseFilterConfig(orderKey);
        // If nothing is cached or the JSON cannot be read, the caller gets a new config marked
        // isAll.
        if (config == null) {
            config = new MatchFilterConfig();
            config.isAll = true;
        } else if (orderKey != null && orderKey.equals("football_hot")) {
            config.setLeagueIdList(new ArrayList<>());
        }
        return config;
    }

    public static void clearFilterCache(int type, int code) {
        int normalizedType = normalizeType(type);
        String orderKey = buildCacheKey(normalizedType, code);
        // Removes the same key that loadFilterConfig reads.
        MmkvUtils.remove3(orderKey);
    }

    // ========== 保存 ==========

    public static void saveFilterConfig(int type, int code, MatchFilterConfig config) {
        String orderKey = buildCacheKey(type, code);
        // Code 0 is stored as an empty status and any other code as its decimal text, for example
        // 5 as "5". getSavedFilterIds treats the statuses "1" and "3" as fixed.
        String status = code == 0 ? "" : String.valueOf(code);
        config.setStatus(status);
        // A name containing StringConstants.getText2() or "热门" forces isAll to false before
        // saving.
        if (config.getName().contains(StringConstants.getText2()) || config.getName().contains("热门")) {
            config.isAll = false;
        }
        if (!config.isAll && config.getFilterId() == 0) {
            Log.getStackTraceString(new Throwable());
        }
        // Overwrites any filter already stored under this key.
        MmkvUtils.putString(orderKey, JsonUtil.toJson(config));

    }

    public static MatchFilterConfig createFilterConfig(int type, int code, String date, int id, String name, boolean isAll, ArrayList<String> tabIdList, ArrayList<String> leagueIdList, int saveType) {


        // The key uses the raw type, and the same status and name rules as in saveFilterConfig
        // apply.
        String orderKey = buildCacheKey(type, code);
        String status = code == 0 ? "" : String.valueOf(code);
        if (name.contains(StringConstants.getText2()) || name.contains("热门")) {
            isAll = false;
        }
        // A null leagueIdList is stored as an empty list.
        MatchFilterConfig filterConfig = new MatchFilterConfig(isAll, saveType, status, date, name, leagueIdList == null ? new ArrayList<>() : leagueIdList, type, id, tabIdList);

        MmkvUtils.putString(orderKey, JsonUtils.toJson2(filterConfig));
        return filterConfig;

    }

    public static MatchFilterConfig parseFilterConfig(String orderKey) {
        if (TextUtils.isEmpty(orderKey)) {
            return null;
        }

        // A missing key reads as the empty default and gives null, as does JSON that fails to
        // parse.
        String cacheJson = MmkvUtils.getStringOrDefault(orderKey, "");
        if (TextUtils.isEmpty(cacheJson)) {
            return null;
        }

        try {
            return JsonUtils.fromJson2(cacheJson, MatchFilterConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static ArrayList<String> getSavedFilterIds(int type, int code, String date, int id, int saveType) {
        // Returns a new list, so the caller can change it without touching the cached config.
        ArrayList<String> leagueIds = new ArrayList<>();
        String orderKey = buildCacheKey(type, code);
        MatchFilterConfig filterConfig = parseFilterConfig(orderKey);
        if (filterConfig == null) {
            return leagueIds;
        }

        //判断缓存中的是否是固定的筛选
        boolean isFixed = String.valueOf(1).equals(filterConfig.status) || String.valueOf(3).equals(filterConfig.status);

        // Save types 3, 4 and 5 read the tab id list; all others read the league id list.
        boolean isMamentQMatchFragment = saveType == 4 || saveType == 5 || saveType == 3;

        ArrayList<String> selectIds;
        if (isFixed) {

            // The stored id is cast to int before it is compared.
            boolean idSaveTypeIsSame = (int) (filterConfig.id) == id && filterConfig.saveType == saveType;

            if (!idSaveTypeIsSame)
                return leagueIds;

            // A fixed filter saved for another date, or checked with a null date, is deleted from
            // the cache and gives no ids.
            if (date != null && date.equals(filterConfig.date)) {

                selectIds = isMamentQMatchFragment ? (filterConfig.getTabIdList() == null ? new ArrayList<>() : filterConfig.getTabIdList()) : filterConfig.getLeagueIdList();

            } else {
                MmkvUtils.remove3(orderKey);
                return leagueIds;
            }


        } else {
            // A non-fixed filter gives ids only when it is not isAll and was saved with the same
            // id and save type.
            if (filterConfig.isAll || !((int) (filterConfig.id) == id && filterConfig.saveType == saveType)) {
                return leagueIds;
            }

            selectIds = isMamentQMatchFragment ? (filterConfig.getTabIdList() == null ? new ArrayList<>() : filterConfig.getTabIdList()) : filterConfig.getLeagueIdList();

        }
        // A null id list gives the empty result.
        if (selectIds == null)
            return leagueIds;
        leagueIds.addAll(selectIds);

        return leagueIds;
    }


    public static void saveMatchToast(int type, int code, String date) {
        // Stores date under one key per type and code, for example type 1 with code 5 gives
        // "FILTER__MATCH_TOAST1-5".
        MmkvUtils.putString("FILTER__MATCH_TOAST" + type + "-" + code, date);
    }

}
