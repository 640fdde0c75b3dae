/*
 * Groups AnchorSpecial items under the JSON key specials and reports the fixed item type 2.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.common.data.bean.LevelComparable;

import java.util.ArrayList;
import java.util.List;

public class AnchorSpecialGroup extends LevelComparable {
    @SerializedName("specials")
    private List<AnchorSpecial> specials;

    @Override
    public int getItemType() {
        return 2;
    }

    public List<AnchorSpecial> getSpecials() {
        // Returns a fresh empty list when none is set, so elements added to it are not stored.
        return specials==null?new ArrayList<AnchorSpecial>():specials;
    }

    public void setSpecials(List<AnchorSpecial> specials) {
        this.specials = specials;
    }
}
