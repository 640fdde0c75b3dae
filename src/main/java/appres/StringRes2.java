/*
 * Holds the R.string ids for chat-room messages, instant-messaging status texts and the no-network
 * notice; each field copies the R value under the same name.
 */
package appres;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (string), taken from R. */
public final class StringRes2 {
    /**
     * Only the static ids are read, so no instances are made.
     */
    private StringRes2() {}

    public static final int chat_content_empty = R.string.chat_content_empty;
    public static final int chat_empty_hint = R.string.chat_empty_hint;
    public static final int chat_room_enter_failed = R.string.chat_room_enter_failed;
    public static final int chat_room_unavailable = R.string.chat_room_unavailable;
    public static final int im_status_connecting = R.string.im_status_connecting;
    public static final int im_status_error = R.string.im_status_error;
    public static final int im_status_offline = R.string.im_status_offline;
    public static final int im_status_reconnecting = R.string.im_status_reconnecting;
    public static final int network_unavailable = R.string.network_unavailable;
}
