/*
 * Keeps menu visibility settings in two MMKV files used as a double buffer: an active file that
 * isMenuEnabled reads through MmkvConfigStore, and a spare file that applyRemoteConfig fills
 * through TempConfigStore. init first calls swapConfigFiles, so both stores are open, and then
 * fetches the remote menu list; a parsed reply is written into the spare file and its ID is
 * recorded under tempFileKey. A later swapConfigFiles, called directly or through
 * refreshConfigFile once loadSuccess is set, makes that recorded ID active and opens the other
 * name as the new spare. Each swap clears a static weak-reference cache of parsed items.
 */
package app.home;

import android.text.TextUtils;

import app.config.ResponseCodes;
import app.log.Logger;
import app.util.MmkvUtils;
import callback2.ResultCallback;
import com.google.gson.Gson;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 菜单配置管理器
 * <p>
 * 功能说明:
 * 1. 管理菜单的配置信息
 * 2. 支持新旧配置文件的切换
 * 3. 使用 MMKV 存储配置文件名和内容
 * 4. 提供配置更新和菜单显示控制
 * 5. 支持远程配置的更新
 */
public class MenuConfigManager {

    private static MenuConfigManager instance;
    private Gson gson = new Gson();
    private MenuApi remoteLoader = new MenuApi();// 远程配置加载器

    // MMKV 存储键名 - 用于存储配置文件的ID
    private static final String newFileKey = "sp_key_new_" + ResourceUtils.getVersionName() + "_" + ResourceUtils.getPackageName();
    /**
     * Holds the ID of a spare file whose remote data is complete and waits for the next swap, and
     * is empty when nothing waits. Every key and file name here ends with version name and package
     * name, so a new app version starts from fresh entries.
     */
    private static final String tempFileKey = "sp_ke_temp——" + ResourceUtils.getVersionName() + "_" + ResourceUtils.getPackageName();
    // MMKV 存储文件名 - 用于存储实际的配置数据
    private static final String newFileName = "file_name_01_" + ResourceUtils.getVersionName() + "_" + ResourceUtils.getPackageName();
    /**
     * Only these two file names are ever opened, and the spare is always whichever one is not
     * active.
     */
    private static final String tempFileName = "file_name_02_" + ResourceUtils.getVersionName() + "_" + ResourceUtils.getPackageName();
    //加载远程配置是否成功
    private static final String loadSuccessKey = "sp_key_new_has_load_success" + ResourceUtils.getVersionName() + "_" + ResourceUtils.getPackageName();
    /**
     * Static and keyed by menu item ID; once a weak reference is cleared, isMenuEnabled parses the
     * stored JSON again.
     */
    private static Map<String, WeakReference<MenuItem2>> configCache = new HashMap<>();
    /**
     * Held in memory only and set after a reply is recorded; refreshConfigFile checks this field,
     * while isLoadSuccess reads the persisted flag.
     */
    private boolean loadSuccess;// 远程配置是否加载成功

    private LoadStatusListener loadListener;// 配置加载状态监听器

    // 私有构造函数
    private MenuConfigManager() {
    }

    /**
     * 获取单例实例
     *
     * @return 配置管理器实例
     */
    public static MenuConfigManager getInstance() {
        // 使用 DCL（双重检查锁）单例模式
        if (instance == null) {
            synchronized (MenuConfigManager.class) {
                if (instance == null) {
                    instance = new MenuConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 应用远程配置数据
     *
     * @param jsonString 远程配置的 JSON 数据
     */
    private void applyRemoteConfig(String jsonString) {
        try {
            // The spare file is wiped before writing, so items the server no longer sends do not
            // linger from an earlier load.
            ConfigStore file = TempConfigStore.getInstance();
            if (file != null) {
                // If clear reports failure, nothing is written or recorded, yet onFinish below
                // still fires.
                if (file.clear()) {
                    // An empty string or "{}" skips parsing and records the freshly cleared, now
                    // empty spare file as pending.
                    if (!TextUtils.isEmpty(jsonString) && !"{}".equals(jsonString)) {
                        AppUpdateInfo homeNoticeVDs = gson.fromJson(jsonString, AppUpdateInfo.class);
                        if (homeNoticeVDs != null) {//解析出错时不应用这一次的配置
                            List<MenuItem2> listNotice = new ArrayList<>();
                            String isViewPicture = homeNoticeVDs.getIsViewPicture();
                            if (!TextUtils.isEmpty(isViewPicture)) {
                                // The picture switch arrives as a top-level field, so it is
                                // wrapped in an item under the picture menu ID and stored like any
                                // other item.
                                MenuItem2 HomeNoticeVD = new MenuItem2();
                                HomeNoticeVD.setId(ResponseCodes.getPictureMenuId());
                                HomeNoticeVD.setIsView(isViewPicture);
                                listNotice.add(HomeNoticeVD);
                            }
                            List<MenuItem2> programType1List = homeNoticeVDs.getList();
                            if (programType1List != null && !programType1List.isEmpty()) {
                                listNotice.addAll(programType1List);
                            }
                            if (!(listNotice.isEmpty())) {
                                // Items are written in list order under their IDs, so a later item
                                // with the same ID, including the picture ID, overwrites an
                                // earlier one.
                                for (MenuItem2 HomeNoticeVD : listNotice) {
                                    if (HomeNoticeVD != null) {
                                        String VDBeanStr = gson.toJson(HomeNoticeVD);
                                        file.putString(HomeNoticeVD.getId(), VDBeanStr);//1.往缓存文件里添加一条数据
                                    }
                                }
                            }
                            MmkvUtils.putString(tempFileKey, file.getFileId());//2.记录该文件ID为相应远程配置key的值
                            // The flag is persisted as well as held in memory, so isLoadSuccess
                            // keeps answering true after a restart of the same build.
                            MmkvUtils.putBool(loadSuccessKey, true);
                            loadSuccess = true;
                        }
                    } else {//空数据,也作如下处理
                        // With no entries in the spare file, every menu reads as enabled after the
                        // next swap, because a missing ID falls through to true in isMenuEnabled.
                        MmkvUtils.putString(tempFileKey, file.getFileId());
                        loadSuccess = true;
                        MmkvUtils.putBool(loadSuccessKey, true);
                    }
                }
                if (loadListener != null) {
                    loadListener.onFinish();
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after an exception such as a Gson parse error; the spare file may already be
        // cleared, but its ID is not recorded as pending.
        if (loadListener != null) {
            loadListener.onFailed2();
        }
    }

    /**
     * 静默更新配置信息
     */
    private void requestRemoteConfig() {
        // Both outcomes end at the listener: a reply goes through applyRemoteConfig, and a request
        // failure goes straight to onFailed2.
        remoteLoader.fetchMenuList(new ResultCallback<String>() {
            @Override
            public void onSuccess(String jsonString) {
                applyRemoteConfig(jsonString);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (loadListener != null) {
                    loadListener.onFailed2();
                }
            }
        });
    }

    /**
     * 是否远程配置加载成功
     *
     * @return 是否远程配置加载成功
     */
    public boolean isLoadSuccess() {
        return MmkvUtils.getBoolOrDefault(loadSuccessKey, false);
    }

    /**
     * 初始化配置管理器
     */
    public void init() {
        try {
            Logger.errorTagged("menuConfig", "init");
            // The swap must come before the request, because it opens the spare store that
            // applyRemoteConfig clears and fills, and it promotes any spare recorded by an earlier
            // run.
            swapConfigFiles();
            requestRemoteConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 交换新旧配置文件
     *
     * 主要功能：
     * 1. 从 MMKV 读取新旧配置文件的名称
     * 2. 临时文件名存在时将其作为新文件名，新文件名未设置时使用默认文件名
     * 3. 打开新配置文件，并将另一个文件作为临时文件打开
     */
    public void swapConfigFiles() {
        String newFileKey = MenuConfigManager.newFileKey;
        String newFile_old = MmkvUtils.getString(newFileKey);
        String tempFileKey = MenuConfigManager.tempFileKey;
        String tempFile_old = MmkvUtils.getString(tempFileKey);
        Logger.errorTagged("menuConfig", "newFile_old=" + (newFile_old == null ? "null" : newFile_old));
        Logger.errorTagged("menuConfig", "tempFile_old=" + (tempFile_old == null ? "null" : tempFile_old));

        // A recorded spare wins. Example: the active ID is newFileName and the pending ID is
        // tempFileName, so tempFileName becomes active and the pending key is emptied, which keeps
        // the same file from being promoted twice.
        if (!TextUtils.isEmpty(tempFile_old)) {
            MmkvUtils.putString(tempFileKey, "");
            MmkvUtils.putString(newFileKey, tempFile_old);
        } else if (TextUtils.isEmpty(newFile_old)) {
            // On a first run with nothing stored, newFileName becomes the active file.
            MmkvUtils.putString(newFileKey, newFileName);
        }
        String newFile_new = MmkvUtils.getString(newFileKey);
        // Continuing the example, active tempFileName gives spare newFileName, which still holds
        // the old data until applyRemoteConfig clears it.
        String tempFile_new = newFileName.equals(newFile_new) ? tempFileName : newFileName;

        Logger.errorTagged("menuConfig", "newFile_new=" + (newFile_new == null ? "null" : newFile_new));
        Logger.errorTagged("menuConfig", "tempFile_new=" + (tempFile_new == null ? "null" : tempFile_new));

        // openFile ignores an ID that is already open, so a swap with unchanged names keeps the
        // current handles.
        MmkvConfigStore.getInstance().openFile(newFile_new);
        TempConfigStore.getInstance().openFile(tempFile_new);
        // Cached items came from the previous active file, so they are dropped to force reads from
        // the new one.
        if (configCache != null) {
            configCache.clear();
        }
    }

    /**
     * 新的配置文件是否有效
     *
     * @return 新的配置文件是否有效
     */
    public boolean hasNewConfigFile() {
        return MmkvConfigStore.getInstance().hasFileOpened();
    }

    /**
     * 检查指定菜单是否可用
     *
     * @param itemId 菜单项ID
     * @return 如果菜单可用返回 true，否则返回 false
     */
    public boolean isMenuEnabled(String itemId) {
        // 如果菜单正在显示中，返回 true，否则根据菜单项ID查询配置信息
        if (MenuDialogManager.getInstance().isMenuVisible()) {
            // While the menu dialog is showing, every item counts as enabled and no file is read.
            return true;
        } else if (!TextUtils.isEmpty(itemId)) {
            MenuItem2 menuItem = null;
            if (configCache != null) {
                WeakReference<MenuItem2> itemRef = configCache.get(itemId);//有缓存 直接读 无缓存 转换json 并添加到缓存
                // A collected item yields null here and falls through to a fresh parse below.
                if (itemRef != null) {
                    menuItem = itemRef.get();
                }
            }
            if (menuItem == null) {
                ConfigStore file = MmkvConfigStore.getInstance();
                if (file != null) {
                    String jsonstring = file.getString(itemId);
                    try {
                        if (!TextUtils.isEmpty(jsonstring)) {
                            menuItem = gson.fromJson(jsonstring, MenuItem2.class);
                            if (menuItem != null) {
                                if (configCache == null) {
                                    configCache = new HashMap<>();
                                }
                                configCache.put(itemId, new WeakReference<>(menuItem));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (menuItem != null) {
                // Only the exact string "1" enables an item, so "0", "true" or null give false.
                return "1".equals(menuItem.getIsView());
            }
        }
        // An empty ID, a missing or unparsable entry, and an item that parses to null all count as
        // enabled.
        return true;
    }

    /**
     * 刷新配置文件
     * 该方法用于在配置文件更新后刷新 MMKV 中的文件名
     */
    public void refreshConfigFile() {
        Logger.errorTagged("menuConfig", "updateConfigFile/isLoadSuccess:" + loadSuccess);
        //检测是否加载网络配置成功，如果加载成功了，就交换文件
        if (loadSuccess) {
            // The ID that applyRemoteConfig recorded under tempFileKey is what this swap makes
            // active.
            swapConfigFiles();// 尝试获取并加载新配置
        }
    }

    /**
     * 设置加载状态监听器
     *
     * @param listener 加载状态监听器
     */
    public void setLoadStatusListener(LoadStatusListener listener) {
        // Only one listener is kept, so a new one replaces the old, and null silences both
        // callbacks.
        this.loadListener = listener;
    }

    /**
     * 加载远程配置信息状态监听
     */
    public interface LoadStatusListener {
        /**
         * 加载完成
         */
        void onFinish();

        /**
         * 加载失败
         */
        void onFailed2();
    }
}
