/*
 * Wraps android.util.Log statically, prefixing each message with the calling class's simple name
 * and filtering by level. Every public method funnels into log, which builds the text, and then
 * into printLog, which drops everything while disabled and otherwise writes only levels at or
 * above minLevel. Eight tag slots start as "t0" to "t7" and can be replaced through configure. The
 * InTag methods, infoCategory and errorDefaultTag read their slot at call time, so a later
 * configure call changes their tag.
 */
package app.log;

import android.text.TextUtils;
import android.util.Log;

public class Logger {

    /**
     * Levels are ordered so that one numeric comparison with minLevel filters them, from VERBOSE 0
     * up to ERROR 4.
     */
    private static final int VERBOSE = 0;
    private static final int DEBUG = 1;
    private static final int INFO = 2;
    private static final int WARN = 3;
    private static final int ERROR = 4;

    /**
     * Defaults to 0, so until configure is called every level is written.
     */
    private static int minLevel;
    private static boolean enabled;

    /**
     * These index the tags array; they are not log levels.
     */
    private static final int TAG_1 = 1;
    private static final int TAG_2 = 2;
    private static final int TAG_3 = 3;
    private static final int TAG_4 = 4;
    private static final int TAG_5 = 5;

    private static String[] tags = new String[8];

    static {
        enabled = true;
        for (int i = 0; i < 8; i++) {
            tags[i] = new StringBuilder("t").append(i).toString();
        }
    }

    public static void debug(Object msg) {
        log("", "", msg, DEBUG);
    }

    public static void debugTagged(String tg, Object msg) {
        log(tg, "", msg, DEBUG);
    }

    public static void debugWithTag(String tg, String prefix, Object msg) {
        log(tg, prefix, msg, DEBUG);
    }

    public static void error(Object msg) {
        log("", "", msg, ERROR);
    }

    public static void errorTagged(String tg, Object msg) {
        log(tg, "", msg, ERROR);
    }

    public static void errorWithTag(String tg, String prefix, Object msg) {
        log(tg, prefix, msg, ERROR);
    }

    public static void errorDefaultTag(Object msg) {
        log(tags[TAG_4], "", msg, ERROR);
    }

    // 取调用日志方法的类（调用栈第 3 层）的简单类名
    private static String buildOuterClassName() {
        // At this point the stack holds [0] this method, [1] log, [2] the public Logger method and
        // [3] its caller. This holds only while every public method calls log directly.
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length > 3) {
            String fullName = trace[3].getClassName();
            if (!TextUtils.isEmpty(fullName)) {
                // For "app.camera.Foo", lastIndexOf gives 10 and adding one gives 11, so "Foo" is
                // returned. A name with no dot gives 0, and one ending in a dot gives its length;
                // both fall through to the empty string.
                int dot = fullName.lastIndexOf(".");
                dot += 1;
                if (dot > 0 && dot < fullName.length()) {
                    return fullName.substring(dot);
                }
            }

        }
        return "";
    }

    public static void info(Object msg) {
        log("", "", msg, INFO);
    }

    public static void infoTagged(String tg, Object msg) {
        log(tg, "", msg, INFO);
    }

    public static void infoWithTag(String tg, String prefix, Object msg) {
        log(tg, prefix, msg, INFO);
    }

    public static void infoCategory(String tg, Object msg) {
        log(tags[TAG_2], tg, msg, INFO);
    }

    public static void configure(boolean flag, int level, String[] customTags) {
        minLevel = level;
        enabled = flag;
        // A null array still applies the flag and the level. A shorter array leaves the later
        // slots as they were, and entries past index 7 are ignored.
        if (customTags == null) return;
        for (int index = 0; index < customTags.length; index++) {
            if (index < tags.length) {
                tags[index] = customTags[index];
            }
        }
    }

    private static void printLog(String tag, String msg, int level) {
        if (!enabled) return;
        if (TextUtils.isEmpty(tag)) {
            // A null or empty tag falls back to this fixed tag.
            tag = "LOGAN";
        }
        // A level outside 0 to 4 matches no branch and is dropped. For example, with minLevel 2,
        // DEBUG and VERBOSE are skipped while INFO, WARN and ERROR pass.
        if (level == ERROR && level >= minLevel) {
            Log.e(tag, msg);
        } else if (level == WARN && level >= minLevel) {
            Log.w(tag, msg);
        } else if (level == INFO && level >= minLevel) {
            Log.i(tag, msg);
        } else if (level == DEBUG && level >= minLevel) {
            Log.d(tag, msg);
        } else if (level == VERBOSE && level >= minLevel) {
            Log.v(tag, msg);
        }
    }

    private static void log(String tg, String prefix, Object msg, int level) {
        String outerClassName = buildOuterClassName();
        // With caller Foo, prefix "net" and msg 5, this gives "--x--Foo--:net:5". String
        // concatenation turns a null msg into "null".
        String newMsg = TextUtils.isEmpty(prefix) ? "--x--" + outerClassName + "--:" + msg : "--x--" + outerClassName + "--:" + prefix + ":" + msg;
        printLog(tg, newMsg, level);
    }

    public static void verboseTagged(String tag, Object msg) {
        log(tag, "", msg, VERBOSE);
    }

    public static void warn(Object msg) {
        log("", "", msg, WARN);
    }

    public static void warnTagged(String tag, Object msg) {
        log(tag, "", msg, WARN);
    }

    public static void warnInTag1(String tag, Object msg) {
        log(tags[TAG_1], tag, msg, WARN);
    }

    public static void warnInTag2(Object msg) {
        log(tags[TAG_2], "", msg, WARN);
    }

    public static void warnTaggedInTag2(String tag, Object msg) {
        log(tags[TAG_2], tag, msg, WARN);
    }

    public static void warnInTag3(Object msg) {
        log(tags[TAG_3], "", msg, WARN);
    }

    public static void warnTaggedInTag3(String tag, Object msg) {
        log(tags[TAG_3], tag, msg, WARN);
    }

    public static void warnInTag4(Object msg) {
        log(tags[TAG_4], "", msg, WARN);
    }

    public static void warnInTag5(String tag, Object msg) {
        log(tags[TAG_5], tag, msg, WARN);
    }

}
