package video;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Sizes and cover frames of the videos a post carries.
 */
public final class VideoUtils {

    /** Gets the cover file, or null when no frame could be read. */
    public interface ThumbnailCallback {
        void onThumbnail(File file);
    }

    private VideoUtils() {
    }

    public static long getFileSize(File file) {
        return file != null && file.exists() ? file.length() : 0L;
    }

    /** True when size (bytes) is above limit in unit ("B", "K", "M" or "G"). */
    public static boolean isOverSize(long size, double limit, String unit) {
        double factor;
        switch (unit == null ? "B" : unit.toUpperCase()) {
            case "K":
                factor = 1024d;
                break;
            case "M":
                factor = 1024d * 1024d;
                break;
            case "G":
                factor = 1024d * 1024d * 1024d;
                break;
            default:
                factor = 1d;
        }
        return size > limit * factor;
    }

    /** Writes the first frame of the video beside it as a JPEG and hands the file on. */
    public static void createThumbnail(String videoPath, ThumbnailCallback callback) {
        File cover = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame != null) {
                cover = new File(videoPath + "_cover.jpg");
                try (OutputStream os = new FileOutputStream(cover)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 85, os);
                }
            }
        } catch (Exception e) {
            cover = null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        callback.onThumbnail(cover);
    }
}
