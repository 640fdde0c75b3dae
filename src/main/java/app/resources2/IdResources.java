package app.resources2;

import com.fenlelia.vip.R;

/** id resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class IdResources {
    public static final int iv_thumb = R.id.thumb;
}
