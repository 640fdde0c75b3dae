package com.fenlelia.vip.hxty3.model;

/**
 * The state of an e-sports match by the status code the server sends (the same codes as
 * ConstantStatusCode: 1 not started, 2 in play, 3 finished, 4 other).
 */
public enum MatchStatus {
    UN_START(1, ""),
    MATCHING(2, ""),
    FINISH(3, ""),
    CANCEL(4, "");

    public final int code;
    public final String desc;

    MatchStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /** The state of a code; a code outside the list counts as CANCEL. */
    public static MatchStatus typeOfValue(int code) {
        for (MatchStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return CANCEL;
    }
}
