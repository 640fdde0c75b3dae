/*
 * Appends debug lines to text files at the root of external storage, with one file per day for
 * each kind of log. Both writers return at once in release builds; writePushLog does not when the
 * app's package name equals a fixed one. Errors are logged and never thrown.
 */
package app.util;

import android.os.Environment;
import android.text.TextUtils;

import com.fenlelia.vip.baselib.utils.EnvConfig;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import app.log.Logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogWriter {
    /**
     * The date in the file name changes daily, so each day starts a new file.
     */
    private static SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd");

    public static boolean debugEnabled = false;

    public static boolean pushEnabled = true;

    public static void writeLog(String mainId, String msg) {
        try {
            if (EnvConfig.isRelease()) {
                //正式阶段不开启此功能
                return;
            }
            Logger.debug("写入日志开始");
            File f = new File(Environment.getExternalStorageDirectory(), "清谈消息-" + format.format(new Date()) + ".txt");
            Logger.debug("写入日志开始Path:" + f.getAbsolutePath());
            // FileWriter in append mode keeps earlier lines. try-with-resources closes the file
            // even when the write fails.
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(f, true))) {

                // Line format: timestamp, ",serverId:", the id, a space, the message, then CRLF.
                writer.write(DateUtils.formatMillis(System.currentTimeMillis(), DateUtils.dateTimePattern) + " ,serverId:" + mainId + " " + msg + "\r\n");
                writer.flush();
            }
            Logger.debug("写入日志成功");
        } catch (Exception e) {
            // Any failure, for example missing storage access, is reduced to its message in the
            // debug log.
            Logger.debugTagged("写入日志Exception", e.getMessage());
        }
    }
    // 空方法，不执行任何操作
    public static void noopLog(String tag, String msg) {
        // No operation
    }

    // 不打印日志，不执行任何操作
    public static void noopLogSingle(String msg) {
        // No operation
    }

    // 不打印详细日志，不执行任何操作
    public static void noopLogDetail(String msg) {
        // No operation
    }
    
    public static void writePushLog(String roomId, String mainId, String msg) {
        try {
            // The release check applies only when the package name differs from the fixed one.
            if (!TextUtils.equals(ResourceUtils.getContext().getPackageName(), "com.dqlogcat.sports")) {
                if (EnvConfig.isRelease()) {
                    //正式阶段不开启此功能
                    return;
                }
            }
            Logger.debug("写入日志开始");
            File f = new File(Environment.getExternalStorageDirectory(), "推送消息-" + format.format(new Date()) + ".txt");
            Logger.debug("写入日志开始Path:" + f.getAbsolutePath());
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(f, true))) {

                // Same format as writeLog, with ",roomId:" placed before the server id.
                writer.write(DateUtils.formatMillis(System.currentTimeMillis(), DateUtils.dateTimePattern) + " ,roomId:" + roomId + " ,serverId:" + mainId + " " + msg + "\r\n");
                writer.flush();
            }
            Logger.debug("写入日志成功");
        } catch (Exception e) {
            Logger.debugTagged("写入日志Exception", e.getMessage());
        }
    }
}
