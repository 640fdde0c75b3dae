package auth;

/**
 * What a third-party sign-in hands back: the account's open id and access token, with its
 * avatar and nickname.
 */
public class ThirdAuthInfo {
    private final String openId;
    private final String accessToken;
    private final String headImg;
    private final String nickName;

    public ThirdAuthInfo(String openId, String accessToken, String headImg, String nickName) {
        this.openId = openId;
        this.accessToken = accessToken;
        this.headImg = headImg;
        this.nickName = nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }
}
