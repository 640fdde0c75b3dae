package com.fenlelia.vip.user.data;

/**
 * Posted on KEY_UpdateUserInfo after a profile change; type tells which field changed
 * (1 nickname, 2 phone, 4 avatar, 6 password, 7 introduction).
 */
public class UpdateUserInfo {
    private final int type;
    private final String phone;
    private final String areaCode;
    private final String nickName;
    private final String avatar;
    private final String personalDesc;

    public UpdateUserInfo(int type, String phone, String areaCode, String nickName, String avatar, String personalDesc) {
        this.type = type;
        this.phone = phone;
        this.areaCode = areaCode;
        this.nickName = nickName;
        this.avatar = avatar;
        this.personalDesc = personalDesc;
    }

    public int getType() {
        return type;
    }

    public String getAvatar() {
        return avatar;
    }
}
