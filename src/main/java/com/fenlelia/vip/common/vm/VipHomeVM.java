/*
 * Loads the VIP tier configuration, sorts the tiers, fills each with display text and an image,
 * then publishes the list and the user's own VIP status through two LiveData fields. loadVipList
 * and loadUserVipInfo both call LiveApi.getVipConfig. The first builds the tier list and then
 * updates user info; the second only updates user info. updateUserVipInfo merges anchor fields
 * from homeParam with balances and nobility data, so setHomeParam must come before loading for the
 * anchor fields to be filled.
 */
package com.fenlelia.vip.common.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenlelia.vip.baselib.data.live.UserVipInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.VipConfig;
import com.fenlelia.vip.baselib.data.live.data.entity.VipData;
import com.fenlelia.vip.baselib.data.live.data.entity.VipHomeParam;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.base.BaseViewModel;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.livedata.LiveDataResult;

import app.resources2.DrawableIds;

import app.bridge.LiveApi;

import callback2.TaskCallback;

public class VipHomeVM extends BaseViewModel {

    private LiveApi repository = new LiveApi();
    /**
     * Defaults to an empty object, so updateUserVipInfo can read it before setHomeParam is called.
     */
    private VipHomeParam homeParam = new VipHomeParam();
    /**
     * Reused across loads. Fields are overwritten, but the nobility fields and the VIP flag keep
     * their earlier values when a later config has no nobility.
     */
    private UserVipInfo userVipInfo = new UserVipInfo();

    public MutableLiveData<LiveDataResult<UserVipInfo>> userVipInfoLiveData = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<List<VipData>>> vipListLiveData = new MutableLiveData<>();

    /**
     * Orders tiers by their parsed sorted value, highest first. For example, "5" against "2" gives
     * a diff of 3 and a result of -1, so 5 comes first.
     */
    private Comparator vipComparator = new Comparator<VipData>() {
        @Override
        public int compare(VipData o1, VipData o2) {
            int order1 = NumberUtils.parseInt(o1.getSorted());
            int order2 = NumberUtils.parseInt(o2.getSorted());
            int diff = order1 - order2;
            if (diff > 0) {
                return -1;
            } else if (diff < 0) {
                return 1;
            }
            return 0;
        }
    };

    public VipHomeVM(@NonNull Application application) {
        super(application);
    }


    /**
     * 设置广播文字
     *
     * @param VipData
     */
    private void setBroadcastText(VipData VipData) {
        String title = VipData.getName();
        // Only the tier named 皇帝 gets the platform-wide broadcast text. Every other name,
        // including unknown ones, gets the room text.
        if ("皇帝".equals(title)) {
            VipData.setBroadCast("开通续费时\n全平台广播");
        } else {
            VipData.setBroadCast("开通续费时\n房间广播");
        }
    }

    /**
     * 设置折扣文字
     *
     * @param VipData
     */
    private void setDiscountText(VipData VipData) {
        // The raw discount is parsed here and then replaced at the end by display text, so this
        // must run only once per item.
        float discount = NumberUtils.parseFloat(VipData.getDiscount());
        StringBuilder builder = new StringBuilder();
        // A discount of 0 or below leaves the builder empty, so the field becomes an empty string.
        if (discount > 0) {
            discount *= 10;
            // Scaling by 10 in float can land just beside the intended value. Rounding half-up to
            // one decimal fixes it, so "0.88" gives 8.8 and "0.9" gives 9.0, which prints as
            // "9.0".
            discount = new BigDecimal(discount).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            builder.append("惊喜礼遇\n续费");
            builder.append(discount);
            builder.append("折");
        }

        VipData.setDiscount(builder.toString());
    }

    /**
     * 设置喇叭
     *
     * @param VipData
     */
    private void setHorn(VipData VipData) {
        String title = VipData.getName();
        // Only 皇帝 gets the horn; every other name has it explicitly set to false.
        if ("皇帝".equals(title)) {
            VipData.setHorn(true);
        } else {
            VipData.setHorn(false);
        }
    }

    /**
     * 设置座驾文字
     *
     * @param VipData
     */
    private void setMountText(VipData VipData) {
        String title = VipData.getName();
        String mountText = "";
        if ("皇帝".equals(title)) {
            mountText = "豪气元龙，君临天下\n高级入场特效";
        } else if ("公爵".equals(title)) {
            mountText = "麒麟异兽，踏云而来\n高级入场特效";
        } else if ("侯爵".equals(title)) {
            mountText = "烈焰白虎，神威如狱\n公屏入场通知";
        } else if ("子爵".equals(title)) {
            mountText = "獠牙飞豹，震嚎八方\n公屏入场通知";
        } else if ("骑士".equals(title)) {
            mountText = "炙热火马，赫赫威名\n公屏入场通知";
        } else {
            // An unlisted name returns here, leaving the item's mount field unchanged.
            return;
        }

        VipData.setMount(mountText);
    }

    /**
     * 设置贵族身份文字
     *
     * @param VipData
     */
    private void setNobleText(VipData VipData) {
        StringBuilder builder = new StringBuilder();
        builder.append("专属身份\n");
        builder.append(VipData.getName()).append("勋章");
        VipData.setNoble(builder.toString());
    }

    /**
     * 设置资源
     *
     * @param VipData
     */
    private void setPicResId(VipData VipData) {
        int picResId;
        String title = VipData.getName();
        if ("皇帝".equals(title)) {
            picResId = DrawableIds.me1;
        } else if ("公爵".equals(title)) {
            picResId = DrawableIds.meq;
        } else if ("侯爵".equals(title)) {
            picResId = DrawableIds.me2;
        } else if ("子爵".equals(title)) {
            picResId = DrawableIds.mek;
        } else if ("骑士".equals(title)) {
            picResId = DrawableIds.mey;
        } else {
            // An unlisted name returns without touching picResId, so the item keeps whatever value
            // it already had.
            return;
        }

        VipData.setPicResId(picResId);
    }

    /**
     * 设置贵宾席文字
     *
     * @param VipData
     */
    private void setSeatText(VipData VipData) {
        VipData.setSeat("上座直播间贵宾席\n彰显高贵");
    }

    /**
     * 设置气泡数
     *
     * @param VipData
     */
    private void setTalkText(VipData VipData) {
        // Example: sorted "3" and validCount "10" give 尊享3级气泡10个, a line break, then 解锁1～3级粉丝弹幕. A
        // grade of 1 or lower unlocks only 1级粉丝弹幕.
        int grade = NumberUtils.parseInt(VipData.getSorted());
        String talkCount = VipData.getValidCount();
        StringBuilder builder = new StringBuilder();
        builder.append("尊享");
        builder.append(grade);
        builder.append("级气泡");
        builder.append(talkCount);
        builder.append("个\n解锁");
        if (grade > 1) {
            builder.append("1～");
            builder.append(grade);
            builder.append("级粉丝弹幕");
        } else {
            builder.append("1级粉丝弹幕");
        }
        VipData.setTalk(builder.toString());
    }


    public VipHomeParam getHomeParam() {
        return homeParam;
    }

    public UserVipInfo getUserVipInfo() {
        return userVipInfo;
    }

    public void loadVipList() {
        repository.getVipConfig(new TaskCallback<VipConfig>(this) {
            @Override
            public void onSuccess(VipConfig vipConfig) {
                if (vipConfig != null) {
                    List<VipData> VipData = vipConfig.getList();
                    if (VipData != null && !VipData.isEmpty()) {
                        // Sorts the config's own list in place, and that same list object is
                        // decorated and published.
                        Collections.sort(VipData, vipComparator);
                        // The decorators read only name, sorted, discount and validCount. Of them,
                        // only setDiscountText overwrites one of its own inputs.
                        for (VipData vipData : VipData) {
                            setPicResId(vipData);
                            setMountText(vipData);
                            setDiscountText(vipData);
                            setNobleText(vipData);
                            setTalkText(vipData);
                            setSeatText(vipData);
                            setBroadcastText(vipData);
                            setHorn(vipData);
                        }
                        LiveDataResult<List<VipData>> result = new LiveDataResult<>();
                        result.setSuccess(VipData);
                        vipListLiveData.setValue(result);
                    } else {
                        // An empty or missing list reports failure but still falls through to
                        // updateUserVipInfo, so user info is published anyway. A null config
                        // reports failure only.
                        onFailed(-1,"暂无数据");
                    }

                    updateUserVipInfo(vipConfig);
                } else {
                    onFailed(-1,"暂无数据");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<VipData>> result = new LiveDataResult<>();
                result.setError(code,msg);
                vipListLiveData.setValue(result);
            }
        });
    }

    /**
     * Failures are ignored, and a null config publishes nothing, so userVipInfoLiveData changes
     * only on a non-null result.
     */
    public void loadUserVipInfo() {
        repository.getVipConfig(new TaskCallback<VipConfig>(this) {
            @Override
            public void onSuccess(VipConfig result) {
                if (result != null) {
                    updateUserVipInfo(result);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    public void setHomeParam(VipHomeParam homeParam) {
        this.homeParam = homeParam;
    }

    public void updateUserVipInfo(VipConfig result) {
        // Recreated only if it is null. homeParam, by contrast, must not be null here, because its
        // getters are called directly.
        if (userVipInfo == null) {
            userVipInfo = new UserVipInfo();
        }
        userVipInfo.setAnchorName(homeParam.getAnchorName());
        userVipInfo.setAnchorId(homeParam.getAnchorId());
        userVipInfo.setChatId(homeParam.getChatId());

        // With a null config the anchor fields are still published, and the balances keep their
        // previous values.
        if (result != null) {
            userVipInfo.setBalance(result.getBalance());
            userVipInfo.setUnTopUpBalance(result.getUnTopUpBalance());
            userVipInfo.setTopUpBalance(result.getTopUpBalance());

            UserVipInfo nobility = result.getNobility();
            if (nobility != null) {
                // The VIP flag is only ever set to true here, never back to false.
                userVipInfo.setVip(true);
                userVipInfo.setBadgeUrl(nobility.getBadgeUrl());
                userVipInfo.setExpireDate(nobility.getExpireDate());
                userVipInfo.setName(nobility.getName());
                userVipInfo.setSorted(nobility.getSorted());
            }
        }

        // A new wrapper is built around the same UserVipInfo instance on each call, and setValue
        // requires the main thread.
        LiveDataResult<UserVipInfo> result2 = new LiveDataResult<>();
        result2.setSuccess(userVipInfo);
        userVipInfoLiveData.setValue(result2);
    }
}
