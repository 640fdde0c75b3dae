/*
 * Event object carrying a single show flag, set once through the constructor and read directly
 * from the public field.
 */
package com.fenlelia.vip.hxty.data;

public class AppBarOffsetEvent {
    public boolean show;

    public AppBarOffsetEvent(boolean show) {
        this.show = show;
    }
}
