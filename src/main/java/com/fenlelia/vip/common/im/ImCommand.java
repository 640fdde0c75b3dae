package com.fenlelia.vip.common.im;

/**
 * A command pushed through the IM channel; type 0 asks the app to reload its domains.
 */
public class ImCommand {
    public int cmdType = -1;
}
