package com.fenlelia.vip.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Formats match times. */
public final class DateFormatUtils {
    private DateFormatUtils() {
    }

    /** A time in milliseconds in the given format. */
    public static String formatTime(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }
}
