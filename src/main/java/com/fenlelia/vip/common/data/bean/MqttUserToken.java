/*
 * Holds the credentials and endpoints for an MQTT session: broker address, client id, user name
 * and password, a public key, a global and an exclusive topic, an expiry value, and the HTTP
 * upload domain. Gson fills it from JSON and maps the key "domain" onto httpDomain. The fields are
 * public, so the getters and setters are an alternative to direct field access rather than the
 * only path.
 */
package com.fenlelia.vip.common.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * MQTT 登录信息
 */
public class MqttUserToken {
    /**
     * Without this annotation Gson would look for a JSON key named httpDomain; the getter and
     * setter keep the Java name.
     */
    @SerializedName("domain")
    public String httpDomain;//上传资源地址
    public String mqttAddr;//mqtt 链接
    public String prod;
    public String clientId;//mqtt 链接id
    public String username;
    public String password;
    public String publicKey;
    public String globalTopic;//全局主题
    public String exclusiveTopic;// 专属主题
    /**
     * Primitive long, so it reads 0 when the JSON omits it; the code gives no unit for the value.
     */
    public long expire;

    public String getClientId() {
        return clientId;
    }

    public String getExclusiveTopic() {
        return exclusiveTopic;
    }

    public long getExpire() {
        return expire;
    }

    public String getGlobalTopic() {
        return globalTopic;
    }

    public String getHttpDomain() {
        return httpDomain;
    }

    public String getMqttAddr() {
        return mqttAddr;
    }

    public String getPassword() {
        return password;
    }

    public String getProd() {
        return prod;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getUsername() {
        return username;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setExclusiveTopic(String exclusiveTopic) {
        this.exclusiveTopic = exclusiveTopic;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setGlobalTopic(String globalTopic) {
        this.globalTopic = globalTopic;
    }

    public void setHttpDomain(String httpDomain) {
        this.httpDomain = httpDomain;
    }

    public void setMqttAddr(String mqttAddr) {
        this.mqttAddr = mqttAddr;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProd(String prod) {
        this.prod = prod;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Builds a one-line description of all ten fields, with mqttAddr first rather than in
     * declaration order; null fields print as the text null.
     */
    @Override
    public String toString() {
        return "MqttUserToken{" +
                "mqttAddr='" + mqttAddr + '\'' +
                ", httpDomain='" + httpDomain + '\'' +
                ", prod='" + prod + '\'' +
                ", clientId='" + clientId + '\'' +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", publicKey='" + publicKey + '\'' +
                ", globalTopic='" + globalTopic + '\'' +
                ", exclusiveTopic='" + exclusiveTopic + '\'' +
                ", expire=" + expire +
                '}';
    }
}
