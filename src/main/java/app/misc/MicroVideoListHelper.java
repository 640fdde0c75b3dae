/*
 * Carries paging state from a video list screen to the short-video player as a string map, and
 * keeps the list's videos in a static cache. buildParams writes eight entries under fixed keys.
 * The getters read them back, falling back to defaults when the map or a key is missing and
 * parsing numbers and flags through NumberUtils. A list screen calls cacheVideos before the player
 * reads the list with getCachedVideos.
 */
package app.misc;

import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.micro_video.bean.MicroVideo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 短视频列表辅助类，记录分页信息
 */

public class MicroVideoListHelper {

    /**
     * Null until the first cacheVideos call; after that it is always a non-null list, which may be
     * empty.
     */
    private static List<MicroVideo> cache;

    /**
     * 构建从列表页跳转到短视频播放页的参数
     *
     * @param from        来源
     * @param type        类型
     * @param authorId    作者id
     * @param pageNum     页码
     * @param pageSize    页大小
     * @param loadMore    是否允许加载更多
     * @param isReset     是否刷新列表
     * @param curPosition 当前播放位置
     * @return 包含所有传入参数的MAP集合
     */
    public static Map<String, String> buildParams(String from,
                                                  String type,
                                                  String authorId,
                                                  String pageNum,
                                                  String pageSize,
                                                  String loadMore,
                                                  String isReset,
                                                  String curPosition) {
        Map<String, String> params = new HashMap<>();
        // The key is spelled "frome", and getFrom reads the same spelling, so both must change
        // together.
        params.put("frome", from);//来源
        params.put("authorId", authorId);//作者id
        params.put("type", type);//类型
        params.put("pageNum", pageNum);//页码
        params.put("pageSize", pageSize);//页大小
        params.put("isEnableLoadMore", loadMore);//是否允许加载更多
        params.put("isReset", isReset);//是否刷新列表
        params.put("position", curPosition);//当前播放位置
        return params;
    }

    public static String getFrom(Map<String, String> params) {
        if (params == null) return "";
        String from = params.get("frome");
        return from != null ? from : "";
    }

    public static int getPageNum(Map<String, String> params) {
        // A null map gives 0; a missing or unparseable value is handled by NumberUtils.parseInt.
        return params == null
                ? 0
                : NumberUtils.parseInt(params.get("pageNum"));
    }

    public static int getPageSize(Map<String, String> params) {
        return params == null
                ? 0
                : NumberUtils.parseInt(params.get("pageSize"));
    }

    public static int getPosition(Map<String, String> params) {
        // Falls back to -1 rather than 0, so "no position" stays distinct from the first item at
        // index 0.
        return params == null
                ? -1
                : NumberUtils.parseInt(params.get("position"), -1);
    }

    public static List<MicroVideo> getCachedVideos() {
        // The field is read once into a local, so the null check and the return see the same list.
        // The cached list itself is returned, while a null cache yields a new empty list that is
        // not stored.
        List<MicroVideo> videos = cache;
        if (videos == null)
            return new ArrayList<>();
        return videos;
    }

    public static String getAuthorId(Map<String, String> params) {
        if (params == null) return "";
        String authorId = params.get("authorId");
        return authorId != null ? authorId : "";
    }

    public static boolean isLoadMoreEnabled(Map<String, String> params) {
        // A null map, or a flag NumberUtils cannot parse as true, gives false.
        return params != null && NumberUtils.parseBoolean(params.get("isEnableLoadMore"));
    }

    public static boolean isReset(Map<String, String> params) {
        return params != null && NumberUtils.parseBoolean(params.get("isReset"));
    }

    public static void cacheVideos(List<MicroVideo> videos) {
        // Copies into a fresh list so later changes to the caller's list do not reach the cache;
        // null or empty input leaves an empty cache. The local shadows the field, hence the
        // class-qualified assignment.
        List<MicroVideo> cache = new ArrayList<>();
        if (videos != null && !videos.isEmpty()) {
            cache.addAll(videos);
        }
        MicroVideoListHelper.cache = cache;
    }
}
