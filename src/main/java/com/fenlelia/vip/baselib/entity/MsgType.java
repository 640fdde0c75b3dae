package com.fenlelia.vip.baselib.entity;

import java.util.List;

/**
 * The chat message types that the chat rooms pass on to their listeners. No filter list is
 * configured in this app, so toArray() is null and every type passes.
 */
public final class MsgType {
    private static List<Integer> types;

    private MsgType() {
    }

    public static List<Integer> toArray() {
        return types;
    }
}
