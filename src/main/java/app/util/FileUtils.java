package app.util;

import android.content.Context;
import android.os.Environment;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/** File helpers: the app's storage folders, names and suffixes, copies, and upload parts. */
public final class FileUtils {
    private FileUtils() {}

    /** The app's own storage folder (external if mounted, else internal). */
    public static File getStorageDir() {
        Context c = ResourceUtils.getContext();
        File dir = c.getExternalFilesDir(null);
        return dir != null ? dir : c.getFilesDir();
    }

    /** A folder for saved pictures under the app's storage, made if missing. */
    public static File getSaveDir(String child) {
        Context c = ResourceUtils.getContext();
        File base = c.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File dir = new File(base != null ? base : c.getFilesDir(), child == null ? "" : child);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** ".png" for "a/b.png"; "" without a dot in the last name. */
    public static String getSuffix(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    public static String getNameWithoutExtension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public static boolean copyFile(File from, File to) {
        if (from == null || !from.exists() || to == null) return false;
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies length bytes of source from offset into a part file named name beside it; null if
     * reading or writing fails.
     */
    public static File writePartFile(long offset, File source, long length, String name, RandomAccessFile in) {
        File part = new File(source.getParentFile(), name);
        byte[] buf = new byte[8192];
        long left = length;
        try (OutputStream out = new FileOutputStream(part)) {
            in.seek(offset);
            while (left > 0) {
                int n = in.read(buf, 0, (int) Math.min(buf.length, left));
                if (n < 0) break;
                out.write(buf, 0, n);
                left -= n;
            }
            return part;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
