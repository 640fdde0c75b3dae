package resources;

import com.fenlelia.vip.R;

/** Resource ids read by the app under these names; each is the id aapt gives the resource of the same name. */
public final class LayoutResources {
    private LayoutResources() {}

    public static final int fragment_base_rcv = R.layout.fragment_base_rcv;
}
