/*
 * Holds an application configuration record that Gson fills from JSON, each field bound to the key
 * in its SerializedName annotation. Getters return the stored values as they are, with no defaults
 * applied. Most flags and counts are boxed types, so a key missing from the JSON leaves them null
 * rather than false or zero.
 */
package app.data2;

import com.google.gson.annotations.SerializedName;

public class AppConfig {
    @SerializedName("id")
    private Integer id;
    @SerializedName("activeUserSwitch")
    private Boolean activeUserSwitch;
    @SerializedName("clientType")
    private Integer clientType;
    @SerializedName("version")
    private String version;
    @SerializedName("channel")
   private String channel;
    /**
     * The one primitive flag: a missing showRecharge key leaves it false, while the Boolean flags
     * beside it stay null.
     */
    @SerializedName("showRecharge")
    private boolean showRecharge;
    @SerializedName("forceLoginSwitch")
    private Boolean forceLoginSwitch;
    @SerializedName("riskFlag")
    private Boolean riskFlag;
    @SerializedName("echatUrl")
    private String echatUrl;
    @SerializedName("markLogo")
    private String markLogo;
    @SerializedName("showVideo")
    private Boolean showVideo;
    @SerializedName("anchorNum")
    private Integer anchorNum;
    @SerializedName("leagueNum")
    private Integer leagueNum;
    @SerializedName("lableIds")
    private String lableIds;
    @SerializedName("lableNames")
    private String lableNames;
    @SerializedName("showLive")
    private Boolean showLive;
    @SerializedName("showLiveCover")
    private Boolean showLiveCover;
    @SerializedName("showAnimation")
    private Boolean showAnimation;
    @SerializedName("showGiftExchange")
    private Boolean showGiftExchange;

    public Boolean getActiveUserSwitch() {
        return activeUserSwitch;
    }

    public String getChannel() {
        return channel;
    }

    public Integer getClientType() {
        return clientType;
    }

    public String getEchatUrl() {
        return echatUrl;
    }

    /**
     * Returns null when the JSON had no forceLoginSwitch key, so a caller that unboxes it into a
     * boolean has to check for null first.
     */
    public Boolean getForceLoginSwitch() {
        return forceLoginSwitch;
    }

    public String getMarkLogo() {
        return markLogo;
    }

    public Boolean getRiskFlag() {
        return riskFlag;
    }

    public Boolean getShowGiftExchange() {
        return showGiftExchange;
    }

    public Boolean getShowLive() {
        return showLive;
    }

    public Boolean getShowLiveCover() {
        return showLiveCover;
    }

    public String getVersion() {
        return version;
    }
}
