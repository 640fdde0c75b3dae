/*
 * Installs a process-wide uncaught exception handler. On a crash it writes a text report with the
 * OS version and stack trace to a timestamped file, shows a toast from a helper thread, waits,
 * then kills the process. The singleton must get a Context through init before any crash, because
 * uncaughtException uses that context for the cache-dir fallback, the toast and its string
 * resource. logLevel gates the first two steps: at 2 both the pre-log callback and log saving run,
 * at 1 only saving runs, and below 1 neither runs. The toast and the kill happen in every case.
 */
package app.boot;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.widget.Toast;

import com.fenlelia.vip.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import constants.AppConstants;

import codec.StringDecoder;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 捉取异常，并保存到本地日志文件。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = StringDecoder.decode("", "");

    /**
     * Defaults to 2, so both the pre-log callback and the file log run; no method in the class
     * changes it.
     */
    private int logLevel = 2;

    private Context context;

    private static final String LOG_DIR_NAME = StringDecoder.decode("", "");

    private CrashHandler() {
    }

    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares one context field.
     */
    private static CrashHandler INSTANCE = new CrashHandler();

    /**
     * The stack trace is rendered into a StringWriter first, then placed between a fixed header
     * and footer, with the OS version line before it.
     */
    private String formatCrashReport(Throwable ex) {
        Writer info = new StringWriter();
        PrintWriter printWriter = new PrintWriter(info);
        ex.printStackTrace(printWriter);

        StringBuffer buffer = new StringBuffer();
        buffer.append(StringDecoder.decode("", ""));

        String osVersion = StringDecoder.decode("", "") + getOsVersion() + "\n";
        buffer.append(osVersion);

        String infoStr = info.toString() + "\n";
        buffer.append(infoStr);

        buffer.append(StringDecoder.decode("", ""));
        return buffer.toString();
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public static String getOsVersion() {
        String version = Build.VERSION.RELEASE;
        // A null release string becomes empty, so the report concatenation never prints "null".
        if (version == null) {
            version = "";
        }
        return version;
    }


    private String formatTimestamp(long timestamp) {
        String format = AppConstants.DATE_FORMAT;
        // These two calls change the JVM-wide system property and the default time zone, not just
        // this formatter, so every later date formatting in the process uses the new zone.
        System.setProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        TimeZone.setDefault(TimeZone.getTimeZone(StringDecoder.decode("", "")));
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(timestamp));
    }

    /**
     * 保存异常日志
     */
    private void saveCrashLog(Context context,Throwable ex) {

        StringBuffer sb = new StringBuffer();
        sb.append(formatCrashReport(ex));

        // The report is written only when external storage reports the expected state; otherwise
        // it is dropped without any message.
        if (Environment.getExternalStorageState().equals(StringDecoder.decode("", ""))) {
            File sdcardDir = null;
            // When the permission is granted, the log goes to the fixed LOG_DIR_NAME directory,
            // which mkdir creates only one level deep. Without the permission, the app's private
            // cache directory is used instead.
            if (EasyPermissions.hasPermissions(context, StringDecoder.decode("", ""))) {
                sdcardDir = new File(LOG_DIR_NAME);
                if (!sdcardDir.exists()) {
                    sdcardDir.mkdir();
                }
            }else{
                sdcardDir = context.getCacheDir();
            }

            // The file name is the formatted crash time plus a fixed suffix. Two crashes that
            // format to the same time string therefore target the same file, and FileOutputStream
            // overwrites it rather than appending.
            String path = sdcardDir.toString() + File.separator + formatTimestamp(System.currentTimeMillis());
            String fileName = path + StringDecoder.decode("", "");
            File file = new File(fileName);
            if (!file.exists()) {
                try {
                    //noinspection ResultOfMethodCallIgnored
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                FileOutputStream outputStream = new FileOutputStream(file);
                outputStream.write(sb.toString().getBytes());
                outputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存日志之前的回调
     * @param context Context
     * @param ex Throwable
     */
    private void onCrashBeforeLog(Context context, Throwable ex) {


    }

    /**
     * * 弹出Toast.
     * @param context Context
     * @param text String
     *
     */
    private void showCrashToast(final Context context, final String text) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The new thread has no Looper. prepare and loop give Toast one, so the toast can
                // show apart from the crashed thread, and loop keeps this thread alive until the
                // process is killed.
                Looper.prepare();
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
        }).start();
    }

    /**
     * 当程序奔溃时候
     * @param thread Thread
     * @param throwable Throwable
     *
     */

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {

        // 保存日志之前的回调
        if (logLevel >= 2) {
            onCrashBeforeLog(context, throwable);
        }

        // 保存异常日志
        if (logLevel >= 1) {
            saveCrashLog(context, throwable);
        }

        // 弹出Toast
        showCrashToast(context, context.getString(R.string.w));

        try {
            // The 3.5 second sleep gives the LENGTH_SHORT toast time to appear before the process
            // is killed below.
            Thread.sleep(3500);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 退出程序
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 初始化.
     * @param context Context
     *
     */

    public void init(Context context) {
        // Replaces whatever default handler was installed before; the previous handler is neither
        // kept nor chained to.
        this.context = context;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

}
