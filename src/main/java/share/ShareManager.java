package share;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Share settings of the app. Until a share SDK's config is set, sharing goes through the system's
 * share sheet.
 */
public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        ShareLog.logInfo(useSystemShare() ? "share: system share sheet" : "share: SDK config set");
    }

    public boolean useSystemShare() {
        return ShareConfigs.config == null;
    }

    /** Offers the page's title and link (its short link once one is set as source) to the apps that take text. */
    public void share(Context context, ShareParams params) {
        if (context == null || params == null) {
            return;
        }
        String link = TextUtils.isEmpty(params.getSource()) ? params.getTargetUrl() : params.getSource();
        String text = TextUtils.isEmpty(params.getTitle()) ? link : params.getTitle() + " " + link;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, params.getTitle());
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
