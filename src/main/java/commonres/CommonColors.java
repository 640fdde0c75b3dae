package commonres;

import com.fenlelia.vip.R;

/**
 * Colours read by the account screens, each taken from R.
 */
public final class CommonColors {

    private CommonColors() {
    }

    public static final int transparent = R.color.transparent;
}
