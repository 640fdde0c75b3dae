package com.fenlelia.vip.micro_video.bean;

import java.io.Serializable;

/**
 * A count for one tab of a zone: type is the tab's index, count the number shown in its title.
 */
public class Count implements Serializable {
    private final long count;
    private final int type;

    public Count(long count, int type) {
        this.count = count;
        this.type = type;
    }

    public long getCount() {
        return count;
    }

    public int getType() {
        return type;
    }
}
