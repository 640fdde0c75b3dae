/*
 * Carries server-side settings that Gson reads from JSON: several base URLs, a chat jump type,
 * flags stored as strings, and two boolean switches. Some getters pass their field through
 * ValueUtils.nullToEmpty, while others return the raw field, which may be null.
 */
package app.data2;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class ServerConfig {

    @SerializedName("h5Url")
    private  String h5Url;
    @SerializedName("echatUrl")
    private  String echatUrl;
    @SerializedName("ssrUrl")
    private  String ssrUrl;
    @SerializedName("geeTestFourId")
    private  String geeTestFourId;
    @SerializedName("staticResourceUrl")
    private  String staticResourceUrl;
    @SerializedName("echatJumpType")
    private  String echatJumpType;
    /**
     * Primitive boolean, so it reads as false when the key is absent.
     */
    @SerializedName("androidAbnormalDeviceReportEnable")
    private boolean androidAbnormalDeviceReportEnable;


    @SerializedName("skinSwitch")
    private String skinSwitch;

    @SerializedName("historyFlag")
    private String historyFlag;
    /**
     * Stored as text rather than a boolean, so callers compare the string value themselves.
     */
    @SerializedName("isRechargeEntrance")
    private String isRechargeEntrance;
    @SerializedName("anchorApplyAnchorUrl")
    private String anchorApplyAnchorUrl;

    @SerializedName("weightFlag")
    private boolean weightFlag;

    /**
     * Goes through ValueUtils.nullToEmpty, unlike getSsrUrl, getH5Url, getGeeTestFourId and
     * getAnchorApplyAnchorUrl, which return the field unchanged.
     */
    public String getEchatJumpType() {
        return ValueUtils.nullToEmpty(echatJumpType);
    }

    public String getStaticResourceUrl() {
        return ValueUtils.nullToEmpty(staticResourceUrl);
    }

    public String getEchatUrl() {
        return ValueUtils.nullToEmpty(echatUrl);
    }

    public String getSsrUrl() {
        return ssrUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getGeeTestFourId() {
        return geeTestFourId;
    }

    public boolean getAndroidAbnormalDeviceReportEnable() {
        return androidAbnormalDeviceReportEnable;
    }
    public String getHistoryFlag() {
        return ValueUtils.nullToEmpty(historyFlag);
    }

    public String getIsRechargeEntrance() {
        return ValueUtils.nullToEmpty(isRechargeEntrance);
    }

    public String getAnchorApplyAnchorUrl() {
        return anchorApplyAnchorUrl;
    }

    /**
     * Like the device report switch, it is false when the key is missing.
     */
    public boolean getWeightFlag() {
        return weightFlag;
    }
}
