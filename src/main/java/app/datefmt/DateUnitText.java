/*
 * Turns a number and a unit index into display text for a PayTypeOption, pairing the value with a
 * Chinese year, month, day, hour or minute suffix.
 */
package app.datefmt;

import bo.PayTypeOption;

import java.util.Locale;

public class DateUnitText implements PayTypeOption {
    private int unit, value;

    public DateUnitText(int unit, int value) {
        this.unit = unit;
        this.value = value;
    }

    private String unitPattern() {
        switch (unit) {
            case 0:
                return "%s年";
            case 1:
                return "%s月";
            case 2:
                return "%s日";
            case 3:
                return "%s时";
            case 4:
                return "%s分";
        }
        return "";
    }

    public int getValue() {
        return value;
    }

    @Override
    public String getShowText() {
        // Values below 10 get a leading zero, so unit 1 with value 5 gives "05月". A unit outside 0
        // to 4 gives the empty pattern, so the text is empty.
        return String.format(Locale.CHINA, unitPattern(), (value < 10 ? "0" + value : "" + value));
    }
}
