/*
 * Lists anchors to choose from, showing avatar, nickname and notice. The action label depends on
 * entryType, which setEntryType can change.
 */
package com.fenlelia.vip.main.anchor.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.AnchorInfo2;

import res.LayoutIds;
import res.ViewIds;

import java.util.List;

import app.util.ImageLoader;

public class AnchorSelectAdapter extends BaseQuickAdapter<AnchorInfo2, BaseViewHolder> {

    /**
     * "3" makes the action label 回放. Any other value, including null, gives 进入, because the
     * comparison is called on the literal.
     */
    protected String entryType;//"3"回放进入

    public AnchorSelectAdapter(@Nullable List<AnchorInfo2> data, String entryType) {
        super(LayoutIds.item_anchor_select, data);
        this.entryType = entryType;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorInfo2 item, int position) {

        if(item == null) return;

        helper.setText(ViewIds.tv_enter,  "3".equals(entryType) ?  "回放" : "进入");

        ImageLoader.displayUserAvatar(mContext, item.getHeadImageUrl(), (ImageView) helper.getView(ViewIds.iv_image));
        helper.setText(ViewIds.tv_title, item.getNickname());
        // A null or empty system description falls back to the text 暂无公告.
        helper.setText(ViewIds.tv_notice, TextUtils.isEmpty(item.getSystemDesc()) ? "暂无公告" : item.getSystemDesc());
    }

    /**
     * Only rows bound after this call see the new label, since no refresh is triggered here.
     */
    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }
}
