package resources;

import com.fenlelia.vip.R;

/** Resource ids read by the app under these names; each is the id aapt gives the resource of the same name. */
public final class IdResources {
    private IdResources() {}

    public static final int content_layout = R.id.content_layout;
    public static final int placeholder_view = R.id.xxwlp_cl_placeholder; // the placeholder of fragment_base_rcv, which subclasses find as xxwlp_cl_placeholder
    public static final int recycler_view = R.id.recycler_view;
    public static final int refresh_layout = R.id.refresh_layout;
}
