/*
 * Static helpers for file and image work. They copy a file, resolve the app's storage, image and
 * cache directories, write gated debug logs, and hand work to a background thread or the main
 * thread. The directory getters create the folders they return on each call. showToast and
 * runOnMainThread share one Handler bound to the main looper, so a toast can be requested from any
 * thread.
 */
package app.image2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.image.ImageConfig;
import toast.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileUtils {

    /**
     * Returns false for a null context instead of throwing. Otherwise it returns true only when
     * the permission is granted at the time of the call.
     */
    public static boolean hasPermission(Context context, String permission) {
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean copyFile(File source, File target) {
        // A null file, or a copy onto the same path, is refused before any stream opens. Opening
        // the target for output truncates it, which would empty the source before it is read.
        if (source != null && target != null && !source.equals(target)) {
            if (source.exists() && source.isFile()) {
                InputStream input = null;
                OutputStream output = null;
                try {
                    // From API 26 the java.nio Files streams are used, and older devices use the
                    // java.io file streams. Both paths truncate an existing target.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        input = Files.newInputStream(source.toPath());
                        output = new BufferedOutputStream(Files.newOutputStream(target.toPath()));
                    } else {
                        input = new FileInputStream(source);
                        output = new BufferedOutputStream(new FileOutputStream(target));
                    }

                    int read = 0;
                    byte[] buffer = new byte[8192];

                    // Copies in 8192-byte chunks and writes only the bytes actually read. For
                    // example, a 10000-byte file becomes one 8192-byte write and then one
                    // 1808-byte write, after which read returns -1.
                    while((read = input.read(buffer, 0, 8192)) != -1) {
                        output.write(buffer, 0, read);
                    }

                    // The flush pushes the buffered bytes out before true is returned. The finally
                    // block still closes both streams on success and on failure.
                    output.flush();
                    return true;
                } catch (Exception e) {
                    // Any failure, including a missing target directory, is printed and ends in
                    // the false below. A partly written target file is not removed.
                    e.printStackTrace();
                } finally {
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (output != null) {
                        try {
                            output.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }

                return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
    /**
     * Uses the app's internal files directory when external storage is not mounted. Otherwise it
     * uses a folder named after the package under the external storage root. Either folder is
     * created if absent.
     */
    private static final String getStorageRoot(Context context) {
        String path;
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && context != null) {
            path = context.getFilesDir().getAbsolutePath() + File.separator + context.getPackageName();
        } else {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + (context == null ? null : context.getPackageName());
        }

        ensureDirectory(path);
        return path;
    }

    /**
     * Prefers the internal cache entry if it already exists, then the external cache entry if that
     * directory is writable. Failing both, it returns the internal path even though nothing exists
     * there. A null cacheName yields the cache directory itself. The context must not be null,
     * because getInternalCacheFile dereferences it.
     */
    public static File getCacheFile(Context context, String cacheName) {
        File f = getInternalCacheFile(context, cacheName);
        if (f != null && f.exists()) {
            return f;
        } else {
            File cacheRoot = context.getExternalCacheDir();
            if (cacheRoot != null && cacheRoot.canWrite()) {
                return cacheName != null ? new File(cacheRoot, cacheName) : cacheRoot;
            } else {
                return f;
            }
        }
    }

    public static File getImageCacheDir(Context context) {
        // Guards against the null context that getCacheFile cannot handle.
        return context != null ? getCacheFile(context, "image_manager_disk_cache") : null;
    }


    /** Where downloaded images are saved: the images directory. */
    public static String getImageSaveDir(Context context) {
        return getImagesDir(context);
    }

    public static final String getImagesDir(Context context) {
        // The result always ends with File.separator, so a caller can append a file name directly.
        String imagesDir = getStorageRoot(context) + File.separator + "Images" + File.separator;
        ensureDirectory(imagesDir);
        return imagesDir;
    }

    /**
     * mkdirs also creates missing parent folders. Its result is not checked, so a failure only
     * shows when files are written later.
     */
    private static void ensureDirectory(String dir) {
        File fileObj = new File(dir);
        if (!fileObj.exists()) {
            fileObj.mkdirs();
        }
    }

    private static File getInternalCacheFile(Context context, String cacheName) {
        File cacheRoot = context.getCacheDir();
        if (cacheRoot == null) {
            return null;
        } else {
            return cacheName != null ? new File(cacheRoot, cacheName) : cacheRoot;
        }
    }

    /**
     * Created when the class loads and bound to the main looper, so posted runnables run on the UI
     * thread whichever thread posts them.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static ExecutorService createWorkerExecutor() {
        return Executors.newSingleThreadExecutor();
    }

    public static boolean isGif(Object obj) {
        // Matches only String values that end in lowercase ".gif". Other types, and names ending
        // in ".GIF", return false.
        return obj instanceof String && ((String) obj).endsWith(".gif");
    }

    private static void showToastNow(Context context, String content, int length) {
        ToastUtils.showWithDuration(context, content, length);

    }

    public static void logDebug(String message) {
        // Logging depends on the shared image config, so nothing is written while that config is
        // disabled.
        if (ImageConfig.INSTANCE.isEnabled()) {
            Log.d("BFImage", "-----> " + message);
        }
    }

    public static void logError(String message) {
        if (ImageConfig.INSTANCE.isEnabled()) {
            Log.e("BFImage", "-----> " + message);
        }
    }


    /**
     * Each call creates a new single-thread executor. Calling shutdown right after execute still
     * lets the submitted task run, and the thread ends when it finishes. Separate calls therefore
     * run concurrently, not in order.
     */
    public static void runInBackground(Runnable runnable) {
        ExecutorService executor = createWorkerExecutor();
        executor.execute(runnable);
        executor.shutdown();
    }

    public static void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }


    public static void showToast(Context context, String content, int length) {
        // A null context skips the toast. Otherwise the toast is posted to the main thread, so
        // this method may be called from a background thread.
        if (context != null) {
            runOnMainThread(() -> {
                showToastNow(context, content, length);
            });
        }
    }
}
