/*
 * Holds messaging data: the IM type, rongToken, the MQTT address, the upload domain and a nested
 * AuthInfo whose MqttUserToken carries the full connection details. Gson maps the JSON key
 * "domain" onto httpDomain and "user" onto AuthInfo.token; the other fields match their JSON keys
 * by name.
 */
package com.fenlelia.vip.common.data.bean;

import com.google.gson.annotations.SerializedName;

public class UserAuth {
    private String chatType;   //im类型
    private String rongToken;
    public String mqttAddr;//mqtt 链接
    @SerializedName("domain")
    public String httpDomain;//上传资源地址
    /**
     * Public, so it can be read directly or through getAuth; it is null when the JSON has no auth
     * object.
     */
    public AuthInfo auth;

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String getRongToken() {
        return rongToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    public String getMqttAddr() {
        return mqttAddr;
    }

    public void setMqttAddr(String mqttAddr) {
        this.mqttAddr = mqttAddr;
    }

    public String getHttpDomain() {
        return httpDomain;
    }

    public void setHttpDomain(String httpDomain) {
        this.httpDomain = httpDomain;
    }

    public void setAuth(AuthInfo auth) {
        this.auth = auth;
    }

    public AuthInfo getAuth() {
        return auth;
    }

    @Override
    public String toString() {
        return "UserAuth{" +
                "chatType='" + chatType + '\'' +
                ", rongToken='" + rongToken + '\'' +
                ", mqttAddr='" + mqttAddr + '\'' +
                ", httpDomain='" + httpDomain + '\'' +
                ", auth=" + auth +
                '}';
    }

    public static class AuthInfo {
        public int code;
        public String msg;
        @SerializedName("user")
        public MqttUserToken token;

        /**
         * Nests MqttUserToken's own toString output, so printing a UserAuth prints every token
         * field.
         */
        @Override
        public String toString() {
            return "AuthInfo{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    ", token=" + token +
                    '}';
        }
    }
}
