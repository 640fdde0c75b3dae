package res;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (mipmap), taken from R. */
public final class MipmapIds {
    private MipmapIds() {}

    public static final int ic_anim_live = R.mipmap.ic_anim_live;
    public static final int ic_video_live = R.mipmap.ic_video_live;
}
