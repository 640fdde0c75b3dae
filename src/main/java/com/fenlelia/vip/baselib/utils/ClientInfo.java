package com.fenlelia.vip.baselib.utils;

/**
 * This install's client id, sent with logins and device reports.
 */
public final class ClientInfo {
    private static final ClientInfo INSTANCE = new ClientInfo();

    private ClientInfo() {
    }

    public static ClientInfo getInstance() {
        return INSTANCE;
    }

    public String getClientId() {
        return ResourceUtils.getClientId();
    }
}
