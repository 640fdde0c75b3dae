package appres;

import com.fenlelia.vip.R;

/** drawable resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class AppDrawables {
    public static final int top_tag = R.drawable.top_tag;
}
