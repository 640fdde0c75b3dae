package resources2;

import com.fenlelia.vip.R;

/** Resource ids read by the app under these names; each is the id aapt gives the resource of the same name. */
public final class LayoutRes2 {
    private LayoutRes2() {}

    public static final int activity_depreted_alert = R.layout.activity_depreted_alert;
    public static final int activity_full_apk_dialog = R.layout.activity_full_apk_dialog;
    public static final int activity_install_permission = R.layout.activity_install_permission;
    public static final int activity_live_start_prompt = R.layout.activity_live_start_prompt;
    public static final int activity_mission = R.layout.activity_mission;
    public static final int activity_mission_container = R.layout.activity_mission_container;
    public static final int dialog_material_filter = R.layout.dialog_material_filter;
    public static final int mha = R.layout.mha;
    public static final int view_circle_tag = R.layout.view_circle_tag;
    public static final int view_community_content = R.layout.view_community_content;
}
