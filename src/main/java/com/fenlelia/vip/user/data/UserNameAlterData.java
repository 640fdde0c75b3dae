/*
 * Holds a prompt string and a boolean flag read from the JSON keys updateNicknamePrompt and
 * updatedNickname. The flag reads false when its key is absent.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;

public class UserNameAlterData {

    @SerializedName("updateNicknamePrompt")
    private String updateNicknamePrompt;
    @SerializedName("updatedNickname")
    private boolean updatedNickname;

    public String getUpdateNicknamePrompt() {
        return updateNicknamePrompt;
    }

    public boolean isUpdatedNickname() {
        return updatedNickname;
    }

    public void setUpdateNicknamePrompt(String updateNicknamePrompt) {
        this.updateNicknamePrompt = updateNicknamePrompt;
    }

    public void setUpdatedNickname(boolean updatedNickname) {
        this.updatedNickname = updatedNickname;
    }
}
