/*
 * Turns live-room messages into Gift objects and queues them for on-screen display. The nested
 * GiftFactory copies fields from a message body into a new Gift and sets its display flags. For
 * reply and marquee gifts it also copies item fields from a base Gift. The outer class then hands
 * that Gift to one of the GiftOverlayManager queues. The manager owns one overlay: the constructor
 * attaches it to the parent layout and stop() releases it, so show calls belong between those two.
 * Every show method ignores null, so callers can pass a factory result straight through, since
 * most factory methods return null on null input.
 */
package com.fenlelia.vip.base.manager;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.fenlelia.vip.anchor.LiveBroadcastMsg;
import com.fenlelia.vip.anchor.LiveGiftFeedback;
import com.fenlelia.vip.anchor.LiveWealthLevel;
import com.fenlelia.vip.anchor.LuckyPkgMsg;
import com.fenlelia.vip.anchor.VipBigGiftGlobalMarquee;
import com.fenlelia.vip.anchor.VipOpenEmperor;
import com.fenlelia.vip.baselib.data.Gift;
import com.fenlelia.vip.baselib.data.live.ChatMsgBody;
import com.fenlelia.vip.baselib.utils.ImageUrlUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;

import app.util.StringUtils;

import live.gift.overlay.GiftOverlayManager;

public class LiveGiftManager
{
    /**
     * The single overlay that every show method feeds; it is assigned only in the constructor, so
     * it is non-null afterwards.
     */
    private GiftOverlayManager showHelper;

    /**
     * Creates the overlay and attaches it to parentView with the given top, bottom and horizontal
     * padding, all in pixels.
     */
    public LiveGiftManager(RelativeLayout parentView, int topPaddingPx, int downPaddingPx, int horizontalPaddingPx)
    {
        showHelper = new GiftOverlayManager();
        showHelper.attachTo(parentView, topPaddingPx, downPaddingPx, horizontalPaddingPx);
    }

    /**
     * Only forwards the flag to the overlay's content alpha; this class keeps no enabled state, so
     * the show methods keep enqueuing whatever this flag is.
     */
    public void setEnabled(boolean enable)
    {
        showHelper.setContentAlpha(enable);
    }

    /**
     * Releases the overlay; nothing in this class attaches it again, since attachTo is called only
     * from the constructor.
     */
    public void stop()
    {
        showHelper.release();
    }

    /**
     * Marquee gifts go to the speaker queue; a null gift is dropped without error, as in every
     * show method.
     */
    public void showMarqueeGift(Gift gift)
    {
        if (gift != null)
        {
            showHelper.enqueueSpeaker(gift);
        }
    }

    /**
     * Banner gifts go to the reward queue, the same queue that showSimpleBannerGift uses.
     */
    public void showBannerGift(Gift gift)
    {
        if (gift != null)
        {
            showHelper.enqueueReward(gift);
        }
    }

    /**
     * Launch gifts go to the row queue.
     */
    public void showLaunchGift(Gift gift)
    {
        if (gift != null)
        {
            showHelper.enqueueRow(gift);
        }
    }

    /**
     * showFullGift feeds the enter queue.
     */
    public void showFullGift(Gift gift)
    {
        if (gift != null)
        {
            showHelper.enqueueEnter(gift);
        }
    }

    /**
     * Mutates the caller's gift before queuing: it turns on the big marquee and the
     * noble-for-marquee flag and turns off big banner and big launch, overwriting whatever the
     * factory set. For example, a gift from buildMarqueeGift arrives with all three big flags true
     * and leaves with only the marquee flag true.
     */
    public void showNobleMarqueeGift(Gift gift)
    {
        if (gift != null)
        {
            gift.setOpenBigMarquee(true);
            gift.setOpenBigBanner(false);
            gift.setOpenBigLaunch(false);
            gift.setOpenNobleForMarquee(true);
            showHelper.enqueueBanner(gift);
        }
    }

    /**
     * This method and the next three (mount, count, level) share the banner queue with noble
     * marquee gifts and pass the gift unchanged, so any difference on screen comes from the fields
     * the factory set.
     */
    public void showWealthGift(Gift gift)
    {
        if (gift != null)
        {
            showHelper.enqueueBanner(gift);
        }
    }

    public void showMountGift(Gift gift)
    {
        if (gift != null)
        {
            showHelper.enqueueBanner(gift);
        }
    }

    public void showNumGift(Gift gift)
    {
        if (gift != null)
        {
            showHelper.enqueueBanner(gift);
        }
    }

    public void showLevelGift(Gift gift)
    {
        if (gift != null)
        {
            showHelper.enqueueBanner(gift);
        }
    }

    /**
     * Same path as showBannerGift: the reward queue.
     */
    public void showSimpleBannerGift(Gift gift)
    {
        if (gift != null)
        {
            showHelper.enqueueReward(gift);
        }
    }

    /**
     * Static builders, one per message type; each allocates a fresh Gift, so callers may mutate
     * the result, as showNobleMarqueeGift does. Fields a builder does not set keep the Gift's
     * defaults.
     */
    public static class GiftFactory
    {
        /**
         * 生成要展示的gift
         *
         * @param body messsage的body
         */
        public static Gift buildFromChatBody(ChatMsgBody body, String anchorId)
        {
            // The anchor id comes from the caller, not the body, and the sender id is not copied;
            // the noble level arrives as a string and is parsed with NumberUtils.parseInt.
            Gift gift = null;
            if (body != null)
            {
                gift = new Gift();
                gift.setAnimationUrl(body.getAnimationUrl());
                gift.setAnchorId(anchorId);
                gift.setSenderHeaderUrl(body.getHeadUrl());
                gift.setContentStr(body.getContent());
                gift.setSenderName(body.getNickName());
                gift.setWealthImgUrl(body.getWealthImgUrl());
                gift.setNobleLevel(NumberUtils.parseInt(body.getNobleLevel()));
            }
            return gift;
        }

        /**
         * 生成要展示的gift
         *
         * @param body messsage的body
         */
        public static Gift buildFromBroadcast(LiveBroadcastMsg body)
        {
            // Unlike buildFromChatBody, the anchor id comes from the message itself and also
            // decides forwarding.
            Gift gift = null;
            if (body != null)
            {
                gift = new Gift();
                gift.setSenderHeaderUrl(body.getHeadUrl());
                gift.setSenderId(body.getUserId());
                gift.setAnimationUrl(body.getAnimationUrl());
                gift.setContentStr(body.getInfo());
                gift.setAnchorId(body.getAnchorId());
                gift.setWealthImgUrl(body.getWealthImgUrl());
                gift.setNobleLevel(NumberUtils.parseInt(body.getUserNobility()));
                gift.setSenderName(body.getUserName());
                // Forwarding is on only when the message names an anchor: TextUtils.isEmpty treats
                // both null and "" as empty, so an anchorId of "" or null gives false and "123"
                // gives true.
                gift.setEnableForward(!TextUtils.isEmpty(body.getAnchorId()));
            }
            return gift;
        }

        /**
         * 创建要展示的数量增倍礼物
         *
         * @param body messsage的body
         */
        public static Gift buildCountGift(ChatMsgBody body, String anchorId)
        {
            // Count and multiplier are copied unchanged from getQzNum and getMultiple; forwarding
            // is left at its default here.
            Gift gift = null;
            if (body != null)
            {
                gift = new Gift();
                gift.setSenderName(body.getNickName());
                gift.setSenderId(body.getUserId());
                gift.setSenderHeaderUrl(body.getHeadUrl());
                gift.setAnchorId(anchorId);
                gift.setNum(body.getQzNum());
                gift.setMultiple(body.getMultiple());
                // levelUpStatus is false here and in buildFeedbackGift; the wealth-level builders
                // set it true and reuse num for the level.
                gift.setLevelUpStatus(false);
            }
            return gift;
        }

        /**
         * 礼物发送结果反馈
         *
         * @param body 响应体
         * @return 　创建的gift对象
         */
        public static Gift buildFeedbackGift(LiveGiftFeedback body)
        {
            // Same fields as buildCountGift, except that the anchor id comes from the feedback
            // body and forwarding is always enabled.
            Gift gift = null;
            if (body != null)
            {
                gift = new Gift();
                gift.setSenderHeaderUrl(body.getHeadUrl());
                gift.setSenderName(body.getUserName());
                gift.setSenderId(body.getUserId());
                gift.setAnchorId(body.getAnchorId());
                gift.setNum(body.getQzNum());
                gift.setMultiple(body.getMultiple());
                gift.setLevelUpStatus(false);
                gift.setEnableForward(true);
            }
            return gift;
        }

        /**
         * 创建要展示的回赠礼物
         *
         * @param body message的body
         */
        public static Gift buildReplyGift(ChatMsgBody body, Gift baseGift)
        {
            // Needs both inputs: sender details come from the message and item details from
            // baseGift, so if either is null the result is null.
            Gift gift = null;
            if (body != null && baseGift != null)
            {
                gift = new Gift();
                gift.setNobleLevel(NumberUtils.parseInt(body.getNobleLevel()));
                gift.setSenderId(body.getUserId());
                gift.setSenderName(body.getNickName());
                gift.setSenderHeaderUrl(body.getHeadUrl());

                gift.setBigAnimationUrl(baseGift.getBigAnimationUrl());
                // The display URL is the result of ImageUrlUtils.chooseImageUrl over the base
                // gift's animation URL and its image URL.
                gift.setAnimationUrl(ImageUrlUtils.chooseImageUrl(baseGift.getAnimationUrl(), baseGift.getImgUrl()));
                gift.setName(baseGift.getName());
                gift.setId(baseGift.getId());
                gift.setType(baseGift.getType());
                // The count arrives as a string in the message and is parsed into cbCount.
                gift.setCbCount(NumberUtils.parseInt(body.getCount()));
                gift.setArticleId(baseGift.getArticleId());
                gift.setPackageGIft(baseGift.isPackageGIft());
            }
            return gift;
        }

        /**
         * 坐骑礼物
         */
        public static Gift buildMountGift(ChatMsgBody body)
        {
            // Only the sender id, name and noble level plus the mount name and URL are set; there
            // is no header image and no anchor id.
            Gift gift = null;
            if (body != null)
            {
                gift = new Gift();
                gift.setNobleLevel(NumberUtils.parseInt(body.getNobleLevel()));
                gift.setMountName(body.getMountName());
                gift.setMountUrl(body.getMountUrl());
                gift.setSenderId(body.getUserId());
                gift.setSenderName(body.getNickName());

            }
            return gift;
        }

        /**
         * 创建贵族入场礼物
         */
        public static Gift buildNobleGift(String userName, String anchorName, int nobleLevel)
        {
            // Never returns null and checks none of its arguments; the noble level is stored as
            // given, with no range check.
            Gift gift = new Gift();
            gift.setSenderName(anchorName);
            gift.setReceiverName(userName);
            gift.setNobleLevel(nobleLevel);
            return gift;
        }

        /**
         * 创建皇帝开通推送
         *
         * @param body 贵族消息体
         * @return 生成的gift
         */
        public static Gift buildEmperorGift(VipOpenEmperor body)
        {
            // Unlike most builders this never returns null: a null body yields a Gift with only
            // default fields.
            Gift gift = new Gift();
            if (body != null)
            {
                String anchorName = body.getAnchorName(); // 主播名
                String userName = body.getUserName(); // 用户名
                gift = new Gift();
                gift.setSenderName(userName);
                gift.setReceiverName(anchorName);
                gift.setAnchorId(body.getAnchorId());
                gift.setNobleLevel(5); // 皇帝等级是5
                gift.setEnableForward(true);
            }
            return gift;
        }

        /**
         * 创建要展示的跑马灯礼物
         *
         * @param message chatMsgBodyB的body
         */
        public static Gift buildMarqueeGift(ChatMsgBody message, Gift baseGift, String receiverName)
        {
            // Copies the same sender and item fields as buildReplyGift, then adds the receiver
            // name and turns on all three big display flags.
            Gift gift = null;
            if (message != null && baseGift != null)
            {
                gift = new Gift();
                gift.setNobleLevel(NumberUtils.parseInt(message.getNobleLevel()));
                gift.setSenderId(message.getUserId());
                gift.setSenderName(message.getNickName());
                gift.setSenderHeaderUrl(message.getHeadUrl());
                gift.setBigAnimationUrl(baseGift.getBigAnimationUrl());
                gift.setAnimationUrl(ImageUrlUtils.chooseImageUrl(baseGift.getAnimationUrl(), baseGift.getImgUrl()));
                gift.setName(baseGift.getName());
                gift.setId(baseGift.getId());
                gift.setType(baseGift.getType());
                gift.setCbCount(NumberUtils.parseInt(message.getCount()));
                gift.setArticleId(baseGift.getArticleId());
                gift.setPackageGIft(baseGift.isPackageGIft());
                gift.setReceiverName(receiverName);
                // 大跑马灯特别的属性,以便显示大礼物
                gift.setOpenBigMarquee(true);
                gift.setOpenBigBanner(true);
                gift.setOpenBigLaunch(true);
            }
            return gift;
        }

        /**
         * 创建要展示的跑马灯礼物
         *
         * @param marquee marquee的body
         */
        public static Gift buildGlobalMarquee(VipBigGiftGlobalMarquee marquee)
        {
            // Everything comes from the marquee message itself, with no base gift; the display URL
            // is chooseImageUrl over the gift URL and the cover URL.
            Gift gift = null;
            if (marquee != null)
            {
                gift = new Gift();
                gift.setNobleLevel(NumberUtils.parseInt(marquee.getUserNobility()));
                gift.setSenderId(marquee.getUserId());
                gift.setSenderName(marquee.getUserName());
                gift.setReceiverName(marquee.getAnchorName());
                gift.setSenderHeaderUrl(marquee.getHeadUrl());
                gift.setBigAnimationUrl(marquee.getBigAnimationUrl());
                gift.setAnimationUrl(ImageUrlUtils.chooseImageUrl(marquee.getGiftUrl(), marquee.getCoverUrl()));
                gift.setAnchorId(marquee.getAnchorId());
                gift.setName(marquee.getGiftName());
                // 设置礼物展示的模式,主动和被动(可进行跳转)
                gift.setOpenBigMarquee(true);
                // Only the big marquee is on, whereas buildMarqueeGift also turns on big banner
                // and big launch.
                gift.setOpenBigBanner(false);
                gift.setOpenBigLaunch(false);
                gift.setEnableForward(true);
                gift.setOpenNobleForMarquee(false); // 贵族广播开关
            }
            return gift;
        }

        /**
         * 创建幸运礼包
         *
         * @param msg LuckyPkgMsg
         * @return Gift
         */
        public static Gift buildLuckyPkg(LuckyPkgMsg msg)
        {
            // getLevelImg() must not return null, because its image is read without a check; the
            // amount from getQz passes through StringUtils.formatCentsCompact before it is stored
            // as num.
            Gift gift = null;
            if (msg != null)
            {
                gift = new Gift();
                gift.setSenderName(msg.getUserName());
                gift.setSenderId(msg.getUserId());
                gift.setAnchorId(msg.getAnchorId());
                gift.setNum(StringUtils.formatCentsCompact(msg.getQz()));
                gift.setAnchorLevelUrl(msg.getLevelImg().getImg());
                gift.setNobleLevel(NumberUtils.parseInt(msg.getUserNobility()));
                gift.setWealthImgUrl(msg.getWealthImgUrl());
                // 正常礼包
                gift.setOpenBigMarquee(false);
                gift.setOpenBigBanner(false);
                gift.setOpenBigLaunch(false);
                gift.setOpenNobleForMarquee(false); // 贵族广播开关
                gift.setLuckyPkg(true);
                // Status 2 here and 1 in buildLuckyPkgAnchor; apart from this value, the two
                // builders differ only in the anchor name, envelope type and anchor flag that the
                // other one adds.
                gift.setLuckyPkgStatus(2);
                gift.setEnableForward(true);
            }
            return gift;
        }

        /**
         * 创建幸运礼包主播中奖
         *
         * @param msg LuckyPkgMsg
         * @return Gift
         */
        public static Gift buildLuckyPkgAnchor(LuckyPkgMsg msg)
        {
            // Same as buildLuckyPkg plus anchor name, envelope type and anchor flag, with the same
            // non-null getLevelImg() requirement.
            Gift gift = null;
            if (msg != null)
            {
                gift = new Gift();
                gift.setSenderName(msg.getUserName());
                gift.setSenderId(msg.getUserId());
                gift.setAnchorId(msg.getAnchorId());
                gift.setAnchorName(msg.getAnchorName());
                gift.setNum(StringUtils.formatCentsCompact(msg.getQz()));
                gift.setAnchorLevelUrl(msg.getLevelImg().getImg());
                gift.setEnvelopeType(NumberUtils.parseInt(msg.getEnvelopeType()));
                gift.setNobleLevel(NumberUtils.parseInt(msg.getUserNobility()));
                gift.setWealthImgUrl(msg.getWealthImgUrl());
                // Exact, case-sensitive match: "true" gives true, while "TRUE", "1" or null give
                // false.
                gift.setAnchor("true".equals(msg.getIsAnchor()));
                // 正常礼包
                gift.setOpenBigMarquee(false);
                gift.setOpenBigBanner(false);
                gift.setOpenBigLaunch(false);
                gift.setOpenNobleForMarquee(false); // 贵族广播开关
                gift.setLuckyPkg(true);
                gift.setLuckyPkgStatus(1);
                gift.setEnableForward(true);
            }
            return gift;
        }

        /**
         * 创建要展示的粉丝等级
         *
         * @param body messsage的body
         */
        public static Gift buildWealthLevelGift(ChatMsgBody body, String anchorId)
        {
            // Reuses num to carry the wealth level instead of a quantity; the anchor id comes from
            // the caller.
            Gift gift = null;
            if (body != null)
            {
                gift = new Gift();
                gift.setSenderName(body.getNickName());
                gift.setSenderId(body.getUserId());
                gift.setSenderHeaderUrl(body.getHeadUrl());
                gift.setAnchorId(anchorId);
                gift.setNum(body.getWealthLevel());
                gift.setWealthImgUrl(body.getWealthImgUrl());
                gift.setLevelUpStatus(true);
            }
            return gift;
        }

        /**
         * Like buildWealthLevelGift, but fed by a LiveWealthLevel message, so the anchor id comes
         * from the message and forwarding is enabled.
         */
        public static Gift buildWealthGift(LiveWealthLevel body)
        {
            Gift gift = null;
            if (body != null)
            {
                gift = new Gift();
                gift.setSenderHeaderUrl(body.getHeadUrl());
                gift.setSenderName(body.getUserName());
                gift.setSenderId(body.getUserId());
                gift.setNum(body.getWealthLevel());
                gift.setWealthImgUrl(body.getWealthImgUrl());
                gift.setAnchorId(body.getAnchorId());
                gift.setLevelUpStatus(true);
                gift.setEnableForward(true);
            }
            return gift;
        }

    }

}
