/*
 * Stores captured network records as text files under a "capture" cache directory, with one
 * subdirectory per session, and keeps saved URLs in a private SharedPreferences file. A single
 * eagerly built instance picks the storage root once. Listing, reading and deleting then build
 * paths by joining that root, a session directory name and a record file name with "/". isToday
 * lets callers tell current-day records from older ones by the date prefix of their file names.
 */
package capture.store;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import capture.utils.CaptureContext;

import data.UrlStore;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;

public class CaptureCache {
    /**
     * Static, but written only by the constructor call that builds INSTANCE, so it holds the
     * chosen root from class initialization on.
     */
    private static String cacheDir;// 缓存目录

    private UrlStore urlStore;// 缓存url
    private SharedPreferences prefs;

    /**
     * Built during class initialization, so CaptureContext.context must already be set the first
     * time CaptureCache is touched.
     */
    private static final CaptureCache INSTANCE = new CaptureCache();
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_SSS");
    private String today = "";

    private CaptureCache() {
        File file;
        // The external cache is used only when storage is mounted and write permission is granted;
        // otherwise the app-private cache directory is used.
        if (CaptureUtils.isExternalStorageMounted()
                && ContextCompat.checkSelfPermission(CaptureContext.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            file = new File(CaptureContext.context.getExternalCacheDir(), "capture");
        } else {
            file = new File(CaptureContext.context.getCacheDir(), "capture");
        }
        if (!file.exists()) file.mkdirs();
        cacheDir = file.getAbsolutePath();
        urlStore = new UrlStore();
        prefs = CaptureContext.context.getSharedPreferences("captrue_url_sp", Context.MODE_PRIVATE);
        // Set at construction and refreshed by isToday, so isToday compares against the current
        // day.
        today = new SimpleDateFormat("yyyy_MM_dd").format(new Date());
    }

    /**
     * Failures are swallowed. File.delete removes a directory only if it is empty, so
     * deleteDirectory has no effect on a session folder that still holds files.
     */
    private void deleteFile(String fileName) {
        try {
            File file = new File(fileName);
            file.delete();
        } catch (Exception e) {
        }
    }

    /**
     * Returns an empty list when the path is missing or is not a directory.
     */
    private List<String> listFileNames(File file) {
        List<String> names = new ArrayList<>();
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                names.add(child.getName());
            }
        }
        return names;
    }

    public static CaptureCache getInstance() {
        return INSTANCE;
    }

    // record names start with their yyyy_MM_dd date
    public boolean isToday(String time){
        try{
            String datetime = time.substring(0,10);
            today = new SimpleDateFormat("yyyy_MM_dd").format(new Date());
            return today.equals(datetime);
        }catch (Exception ex){
            return false;
        }
    }

    /**
     * If the root directory is gone afterwards, listDirs returns an empty list because
     * listFileNames checks isDirectory.
     */
    public void clearAll() {
        File dir = new File(cacheDir);
        CaptureUtils.deleteRecursively(dir);
        prefs.edit().clear().apply();
    }

    public void deleteRecord(String dirName,String fileName) {
        deleteFile(cacheDir + "/" + dirName + "/" + fileName);
    }
    public void deleteDirectory(String dirName){
        deleteFile(cacheDir + "/" + dirName );
    }

    public List<String> listDirs(){
        return listFileNames(new File(cacheDir));
    }
    public List<String> listFiles(String dirName) {
        return listFileNames(new File(cacheDir + "/" + dirName));
    }

    /**
     * Reads the whole file as UTF-8. A missing file or a read error gives an empty string, and the
     * finally block closes the source on both paths.
     */
    public String readFile(String dirName,String fileName) {
        File file = new File(cacheDir + "/" + dirName + "/" + fileName);
        String data = "";
        BufferedSource bufferedSource = null;
        if (file.exists()) {
            try {
                bufferedSource = Okio.buffer(Okio.source(file));
                data = bufferedSource.readString(StandardCharsets.UTF_8);
                return data;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if(null != bufferedSource){
                    try {
                        bufferedSource.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return data;
    }

    public String getSavedUrl(String key) {
        // Returns an empty string when the key was never saved.
        return prefs.getString(key, "");
    }
}
