package skinpref;

import app.util.MmkvUtils;

/**
 * The skin in force: the file name of the loaded skin package ("" for the app's own look) and
 * the strategy it was loaded with, kept across starts.
 */
public class SkinRuntime {
    private static final String KEY_SKIN_NAME = "skin-name";
    private static final String KEY_SKIN_STRATEGY = "skin-strategy";
    private static final SkinRuntime instance = new SkinRuntime();

    private SkinRuntime() {
    }

    public static SkinRuntime getInstance() {
        return instance;
    }

    public String getSkinName() {
        return MmkvUtils.getStringOrDefault(KEY_SKIN_NAME, "");
    }

    public int getSkinStrategy() {
        return MmkvUtils.getIntOrDefault(KEY_SKIN_STRATEGY, -1);
    }

    public void setSkin(String skinName, int strategy) {
        MmkvUtils.putString(KEY_SKIN_NAME, skinName == null ? "" : skinName);
        MmkvUtils.putInt(KEY_SKIN_STRATEGY, strategy);
    }
}
