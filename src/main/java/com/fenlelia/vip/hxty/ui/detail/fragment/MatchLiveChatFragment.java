/*
 * Runs the chat room of a match live page. It joins the IM room named by the LIVE_ID argument and
 * takes messages from LiveEventBus observers, which onReceiveChatMessage and dispatchMessage
 * filter. Messages are shown in the main chat list, in a one-message entry marquee fed from
 * msgCache by polling ticks, or in a gift queue list. Outgoing text goes through sendTextMessage,
 * sendMessage and postToIm to the view model, whose chatMsgResult adds or refreshes rows. Gifts
 * deduct balances locally, post animations on the bus and reach the server through
 * sendGiftToServer. The entry callbacks share chatJoined, enterTime, packList and enterPack.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsHelper;
import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import appres.StringRes2;
import util.BundleUtils;
import baseres.BaseStrings;
import app.resources2.ColorResources;
import app.resources2.DimenRes;
import app.resources2.DrawableIds;
import chatlist.LiveRoomView;
import listener.MessageClickListener;
import listener.MessageLongClickListener;
import chatlist.MessageRemoveCallback;
import app.chatroom.ChatRoomManager;
import app.chatroom.RoomCallback;
import skin.ColorUtils;
import live.gift.overlay.FeatureSwitch;
import app.data.MatchRepository;
import request.ImageRequestTag;
import app.support.ExecutorHolder;
import app.log.Logger;
import app.link.MatchNavigator;
import app.common2.DelayProvider;
import polling.PageStateHolder;
import app.common2.PollingTimeHelper;
import provider.LiveAnchorProvider;
import provider.ReportService;
import app.livedata.LiveDataResult;
import router.Router;
import app.matchdata.FollowRequestHelper;
import app.support2.ActivityKeyBoardWatcher;
import app.support2.BoundedQueue;
import app.widget.TextSpec;
import toast.ToastUtils;
import app.common.SkinManager;
import app.common.TouchFeedback;
import app.util.DebouncedClickListener;
import app.util.MmkvUtils;
import app.util.NetworkUtils;
import app.util.StringUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.fenlelia.vip.base.manager.LiveGiftManager;
import com.fenlelia.vip.baselib.data.ChatMsgAboutMe;
import com.fenlelia.vip.baselib.data.Gift;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.UserWealth;
import com.fenlelia.vip.baselib.data.live.ChatMsgBody;
import com.fenlelia.vip.baselib.data.live.UserVipInfo;
import com.fenlelia.vip.baselib.data.match.LivePackData;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.utils.EnvConfig;
import com.fenlelia.vip.baselib.utils.KeyboardUtils;
import com.fenlelia.vip.baselib.utils.ListUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.baselib.widget.chat.GiftLayout;
import com.fenlelia.vip.baselib.widget.chat.LiveGiftDialog;
import com.fenlelia.vip.baselib.widget.chat.MatchChatLayout;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.common.dialog.CommonDialog;
import com.fenlelia.vip.common.im.ChatMessagePayload;
import com.fenlelia.vip.common.im.ImHttpApi;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.MultTextView;
import com.fenlelia.vip.common.widget.dialog.ChoiceDialog;
import com.fenlelia.vip.hxty.data.MatchIndex;
import com.fenlelia.vip.hxty.ui.detail.adapter.LiveChatAdapterMatch;
import com.fenlelia.vip.hxty.ui.detail.adapter.chat.LiveChatAdapterFormarquee;
import com.fenlelia.vip.hxty.ui.detail.adapter.chat.LiveChatHolder;
import com.fenlelia.vip.hxty.ui.detail.vm.MatchLiveChatVM;
import com.fenlelia.vip.hxty.ui.match.score.adapter.YPanAdapter;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;
import com.fenlelia.vip.widget.AutoPollRecyclerView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

// 直播聊天室 Fragment
// 路由路径：E_LIVE/LIVE_CHAT_ROOM_FRAGMENT
@Route(path = "/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
public class MatchLiveChatFragment extends BaseRefreshFragment {

    // 常量定义
    private static final String LIVE_CHAT_TAG = "MatchLiveChatFragment";   // 直播聊天室 Fragment 标签

    // 顶部布局
    private RelativeLayout headerLayout;       // 头部布局
    private ImageView headerImage;            // 头部图片
    private TextView titleText;                 // 标题文字
    private TextView imStatusText;  // IM 连接状态文字

    // 主要区域
    private MatchChatLayout chatLayout;        // 聊天输入布局
    /**
     * Package-visible so the room-entry callbacks can hide it and switch it between loading and
     * content. The IM login observers also hide it.
     */
    PlaceholderView placeholder;   // 占位视图
    private RecyclerView chatRecycler;          // 聊天消息列表
    private NestedScrollView scrollContainer;    // 可滚动容器（无消息时显示占位）
    private LinearLayout containerLayout;       // 底层容器

    /**
     * Set only in initData. enterRoomIfNeeded returns early while this is false, so the kick-off
     * observer cannot join the room before the initial data load starts.
     */
    private boolean roomEntered = false;
    /**
     * Holds the message polled from msgCache on the latest tick, which is the one shown in the
     * marquee list.
     */
    ChatMsgBody pendingLiveBody;
    /**
     * Created in initViews only when the router returns an anchor provider. Every use in this
     * class checks it for null first.
     */
    LiveRoomView anchorApplyHelper;
    private ReportService reportProvider;
    private GiftLayout giftLayout;
    private LiveGiftDialog giftDialog;
    /**
     * Obtained in onPrepareData. The observers, requests and send paths all read it without a null
     * check, so onPrepareData must run before them.
     */
    MatchLiveChatVM viewModel;
    private ChoiceDialog ticketDialog;
    private CommonDialog diamondDialog;
    /**
     * Only replaced by non-null emissions of vipInfoLive. Outgoing messages read it for the noble
     * level, and sendVipEnterMessage reads it to decide whether to announce the entry.
     */
    private UserVipInfo vipInfo; // 当前会员信息（聊天室内）
    private LiveRoomParams roomParams;
    /**
     * Holds the gift id read from the content of the latest type 8 or 9 message, captured before
     * that content is overwritten with the gift name. appendMessage looks it up again to choose
     * the gift queue.
     */
    private String lastGiftContent;
    /**
     * Plays full-screen effects over videoLayout. It is used for type 10 mount entry messages when
     * the entry animation switch is on.
     */
    private LiveGiftManager enterAnimManager;
    /**
     * Chosen by viewModel.findAvailablePack. It is recomputed each time the pack list arrives and
     * after a successful join, then passed to scheduleEnterAnim.
     */
    LivePackData enterPack;
    private RelativeLayout aboutMeLayout;
    private TextView aboutMeCount;
    /**
     * A list separate from chatRecycler. enqueueGiftAnim fills it with ticket gift messages and
     * hides it again when its scroll run ends.
     */
    private RecyclerView giftQueueRecycler;
    private LiveChatAdapterMatch giftQueueAdapter;
    private RelativeLayout videoLayout;
    /**
     * Exactly one of the two scroll buttons acts at a time, depending on scrolledToTop. Each click
     * swaps which of the two is visible.
     */
    private ImageView scrollTopButton;
    private ImageView scrollBottomButton;
    private MultTextView indexTextA;
    private MultTextView indexTextB;
    private View indexPanel;
    private AutoPollRecyclerView autoPollRecycler;
    /**
     * Wraps the 30-second book timer subscription. Null means no timer is held; onResume checks
     * this before starting one, and onDetach and the KEY_DELETE_INDEX observer dispose it.
     */
    private ImageRequestTag timerDisposable;
    private LiveChatAdapterFormarquee marqueeAdapter;
    /**
     * Created in onPrepareData. onLiveTick uses it to post hideMarqueeTask and to cancel it.
     */
    LifecycleHandler lifecycleHandler;
    /**
     * Set by a long press on another user's message. sendTextMessage reads it to build an @ reply,
     * and postToIm clears it after any send.
     */
    private ChatMsgBody replyTarget;
    private boolean resumed2 = true;
    /**
     * Queue of entry messages (types 1 and 10) for the marquee; onLiveTick takes one per tick.
     * dispatchMessage adds entries from other users, and the two own-entry senders add their own.
     */
    BoundedQueue<ChatMsgBody> msgCache = new BoundedQueue<>(50, null);

    private UserInfo currentUser = null;
    /**
     * Reset to true whenever hideMarqueeTask hides the marquee.
     */
    private volatile boolean canShowMarquee = true;
    /**
     * True from a successful join until a failure or leaveChatRoom. scheduleEnterAnim refuses to
     * run while it is false, and it is package-visible so the entry callbacks can set it.
     */
    boolean chatJoined = false;
    /**
     * Taken from the LIVE_ID argument in onPrepareData. enterChatRoom only logs when it is empty,
     * and sendTextMessage shows a room-unavailable toast when it is empty.
     */
    private String roomId = "";

    private int retryCount = 3;
    private int pendingCount = 0;
    private LinkedList<ChatMsgBody> pendingMessages = new LinkedList<>(); // 聊天列表初始数据
    /**
     * initViews and initEvents do not fill this list. onConfigurationChanged appends its messages
     * to the chat list 150 ms after a switch to portrait, then empties it.
     */
    private LinkedList<ChatMsgBody> deferredMessages = new LinkedList<>(); // 切回竖屏时补充显示的消息


    // 聊天消息适配器
    private LiveChatHolder chatAdapter = null;
    /**
     * Replaced whenever viewModel.giftList emits. findGiftById searches it to turn the gift ids in
     * type 8 and 9 messages into gifts.
     */
    private List<Gift> giftList = new ArrayList<>();               // 礼物列表
    /**
     * Package-visible so EnterRoomSuccessTask can choose the entry pack from it. It is replaced by
     * every pack list emission.
     */
    List<LivePackData> packList = new ArrayList<>();       // 背包列表
    /**
     * Created at field initialisation, so it is bound to the looper of the thread that constructs
     * the fragment. It posts the 2-second entry animation and the 6-second combo expiry.
     */
    private Handler mainHandler = new Handler();     // 主线程 Handler
    /**
     * Holds combo gift messages that are waiting to be shown, keyed by gift id followed by sender
     * user id. Each entry stores its own expiry Runnable in its tag.
     */
    private Map<String, ChatMsgBody> comboMessages = new HashMap<>();  // 正在连击的消息

    /**
     * Set on the first pack list emission, even when the list is empty. While the user is logged
     * in, scheduleEnterAnim waits for this flag.
     */
    boolean packsLoaded = false;
    /**
     * Role from viewModel.identityRole, with null mapped to 0. It is written as a string into the
     * identity of every message this user sends.
     */
    private int userIdentity = 0;                         // 用户身份
    /**
     * Gets one entry per type 0 message that dispatchMessage appends. Each entry records the list
     * size at arrival and whether the message links to the current user.
     */
    private List<ChatMsgAboutMe> aboutMeMessages = new ArrayList<>();  // 与我相关的消息
    /**
     * Counter behind the about-me badge. updateAboutMeCount keeps it from going below zero.
     */
    private int aboutMeUnread = 0;                                     // 与我相关的未读消息数
    /**
     * True while the top button is the active one. The top button acts only when this is true, the
     * bottom button only when it is false, and each click flips it.
     */
    private boolean scrolledToTop = true;                              // 顶部/底部滚动按钮切换状态

    ImHttpApi imHelper = new ImHttpApi();

    /** IM 连接状态观察者 */
    private Observer<Integer> imStatusObserver = new Observer<Integer>() {
        // Maps IM status codes to a label: -1, 1, 2 and 5 each get their own text, 0 clears the
        // label, and any other code returns early and leaves the current text unchanged.
        @Override
        public void onChanged(Integer status) {
            Logger.debugTagged(LIVE_CHAT_TAG, "imStatusChangeObserver status:" + status);
            String statusText = "";
            if (-1 == status) {
                statusText = ResourceUtils.getString(StringRes2.im_status_error);
            } else if (1 == status) {
                statusText = ResourceUtils.getString(StringRes2.im_status_connecting);
            } else if (2 == status) {
                statusText = ResourceUtils.getString(StringRes2.im_status_reconnecting);
            } else if (5 == status) {
                statusText = ResourceUtils.getString(StringRes2.im_status_offline);
            } else if (0 == status) {
                statusText = "";
            } else {
                return;
            }
            imStatusText.setText(statusText);
        }
    };

    /**
     * Cut-off time in milliseconds: incoming type 1 and 10 messages with an earlier send time are
     * dropped. enterChatRoom resets it to 0 when it requests history, and a successful join then
     * stamps it.
     */
    long enterTime = 0L;
    /** 用户登出事件观察者 */
    private Observer<LogoutEvent> logoutObserver = new Observer<LogoutEvent>() {
        // Drops the cached user so that the next text send reads the session again, and tells the
        // anchor helper that the user is logged out.
        @Override
        public void onChanged(LogoutEvent logoutEvent) {
            Logger.debugTagged(LIVE_CHAT_TAG, "userExitBeanBusObserver success");
            currentUser = null;
            if (anchorApplyHelper != null) {
                anchorApplyHelper.onStateChanged(false);
            }
        }
    };


    /** IM 开始登录观察者  */
    private Observer<Integer> imLoginStartObserver = new Observer<Integer>() {
        // As soon as IM login starts, hides the placeholder and caches the session user.
        @Override
        public void onChanged(Integer chatType) {
            Logger.debugTagged(LIVE_CHAT_TAG, "imLoginStartObserver");
            placeholder.hide();
            currentUser = UserSession.getUserInfo();
        }
    };

    /**
     * IM 登录完成观察者
     * 当 IM 登录成功时触发，处理加入聊天室
     */
    private Observer<Integer> imLoginCompleteObserver = new Observer<Integer>() {
        // Joins the room only when the completed login is for ChatRoomManager.chatType; any other
        // chat type just hides the placeholder. The join needs chatAdapter, which initEvents
        // creates.
        @Override
        public void onChanged(Integer chatType) {
            Logger.debugTagged(LIVE_CHAT_TAG, "imLoginCompleteObserver");
            currentUser = UserSession.getUserInfo();

            if (ChatRoomManager.chatType == chatType) {
                if (getActivity() != null) {
                    // Asks for 50 history messages when the chat list is empty and -1 when it
                    // already has items, the same rule enterRoomIfNeeded uses.
                    int i = 50;
                    if (chatAdapter.getData() == null || chatAdapter.getData().size() == 0) {
                        i = 50;
                    } else {
                        i = -1;
                    }
                    enterChatRoom(getRoomId(), i);
                }
            }
            else {
                placeholder.hide();
            }
        }
    };

    /** 用户登录成功观察者 */
    private Observer<UserInfo> loginSuccessObserver = new Observer<UserInfo>() {
        // Refreshes the cached user and tells the anchor helper the user is logged in. It then
        // reloads this user's chat room role.
        @Override
        public void onChanged(UserInfo userInfo) {
            Logger.debugTagged(LIVE_CHAT_TAG, "userLoginSuccessBusObserver message:" + userInfo);
            currentUser = UserSession.getUserInfo();
            if (anchorApplyHelper != null) {
                anchorApplyHelper.onStateChanged(true);
            }
            // Uses roomParams.getRoomId() here, whereas initData passes the chat room id from
            // getRoomId().
            viewModel.getChatRoomRoleRequest(String.valueOf(userInfo.getUid()), roomParams.getRoomId());
        }
    };


    /** IM 接收聊天消息观察者 */
    private Observer<ChatMsgBody> imReceiveObserver = new Observer<ChatMsgBody>() {
        @Override
        public void onChanged(ChatMsgBody chatMsgBody) {
            Logger.debugTagged(LIVE_CHAT_TAG, "imReceiveChatMessageObserver message:" + chatMsgBody);
            onReceiveChatMessage(chatMsgBody);
        }
    };

    /**
     * Counts how many scroll steps the gift queue has taken. The scheduled task passes it to
     * scrollMarquee and increments it on each run.
     */
    int animIndex = 0;
    /**
     * Reset to the queue size on every enqueue and decremented once per scroll step. When it
     * reaches 0, the queue is cleared and hidden.
     */
    int animRemaining = 0;

    /**
     * Mirrors the messages added to giftQueueAdapter, so its size bounds the scroll steps.
     * Clearing it and replacing it happen together on the UI thread.
     */
    List<ChatMsgBody> animQueue = new ArrayList<>();

    /** 主播申请回调：移除指定消息 */
    private MessageRemoveCallback anchorApplyCallback = new MessageRemoveCallback() {
        // Removes every message whose uid appears in the given list. It walks from the end so that
        // removing index i leaves the lower indices valid. Any exception is caught and printed, so
        // a partial removal can remain.
        @Override
        public void onMessagesRemoved(List<String> list) {
            try {
                if (list != null && !list.isEmpty()) {
                    List<ChatMsgBody> messages = getChatMessages();
                    if (messages == null || messages.isEmpty()) {
                        return;
                    }
                    for (int i = messages.size() - 1; i > -1; i--) {
                        ChatMsgBody chatMsgBody = messages.get(i);
                        if (chatMsgBody == null) {
                            continue;
                        }
                        String u_uid = chatMsgBody.getMsgUid();
                        if (!TextUtils.isEmpty(u_uid) && list.contains(u_uid)) {
                            if (chatAdapter != null) {
                                chatAdapter.remove(i);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onStateChanged(boolean b) {
        }
    };

    /**
     * Registered with PollingTimeHelper in initViews and removed in onDestroyView. It holds the
     * fragment only weakly.
     */
    private ChatTickCallback tickCallback = new ChatTickCallback(this);
    /**
     * Posted 1 second after a tick finds msgCache empty, and cancelled by the next tick that does
     * poll a message. The marquee therefore hides only after a second with no new entries.
     */
    Runnable hideMarqueeTask = new Runnable() {
        @Override
        public void run() {
            autoPollRecycler.setVisibility(View.GONE);
            canShowMarquee = true;
        }
    };

    /**
     * 入场动画是否已安排
     */
    private boolean enterAnimShown = false;

    /**
     * Called from the pack list observer and from EnterRoomSuccessTask. It fires once, only when
     * chatJoined is true and either the packs have loaded or the user is logged out, so the later
     * of the two events triggers it. After 2 seconds it sends the mount entry for the pack, or the
     * VIP entry when the pack is null.
     */
    final void scheduleEnterAnim(LivePackData pack) {
        if (!enterAnimShown && (packsLoaded || !isLoggedIn()) && chatJoined) {
            enterAnimShown = true;
            if (pack != null && mainHandler != null) {
                mainHandler.postDelayed(() -> {
                    this.sendEnterAnimation(pack);
                }, 2000L);
            } else if (pack == null && mainHandler != null) {
                mainHandler.postDelayed(() -> {
                    this.sendVipEnterMessage();
                }, 2000L);
            }
        }
    }

    /** 获取当前房间ID */
    private String getRoomId() {
        return this.roomId;
    }

    /**
     * 获取聊天消息列表
     * @return 消息列表
     */
    private List<ChatMsgBody> getChatMessages() {
        // With no adapter yet, this returns a new empty list that is not linked to anything.
        // Otherwise it returns the adapter's own list, installing an empty one first when needed.
        // Callers that remove rows by index rely on getting the adapter's list.
        if (this.chatAdapter == null) {
            return new ArrayList();
        }
        if (this.chatAdapter.getData() == null) {
            this.chatAdapter.setNewData(new ArrayList());
        }
        return this.chatAdapter.getData();
    }

    /**
     * 根据礼物ID查找礼物
     * @param giftId 礼物ID
     * @return 礼物对象，未找到返回 null
     */
    private Gift findGiftById(String giftId) {
        // A linear search for an exact id match. It returns null for an empty id, for a null or
        // empty gift list, or when no gift matches.
        if (this.giftList == null || this.giftList.isEmpty() || TextUtils.isEmpty(giftId)) {
            return null;
        }
        Iterator it = this.giftList.iterator();

        while(it.hasNext()) {
            Gift gift = (Gift)it.next();
            if (gift.getId().equals(giftId)) {
                return gift;
            }
        }

        return null;
    }

    /**
     * 更新"与我相关"消息未读数
     * @param action 操作（add:新增未读, remain:减少未读）
     */
    private synchronized void updateAboutMeCount(String action) {
        // Any action other than "add" counts as read and decrements, never below 0. The badge is
        // hidden on reaching 0, but only dispatchMessage shows it. Example: with unread 1,
        // "remain" gives 0 and the layout goes GONE.
        if ("add".equals(action)) {
            ++this.aboutMeUnread;
        } else if (this.aboutMeUnread > 0) {
            --this.aboutMeUnread;
        }

        if (this.aboutMeUnread == 0) {
            this.aboutMeLayout.setVisibility(View.GONE);
        }

        this.aboutMeCount.setText("" + this.aboutMeUnread);
    }

    /**
     * 处理收到的 IM 消息
     * @param chatMsgBody 聊天消息体
     */
    private void handleIncomingMessage(ChatMsgBody chatMsgBody) {
        // Messages with a null or empty nickname are dropped before any mount or dispatch
        // handling.
        if (chatMsgBody == null || chatMsgBody.getNickName() == null || chatMsgBody.getNickName().isEmpty()) {
            return;
        }
        try {
            // 坐骑入场消息处理
            if (10 == chatMsgBody.getMsgType()) {
                // Type 10 is a mount entry. Its content is rebuilt from the mount name, and when
                // the enter-room animation switch is on, the mount is also played as a full-screen
                // gift.
                chatMsgBody.setContent(""+chatMsgBody.getMountName()+"");
                if (FeatureSwitch.isEnabled("ID_show_enter_room_animation")) {
                    Gift mountGift = LiveGiftManager.GiftFactory.buildMountGift(chatMsgBody);
                    if (enterAnimManager != null) {
                        enterAnimManager.showFullGift(mountGift);
                    }
                }
            }
            // Every message that gets this far reaches dispatchMessage. Any exception from mount
            // handling or dispatch is swallowed by the empty catch.
            dispatchMessage(chatMsgBody);
        } catch (Exception e) {
        }
    }

    /**
     * 绑定礼物相关事件监听
     */
    private void bindGiftListeners() {
        // 点击球票
        giftLayout.setOnTicketClickListener(new GiftLayout.OnTicketClickListener() {
            // Records the ticket click for analytics, then lets MatchNavigator open the ticket
            // page or the login page.
            @Override
            public void onTicketClick() {
                trackClick("AJ_live_ticket", "");
                MatchNavigator.openCcOrLogin(getActivity());
            }
        });
        // 点击充值
        giftLayout.setOnMoneyClickListener(new GiftLayout.OnMoneyClickListener() {
            // Records the diamond click, then opens the wallet so the user can recharge.
            @Override
            public void onMoneyClick() {
                trackClick("AJ_live_diamond", "");
                MatchNavigator.openWallet(getActivity());
            }
        });
        // 发送礼物
        giftLayout.setGiftSendClickListener(new GiftLayout.OnGiftSendListener() {
            @Override
            public void onSend(Gift gift) {
                // Only gift types 1 and 2 are processed. A null gift, or any other type, returns
                // without changing the balances.
                if (gift == null) return;

                int ticketAmount;
                // Type 1 gifts are paid in tickets. The integral is parsed as an int and compared
                // with the ticket balance, and a shortfall opens the ticket dialog with nothing
                // deducted. A non-numeric integral throws, the exception is caught, and no gift is
                // shown.
                if (gift.getType() == 1) {
                    try {
                        if (giftLayout.getTicket() < Integer.parseInt(gift.getIntegral())) {
                            showTicketDialog();
                            return;
                        }

                        // The balance is deducted locally and clamped at zero. Example: 30 tickets
                        // and an integral of "10" give 30 - 10 = 20, shown with the flow text
                        // "-10".
                        ticketAmount = giftLayout.getTicket() - Integer.valueOf(gift.getIntegral());
                        if (ticketAmount < 0) ticketAmount = 0;

                        giftLayout.setTicket(String.valueOf(ticketAmount));
                        giftLayout.showFlowText("-" + gift.getIntegral(), gift.getType());
                        // Gift marks "2" and "3" clear the pro send button. Any other mark selects
                        // the normal send button, and the KEY_ANIM_CB_END observer deselects it
                        // again.
                        if (!"2".equals(gift.getGiftMark()) && !"3".equals(gift.getGiftMark())) {
                            giftLayout.setSendBtSelected(true);
                        } else {
                            giftLayout.setSendGiftProBtSelected(false);
                        }

                        // Plays the sender's own animation. For marks "2" and "3" on gifts that
                        // are not from the pack, this also sends one gift to the server at once.
                        showSelfGift(gift);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                if (gift.getType() != 2) {
                    return;
                }

                try {
                    // For type 2 gifts, the price is divided by 100 before being compared with the
                    // money balance. Example: a price of "500" costs 5.0, so a balance of 3.2
                    // opens the recharge dialog.
                    if (giftLayout.getMoney() < Double.parseDouble(gift.getPrice()) / 100.0) {
                        showBalanceDialog();
                        return;
                    }
                    // Example: a balance of 8.0 minus 5.0 leaves 3.0. The result is clamped at 0
                    // and written back through String.valueOf, while the flow text uses the
                    // compact cents format.
                    double balance = giftLayout.getMoney() - Double.parseDouble(gift.getPrice()) / 100.0;
                    if (balance < 0) balance = 0;

                    giftLayout.setMoney(String.valueOf(balance));
                    giftLayout.showFlowText("-" + StringUtils.formatCentsCompact(gift.getPrice()), gift.getType());

                    if (!"2".equals(gift.getGiftMark()) && !"3".equals(gift.getGiftMark())) {
                        giftLayout.setSendBtSelected(true);
                    } else {
                        giftLayout.setSendGiftProBtSelected(false);
                    }

                    showSelfGift(gift);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 点击"与我相关"
        aboutMeLayout.setOnClickListener(new DebouncedClickListener() {
            // Decrements the unread count, scrolls to the first entry flagged as about-me, and
            // removes that entry. If no entry is flagged, entry 0 is removed without scrolling.
            @Override
            public void onMultiClick(View view) {
                updateAboutMeCount("remain");
                int size = aboutMeMessages.size();
                if (size > 0) { // 有消息
                    int pos = 0;
                    for (int i = 0; i < size; i++) {
                        if (aboutMeMessages.get(i).isAboutMeMessage()) {
                            scrollListTo(aboutMeMessages.get(i).getCurrentMsgInListIndex()); // 定位到消息位置
                            pos = i;
                            break;
                        }
                    }
                    // pos stays 0 when the loop finds no flagged entry, so the oldest tracked
                    // message is dropped in that case.
                    aboutMeMessages.remove(pos);
                }
            }
        });

        // 点击“滚动到消息列表顶部”按钮
        this.scrollTopButton.setOnClickListener(new DebouncedClickListener() {
            // Acts only when the list has items and the top button is the active one. After
            // scrolling to index 0 it swaps the button visibility and flips scrolledToTop.
            @Override
            public void onMultiClick(View view) {
                if (chatAdapter == null || ((chatAdapter.getData() == null || chatAdapter.getData().size() < 1)) || !scrolledToTop) {
                    return;
                }
                scrollListTo(0);
                scrollBottomButton.setVisibility(View.VISIBLE); // 显示底部按钮
                scrollTopButton.setVisibility(View.GONE);
                scrolledToTop = !scrolledToTop;
            }
        });

        // 点击“滚动到消息列表底部”按钮
        scrollBottomButton.setOnClickListener(new DebouncedClickListener() {
            // The mirror of the top button. It passes getItemCount() as the target, which is one
            // past the last index, and acts only while scrolledToTop is false.
            @Override
            public void onMultiClick(View view) {
                if (chatAdapter != null && chatAdapter.getData() != null && chatAdapter.getData().size() > 0 && !scrolledToTop) {
                    scrollListTo(chatRecycler.getLayoutManager().getItemCount());
                    scrollBottomButton.setVisibility(View.GONE); // 隐藏底部按钮
                    scrollTopButton.setVisibility(View.VISIBLE);
                    scrolledToTop = !scrolledToTop;
                }
            }
        });

        TouchFeedback.INSTANCE.enableTouchShock(scrollBottomButton);
    }

    /** 显示指数数据 */
    private void showIndexData(List<MatchIndex> indexList) {
        // Shows at most the first two index rows, and a null or empty list hides the panel.
        // bindIndexView returns on a null item, so a missing second row leaves indexTextB as it
        // was.
        if (ListUtils.isEmpty(indexList)) {
            indexPanel.setVisibility(View.GONE);
            return;
        }
        indexPanel.setVisibility(View.VISIBLE);
        // Each row goes into its own MultTextView as three coloured parts built by bindIndexView.
        bindIndexView(indexTextA, ListUtils.getItem(indexList, 0));
        bindIndexView(indexTextB, ListUtils.getItem(indexList, 1));
    }

    /** 注册跑马灯轮询回调 */
    private void registerPackCallback() {
        // Each setDelay call from the polling helper runs onLiveTick through the weak reference.
        // onDestroyView removes the callback again.
        PollingTimeHelper.INSTANCE.addCallback(tickCallback);
    }

    /** 页面是否已不可用（Activity 为空或正在结束） */
    private boolean isActivityGone() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /** 是否已登录 */
    private boolean isLoggedIn() {
        return UserSession.getUserInfo() != null;
    }

    /**
     * Compares userId with the current user's uid as a string. It returns false when userId is
     * empty or when no logged-in uid is available.
     */
    private boolean isSelfUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        UserInfo userInfo = UserSession.getUserInfo();
        return userId.equals(userInfo != null && userInfo.getUid() != null ? "" + userInfo.getUid() : "");
    }

    /** 是否已到达聊天列表底部 */
    private boolean isAtBottom() {
        // Returns true when the last visible position is the last adapter index. For an empty list
        // both sides are -1, since findLastVisibleItemPosition returns NO_POSITION and
        // getItemCount() - 1 is -1, so an empty list counts as at the bottom.
        if (this.chatAdapter == null) {
            return false;
        }
        LinearLayoutManager lm = (LinearLayoutManager) this.chatRecycler.getLayoutManager();
        return lm.findLastVisibleItemPosition() == this.chatAdapter.getItemCount() - 1;
    }

    /**
     * Fired once by startBookTimer after 30 seconds. It reloads the company odds only when a
     * bookId is still stored.
     */
    private void onBookTick(Long tick) throws Exception {
        String bookUuid = MmkvUtils.getString("bookId");
        if (!TextUtils.isEmpty(bookUuid)) {
            viewModel.indexVm.loadCompanyOdds(roomId, bookUuid);
        }
    }

    /** 打印错误信息 */
    private static void printError(Throwable error) throws Exception {
        System.err.println("" + error.getMessage());
    }

    /** 发送坐骑入场消息 */
    private void sendEnterAnimation(LivePackData packData) {
        // Builds a type 10 mount message from the pack's name and animation URL and passes it to
        // sendChatMessage with login required. The whole body runs only when the enter-room
        // animation switch is on, and exceptions are printed.
        try {
            if (FeatureSwitch.isEnabled("ID_show_enter_room_animation")) {
                ChatMsgBody message = new ChatMsgBody();
                message.setMountName(packData.getName());
                message.setMsgType(10);
                message.setContent("" + message.getMountName() + "");
                message.setMountUrl(packData.getAnimationUrl());
                sendChatMessage(message, true);
                // The same message object is also queued in msgCache, so the sender's own entry
                // shows in the marquee.
                msgCache.add(message);
                Gift gift = LiveGiftManager.GiftFactory.buildMountGift(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送 VIP/财富等级用户的入场消息
     */
    private void sendVipEnterMessage() {
        // Continues only for a VIP user or a logged-in user with a non-empty wealth level image.
        // Everyone else returns without any message.
        boolean hasWealth = UserSession.isLoggedIn()
                && UserSession.getUserWealth() != null
                && !TextUtils.isEmpty(UserSession.getUserWealth().getWealthLevelImg());
        // 判断是否为 VIP 或有财富等级图标
        if ((vipInfo == null || !vipInfo.isVip()) && !hasWealth) {
            return;
        }
        // A type 1 message is passed to sendChatMessage without needing login, and is also queued
        // in msgCache for the marquee.
        try {
            ChatMsgBody message = new ChatMsgBody();
            message.setMsgType(1);
            message.setContent("");
            sendChatMessage(message, false);
            msgCache.add(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭指数面板点击事件处理
     * @param view 关闭按钮视图
     */
    private void onBookCloseClick(View view) {
        // Hides the panel and clears the stored bookId, so onResume and timer ticks stop reloading
        // odds. It then broadcasts KEY_DELETE_INDEX, whose observer in initEvents also disposes
        // the book timer.
        indexPanel.setVisibility(View.GONE);
        MmkvUtils.putString("bookId", "");
        LiveEventBus.get("KEY_DELETE_INDEX", String.class).post("book");
    }

    /** 处理键盘显示/隐藏状态变化 */
    private void onKeyboardChanged(boolean visible, int height) {
        // Only the visibility flag is used, to switch the chat input background; the keyboard
        // height is ignored.
        updateChatBackground(visible);
    }

    /** 移除已过期的连击消息（超过4秒未更新） */
    private void removeExpiredCombo(String key) {
        // Runs from the combo Runnable 6 seconds after the latest update. It moves the combo into
        // the list only if it is still pending and more than 4 seconds have passed. Example:
        // updated at t, run at t+6000, and 6000 > 4000, so the combo is appended with its summed
        // count.
        if (isActivityGone()) return;
        try {
            ChatMsgBody combo = comboMessages.get(key);
            if (combo != null && System.currentTimeMillis() - combo.getTempTime() > 4000) {
                comboMessages.remove(key);
                // The tag is cleared so a later combo for the same key builds a fresh Runnable
                // instead of reusing this one.
                combo.setTag(null);
                appendMessage(combo);
                updateEmptyState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 离开聊天室 */
    private void leaveChatRoom(String roomId) {
        // chatJoined is cleared before the asynchronous leave starts. The leave result is only
        // logged either way.
        Logger.debugTagged(LIVE_CHAT_TAG, "leaveChatRoom roomId:" + roomId);
        chatJoined = false;
        ChatRoomManager.getInstance().leaveRoom(roomId, new RoomCallback() {
            @Override
            public void onFailed(int code) {
                Logger.debugTagged(LIVE_CHAT_TAG, "leaveChatRoom fail");
            }

            @Override
            public void onSuccess() {
                Logger.debugTagged(LIVE_CHAT_TAG, "leaveChatRoom success");
            }
        });
    }

    /**
     * 处理连击礼物（同一礼物连续赠送时合并显示）
     * @param combo 消息体
     * @param giftId 礼物ID
     * @return 是否已处理（true:已处理不再正常显示，false:未处理正常显示）
     */
    private boolean handleComboGift(ChatMsgBody combo, String giftId) {
        if (combo == null || TextUtils.isEmpty(giftId)) {
            return false;
        }

        // Both values go through NumberUtils.parseInt, so the mode and count are ints even though
        // the message stores them as strings.
        int mode = NumberUtils.parseInt(combo.getContinuityStatus());
        int count = NumberUtils.parseInt(combo.getCount());
        // Modes 1 and 2 qualify only with a count of at least 10, and mode 3 always qualifies.
        // Example: mode 1 with count 5 returns false, and the message is shown normally without
        // merging.
        if (TextUtils.isEmpty(giftId) || TextUtils.isEmpty(combo.getUserId()) || (mode != 1 || count < 10) && (mode != 2 || count < 10) && mode != 3) {
            return false;
        } else {
            // The key is the gift id followed by the sender id, which allows one pending combo per
            // gift per user.
            String comboKey = giftId + combo.getUserId();
            ChatMsgBody oldCombo = this.comboMessages.get(comboKey);
            Runnable runnable = null;
            int total = 0;
            if (oldCombo != null) {
                // Cancels the old expiry and reuses its Runnable. The Runnable captures only the
                // key, so it still works for the new message.
                if (oldCombo.getTag() != null && oldCombo.getTag() instanceof Runnable) {
                    if (this.mainHandler != null) {
                        try {
                            this.mainHandler.removeCallbacks((Runnable)oldCombo.getTag());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    runnable = (Runnable)oldCombo.getTag();
                    oldCombo.setTag(null);
                }

                // Mode 1 starts a new run: the old combo is shown at once, and total stays 0, so
                // the counts are not added together. Modes 2 and 3 carry the old count forward.
                if (mode == 1) {
                    this.comboMessages.remove(comboKey);
                    this.appendMessage(oldCombo);
                    this.updateEmptyState();
                } else {
                    total = NumberUtils.parseInt(oldCombo.getCount());
                }
            }

            // Example: mode 2 with a stored count of 20 and a new count of 10 saves "30". tempTime
            // is what removeExpiredCombo measures its 4-second limit against.
            combo.setCount("" + (total + count));
            combo.setTempTime(System.currentTimeMillis());
            // Modes 1 and 2 hold the message for 6 seconds and return true, so dispatchMessage
            // does not append it now. Mode 3 drops any pending entry and returns false, so it
            // shows at once with the summed count.
            if (mode == 2 || mode == 1) {
                this.comboMessages.put(comboKey, combo);
                if (this.mainHandler != null) {
                    if (runnable == null) {
                        runnable = () -> {
                            this.removeExpiredCombo(comboKey);
                        };
                    }

                    combo.setTag(runnable);
                    this.mainHandler.postDelayed(runnable, 6000L);
                }

                return true;
            } else {
                if (oldCombo != null) {
                    this.comboMessages.remove(comboKey);
                }

                return false;
            }
        }
    }

    // 静态工厂方法
    public static MatchLiveChatFragment newInstance(String uuid, LiveRoomParams params) {
        // onPrepareData reads LIVE_ID back as roomId. roomParams is restored from these arguments
        // by BundleUtils.fromBundle, or replaced by a new LiveRoomParams if that returns null.
        MatchLiveChatFragment fragment = new MatchLiveChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("LIVE_ID", uuid);
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 刷新单条消息
     * 根据消息的 Extra 标识，找到消息在列表中的位置并刷新
     *
     * @param message 需要刷新的消息对象
     */
    private void refreshMessage(ChatMsgBody message) {
        // Matches on the extra field and notifies only the first matching row. A message whose
        // extra is null matches nothing, so no row is refreshed.
        if (chatAdapter == null || chatAdapter.getData() == null) {
            return;
        }
        for (int i = 0; i < this.chatAdapter.getData().size(); i++) {
            ChatMsgBody existingMessage = this.chatAdapter.getData().get(i);
            if (existingMessage != null && existingMessage.getExtra() != null
                    && existingMessage.getExtra().equals(message.getExtra())) {
                this.chatAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /** 发送消息到服务端 */
    private void sendMessage(ChatMsgBody pendingMessage, boolean fromApi, int messageType, String mentionUser) {
        // Stamps the sender id, the role identity and status 0 before posting. sendTextMessage
        // uses this for first sends and the retry listener uses it for resends, both with fromApi
        // false.
        pendingMessage.setUserId("" + UserSession.getUserId());
        pendingMessage.setStatus(0);
        pendingMessage.setIdentity("" + this.userIdentity);

        // Only fromApi true adds the message first, and addMessageToList still skips types 1 and
        // 10.
        if (fromApi) {
            addMessageToList(pendingMessage);
        }
        this.showPlaceholderContent();

        // mentionUser is not passed on here; the reply target travels inside the message, which
        // sendTextMessage already set.
        this.postToIm(pendingMessage, messageType);  // 直接发往 IM
        if (this.chatAdapter.getData() != null) {
            if (this.chatAdapter.getData().size() > 0) {
                if (this.scrollContainer.getVisibility() == View.VISIBLE) {
                    this.scrollContainer.setVisibility(View.GONE);
                }
            } else if (this.scrollContainer.getVisibility() == View.GONE) {
                this.scrollContainer.setVisibility(View.VISIBLE);
                this.showPlaceholderError(this.getString(StringRes2.chat_empty_hint));
            }
        }
    }

    /**
     * 发送文字/命令消息
     * 处理消息发送前的各项校验：网络连接、登录状态、房间ID、消息内容
     *
     * @param message 消息内容
     * @param messageType 消息类型
     */
    private void sendTextMessage(String message, int messageType) {
        // 检查网络连接
        if (isNetworkOff()) {
            // Every failed check clears the input except the empty-content check, which leaves the
            // typed text in place.
            chatLayout.clearInput();
            showToast(ResourceUtils.getString(StringRes2.network_unavailable));
            return;
        }

        // 检查登录状态
        if (currentUser == null) {
            // Falls back to the session user when the cache is null, for example after the logout
            // observer cleared it.
            currentUser = UserSession.getUserInfo();
        }
        if (currentUser == null) {
            chatLayout.clearInput();
            this.gotoLogin();
            return;
        }

        // 检查房间ID
        String roomId = getRoomId();
        // Without a room id no message can be sent, so the user gets a room-unavailable toast.
        if (roomId == null || roomId.isEmpty()) {
            chatLayout.clearInput();
            showToast(ResourceUtils.getString(StringRes2.chat_room_unavailable));
            return;
        }

        // 检查消息内容
        if (TextUtils.isEmpty(message) && messageType != 1) {
            // Type 1 may be sent with empty content, but every other type needs text.
            showToast(getString(StringRes2.chat_content_empty));
            return;
        }

        // 构建消息对象
        long sendTime = System.currentTimeMillis();
        UserInfo userInfo = currentUser;
        String targetNum = "";
        String nickName = "";
        String userId = "";
        String content = message;
        String nickname = userInfo != null ? userInfo.getNickName() : "";
        // An @ reply is recognised only when a reply target is set and the text contains both "@"
        // and ":". The reply-prefix resource is removed by regex first.
        if (this.replyTarget != null && message.contains("@") && message.contains(":")) {
            content = message.replaceAll(getContext().getString(BaseStrings.reply_prefix), "");
            // The text is split at the first ":" and the halves are rejoined without it. Example:
            // "x:y:z" splits into "x" and "y:z" and becomes "xy:z".
            String[] parts = content.split(":", 2);
            if (parts != null && parts.length > 1) {
                if (parts.length > 0) {
                    content = parts[0];
                }
                if (parts.length > 1) {
                    content = content + "" + parts[1];
                }
                // The reply's target id and nickname come from the long-pressed message, not from
                // the typed text.
                userId = this.replyTarget.getUserId();
                nickName = this.replyTarget.getNickName();
            }
        }
        // Built with the room id, the current user's id and nickname, the type, the cleaned
        // content, the send time and the reply target's id and nickname. Noble, wealth and
        // experience values are then added if present.
        ChatMsgBody chatMsg = new ChatMsgBody(0L, roomId, "" + UserSession.getUserId(), nickname, "", messageType, content, "", "", null, 0, "", "", sendTime, userId, nickName, false, targetNum);
        // 如果是 VIP，设置 VIP 等级
        if (vipInfo != null) {
            chatMsg.setNobleLevel(vipInfo.getSorted());
        }
        // 如果有财富等级图标，设置图标
        if (UserSession.getUserWealth() != null && UserSession.getUserWealth().getWealthLevelImg() != null) {
            chatMsg.setWealthImgUrl(UserSession.getUserWealth().getWealthLevelImg());
        }
        // 如果有用户信息，设置经验等级
        if (UserSession.getUserInfo() != null) {
            chatMsg.setExperienceLevel(UserSession.getUserInfo().getExperienceLevel());
        }

        // 发送消息并清空输入
        this.sendMessage(chatMsg, false, messageType, chatLayout.getNickName());
        chatLayout.clearInput();
    }

    /**
     * 跑马灯定时处理
     * 从消息队列取出消息并显示在跑马灯列表
     */
    private void onLiveTick() {
        // Takes at most one queued entry message per tick. An empty poll schedules hideMarqueeTask
        // after 1 second, while a polled message cancels any hide that is pending.
        this.pendingLiveBody = this.msgCache.poll();
        if (this.pendingLiveBody == null) {
            if (this.lifecycleHandler != null) {
                this.lifecycleHandler.postDelayed(this.hideMarqueeTask,1000);
            }
        } else {
            if (this.lifecycleHandler != null) {
                this.lifecycleHandler.removeCallbacks(this.hideMarqueeTask);
            }

            if (this.autoPollRecycler != null) {
                this.autoPollRecycler.setVisibility(View.VISIBLE);
                if (this.chatRecycler != null) {
                    // Whenever the marquee shows a message, the main chat list is also scrolled to
                    // its end.
                    scrollListTo(((LinearLayoutManager) this.chatRecycler.getLayoutManager()).getItemCount());
                }
            }

            // The marquee shows one message at a time, so the previous data is cleared before the
            // new one is added.
            this.marqueeAdapter.getData().clear();
            if (UserSession.getUserInfo() != null) {
                // The viewer's own experience level is written onto the polled message before it
                // is displayed.
                this.pendingLiveBody.setExperienceLevel(UserSession.getUserInfo().getExperienceLevel());
            }

            this.marqueeAdapter.addData(this.pendingLiveBody);
        }
    }

    /**
     * 处理接收到的 IM 消息
     *
     * @param chatMsgBody 聊天消息体
     */
    private void onReceiveChatMessage(ChatMsgBody chatMsgBody) {
        if (chatMsgBody == null) {
            Logger.debugTagged(LIVE_CHAT_TAG, "receiveChatMessageObserver chatMsgBody == null");
            return;
        }

        // Entry messages of types 1 and 10 sent before enterTime are dropped. Example: joined at
        // 1000 ms, an entry sent at 900 ms is skipped. While enterTime is 0, nothing is dropped.
        if ((1 == chatMsgBody.getMsgType() || 10 == chatMsgBody.getMsgType())
                && chatMsgBody.getSendTime()< this.enterTime) {
            return;
        }

        String sessionId = this.getRoomId();
        // Only messages for this room's session are handled. After that, only senders for which
        // checkFollowed reports false get through, and an error drops the message.
        if (sessionId.equals(chatMsgBody.getSessionId())) {
            FollowRequestHelper.checkFollowed(chatMsgBody.getFromAccount(), chatMsgBody.getSessionId(), new MatchRepository.Callback2<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    if (!result) {
                        handleIncomingMessage(chatMsgBody);
                    }
                }

                @Override
                public void onError(Exception e) {
                }
            });
        }
    }

    /**
     * 消息分发核心方法
     * 对消息进行分类处理并通过 RecyclerView.Adapter 进行列表渲染
     *
     */
    private void dispatchMessage(ChatMsgBody chatMsgBody) {
        // The Gson serialisation is only used for the debug log line.
        Logger.debugTagged(LIVE_CHAT_TAG, "reciverData chatMsgBody:" + new Gson().toJson(chatMsgBody));

        if (1 == chatMsgBody.getMsgType()) {
            // A wealth or noble level counts as absent when it is empty or "0".
            boolean noWealthLevel = !TextUtils.isEmpty(chatMsgBody.getWealthLevel()) && !chatMsgBody.getWealthLevel().equals("0") ? false : true;
            boolean noNobleLevel = !TextUtils.isEmpty(chatMsgBody.getNobleLevel()) && !chatMsgBody.getNobleLevel().equals("0") ? false : true;
            boolean noWealthImg = TextUtils.isEmpty(chatMsgBody.getWealthImgUrl());
            if (!TextUtils.isEmpty(chatMsgBody.getNickName()) && chatMsgBody.getNickName().startsWith("")) {
                return;
            }
            // Without a level or a wealth image, a type 1 entry is not shown. Example: wealth "0",
            // noble empty and no image means the message is dropped.
            if (noWealthLevel && noNobleLevel && noWealthImg) {
                return;
            }
        }

        // Types other than 0 and 101 go through gift, feedback and marquee handling and then
        // appendMessage. Type 101 deletes a message, and type 0 is plain chat handled in the else
        // branch.
        if (101 != chatMsgBody.getMsgType() && 0 != chatMsgBody.getMsgType()) {
            //如果收到的消息是礼物类型
            if (8 == chatMsgBody.getMsgType()) {
                // Type 8 content is a gift id. It is kept in lastGiftContent and replaced by the
                // gift name when the gift is known.
                this.lastGiftContent = chatMsgBody.getContent();
                Gift currentGift = findGiftById(lastGiftContent);
                if (currentGift != null) {
                    chatMsgBody.setContent(currentGift.getName());
                    // 非历史消息 且 不是自己赠送 且 开启了礼物动画
                    if (!chatMsgBody.isHistoryMsg() && !isSelfUser(chatMsgBody.getUserId()) && FeatureSwitch.isEnabled("ID_show_gift_animation")) {
                        postGiftAnimation(chatMsgBody, currentGift, false);
                    }
                    // A qualifying combo is held back by handleComboGift and is appended later by
                    // the combo logic.
                    boolean merged = handleComboGift(chatMsgBody, this.lastGiftContent);
                    if (merged) {
                        return;
                    }
                }
            }

            // Type 9 does the same id-to-name lookup, but its animation uses the marquee variant
            // (isQz true) and its combos are never merged.
            if (9 == chatMsgBody.getMsgType()) {
                this.lastGiftContent = chatMsgBody.getContent();
                Gift currentGift = findGiftById(lastGiftContent);
                if (currentGift != null) {
                    chatMsgBody.setContent(currentGift.getName());
                    if (!chatMsgBody.isHistoryMsg() && !isSelfUser(chatMsgBody.getUserId()) && FeatureSwitch.isEnabled("ID_show_gift_animation")) {
                        this.postGiftAnimation(chatMsgBody, currentGift, true);
                    }
                }
            }

            // Type 14 feedback gets its toast and event only for live messages. After that it is
            // still appended like any other type.
            if (14 == chatMsgBody.getMsgType() && !chatMsgBody.isHistoryMsg()) {
                this.handleFeedback(chatMsgBody);
            }
            if (chatMsgBody.getMsgType() == 1 || chatMsgBody.getMsgType() == 10) {
                // Entry messages from other users go to the marquee queue, excluding the random
                // user id from roomParams. Own entries are queued by the senders instead.
                boolean fromOthers = !isSelfUser(chatMsgBody.getUserId()) &&
                        !String.valueOf(this.roomParams != null ? this.roomParams.getRandomUserId() : "").equals(chatMsgBody.getUserId());
                if (fromOthers) {
                    this.msgCache.add(chatMsgBody);
                }
            }
            // appendMessage never adds types 1 and 10 to the main list, so entry messages only
            // appear in the marquee.
            this.appendMessage(chatMsgBody);
        } else {
            if (101 == chatMsgBody.getMsgType()) {
                // For type 101 the content is the uid of the message to delete. Scanning from the
                // end, only the newest match is removed.
                String  u_uid = chatMsgBody.getContent();
                if (TextUtils.isEmpty(u_uid)) {
                    return;
                }
                List<ChatMsgBody> messages = this.getChatMessages();
                if (messages == null || messages.isEmpty()) {
                    return;
                }

                // Scanning from the end means the newest copy is removed first. The loop breaks
                // after one removal.
                for(int i = messages.size() - 1; i > -1; --i) {
                    ChatMsgBody message = messages.get(i);
                    if (message != null && u_uid.equals(message.getMsgUid()) && this.chatAdapter != null) {
                        this.chatAdapter.remove(i);
                        this.updateEmptyState();
                        break;
                    }
                }
                return;
            }

            if (!isSelfUser(chatMsgBody.getUserId())) {
                String str = chatMsgBody.getContent();
                if (str.contains("")) {
                    chatMsgBody.setContent(str.replaceAll("", ""));
                }
            }

            try {
                // The list size before the append is recorded as the index this message will take,
                // which the about-me click scrolls to later.
                int indexPos = this.getChatMessages().size();
                // A message whose link user id matches the current uid counts as about the user.
                // It raises the unread count and shows the badge, and every other message is
                // tracked with the flag false.
                if (UserSession.getUserInfo() != null && ("" + UserSession.getUserInfo().getUid()).equals(chatMsgBody.getLinkUserId())) {
                    this.aboutMeMessages.add(new ChatMsgAboutMe(chatMsgBody, indexPos, true));
                    this.updateAboutMeCount("add");
                    this.aboutMeLayout.setVisibility(View.VISIBLE);
                } else {
                    this.aboutMeMessages.add(new ChatMsgAboutMe(chatMsgBody, indexPos, false));
                }

                this.appendMessage(chatMsgBody);
                this.updateEmptyState();
            } catch (Exception e) {
                Log.d("justin", "size....................:" + e.toString());
            }

            // Either way the list ends at its last row. The only difference is that a list not at
            // the bottom first checks that it has items.
            if (!this.isAtBottom()) {
                if (chatAdapter.getData() != null && chatAdapter.getData().size() > 0) {
                    scrollToBottom();
                }
            } else {
                this.scrollListTo(((LinearLayoutManager) this.chatRecycler.getLayoutManager()).getItemCount());
            }
            if (chatAdapter.getData() != null && chatAdapter.getData().size() > 0) {
                this.showPlaceholderContent();
            }
        }

        this.updateEmptyState();
    }

    /** 滚动到聊天消息列表底部 */
    private void scrollToBottom() {
        // Only scrolls when the list is not already showing its last row, and uses getItemCount()
        // as the target.
        if (!this.isAtBottom()) {
            this.scrollListTo(((LinearLayoutManager) this.chatRecycler.getLayoutManager()).getItemCount());
        }
    }

    /**
     * 处理反馈消息（类型 14）
     *
     * @param feedbackMsg 反馈消息
     */
    private void handleFeedback(ChatMsgBody feedbackMsg) {
        // Does nothing for a null message or once the activity is gone or finishing.
        if (feedbackMsg == null || this.isActivityGone()) {
            return;
        }

        // When this user is the sender, a toast is shown built from the multiple and qzNum values.
        if (isSelfUser(feedbackMsg.getUserId())) {
            showToast("" + feedbackMsg.getMultiple() + "" + feedbackMsg.getQzNum() + "");
        }
        // A room show type of "1" also posts a count gift for the anchor on a
        // KEY_LIVE_GIFT_FEED_BACK_CHANGE_ key suffixed with the live UUID.
        if ("1".equals(feedbackMsg.getRoomShowType())) {
            Gift feedbackGift = LiveGiftManager.GiftFactory.buildCountGift(feedbackMsg, this.roomParams.getAnchorId());
            LiveEventBus.get("KEY_LIVE_GIFT_FEED_BACK_CHANGE_" + this.roomParams.getLiveUUID(),Gift.class).post(feedbackGift);
        }
    }

    /**
     * 追踪用户点击事件（用于埋点）
     * @param eventName 事件名称
     * @param id 参数
     */
    private void trackClick(String eventName, String id) {
        // Only logged-in clicks are tracked, and each one carries the match id from roomParams.
        if (UserSession.getUserInfo() != null) {
            MatchLiveChatFragment fragment = this;
            AnalyticsHelper.logClick(fragment.context, "", "" + fragment.roomParams.getMatchId(), -1, eventName, id);
        }
    }

    /**
     * 发送礼物到服务端
     * @param gift 礼物对象
     * @param count 数量
     * @param type 发送类型
     */
    private void sendGiftToServer(Gift gift, int count, int type) {
        // Skipped for a null gift or when the activity is gone. Exceptions are printed, so a
        // failed send leaves no trace in the UI.
        try {
            if (gift != null && !this.isActivityGone()) {
                MatchLiveChatVM vm = this.viewModel;
                String liveId = this.roomId;
                // roomId is passed as both the live id and the room id. The type comes from the
                // callers: 0 from showSelfGift and from combo ends of 10 hits or fewer, 1 or 2
                // from combo progress, and 3 from a combo end past 10 hits.
                vm.sendScoreGift(type, liveId, liveId, gift.getId(), "" + count, gift.getType());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 本人赠送礼物 */
    private void showSelfGift(Gift gift) {
        // Builds a local message for the current user with the gift type as its tag. Without a
        // logged-in user nothing happens.
        UserInfo user = UserSession.getUserInfo();
        if (user != null) {
            ChatMsgBody body = new ChatMsgBody();
            body.setUserId(""+user.getUid());
            body.setNickName(user.getNickName());
            body.setHeadUrl(user.getImg());
            body.setTag(""+gift.getType());
            // Mark "1" plays the reply animation. Marks "2" and "3" play the marquee animation
            // and, unless the gift is from the pack, send one gift right away. Any other mark
            // plays nothing.
            if ("1".equals(gift.getGiftMark())) {
                postGiftAnimation(body,gift,false);
            } else if ("2".equals(gift.getGiftMark()) || "3".equals(gift.getGiftMark())) {
                postGiftAnimation(body,gift, true);
                if (!gift.isPackageGIft()) {
                    sendGiftToServer(gift,1,0);
                }
            }
        }
    }

    /**
     * 发送聊天消息（发往IM服务器）
     * 包含发送前的各项校验
     * @param message 消息体
     * @param needLogin 是否需要登录才允许发送
     */
    private void sendChatMessage(ChatMsgBody message, boolean needLogin) {
        // Returns silently once the activity is gone or finishing, before any checks.
        if (isActivityGone()) {
            return;
        }

        // Requires non-empty content. Empty content shows a toast instead of sending.
        if (message != null && !TextUtils.isEmpty(message.getContent())) {
            if (isNetworkOff()) {
                ToastUtils.show("");
                return;
            }

            // With needLogin true and no user, the user is sent to the login page and nothing is
            // posted.
            if (needLogin && !isLoggedIn()) {
                this.gotoLogin();  // 未登录，则跳转登录
                return;
            }

            // The sender fields come from the session, and the status is set to 1 before the
            // message goes to postToIm.
            fillSenderInfo(message);  // 填充消息的发送者信息
            message.setContent("");

            message.setStatus(1);
            postToIm(message, message.getMsgType());
        } else {
            showToast("清谈内容不可以为空");
        }
    }

    private void bindIndexView(MultTextView view, MatchIndex indexItem) {
        if (indexItem == null) {
            return;
        }

        int color = 0;
        String textB = "";
        // Type ids "1" and "121" colour the middle part by rate and use the slash form of ovalue.
        // Every other type uses the plain ovalue with normal colouring.
        if (!indexItem.getTypeId().equals("1") && !indexItem.getTypeId().equals("121")) {
            color = YPanAdapter.getColor(indexItem.getOvalue0Num(), indexItem.getOvalueNum());
            textB = indexItem.getOvalueNum();
        } else {
            color = YPanAdapter.getRateColor(indexItem.getOvalue0Num(), indexItem.getOvalueNum());
            textB = indexItem.getOvalueSlash();
        }

        // The outer parts show the two type values, each coloured by comparing its initial value
        // (value0) with its current value.
        view.setTexts(
                new TextSpec(indexItem.getValueForType1(), YPanAdapter.getColor(indexItem.getValue0ForType1(), indexItem.getValueForType1())),
                new TextSpec(textB, color),
                new TextSpec(indexItem.getValueForType2(), YPanAdapter.getColor(indexItem.getValue0ForType2(), indexItem.getValueForType2()))
        );
    }

    /**
     * 将礼物消息加入礼物队列并逐条滚动显示
     * @param message 礼物消息
     */
    private void enqueueGiftAnim(ChatMsgBody message) {
        // Makes the gift queue list visible, adds the message to both the adapter and animQueue,
        // and resets the remaining count to the queue size.
        if (giftQueueRecycler.getVisibility() == View.GONE) {
            giftQueueRecycler.setVisibility(View.VISIBLE);
        }

        giftQueueAdapter.addData(message);
        // animQueue keeps the same order as the adapter, so animIndex points at the matching row.
        animQueue.add(message);
        animRemaining = animQueue.size();

        // Each run scrolls to animIndex until no steps remain or the index passes the queue. It
        // then clears and hides the list on the UI thread.
        ExecutorHolder.getInstance().scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Example: with two queued messages and animIndex 0, two runs scroll to 0 and then
                // 1, and the third run ends the loop.
                if (animRemaining <= 0 || animIndex >= animQueue.size()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (giftQueueRecycler.getVisibility() == View.VISIBLE) {
                                giftQueueAdapter.setNewData(null);
                                giftQueueRecycler.setVisibility(View.GONE);
                                animQueue.clear();
                                animQueue = new ArrayList<>();
                            }
                        }
                    });
                    ExecutorHolder.getInstance().shutdownAll();
                } else {
                    scrollMarquee(animIndex);
                    animIndex++;
                    animRemaining--;
                }
            }
        }, 2L);
    }

    /** 更新空状态视图（无消息时显示占位） */
    private void updateEmptyState() {
        // The empty container and its hint are only shown on a switch from GONE, so repeated calls
        // while empty do not show the hint again.
        if (this.chatAdapter.getData() != null) {
            if (this.chatAdapter.getData().size() > 0) {
                if (this.scrollContainer.getVisibility() == View.VISIBLE) {
                    this.scrollContainer.setVisibility(View.GONE);
                }
            } else if (this.scrollContainer.getVisibility() == View.GONE) {
                this.scrollContainer.setVisibility(View.VISIBLE);
                this.showPlaceholderError(this.getString(StringRes2.chat_empty_hint));
            }
        }
    }

    private void postGiftAnimation(ChatMsgBody chatMsgBody, Gift gift, boolean isQz) {
        // Both variants are posted on the event key equal to the live UUID. isQz selects the
        // marquee gift built with the anchor name, and otherwise the reply gift.
        if (chatMsgBody != null && !this.isActivityGone()) {
            if (isQz) {
                Gift agift = LiveGiftManager.GiftFactory.buildMarqueeGift(chatMsgBody, gift, this.roomParams.getAnchorName());
                LiveEventBus.get("" + this.roomParams.getLiveUUID(), Gift.class).post(agift);
            } else {
                Gift agift = LiveGiftManager.GiftFactory.buildReplyGift(chatMsgBody, gift);
                LiveEventBus.get("" + this.roomParams.getLiveUUID(), Gift.class).post(agift);
            }
        }
    }

    /** 球钻余额不足提示 */
    private void showBalanceDialog() {
        // Created once and then reused. Confirm opens the wallet and cancel only dismisses.
        if (this.diamondDialog == null) {
            this.diamondDialog = new CommonDialog(this.context, "", "球钻余额不足,请前往充值");
        }
        // The listener is attached again each time the dialog is about to be shown.
        if (!this.diamondDialog.isShowing()) {
            this.diamondDialog.setListener(new CommonDialog.ActionCallback() {
                @Override
                public void onConfirm() {
                    if (diamondDialog != null) {
                        diamondDialog.dismiss();
                        MatchNavigator.openWallet(getActivity());
                    }
                }

                @Override
                public void cancel() {
                    if (diamondDialog != null) {
                        diamondDialog.dismiss();
                    }
                }
            });
            this.diamondDialog.show();
            this.diamondDialog.setConfirmText("");
        }
    }

    /** 球票余额不足提示 */
    private void showTicketDialog() {
        // Reused the same way as the diamond dialog. Confirm opens the ticket page or login page.
        if (this.ticketDialog == null) {
            this.ticketDialog = new ChoiceDialog(this.getContext(), "球票余额不足,请前往充值");
        }

        if (!this.ticketDialog.isShowing()) {
            this.ticketDialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
                @Override
                public void onConfirm() {
                    if (ticketDialog != null) {
                        ticketDialog.dismiss();
                        MatchNavigator.openCcOrLogin(getActivity());
                    }
                }

                @Override
                public void cancel() {
                    if (ticketDialog != null) {
                        ticketDialog.dismiss();
                    }
                }
            });
            this.ticketDialog.show();
        }
    }

    /** 滚动到指定位置 */
    private void scrollListTo(int index) {
        // Callers pass getItemCount() as the target when they want the end of the list.
        this.chatRecycler.smoothScrollToPosition(index);
    }

    /** 添加消息到列表 */
    private void addMessageToList(ChatMsgBody message) {
        // Entry types 1 and 10 are never added here, and a null message is ignored too.
        if (message != null && message.getMsgType() != 1 && message.getMsgType() != 10) {
            // The position returned by the adapter is stored on the message as its index.
            int pos = this.chatAdapter.addData(message);
            message.setIndexPos(pos);
            if (chatAdapter.getData() != null && chatAdapter.getData().size() > 0) {
                this.scrollToBottom();
            }

        }
    }

    /** 滚动礼物消息队列 */
    private void scrollMarquee(int indexPos) {
        this.giftQueueRecycler.smoothScrollToPosition(indexPos);
    }

    /** 注册事件总线观察者 */
    private void registerLiveEventObservers() {
        // Every observer registered here is bound to this fragment's lifecycle.
        Logger.debugTagged(LIVE_CHAT_TAG, "addLiveEventBusObserve");
        LiveEventBus.get("KEY_IMLoginStartObserver", Integer.class).observe(this, this.imLoginStartObserver);
        LiveEventBus.get("KEY_IMLoginCompleteObserver", Integer.class).observe(this, this.imLoginCompleteObserver);
        LiveEventBus.get("KEY_IMReceiveChatMessageObserver", ChatMsgBody.class).observe(this, this.imReceiveObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, this.loginSuccessObserver);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, this.logoutObserver);
        LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).observe(this, this.imStatusObserver);
        LiveEventBus.get("KEY_IMDeleteMqttMessageObserver", Long.class).observe(this, new Observer<Long>() {
            /**
             * 删除聊天记录
             * @param id 消息id
             */
            @Override
            public void onChanged(Long id) {
                // Deletes the first message whose numeric id or uid matches this id.
                MatchLiveChatFragment.this.removeMessageById(id);
            }
        });
        LiveEventBus.get("KEY_IMRejoinChatRoomObserver", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean rejoin) {
                // A rejoin passes a history count of 0, so enterTime keeps its value and the
                // success task does not stamp it again.
                MatchLiveChatFragment.this.enterChatRoom(MatchLiveChatFragment.this.getRoomId(), 0);
            }
        });
        this.viewModel.giftList.observe(this, new Observer<List<Gift>>() {
            /**
             * 礼物列表
             */
            @Override
            public void onChanged(List<Gift> giftList) {
                // The loading dialog that initData shows is hidden once the gift list arrives.
                MatchLiveChatFragment.this.giftList = giftList;
                MatchLiveChatFragment.this.giftLayout.setGiftsData(MatchLiveChatFragment.this.giftList);
                MatchLiveChatFragment.this.hideLoadingDialog();
            }
        });
        this.viewModel.packList.observe(this, new Observer<List<LivePackData>>() {
            // 背包列表
            @Override
            public void onChanged(List<LivePackData> packList) {
                // The flag is set even for an empty list, which lets scheduleEnterAnim proceed
                // with a null pack.
                MatchLiveChatFragment.this.packsLoaded = true;
                MatchLiveChatFragment.this.packList = packList;
                MatchLiveChatFragment.this.giftLayout.setPacksData(MatchLiveChatFragment.this.packList);
                MatchLiveChatFragment.this.enterPack = MatchLiveChatFragment.this.viewModel.findAvailablePack(MatchLiveChatFragment.this.packList);
                MatchLiveChatFragment.this.scheduleEnterAnim(MatchLiveChatFragment.this.enterPack);
            }
        });

        this.viewModel.vipInfoLive.observe(this, new Observer<UserVipInfo>() {
            @Override
            public void onChanged(UserVipInfo infoVip) {
                // A null emission keeps the previous membership info.
                if (infoVip != null) {
                    MatchLiveChatFragment.this.vipInfo = infoVip;
                }
            }
        });

        this.viewModel.chatMsgResult.observe(this, new Observer<LiveDataResult<ChatMsgBody>>() {
            /**
             * 聊天消息发送结果
             */
            @Override
            public void onChanged(LiveDataResult<ChatMsgBody> chatMsgResponse) {
                // Acts only on a result that carries a ChatMsgBody. Success sets status 1, and
                // failure shows the error outside release builds.
                if (chatMsgResponse != null && chatMsgResponse.getData() != null && chatMsgResponse.getData() instanceof ChatMsgBody) {
                    ChatMsgBody chatMsgBody = chatMsgResponse.getData();
                    if (chatMsgResponse.isSuccessed()) {
                        chatMsgBody.setStatus(1);

                        // A successful type 11 is ignored, and type 0 only refreshes its existing
                        // row.
                        if (chatMsgBody.getMsgType() == 11) {
                            return;
                        }

                        if (chatMsgBody.getMsgType() == 0) {
                            MatchLiveChatFragment.this.refreshMessage(chatMsgBody);
                        } else {
                            // An empty type 10 content is filled with the mount name. Types 1 and
                            // 10 then go to addMessageToList, and every other type stops.
                            if (chatMsgBody.getMsgType() == 10) {
                                if (10 == chatMsgBody.getMsgType() && "".equals(chatMsgBody.getContent())) {
                                    chatMsgBody.setContent(""+chatMsgBody.getMountName()+"");
                                }
                            } else if (1 != chatMsgBody.getMsgType()) {
                                return;
                            }

                            MatchLiveChatFragment.this.addMessageToList(chatMsgBody);
                            MatchLiveChatFragment.this.updateEmptyState();
                        }
                    } else {
                        if (!EnvConfig.isRelease()) {
                            MatchLiveChatFragment.this.showToast(chatMsgResponse.getErrorMsg());
                        }

                        // A failed message is added only when the list does not already contain
                        // it, which avoids a duplicate row when a retry fails.
                        if (!MatchLiveChatFragment.this.chatAdapter.getData().contains(chatMsgBody)) {
                            chatMsgBody.setStatus(1);
                            MatchLiveChatFragment.this.addMessageToList(chatMsgBody);
                        }
                    }
                }
            }
        });
        LiveEventBus.get("", Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(Gift gift) {
                if (gift == null) {
                    return;
                }

                // A combo progress event at current count 11 sends type 1, and any other count
                // sends type 2, each with the running combo count.
                if (gift.getCurrentCbCount() == 11) {
                    MatchLiveChatFragment.this.sendGiftToServer(gift, gift.getCbCount(), 1);
                } else {
                    MatchLiveChatFragment.this.sendGiftToServer(gift, gift.getCbCount(), 2);
                }
            }
        });
        LiveEventBus.get("KEY_ANIM_CB_END", Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(Gift gift) {
                if (gift == null) return;
                // When a combo ends, a gift that is not from the pack resets the send button. It
                // is sent only if hits were counted: type 3 past 10 hits with combo status on,
                // otherwise type 0.
                if (!gift.isPackageGIft()) {
                    giftLayout.setSendBtSelected(false);
                    if (gift.getCbCount() > 0) {
                        if (gift.isCbStatus() && gift.getCurrentCbCount() > 10) {
                            sendGiftToServer(gift, gift.getCbCount(), 3);
                        } else {
                            sendGiftToServer(gift, gift.getCbCount(), 0);
                        }
                    }
                }

            }
        });
    }

    /** 跳转登录页 */
    private void gotoLogin() {
        // The login page is started with request code 3000.
        Router.getInstance().build("/USER/LoginRegisterActivity").navigation(this.getActivity(), 3000);  // 跳转登录页
    }

    /**
     * 发送聊天消息
     * @param chatMsgBody 消息体
     * @param messageType 消息类型
     */
    private void postToIm(ChatMsgBody chatMsgBody, int messageType) {
        ChatMessagePayload payload = new ChatMessagePayload();
        payload.content = chatMsgBody.getContent();
        payload.type = chatMsgBody.getMsgType();
        // A type 1 message keeps its own nickname when it is set. Every other message takes the
        // session nickname, or an empty string when no user is logged in.
        payload.nickname = chatMsgBody.getMsgType() == 1 && !TextUtils.isEmpty(chatMsgBody.getNickName())
                ? chatMsgBody.getNickName()
                : (UserSession.getUserInfo() != null ? ValueUtils.nullToEmpty(UserSession.getUserInfo().getNickName()) : "");
        payload.contentColor = chatMsgBody.getContentColor();
        payload.nobleLevel = chatMsgBody.getNobleLevel();
        payload.wealthLevel = chatMsgBody.getWealthLevel();
        payload.linkUserId = chatMsgBody.getLinkUserId();
        payload.linkNickName = chatMsgBody.getLinkNickName();
        payload.userId = chatMsgBody.getUserId();
        payload.mountUrl = chatMsgBody.getMountUrl();
        payload.mountName = chatMsgBody.getMountName();
        payload.identity = chatMsgBody.getIdentity();
        payload.headUrl = chatMsgBody.getHeadUrl();
        payload.wealthImgUrl = chatMsgBody.getWealthImgUrl();
        // Message types 1 and 10 use the LOGIN_SIGN channel, and every other type uses
        // LIVE_CHAT_ROOM.
        String channel = messageType != 1 && messageType != 10 ? "LIVE_CHAT_ROOM" : "LOGIN_SIGN";
        this.viewModel.sendChatMessage(chatMsgBody, channel, chatMsgBody.getNickName(), this.getRoomId(), this.roomId);
        // The reply target is cleared after any send, so an @ reply applies to exactly one
        // message.
        if (this.replyTarget != null) {
            this.replyTarget = null;
        }
    }

    /** 追加消息到列表 */
    private void appendMessage(ChatMsgBody chatMsgBody) {
        if (chatMsgBody == null) {
            return;
        }

        try {
            List<ChatMsgBody> chatMessages = this.getChatMessages();
            int size = chatMessages == null ? 0 : chatMessages.size();
            // Caps the list size: above 700 items, indices 150 down to 0 are removed, which is 151
            // rows. Example: 701 items drop to 550 before the new message is added.
            if (size > 700) {
                for (int i = 150; i >= 0; i--) {
                    this.chatAdapter.remove(i);
                }
            }
            Logger.infoTagged("infolive", "size=" + size);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Ticket gifts (gift type 1) in type 8 or 9 messages go to the gift queue and not the main
        // list. The lookup uses lastGiftContent, the gift id of the latest type 8 or 9 message.
        if ((8 == chatMsgBody.getMsgType() || 9 == chatMsgBody.getMsgType()) && findGiftById(lastGiftContent) != null && findGiftById(lastGiftContent).getType() == 1) {
            this.enqueueGiftAnim(chatMsgBody);
        } else {
            // Entry types 1 and 10 are never added to the main list, though the empty state is
            // still refreshed.
            if (chatMsgBody.getMsgType() != 10 && chatMsgBody.getMsgType() != 1) {
                // 是否到达底部
                if (!this.isAtBottom()) {
                    this.chatAdapter.addData(chatMsgBody);
                    if (this.chatAdapter.getData() != null && this.chatAdapter.getData().size() > 0) {
                        this.scrollToBottom();
                    }
                } else {
                    this.chatAdapter.addData(chatMsgBody);
                    this.scrollListTo(this.chatRecycler.getLayoutManager().getItemCount());
                }
            }

            this.updateEmptyState();
        }

    }

    /** 检查网络是否不可用 */
    private boolean isNetworkOff() {
        return !NetworkUtils.isNetworkConnected(this.getActivity());
    }

    /**
     * 填充消息发送者信息
     * @param original 消息体
     * @return 填充后的消息体
     */
    private ChatMsgBody fillSenderInfo(ChatMsgBody original) {
        // Overwrites the sender, session and style fields in place and returns the same object. A
        // null input returns null.
        if (original == null) {
            return null;
        } else {
            UserInfo sender = UserSession.getUserInfo();
            // Without a logged-in user the user id becomes "0".
            if (sender == null) {
                original.setNickName("" + (new SimpleDateFormat("")).format(new Date()));
                original.setUserId("0");
            } else {
                String nickName = sender.getNickName();
                Long uId = sender.getUid();
                original.setUserId(uId == null ? "" : "" + uId);
                original.setNickName(nickName == null ? "" : nickName);
            }

            // The id and status are reset to 0 here, and sendChatMessage sets the status to 1
            // afterwards.
            original.setId(0L);
            original.setSessionId(this.getRoomId());
            original.setStatus(0);
            original.setUserType("");
            original.setUserLevel("");
            original.setFontColor(null);
            original.setIdentity("" + this.userIdentity);
            original.setFromAccount("");
            UserWealth wealth = UserSession.getUserWealth();
            if (wealth != null) {
                original.setWealthImgUrl(wealth.getWealthLevelImg());
            }
            if (this.vipInfo != null) {
                original.setNobleLevel(this.vipInfo.getSorted());
            }
            return original;
        }
    }

    /** 根据消息ID从列表中移除消息 */
    private void removeMessageById(Long id) {
        // Does nothing without an adapter or data.
        if (this.chatAdapter != null && this.chatAdapter.getData() != null) {
            ChatMsgBody targetMessage = null;
            for (int i = 0; i < this.chatAdapter.getData().size(); i++) {
                ChatMsgBody message = this.chatAdapter.getData().get(i);
                // Both id and uid must be non-null for a row to match. The first row whose id
                // equals the value, or whose uid equals its decimal string, is chosen.
                if (message.getId() != null && message.getMsgUid() != null && (message.getId().equals(id) || message.getMsgUid().equals(String.valueOf(id)))) {
                    targetMessage = message;
                    break;
                }
            }

            if (targetMessage != null) {
                // Removes the row from the list directly and redraws the whole adapter.
                this.chatAdapter.getData().remove(targetMessage);
                this.chatAdapter.notifyDataSetChanged();
            }

        }
    }

    /** 加入聊天室 */
    private void enterChatRoom(String roomId, int historyCount) {
        Logger.debugTagged(LIVE_CHAT_TAG, "enterChatRoom :" + roomId + "==count=" + historyCount);
        // A null or empty room id only logs and never calls joinRoom.
        if (roomId != null && !roomId.isEmpty()) {
            // A history count above 0 resets enterTime to 0, so no entry messages are filtered
            // until the success task stamps it. Counts of -1 and 0 keep the current cut-off.
            if (historyCount > 0) {
                enterTime = 0L;
            }
            ChatRoomManager.getInstance().joinRoom(roomId, historyCount, new EnterRoomCallback(this, historyCount));
        } else {
            Logger.debugTagged(LIVE_CHAT_TAG, "enterChatRoom mRoomId:" + roomId);
        }
    }

    @Override
    protected void initEvents() {
        // Uses chatRecycler, chatLayout and scrollContainer found in initViews, and viewModel from
        // onPrepareData, so it must run after both.
        this.chatRecycler.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.chatAdapter = new LiveChatHolder(this.pendingMessages, this.getActivity(),"");

        this.marqueeAdapter = new LiveChatAdapterFormarquee(this.getContext(), "", "");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        this.autoPollRecycler = (AutoPollRecyclerView) this.findView(IdRes2.marquee_recycler);
        this.autoPollRecycler.setLayoutManager(layoutManager);
        this.autoPollRecycler.setAdapter(this.marqueeAdapter);
        this.autoPollRecycler.startPolling();

        this.viewModel.identityRole.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer identity) {
                // A null role maps to 0.
                Integer value = identity == null ? 0 : identity;
                MatchLiveChatFragment.this.userIdentity = value;
            }
        });
        this.viewModel.indexVm.companyIndexes.observe(this, new Observer<List<MatchIndex>>() {
            @Override
            public void onChanged(List<MatchIndex> list) {
                MatchLiveChatFragment.this.showIndexData(list);
            }
        });

        LiveEventBus.get("KEY_DELETE_INDEX", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String code) {
                MatchLiveChatFragment.this.indexPanel.setVisibility(View.GONE);
                // Deleting the index also disposes the book timer and nulls the handle, so
                // onResume can start a new one.
                if (MatchLiveChatFragment.this.timerDisposable != null) {
                    MatchLiveChatFragment.this.timerDisposable.dispose();
                    MatchLiveChatFragment.this.timerDisposable = null;
                }

            }
        });
        this.chatAdapter.setMessageListener(new MessageClickListener() {
            // 点击消息
            @Override
            public void onMessageClick(ChatMsgBody body, int type, int position) {
                // Type 0 is a tap on a user and needs login before the anchor helper gets the
                // message. Type 3 passes the message together with the whole list.
                if (type == 0) {
                    if (body != null && !TextUtils.isEmpty(body.getUserId())) {
                        if (!UserSession.isLoggedIn()) {
                            MatchLiveChatFragment.this.gotoLogin(); // 跳转登录
                            return;
                        }
                        if (anchorApplyHelper != null) {
                            anchorApplyHelper.onMessageReceived(body);
                        }
                    }
                } else if (type == 3 && anchorApplyHelper != null) {
                    anchorApplyHelper.onMessageLongPressed(body, MatchLiveChatFragment.this.getChatMessages());
                }
            }
        });
        this.chatAdapter.setMsgOnRetryListener(new LiveChatHolder.MsgRetryListener() {
            // 失败时，重新发送
            @Override
            public void onRetry(ChatMsgBody message) {
                // A retry resends as type 0 with fromApi false, so the existing row is not added
                // again.
                MatchLiveChatFragment.this.sendMessage(message,false,0,MatchLiveChatFragment.this.chatLayout.getNickName());
            }
        });

        this.chatRecycler.setAdapter(this.chatAdapter);
        this.currentUser = UserSession.getUserInfo();
        this.chatLayout.setOnSendListener(new View.OnClickListener() {
            // 设置发送监听
            @Override
            public void onClick(View v) {
                String inputC = chatLayout.getInputContent();
                sendTextMessage(inputC, 0);  // 发送文字消息
            }
        });
        this.chatLayout.setOnReportListener(new DebouncedClickListener() {
            // 设置举报监听
            @Override
            public void onMultiClick(View view) {
                if (MatchLiveChatFragment.this.reportProvider != null) {
                    MatchLiveChatFragment.this.reportProvider.report(MatchLiveChatFragment.this.roomId, 7);
                }
            }
        });
        this.chatLayout.setOnGiftDialogListener(new DebouncedClickListener() {
            // 显示礼物对话框
            @Override
            public void onMultiClick(View view) {
                if (!MatchLiveChatFragment.this.isLoggedIn()) {
                    MatchLiveChatFragment.this.gotoLogin();
                } else {
                    // A null gift list is replaced with an empty one before the dialog can show.
                    if (MatchLiveChatFragment.this.giftList == null) {
                        MatchLiveChatFragment.this.giftList = new ArrayList();
                    }

                    // Opens the dialog only when it is not already showing. The ticket and diamond
                    // balances come from the cached user info while refreshUserInfo runs.
                    if (MatchLiveChatFragment.this.giftDialog != null && !MatchLiveChatFragment.this.giftDialog.isShowing()) {
                        MatchLiveChatFragment.this.giftDialog.show();
                        MatchLiveChatFragment.this.viewModel.refreshUserInfo();
                        int integralAmount = UserSession.getUserInfo().getIntegralAmount();  // 球票余额
                        MatchLiveChatFragment.this.giftLayout.setTicket(String.valueOf(integralAmount));
                        String rawBalance = UserSession.getUserInfo().getRawBalance();  // 球钻余额
                        MatchLiveChatFragment.this.giftLayout.setMoney(StringUtils.formatCentsCompact(rawBalance));
                    }
                }
            }
        });
        this.chatAdapter.setChatItemListener(new MessageLongClickListener() {
            // 长按聊天列表
            @Override
            public void onMessageLongClick(ChatMsgBody message, int longPressTime, int position) {
                // Own messages, detected by an equal nickname, cannot be replied to. Other
                // messages become the reply target and put "@nickname" into the input.
                if (UserSession.isLoggedIn()) {
                    if (message.getNickName().equals(UserSession.getUserInfo().getNickName())) {
                        return;
                    }
                    MatchLiveChatFragment.this.replyTarget = message;
                    MatchLiveChatFragment.this.chatLayout.setNickName("@" + MatchLiveChatFragment.this.replyTarget.getNickName());
                }
            }
        });
        this.chatRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                recyclerView.canScrollVertically(1);
            }
        });
        this.chatLayout.setOnSizeChangeListener(new MatchChatLayout.OnSizeChangeListener() {
            /** 输入区域大小变化时，更新列表底部显示 */
            @Override
            public void onChange() {
                if (chatAdapter != null && chatAdapter.getItemCount() != 0) {
                    scrollToBottom();
                }
                // An empty container that is visible is scrolled to its bottom after the input
                // area resizes.
                if (scrollContainer.getVisibility() == View.VISIBLE) {
                    scrollContainer.fullScroll(View.FOCUS_DOWN);
                    return;
                }
            }
        });
        this.registerLiveEventObservers();
        //当踢下线，退出后，重新加入
        LiveEventBus.get("KEY_LOGOUT_CODE_9530__", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Goes through enterRoomIfNeeded, so nothing happens before initData sets
                // roomEntered.
                enterRoomIfNeeded();
            }
        });
        // Shows the empty hint right away, because the adapter starts with no messages.
        this.updateEmptyState();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_match_live_chat;
    }

    /**
     * 更新聊天区域背景（皮肤切换）
     * @param keyboardShown 键盘是否显示
     */
    public void updateChatBackground(boolean keyboardShown)

    {
        // Only special skins change the background, and any exception is ignored.
        try {
            if (SkinManager.getInstance().hasSpecialSkin()) {
                if (keyboardShown) {
                    this.chatLayout.getLl_chat_content().setBackgroundResource(ColorResources.skin_ffffff_181920);
                } else {
                    this.chatLayout.getLl_chat_content().setBackgroundResource(DrawableIds.chat_content_bg);
                }
            }
        } catch (Exception e) {

        }
    }


    @Override
    protected void initData() {
        // The role lookup uses the chat room id and runs only for logged-in users.
        if (UserSession.isLoggedIn()) {
            this.viewModel.getChatRoomRoleRequest(String.valueOf(UserSession.getUserId()), this.getRoomId());

        }
        // The loading dialog shown here is hidden by the gift list observer.
        this.showLoadingDialog();
        // roomEntered must be set before enterRoomIfNeeded, which otherwise returns without
        // joining.
        this.roomEntered = true;
        this.enterRoomIfNeeded();
        // Reporting works only if the router finds this provider, and the report listener checks
        // it for null.
        this.reportProvider = (ReportService) Router.getInstance().build("/INFORMATION/ireport_provider").navigation();
        if (this.reportProvider != null) {
            this.reportProvider.init(this.getActivity());
        }

        // When the pack list arrives it may trigger the entry animation through scheduleEnterAnim,
        // once a join has succeeded.
        this.viewModel.getGiftList();
        this.viewModel.getPackList();
        this.viewModel.refreshUserInfo();
        this.viewModel.refreshUserWealth();
        this.viewModel.getVipConfig();
    }

    @Override
    public void onPrepareData() {
        Bundle _args = this.getArguments();
        // After this call viewModel, roomId and roomParams are set, and the view setup and
        // observers read them.
        this.viewModel = this.getViewModel2(MatchLiveChatVM.class);
        if (_args != null) {
            this.roomId = _args.getString("LIVE_ID");
        }

        // roomParams is non-null once this method ends, because a missing value falls back to a
        // new LiveRoomParams.
        this.roomParams = BundleUtils.fromBundle(this.getArguments(), LiveRoomParams.class);
        if (this.roomParams == null) {
            this.roomParams = new LiveRoomParams();
        }

        // 初始化生命周期 Handler，用于管理隐藏跑马灯等延迟任务
        this.lifecycleHandler = new LifecycleHandler(this);
    }

    @Override
    protected void initViews() {
        this.headerLayout = (RelativeLayout) this.findView(IdRes2.header_layout);
        this.headerImage = (ImageView) this.findView(IdRes2.header_image);
        this.titleText = (TextView) this.findView(IdRes2.title_text);
        this.imStatusText = (TextView) this.findView(IdRes2.im_status_text);
        this.chatLayout = (MatchChatLayout) this.findView(IdRes2.chat_layout);
        this.placeholder = (PlaceholderView) this.findView(IdRes2.placeholder);
        this.chatRecycler = (RecyclerView) this.findView(IdRes2.chat_recycler);
        this.scrollContainer = (NestedScrollView) this.findView(IdRes2.empty_scroll);
        this.indexTextA = (MultTextView) this.findView(IdRes2.index_text_a);
        this.indexTextB = (MultTextView) this.findView(IdRes2.index_text_b);
        this.containerLayout = (LinearLayout) this.findView(IdRes2.container_layout);
        this.indexPanel = this.findView(IdRes2.index_panel);
        // The gift panel is built in code and wrapped in the dialog, with its pack row hidden.
        this.giftLayout = new GiftLayout(this.getActivity());
        this.giftLayout.getRlPack().setVisibility(View.GONE);
        this.giftDialog = new LiveGiftDialog(this.getActivity(), this.giftLayout);
        // Registers tickCallback here, so onLiveTick starts running.
        this.registerPackCallback();
        //主播申请
        LiveAnchorProvider anchorApplyProvider = (LiveAnchorProvider) Router.getInstance().build("/LIVE/AnchorApplyProvider").navigation();
        // The helper is created only when the router finds the provider. Both the chat id and the
        // room id take roomId.
        if (anchorApplyProvider != null) {
            LiveRoomParams params = new LiveRoomParams();
            params.setChatId(this.getRoomId());
            params.setRoomId(this.roomId);
            anchorApplyHelper = anchorApplyProvider.createHelper(getActivity(), this, params, anchorApplyCallback);
        }
        this.aboutMeLayout = (RelativeLayout) this.findViewOrNull(IdRes2.about_me_layout);  // "与我相关"
        this.aboutMeCount = (TextView) this.findViewOrNull(IdRes2.about_me_count);
        this.giftQueueRecycler = (RecyclerView) this.findViewOrNull(IdRes2.gift_queue_recycler);   // 礼物消息队列（独立于普通列表）

        // 初始化礼物消息队列
        this.giftQueueAdapter = new LiveChatAdapterMatch(this.getContext(), this.roomParams.getAnchorUserId(),this.roomParams.getAnchorLevelUrl());
        LinearLayoutManager giftManager = new LinearLayoutManager(this.getContext());
        this.giftQueueRecycler.setLayoutManager(giftManager);
        this.giftQueueRecycler.setAdapter(this.giftQueueAdapter);

        this.scrollTopButton = (ImageView) this.findViewOrNull(IdRes2.scroll_top_button);
        this.scrollBottomButton = (ImageView) this.findViewOrNull(IdRes2.scroll_bottom_button);
        this.bindGiftListeners();  // 绑定礼物相关事件监听
        // The effect area for entry animations is the video height plus 100dp. Example: if dp_100
        // resolves to 300 px and the video height is 600, both gradient heights are 900.
        int videoHeight = this.roomParams.getVideoHeight();
        int padding = (int) ResourceUtils.getDimension(DimenRes.dp_100);
        int gradientHeight = padding + videoHeight;
        this.videoLayout = (RelativeLayout) this.findView(IdRes2.video_layout);
        this.enterAnimManager = new LiveGiftManager(this.videoLayout, videoHeight, gradientHeight, gradientHeight);
        this.findView(IdRes2.index_close).setOnClickListener((v) -> this.onBookCloseClick(v));

        // 添加键盘状态监听
        new ActivityKeyBoardWatcher((AppCompatActivity) this.getActivity()).addKeyBoardChangeListener((visible, height) -> {
            // Forwards keyboard changes so the input background follows the keyboard's visibility.
            this.onKeyboardChanged(visible, height);
        });

        this.chatLayout.getInputEt().setTextColor(ColorUtils.getColor(this.chatLayout.getInputEt().getContext(), ColorRes2.skin_222222_ccffffff));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 切回竖屏时补充显示延迟的消息
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // After 150 ms, the deferred messages are appended in order and the list is scrolled.
            // The list is emptied afterwards, so each message is added only once.
            ResourceUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (ChatMsgBody deferredMessage : deferredMessages) {
                        chatAdapter.addData(deferredMessage);
                    }
                    scrollToBottom();
                    deferredMessages.clear();
                }
            }, 150L);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The room is left on destroy and not when the view goes, so room membership survives view
        // recreation.
        leaveChatRoom(getRoomId());
    }

    @Override
    public void onDestroyView() {
        // The input is hidden before the base view teardown, while chatLayout is still attached.
        this.chatLayout.hideInput();
        this.resumed2 = false;
        super.onDestroyView();
        KeyboardUtils.hideKeyboard(this.getContext());
        if (this.anchorApplyHelper != null) {
            this.anchorApplyHelper.onDestroy();
        }

        if (this.autoPollRecycler != null) {
            this.autoPollRecycler.stopPolling();
        }

        // Flushes the queued marquee messages before the ticks stop.
        if (this.msgCache != null && this.msgCache.size() > 0) {
            this.msgCache.flush();
        }

        // Stops polling ticks that would otherwise call onLiveTick after the views are gone.
        PollingTimeHelper.INSTANCE.removeCallback(this.tickCallback);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Disposing here stops a pending book timer from firing onBookTick after detach.
        if (this.timerDisposable != null) {
            this.timerDisposable.dispose();
            this.timerDisposable = null;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The page state is paused here and resumed in onResume.
        KeyboardUtils.hideKeyboard(this.getContext());
        PageStateHolder.instance.pause();
    }

    /** Open to the room-entry callbacks of this package, which check it before touching views. */
    @Override
    protected boolean isViewInitialized() {
        return super.isViewInitialized();
    }

    @Override
    public void onResume() {
        super.onResume();
        PageStateHolder.instance.resume();
        this.resumed2 = true;
        // With a stored bookId, the odds reload immediately and a 30-second timer starts if no
        // handle is held.
        String bookId = MmkvUtils.getString("bookId");
        if (!TextUtils.isEmpty(bookId)) {
            this.viewModel.indexVm.loadCompanyOdds(this.roomId, bookId);
        }
        if (!TextUtils.isEmpty(bookId) && this.timerDisposable == null) {
            this.startBookTimer();
        }
    }

    @Override
    protected void onViewClicked(View v) {

    }

    public void startBookTimer() {
        MatchLiveChatFragment fragment = this;
        // Observable.timer emits once after 30 seconds on the io scheduler, and the result is
        // handled on the main thread. The wrapped handle lets onDetach and the delete-index
        // observer dispose it.
        fragment.timerDisposable = ImageRequestTag.of(Observable.timer(30L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((tick) -> {
            fragment.onBookTick(tick);
        }, (err) -> {
            MatchLiveChatFragment.printError(err);
        }));
    }

    public void enterRoomIfNeeded() {
        // Returns until initData has set roomEntered, so early kick-off events do not join the
        // room.
        if (!this.roomEntered) {
            return;
        }
        Logger.debugTagged(LIVE_CHAT_TAG, "enterChatRoom");
        if (this.placeholder != null) {
            this.placeholder.showLoading();
        }
        // Asks for 50 history messages for an empty list and -1 when messages already exist.
        int i=chatAdapter.getData() == null || chatAdapter.getData().size() == 0 ? 50 : -1;
        this.enterChatRoom(getRoomId(), i);
    }

    /**
     * Adapts PollingTimeHelper's callback: each setDelay call runs onLiveTick while the fragment
     * is still reachable. The weak reference keeps the shared helper from holding the fragment.
     */
    static class ChatTickCallback implements DelayProvider {
        private WeakReference<MatchLiveChatFragment> fragmentRef;

        public ChatTickCallback(MatchLiveChatFragment fragment) {
            this.fragmentRef = new WeakReference(fragment);
        }

        @Override
        public void setDelay(long delayMs) {
            // Once the fragment has been collected, the get call returns null and the tick is
            // skipped.
            if (this.fragmentRef.get() != null) {
                this.fragmentRef.get().onLiveTick();
            }

        }

        @Override
        public int getDelay() {
            return 1;
        }
    }
}
