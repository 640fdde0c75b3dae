package commonres;

import com.fenlelia.vip.R;

/**
 * Colours read by the account screens, each taken from R.
 */
public final class CommonColorResources {

    private CommonColorResources() {
    }

    public static final int transparent = R.color.transparent;
}
