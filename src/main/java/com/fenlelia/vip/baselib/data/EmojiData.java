package com.fenlelia.vip.baselib.data;

import java.util.List;

/** One page of the emoji panel: the emoji strings it shows, in order. */
public class EmojiData {
    private final List<String> data;

    public EmojiData(List<String> data) {
        this.data = data;
    }

    public List<String> getData() {
        return data;
    }
}
