/*
 * Holds the header part of a hot-info response: a banner list, a list of BulletBlocks and one
 * SpecialBlocks, each read from the JSON key of the same name. The constructor sets all three.
 * InfoHotList extends this class to add the news part.
 */
package com.fenlelia.vip.hxty1.ui.home.bean.hot;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;

import java.util.List;

public class InfoHotHeaderData {
    /**
     * Any of the three can be null when its key is absent. The getters return the stored reference
     * as it is.
     */
    @SerializedName("bannerList")
    private List<CommonBannerInfo> bannerList;
    @SerializedName("bulletBlocks")
    private List<BulletBlocks> bulletBlocks;
    @SerializedName("specialBlocks")
    private SpecialBlocks specialBlocks;

    public InfoHotHeaderData(List<CommonBannerInfo> bannerList, List<BulletBlocks> bulletBlocks, SpecialBlocks specialBlocks) {
        this.bannerList = bannerList;
        this.bulletBlocks = bulletBlocks;
        this.specialBlocks = specialBlocks;
    }

    public List<CommonBannerInfo> getBannerList() {
        return bannerList;
    }

    public List<BulletBlocks> getBulletBlocks() {
        return bulletBlocks;
    }

    public SpecialBlocks getSpecialBlocks() {
        return specialBlocks;
    }

    public void setBannerList(List<CommonBannerInfo> bannerList) {
        this.bannerList = bannerList;
    }

    public void setBulletBlocks(List<BulletBlocks> bulletBlocks) {
        this.bulletBlocks = bulletBlocks;
    }

    public void setSpecialBlocks(SpecialBlocks specialBlocks) {
        this.specialBlocks = specialBlocks;
    }
}
