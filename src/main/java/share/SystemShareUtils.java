package share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/** Shares through the system share sheet. */
public final class SystemShareUtils {
    private SystemShareUtils() {
    }

    /** Offers the image file to the apps that take images, under the chooser title given. */
    public static void shareImage(Context context, String chooserTitle, File image) {
        if (context == null || image == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/*");
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
        Intent chooser = Intent.createChooser(send, chooserTitle);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
