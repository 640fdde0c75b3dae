/*
 * Binds account rows with nickname, fan count, follow state and a resized avatar, plus one
 * content-count line whose source depends on tabType. The owner sets tabType through setTabType:
 * tab 4 shows the article count, and any other value shows the post count. formatCount shortens
 * these counts into units of ten thousand or a hundred million with one decimal digit.
 */
package com.fenlelia.vip.user.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.FollowLayout2;
import com.fenlelia.vip.user.data.AttentionItemData;

import java.text.DecimalFormat;
import java.util.List;

import res.DimenIds;
import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;
import app.util.CountFormatter;
import app.util.ImageLoader;

public class AttentionNoneAdapter extends BaseQuickAdapter<AttentionItemData, BaseViewHolder> {
    /**
     * Picks which count convert shows; it starts at 0, so rows show post counts until setTabType
     * is called.
     */
    private int tabType;

    public AttentionNoneAdapter(@Nullable List<AttentionItemData> data) {
        super(LayoutIds.item_attention_none, data);
    }

    /**
     * Null or empty input gives "0". 120000 gives 12.0 followed by 万, 250000000 gives 2.5 followed
     * by 亿, and 9999 is returned as given. Text that is not a whole number is logged and returned
     * unchanged.
     */
    private String formatCount(String count) {
        if (TextUtils.isEmpty(count)) {
            return "0";
        }
        try {
            long num = Long.parseLong(count);
            // The pattern "0.0" always keeps exactly one decimal digit, so exactly 10000 gives 1.0
            // and not 1.
            DecimalFormat df = new DecimalFormat("0.0");
            if (num >= 100000000) {
                return df.format(num / 100000000.0) + "亿";
            }
            if (num >= 10000) {
                return df.format(num / 10000.0) + "万";
            }
            return count;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, AttentionItemData item, int position) {
        viewHolder.addOnClickListener(ViewIds.none_follow);
        viewHolder.setText(ViewIds.none_nickname, item.getNickname())
                .setText(ViewIds.none_fans_count, ResourceUtils.getString(StringIds.fans_prefix) + CountFormatter.formatCountLong(NumberUtils.parseLong(item.getFansCount())));
        FollowLayout2 fl = viewHolder.getView(ViewIds.none_follow);
        fl.setSelected(item.isIsAttention());
        //头像
        ImageLoader.displayUserAvatarResized(mContext, item.getHeadImgUrl(),
                viewHolder.getView(ViewIds.avatar),
                (int) ResourceUtils.getDimen(DimenIds.dp_38),
                (int) ResourceUtils.getDimen(DimenIds.dp_38));

        // The prefix string changes together with the count, so the label always matches the
        // number beside it.
        if (tabType == 4) {
            viewHolder.setText(ViewIds.none_content_count,
                    ResourceUtils.getString(StringIds.article_count_prefix) + formatCount(item.getArticleCount()));
        } else {
            viewHolder.setText(ViewIds.none_content_count,
                    ResourceUtils.getString(StringIds.post_count_prefix) + formatCount(item.getPostCount()));
        }
    }

    /**
     * convert reads tabType only when a row binds, so rows already on screen keep their old count
     * until they bind again.
     */
    public void setTabType(int type) {
        this.tabType = type;
    }
}
