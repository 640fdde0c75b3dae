/*
 * Singleton store that MenuConfigManager points at the spare MMKV file, which applyRemoteConfig
 * clears and refills.
 */
package app.home;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public class TempConfigStore extends ConfigStore {

    private static TempConfigStore instance;

    private TempConfigStore() {
    }

    public static TempConfigStore getInstance() {
        if (instance == null) {
            synchronized (TempConfigStore.class) {
                if (instance == null) {
                    instance = new TempConfigStore();
                }
            }
        }
        return instance;
    }

    public void openFile(String fileId) {
        // Uses the same rule as the active store: an empty or unchanged ID is ignored.
        if (!TextUtils.isEmpty(fileId) && !fileId.equals(this.fileId)) {
            prefs = MMKV.mmkvWithID(fileId, 0);
            this.fileId = fileId;
        }
    }

}
