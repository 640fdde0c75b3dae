/*
 * Gson model of an upgrade-check body; checkAppUpgrade reads info's status before latest, while
 * checkJsonVersion reads only latest.
 */
package app.upgrade;

import com.google.gson.annotations.SerializedName;

/**
 * @desc: 升级 response
 */
public class UpgradeResponse {
    @SerializedName("info")
    private VersionInfo2 info;

    @SerializedName("latest")
    private VersionInfo2 latest;

    @SerializedName("officialUrl")
    private String officialUrl;

    public VersionInfo2 getInfo() {
        return info;
    }

    public VersionInfo2 getLatest() {
        return latest;
    }

    public String getOfficialUrl() {
        return officialUrl;
    }
}
