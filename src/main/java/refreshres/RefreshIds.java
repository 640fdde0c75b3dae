package refreshres;

import com.fenlelia.vip.R;

/** id resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class RefreshIds {
    public static final int refresh_text = R.id.refresh_text;
    public static final int refresh_view = R.id.refresh_view;
}
