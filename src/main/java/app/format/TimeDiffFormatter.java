/*
 * Formats the gap between a millisecond timestamp and a due time given as text as whole hours and
 * minutes.
 */
package app.format;

import com.fenlelia.vip.baselib.utils.NumberUtils;

public class TimeDiffFormatter {

    public static String formatTimeDiff(long timeStamp, String itemDue) {
        long diffTime = NumberUtils.parseLong(itemDue) - timeStamp;

        // The absolute gap is split into hours and minutes. For example, 5,430,000 ms is 5430 s,
        // which is 1 hour with 1830 s left, or 30 minutes; leftover seconds are dropped.
        long duration = Math.abs(diffTime) / 1000;
        int totalHours = (int) (duration / 3600);
        int remainingSeconds = (int) (duration - (totalHours * 3600));
        int totalMinutes = remainingSeconds / 60;

        StringBuilder hourText = new StringBuilder();
        StringBuilder minuteText = new StringBuilder();

        String prefix = (diffTime >= 0) ? "" : "";

        if (totalHours == 0) {
            hourText.append("");
        } else {
            hourText.append(Math.abs(totalHours)).append("");
        }

        // A non-zero minute count is followed by an apostrophe, as in 30'.
        if (totalMinutes == 0) {
            minuteText.append("");
        } else {
            minuteText.append(Math.abs(totalMinutes)).append("'");
        }

        return prefix + hourText.toString() + minuteText.toString();
    }
}
