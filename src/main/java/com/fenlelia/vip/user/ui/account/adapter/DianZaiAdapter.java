/*
 * Binds like-notification rows: each bind fills the text, title and avatar, then attaches a row
 * tap handler. A tap first runs a login check. Only when it passes does the handler route to the
 * sender's user page and then post the row's type on the "KEY_USER_MESSAGE_READ" bus so listeners
 * can mark that type read.
 */
package com.fenlelia.vip.user.ui.account.adapter;

import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.user.data.MesTypeListBeen;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import app.util.ImageLoader;

import app.res3.ViewIds;
import app.res3.LayoutIds;

import login.LoginChecker;

public class DianZaiAdapter extends BaseQuickAdapter<MesTypeListBeen, BaseViewHolder> {

    /**
     * Context given to the constructor and used as the navigation context for the router; image
     * loading uses the base adapter's mContext instead.
     */
    private Context context;

    public DianZaiAdapter(Context activity, @Nullable List<MesTypeListBeen> data) {
        super(LayoutIds.item_dian_zai, data);
        this.context = activity;
    }

    /* ----------------------------------------------------------------------------------------
     * ① 绑定点击事件
     * -------------------------------------------------------------------------------------*/
    private void bindAllClicks(BaseViewHolder holder, MesTypeListBeen bean) {
        // 整个行项点击
        holder.itemView.setOnClickListener(view -> openChatOnClick(bean, view));
    }

    /* ----------------------------------------------------------------------------------------
     * ② 点击事件处理 —— 跳转用户页面并标记已读
     * -------------------------------------------------------------------------------------*/
    private void openChatOnClick(MesTypeListBeen bean, View view) {
        // When the user is not logged in, the tap ends here: no page opens and no read event is
        // posted.
        if (!LoginChecker.checkLogin()) {
            return;
        }

        // senderUserId is turned into a string for the "userId" extra, and "type" is fixed at 0
        // for this entry point.
        ARouter.getInstance()
                .build("/USER/CK")
                .withString("userId", String.valueOf(bean.senderUserId))
                .withInt("type", 0)
                .navigation(context);

        LiveEventBus.get("KEY_USER_MESSAGE_READ")
                .post(bean.getType());
    }

    /* ----------------------------------------------------------------------------------------
     * ③ 渲染逻辑（convert）
     * -------------------------------------------------------------------------------------*/
    @Override
    protected void convert(BaseViewHolder helper, MesTypeListBeen item, int position) {

        // 点赞信息
        TextView tvHot = helper.getView(ViewIds.tv_time);
        tvHot.setText(item.getDifferDianZan());
        // Set visible on every bind so a recycled row never keeps an earlier hidden state.
        DensityUtils.setVisibilityIfChanged(tvHot, View.VISIBLE);

        // 标题
        helper.setText(ViewIds.tv_title, item.getTitle());

        // 头像
        ImageLoader.displayUserAvatar(
                mContext,
                item.getHeadImage(),
                helper.getView(ViewIds.iv_icon)
        );

        // 设置行项点击
        bindAllClicks(helper, item);
    }
}
