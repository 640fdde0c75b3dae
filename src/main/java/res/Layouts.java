package res;

import com.fenlelia.vip.R;

/** layout resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class Layouts {
    public static final int activity_index_detail = R.layout.activity_index_detail;
    public static final int dialog_topic_chat_input = R.layout.dialog_topic_chat_input;
    public static final int fragment_score_list = R.layout.fragment_score_list;
    public static final int mfi = R.layout.mfi;
    public static final int mq6 = R.layout.mq6;
}
