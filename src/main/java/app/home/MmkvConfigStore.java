/*
 * Singleton store that MenuConfigManager points at the active MMKV file. openFile switches the
 * handle to a named file, and hasFileOpened reports whether any file ID has been set.
 */
package app.home;

import android.text.TextUtils;

import app.log.Logger;
import com.tencent.mmkv.MMKV;

public class MmkvConfigStore extends ConfigStore {

    private static MmkvConfigStore instance;

    private MmkvConfigStore() {
    }

    public static MmkvConfigStore getInstance() {
        if (instance == null) {
            synchronized (MmkvConfigStore.class) {
                if (instance == null) {
                    instance = new MmkvConfigStore();
                }
            }
        }
        return instance;
    }

    public void openFile(String fileId) {
        // An empty ID, or the ID already open, leaves the current handle and fileId unchanged, so
        // repeated swaps reuse it.
        if (!TextUtils.isEmpty(fileId) && !fileId.equals(this.fileId)) {
            prefs = MMKV.mmkvWithID(fileId, 0);
            this.fileId = fileId;
            Logger.errorTagged("menuConfig", "NewConfigFile=" + fileId);
        }
    }

    public boolean hasFileOpened() {
        return !TextUtils.isEmpty(fileId);
    }
}
