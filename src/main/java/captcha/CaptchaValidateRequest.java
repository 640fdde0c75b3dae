/*
 * The JSON body for the captcha check. CaptchaHelper fills it from snake_case keys in the client
 * result, and Gson writes each field under the camelCase name given here. Fields left unset stay
 * null, and by default Gson leaves them out.
 */
package captcha;

import com.google.gson.annotations.SerializedName;

public class CaptchaValidateRequest {
    @SerializedName("captchaOutput")
    private String captchaOutput;

    @SerializedName("genTime")
    private String genTime;

    @SerializedName("lotNumber")
    private String lotNumber;

    @SerializedName("passToken")
    private String passToken;

    public void setCaptchaOutput(String captchaOutput) {
        this.captchaOutput = captchaOutput;
    }

    public void setGenTime(String genTime) {
        this.genTime = genTime;
    }

    public void setLotNumber(String lotNumber) {
        this.lotNumber = lotNumber;
    }

    public void setPassToken(String passToken) {
        this.passToken = passToken;
    }
}
