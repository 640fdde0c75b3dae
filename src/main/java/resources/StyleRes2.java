package resources;

import com.fenlelia.vip.R;

/** Resource ids read by the app under these names; each is the id aapt gives the resource of the same name. */
public final class StyleRes2 {
    private StyleRes2() {}

    public static final int InputTextDialog = R.style.InputTextDialog;
    public static final int LiveInputTextDialog = R.style.LiveInputTextDialog;
    public static final int bf_loading_dialog = R.style.bf_loading_dialog;
    public static final int main_menu_animstyle = R.style.main_menu_animstyle;
}
