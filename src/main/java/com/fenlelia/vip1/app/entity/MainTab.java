/*
 * Describes one bottom navigation tab by a normal image resource id, a selected image resource id,
 * a selected GIF resource id and a display name. It also predefines five shared static tabs. Their
 * names are looked up with ResourceUtils.getString when the class is first initialized, so the
 * text is fixed at that point unless setName changes it. The setters change the shared instances
 * in place, so a change made through one reference is seen by every other user of that constant.
 */
package com.fenlelia.vip1.app.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.R;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.StringUtils;

/**
 * 底部Tab
 */
public class MainTab {
    /**
     * Every constant passes -1 as selectGifRes, so getSelectGifRes returns -1 for all five.
     */
    public static final MainTab match = new MainTab(R.drawable.ic_main_tab_match_normal,R.drawable.mnh, -1, ResourceUtils.getString(R.string.i));
    public static final MainTab news = new MainTab(R.drawable.ic_main_tab_info_normal, R.drawable.mnc, -1, ResourceUtils.getString(R.string.n));
    public static final MainTab anchor = new MainTab(R.drawable.ic_main_tab_live_normal, R.drawable.mnj, -1, ResourceUtils.getString(R.string.o));
    public static final MainTab material = new MainTab(R.drawable.ic_main_tab_material_normal, R.drawable.mnp, -1, ResourceUtils.getString(R.string.b));
    public static final MainTab user = new MainTab(R.drawable.ic_main_tab_me_normal, R.drawable.mnu, -1, ResourceUtils.getString(R.string.s));

    @SerializedName("normalImageRes")
    private int normalImageRes;

    @SerializedName("selectImageRes")
    private int selectImageRes;

    @SerializedName("selectGifRes")
    private int selectGifRes;

    @SerializedName("name")
    private String name;

    public MainTab(int normalImageRes, int selectImageRes, int selectGifRes, String name) {
        this.normalImageRes = normalImageRes;
        this.selectImageRes = selectImageRes;
        this.selectGifRes = selectGifRes;
        this.name = name;
    }

    /**
     * Name is the only reference-typed field and setName accepts null, so the value goes through
     * StringUtils.nullToEmpty instead of being returned directly.
     */
    public String getName() {
        return StringUtils.nullToEmpty(name);
    }

    public int getNormalImageRes() {
        return normalImageRes;
    }

    public int getSelectGifRes() {
        return selectGifRes;
    }

    public int getSelectImageRes() {
        return selectImageRes;
    }

    /**
     * Called on one of the static constants, this renames that tab for every caller that shares
     * it.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setNormalImageRes(int normalImageRes) {
        this.normalImageRes = normalImageRes;
    }

    public void setSelectGifRes(int selectGifRes) {
        this.selectGifRes = selectGifRes;
    }

    public void setSelectImageRes(int selectImageRes) {
        this.selectImageRes = selectImageRes;
    }
}
