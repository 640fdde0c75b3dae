/*
 * Adapts the information list for the audit screen on top of the collection adapter. It keeps the
 * base row binding but hides the favorite icon on plain, multi-image and video rows. It shows the
 * share button on multi-image and video rows and registers it as a child click. Row taps open the
 * audit detail screen with the item's review status.
 */
package com.fenlelia.vip.hxty1.ui.personal.adapter.info;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty1.data.InfoNews;

import java.util.List;

import app.resources.IdRes2;
import helper.LoginHelper;

/**
 * @Description: 资讯审核适配器
 */
public class InfoAuditAdapter extends InfoZoneCollectionAdapter {

    public InfoAuditAdapter(Context context, List<InfoNews> data, String userId) {
        super(context, data, userId);
    }

    /**
     * 显示分享按钮并隐藏收藏按钮
     */
    private void showAuditControls(BaseViewHolder helper) {
        try {
            // 显示分享按钮，绑定点击事件
            helper.getView(IdRes2.layout_share).setVisibility(View.VISIBLE);
            helper.addOnClickListener(IdRes2.layout_share);
            // 审核列表不需要收藏
            helper.getView(IdRes2.iv_favorite).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void bindNormal(BaseViewHolder holder, InfoNews item, int position) {
        // Runs after super, which makes the favorite icon visible, so this hide is the one that
        // takes effect.
        super.bindNormal(holder, item, position);
        try {
            holder.getView(IdRes2.iv_favorite).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void bindMultiImage(int type, BaseViewHolder helper, InfoNews item, int position) {
        super.bindMultiImage(type, helper, item, position);
        showAuditControls(helper);
    }

    @Override
    protected void bindVideo(int type, BaseViewHolder helper, InfoNews item, int position) {
        super.bindVideo(type, helper, item, position);
        showAuditControls(helper);
    }

    @Override
    protected void deleteNews(InfoNews news, boolean isVideo) {
        try {
            // Video is decided here from mediaType == 1 rather than from isVideo, so a row is
            // judged by the item's own media type whatever its layout passed.
            LoginHelper.openAuditNewsDetail(mContext, news.getId(), news.getMediaType() == 1, news.getReviewStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
