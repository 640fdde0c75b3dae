/*
 * Wraps one corner flag as an event; there is no default constructor, and toBoolean returns the
 * same value as getCorner.
 */
package com.fenlelia.vip.baselib.data.event;

public final class MatchBGEvent1 {
    private boolean corner;

    public final boolean getCorner() {
        return corner;
    }

    public final void setCorner(boolean corner) {
        this.corner = corner;
    }

    public MatchBGEvent1(boolean corner) {
        this.corner = corner;
    }

    public final boolean toBoolean() {
        return this.corner;
    }
}
