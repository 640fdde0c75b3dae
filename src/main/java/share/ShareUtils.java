package share;

import android.content.Context;
import android.content.Intent;

/** Shares text through the system share sheet. */
public final class ShareUtils {
    private ShareUtils() {
    }

    /**
     * Offers the text to the apps that take text; the title is the subject and the chooser's
     * title. The share type names what is shared (e.g. AppConstants.ACTIVITY_SHARE) and goes along
     * as an extra.
     */
    public static void share(Context context, String type, String title, String content) {
        if (context == null || content == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, content);
        send.putExtra("share_type", type);
        Intent chooser = Intent.createChooser(send, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
