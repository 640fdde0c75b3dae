package files;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * The Uri of a file the app made itself (a photo the camera writes into, a picked picture).
 */
public final class FileUriUtils {

    private FileUriUtils() {
    }

    public static Uri getUri(Context context, File file) {
        return file == null ? null : Uri.fromFile(file);
    }
}
