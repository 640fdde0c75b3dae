package skinsupport;

import app.config3.SkinManager;

/**
 * The skin at run time as the home screen refreshes it before it draws its tabs: the skin in
 * force is applied again. (The skin-support library is not served here; see skin.ActivityBinder.)
 */
public class SkinRuntime {
    private static final SkinRuntime INSTANCE = new SkinRuntime();

    public static SkinRuntime getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        SkinManager.getInstance().reapplySkin();
    }
}
