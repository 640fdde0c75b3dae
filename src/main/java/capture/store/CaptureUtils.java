package capture.store;

import android.os.Environment;

import java.io.File;

/** File helpers of the capture cache. */
final class CaptureUtils {
    private CaptureUtils() {
    }

    static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Deletes the file, or the directory with everything in it. */
    static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
