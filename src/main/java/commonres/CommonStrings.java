package commonres;

import com.fenlelia.vip.R;

/** string resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class CommonStrings {
    public static final int py = R.string.py;
}
