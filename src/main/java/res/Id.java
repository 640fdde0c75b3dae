package res;

import com.fenlelia.vip.R;

/** View ids of the capture content rows. */
public final class Id {
    public static final int title = R.id.title;
    public static final int content = R.id.content;
    public static final int copy = R.id.copy;

    private Id() {
    }
}
