package image;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Saves a bitmap as a PNG file in the pictures folder, under the given subfolder. */
public final class ImageSaver {

    private ImageSaver() {
    }

    /** The saved file's path, or "" when it could not be written. */
    public static String saveBitmap(String folder, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
        if (bitmap == null || (!dir.isDirectory() && !dir.mkdirs())) return "";
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file.getAbsolutePath() : "";
        } catch (Exception e) {
            return "";
        }
    }
}
