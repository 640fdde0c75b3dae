/*
 * Fills lucky-package rows with a shortened nickname, the amount in 球钻 and a countdown text
 * formatted by LuckyPkgVM.
 */
package com.fenlelia.vip.main.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.entity.LuckyPkg;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.StringUtils;
import com.fenlelia.vip.main.vm.LuckyPkgVM;

import res.LayoutIds;
import res.ViewIds;

import java.util.List;

public class LuckyPkgListAdapter extends BaseQuickAdapter<LuckyPkg, BaseViewHolder> {
    public LuckyPkgListAdapter(@Nullable List<LuckyPkg> data) {
        super(LayoutIds.item_lucky_pkg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckyPkg item, int position) {
        // The amount is divided by 100 and truncated toward zero by the long cast: "250" gives 2.5
        // and shows "2球钻".
        helper.setText(ViewIds.tv_lucky_nickname,shortenNickname(item.getNickname()))
                .setText(ViewIds.tv_lucky_amount,(long) (NumberUtils.parseDouble(item.getAmount())/100.0)+"球钻")
                .setText(ViewIds.tv_lucky_duration, LuckyPkgVM.formatCountdown(item.getDuration()));
    }


    private String shortenNickname(String nickname) {
        // A null or empty name becomes ""; a name longer than four characters is cut by
        // StringUtils.truncate with limit 4 and gets "..." appended, while shorter names are shown
        // unchanged.
        if (TextUtils.isEmpty(nickname)) {
            return "";
        }
        return nickname.length() > 4 ? StringUtils.truncate(nickname, 4)+"..." : nickname;
    }
}
