/*
 * Applies or removes a special themed skin based on the skin list published by
 * app.config3.SkinManager. observeSkin subscribes to that list for a lifecycle owner. Each
 * successful result is scanned for skins whose display name contains 欧洲杯, split into a night skin
 * (name also contains 黑夜) and a day skin. The applied skin and theme mode follow the stored skin
 * mode, with SYSTEM resolved from the device night setting.
 */
package app.common;

import android.content.res.Configuration;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import app.config3.SkinInfo;
import app.config3.ThemeMode;
import app.livedata.LiveDataResult;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

import java.util.List;

public class SkinManager {

    private final boolean initialized;

    private SkinManager() {
        initialized = true;
    }

    public static SkinManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final SkinManager INSTANCE = new SkinManager();
    }

    private boolean isNightMode() {
        Configuration mConfiguration = ResourceUtils.getApp().getResources().getConfiguration();
        // Only UI_MODE_NIGHT_YES counts as night, so NIGHT_NO and NIGHT_UNDEFINED both give day.
        int currentMode = mConfiguration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return currentMode == Configuration.UI_MODE_NIGHT_YES;
    }

    private void onSkinListLoaded(LiveDataResult result) {
        Log.i("skinManager", "getSkinList: ");
        try {
            if (!result.isSuccessed()) {
                return;
            }
            // Unchecked cast; a non-list or null payload throws inside the try and is only logged.
            List<SkinInfo> list = (List<SkinInfo>) result.getData();
            SkinInfo daySkin = null;
            SkinInfo nightSkin = null;
            // If several entries match, the last one of each kind wins.
            for (SkinInfo info : list) {
                if (info.showName == null || !info.showName.contains("欧洲杯")) {
                    continue;
                }

                if (info.showName.contains("黑夜")) {
                    nightSkin = info;
                } else {
                    daySkin = info;
                }
            }

            // Nothing is switched when no day skin was found or the theme was rejected. A
            // rejection with a day skin present also skips the clearing branch, which needs
            // daySkin to be null.
            if (daySkin != null && !app.config3.SkinManager.getInstance().isRejectEuroCup()) {
                // Any mode other than SYSTEM and NIGHT gets the day skin. SYSTEM stores the
                // resolved NIGHT or DAY mode, so later results follow that fixed mode.
                switch (app.config3.SkinManager.getInstance().getSkinMode()) {
                    case SYSTEM:
                        if (isNightMode()) {
                            app.config3.SkinManager.getInstance().switchSkin(nightSkin, false);
                            app.config3.SkinManager.getInstance().setSkinMode(ThemeMode.NIGHT);
                        } else {
                            app.config3.SkinManager.getInstance().switchSkin(daySkin, false);
                            app.config3.SkinManager.getInstance().setSkinMode(ThemeMode.DAY);
                        }
                        break;
                    case NIGHT:
                        app.config3.SkinManager.getInstance().switchSkin(nightSkin, false);
                        app.config3.SkinManager.getInstance().setSkinMode(ThemeMode.NIGHT);
                        break;
                    default:
                        app.config3.SkinManager.getInstance().switchSkin(daySkin, false);
                        app.config3.SkinManager.getInstance().setSkinMode(ThemeMode.DAY);
                        break;
                }
            } else if (daySkin == null && hasSpecialSkin()) {
                // 列表中已没有特殊主题，但当前仍在使用，清除
                app.config3.SkinManager.getInstance().clearSkin();
            }
        } catch (Exception e) {
            Log.e("skinManager", "getSkinList: ", e);
        }
    }

    public void observeSkin(LifecycleOwner lifecycle) {
        app.config3.SkinManager.getInstance().getSkinList().observe(lifecycle, result -> onSkinListLoaded(result));
    }

    /**
     * True only when a current skin exists and its display name contains 欧洲杯.
     */
    public boolean hasSpecialSkin() {
        SkinInfo skinInfo = app.config3.SkinManager.getInstance().getCurrentSkinItem();
        if (skinInfo == null || skinInfo.showName == null) {
            return false;
        }
        return skinInfo.showName.contains("欧洲杯");
    }
}
