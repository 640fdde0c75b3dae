package resources;

import com.fenlelia.vip.R;

/** Resource ids read by the app under these names; each is the id aapt gives the resource of the same name. */
public final class AnimRes2 {
    private AnimRes2() {}

    public static final int pop_hide_right = R.anim.pop_hide_right;
}
