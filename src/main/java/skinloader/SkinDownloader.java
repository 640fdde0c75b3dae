package skinloader;

import android.content.Context;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

import java.io.File;
import java.io.InputStream;

import skinpref.SkinRuntime;

/**
 * Loads a skin package by file name and makes it the skin in force (SkinRuntime). Strategy 0 is a
 * package built into the app's assets (assets/skins/NAME); any other strategy is a package
 * downloaded into the app's skin folder. A package that is not there fails the load.
 */
public class SkinDownloader {
    public static final int STRATEGY_ASSETS = 0;
    private static final SkinDownloader instance = new SkinDownloader();

    private SkinDownloader() {
    }

    public static SkinDownloader getInstance() {
        return instance;
    }

    public void loadSkin(String skinName, DownloadListener listener, int strategy) {
        if (listener != null) listener.onStart();
        if (skinName == null || skinName.isEmpty()) {
            restoreDefaultSkin();
            if (listener != null) listener.onSuccess();
            return;
        }
        if (!isAvailable(ResourceUtils.getAppContext(), skinName, strategy)) {
            if (listener != null) listener.onFailed("skin package not found: " + skinName);
            return;
        }
        SkinRuntime.getInstance().setSkin(skinName, strategy);
        if (listener != null) listener.onSuccess();
    }

    public void restoreDefaultSkin() {
        SkinRuntime.getInstance().setSkin("", -1);
    }

    private boolean isAvailable(Context context, String skinName, int strategy) {
        if (context == null) return false;
        if (strategy == STRATEGY_ASSETS) {
            try (InputStream in = context.getAssets().open("skins/" + skinName)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        File dir = context.getExternalFilesDir("skin/");
        return dir != null && new File(dir, skinName).isFile();
    }

    public interface DownloadListener {
        void onStart();

        void onSuccess();

        void onFailed(String reason);
    }
}
