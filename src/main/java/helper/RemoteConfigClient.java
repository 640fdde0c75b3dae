package helper;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The blocking progress dialog of the publish screens while pictures are read and inserted.
 */
public final class RemoteConfigClient {

    private RemoteConfigClient() {
    }

    public static ProgressDialog showLoading(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void dismissLoading(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
