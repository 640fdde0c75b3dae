/*
 * Wraps a single nickname search term, set through the constructor or the setter; the getter
 * passes it through ValueUtils.nullToEmpty.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.baselib.utils.ValueUtils;

public class MaterialSpecialSearch {
    private String nickname; //昵称搜索

    public MaterialSpecialSearch(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return ValueUtils.nullToEmpty(nickname);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
