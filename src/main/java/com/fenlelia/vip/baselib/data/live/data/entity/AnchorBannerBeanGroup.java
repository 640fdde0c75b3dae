/*
 * Wraps a list of CommonBannerInfo as one LevelComparable item; the getter returns a new empty
 * list when the key is missing, and the item type is fixed.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.common.data.bean.LevelComparable;

import java.util.ArrayList;
import java.util.List;

public class AnchorBannerBeanGroup extends LevelComparable{
    @SerializedName("bannerBeans")
    List<CommonBannerInfo> bannerBeans;

    public List<CommonBannerInfo> getBannerBeans() {
        if (bannerBeans==null) return new ArrayList<>();
        return bannerBeans;
    }

    /**
     * Reports type 1 whatever banners the group holds.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public void setBannerBeans(List<CommonBannerInfo> bannerBeans) {
        this.bannerBeans = bannerBeans;
    }
}
