/*
 * Binds a native key getter to the encrypt-lib library, which is loaded when the class
 * initializes.
 */
package com.fenlelia.vip.hxty.component.manager;

public class JniEncrypt {
    /**
     * 生产密钥
     */
    public native String getNativeKey();

    static {
        System.loadLibrary("encrypt-lib");
    }

}
