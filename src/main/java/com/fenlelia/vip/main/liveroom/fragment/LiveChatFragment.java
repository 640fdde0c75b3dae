/*
 * Runs the chat panel of a live room. It joins the room's chat through ChatRoomManager, and each
 * incoming message reaches handleMessage through chatCallback. handleMessage dispatches on the
 * numeric message type: some types post to LiveEventBus keys scoped by the room's live UUID, some
 * change local state such as identity or mute, and the rest are filtered and appended to
 * chatAdapter by addChatMessage. Outgoing text runs in two stages: sendChatMessage asks
 * viewModel.checkAndSendChat first, and the chatMsgResult observer hands the approved body to
 * chatRoomManager, whose sendCallback updates the row's status. Entry and mount messages are also
 * pushed onto sendBodyQueue, which PollingTimeHelper drains one item per tick into the marquee
 * list. initViews and initObservers read viewModel, live and lifecycleHandler, so onPrepareData
 * must have set them first.
 */
package com.fenlelia.vip.main.liveroom.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import barrage.BarragePopupHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.fenlelia.vip.anchor.LiveBroadcastMsg;
import com.fenlelia.vip.base.manager.LiveGiftManager;
import com.fenlelia.vip.baselib.data.ChatMsgAboutMe;
import com.fenlelia.vip.baselib.data.Gift;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.UserWealth;
import com.fenlelia.vip.baselib.data.live.ChatMsgBody;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.baselib.data.live.GiftPointLive;
import com.fenlelia.vip.baselib.data.live.HornBean;
import com.fenlelia.vip.baselib.data.live.NoticeBean;
import com.fenlelia.vip.baselib.data.live.UserVipInfo;
import com.fenlelia.vip.baselib.data.live.callback.SendMsgCallback;
import com.fenlelia.vip.baselib.data.live.data.entity.BtInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.VipHomeParam;
import com.fenlelia.vip.baselib.data.match.ChatTxtColor;
import com.fenlelia.vip.baselib.data.match.LivePackData;
import com.fenlelia.vip.baselib.entity.GiftType;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.utils.EnvConfig;
import com.fenlelia.vip.baselib.utils.KeyboardUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.baselib.web.WebActivity;
import com.fenlelia.vip.baselib.widget.chat.GiftLayout;
import com.fenlelia.vip.baselib.widget.chat.LiveChatInputDialog;
import com.fenlelia.vip.baselib.widget.chat.LiveChatNewLayout;
import com.fenlelia.vip.baselib.widget.chat.LiveGiftDialog;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.activity.VipHomeActivity;
import com.fenlelia.vip.common.api.ResourceConfigApi;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.common.dialog.CommonDialog;
import com.fenlelia.vip.common.im.ImChatSwitch;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.dialog.ChoiceDialog;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;
import com.fenlelia.vip.main.liveroom.vm.LiveChatVM;
import com.fenlelia.vip.main.ui.adapter.LiveChatAdapter;
import com.fenlelia.vip.main.ui.adapter.LiveChatAdapterFormarquee;
import com.fenlelia.vip.widget.AutoPollRecyclerView;
import com.fenlelia.vip.widget.HornRightDialog;
import com.fenlelia.vip.widget.NobilityWillExpireDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import analytics.AnalyticsHelper;
import app.resources2.StringRes2;
import callback2.OwnerResultCallback;
import app.common.ChannelConfig;
import skin.ColorUtils;
import constants.AppConstants;
import live.gift.overlay.FeatureSwitch;
import app.support2.BoundedQueue;
import app.support2.KeyBoardWatcher;
import listener.MessageClickListener;
import listener.MessageLongClickListener;
import p9.RoomCallback;
import app.log.Logger;
import app.link.MatchNavigator;
import util.BundleUtils;
import app.common2.DelayProvider;
import app.common2.PollingTimeHelper;
import app.res.ColorRes2;
import app.res.DimenRes;
import app.res.DrawableIds;
import res.LayoutIds;
import res.StringRes;
import res.ViewIds;
import app.livedata.LiveDataResult;
import app.live2.ChatRoomManager;
import app.live2.LiveChatAdminController;
import app.config3.SkinManager;
import support.ChatInputPanel;
import app.support.DateFormatter;
import app.support.ExecutorHolder;
import app.support.NobleIcons;
import text.SpanUtils;
import toast.ToastUtils;
import app.util.ContextUtils;
import app.util.DebouncedClickListener;
import app.util.ImageLoader;
import app.util.MmkvUtils;
import app.util.NetworkUtils;
import app.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path so other modules can open it by path; newInstance is the
 * direct way to build it with room parameters.
 */
@Route(path = "/LIVE/LiveChatFragment")
public class LiveChatFragment extends BaseRefreshFragment {

    /**
     * Main message list; its data list is the one record of shown messages that getChatMessages,
     * the delete handlers and the 700-item trim all work on.
     */
    private LiveChatAdapter chatAdapter;
    /**
     * Marquee list that refreshMarquee clears before each add, so it holds one item at a time.
     */
    private LiveChatAdapterFormarquee marquessAdapter;
    private RecyclerView messageRecyclerView;
    private PlaceholderView placeholderView;
    /**
     * Wraps chatInputLayout and supplies the send mode, text, color and selected pack that
     * sendChatMessage reads.
     */
    private ChatInputPanel chatInputBar;
    private LiveChatNewLayout chatInputLayout;
    private LiveChatInputDialog chatInputDialog;
    /**
     * Second list used only for type 8/9 gift messages whose gift type is 1; queueBulletMessage
     * fills it and hides it again.
     */
    private RecyclerView bulletRV;
    private LiveChatAdapter bulletAdapter;
    private TextView newMessageHint;
    /**
     * True while the "new messages" hint is visible; checkScrollDown does not auto-scroll while it
     * is set, so a reader who scrolled up is not pulled back down.
     */
    private boolean messageHintShown;
    private LiveChatVM viewModel;
    private ChatRoomManager chatRoomManager;
    /**
     * Last item taken from sendBodyQueue by refreshMarquee; null once the queue is empty.
     */
    ChatMsgBody marquessBody;
    private RelativeLayout newMessageLayout;
    private TextView unReadCountTv;
    private ViewGroup chatListLayout;
    private TextView chatLeftNoticeTv;
    private ScrollView chatListScrollView;
    private View chatUpView;
    /**
     * Entry messages (types 1 and 10) waiting for the marquee, created with a size argument of 50;
     * onDestroyView flushes it.
     */
    private BoundedQueue<ChatMsgBody> sendBodyQueue = new BoundedQueue<ChatMsgBody>(50, null);
    /**
     * Created in onPrepareData; schedules and cancels hideChatListMarquees for refreshMarquee and
     * onDestroyView.
     */
    LifecycleHandler lifecycleHandler;
    /**
     * Set back to true whenever hideChatListMarquees runs; marked volatile so a read on another
     * thread sees the latest write.
     */
    private volatile boolean isComplete = true;
    /**
     * Created when the fragment object is built; it runs the 1500 ms and 2000 ms delayed entry
     * messages and the 6000 ms gift-merge flushes.
     */
    private Handler mhandler = new Handler();
    /**
     * Gift messages being merged, keyed by gift id plus sender user id; each value carries its
     * pending flush Runnable in its tag.
     */
    private Map<String, ChatMsgBody> cacheMsgBody = new HashMap<>();
    /**
     * Set when the join result arrives; handleMessage drops type 1/10 entry messages sent before
     * it, and drops all of them while it is still 0.
     */
    private long lastHistoryTime;

    private List<Gift> gifts = new ArrayList<>();
    private List<LivePackData> realPacks = new ArrayList<>();
    /**
     * One entry per message appended in handleMessage, holding the list size at append time and
     * whether the message mentions the current user.
     */
    private List<ChatMsgAboutMe> chatMsgAboutMeList = new ArrayList<>(); //@我的消息集合

    /**
     * Count of unread messages that mention the current user, shown in unReadCountTv and kept at
     * zero or above by updateUnreadCount.
     */
    private int unReadCount = 0;
    /**
     * Online count from the count event; -1 means no count has arrived yet, which
     * shouldHideEnterMessage and handleMessage treat as "hide entries".
     */
    private int onLineCount = -1;//在线人数
    /**
     * Weak wrapper registered with PollingTimeHelper so the helper's callback list does not hold
     * the fragment strongly; onDestroyView removes it and sets the field to null.
     */
    private WeakFragmentRefreshListener liveListener = new WeakFragmentRefreshListener(this);
    /**
     * Room parameters from the arguments; onPrepareData replaces a missing value with an empty
     * LiveRoomParams so getters can be called.
     */
    private LiveRoomParams live;

    /**
     * Message the user long-pressed to reply to; sendChatMessage reads its user id and nickname,
     * and tapping the hint text clears it.
     */
    private ChatMsgBody beatQuestionToReply;
    /**
     * Reply target of the current send, reset to empty at the start of every sendChatMessage()
     * call and passed with horn requests.
     */
    String linkUserId = "";
    String linkNickName = "";

    private AutoPollRecyclerView marquessRecyclerView;
    private ImageView chatStartBanner;
    private CommonBannerInfo chatBanner;
    private ViewGroup vipEntryLayout;
    private ViewGroup giftEntryLayout;
    private ViewGroup luckyPackageEntryLayout;
    private TextView inputHintTv;
    private ImageView sendIv;
    private TextView sendTextTv;
    private ImageView animationPrefButton;
    /**
     * Animation preference toggle; its enabled state is mirrored into both the bar button and the
     * input layout by refreshAnimationPref.
     */
    private FeatureSwitch animPrefSwitch;
    private GiftLayout giftDialogLayout;
    private LiveGiftDialog giftBottomDialog;
    private ChoiceDialog ticketDialog;
    private CommonDialog diamondDialog;
    private HornRightDialog hornDialog;
    /**
     * Barrage-prop popup, created in initObservers; the propList observer feeds it, and
     * postDanmaku moves its selection after a barrage is sent.
     */
    private BarragePopupHelper peopleTipper;
    private LiveChatAdminController adminController;
    private UserVipInfo userVip;
    /**
     * Pack most recently chosen for use, cancel or barrage; usePackage, cancelPackage and the
     * dialog's show listener act on it.
     */
    private LivePackData currentPack;
    /**
     * Active pack found on the first pack-list load; when it is non-null, scheduleMountEnter sends
     * a mount entry instead of a plain entry.
     */
    private LivePackData pendingPack;
    /**
     * Set when a pack use opens the input dialog; the dialog's show listener applies currentPack's
     * article type once and clears it.
     */
    private boolean pendingPackShow = false;
    /**
     * Becomes true on the first packList result so pendingPack is computed once; onJoinResult
     * checks it to decide whether it must schedule the mount entry itself.
     */
    private boolean hasLoadedPacks = false;
    /**
     * Makes stopChatManager leave the room once, even though both onDestroyView and the
     * activity-finish event call it.
     */
    private boolean hasStopped = false;
    /**
     * Room notice guard for addRoomNoticeMessage; the delayed self-entry in onJoinResult resets it
     * so the notice can be added after that entry.
     */
    private boolean showRoomNoticeOnce = false;
    private boolean viewAlive = true;
    /**
     * Room identity stamped on outgoing messages; set by the identityType observer and by type 16
     * messages about the current user, and reset to 0 on logout.
     */
    private int identity;
    /**
     * Gift id taken from the latest type 8/9 message before its content is replaced by the gift
     * name; addChatMessage looks the gift up by this key.
     */
    private String lastContentKey;
    /**
     * Request code for VipHomeActivity; onActivityResult reloads nobility, colors, packs, props
     * and horns when it comes back.
     */
    private int vipRequestCode = 10000;

    /**
     * Bullet list progress: pendingCount is the number of rows still to scroll to, flushIndex the
     * next row index, and msgs2 the rows queued since the list was last cleared.
     */
    private int pendingCount = 0;
    private int flushIndex = 0;
    List<ChatMsgBody> msgs2 = new ArrayList<>();

    /**
     * Logs a click with the match id as a string; nothing is logged when no user is signed in.
     */
    private void reportLiveEvent(String el, String tl) {
        if (UserSession.getUserInfo() != null) {
            AnalyticsHelper.logClick(context, "", "" + live.getMatchId(), -1,
                    el, tl);
        }
    }

    /**
     * Linear search of the loaded gifts by id; returns null when the list or id is empty or no
     * gift matches.
     */
    private Gift findGift(String giftId) {
        if (gifts != null && !gifts.isEmpty() && !TextUtils.isEmpty(giftId)) {
            for (Gift g : gifts) {
                if (g.getId().equals(giftId)) {
                    return g;
                }
            }
        }
        return null;
    }

    /**
     * Appends a locally sent message once: if the same body is already listed (for example on
     * resend) it only redraws. It then scrolls down when appropriate.
     */
    private void addLocalMessage(ChatMsgBody body) {
        if (body == null) {
            return;
        }
        List<ChatMsgBody> source = getChatMessages();
        if (!source.contains(body)) {
            chatAdapter.addData(body);
        } else {
            chatAdapter.notifyDataSetChanged();
        }
        checkScrollDown();
    }

    /**
     * Removes the first row equal to the body; if no row matches, nothing changes.
     */
    private void removeLocalMessage(ChatMsgBody body) {
        if (body == null) {
            return;
        }
        List<ChatMsgBody> source = getChatMessages();
        if (source.contains(body)) {
            int index = source.indexOf(body);
            chatAdapter.remove(index);
        }
    }

    /**
     * 判断是否可以折叠消息，可以折叠时延迟显示
     */
    private boolean interceptAndMergeMessage(ChatMsgBody body, String linkId) {
        // Decides whether a gift message is held back and merged with earlier ones from the same
        // sender for the same gift. Only continuity status 1 or 2 with count 10 or more, or status
        // 3, qualify. Example: status 2, count 10 and a cached count of 20 give a body count of
        // 30; the body is cached and flushed after 6000 ms, and true tells the caller not to show
        // it now.
        boolean merged = false;
        if (body != null && !TextUtils.isEmpty(linkId)) {
            int isLinked = NumberUtils.parseInt(body.getContinuityStatus());
            int currCount = NumberUtils.parseInt(body.getCount());
            if (!TextUtils.isEmpty(linkId) && !TextUtils.isEmpty(body.getUserId())
                    && (isLinked == 1 && currCount >= 10 || isLinked == 2 && currCount >= 10 || isLinked == 3)) {
                String idName = linkId + body.getUserId();//合成消息id与用户id
                ChatMsgBody tempSend = cacheMsgBody.get(idName);//获取缓存的该条消息
                Runnable runnable = null;
                int existMaxCount;
                // A cached entry's pending flush is cancelled, and its Runnable is kept and
                // reposted, so at most one timer runs per key.
                if (tempSend != null) {
                    if (tempSend.getTag() != null && tempSend.getTag() instanceof Runnable) {
                        if (mhandler != null) {
                            try {
                                mhandler.removeCallbacks((Runnable) tempSend.getTag());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        runnable = (Runnable) tempSend.getTag();
                        tempSend.setTag(null);
                    }
                    // Status 1 shows the cached message now and starts the new one from its own
                    // count. Statuses 2 and 3 add onto the cached count.
                    if (isLinked != 1) {
                        existMaxCount = NumberUtils.parseInt(tempSend.getCount());//获取旧的消息次数
                    } else {
                        cacheMsgBody.remove(idName);
                        addChatMessage(tempSend);
                        checkPlaceholder();
                        existMaxCount = 0;
                    }
                } else {
                    existMaxCount = 0;
                }
                body.setCount("" + (existMaxCount + currCount));
                body.setTempTime(System.currentTimeMillis());
                // Status 3 (or 1/2 failing the cache branch) ends the run: the cache entry is
                // dropped and false is returned, so handleMessage shows the merged total. Example:
                // cached 30 plus count 5 is shown as 35.
                if (isLinked != 2 && isLinked != 1) {
                    if (tempSend != null) {
                        cacheMsgBody.remove(idName);
                    }
                } else {
                    cacheMsgBody.put(idName, body);
                    if (mhandler != null) {
                        if (runnable == null) {
                            runnable = () -> flushDelayedMessage(idName);
                        }
                        body.setTag(runnable);
                        // Flush after 6000 ms; flushDelayedMessage requires more than 4000 ms
                        // since tempTime, and tempTime is reset on every merge, so each new merge
                        // extends the wait.
                        mhandler.postDelayed(runnable, 6000L);
                    }
                    merged = true;
                }
            }
        }
        return merged;
    }

    /**
     * Timer target for a merged gift message: shows and uncaches it if the activity is still alive
     * and the entry has aged more than 4000 ms. A missing entry is ignored.
     */
    private void flushDelayedMessage(String index) {
        if (isActivityGone()) {
            return;
        }
        try {
            ChatMsgBody cancelMessage = cacheMsgBody.get(index);
            if (cancelMessage != null && System.currentTimeMillis() - cancelMessage.getTempTime() > 4000L) {
                cacheMsgBody.remove(index);
                cancelMessage.setTag(null);
                addChatMessage(cancelMessage);
                checkPlaceholder();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 得到聊天信息集合
     * */
    private List<ChatMsgBody> getChatMessages() {
        // Replaces a null adapter list with an empty one, so callers can index and iterate without
        // null checks.
        if (chatAdapter.getData() == null) {
            chatAdapter.setNewData(new ArrayList<>());
        }
        return chatAdapter.getData();
    }

    /**
     * Mute state comes from the admin controller; before initViews creates it, this returns false.
     */
    public boolean isMuted() {
        LiveChatAdminController controller = adminController;
        return controller != null && controller.getMuted();
    }

    /**
     * Posted 1000 ms after the marquee queue runs dry; refreshMarquee cancels it when a new item
     * arrives first.
     */
    Runnable hideChatListMarquees = new Runnable() {
        @Override
        public void run() {
            marquessRecyclerView.setVisibility(View.GONE);
            isComplete = true;
        }
    };

    /**
     * Bridges PollingTimeHelper ticks to refreshMarquee. Each setDelay call advances the marquee
     * by one item if the fragment is still reachable; the passed delay is not used.
     */
    static class WeakFragmentRefreshListener implements DelayProvider {

        private WeakReference<LiveChatFragment> weakReference;

        public WeakFragmentRefreshListener(LiveChatFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void setDelay(long delay) {
            if (weakReference.get() != null) {
                weakReference.get().refreshMarquee();
            }
        }

        @Override
        public int getDelay() {
            return 1;
        }
    }

    /*
     * 刷新跑马灯，显示队列中的下一条
     * */
    private void refreshMarquee() {
        // Takes the next queued entry; an empty queue schedules the marquee to hide instead of
        // hiding it at once, so a quick follow-up entry keeps it visible.
        if ((marquessBody = sendBodyQueue.poll()) == null) {//结束跑马灯
            if (lifecycleHandler != null) {
                lifecycleHandler.postDelayed(hideChatListMarquees, 1000L);
            }
            return;
        }
        if (lifecycleHandler != null) {
            lifecycleHandler.removeCallbacks(hideChatListMarquees);
        }
        if (marquessRecyclerView != null) {
            marquessRecyclerView.setVisibility(View.VISIBLE);
            if (messageRecyclerView != null) {
                // When the marquee becomes visible, the main list is asked to scroll to its end,
                // keeping the newest messages in view.
                scrollToPosition(((LinearLayoutManager) messageRecyclerView.getLayoutManager()).getItemCount());
            }
        }
        // Clearing before the add keeps only the newest entry on screen.
        marquessAdapter.getData().clear();//显示最新一条
        if (UserSession.getUserInfo() != null) {
            // Stamps the signed-in user's experience level on the shown body, whoever sent it.
            marquessBody.setExperienceLevel(UserSession.getUserInfo().getExperienceLevel());
        }
        marquessAdapter.addData(marquessBody);
    }

    /**
     * Stores the room parameters as a serializable argument; onPrepareData reads them back.
     */
    public static LiveChatFragment newInstance(LiveRoomParams params) {
        LiveChatFragment chatFragment = new LiveChatFragment();
        Bundle b = new Bundle();
        b.putSerializable("params", params);
        chatFragment.setArguments(b);
        return chatFragment;
    }

    /**
     * The scroll view acts as the empty state: it shows only while the adapter has no rows.
     */
    private void checkPlaceholder() {
        if (chatAdapter != null && chatAdapter.getData() != null && chatAdapter.getData().size() != 0) {
            chatListScrollView.setVisibility(View.GONE);
        } else {
            chatListScrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 跳转到指定位置
     */
    private void scrollToPosition(int pos) {
        // Smooth-scrolls the main list; callers pass the item count to reach the end.
        messageRecyclerView.smoothScrollToPosition(pos);
    }

    private void scrollBulletTo(int position) {
        bulletRV.smoothScrollToPosition(position);
    }

    @Override
    protected int getLayoutId() {
        // Layout resource inflated by the base fragment.
        return LayoutIds.mot;
    }

    @Override
    protected void initData() {
        // Nobility and room identity are per-user, so they are requested only when signed in;
        // colors, props, horns, notice and banner load for everyone.
        if (isLoggedIn()) {
            viewModel.loadNobilityInfo();
            viewModel.loadRoomIdentity(getCurrentUserId(), live.getRoomId());
        }
        viewModel.loadChatTxtColors();
        viewModel.loadPropList();
        viewModel.loadHornList();
        viewModel.loadNotice();
        viewModel.loadBanner();
        if (placeholderView != null) {
            placeholderView.showLoading();
        }
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public void onPrepareData() {
        // Sets viewModel, live and lifecycleHandler, which initViews and initObservers use without
        // null checks.
        viewModel = getViewModel2(LiveChatVM.class);
        live = BundleUtils.getSerializable(getArguments(), LiveRoomParams.class);
        if (live == null) {
            live = new LiveRoomParams();
        }
        lifecycleHandler = new LifecycleHandler(this);
    }

    public void onJoinResult(boolean historyLoaded) {
        // Records the join time before anything else so handleMessage can reject entry messages
        // older than this join.
        lastHistoryTime = new Date().getTime();
        hidePlaceholder();
        if (historyLoaded) {
            if (isLoggedIn()) {
                // History loaded while signed in: the list is cleared and local entry messages are
                // scheduled.
                chatAdapter.getData().clear();
                // Entry messages are skipped when the room was reopened from the floating window.
                if (chatRoomManager.isJoined() && !live.isFromFloatWindow()) {//悬浮窗进入不显示进房消息
                    if (mhandler != null) {
                        // 延迟显示进房消息
                        mhandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs after 1500 ms. Plain users (no noble rank, no wealth level,
                                // no active pack) get a type 1 entry built here. The others go
                                // through scheduleMountEnter.
                                if (!isNobleUser() && !hasWealthLevel() && pendingPack == null) {
                                    ChatMsgBody body = new ChatMsgBody();
                                    body.setMsgType(1);
                                    body.setNickName(UserSession.getUserInfo().getNickName());
                                    body.setContent("");
                                    body.setId((long) live.getRandomUserId());
                                    body.setIdentity("" + identity);
                                    showRoomNoticeOnce = false;
                                    sendChatMessage(body, false);
                                    sendBodyQueue.add(body);
                                }
                            }
                        }, 1500L);

                        // If packs already loaded, schedule the mount entry now; otherwise the
                        // packList observer schedules it when the first list arrives.
                        if (hasLoadedPacks) {
                            scheduleMountEnter(pendingPack);
                        }
                    }
                }
                if (adminController != null) {
                    adminController.refreshRoom();
                }
            } else if (!live.isFromFloatWindow()) {
                // Guests get a 1500 ms delayed entry whose nickname is the room's random user id;
                // a failed join (historyLoaded false) only hides the placeholder.
                if (mhandler != null) {
                    mhandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isNobleUser() && !hasWealthLevel()) {
                                ChatMsgBody body = new ChatMsgBody();
                                body.setMsgType(1);
                                body.setNickName("" + live.getRandomUserId());
                                body.setContent("");
                                body.setId((long) live.getRandomUserId());
                                sendChatMessage(body, false);
                                sendBodyQueue.add(body);
                            }
                        }
                    }, 1500L);
                }
            }
        }
    }

    public void hidePlaceholder() {
        if (placeholderView != null) {
            placeholderView.hide();
        }
    }

    /**
     * Lazily creates the horn dialog once. Confirm opens the VIP home page with an empty tab name
     * when signed in, and the login page otherwise.
     */
    private void showHornDialog() {
        if (getActivity() == null) {
            return;
        }
        if (hornDialog == null) {
            hornDialog = new HornRightDialog(getActivity());
            hornDialog.setListener(new HornRightDialog.ActionListener() {
                @Override
                public void onConfirm() {
                    if (hornDialog != null) {
                        hornDialog.dismiss();
                    }
                    if (isLoggedIn()) {
                        VipHomeParam param = new VipHomeParam();
                        param.setAnchorName(live.getAnchorName());
                        param.setAnchorId(live.getAnchorId());
                        param.setChatId(live.getChatId());
                        param.setTabName("");
                        VipHomeActivity.start(LiveChatFragment.this, vipRequestCode, param);
                    } else {
                        openLoginPage();
                    }
                }

                @Override
                public void cancel() {
                    if (hornDialog != null) {
                        hornDialog.dismiss();
                    }
                }
            });
        }
        if (!hornDialog.isShowing()) {
            hornDialog.show();
        }
    }

    /***
     * 球票不足
     */
    private void showTicketShortageDialog() {
        // Created once with a fixed message; confirm opens the top-up page (or login), and an
        // already visible dialog is left alone.
        if (ticketDialog == null) {
            ticketDialog = new ChoiceDialog(getContext(),
                    "球票余额不足,请前往充值");
        }
        if (ticketDialog.isShowing()) {
            return;
        }
        ticketDialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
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
        ticketDialog.show();
    }

    /***
     * 球钻不足
     */
    private void showDiamondShortageDialog() {
        // The message text is chosen once, from the recharge channel flag at first use. Confirm
        // opens the wallet only when recharge is shown; otherwise it just closes.
        if (diamondDialog == null) {
            diamondDialog = !ChannelConfig.INSTANCE.isRechargeShown()
                    ? new CommonDialog(context, "", "球钻余额不足", true)
                    : new CommonDialog(context, "", "球票余额不足,请前往充值");
        }

        if (diamondDialog.isShowing()) {
            return;
        }
        diamondDialog.setListener(new CommonDialog.ActionCallback() {
            @Override
            public void onConfirm() {
                if (diamondDialog != null) {
                    diamondDialog.dismiss();
                    if (!ChannelConfig.INSTANCE.isRechargeShown()) {
                        return;
                    }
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
        diamondDialog.show();
        // The cancel text is cleared after show, each time the dialog is shown.
        diamondDialog.setCancelText("");
    }

    /*
     * 跳转球馆页面
     * */
    private void openVipHome() {
        // Passes anchor and chat ids to VipHomeActivity with vipRequestCode, so onActivityResult
        // can reload; guests go to login instead.
        if (isLoggedIn()) {
            VipHomeParam param = new VipHomeParam();
            param.setAnchorName(live.getAnchorName());
            param.setAnchorId(live.getAnchorId());
            param.setChatId(live.getChatId());
            VipHomeActivity.start(this, vipRequestCode, param);
        } else {
            openLoginPage();
        }
    }

    /**
     * Entry point for incoming chat messages: ignored once the activity is gone, otherwise links
     * are parsed by the view model before handleMessage dispatches the message.
     */
    private ChatRoomManager.MessageListener chatCallback = new ChatRoomManager.MessageListener() {
        @Override
        public void onMessage(ChatMsgBody body) {
            if (body != null && !isActivityGone()) {
                hidePlaceholder();
                if (viewModel != null) {
                    viewModel.parseChatLink(body);
                }
                handleMessage(body);
            }
        }
    };

    /**
     * Tracks a message's send status: 0 while sending, 1 on success, 2 on failure. On failure,
     * error 23408 marks the user muted and 23409 posts the room kick-out event.
     */
    private SendMsgCallback sendCallback = new SendMsgCallback() {
        @Override
        public void onSuccess(ChatMsgBody body) {
            body.setStatus(1);
            checkPlaceholder();
        }

        @Override
        public void onFailed(ChatMsgBody body, int errorCode, String errorMsg) {
            body.setStatus(2);
            refreshMessageItem(body);
            checkPlaceholder();
            if (errorCode == 23408) {
                if (adminController != null) {
                    adminController.setMuted(true);
                }
            } else if (errorCode == 23409) {
                LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + live.getLiveUUID(), Boolean.class).post(Boolean.TRUE);
            }
        }

        @Override
        public void onSending(ChatMsgBody body) {
            // Type 11 barrage messages are not added to the chat list as local rows.
            if (body.getMsgType() == 11) {
                return;
            }
            body.setStatus(0);
            addLocalMessage(body);
            checkPlaceholder();
        }

        @Override
        public void onDelete(ChatMsgBody body) {
            removeLocalMessage(body);
            checkPlaceholder();
        }
    };

    /**
     * 房管对聊天室功能的响应
     */
    private RoomCallback chatDelegate = new RoomCallback() {
        // Admin callbacks: a mute change shows a toast when muting and refreshes the input bar.
        @Override
        public void onMuteChanged(boolean muted) {
            if (muted) {
                showToast("你已被禁言 暂时无法发言");
            }
            updateSendButtonState();
        }

        @Override
        public void onListLoaded(List<String> contentIds) {
            //删除消息
            try {
                if (contentIds != null && !contentIds.isEmpty()) {
                    List<ChatMsgBody> sources = getChatMessages();
                    if (sources != null && !sources.isEmpty()) {
                        // Walks from the end so removing a row does not shift the rows still to
                        // visit; each message whose msgUid is in the list is removed.
                        for (int i = sources.size() - 1; i > -1; i--) {
                            ChatMsgBody body = sources.get(i);
                            if (body != null) {
                                String msgUid = body.getMsgUid();
                                if (!TextUtils.isEmpty(msgUid) && contentIds.contains(msgUid)
                                        && chatAdapter != null) {
                                    chatAdapter.remove(i);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Join result; a kick-out code also posts the kick-out event, and both outcomes go through
     * onJoinResult, with true only on success.
     */
    private app.chatroom.RoomCallback joinCallback = new app.chatroom.RoomCallback() {

        @Override
        public void onFailed(int errorCode) {
            if (isActivityGone()) {
                return;
            }
            if (errorCode == 23409) {//踢出房间
                LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + live.getLiveUUID(), Boolean.class).post(Boolean.TRUE);
            }
            onJoinResult(false);
        }

        @Override
        public void onSuccess() {
            if (isActivityGone()) {
                return;
            }
            onJoinResult(true);
        }
    };

    /**
     * Drops the barrage popup's current prop selection.
     */
    private void hideLuckyTip() {
        if (peopleTipper != null) {
            peopleTipper.clearSelection();
        }
    }

    /**
     * Scrolls to the end when the list is not already there, unless the user is reading older
     * messages (hint shown).
     */
    private void checkScrollDown() {
        if (!isListAtBottom() && !messageHintShown) {
            scrollToPosition(messageRecyclerView.getLayoutManager().getItemCount());
        }
    }

    /**
     * Reports a gift send to the server with the combo stage value passed by the caller;
     * exceptions are logged and swallowed.
     */
    private void sendGiftReport(Gift gift, int num, int combo) {
        try {
            if (gift != null && !isActivityGone()) {
                viewModel.sendGift(combo, live.getAnchorId(), live.getChatId(), gift.getId(), "" + num, gift.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the last visible row is the last item. An empty list also counts as at bottom,
     * because both sides are -1.
     */
    private boolean isListAtBottom() {
        return chatAdapter != null
                && ((LinearLayoutManager) messageRecyclerView.getLayoutManager()).findLastVisibleItemPosition()
                == chatAdapter.getItemCount() - 1;
    }

    private void openLoginPage() {
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    /**
     * Empty string when signed out or the uid is null, so comparisons with it fail rather than
     * throw.
     */
    private String getCurrentUserId() {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null && userInfo.getUid() != null) {
            return "" + userInfo.getUid();
        }
        return "";
    }

    /**
     * False for an empty anchor id, so a missing id never matches an empty user id.
     */
    private boolean isAnchor(String anchorId, String id2) {
        return !TextUtils.isEmpty(anchorId) && anchorId.equals(id2);
    }

    /**
     * Registers the weak listener so each polling tick advances the marquee.
     */
    private void startMarqueePolling() {
        PollingTimeHelper.INSTANCE.addCallback(liveListener);
    }

    @Override
    protected void initViews() {
        // Polling starts before the marquee list exists; refreshMarquee checks
        // marquessRecyclerView for null.
        startMarqueePolling();
        viewAlive = true;
        int placeholderId = ViewIds.l9;
        placeholderView = (PlaceholderView) findView(placeholderId);
        // The message listener and join callback are attached here, but joinChatRoom runs later,
        // after the adapters exist, so no incoming message finds a missing list.
        chatRoomManager = new ChatRoomManager(this, this, live.getChatId());
        chatRoomManager.setJoinCallback(joinCallback);
        chatRoomManager.setMessageListener(chatCallback);
        chatInputLayout = new LiveChatNewLayout(getActivity());
        chatInputDialog = new LiveChatInputDialog(getActivity(), chatInputLayout);
        chatInputBar = new ChatInputPanel();
        chatInputBar.attach(chatInputLayout);
        chatInputDialog.setOnDismissListener(dialog -> onInputDialogDismiss(dialog));
        giftDialogLayout = new GiftLayout(getActivity());
        giftBottomDialog = new LiveGiftDialog(getActivity(), giftDialogLayout);
        // Animation preference defaults to the anchor's setting when the current user is the
        // room's anchor.
        animPrefSwitch = new FeatureSwitch(getActivity(),
                isAnchor(live.getAnchorUserId(), getCurrentUserId()));

        chatUpView = findView(ViewIds.mce);
        placeholderView = (PlaceholderView) findView(placeholderId);

        chatListLayout = (ViewGroup) findView(ViewIds.mcq);
        chatLeftNoticeTv = (TextView) findView(ViewIds.mc1);
        messageRecyclerView = (RecyclerView) findView(ViewIds.mcm);
        chatListScrollView = (ScrollView) findView(ViewIds.mcs);

        chatAdapter = new LiveChatAdapter(getContext(), live.getAnchorUserId(), live.getAnchorLevelUrl());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        messageRecyclerView.setLayoutManager(manager);
        messageRecyclerView.setAdapter(chatAdapter);
        messageRecyclerView.setItemAnimator(null);
        marquessAdapter = new LiveChatAdapterFormarquee(getContext(), live.getAnchorUserId(), live.getAnchorLevelUrl());
        LinearLayoutManager marquessManage = new LinearLayoutManager(getContext());
        marquessRecyclerView = (AutoPollRecyclerView) findView(ViewIds.mcr);
        marquessRecyclerView.setLayoutManager(marquessManage);
        marquessRecyclerView.setAdapter(marquessAdapter);
        marquessRecyclerView.startPolling();
        viewModel.loadGifts();
        viewModel.loadPackList();
        viewModel.refreshUserInfo();

        chatStartBanner = (ImageView) findViewOrNull(ViewIds.mcf);
        ViewGroup bar = (ViewGroup) findView(ViewIds.mc4);
        vipEntryLayout = (ViewGroup) bar.findViewById(ViewIds.wa);
        giftEntryLayout = (ViewGroup) bar.findViewById(ViewIds.w3);
        luckyPackageEntryLayout = (ViewGroup) findView(ViewIds.mzy);
        inputHintTv = (TextView) bar.findViewById(ViewIds.wt);
        sendIv = (ImageView) bar.findViewById(ViewIds.wx);
        sendTextTv = (TextView) bar.findViewById(ViewIds.mz2);
        ImageView giftIcon = (ImageView) bar.findViewById(ViewIds.mz5);
        // Night mode uses a different gift icon and fixes the bar height at 52 dp.
        if (SkinManager.getInstance().isNightMode()) {
            ImageLoader.displayResourceNoFade(context, DrawableIds.mjw, giftIcon);
            ViewGroup.LayoutParams layoutParams = bar.getLayoutParams();
            layoutParams.height = ContextUtils.dpToPxInt(52);
            bar.setLayoutParams(layoutParams);
        } else {
            ImageLoader.displayResourceNoFade(context, DrawableIds.ic_chat_gift_v4, giftIcon);
        }

        animationPrefButton = (ImageView) findView(ViewIds.mzm);
        refreshAnimationPref();

        // Test rooms are registered with ImChatSwitch under their IM type; stopChatManager removes
        // the registration.
        if (live.isTest()) {
            ImChatSwitch.getInstance().addRoom(live.getChatId(), live.getShowImType());
        }
        chatRoomManager.joinChatRoom();
        // Created after the join call and before updateSendButtonState, which reads its mute state
        // through isMuted.
        adminController = new LiveChatAdminController(getActivity(), this, live, chatDelegate);
        updateSendButtonState();

        bulletRV = (RecyclerView) findViewOrNull(ViewIds.mc9);
        bulletAdapter = new LiveChatAdapter(getContext(),
                live.getAnchorUserId(), live.getAnchorLevelUrl());

        LinearLayoutManager bulletManage = new LinearLayoutManager(getContext());
        bulletRV.setLayoutManager(bulletManage);
        bulletRV.setAdapter(bulletAdapter);

        newMessageHint = (TextView) findView(ViewIds.mcy);

        newMessageLayout = (RelativeLayout) findViewOrNull(ViewIds.mc5);

        unReadCountTv = (TextView) findViewOrNull(ViewIds.mc7);

        // The keyboard watcher follows the fragment lifecycle and passes each keyboard change to
        // the input dialog's emoji panel.
        KeyBoardWatcher.attach(getLifecycle(), findView(ViewIds.l4))
                .addKeyBoardChangeListener((isShow, keyboardHeight) -> onKeyboardChanged(isShow, keyboardHeight));

        bindListeners();
    }

    private void onKeyboardChanged(boolean isShow, int keyboardHeight) {
        chatInputDialog.adjustEmojiPanel(keyboardHeight, isShow);
    }

    /**
     * On dismiss, an empty draft restores the placeholder color and hides the send text. A
     * non-empty draft is mirrored into the hint in the chosen color, and that color string must
     * parse with Color.parseColor.
     */
    private void onInputDialogDismiss(DialogInterface dialog) {
        if (TextUtils.isEmpty(chatInputBar.getText())) {
            inputHintTv.setTextColor(ColorUtils.getColor(
                    inputHintTv.getContext(), ColorRes2.skin_B6BFCE_668C98B4));
            sendTextTv.setVisibility(View.GONE);
            updateSendButtonState();
        } else {
            inputHintTv.setTextColor(Color.parseColor(chatInputBar.getColor()));
            inputHintTv.setText(chatInputLayout.getInputEt().getText());
            sendTextTv.setVisibility(View.VISIBLE);
        }
    }

    private void onVipEntryClick() {
        openVipHome();
    }

    /**
     * Wires every click and send listener. It runs at the end of initViews because it uses the
     * dialogs, adapters and bar views created there.
     */
    private void bindListeners() {
        giftDialogLayout.setGiftSendClickListener(new GiftLayout.OnGiftSendListener() {

            @Override
            public void onSend(Gift gift) {
                if (gift == null) {
                    return;
                }
                // Ticket gifts compare the balance with the gift's integral, and the shown balance
                // is lowered locally before the server answers. Example: 100 tickets and integral
                // 30 leave 70 and show "-30". A non-numeric integral is caught and nothing is
                // sent.
                if (gift.getType() == 1) {//球票
                    try {
                        if (giftDialogLayout.getTicket() < Integer.parseInt(gift.getIntegral())) {
                            showTicketShortageDialog();
                            return;
                        }

                        int ticket = giftDialogLayout.getTicket() - Integer.valueOf(gift.getIntegral());
                        if (ticket < 0) {
                            ticket = 0;
                        }

                        giftDialogLayout.setTicket(String.valueOf(ticket));
                        giftDialogLayout.showFlowText("-" + gift.getIntegral(), gift.getType());
                        // Gift marks 2 and 3 use the pack-style send button state; others select
                        // the normal send button.
                        if ("2".equals(gift.getGiftMark()) || "3".equals(gift.getGiftMark())) {
                            giftDialogLayout.setSendGiftProBtSelected(false);
                        } else {
                            giftDialogLayout.setSendBtSelected(true);
                        }
                        sendGift(gift);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (gift.getType() == 2) { //钻石
                    try {
                        // Diamond prices are in cents, so they are divided by 100 before being
                        // compared with the money balance. Example: balance 5.0 and price "250"
                        // leave 2.5.
                        if (giftDialogLayout.getMoney() < Double.parseDouble(gift.getPrice()) / 100.0) {
                            showDiamondShortageDialog();
                            return;
                        }

                        double money = giftDialogLayout.getMoney() - Double.parseDouble(gift.getPrice()) / 100.0;
                        if (money < 0) {
                            money = 0.0;
                        }

                        giftDialogLayout.setMoney(String.valueOf(money));
                        giftDialogLayout.showFlowText("-" + StringUtils.formatCentsCompact(gift.getPrice()), gift.getType());
                        if ("2".equals(gift.getGiftMark()) || "3".equals(gift.getGiftMark())) {
                            giftDialogLayout.setSendGiftProBtSelected(false);
                        } else {
                            giftDialogLayout.setSendBtSelected(true);
                        }
                        sendGift(gift);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Pack gifts skip the balance checks because the item is already owned.
        giftDialogLayout.setPackSendGiftListener(new GiftLayout.OnGiftSendListener() {
            @Override
            public void onSend(Gift gift) {
                if (gift == null) {
                    return;
                }
                sendGift(gift);
            }
        });
        giftDialogLayout.setOnPackUseListener(new GiftLayout.OnPackActionListener() {
            @Override
            public void onAction(LivePackData data) {
                if (data == null) {
                    return;
                }
                currentPack = data;
                pendingPackShow = true;
                // Article types 2 and 5 need typed text, so they open the input (type 5 also
                // preselects the pack) unless muted. Any other type is used at once through
                // usePackage.
                int articleType = data.getArticleType();
                if (2 == articleType || 5 == articleType) {
                    if (!isMuted()) {
                        if (chatInputDialog != null) {
                            chatInputDialog.showInput(true);
                            if (5 == articleType) {
                                chatInputBar.setPendingPack(data);
                            }
                            if (giftBottomDialog != null && giftBottomDialog.isShowing()) {
                                giftBottomDialog.dismiss();
                            }
                        }
                    } else {
                        showMessage("你已被禁言 暂时无法发言");
                    }
                    ensureInputDataLoaded();
                } else {
                    usePackage();
                }
            }
        });

        giftDialogLayout.setOnPackCancelListener(new GiftLayout.OnPackActionListener() {
            @Override
            public void onAction(LivePackData data) {
                if (data == null) {
                    return;
                }
                int articleType = data.getArticleType();
                // Only non-text packs can be cancelled from the dialog; types 2 and 5 are ignored
                // here.
                if (2 != articleType && 5 != articleType) {
                    currentPack = data;
                    cancelPackage();
                }
            }
        });
        giftDialogLayout.setOnTicketClickListener(new GiftLayout.OnTicketClickListener() {
            @Override
            public void onTicketClick() {
                reportLiveEvent("AJ_live_ticket", "");
                MatchNavigator.openCcOrLogin(getActivity());
            }
        });
        giftDialogLayout.setOnMoneyClickListener(new GiftLayout.OnMoneyClickListener() {
            @Override
            public void onMoneyClick() {
                reportLiveEvent("AJ_live_diamond", "");
                MatchNavigator.openWallet(getActivity());
            }
        });

        chatAdapter.setMessageClickListener(new MessageClickListener() {
            @Override
            public void onMessageClick(ChatMsgBody body, int index, int position) {
                // Index codes from the adapter: 0 avatar, 1 member level, 2 resend failed, 3 long
                // press (delete dialog), 4 system link.
                if (index == 0) {   //点击头像
                    if (body == null || TextUtils.isEmpty(body.getUserId())) {
                        return;
                    }
                    if (!isLoggedIn()) {
                        openLoginPage();
                        return;
                    }
                    if (adminController != null) {
                        adminController.handleChatMessage(body);
                    }
                } else if (index == 1) {//点击成员等级
                    openVipHome();
                } else if (index == 2) {//发送失败,重发消息
                    // Resend resets the status to sending and redraws, then goes back through
                    // checkAndSendChat, so the chatMsgResult observer finishes it.
                    body.setStatus(0);
                    refreshMessageItem(body);
                    viewModel.sendChatMessage(body, live.getChatId());
                } else if (index == 3) { //消息长按
                    if (adminController != null) {
                        adminController.showDeleteMessageDialog(body, getChatMessages());
                    }
                } else if (index == 4) { //系统消息跳转
                    String link = body.getLink();
                    if (!TextUtils.isEmpty(link)) {
                        if (!link.startsWith("http://") && !link.startsWith("https://")) {
                            link = "https://" + link;
                        }
                        ResourceUtils.openUrl(link);
                    }
                }
            }

        });
        //消息列表滑到底部时隐藏新消息提示，向上滑动时显示
        messageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Reaching the bottom hides the hint; scrolling up shows it only while no mention is
            // unread, so the mention badge takes priority.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                boolean down = !recyclerView.canScrollVertically(1);
                if (messageHintShown && down) {
                    setNewMessageHintVisible(false);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy < 0 && unReadCount == 0) { //向上
                    setNewMessageHintVisible(true);
                }
            }
        });
        newMessageHint.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                setNewMessageHintVisible(false);
                scrollToPosition(messageRecyclerView.getLayoutManager().getItemCount());
            }
        });
        // Taps on the mention badge lower the unread count, scroll to the first flagged entry's
        // saved index and drop that entry. If no entry is flagged, currPosition stays 0 and the
        // first entry is dropped.
        newMessageLayout.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onMultiClick(View v) {
                //@我的未读处理
                updateUnreadCount("remain");
                int size = chatMsgAboutMeList.size();
                if (size > 0) {
                    int currPosition = 0;
                    for (int i = 0; i < size; i++) {
                        if (!chatMsgAboutMeList.get(i).isAboutMeMessage()) {
                            continue;
                        }
                        Log.d("morgan", "listMsg.get(i ).getCurrentMsgInListIndex():"
                                + chatMsgAboutMeList.get(i).getCurrentMsgInListIndex());
                        scrollToPosition(chatMsgAboutMeList.get(i).getCurrentMsgInListIndex());
                        currPosition = i;
                        break;
                    }
                    chatMsgAboutMeList.remove(currPosition);
                }
            }
        });

        chatAdapter.setMessageLongClickListener(new MessageLongClickListener() {
            @Override
            public void onMessageLongClick(ChatMsgBody body, int type, int pos) {
                // Replying is allowed only when signed in, not muted and the target nickname
                // differs from the user's own.
                if (UserSession.isLoggedIn() && !isMuted()
                        && !body.getNickName().equals(UserSession.getUserInfo().getNickName())
                        && chatInputDialog != null) {
                    beatQuestionToReply = body;
                    chatInputDialog.showInputWithNick(true, body.getNickName());
                }
            }
        });
        inputHintTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSession.isLoggedIn()) {
                    if (isMuted()) {
                        return;
                    }
                    if (chatInputDialog != null) {
                        // Opening input from the hint starts a fresh message, so any earlier reply
                        // target is dropped.
                        beatQuestionToReply = null;
                        chatInputDialog.showInput(true);
                    }
                    ensureInputDataLoaded();
                } else {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
                }
            }
        });

        sendTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatInputBar != null && chatInputLayout != null) {
                    sendChatMessage();
                }
            }
        });
        if (chatInputDialog != null) {
            chatInputDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Applies the pack chosen before the dialog opened, then clears the flag so
                    // later opens start plain.
                    if (pendingPackShow && chatInputBar != null && currentPack != null) {
                        chatInputBar.showArticleType(currentPack.getArticleType());
                        if (peopleTipper != null) {
                            peopleTipper.selectByArticleId(currentPack.getArticleId());
                        }
                    }
                    pendingPackShow = false;
                }
            });
        }
        vipEntryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openVipHome();
            }
        });
        sendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoggedIn()) {
                    if (isMuted()) {
                        return;
                    }
                    if (chatInputDialog != null) {
                        chatInputDialog.showInput(false);
                    }
                    ensureInputDataLoaded();
                } else {
                    openLoginPage();
                }
            }
        });
        giftEntryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLoggedIn()) {
                    openLoginPage();
                    return;
                }
                // An empty gift list triggers a reload; the dialog still opens, and the gift
                // observer fills it later.
                if (gifts == null || gifts.isEmpty()) {
                    viewModel.loadGifts();
                    viewModel.loadPackList();
                }
                if (gifts == null) {
                    gifts = new ArrayList<>();
                }
                if (giftBottomDialog != null && !giftBottomDialog.isShowing()) {
                    giftBottomDialog.show();
                    viewModel.refreshUserInfo();
                    // Balances are seeded from the cached session so the dialog shows numbers at
                    // once; the userInfo observer overwrites them when refreshUserInfo returns.
                    int ticket = UserSession.getUserInfo().getIntegralAmount();
                    giftDialogLayout.setTicket(String.valueOf(ticket));
                    String money = UserSession.getUserInfo().getRawBalance();
                    giftDialogLayout.setMoney(StringUtils.formatCentsCompact(money));
                }
            }
        });
        luckyPackageEntryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lucky package is handled elsewhere; this only posts the click on the room's
                // event key.
                LiveEventBus.get("KEY_ON_LUCKY_PACKAGE_CLICK_EVENT__" + live.getLiveUUID(), Boolean.class)
                        .post(Boolean.TRUE);
            }
        });
        chatInputBar.setClickListener(new ChatInputPanel.OnPanelClickListener() {
            @Override
            public void onClick(View v) {
                int id2 = v.getId();

                if (ViewIds.wq == id2) {
                    if (chatInputBar != null && chatInputLayout != null) {
                        sendChatMessage();
                    }
                } else if (ViewIds.ww == id2) {
                    openVipHome();
                } else if (ViewIds.vj == id2) {
                    if (peopleTipper != null) {
                        peopleTipper.clearSelection();
                    }
                } else if (ViewIds.vp == id2) {
                    // The horn dialog opens only when no horn is selected (selected id 0).
                    if (chatInputBar != null && chatInputBar.getSelectedItemId() == 0L) {
                        showHornDialog();
                    }
                } else if (ViewIds.vu == id2) {
                    ARouter.getInstance().build("").navigation(getActivity());
                } else if (ViewIds.vq == id2 && peopleTipper != null && !peopleTipper.isPopupShowing()) {
                    peopleTipper.showPopup(v);
                }
            }
        });
        animationPrefButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animPrefSwitch.onToggle(v);
            }
        });
        chatInputLayout.setOnAnimationPrefClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animPrefSwitch.onToggle(v);
            }
        });
        animPrefSwitch.setListener(new FeatureSwitch.OnChangeListener() {
            @Override
            public void onChange() {
                refreshAnimationPref();
            }
        });
        chatStartBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatBanner != null) {
                    ResourceUtils.openUrl(chatBanner.getLink());
                }
            }
        });
    }

    /**
     * Public send path for callers outside the input panel; it requires sign-in.
     */
    public void sendMessage(ChatMsgBody chatMsgBody) {
        sendChatMessage(chatMsgBody, true);
    }

    /**
     * Builds an outgoing message from the input panel by mode: 0 and 1 text, 2 horn, 3 colorful
     * barrage.
     */
    private void sendChatMessage() {
        if (UserSession.getUserInfo() == null) {
            ToastUtils.showToast("");
            return;
        }
        int chatType = chatInputBar.getMode();
        // Strips the text of the given string resource from the input before trimming.
        String sendContent = chatInputBar.getText().replaceAll(getContext().getString(StringRes2.py), "").trim();
        String rgbColor = chatInputBar.getColor();
        if (rgbColor.equals("")) {
            rgbColor = "";
        }
        LivePackData luckPackInfo = chatInputBar.getSelectedPack();
        linkUserId = "";
        linkNickName = "";
        if (beatQuestionToReply != null && sendContent.contains("@")
                && sendContent.contains(":")) {//在回复某个人
            // A reply text is split at its first colon and joined back without it, and the reply
            // target's ids are recorded. Example: "@Ann:hi" becomes "@Annhi".
            String[] mSendContentStrArr = sendContent.split(":", 2);
            if (mSendContentStrArr != null) {
                if (mSendContentStrArr.length > 0) {
                    sendContent = mSendContentStrArr[0];
                }
                if (mSendContentStrArr.length > 1) {
                    sendContent = sendContent + "" + mSendContentStrArr[1];
                }
                linkUserId = beatQuestionToReply.getUserId();
                linkNickName = beatQuestionToReply.getNickName();
            }
        }
        if (chatType == 0 || chatType == 1) { //文字消息
            ChatMsgBody body = new ChatMsgBody();
            body.setMsgType(0);
            if (beatQuestionToReply != null && sendContent.contains("@")) {
                body.setLinkUserId(beatQuestionToReply.getUserId());
                body.setLinkNickName(beatQuestionToReply.getNickName());
            }
            body.setContent(sendContent);
            body.setContentColor(rgbColor);
            sendMessage(body);
            // If the user had scrolled up, sending hides the hint and scrolls down so the new
            // message is visible.
            if (messageHintShown) {
                setNewMessageHintVisible(false);
                checkScrollDown();
            }

        } else if (chatType == 2) { //喇叭消息
            if (isNetWorkError()) {
                ToastUtils.showMessage("");
                return;
            }
            if (TextUtils.isEmpty(sendContent)) {
                showToast("发送喇叭不能为空！");
                return;
            }
            // Horn text is limited to 20 characters; 21 is rejected with a toast.
            if (sendContent.length() > 20) {
                showToast("您输入的文字已达上限！");
                return;
            }
            String hornContent = linkNickName != null && !linkNickName.isEmpty()
                    ? sendContent.replaceAll("", "") : sendContent;
            // Horns go to the server for review instead of the chat room. Success refreshes the
            // horn and pack lists; both outcomes clear the panel's pending pack.
            viewModel.fetchHornList(live.getAnchorId(), chatInputBar.getSelectedId(), live.getChatId(), hornContent,
                    linkUserId, linkNickName, new OwnerResultCallback<List<HornBean>>(this) {
                @Override
                public void onSuccess(List<HornBean> data) {
                    chatInputBar.setPendingPack(null);
                    ToastUtils.showMessage("已发喇叭待审核，审核通过后，全局广播！\n请知悉！");
                    if (data != null && chatInputBar != null) {
                        chatInputBar.setHornList(data);
                    }
                    viewModel.loadPackList();
                }

                @Override
                public void onFailed(int code, String error) {
                    chatInputBar.setPendingPack(null);
                    ToastUtils.showMessage(TextUtils.isEmpty(error) ? "网络出了小差，连接失败~" : error);
                }
            });
            chatInputBar.clearInput();
            updateSendButtonState();
            sendTextTv.setVisibility(View.GONE);
            chatInputBar.restoreState();
        } else if (chatType == 3) { //炫彩弹幕
            if (TextUtils.isEmpty(sendContent)) {
                showToast("发送炫彩弹幕不能为空！");
                return;
            }
            ChatMsgBody body = new ChatMsgBody();
            if (beatQuestionToReply != null && sendContent.contains("@")) {
                body.setLinkUserId(beatQuestionToReply.getUserId());
                body.setLinkNickName(beatQuestionToReply.getNickName());
            }
            String barrageContent = linkNickName != null && !linkNickName.isEmpty()
                    ? sendContent.replaceAll("", "") : sendContent;

            // Colorful barrages carry the selected pack's artwork and keep the pack in the tag,
            // which postDanmaku uses to consume the pack on the server.
            body.setMsgType(11);
            body.setContent(barrageContent);
            body.setLeftUrl(luckPackInfo.getColorBarrageLeftUrl());
            body.setCenterUrl(luckPackInfo.getColorBarrageBottomUrl());
            body.setRightUrl(luckPackInfo.getColorBarrageRightUrl());
            body.setColorBarrageLogoUrl(luckPackInfo.getColorBarrageLogoUrl());
            body.setColorBarrageBotColor(luckPackInfo.getColorBarrageBotColor());
            body.setTag(luckPackInfo);
            postDanmaku(body, true);
            hideLuckyTip();

            if (messageHintShown) {
                setNewMessageHintVisible(false);
                checkScrollDown();
            }
        }

        // Every mode that gets here clears the draft and restores the panel.
        chatInputBar.clearInput();
        updateSendButtonState();
        sendTextTv.setVisibility(View.GONE);
        chatInputBar.restoreState();
    }

    /**
     * Three bar states: signed out shows an invite hint, muted shows the mute text, hides the send
     * icon and closes the input, and otherwise the hint is empty.
     */
    private void updateSendButtonState() {
        if (!UserSession.isLoggedIn()) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(SpanUtils.createColorSpan("",
                    ColorUtils.getColor(getContext(), ColorRes2.color_theme_color)));
            builder.append("发弹幕参与主播互动");
            inputHintTv.setText(builder);
            sendIv.setVisibility(View.VISIBLE);
        } else if (isMuted()) {
            if (chatInputDialog != null && chatInputDialog.isShowing()) {
                chatInputDialog.dismiss();
            }
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("你已被禁言 暂时无法发言");
            inputHintTv.setText(builder);
            sendIv.setVisibility(View.GONE);
        } else {
            inputHintTv.setText("");
            sendIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Validates the message (activity alive, non-empty content, network up, optional sign-in),
     * fills in sender fields, and does nothing further when muted.
     */
    private void sendChatMessage(ChatMsgBody message, boolean checkLogin) {
        if (isActivityGone()) {
            return;
        }
        if (message == null || TextUtils.isEmpty(message.getContent())) {
            showToast("清谈内容不可以为空");
            return;
        }
        if (isNetWorkError()) {
            ToastUtils.showMessage("");
            return;
        }
        if (checkLogin && !isLoggedIn()) {
            openLoginPage();
            return;
        }
        fillMessageSender(message);
        if (isMuted()) {
            return;
        }
        int msgType = message.getMsgType();
        // Entry messages (types 1 and 10) are checked under a different label than ordinary chat.
        String headUrl = msgType != 1 && msgType != 10 ? "LIVE_CHAT_ROOM" : "LOGIN_SIGN";

        // This call only asks for the check; the IM send happens in the chatMsgResult observer.
        // onSending shows the row right away with status 0.
        viewModel.checkAndSendChat(message, headUrl, chatInputLayout.getNickName(), live.getChatId());
        sendCallback.onSending(message);

        // The first entry message also adds the room notice, once per guard reset.
        if (msgType == 1 || msgType == 10) {
            addRoomNoticeMessage();
        }

        chatInputBar.clearInput();
        updateSendButtonState();
        sendTextTv.setVisibility(View.GONE);
        checkPlaceholder();
    }

    /**
     * Noble when the rank's sort value maps to a noble icon; unknown ranks map to 0 and count as
     * not noble.
     */
    private boolean isNobleUser() {
        return userVip != null &&
                NobleIcons.getNobleLevelIcon(NumberUtils.parseInt(userVip.getSorted())) != 0;
    }

    /**
     * Overwrites sender fields with the signed-in user's data and resets id, status, identity,
     * mute and level fields. Wealth image and noble level are set only when available.
     */
    private ChatMsgBody fillMessageSender(ChatMsgBody message) {
        if (message == null) {
            return null;
        }
        UserInfo info = UserSession.getUserInfo();
        if (info != null) {
            String nick = info.getNickName();
            Long uid = info.getUid();
            message.setUserId(uid == null ? "" : "" + uid);
            message.setNickName(nick == null ? "" : nick);
            message.setExperienceLevel(info.getExperienceLevel());
        }
        message.setId(0L);
        message.setSessionId(live.getChatId());
        message.setStatus(0);
        message.setUserType("");
        message.setUserLevel("");
        message.setFontColor(null);
        message.setIdentity("" + identity);
        message.setFromAccount("");
        message.setMute(isMuted());

        UserWealth wealth = UserSession.getUserWealth();
        if (wealth != null) {
            message.setWealthImgUrl(wealth.getWealthLevelImg());
        }
        if (userVip != null) {
            message.setNobleLevel(userVip.getSorted());
        }
        return message;
    }

    /**
     * True when detached or finishing; callbacks use it to skip UI work after the screen closes.
     */
    private boolean isActivityGone() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * 处理聊天室收到的消息
     */
    public void handleMessage(ChatMsgBody msg) {
        // Dispatch order: control types (22, 20, 21, 100, 102, 16, 101, 106, 19) act and return;
        // types 103 and 104 fall to the mute update at the end; all other types are filtered and
        // then appended. Live-only checks use isHistoryMsg.
        if (22 == msg.getMsgType()) {
            Logger.debug("MsgType.TYPE_BT_STATUS_CHANGE");
            if (!msg.isHistoryMsg() && !isSelfUser(msg.getUserId())) {
                LiveEventBus.get("KEY_MAIN_BT_STATUS_CHANGE", Boolean.class).post(Boolean.TRUE);
            }
            return;
        }
        if (20 == msg.getMsgType()) {
            Logger.debug("MsgType.TYPE_BT_INFO");
            if (!msg.isHistoryMsg() && !isSelfUser(msg.getUserId())) {
                // The content holds a JSON BtInfo; only live messages from other users are parsed
                // and rebroadcast.
                BtInfo info = new Gson().fromJson(msg.getContent(), BtInfo.class);
                Logger.debugTagged("btInfo", info);
                if (info != null) {
                    LiveEventBus.get("KEY_MAIN_BT_INFO", BtInfo.class).post(info);
                }
            }
            return;
        }
        if (21 == msg.getMsgType()) {
            Logger.debug("MsgType.TYPE_BT_RESULT");
            if (!msg.isHistoryMsg() && !isSelfUser(msg.getUserId())) {
                LiveEventBus.get("KEY_MAIN_BT_RESULT", Boolean.class).post(Boolean.TRUE);
            }
            return;
        }
        if (100 == msg.getMsgType()) {
            // For type 100 the content is a user id; the account-lock handling runs only when it
            // is the current user.
            if (isSelfUser(msg.getContent())) {
                if (adminController != null) {
                    adminController.handleAccountLocked();
                }
            }
            return;
        }
        if (msg.getMsgType() == 102) { //踢出房间
            String userId = msg.getContent();
            if (!msg.isHistoryMsg() && isSelfUser(userId)) {
                LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + live.getLiveUUID(), Boolean.class).post(Boolean.TRUE);
            }
            return;
        }
        if (msg.getMsgType() == 16) {    //房间设置
            if (!msg.isHistoryMsg() && isSelfUser(msg.getUserId())) {
                identity = NumberUtils.parseInt(msg.getIdentity());
            }
            return;
        }
        int msgType = msg.getMsgType();
        // Removes the newest row whose msgUid equals the content, then stops.
        if (101 == msgType) {        //删除当前消息
            if (!msg.isHistoryMsg()) {
                String id = msg.getContent();
                if (!TextUtils.isEmpty(id)) {
                    List<ChatMsgBody> list = getChatMessages();
                    if (list != null && !list.isEmpty()) {
                        for (int index = list.size() - 1; index > -1; index--) {
                            ChatMsgBody tempBody = list.get(index);
                            if (tempBody != null && id.equals(tempBody.getMsgUid())) {
                                if (chatAdapter != null) {
                                    chatAdapter.remove(index);
                                    checkPlaceholder();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            return;
        }
        // Removes every row sent by the user whose id is in the content, walking from the end so
        // indexes stay valid.
        if (106 == msg.getMsgType()) {      //删除该用户的全部消息
            try {
                String userId = ValueUtils.nullToEmpty(msg.getContent());
                List<ChatMsgBody> sources = chatAdapter.getData();
                if (sources != null && !sources.isEmpty() && !TextUtils.isEmpty(userId)) {
                    for (int index = sources.size() - 1; index > -1; index--) {
                        ChatMsgBody tempBody = sources.get(index);
                        if (tempBody != null && userId.equals(tempBody.getUserId())) {
                            chatAdapter.remove(index);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        if (19 == msg.getMsgType()) {
            if (!msg.isHistoryMsg()) {
                if (viewModel != null) {
                    viewModel.isCurrentUserInList(msg.getContent());
                }
            }
            return;
        }
        if (103 != msg.getMsgType() && 104 != msg.getMsgType()) {
            if (msg.getMsgType() == 1 || msg.getMsgType() == 10) {//进房
                // Entry messages older than the current join, or arriving before any join, are
                // dropped.
                if (msg.getSendTime() < lastHistoryTime || lastHistoryTime == 0L) {
                    return;
                }
            }

            if (1 == msg.getMsgType() || 10 == msg.getMsgType()) {
                if (!msg.isHistoryMsg() && !isNobleMessage(msg)) {
                    if (live != null) {
                        // On the anchor side, entries are hidden when the nickname check matches
                        // and the tourist-entry switch is off.
                        if (isAnchor(live.getAnchorUserId(), getCurrentUserId())) {//主播端
                            String name = msg.getNickName();
                            if (!TextUtils.isEmpty(name) && name.startsWith("")
                                    && !FeatureSwitch.isFeatureOn("ID_SHOW_TOURIST_ENTER_MSG")) {
                                return;
                            }
                        } else {//用户端
                            // For viewers, entries need the entry switch. Signed-in viewers use
                            // the online-count tiers; guests hide type 1 entries above 200 online
                            // or while the count is unknown.
                            if (!FeatureSwitch.isFeatureOn("ID_SHOW_ENTER_MSG")) {
                                return;
                            }
                            if (1 == msg.getMsgType()) {
                                if (isLoggedIn()) {
                                    if (shouldHideEnterMessage(UserVipInfo.buildUserVipInfoByChatMsgBody(msg))) {
                                        return;
                                    }
                                } else if (onLineCount > 200 || onLineCount == -1) {
                                    return;
                                }
                            }
                        }
                    }
                } else if (1 == msg.getMsgType()) {
                    // History or noble type 1 entries are still hidden above 200 online or while
                    // the count is unknown.
                    if (onLineCount > 200 || onLineCount == -1) {
                        return;
                    }
                }
            }
            // Type 23 is shown only to the room's anchor.
            if (23 == msg.getMsgType()) {
                if (live != null && !isAnchor(live.getAnchorUserId(), getCurrentUserId())) {
                    return;
                }
            }
            if (24 == msg.getMsgType()) { //广告状态改变
                if (!msg.isHistoryMsg()) {
                    LiveEventBus.get("KEY_LIVE_AD_STATE_CHANGED_X" + live.getLiveUUID(), Boolean.class).post(Boolean.TRUE);
                }
                return;
            }
            if (105 == msg.getMsgType()) {
                if (!msg.isHistoryMsg()) {
                    LiveEventBus.get("KEY_LIVE_RE_ONLINE_X" + live.getLiveUUID(), Boolean.class).post(Boolean.TRUE);
                }
                return;
            }
            // Type 115 posts the reconnect event but, unlike 24 and 105, is still shown in the
            // list.
            if (115 == msg.getMsgType() && !msg.isHistoryMsg()) {
                LiveEventBus.get("KEY_LIVE_RECONTION_ONLINE_X" + live.getLiveUUID(), Boolean.class).post(Boolean.TRUE);
            }

            if (6 == msg.getMsgType()) {
                if (!msg.isHistoryMsg()) {
                    String content = msg.getContent();
                    if (content != null) {
                        LiveEventBus.get("KEY_LIVE_MODIFY_TITLE__" + live.getLiveUUID(), String.class).post(content);
                    }
                }
            } else if (7 == msg.getMsgType()) {//关播将直播状态广播给用户端
                // A type 7 message posts "not live" only when it belongs to the current broadcast
                // record; the anchor's own copy gets replacement text.
                if (!msg.isHistoryMsg() && live.getRoomRecordId().equals(msg.getRoomRecordId())) {
                    LiveEventBus.get("KEY__LIVE_STATUS__" + live.getLiveUUID(), Boolean.class).post(Boolean.FALSE);
                }
                if (isAnchor(live.getAnchorUserId(), getCurrentUserId())) {
                    msg.setContent("您的开播状态异常，请尝试重新开播");
                }
            } else if (msg.getMsgType() != 0 && 11 != msg.getMsgType()) {
                if (8 == msg.getMsgType()) {         //发送普通礼物
                    // The gift id is saved before the content is replaced by the gift name, so
                    // addChatMessage can still find the gift.
                    lastContentKey = msg.getContent();
                    Gift gift = findGift(lastContentKey);
                    if (gift != null) {
                        msg.setContent(gift.getName());
                        if (!msg.isHistoryMsg() && !isSelfUser(msg.getUserId())
                                && FeatureSwitch.isFeatureOn("ID_show_gift_animation")) {
                            postGiftAnimation(msg, gift, false);
                        }
                        // A merged gift message is held in cacheMsgBody and shown later by the
                        // flush timer, so it returns here.
                        if (interceptAndMergeMessage(msg, lastContentKey)) {
                            return;
                        }
                    }
                } else if (9 == msg.getMsgType()) {
                    lastContentKey = msg.getContent();
                    Gift gift = findGift(lastContentKey);
                    if (gift != null) {
                        msg.setContent(gift.getName());
                        if (!msg.isHistoryMsg() && !isSelfUser(msg.getUserId())
                                && FeatureSwitch.isFeatureOn("ID_show_gift_animation")) {
                            postGiftAnimation(msg, gift, true);
                        }
                    }
                } else if (10 == msg.getMsgType()) {
                    if (!msg.isHistoryMsg() && FeatureSwitch.isFeatureOn("ID_show_enter_room_animation")) {
                        postMountAnimation(msg);
                    }
                } else if (15 == msg.getMsgType()) { //广播类礼物
                    if (!msg.isHistoryMsg()) {
                        postBroadcastGift(msg);
                    }
                } else if (13 == msg.getMsgType()) {
                    if (!msg.isHistoryMsg()) {
                        postWealthLevelChange(msg);
                    }
                } else if (14 == msg.getMsgType()) {
                    if (!msg.isHistoryMsg()) {
                        handleFeedbackMessage(msg);
                    }
                } else if (12 == msg.getMsgType()) {   //开通贵族
                    // The content is the noble level, parsed with -1 as default, so content that
                    // does not parse is shown unchanged.
                    int level = NumberUtils.parseInt(msg.getContent(), -1);
                    if (level > 0) {
                        String anchorName = live.getAnchorName();
                        String nick = msg.getNickName();
                        String content = nick + "" + anchorName + "的直播间开通了" + NobleIcons.getNobleName(level) + "";
                        msg.setNobleLevel("" + level);
                        msg.setContent(content);
                        if (!msg.isHistoryMsg()) {
                            postNobleOpenAnimation(anchorName, nick, level);
                        }
                    }
                } else {
                    if (17 == msg.getMsgType()) {
                        return;
                    }
                    if (18 == msg.getMsgType()) {
                        return;
                    }
                }
            } else if (!isSelfUser(msg.getUserId())) {  //文字消息
                String content = msg.getContent();
                if (content.contains("")) {
                    msg.setContent(content.replaceAll("", ""));
                }
                postDanmaku(msg, false);
            }
            try {
                // The saved index is the list size before the append, so it is where this message
                // will land.
                int size = getChatMessages().size();
                if (UserSession.getUserInfo() != null
                        && ("" + UserSession.getUserInfo().getUid()).equals(msg.getLinkUserId())) {
                    chatMsgAboutMeList.add(new ChatMsgAboutMe(msg, size, true));
                    updateUnreadCount("add");
                    newMessageHint.setVisibility(View.GONE);
                    newMessageLayout.setVisibility(View.VISIBLE);
                } else {
                    chatMsgAboutMeList.add(new ChatMsgAboutMe(msg, size, false));
                }
                // Entry messages also feed the marquee queue.
                if (msg.getMsgType() == 1 || msg.getMsgType() == 10) {
                    sendBodyQueue.add(msg);
                }
                addChatMessage(msg);
                checkPlaceholder();
            } catch (Exception e) {
                Log.d("morgan", "size....................:" + e.toString());
            }
            return;
        }
        // Types 103 and 104 end here: 103 mutes and 104 unmutes, but only for live messages whose
        // content is the current user's id.
        if (!msg.isHistoryMsg() && isSelfUser(msg.getContent())) {
            if (adminController != null) {
                adminController.setMuted(103 == msg.getMsgType());
            }
        }
    }

    /**
     * Appends a message after capping the list. When it holds more than 700 rows, indexes 150 down
     * to 0 are removed, so 701 rows become 550 before the append.
     */
    private void addChatMessage(ChatMsgBody body) {
        if (body == null) {
            return;
        }
        try {
            List<ChatMsgBody> list = getChatMessages();
            int size = list == null ? 0 : list.size();
            if (size > 700) {
                for (int i = 150; i >= 0; i--) {
                    chatAdapter.remove(i);
                }
            }
            Logger.infoTagged("infolive", "size=" + size);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Type 8/9 messages whose gift (found by lastContentKey) is a ticket gift go to the bullet
        // list instead of the main list.
        if (body.getMsgType() == 8 || body.getMsgType() == 9) {
            Gift gift = findGift(lastContentKey);
            if (gift != null && gift.getType() == 1) {
                queueBulletMessage(body);
                return;
            }
        }
        // Both branches append; when the list was already at the bottom it scrolls to the end
        // directly, otherwise checkScrollDown decides.
        if (!isListAtBottom()) {
            chatAdapter.addData(body);
            if (chatAdapter.getData() != null && chatAdapter.getData().size() > 0) {
                checkScrollDown();
            }
        } else {
            chatAdapter.addData(body);
            scrollToPosition(messageRecyclerView.getLayoutManager().getItemCount());
        }
    }

    /**
     * Shows the bullet list, queues the message and schedules a repeating task through
     * ExecutorHolder. Each tick scrolls one queued row; when none remain, the list is cleared and
     * hidden on the UI thread and the executor's tasks are shut down.
     */
    private synchronized void queueBulletMessage(ChatMsgBody msg) {
        if (bulletRV.getVisibility() == View.GONE) {
            bulletRV.setVisibility(View.VISIBLE);
        }
        bulletAdapter.addData(msg);
        msgs2.add(msg);
        pendingCount = msgs2.size();
        ExecutorHolder.getInstance().scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (pendingCount > 0 && flushIndex < msgs2.size()) {
                    scrollBulletTo(flushIndex);
                    flushIndex++;
                    pendingCount--;
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bulletRV.getVisibility() == View.VISIBLE) {
                                bulletAdapter.setNewData(null);
                                bulletRV.setVisibility(View.GONE);
                                msgs2.clear();
                                msgs2 = new ArrayList<>();
                            }
                        }
                    });
                    ExecutorHolder.getInstance().shutdownAll();
                }
            }
        }, 2L);
    }

    /**
     * Sends a type 10 mount entry named after the pack, queues it for the marquee and plays the
     * mount animation locally. A muted user sends nothing.
     */
    private void addMountEnterMessage(LivePackData data) {
        try {
            if (isMuted()) {
                return;
            }
            ChatMsgBody body = new ChatMsgBody();
            body.setMountName(data.getName());
            body.setMsgType(10);
            body.setContent(data.getName());
            body.setMountUrl(data.getAnimationUrl());
            sendBodyQueue.add(body);
            sendMessage(body);
            postMountAnimation(body);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Waits 2000 ms, then sends a mount entry when a pack is active and a plain entry otherwise;
     * nothing happens for rooms reopened from the floating window.
     */
    private void scheduleMountEnter(LivePackData pack) {
        if (live.isFromFloatWindow()) {
            return;
        }
        if (pack != null) {
            if (mhandler != null) {
                mhandler.postDelayed(() -> addMountEnterMessage(pack), 2000L);
            }
        } else {
            if (mhandler != null) {
                mhandler.postDelayed(() -> sendEnterRoomMessage(), 2000L);
            }
        }
    }

    private void sendEnterRoomMessage() {
        // Plain users only get the local room notice; noble or wealth-level users send a type 1
        // entry that others can see.
        if (!isNobleUser() && !hasWealthLevel()) {
            addRoomNoticeMessage();
            checkPlaceholder();
        } else {//贵族用户或者是有财富等级的用户可以进入页面时发送
            try {
                Log.d("morgan2", "只有贵族或者财富等级用户才会发送..................");
                ChatMsgBody body = new ChatMsgBody();
                body.setMsgType(1);
                body.setContent("");
                sendMessage(body);
                sendBodyQueue.add(body);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Having a wealth level means the session's wealth record has a level image.
     */
    private boolean hasWealthLevel() {
        UserWealth wealth = UserSession.getUserWealth();
        return wealth != null && !TextUtils.isEmpty(wealth.getWealthLevelImg());
    }

    // 显示一次直播间公告
    private void addRoomNoticeMessage() {
        // Adds the room notice as a local type -1 row with status 1, falling back to a string
        // resource when the room has no notice; the guard flag keeps it to one.
        try {
            if (isActivityGone()) {
                return;
            }
            if (live != null && !showRoomNoticeOnce) {
                showRoomNoticeOnce = true;
                ChatMsgBody body = new ChatMsgBody();
                body.setMsgType(-1);
                body.setContent(TextUtils.isEmpty(live.getRoomNotice()) ? getString(StringRes.to) : live.getRoomNotice());
                body.setStatus(1);
                addLocalMessage(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isLoggedIn() {
        return UserSession.getUserInfo() != null;
    }

    private boolean isNetWorkError() {
        return !NetworkUtils.isConnected(getContext());
    }

    /**
     * Keeps messageHintShown in step with the hint's visibility; checkScrollDown and the scroll
     * listener read that flag.
     */
    private void setNewMessageHintVisible(boolean visible) {
        if (visible) {
            messageHintShown = true;
            newMessageHint.setVisibility(View.VISIBLE);
            return;
        }
        messageHintShown = false;
        newMessageHint.setVisibility(View.GONE);
    }

    /**
     * Opens a package gift on the server; on success the pack is removed from the gift dialog, and
     * on failure a toast shows the error or a default text.
     */
    private void openGiftPackage(Gift gift) {
        try {
            if (gift != null && !isActivityGone()) {
                viewModel.fetchStringData(gift.getArticleId(), live.getAnchorId(), live.getChatId(), new OwnerResultCallback<String>(LiveChatFragment.this) {
                    @Override
                    public void onSuccess(String data) {
                        giftDialogLayout.removePack(gift.getArticleId());
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        showToast(TextUtils.isEmpty(error) ? "发送礼物失败" : error);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Warns about noble expiry at most once per day per user: the MMKV key stores today's
     * formatted date, and a match skips the check.
     */
    private void checkNobilityExpire(UserVipInfo info) {
        if (info == null) {
            return;
        }
        try {
            Date expireDate = DateFormatter.parse(info.getExpireDate(), AppConstants.DATE_PATTERN);
            long serverTime = ResourceConfigApi.getServerTime();
            String today = DateFormatter.format(new Date());
            if (MmkvUtils.getString("Key_Is_Show_Nobility_Dialog" + UserSession.getUserId()).equals(today)) {
                return;
            }
            // Whole days left, truncated, from server time. Example: 2.5 days left gives 2 and
            // shows the dialog; 3.2 gives 3 and does not; a past date shows nothing.
            int days = (int) ((DateFormatter.toMillis(expireDate) - serverTime) / 86400000L);
            if (DateFormatter.toMillis(expireDate) - serverTime > 0L && days < 3) {
                MmkvUtils.putString("Key_Is_Show_Nobility_Dialog" + UserSession.getUserId(), today);
                new NobilityWillExpireDialog(context, info.getExpireDate(), info.getName(), () -> onVipEntryClick()).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a local body for the sender's own gift animation, with the gift type as a tag string.
     * Mark 1 only posts the animation here. Marks 2 and 3 also open the package or report one gift
     * with combo 0.
     */
    private void sendGift(Gift gift) {
        UserInfo info = UserSession.getUserInfo();
        if (info == null) {
            return;
        }
        ChatMsgBody body = new ChatMsgBody();
        if (userVip != null) {
            body.setNobleLevel(userVip.getSorted());
        }
        body.setUserId("" + info.getUid());
        body.setNickName(info.getNickName());
        body.setHeadUrl(info.getImg());
        body.setTag("" + gift.getType());
        if ("1".equals(gift.getGiftMark())) {
            postGiftAnimation(body, gift, false);
        } else if ("2".equals(gift.getGiftMark()) || "3".equals(gift.getGiftMark())) {
            postGiftAnimation(body, gift, true);
            if (gift.isPackageGIft()) {//是否是礼包礼物
                openGiftPackage(gift);
            } else {
                sendGiftReport(gift, 1, 0);
            }
        }
    }

    //退出直播间停止聊天管理器
    private void stopChatManager() {
        // Leaves the chat room and unregisters the IM room once; hasStopped blocks a second leave.
        if (chatRoomManager != null && !hasStopped) {
            chatRoomManager.leaveChatRoom();
            ImChatSwitch.getInstance().removeRoom(live.getChatId());
            hasStopped = true;
        }
    }

    /**
     * Posts a non-empty message to the room's danmaku overlay. Local sends are also reported as
     * barrages, and a local type 11 consumes its pack.
     */
    public void postDanmaku(ChatMsgBody body, boolean isLocalMessage) {
        if (body == null || TextUtils.isEmpty(body.getContent())) {
            return;
        }
        if (getActivity() != null) {
            LiveEventBus.get("event_danma" + live.getLiveUUID(), ChatMsgBody.class).post(body);
        }
        if (isLocalMessage) {
            viewModel.sendBarrage(getCurrentUserId(), live.getAnchorId(), live.getChatId(), body.getContent().replaceAll("", ""));
        }
        if (isLocalMessage && body.getMsgType() == 11) {//本地发的炫彩弹幕
            if (viewModel != null && body.getTag() != null && body.getTag() instanceof LivePackData) {
                LivePackData pack = (LivePackData) body.getTag();
                String uid;
                String nick;
                // The reply target of the barrage goes with the pack request; with no target both
                // fields are empty.
                if (beatQuestionToReply != null) {
                    uid = beatQuestionToReply.getUserId();
                    nick = beatQuestionToReply.getNickName();
                } else {
                    uid = "";
                    nick = "";
                }
                viewModel.fetchWithParams("" + pack.getArticleId(), live.getAnchorId(), live.getChatId(),
                        body.getContent().replaceAll("", ""), uid, nick, new OwnerResultCallback<String>(this) {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            if (giftDialogLayout != null) {
                                giftDialogLayout.removePack(pack.getArticleId());
                            }
                            if (peopleTipper != null) {
                                peopleTipper.removeBarrage(pack.getArticleId());
                                // After a successful barrage, another owned item of the same
                                // article stays selected if one exists; otherwise the panel
                                // returns to its default state.
                                String articleId = peopleTipper.findArticleId(pack.getArticleId());
                                if (!TextUtils.isEmpty(articleId)) {
                                    peopleTipper.selectByArticleId(articleId);
                                } else {
                                    chatInputBar.restoreState();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        showToast(error);
                        if (peopleTipper != null) {
                            String articleId = peopleTipper.findArticleId(pack.getArticleId());
                            if (!TextUtils.isEmpty(articleId)) {
                                peopleTipper.selectByArticleId(articleId);
                            } else {
                                chatInputBar.restoreState();
                            }
                        }
                    }
                });
            } else {
                showToast("发送失败，请稍后再试");
            }
        }
    }

    /**
     * Pack-style gifts (marks 2 and 3) use the marquee builder, which also takes the anchor name;
     * the rest use the reply builder. Both post to the room's gift animation key.
     */
    private void postGiftAnimation(ChatMsgBody body, Gift gift, boolean isPack) {
        if (body == null || isActivityGone()) {
            return;
        }
        Gift recreate;
        if (isPack) {
            recreate = LiveGiftManager.GiftFactory.buildMarqueeGift(body, gift, live.getAnchorName());
        } else {
            recreate = LiveGiftManager.GiftFactory.buildReplyGift(body, gift);
        }
        LiveEventBus.get("" + live.getLiveUUID(), Gift.class).post(recreate);
    }

    private void postNobleOpenAnimation(String anchorName, String nickName, int level) {
        Gift gift = LiveGiftManager.GiftFactory.buildNobleGift(anchorName, nickName, level);
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_NOBLE_" + live.getLiveUUID(), Gift.class).post(gift);
    }

    /**
     * Builds the mount gift from the entry message and posts it for the room's mount entry
     * animation.
     */
    private void postMountAnimation(ChatMsgBody body) {
        if (body == null || isActivityGone()) {
            return;
        }
        Gift gift = LiveGiftManager.GiftFactory.buildMountGift(body);
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_MOUNT_ENTER_" + live.getLiveUUID(), Gift.class).post(gift);
    }

    private void postBroadcastGift(ChatMsgBody body) {
        if (body == null || isActivityGone()) {
            return;
        }
        Gift gift = LiveGiftManager.GiftFactory.buildFromChatBody(body, live.getAnchorId());
        LiveEventBus.get("KEY_LIVE_BROADCAST_" + live.getLiveUUID(), Gift.class).post(gift);
    }

    private void postWealthLevelChange(ChatMsgBody body) {
        Gift gift = LiveGiftManager.GiftFactory.buildWealthLevelGift(body, live.getAnchorId());
        LiveEventBus.get("KEY_LIVE_WEALTH_LEVEL_CHANGE_" + live.getLiveUUID(), Gift.class).post(gift);
    }

    /**
     * The current user gets a toast built from the multiplier and count; the room-wide animation
     * is posted only when roomShowType is "1".
     */
    private void handleFeedbackMessage(ChatMsgBody body) {
        if (body == null || isActivityGone()) {
            return;
        }
        if (isSelfUser(body.getUserId())) {
            showToast("" + body.getMultiple() + "" + body.getQzNum() + "");
        }
        if ("1".equals(body.getRoomShowType())) {
            Gift gift = LiveGiftManager.GiftFactory.buildCountGift(body, live.getAnchorId());
            LiveEventBus.get("KEY_LIVE_GIFT_FEED_BACK_CHANGE_" + live.getLiveUUID(), Gift.class).post(gift);
        }
    }

    /**
     * Asks the server to stop using currentPack; on success the dialog clears its in-use mark and
     * the pack's status becomes 0.
     */
    private void cancelPackage() {
        viewModel.sendMessage(currentPack.getArticleId(), live.getAnchorId(), live.getChatId(), new OwnerResultCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                giftDialogLayout.clearPackUse(currentPack.getArticleId(), currentPack.getArticleType());
                currentPack.setUserStatus(0);
            }

            @Override
            public void onFailed(int code, String error) {
                showToast(TextUtils.isEmpty(error) ? "" : error);
            }
        });
    }

    /**
     * Asks the server to start using currentPack; on success the dialog marks it in use and its
     * status becomes 1. With no pack chosen it does nothing.
     */
    private void usePackage() {
        LivePackData pack = currentPack;
        if (pack == null) {
            return;
        }
        viewModel.fetchStringData(pack.getArticleId(), live.getAnchorId(), live.getChatId(), new OwnerResultCallback<String>(LiveChatFragment.this) {
            @Override
            public void onSuccess(String data) {
                giftDialogLayout.markPackUsing(currentPack.getArticleId(), currentPack.getArticleType());
                currentPack.setUserStatus(1);
            }

            @Override
            public void onFailed(int code, String error) {
                showToast(TextUtils.isEmpty(error) ? "" : error);
            }
        });
    }

    /**
     * Copies the switch state to both the bar button and the input layout so they match.
     */
    private void refreshAnimationPref() {
        boolean enabled = animPrefSwitch.isPrefEnabled();
        animationPrefButton.setSelected(enabled);
        chatInputLayout.setAnimationPrefSelected(enabled);
    }

    /**
     * Redraws a single row when the body is still listed, keeping the list position.
     */
    private void refreshMessageItem(ChatMsgBody body) {
        if (body == null) {
            return;
        }
        List<ChatMsgBody> messageList = getChatMessages();
        if (messageList.contains(body)) {
            int index = messageList.indexOf(body);
            chatAdapter.notifyItemChanged(index);
        }
    }

    // 输入框所需的颜色、道具、喇叭数据未加载时加载
    private void ensureInputDataLoaded() {
        // Uses the view model's loaded flags so opening the input fetches only what is missing.
        if (!viewModel.colorLoaded) {
            viewModel.loadChatTxtColors();
        }
        if (!viewModel.propsLoaded) {
            viewModel.loadPropList();
        }
        if (!viewModel.hornLoaded) {
            viewModel.loadHornList();
        }
    }

    @Override
    protected void initObservers() {
        // Resizes the spacer above the chat when the room's chat height changes, clamped to at
        // least 52 dp. Example: at density 3 the minimum is 156 px, so a height of 100 becomes
        // 156.
        LiveEventBus.get("KEY_LIVE_CHAT_HEIGTH_CHANGE_" + live.getLiveUUID(), Integer.class)
                .observe(this, new Observer<Integer>() {
            private int minHeight = (int) getResources().getDimension(DimenRes.dp_52);

            @Override
            public void onChanged(Integer height) {
                if (height != null) {
                    Integer target = height < minHeight ? Integer.valueOf(minHeight) : height;
                    ViewGroup.LayoutParams layoutParams = chatUpView.getLayoutParams();
                    layoutParams.height = target;
                    chatUpView.setLayoutParams(layoutParams);
                    setNewMessageHintVisible(false);
                    checkScrollDown();
                }
                // When the list is empty the placeholder scroll view is shown; it is scrolled to
                // its end as well.
                if (chatListScrollView.getVisibility() == View.VISIBLE) {
                    chatListScrollView.fullScroll(View.FOCUS_DOWN);
                }
            }
        });
        // A broadcast-received event reloads packs and horns.
        LiveEventBus.get("KEY_LIVE_ACTIVITYS_GET_BROADCAST_", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (viewModel != null) {
                    viewModel.loadPackList();
                    viewModel.loadHornList();
                }
            }
        });
        LiveEventBus.get("KEY_LIVE_ACTIVITYS_GET_QZ_", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (viewModel != null) {
                    viewModel.refreshUserInfo();
                }
            }
        });
        // A second observer on the same broadcast key also reloads nobility, text colors, props,
        // packs and horns.
        LiveEventBus.get("KEY_LIVE_ACTIVITYS_GET_BROADCAST_", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (viewModel != null) {
                    viewModel.loadPackList();
                    viewModel.loadNobilityInfo();
                    viewModel.loadChatTxtColors();
                    viewModel.loadPropList();
                    viewModel.loadHornList();
                }
            }
        });
        // Gifts sent from the main room's other panel are played and reported through the same
        // sendGift path.
        LiveEventBus.get("KEY_MAIN_BT_SEND_GIFT", Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(Gift gift) {
                if (gift == null) {
                    return;
                }
                sendGift(gift);
            }
        });
        viewModel.giftList.observe(this, new Observer<List<Gift>>() {
            @Override
            public void onChanged(List<Gift> list) {
                // Removes the first type 1 gift from the incoming list before storing it. The
                // break stops the for-each right after the removal, which avoids a
                // ConcurrentModificationException.
                for (Gift gift : list) {
                    if (gift.getType() == 1) {
                        list.remove(gift);
                        break;
                    }
                }
                gifts = list;
                giftDialogLayout.setGiftsData(list);
            }
        });
        viewModel.packList.observe(this, new Observer<List<LivePackData>>() {
            @Override
            public void onChanged(List<LivePackData> list) {
                realPacks = list;
                giftDialogLayout.setPacksData(list);
                // The first pack list decides the active pack and schedules the mount entry if the
                // join already happened. Otherwise onJoinResult schedules it, since hasLoadedPacks
                // is now true.
                if (!hasLoadedPacks) {
                    hasLoadedPacks = true;
                    pendingPack = viewModel.findActivePackItem(realPacks);
                    if (isLoggedIn() && chatRoomManager.isJoined()) {
                        scheduleMountEnter(pendingPack);
                    }
                }
            }
        });
        viewModel.giftPointResult.observe(this, new Observer<LiveDataResult<GiftPointLive>>() {
            @Override
            public void onChanged(LiveDataResult<GiftPointLive> result) {
                if (result != null) {
                    // The result tag carries the gift type, so the matching balance (tickets or
                    // diamonds) is refreshed from the session afterwards.
                    Object extra = result.getTag();
                    int giftType = -1;
                    if (extra != null && extra instanceof Integer) {
                        giftType = (Integer) extra;
                    }
                    if (!result.isSuccessed()) {
                        if (!result.getErrorMsg().contains("")) {
                            showToast(result.getErrorMsg());
                        } else {
                            showToast("发送礼物失败");
                        }
                    } else {
                        AnalyticsHelper.logClick(getActivity(), "", "" + live.getMatchId(), -1, "", "");
                    }
                    UserInfo info = UserSession.getUserInfo();
                    if (info == null) {
                        return;
                    }
                    if (giftType == GiftType.type_qiupiao) {
                        giftDialogLayout.setTicket(String.valueOf(info.getIntegralAmount()));
                    } else if (giftType == GiftType.type_qiuzuan) {
                        giftDialogLayout.setMoney(StringUtils.formatCentsCompact(info.getRawBalance()));
                    }
                }
            }
        });
        // The wallet event's value is ignored; the balance is reread from the session and
        // formatted, or left empty when signed out.
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                String money = "";
                try {
                    UserInfo info = UserSession.getUserInfo();
                    if (info != null) {
                        money = info.getRawBalance();
                        money = StringUtils.formatCentsCompact(money);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                giftDialogLayout.setMoney(money);
            }
        });
        viewModel.userInfo.observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo info) {
                if (info == null) {
                    return;
                }
                try {
                    giftDialogLayout.setTicket(String.valueOf(info.getIntegralAmount()));
                    giftDialogLayout.setMoney(StringUtils.formatCentsCompact(info.getRawBalance()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Text posted on this key is sent as an ordinary signed-in chat message.
        LiveEventBus.get("KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String content) {
                ChatMsgBody body = new ChatMsgBody();
                body.setMsgType(0);
                body.setContent(content);
                sendMessage(body);
            }
        });
        LiveEventBus.get("KEY_IMReceiveAnchorBroadcastRefuseMessageObserver\u2014\u2014", LiveBroadcastMsg.class)
                .observe(this, new Observer<LiveBroadcastMsg>() {
            @Override
            public void onChanged(LiveBroadcastMsg msg) {
                // A refused horn broadcast for the current user reloads horns and packs.
                if (msg != null && isLoggedIn() && isSelfUser(msg.getUserId())) {
                    viewModel.loadHornList();
                    viewModel.loadPackList();
                }
            }
        });
        LiveEventBus.get("KEY_LIVE_OPEN_LUCKY_BOX_RESULT_" + live.getLiveUUID(), Boolean.class)
                .observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean opened) {
                // An opened lucky box refreshes balances, packs, props and horns; otherwise only
                // packs are reloaded.
                if (opened) {
                    viewModel.refreshUserInfo();
                    viewModel.loadPackList();
                    viewModel.loadPropList();
                    viewModel.loadHornList();
                } else {
                    viewModel.loadPackList();
                }
            }
        });
        // After login, reloads the per-user data and sets the animation preference to on only for
        // the room's anchor. The admin controller then refreshes the mute status.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo info) {
                updateSendButtonState();
                viewModel.loadNobilityInfo();
                viewModel.loadChatTxtColors();
                viewModel.loadPropList();
                viewModel.loadHornList();
                viewModel.loadRoomIdentity(getCurrentUserId(), live.getRoomId());
                if (animPrefSwitch != null) {
                    animPrefSwitch.setPrefEnabled(isAnchor(live.getAnchorUserId(), getCurrentUserId()));
                    animPrefSwitch.refresh();
                }
                viewModel.loadPackList();
                viewModel.loadPropList();
                if (adminController != null) {
                    adminController.refreshMuteStatus(true);
                }
            }
        });
        // Logout clears the noble info and identity, turns the animation preference off and
        // refreshes data that depends on the user.
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent event) {
                updateSendButtonState();
                userVip = null;
                viewModel.loadChatTxtColors();
                viewModel.loadPropList();
                viewModel.loadHornList();
                identity = 0;
                if (animPrefSwitch != null) {
                    animPrefSwitch.setPrefEnabled(false);
                    animPrefSwitch.refresh();
                }
                if (adminController != null) {
                    adminController.refreshMuteStatus(false);
                }
            }
        });
        // Removes a deleted IM message by numeric id or msgUid.
        LiveEventBus.get("KEY_IMDeleteMqttMessageObserver", Long.class).observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long msgId) {
                removeMessageById(msgId);
            }
        });
        // On activity finish, the gift dialog resources are released and the chat room is left.
        LiveEventBus.get("KEY_LIVE_ACTIVITY_FINISH__" + live.getLiveUUID(), String.class)
                .observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                if (giftDialogLayout != null) {
                    giftDialogLayout.release();
                }
                stopChatManager();
            }
        });
        LiveEventBus.get("KEY_LIVE_PLAYER_ORIENTATION_CHANGE__" + live.getLiveUUID(), Boolean.class)
                .observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean landscape) {
                if (landscape == null) {
                    return;
                }
                // Landscape closes the gift dialog, releases the animation switch and hides the
                // keyboard; returning to portrait does nothing here.
                if (landscape) {
                    if (giftBottomDialog != null && giftBottomDialog.isShowing()) {
                        giftBottomDialog.dismiss();
                    }
                    if (animPrefSwitch != null) {
                        animPrefSwitch.release();
                    }
                    KeyboardUtils.hideKeyboard(getContext());
                }
            }
        });
        viewModel.nobilityInfo.observe(this, new Observer<UserVipInfo>() {
            @Override
            public void onChanged(UserVipInfo info) {
                // Stores noble info for outgoing messages and entry decisions, then checks whether
                // the expiry warning is due.
                if (info != null) {
                    userVip = info;
                    checkNobilityExpire(info);
                }
            }
        });
        viewModel.chatTxtColor.observe(this, new Observer<ChatTxtColor>() {
            @Override
            public void onChanged(ChatTxtColor color) {
                if (chatInputBar != null) {
                    chatInputBar.setTextColors(color.getList());
                }
            }
        });
        viewModel.hornList.observe(this, new Observer<List<HornBean>>() {
            @Override
            public void onChanged(List<HornBean> list) {
                if (chatInputBar != null) {
                    chatInputBar.setHornList(list);
                }
            }
        });
        // Combo events: current combo count 11 is reported with stage 1, any other count with
        // stage 2, each with the gift's combo total.
        LiveEventBus.get("", Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(Gift gift) {
                if (gift == null) {
                    return;
                }
                if (gift.getCurrentCbCount() == 11) {
                    sendGiftReport(gift, gift.getCbCount(), 1);
                } else {
                    sendGiftReport(gift, gift.getCbCount(), 2);
                }
            }
        });
        LiveEventBus.get("KEY_ANIM_CB_END", Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(Gift gift) {
                if (gift == null) {
                    return;
                }
                // At combo end a package gift is opened. Any other gift resets the send button and
                // is reported when its combo total is positive: stage 3 if the combo is active
                // beyond 10, else 0.
                if (gift.isPackageGIft()) {
                    openGiftPackage(gift);
                } else {
                    giftDialogLayout.setSendBtSelected(false);
                    if (gift.getCbCount() > 0) {
                        if (gift.isCbStatus() && gift.getCurrentCbCount() > 10) {
                            sendGiftReport(gift, gift.getCbCount(), 3);
                        } else {
                            sendGiftReport(gift, gift.getCbCount(), 0);
                        }
                    }
                }
            }
        });
        // Created here rather than in initViews. Closing the popup in barrage mode resets the
        // panel; choosing an item marks it as article type 2 and makes it currentPack.
        peopleTipper = new BarragePopupHelper(getActivity(), new BarragePopupHelper.OnItemSelectListener() {
            @Override
            public void onCloseClick(View v) {
                if (chatInputBar != null && chatInputBar.getMode() == 3) {
                    chatInputBar.reset();
                }
            }

            @Override
            public void onItemSelected(LivePackData pack) {
                if (pack != null) {
                    pack.setArticleType(2);
                    currentPack = pack;
                    if (chatInputBar != null) {
                        chatInputBar.setPack(pack);
                    }
                }
            }
        });
        viewModel.propList.observe(this, new Observer<List<LivePackData>>() {
            @Override
            public void onChanged(List<LivePackData> list) {
                if (list != null && peopleTipper != null) {
                    peopleTipper.setData(list);
                }
            }
        });
        LiveEventBus.get("KEY_ATTENTION_DIALOG_SHOW", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean shown) {
                if (shown && peopleTipper != null) {
                    peopleTipper.dismissPopup();
                }
            }
        });
        viewModel.identityType.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                // A null identity becomes 0.
                Integer result = value == null ? Integer.valueOf(0) : value;
                identity = result;
            }
        });
        LiveEventBus.get("KEY_LIVE_ACTIVITIES_INVITE_DATA_CHANGE_", Intent.class).observe(this,
                new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                if (viewModel != null) {
                    viewModel.refreshUserInfo();
                    viewModel.loadPackList();
                    viewModel.loadNobilityInfo();
                    viewModel.loadChatTxtColors();
                    viewModel.loadPropList();
                    viewModel.loadHornList();
                }
            }
        });
        // Second stage of sending: the tag holds the checked body. Approval clears its mute flag,
        // posts text and barrages to the overlay, and sends non-barrage types through the IM room.
        // Rejection flags it muted and redraws its row, with the toast skipped in debug mode.
        viewModel.chatMsgResult.observe(this, new Observer<LiveDataResult<ChatMsgBody>>() {
            @Override
            public void onChanged(LiveDataResult<ChatMsgBody> result) {
                if (result != null && result.getTag() != null && result.getTag() instanceof ChatMsgBody) {
                    ChatMsgBody body = (ChatMsgBody) result.getTag();
                    if (result.isSuccessed()) {
                        body.setMute(false);
                        if (body.getMsgType() == 11 || body.getMsgType() == 0) {
                            postDanmaku(body, true);
                        }
                        if (body.getMsgType() != 11) {
                            chatRoomManager.sendMessage(body, sendCallback);
                        }
                    } else {
                        body.setMute(true);
                        if (!EnvConfig.debugMode) {
                            showToast(result.getErrorMsg());
                        }
                        int index = getChatMessages().indexOf(body);
                        if (index >= 0) {
                            chatAdapter.notifyItemChanged(index);
                        }
                    }
                }
            }
        });
        // A successful notice shows the left notice text. Taps are throttled to one per 1000 ms by
        // a per-listener timestamp; browser type "2" opens the external browser, and other types
        // open the in-app web page.
        viewModel.noticeResult.observe(this, new Observer<LiveDataResult<NoticeBean>>() {
            @Override
            public void onChanged(LiveDataResult<NoticeBean> result) {
                if (result.isSuccessed()) {
                    chatListLayout.setVisibility(View.VISIBLE);
                    NoticeBean bean = result.getData();
                    String notice = ValueUtils.nullToEmpty(bean.getValue());
                    String redirectUrl = bean.getRedirectUrl();
                    boolean openInBrowser = "2".equals(bean.getBrowserType());
                    chatLeftNoticeTv.setText(notice);
                    chatLeftNoticeTv.setOnClickListener(new View.OnClickListener() {
                        private long lastClickTime = 0L;

                        @Override
                        public void onClick(View v) {
                            if (System.currentTimeMillis() - lastClickTime >= 1000L) {
                                lastClickTime = System.currentTimeMillis();
                                if (!TextUtils.isEmpty(redirectUrl)) {
                                    if (openInBrowser) {
                                        ResourceUtils.openUrl(redirectUrl);
                                    } else {
                                        WebActivity.startWeb(getContext(), redirectUrl, "", true, 1);
                                    }
                                }
                            }
                        }
                    });
                    chatLeftNoticeTv.setSelected(true);
                } else {
                    chatListLayout.setVisibility(View.GONE);
                }
            }
        });
        // Shows the chat banner image when the banner loads; a failed or empty result hides it,
        // and taps open the stored banner link.
        viewModel.bannerInfo.observe(this, new Observer<LiveDataResult<CommonBannerInfo>>() {
            @Override
            public void onChanged(LiveDataResult<CommonBannerInfo> result) {
                if (result.isSuccessed() && result.getData() != null) {
                    chatBanner = result.getData();
                    chatStartBanner.setVisibility(View.VISIBLE);
                    ImageLoader.displayUrlNoFade(LiveChatFragment.this.context, chatBanner.getImgUrl(), chatStartBanner);
                } else {
                    chatStartBanner.setVisibility(View.GONE);
                }
            }
        });
        LiveEventBus.get("KEY_Live_OnLine_CountEvent", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String count) {
                try {
                    // A count that fails to parse leaves the previous value, which may still be
                    // -1.
                    onLineCount = Integer.parseInt(count);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        LiveEventBus.get("KEY_LOGOUT_CODE_9530__", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                // This logout code refreshes the input bar and joins the chat room again.
                updateSendButtonState();
                chatRoomManager.joinChatRoom();
            }
        });
    }

    @Override
    protected void onViewClicked(View v) {
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the VIP home page may change noble rank and owned items, so those lists
        // reload.
        if (vipRequestCode == requestCode) {
            viewModel.loadNobilityInfo();
            viewModel.loadChatTxtColors();
            viewModel.loadPackList();
            viewModel.loadPropList();
            viewModel.loadHornList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown order: dialogs and popups first, then leaving the room, stopping the marquee,
        // flushing its queue and removing the polling callback, which is set to null so a second
        // call skips it.
        viewAlive = false;
        if (giftBottomDialog != null && giftBottomDialog.isShowing()) {
            giftBottomDialog.dismiss();
        }
        if (peopleTipper != null) {
            peopleTipper.dismissPopup();
        }
        if (animPrefSwitch != null) {
            animPrefSwitch.release();
        }
        if (adminController != null) {
            adminController.dismissDialogs();
        }
        stopChatManager();
        if (marquessRecyclerView != null) {
            marquessRecyclerView.stopPolling();
        }
        if (sendBodyQueue != null && sendBodyQueue.size() > 0) {
            sendBodyQueue.flush();
        }
        if (liveListener != null) {
            PollingTimeHelper.INSTANCE.removeCallback(liveListener);
            liveListener = null;
        }
        // Cancels a pending marquee hide so it cannot run on views that are gone.
        if (lifecycleHandler != null) {
            lifecycleHandler.removeCallbacks(hideChatListMarquees);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * False for an empty id; otherwise compares with the signed-in uid as a string, which is empty
     * when signed out.
     */
    private boolean isSelfUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        UserInfo info = UserSession.getUserInfo();
        return userId.equals(info != null && info.getUid() != null ? "" + info.getUid() : "");
    }

    /**
     * A message counts as noble when its noble level is non-empty and maps to a noble icon.
     */
    private boolean isNobleMessage(ChatMsgBody msg) {
        return msg != null && !TextUtils.isEmpty(msg.getNobleLevel())
                && NobleIcons.getNobleLevelIcon(NumberUtils.parseInt(msg.getNobleLevel())) != 0;
    }

    // 根据在线人数限制普通观众端的进房消息
    private boolean shouldHideEnterMessage(UserVipInfo info) {
        // Hides entries from non-VIP users by online-count tier: above 200, all of them; above
        // 500, rank 0; above 1000, rank 10 or lower; above 2000, below 20. Example: 800 online
        // with rank 5 is shown. At exactly 200, or under 200, nothing is hidden. An unknown count
        // (-1) hides every entry.
        if (onLineCount >= 200 && info != null) {
            int sorted = NumberUtils.parseInt(info.getSorted());
            int count = onLineCount;
            if (count > 200 && count <= 500) {
                if (!info.isVip()) {
                    return true;
                }
            } else if (count > 500 && count <= 1000) {
                if (!info.isVip() && sorted == 0) {
                    return true;
                }
            } else if (count > 1000 && count <= 2000) {
                if (!info.isVip() && sorted <= 10) {
                    return true;
                }
            } else if (count > 2000 && !info.isVip() && sorted < 20) {
                return true;
            }
        }
        return onLineCount == -1;
    }

    /**
     * Finds the first row whose numeric id or msgUid matches, skipping rows missing either field,
     * and removes it with a full redraw.
     */
    private void removeMessageById(Long msgId) {
        if (chatAdapter == null || chatAdapter.getData() == null) {
            return;
        }
        ChatMsgBody msgBody = null;
        for (int i = 0; i < chatAdapter.getData().size(); i++) {
            ChatMsgBody item = chatAdapter.getData().get(i);
            if (item.getId() != null && item.getMsgUid() != null
                    && (item.getId().equals(msgId) || item.getMsgUid().equals(String.valueOf(msgId)))) {
                msgBody = item;
                break;
            }
        }
        if (msgBody != null) {
            chatAdapter.getData().remove(msgBody);
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * "add" increments; any other type decrements without going below zero and hides the mention
     * badge at zero. The badge text is updated either way.
     */
    private synchronized void updateUnreadCount(String type) {
        if ("add".equals(type)) {
            unReadCount++;
        } else {
            if (unReadCount > 0) {
                unReadCount--;
            }
            if (unReadCount == 0) {
                newMessageLayout.setVisibility(View.GONE);
            }
        }
        unReadCountTv.setText("" + unReadCount);
    }
}
