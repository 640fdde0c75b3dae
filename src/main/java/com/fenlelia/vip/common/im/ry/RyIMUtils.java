/*
 * Lazily created singleton that holds error code constants returned by the IM listeners.
 */
package com.fenlelia.vip.common.im.ry;

/**
 * 融云 IM 工具类
 *
 */
public class RyIMUtils {
    private static final String TAG = "RyIMUtils";

    /**
     * volatile makes a non-null read also see the finished instance, and the second null check
     * inside the lock keeps two threads from each creating one.
     */
    private static volatile RyIMUtils mRyIMUtils;

    public static RyIMUtils getInstance() {
        if (null == mRyIMUtils) {
            synchronized (RyIMUtils.class) {
                if (null == mRyIMUtils) {
                    mRyIMUtils = new RyIMUtils();
                }
            }
        }
        return mRyIMUtils;
    }

    private RyIMUtils() {
    }

    //以下是有关融云监听错误返回的code
    public static final int RY_ERRCODE_MULTI_LOGIN = 30001;//融云 已在其他设备登录
    public static final int RY_ERRCODE_FORBIDDEN_IN_CHATROOM = 23408;//融云 被后台禁言
    public static final int RY_ERRCODE_KICK_OUT_CHATROOM = 23409;//融云 被后台踢出聊天室

    public static final int RY_ERRCODE_UNCONNECTED = -4;//融云 未连接

}
