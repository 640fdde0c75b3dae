/*
 * One version record: Gson parses it from the info and latest fields, and UpgradeApi also builds
 * one as the result handed to the upgrade callback, with status rewritten by its rules.
 */
package app.upgrade;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @desc: 升级相关 model
 */
public class VersionInfo2 implements Serializable {

    @SerializedName("status")
    private String status;
    @SerializedName("path")
    private String path;
    @SerializedName("version")
    private String version;
    @SerializedName("msg")
    private String msg;
    @SerializedName("channel")
    private String channel;
    @SerializedName("officialUrl")
    private String officialUrl;

    /**
     * Every getter except getOfficialUrl turns null into an empty string, so the status checks in
     * UpgradeApi can call equals without null checks; getOfficialUrl may return null.
     */
    public String getChannel() {
        return channel == null ? "" : channel;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public String getOfficialUrl() {
        return officialUrl;
    }

    public String getPath() {
        return path == null ? "" : path;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOfficialUrl(String officialUrl) {
        this.officialUrl = officialUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVersion(String version) {
        this.version = version;
    }


}
