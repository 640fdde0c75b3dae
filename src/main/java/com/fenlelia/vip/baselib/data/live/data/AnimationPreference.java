/*
 * Holds a single gift-animation preference item (id, name and a show flag) mapped by Gson from
 * JSON; the two string getters pass their fields through ValueUtils.nullToEmpty, while isShow
 * reads false when the key is missing.
 */
package com.fenlelia.vip.baselib.data.live.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

/**
 * @description 礼物动画首选项
 */

public class AnimationPreference {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("isShow")
    private boolean isShow;

    public String getId() {
        return ValueUtils.nullToEmpty(id);
    }

    public String getName() {
        return ValueUtils.nullToEmpty(name);
    }

    public boolean isShow() {
        return isShow;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
