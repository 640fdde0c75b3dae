/*
 * Renders the message center list, one row per message category, with an unread badge, title,
 * time, content and a type icon. Each bind first attaches three handlers (row, title and link) and
 * only then calls setTypeIcon, whose setClickable calls decide which of them receives touches.
 * setOnClickListener marks a view clickable, so reversing the order would leave every child
 * clickable. Row and link taps route by type and then post the type on "KEY_USER_MESSAGE_READ",
 * while title taps only open the sender's page.
 */
package com.fenlelia.vip.user.ui.account.adapter;

import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.user.data.UserMessageListBeen;
import com.fenlelia.vip.user.ui.account.activity.MessageListActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import app.res3.DrawableRes2;
import app.res3.ViewIds;
import app.res3.LayoutIds;

import login.LoginChecker;

public class UserMessageNewAdapter extends BaseQuickAdapter<UserMessageListBeen, BaseViewHolder> {

    /**
     * Navigation context for the router and for MessageListActivity.start, taken from the
     * constructor.
     */
    private Context context;

    public UserMessageNewAdapter(Context activity, @Nullable List<UserMessageListBeen> data) {
        super(LayoutIds.item_user_message_new, data);
        this.context = activity;
    }

    /* ----------------------------------------------------------------------------------------
     * ① 统一绑定点击监听
     * -------------------------------------------------------------------------------------*/
    private void bindAllClicks(BaseViewHolder holder, UserMessageListBeen bean) {
        // All three are rebound on every convert, so a recycled holder's listeners always capture
        // the current bean.
        bindItemClick(holder, bean);      // itemView 点击
        bindReplyClick(holder, bean);     // 标题点击
        bindLikeClick(holder, bean);      // 点赞 / 链接点击
    }

    /* ----------------------------------------------------------------------------------------
     * ② item 点击事件（标记已读 + 打开页面）
     * -------------------------------------------------------------------------------------*/
    private void bindItemClick(BaseViewHolder holder, UserMessageListBeen bean) {
        holder.itemView.setOnClickListener(v -> handleItemClick(bean, holder, v));
    }

    private void handleItemClick(UserMessageListBeen bean, BaseViewHolder holder, View v) {
        // Types 1, 2, 3, 5 and 9 to 12 open the message list with the row's title, type and
        // sender, and 7 and 8 open a fixed route. Any other type removes the row listener and
        // returns without posting a read event. Later taps on that holder then do nothing until
        // the next bind reattaches the listener.
        switch (bean.getType()) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 9:
            case 10:
            case 11:
            case 12:
                // 打开消息列表
                MessageListActivity.start(context, bean.getTitle(), bean.getType(), bean.senderUserId);
                break;

            case 7:
            case 8:
                // Types 7 and 8 pass no extras to this route.
                ARouter.getInstance().build("/INFORMATION/BEF").navigation(context);
                break;

            default:
                holder.itemView.setOnClickListener(null);
                return;
        }

        // Reached only by the routed types; the posted value is the category type, for example 5
        // after opening a type 5 list.
        LiveEventBus.get("KEY_USER_MESSAGE_READ").post(bean.getType());
    }

    /* ----------------------------------------------------------------------------------------
     * ③ 点赞 / 链接点击事件
     * -------------------------------------------------------------------------------------*/
    private void handleLikeClick(UserMessageListBeen bean, View v) {

        // Handles taps on the link view, which stays clickable only for types 2, 4, 6 and unlisted
        // types, as set by setTypeIcon. Type 4 posts the read event even when openLinkByType
        // throws, because the catch swallows the error. Type 6 without login returns before
        // posting, and other types return without posting.
        switch (bean.getType()) {

            case 2:  // 点赞列表
                // Opens the same list as a row tap, but with the fixed title "点赞列表" instead of the
                // row's title.
                MessageListActivity.start(context, "点赞列表", bean.getType(), bean.senderUserId);
                break;

            case 4:  // 按 map 中的 type 跳转链接
                try {
                    openLinkByType(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 6:  // 用户页面
                if (!LoginChecker.checkLogin()) return;

                ARouter.getInstance()
                        .build("/USER/CK")
                        .withString("userId", String.valueOf(bean.senderUserId))
                        .withInt("type", 0)
                        .navigation(context);
                break;

            default:
                return;
        }

        LiveEventBus.get("KEY_USER_MESSAGE_READ").post(bean.getType());
    }

    /* ----------------------------------------------------------------------------------------
     * ④ 标题点击事件
     * -------------------------------------------------------------------------------------*/
    private void handleReplyClick(UserMessageListBeen bean, View v) {

        // Title taps for types 2, 4 and 6 open the sender's user page after a login check. No read
        // event is posted here, and other types do nothing.
        switch (bean.getType()) {
            case 2:
            case 4:
            case 6:
                if (!LoginChecker.checkLogin()) return;

                ARouter.getInstance()
                        .build("/USER/CK")
                        .withString("userId", String.valueOf(bean.senderUserId))
                        .withInt("type", 0)
                        .navigation(context);
                break;
        }
    }

    /* ----------------------------------------------------------------------------------------
     * ⑤ 按类型设置图标与可点击区域
     * -------------------------------------------------------------------------------------*/
    private void setTypeIcon(BaseViewHolder helper, UserMessageListBeen item) {
        // Types with canClick true (1, 3, 5 and 7 to 12) make the title, link and body
        // non-clickable, so taps fall through to the row. Types 2, 4, 6 and unlisted types keep
        // those views clickable, so the title and link handlers run.
        switch (item.getType()) {

            case 2:
                setClickableState(helper, item, false);
                helper.setImageResource(ViewIds.iv_icon, DrawableRes2.ic_message_like);
                break;

            case 3:
                setClickableState(helper, item, true);
                helper.setImageResource(ViewIds.iv_icon, DrawableRes2.ic_message_type_3);
                break;

            case 4:
                setClickableState(helper, item, false);
                helper.setImageResource(ViewIds.iv_icon, DrawableRes2.ic_message_link);
                break;

            case 5:
                setClickableState(helper, item, true);
                helper.setImageResource(ViewIds.iv_icon, DrawableRes2.ic_message_type_5);
                break;

            case 6:
                setClickableState(helper, item, false);
                helper.setImageResource(ViewIds.iv_icon, DrawableRes2.ic_message_user);
                break;

            case 9:
            case 10:
            case 11:
                setClickableState(helper, item, true);
                helper.setImageResource(ViewIds.iv_icon, DrawableRes2.ic_message_type_9);
                break;

            case 1:
            case 7:
            case 8:
            case 12:
                setClickableState(helper, item, true);
                helper.setImageResource(ViewIds.iv_icon, DrawableRes2.ic_message_default);
                break;

            default:
                setClickableState(helper, item, false);
                helper.setImageResource(ViewIds.iv_icon, DrawableRes2.ic_message_default);
                break;
        }
    }

    /* ----------------------------------------------------------------------------------------
     * ⑥ 点击区域切换
     * -------------------------------------------------------------------------------------*/
    private void setClickableState(BaseViewHolder helper, UserMessageListBeen item, boolean canClick) {
        // canClick refers to the row: each child gets the opposite value, so true lets the whole
        // row take the tap and false hands taps to the children. This must run after the listeners
        // are set, because setOnClickListener turns clickable back on.
        helper.getView(ViewIds.tv_title).setClickable(!canClick);
        helper.getView(ViewIds.tv_message_link).setClickable(!canClick);
        helper.getView(ViewIds.layout_message_body).setClickable(!canClick);
    }

    /* ----------------------------------------------------------------------------------------
     * ⑦ 按 map 中的 type 打开对应页面
     * -------------------------------------------------------------------------------------*/
    public void openLinkByType(UserMessageListBeen bean) {

        // A missing map opens nothing. The string switch below throws NullPointerException when
        // the map has no "type" entry, and handleLikeClick catches it.
        if (bean.map == null) return;

        switch (bean.map.get("type")) {

            case "1":  // 新闻
                String newsType = bean.map.get("newsType");
                String newsId = bean.map.get("newsId");
                String url = null;

                // newsType "1" opens the detail route and "0" the other news route; any other
                // value, including null, returns without navigating.
                if ("1".equals(newsType)) {
                    url = "/INFORMATION/InformationDetailActivity";
                } else if ("0".equals(newsType)) {
                    url = "/INFORMATION/ARG";
                } else {
                    return;
                }

                openNewsDetail(url, newsId);
                break;

            case "2":  // 话题
                String stringId = bean.map.get("mainPostId");
                // The topic route gets mainPostId as topicId with isToFirst true; a missing id is
                // passed as null.
                ARouter.getInstance()
                        .build("/INFORMATION/ANS")
                        .withString("topicId", stringId)
                        .withBoolean("isToFirst", true)
                        .navigation(context);
                break;

            case "3":  // 评论
                // Integer.valueOf throws NumberFormatException for a null or non-numeric id, and
                // the catch then skips navigation.
                try {
                    String mainCommentId = bean.map.get("mainCommentId");
                    String commentId = bean.map.get("commentId");
                    String newsId2 = bean.map.get("newsId");
                    String commentNewsType = bean.map.get("newsType");

                    ARouter.getInstance()
                            .build("/INFORMATION/APF")
                            .withInt("MAIN_COMMENT_ID", Integer.valueOf(commentId))
                            .withInt("COMMENT_ID", Integer.valueOf(mainCommentId))
                            .withInt("COMMENT_TYPE", 1)
                            .withString("NEWS_ID", newsId2)
                            .withString("COMMENT_NEWS_TYPE", commentNewsType)
                            .navigation(context);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "4":  // 话题回复
                String mainTopicId = bean.map.get("mainPostId");
                String topicId = bean.map.get("postId");
                // Inside this branch the map's "type" is always "4", so TOPIC_TYPE is passed as 4.
                String topicType = bean.map.get("type");

                try {
                    ARouter.getInstance()
                            .build("/INFORMATION/AOD")
                            .withInt("MAIN_TOPIC_ID", Integer.valueOf(topicId))
                            .withInt("TOPIC_ID", Integer.valueOf(mainTopicId))
                            .withInt("TOPIC_TYPE", Integer.valueOf(topicType))
                            .navigation(context);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    /* ----------------------------------------------------------------------------------------
     * ⑧ 绑定点赞 / 链接点击事件
     * -------------------------------------------------------------------------------------*/
    public void bindLikeClick(BaseViewHolder helper, UserMessageListBeen bean) {
        helper.getView(ViewIds.tv_message_link).setOnClickListener(v -> handleLikeClick(bean, v));
    }

    /* ----------------------------------------------------------------------------------------
     * ⑨ 绑定标题点击事件
     * -------------------------------------------------------------------------------------*/
    public void bindReplyClick(BaseViewHolder helper, UserMessageListBeen bean) {
        helper.getView(ViewIds.tv_title).setOnClickListener(v -> handleReplyClick(bean, v));
    }

    /* ----------------------------------------------------------------------------------------
     * ⑩ 渲染逻辑（convert）
     * -------------------------------------------------------------------------------------*/
    @Override
    protected void convert(BaseViewHolder helper, UserMessageListBeen item, int position) {

        // 未读数
        TextView tvCount = helper.getView(ViewIds.tv_unread_count);

        // Zero or negative counts hide the badge, while 3, for example, shows it with
        // getUnReadNumText(). Both branches set visibility so a recycled row drops an old badge.
        if (item.getUnreadCount() <= 0) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(item.getUnReadNumText());
        }

        // 标题 + 时间 + 内容
        helper.setText(ViewIds.tv_title, item.getTitle());
        helper.setText(ViewIds.tv_time, item.getDifferText());
        helper.setText(ViewIds.tv_message_content, item.getContent());

        // 点击事件绑定
        bindAllClicks(helper, item);

        // 图标与点击区逻辑
        setTypeIcon(helper, item);
    }

    /**
     * Opens the given news route with NEWS_ID, NEWS_TYPE true and IS_REVIEW "2"; the url argument
     * decides which screen opens.
     */
    protected void openNewsDetail(String url, String stringId) {
        ARouter.getInstance()
                .build(url)
                .withString("NEWS_ID", stringId)
                .withBoolean("NEWS_TYPE", true)
                .withString("IS_REVIEW", "2")
                .navigation(context);
    }
}
