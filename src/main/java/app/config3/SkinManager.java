/*
 * Picks, downloads and applies the app's skin packages and tracks whether the UI is in day, night
 * or system-following mode. A single lazily created instance restores the last applied skin and a
 * cached skin list at start-up, and it refreshes that list from the server through fetchSkinList.
 * A skin request goes through switchSkin, then prepareSkin, then either applySkin directly or
 * downloadSkin, which calls applySkin once the file checks pass. The current skin, the downloading
 * flag and the LiveData list are shared by these paths, and the chosen skin, its size and its
 * source URL are persisted in key-value storage.
 */
package app.config3;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.resources2.StringRes2;
import app.upgrade.UpgradeApi;
import app.util.JsonUtil;
import app.util.MmkvUtils;
import app.util.SpUtils;

import callback2.OwnerModelCallback;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.api.OnError;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import toast.ToastUtils;

import skinpref.SkinRuntime;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.welrolor.Progress;

import skinloader.SkinDownloader;

public class SkinManager {
    /**
     * Preference key for the stored ThemeMode code; read by getSkinModeCode and written by
     * setSkinMode.
     */
    public static String modeKey = "KEY_SKIN_MODE_TYPE";
    public static String rejectEuroCupKey = "KEY_IS_REJECT_EUROPE_CUP";
    /**
     * Key under which the current skin is kept as JSON, so the constructor can restore it through
     * loadCachedSkin.
     */
    public final String skinInfoKey = "SKININFO";
    /**
     * Prefix key: skinUrlKey + skinName stores the URL a skin file was downloaded from, so a
     * changed server URL makes isSkinDownloaded report false.
     */
    private final String skinUrlKey = "KEY_SKIN_URL";
    /**
     * Key for the raw skin-list JSON last received from the server, reused by the constructor
     * before the network answers.
     */
    private final String skinListInfoKey = "KEY_SKIN_LIST_INFO";
    private final UpgradeApi skinApi = new UpgradeApi();
    /**
     * Null means no skin is applied; clearSkin sets this, and the default skin factories then mark
     * new instances as previewed.
     */
    private SkinInfo currentSkin;
    private boolean listLoaded = false;
    /**
     * Allows one download at a time; set in downloadSkin and cleared in both download callbacks.
     */
    private boolean downloading;
    private LiveDataWrap<List<SkinInfo>> skinList = new LiveDataWrap<>();

    /**
     * Private so that instances come only from the holder class below.
     */
    private SkinManager() {
        currentSkin = loadCachedSkin();
        // With nothing cached, the default day skin is current; because currentSkin is still null
        // at this call, that instance is also marked previewed.
        if (currentSkin == null) currentSkin = getDefaultDaySkin();
        if (!loadBuiltInList()) {
            String json = MmkvUtils.getString(skinListInfoKey);
            List<SkinInfo> skinInfos = null;
            if (!TextUtils.isEmpty(json)) {
                try {
                    skinInfos = JsonUtil.parseList(json, SkinInfo.class);
                } catch (Exception e) {
                    Log.e("SkinUpdateManager", "SkinManager: ", e);
                }
            }
            if (skinInfos != null) {
                // The cached server list lacks the built-in skins, so the default day skin goes
                // first and the default night skin last, as in handleSkinListResponse.
                skinInfos.add(0, getDefaultDaySkin());
                skinInfos.add(getDefaultNightSkin());
                for (SkinInfo item : skinInfos) {
                    // Matches by id rather than by reference, because every list entry is a new
                    // object parsed from JSON.
                    item.previewed = item.id == currentSkin.id;
                }
                // setData is used only on the main looper; other threads must post the value.
                if (Looper.myLooper() == Looper.getMainLooper()) skinList.setData(skinInfos);
                else skinList.postData(skinInfos);
            }
        }
    }

    public static SkinManager getInstance() {
        return SkinManagerHolder.instance;
    }

    /**
     * Returns false while listLoaded is false; otherwise publishes a fixed list of four local
     * skins and returns true.
     */
    private boolean loadBuiltInList() {
        if (!listLoaded) return false;
        List<SkinInfo> skinInfos = new ArrayList<>();
        skinInfos.add(getDefaultDaySkin());
        skinInfos.add(getDefaultNightSkin());
        //欧洲杯皮肤
        SkinInfo europeCupSkin = new SkinInfo();
        europeCupSkin.showName = "欧洲杯";
        // sortOrder 0 marks a skin as built in, so isSkinDownloaded skips the file checks and
        // getSkinFileName uses skinName without the ".skin" suffix.
        europeCupSkin.skinName = "SkinFive_EuroCup_new-debug.apk";
        europeCupSkin.sortOrder = 0;
        europeCupSkin.id = 10000;
        skinInfos.add(europeCupSkin);
        //欧洲杯黑夜皮肤
        SkinInfo eurocupNightSkin = getEuroCupNightSkin();
        skinInfos.add(eurocupNightSkin);
        skinList.postData(skinInfos);
        return true;
    }

    public LiveDataWrap<List<SkinInfo>> getSkinList() {
        return skinList;
    }

    @NonNull
    public ThemeMode getSkinMode() {
        // Falls back to the DAY code when no mode has been stored.
        int skinMode = getSkinModeCode();
        return ThemeMode.Companion.fromCode(skinMode);
    }

    public int getSkinModeCode() {
        return SpUtils.getInt(modeKey, ThemeMode.DAY.getCode());
    }

    /**
     * A skin counts as downloaded only if the saved URL is empty or matches, a positive size was
     * recorded, and the file on disk has exactly that length. Any exception gives false.
     */
    public boolean isSkinDownloaded(SkinInfo skinInfo) {
        if (skinInfo == null) return false;
        try {
            if (skinInfo.sortOrder == 0) return true;//内置皮肤
            String saveUrl = MmkvUtils.getStringOrDefault(skinUrlKey + skinInfo.skinName, "");
            log("hasDownalod:saveUrl %s, skinUrl: %s", saveUrl, skinInfo.skinUrl);
            // An empty saved URL does not reject the skin, so a file saved without a URL record
            // can still pass on size alone.
            if (!TextUtils.isEmpty(saveUrl) && !TextUtils.equals(saveUrl, skinInfo.skinUrl))
                return false;
            long size = MmkvUtils.getLongOrDefault(getSkinSizeKey(skinInfo), 0);
            log("hasDownalod: size:%s", size);
            if (size > 0) {
                String skinPath = getSkinPath(skinInfo);
                File file = new File(skinPath);
                if (file.exists()) {
                    log("hasDownalod: file.length():%s", file.length());
                    return file.length() == size;
                }
            }
        } catch (Exception e) {
            Log.e("SkinUpdateManager", "hasDownalod: ", e);
        }
        return false;
    }

    public void fetchSkinList() {
        // Once listLoaded is true, the local list from loadBuiltInList is kept and no request is
        // made.
        if (listLoaded) return;
        skinApi.buildSkinInfoRequest().subscribe(this::handleSkinListResponse, (OnError) this::handleSkinResult);
    }

    /**
     * Parses the server list, swaps any server entry named 欧洲杯黑夜 for the local night Euro Cup
     * skin, adds the two default skins and publishes the result.
     */
    private void handleSkinListResponse(String s) {
        try {
            if (!TextUtils.isEmpty(s)) {
                List<SkinInfo> skinInfos = JsonUtil.parseList(s, SkinInfo.class);
                for (SkinInfo skinInfo : skinInfos) {
                    if ("欧洲杯黑夜".equals(skinInfo.showName)) {
                        // Removing during the for-each loop is followed directly by break, so
                        // iteration never resumes over the changed list.
                        skinInfos.remove(skinInfo);
                        skinInfos.add(getEuroCupNightSkin());
                        break;
                    }
                }
                //默认皮肤
                skinInfos.add(0, getDefaultDaySkin());
                skinInfos.add(getDefaultNightSkin());
                skinList.postData(skinInfos);
            }
        } catch (Exception e) {
            Log.e("SkinUpdateManager", "httpSkinListInfo: ", e);
        } finally {
            // Runs even when parsing fails, so the raw response, or "" for null, becomes the
            // cached list for the next start-up.
            MmkvUtils.putString(skinListInfoKey, s == null ? "" : s);
        }
    }

    private void handleSkinResult(ErrorInfo info) {
        String errorMsg = info.getErrorMsg();
        // An empty server message is replaced by the generic request_error string.
        skinList.setFailure(info.getErrorCode(), TextUtils.isEmpty(errorMsg) ? ResourceUtils.getString(StringRes2.request_error) : errorMsg);
    }

    public boolean isNightMode() {
        ThemeMode model = getSkinMode();
        switch (model) {
            case NIGHT:
                return true;
            case SYSTEM:
                // SYSTEM defers to the night flag in the current context's configuration.
                return isSystemDarkMode(ResourceUtils.getCurrentContext());
            default:
                return false;
        }
    }

    public boolean isDarkMode() {
        return isNightMode();
    }

    //是否拒绝了欧洲盃
    public boolean isRejectEuroCup() {
        return SpUtils.getBoolean(rejectEuroCupKey, false);
    }

    public boolean isIconTypeTwo() {
        if (currentSkin == null) return false;
        return "2".equals(currentSkin.skinType);
    }

    public boolean isIconTypeOne() {
        if (currentSkin == null) return false;
        return "1".equals(currentSkin.skinType);
    }

    public boolean isItalianLeagueSkin() {
        if (currentSkin == null || currentSkin.showName == null) return false;
        // True only for an open skin whose display name contains 意甲.
        return currentSkin.showName.contains("意甲") && currentSkin.open;
    }

    public boolean isSystemDarkMode(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // Masks uiMode down to its night bits; UI_MODE_NIGHT_UNDEFINED also yields false.
        return (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public void setRejectEuroCup() {
        SpUtils.put(rejectEuroCupKey, true);
    }

    public void setSkinMode(ThemeMode skinModel) {
        SpUtils.put(modeKey, skinModel.getCode());
    }

    public void setSkinOpen(boolean open) {
        if (currentSkin == null) return;
        currentSkin.open = open;
        MmkvUtils.putString(skinInfoKey, JsonUtil.toJson(currentSkin));
    }

    public void switchSkin(SkinInfo skinInfo, boolean bottomSheet) {
        if (skinInfo == null) return;
        // Compares object references, so an equal skin parsed again from JSON still goes through
        // prepareSkin.
        if (currentSkin == skinInfo && isSkinDownloaded(skinInfo)) return;
        // Marking the skin open before preparing it is what lets reapplySkin apply it again later.
        skinInfo.open = true;
        // prepareSkin receives the caller's flag, so a download already in progress shows a toast
        // only for the bottom sheet.
        prepareSkin(skinInfo, bottomSheet);
    }

    /**
     * Resets the icon type to 0, forgets the stored skin and nulls currentSkin before the
     * downloader restores its default skin.
     */
    public void clearSkin() {
        MmkvUtils.putInt("switchIconType", 0);
        MmkvUtils.remove3(skinInfoKey);
        currentSkin = null;
        SkinDownloader.getInstance().restoreDefaultSkin();
    }

    public void prepareSkin(SkinInfo skinInfo, boolean bottomSheet) {
        if (isSkinDownloaded(skinInfo)) {
            log("checkSkinDownload: " + skinInfo.showName);
            applySkin(skinInfo);
        } else downloadSkin(skinInfo, bottomSheet);
    }

    private void applySkin(SkinInfo skinInfo) {
        // The default day skin has no skinName, so choosing it clears the applied skin rather than
        // loading a file.
        if (TextUtils.isEmpty(skinInfo.skinName)) {
            clearSkin();
            return;
        }
        String skinFileName = getSkinFileName(skinInfo);
        // Returns early when the runtime already shows this file, leaving currentSkin and the
        // stored JSON unchanged.
        if (SkinRuntime.getInstance().getSkinName().equals(skinFileName)) return;
        currentSkin = skinInfo;
        // Persisted before loadSkin runs, so the stored choice does not depend on the load
        // listener, which only logs.
        MmkvUtils.putString(skinInfoKey, JsonUtil.toJson(skinInfo));
        SkinDownloader.getInstance().loadSkin(skinFileName, new SkinDownloader.DownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                log("applySkin onSuccess: " + currentSkin.showName);
            }

            @Override
            public void onFailed(String reason) {
                log("onFailed: " + reason);
            }
        }, skinInfo.sortOrder);
        // Stores the parsed skinType as the icon type that clearSkin later resets to 0.
        MmkvUtils.putInt("switchIconType", NumberUtils.parseInt(skinInfo.skinType));
    }

    private void downloadSkin(SkinInfo skinInfo, boolean bottomSheet) {
        if (skinInfo == null) return;
        if (downloading) {
            if (bottomSheet) ToastUtils.show("皮肤包正在下载中");
            return;
        }
        downloading = true;
        String skinPath = getSkinPath(skinInfo);
        File file = new File(skinPath);
        // Deletes any stale file first, so the length check in onSuccess measures only the new
        // download.
        if (file.exists()) file.delete();
        skinApi.downloadFile(skinInfo.skinUrl, skinPath, new OwnerModelCallback<String>(null) {
            long totalSize = 0;

            @Override
            public void handle(Progress progress) {
                // totalSize is taken only from the progress report at 100; if none arrives it
                // stays 0 and the length check below fails.
                if (progress != null && progress.getProgress() == 100)
                    totalSize = progress.getTotalSize();
            }

            @Override
            public void onSuccess(String s) {
                downloading = false;
                if (TextUtils.isEmpty(s)) return;
                if (file.exists()) {
                    long length = file.length();
                    // Applies only files larger than 100 * 1024 = 102400 bytes whose length equals
                    // the reported total; otherwise nothing is stored and the skin stays
                    // unapplied.
                    if (length > 100 * 1024 && length == totalSize) {
                        log("onSuccess: %s, filesize:%s, file path :%s", skinInfo.showName, length, skinPath);
                        // Size and URL are stored before applySkin so isSkinDownloaded accepts
                        // this file next time.
                        MmkvUtils.putLong(getSkinSizeKey(skinInfo), length);
                        MmkvUtils.putString(skinUrlKey + skinInfo.skinName, skinInfo.skinUrl);
                        applySkin(skinInfo);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                downloading = false;
            }
        });
    }

    /**
     * Finds the night variant of the current skin family: for current 欧洲杯, topName is 欧洲杯 and the
     * first list entry containing both 欧洲杯 and 黑夜 is chosen. Otherwise it returns the default
     * night skin.
     */
    private SkinInfo getNightSkin() {
        if (currentSkin == null) return getDefaultNightSkin();
        if (currentSkin.showName == null) return getDefaultNightSkin();
        List<SkinInfo> infoList = skinList.getData();
        if (infoList == null) return getDefaultNightSkin();
        String topName = currentSkin.showName.replaceAll("黑夜", "");
        for (SkinInfo skinInfo : infoList) {
            if (skinInfo.showName != null && skinInfo.showName.contains(topName) && skinInfo.showName.contains("黑夜")) {
                return skinInfo;
            }
        }
        return getDefaultNightSkin();
    }

    private SkinInfo getDaySkin() {
        if (currentSkin == null) return getDefaultDaySkin();
        if (currentSkin.showName == null) return getDefaultDaySkin();
        List<SkinInfo> infoList = skinList.getData();
        if (infoList == null) return getDefaultDaySkin();
        SkinInfo skinInfo;
        // Stripping 黑夜 turns 高贵-典雅蓝黑夜 into 高贵-典雅蓝, so a night skin leads back to the first list
        // entry with that name and without 黑夜.
        String topName = currentSkin.showName.replaceAll("黑夜", "");
        for (int i = 0; i < infoList.size(); i++) {
            skinInfo = infoList.get(i);
            if (skinInfo.showName != null && skinInfo.showName.contains(topName) && !skinInfo.showName.contains("黑夜")) {
                return skinInfo;
            }
        }
        return getDefaultDaySkin();
    }

    public void reapplySkin() {
        SkinInfo skinInfo = currentSkin;
        if (skinInfo != null && skinInfo.open) {
            // Passes false, so a download already running shows no toast.
            switchSkin(skinInfo, false);
        }
    }

    //创建默认日间皮肤
    public SkinInfo getDefaultDaySkin() {
        SkinInfo defaultDaySkin = new SkinInfo();
        defaultDaySkin.showName = "高贵-典雅蓝";
        defaultDaySkin.sortOrder = 0;
        defaultDaySkin.defaultSkin = true;
        defaultDaySkin.id = 9999;
        // A fresh default skin is marked previewed only while no skin is applied.
        if (currentSkin == null) defaultDaySkin.previewed = true;
        return defaultDaySkin;
    }

    //创建默认黑夜皮肤
    public SkinInfo getDefaultNightSkin() {
        SkinInfo nightSkin = new SkinInfo();
        nightSkin.showName = "高贵-典雅蓝黑夜";
        nightSkin.skinName = "dark_skin-debug.apk";
        nightSkin.sortOrder = 0;
        nightSkin.defaultSkin = true;
        nightSkin.id = 9998;
        if (currentSkin == null) nightSkin.previewed = true;
        return nightSkin;
    }

    //创建欧洲杯黑夜皮肤

    public SkinInfo getEuroCupNightSkin() {
        SkinInfo skinInfo = new SkinInfo();
        skinInfo.showName = "欧洲杯黑夜";
        skinInfo.skinName = "SkinFive_ECup_Dark_new-debug.apk";
        skinInfo.sortOrder = 0;
        skinInfo.id = 10001;
        return skinInfo;
    }

    /**
     * Picks the day or night variant of the current skin family for the mode; target is never null
     * because both lookups fall back to a default skin.
     */
    public void changeSkinMode(Context context, ThemeMode themeMode, boolean bottomSheet) {
        SkinInfo target = null;
        switch (themeMode) {
            case DAY:
                target = getDaySkin();
                break;
            case NIGHT:
                target = getNightSkin();
                break;
            case SYSTEM:
                if (isSystemDarkMode(context)) target = getNightSkin();
                else target = getDaySkin();
                break;
        }
        switchSkin(target, bottomSheet);
    }

    public String getSkinUrl() {
        if (currentSkin == null) return "";
        // Returns the current skin's skinName, or "" when no skin is applied.
        return currentSkin.skinName;
    }

    public String getCurrentSkinPath() {
        try {
            return resolveSkinPath(getSkinDir(), getSkinFileName(currentSkin));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getSkinPath(SkinInfo skinInfo) {
        try {
            return resolveSkinPath(getSkinDir(), getSkinFileName(skinInfo));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds dir + "/" + fileName, but first compares canonical paths: with dir /x/skin and
     * fileName ../a, the target resolves to /x/a, which lacks the /x/skin/ prefix, so an
     * IOException is thrown and the public callers return "".
     */
    private String resolveSkinPath(String dir, String fileName) throws IOException {
        String path = dir + "/" + fileName;
        String basePath = new File(dir + "/").getCanonicalPath();
        String targetPath = new File(path).getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Skin file is outside the skin folder: " + fileName);
        }
        return path;
    }

    public String getSkinSizeKey(SkinInfo skinInfo) {
        if (skinInfo == null) return "";
        // Concatenates skinName, id and skinType: skinName abc, id 12 and type 1 give abc121.
        return skinInfo.skinName + skinInfo.id + skinInfo.skinType;
    }

    public String getSkinDir() {
        try {
            // getExternalFilesDir can return null when external storage is unavailable, and the
            // resulting exception is caught here to return "".
            return ResourceUtils.getAppContext().getExternalFilesDir("skin/").getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public SkinInfo loadCachedSkin() {
        String cachedSkin = MmkvUtils.getString(skinInfoKey);
        if (TextUtils.isEmpty(cachedSkin)) return null;
        // Returns null when nothing is stored; parse behaviour for malformed JSON is left to
        // JsonUtil.
        return JsonUtil.parseObject(cachedSkin, SkinInfo.class);
    }

    public String getSkinFileName(SkinInfo skinInfo) {
        if (skinInfo == null) return "";
        // Built-in skins use skinName as is; any other sortOrder appends ".skin", so abc becomes
        // abc.skin.
        if (skinInfo.sortOrder == 0) return skinInfo.skinName;
        return skinInfo.skinName + ".skin";
    }

    private void log(String str, Object... arr) {
    }

    public SkinInfo getCurrentSkinItem() {
        return currentSkin;
    }

    private static final class SkinManagerHolder {
        /**
         * The JVM initializes this holder class once, on the first getInstance call, which creates
         * the single instance lazily.
         */
        static final SkinManager instance = new SkinManager();
    }
}
