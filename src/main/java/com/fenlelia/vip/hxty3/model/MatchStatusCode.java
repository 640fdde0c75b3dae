package com.fenlelia.vip.hxty3.model;

/**
 * The game (round) an e-sports match in play is at, by its statusCode; OTHER for any other code.
 */
public enum MatchStatusCode {
    OTHER(0),
    FIRST_ROUND(1),
    SECOND_ROUND(2),
    THIRD_ROUND(3),
    FORTH_ROUND(4),
    FIFTH_ROUND(5);

    public final int code;

    MatchStatusCode(int code) {
        this.code = code;
    }

    public static MatchStatusCode typeOfValue(int code) {
        for (MatchStatusCode value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return OTHER;
    }
}
