/*
 * Runs a topic chat room screen: it enters a room through ChatRoomManager, filters and routes each
 * incoming ChatMsgBody in dispatchMessage, and shows what survives in a RecyclerView whose adapter
 * list is the only message store. Outgoing text passes through sendChatBody, the view model's
 * check, onChatMsgResult and then chatRoomManager.sendMessage, and sendCallback updates each row's
 * status as results come back. Enter-room messages also go into a bounded queue, and
 * PollingTimeHelper ticks (through WeakFragmentHolder) drain that queue one item at a time into a
 * marquee list. onPrepareData must run first, because it sets viewModel and conversation, which
 * initViews, initEvents and initData all read. onDestroy leaves the room and unregisters the
 * polling callback.
 */
package com.fenlelia.vip.hxty2.view.ui.fragemnt;

import android.content.DialogInterface;
import android.content.Intent;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.fenlelia.vip.base.manager.LiveGiftManager;
import com.fenlelia.vip.baselib.data.ChatMsgAboutMe;
import com.fenlelia.vip.baselib.data.Gift;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.UserWealth;
import com.fenlelia.vip.baselib.data.live.ChatMsgBody;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.baselib.data.live.HornBean;
import com.fenlelia.vip.baselib.data.live.UserVipInfo;
import com.fenlelia.vip.baselib.data.live.callback.SendMsgCallback;
import com.fenlelia.vip.baselib.data.live.data.entity.BtInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.VipHomeParam;
import com.fenlelia.vip.baselib.data.match.ChatTxtColor;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.activity.VipHomeActivity;
import com.fenlelia.vip.common.api.ResourceConfigApi;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.common.im.ImChatSwitch;
import com.fenlelia.vip.common.manager.ChatRoomManager;
import com.fenlelia.vip.common.manager.TopicChatController;
import com.fenlelia.vip.common.manager.TopicChatRoomManager;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty2.model.entity.TopicChatConversation;
import com.fenlelia.vip.hxty2.model.vm.TopicChatVM;
import com.fenlelia.vip.hxty2.view.ui.adapter.TopicChatAdapter;
import com.fenlelia.vip.hxty2.view.ui.adapter.TopicChatAdapterFormarquee;
import com.fenlelia.vip.hxty2.view.widget.TopicChatInputDialog;
import com.fenlelia.vip.hxty2.view.widget.TopicChatLayout;
import com.fenlelia.vip.widget.AutoPollRecyclerView;
import com.fenlelia.vip.widget.HornRightDialog;
import com.fenlelia.vip.widget.NobilityWillExpireDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import skin.ColorUtils;

import support.ChatInputController;
import app.support.DateFormatter;
import app.support.NobleIcons;

import app.common2.DelayProvider;
import app.common2.PollingTimeHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DebouncedClickListener;
import app.util.ImageLoader;
import app.util.MmkvUtils;
import app.util.NetworkUtils;

import app.resources.ColorIds;
import app.resources.DimenRes;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import resources.StringRes2;

import listener.TopicChatCallback;

import live.gift.overlay.FeatureSwitch;

import text.SpanUtils;

import app.support2.ActivityKeyBoardWatcher;
import app.support2.BoundedQueue;

import app.log.Logger;

import router.Router;

import toast.ToastUtils;

import commonres.CommonStrings;

import app.chatroom.RoomCallback;

import callback2.OwnerResultCallback;

import app.livedata.LiveDataResult;

import constants.AppConstants;

import util.BundleUtils;

public class TopicChatRoomChildFragment extends BaseFragment {
    /**
     * Holds enter-room messages for the marquee, built with capacity argument 50; dispatchMessage
     * and both send-enter methods add to it, and pollWelcomeMessage takes one item per polling
     * tick.
     */
    private final BoundedQueue<ChatMsgBody> messageQueue = new BoundedQueue<>(50, null);
    /**
     * Used only to post the two delayed enter-room sends 1500 ms after a successful room entry.
     */
    private final Handler uiHandler = new Handler();
    /**
     * Gets one entry per message appended by dispatchMessage, holding the list size at that moment
     * and whether the message links to the current user; the @-me button walks it to find where to
     * jump.
     */
    private final List<ChatMsgAboutMe> aboutMeList = new ArrayList<>();
    /**
     * Reset on every sendInputText call and filled from mentionTarget only for mention replies;
     * both values are then passed to the horn request.
     */
    String replyUserId = "";
    String replyNickName = "";
    /**
     * onActivityResult matches this code and reloads nobility and text colours when the VIP home
     * screen returns.
     */
    private final int vipHomeRequestCode = 10000;
    private TopicChatVM viewModel;
    private TopicChatConversation conversation;
    private UserVipInfo vipInfo;
    private HornRightDialog hornDialog;
    private ChatRoomManager chatRoomManager;
    private TopicChatController topicController;
    private PlaceholderView placeholderView;
    private TopicChatInputDialog inputDialog;
    private View spacerView;
    private TopicChatLayout chatLayout;
    private TopicChatAdapter chatAdapter;
    private ScrollView scrollView;
    private ViewGroup noticeLayout;
    private TextView noticeText;
    private TextView newMsgButton;
    private RelativeLayout atMeLayout;
    private TextView atMeCountText;
    private AutoPollRecyclerView autoPollRecycler;
    private TopicChatAdapterFormarquee marqueeAdapter;
    private ImageView bannerImage;
    private TextView inputHintText;
    private ImageView publishButton;
    private TextView sendText;
    private RecyclerView recyclerView;
    private ChatInputController chatInputController;
    /**
     * Mirrors newMsgButton's visibility; while it is true, scrollToBottomIfNeeded leaves the list
     * where the user put it.
     */
    private boolean newMsgVisible;
    /**
     * Makes leaveChatRoom act at most once, however many times releaseRoom runs.
     */
    private boolean roomLeft = false;
    /**
     * 进入时间
     */
    private long enterTime;
    //@的目标消息
    private ChatMsgBody mentionTarget;
    /**
     * 广告banner
     */
    private CommonBannerInfo bannerInfo;
    /**
     * Count of unread messages that link to the current user; while it is non-zero, scrolling up
     * does not bring up the new-message button.
     */
    private int unreadCount = 0;
    /**
     * Stays -1 until the first online-count event parses; -1 hides type 1 enter messages on both
     * the logged-in and logged-out paths.
     */
    private int onlineCount = -1;
    /**
     * Makes appendWelcomeTip add its tip only once per fragment instance.
     */
    private boolean hasShownWelcome = false;
    //身份
    private int identityLevel;
    /**
     * The polling helper holds this weak wrapper, not the fragment itself; onDestroy unregisters
     * it before setting it to null.
     */
    private WeakFragmentHolder fragmentHolder = new WeakFragmentHolder(this);
    //滚动消息
    ChatMsgBody pendingWelcome;
    /**
     * Hides the marquee. It is posted 1 s after an empty poll and cancelled when an item arrives,
     * so the marquee hides only after the queue stays empty for that long.
     */
    private Runnable hideRunnable;
    LifecycleHandler lifecycleHandler;

    /**
     * Both outcomes are ignored once the host activity is gone or finishing; otherwise both go to
     * onRoomEnterResult, which records enterTime and hides the placeholder whether entry succeeded
     * or not.
     */
    private final RoomCallback roomCallback = new RoomCallback() {
        @Override
        public void onSuccess() {
            if (isActivityGone()) return;
            onRoomEnterResult(true);
        }

        @Override
        public void onFailed(int code) {
            if (isActivityGone()) return;
            // Failure code 23409 also posts on the kick-out key scoped to this activity before the
            // failure is reported.
            if (code == 23409) {
                LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + conversation.getContextUUID(), Boolean.class).post(true);
            }
            onRoomEnterResult(false);
        }
    };

    /**
     * Hides the loading placeholder as soon as any message arrives, then lets the view model run
     * parseLinks on the body before dispatchMessage sees it.
     */
    private final ChatRoomManager.MessageListener messageListener = new ChatRoomManager.MessageListener() {
        @Override
        public void onMessage(ChatMsgBody chatMsgBody) {
            if (chatMsgBody == null || isActivityGone()) {
                return;
            }
            hidePlaceholder();
            if (viewModel != null) {
                viewModel.parseLinks(chatMsgBody);
            }
            Logger.warnTagged(" --x--", String.format("收到消息...........content:%s, chatMsgBody.getNickName():%s, isHistory:%s", chatMsgBody.getContent(), chatMsgBody.getNickName(), chatMsgBody.isHistoryMsg()));
            dispatchMessage(chatMsgBody);
        }
    };

    /**
     * Rows are found with contains and indexOf, so the same ChatMsgBody object must pass through
     * onSending and then onSuccess, onFailed or onDelete for the right row to update.
     */
    private final SendMsgCallback sendCallback = new SendMsgCallback() {
        @Override
        public void onSending(ChatMsgBody chatMsgBody) {
            // Type 11 bodies are never added to the list locally; the other callbacks then find no
            // row for them and do nothing.
            if (chatMsgBody.getMsgType() == 11) return;
            chatMsgBody.setStatus(0);
            appendMessage(chatMsgBody);
            updateEmptyView();
        }

        @Override
        public void onSuccess(ChatMsgBody chatMsgBody) {
            chatMsgBody.setStatus(1);
            refreshMessage(chatMsgBody);
            updateEmptyView();
        }

        @Override
        public void onFailed(ChatMsgBody chatMsgBody, int code, String message) {
            chatMsgBody.setStatus(2);
            refreshMessage(chatMsgBody);
            updateEmptyView();
            // Code 23408 switches the controller into the muted state and code 23409 posts a
            // kick-out; any other code only marks the row with status 2.
            if (code == 23408) {
                if (topicController != null) {
                    topicController.setMuted(true);
                }
            } else if (code == 23409) {
                LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + conversation.getContextUUID(), Boolean.class).post(true);
            }
        }

        @Override
        public void onDelete(ChatMsgBody chatMsgBody) {
            removeMessage(chatMsgBody);
            updateEmptyView();
        }
    };

    /**
     * Receives events from TopicChatController: deleting messages by uid, and a refresh that
     * simply re-renders the input bar.
     */
    private final TopicChatCallback controllerCallback = new TopicChatCallback() {
        @Override
        public void onMessagesDeleted(List<String> messageIds) {
            try {
                if (messageIds == null || messageIds.isEmpty()) return;
                List<ChatMsgBody> messages = getMessages();
                if (messages.isEmpty()) return;
                // Walks backward so that removing index i does not shift the indices still to be
                // visited; with three items, removing index 2 leaves indices 0 and 1 unchanged.
                for (int i = messages.size() - 1; i > -1; i--) {
                    ChatMsgBody msgBody = messages.get(i);
                    if (msgBody == null) continue;
                    String msgUid = msgBody.getMsgUid();
                    if (TextUtils.isEmpty(msgUid)) continue;
                    if (messageIds.contains(msgUid) && chatAdapter != null) {
                        chatAdapter.remove(i);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRefreshed(boolean isMuted) {
            updateInputState();
        }
    };

    /**
     * The guest form of the enter message: the nickname is "游客0" plus the conversation's random
     * user id. It is skipped for noble users and users with a wealth image, and it is queued for
     * the marquee even when sendChatBody returned early.
     */
    private void sendEnterRoomMessage() {
        if (isNobleUser() || hasWealthImage()) {
            return;
        }
        ChatMsgBody body = new ChatMsgBody();
        body.setMsgType(1);
        String nick = "游客0" + conversation.getRandomUserId();
        body.setNickName(nick);
        body.setContent("进入直播间");
        body.setId(conversation.getRandomUserId());
        sendChatBody(body, false);
        messageQueue.add(body);
    }

    /**
     * Static so it can serve as a method reference for the exit view; it hands the request to
     * TopicChatRoomManager.
     */
    private static void onExitClick(View view) {
        TopicChatRoomManager.requestExit();
    }

    /**
     * Dispatches the adapter's action codes. 0 checks ownership of a tapped user message after
     * requiring login; 1 opens VIP home; 2 resends; 3 hands the message and the full list to the
     * controller; 4 opens the message link.
     */
    private void onMessageAction(ChatMsgBody myChatBody, int actionType, int position) {
        if (actionType == 0) {
            if (myChatBody != null && !TextUtils.isEmpty(myChatBody.getUserId())) {
                if (!isLoggedIn()) {
                    goToLogin();
                    return;
                }
                if (topicController != null) {
                    topicController.checkOwnMessage(myChatBody);
                }
            }
        } else if (actionType == 1) {
            openVipHome();
        } else if (actionType == 2) {
            // A resend resets the row to status 0 and redraws it, then sends through
            // viewModel.sendChatMessage; this branch expects myChatBody to be non-null.
            myChatBody.setStatus(0);
            refreshMessage(myChatBody);
            viewModel.sendChatMessage(myChatBody, conversation.id);
        } else if (actionType == 3) {
            if (topicController != null) {
                topicController.onMessageReceived(myChatBody, getMessages());
            }
        } else if (actionType == 4) {
            String link = myChatBody.getLink();
            if (!TextUtils.isEmpty(link)) {
                ResourceUtils.openLink((!link.startsWith("http://") && !link.startsWith("https://")) ? "https://" + link : link);
            }
        }
    }

    /**
     * Long-pressing a name starts a mention. Logged-out or muted users get nothing, and a message
     * whose nickname equals the user's own nickname is ignored; the comparison uses nicknames, not
     * ids.
     */
    private void onMessageNameClick(ChatMsgBody item, int position, int action) {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null && !isMuted()) {
            if (TextUtils.equals(item.getNickName(), userInfo.getNickName())) {
                return;
            }
            if (inputDialog != null) {
                mentionTarget = item;
                inputDialog.showMention(true, item.getNickName());
            }
        }
    }

    private void onInputClick(View view) {
        openInputDialog();
    }

    /**
     * Sends straight from the bar when logged in; otherwise opens the login screen with request
     * code 3000.
     */
    private void onSendLoginClick(View view) {
        if (UserSession.isLoggedIn()) {
            sendInputText();
        } else {
            Router.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
        }
    }

    /**
     * Unlike openInputDialog, this opens the input with showInput(false) and leaves mentionTarget
     * as it was; text colours are loaded on first use.
     */
    private void onPublishClick(View view) {
        if (isLoggedIn()) {
            if (isMuted()) return;
            if (inputDialog != null) {
                inputDialog.showInput(false);
            }
            loadTxtColorIfNeeded();
        } else {
            goToLogin();
        }
    }

    /**
     * Routes clicks forwarded by chatInputController by view id; the horn dialog opens only when
     * the controller reports exactly zero horns.
     */
    private void onChatBarClick(View view) {
        int clickId = view.getId();
        if (IdRes2.wq == clickId) {
            if (chatInputController != null && chatLayout != null) {
                sendInputText();
            }
        } else if (IdRes2.ww == clickId) {
            openVipHome();
        } else if (IdRes2.vp == clickId) {
            if (chatInputController != null && chatInputController.getHornCount() == 0L) {
                showHornDialog();
            }
        } else if (IdRes2.vu == clickId) {
            Router.getInstance().build("/LIVE/QQH").navigation(getActivity());
        }
    }

    private void onBannerClick(View view) {
        if (bannerInfo != null) {
            ResourceUtils.openLink(bannerInfo.getLink());
        }
    }

    /**
     * After the input dialog closes, the hint bar mirrors the draft: a non-empty draft is copied
     * into the hint with the darker colour and enables send, and an empty draft resets the bar
     * through updateInputState.
     */
    private void onInputDismiss(DialogInterface dialog) {
        if (!TextUtils.isEmpty(chatLayout.getInputContent())) {
            inputHintText.setTextColor(ColorUtils.getColorStateList(inputHintText.getContext(), ColorIds.skin_505B71_CCFFFFFF));
        } else {
            inputHintText.setTextColor(ColorUtils.getColorStateList(inputHintText.getContext(), ColorIds.skin_B6BFCE_668C98B4));
        }
        sendText.setTextColor(ColorUtils.getColorStateList(sendText.getContext(), DrawableRes2.mh9));
        sendText.setEnabled(!TextUtils.isEmpty(chatLayout.getInputContent()));
        if (!TextUtils.isEmpty(chatLayout.getInputContent())) {
            inputHintText.setText(chatLayout.getInputEt().getText());
        } else {
            updateInputState();
        }
    }

    /**
     * Equality through contains avoids adding a row twice; a body already present only triggers a
     * full redraw, which is how status changes on existing rows show.
     */
    private void appendMessage(ChatMsgBody chatBody) {
        if (chatBody == null) return;
        List<ChatMsgBody> dataList = getMessages();
        if (!dataList.contains(chatBody)) {
            chatAdapter.addData(chatBody);
        } else {
            chatAdapter.notifyDataSetChanged();
        }
        scrollToBottomIfNeeded();
    }

    /**
     * Passes the keyboard height to the dialog's panel. Colours change only when the keyboard
     * appears; they are restored when the dialog closes, in onInputDismiss.
     */
    private void onKeyboardChanged(boolean visible, int keyboardHeight) {
        inputDialog.updatePanelHeight(keyboardHeight, visible);
        if (visible) {
            inputHintText.setTextColor(ColorUtils.getColor(inputHintText.getContext(), ColorIds.skin_222222_ccffffff));
            sendText.setTextColor(ColorUtils.getColorStateList(sendText.getContext(), DrawableRes2.select_text_comment_publish));
        }
    }

    /**
     * Puts the hint bar back to its idle state: send enabled only for a non-empty draft, a
     * coloured "登录" prompt for logged-out users, and the publish button always visible.
     */
    private void updateInputState() {
        sendText.setEnabled(!TextUtils.isEmpty(chatLayout.getInputContent()));
        inputHintText.setTextColor(ColorUtils.getColorStateList(inputHintText.getContext(), ColorIds.skin_B6BFCE_668C98B4));

        if (!UserSession.isLoggedIn()) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(SpanUtils.colorText("登录", ColorUtils.getColor(inputHintText.getContext(), ColorIds.color_theme_color)));
            builder.append("后参与清谈");
            inputHintText.setText(builder);
        } else {
            inputHintText.setText("说点有爱的~~");
        }
        publishButton.setVisibility(View.VISIBLE);
    }

    /**
     * Also removes the room from ImChatSwitch, keyed by conversation id, the first time it runs.
     */
    private void leaveChatRoom() {
        if (chatRoomManager != null && !roomLeft) {
            chatRoomManager.leaveRoom();
            ImChatSwitch.getInstance().removeRoom(conversation.id);
            roomLeft = true;
        }
    }

    private boolean isNetworkUnavailable() {
        return !NetworkUtils.isConnected(getContext());
    }

    /**
     * Every gift post in this class appends conversation.getContextUUID() to its event key, so
     * only listeners inside the same host activity receive it.
     */
    private void showEnterRoomAnimation(ChatMsgBody chatMsgBody) {
        if (chatMsgBody == null || isActivityGone()) return;
        Gift gift = LiveGiftManager.GiftFactory.buildMountGift(chatMsgBody);
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_MOUNT_ENTER_" + conversation.getContextUUID(), Gift.class).post(gift);
    }

    private void setNewMsgVisible(boolean visible) {
        if (visible) {
            newMsgVisible = true;
            newMsgButton.setVisibility(View.VISIBLE);
        } else {
            newMsgVisible = false;
            newMsgButton.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws only the row at the body's current index; a body no longer in the list, for example
     * one trimmed away, is left alone.
     */
    private void refreshMessage(ChatMsgBody chatBody) {
        if (chatBody == null) return;
        List<ChatMsgBody> dataList = getMessages();
        if (dataList.contains(chatBody)) {
            int index = dataList.indexOf(chatBody);
            chatAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Overwrites the sender fields from the current session just before sending. With no user
     * info, the caller's user id and nickname are kept; the id is always reset to 0 and the status
     * to 0, and the font colour is cleared.
     */
    private void fillSenderInfo(ChatMsgBody chatBody) {
        if (chatBody == null) return;
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            String nickName = userInfo.getNickName();
            Long uid = userInfo.getUid();
            chatBody.setUserId(uid == null ? "" : uid + "");
            chatBody.setNickName(nickName == null ? "" : nickName);
            chatBody.setExperienceLevel(userInfo.getExperienceLevel());
        }

        chatBody.setId(0L);
        chatBody.setSessionId(conversation.id);
        chatBody.setStatus(0);
        chatBody.setUserType("");
        chatBody.setUserLevel("");
        chatBody.setFontColor(null);
        chatBody.setIdentity(identityLevel + "");
        chatBody.setFromAccount("");

        UserWealth userWealth = UserSession.getUserWealth();
        if (userWealth != null) {
            chatBody.setWealthImgUrl(userWealth.getWealthLevelImg());
        }
        if (vipInfo != null) {
            chatBody.setNobleLevel(vipInfo.getSorted());
        }
    }

    /**
     * Runs once per polling tick. With an empty queue it schedules the marquee to hide 1 s later;
     * with an item it cancels any pending hide, shows the marquee, scrolls the main list to its
     * end and swaps in the new item.
     */
    private void pollWelcomeMessage() {
        pendingWelcome = messageQueue.poll();
        if (pendingWelcome == null) {
            if (lifecycleHandler != null) {
                lifecycleHandler.postDelayed(hideRunnable, 1000L);
            }
        } else {
            if (lifecycleHandler != null) {
                lifecycleHandler.removeCallbacks(hideRunnable);
            }
            if (autoPollRecycler != null) {
                autoPollRecycler.setVisibility(View.VISIBLE);
                if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    scrollToPosition(layoutManager.getItemCount());
                }
            }

            // Cleared before each add, so the marquee adapter never holds more than one item.
            marqueeAdapter.getData().clear();
            //滚动消息
            if (UserSession.getUserInfo() != null) {
                pendingWelcome.setExperienceLevel(UserSession.getUserInfo().getExperienceLevel());
            }
            marqueeAdapter.addData(pendingWelcome);
        }
    }

    /**
     * Removes by the body's current index, so it works even after earlier rows have shifted.
     */
    private void removeMessage(ChatMsgBody chatBody) {
        if (chatBody == null) {
            return;
        }
        List<ChatMsgBody> dataList = getMessages();
        if (dataList.contains(chatBody)) {
            int index = dataList.indexOf(chatBody);
            chatAdapter.remove(index);
        }
    }

    /**
     * Asks the view model for text colours only while they have not yet been loaded.
     */
    private void loadTxtColorIfNeeded() {
        if (!viewModel.txtColorLoaded) {
            viewModel.loadChatTxtColor();
        }
        if (viewModel.busy) return;
    }

    /**
     * Handles delete events from the IM layer: an entry matches when its id equals the value or
     * its msgUid equals the value's decimal string (value 42 matches msgUid "42"). Only the first
     * match is removed, and entries missing either field are skipped.
     */
    private void removeMessageById(Long id) {
        if (chatAdapter != null) {
            ChatMsgBody chatBody = null;
            for (int i = 0; i < chatAdapter.getData().size(); i++) {
                ChatMsgBody chatMsgBody = chatAdapter.getData().get(i);
                if (chatMsgBody.getId() == null || chatMsgBody.getMsgUid() == null) continue;
                if (chatMsgBody.getId().equals(id) || chatMsgBody.getMsgUid().equals(String.valueOf(id))) {
                    chatBody = chatMsgBody;
                    break;
                }
            }
            if (chatBody != null) {
                chatAdapter.getData().remove(chatBody);
                chatAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The context UUID is the host activity's hashCode as a string, which scopes every event key
     * built from it. Both listeners and the controller are set up before enterRoom, so they exist
     * before onRoomEnterResult can use them.
     */
    private void initChatRoom() {
        String contextUUID = String.valueOf(getActivity().hashCode());
        conversation.setContextUUID(contextUUID);
        chatRoomManager = new ChatRoomManager(getActivity(), this, conversation.id);
        chatRoomManager.setCallback(roomCallback);
        chatRoomManager.setMessageListener(messageListener);

        topicController = new TopicChatController(getActivity(), this, conversation, controllerCallback);

        chatRoomManager.enterRoom();
    }

    /**
     * Scrolls only when the list is not already at its end and the new-message button is hidden,
     * so a user reading older messages is not pulled down.
     */
    private void scrollToBottomIfNeeded() {
        if (!isAtListBottom() && !newMsgVisible) {
            if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                scrollToPosition(recyclerView.getLayoutManager().getItemCount());
            }
        }
    }

    private void showBroadcastGift(ChatMsgBody chatMsgBody) {
        if (chatMsgBody == null || isActivityGone()) return;
        Gift gift = LiveGiftManager.GiftFactory.buildFromChatBody(chatMsgBody, "");
        LiveEventBus.get("KEY_LIVE_BROADCAST_" + conversation.getContextUUID(), Gift.class).post(gift);
    }

    /**
     * Called from onDestroy: closes the controller's delete dialog, leaves the room once, and
     * flushes any enter messages still waiting for the marquee.
     */
    private void releaseRoom() {
        if (topicController != null) {
            topicController.dismissDeleteDialog();
        }
        leaveChatRoom();
        if (messageQueue.size() > 0) {
            messageQueue.flush();
        }
    }

    private void sendInputText() {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo == null) {
            ToastUtils.showShort("请登录..........");
            return;
        }
        String text = "";
        int selectedBarrage = chatInputController.getSendMode();
        // Every match of the CommonStrings.py string is removed from the input; replaceAll treats
        // that string as a regular expression.
        text = chatInputController.getInputText().replaceAll(getContext().getString(CommonStrings.py), "");
        String txtColor = chatInputController.getTextColor();
        // The colour "#301313" is sent as an empty colour.
        if (txtColor.equals("#301313")) {
            txtColor = "";
        }
        replyUserId = "";
        replyNickName = "";
        //@目标用户
        if (mentionTarget != null && text.contains("@") && text.contains(":")) {
            String[] split = text.split(":", 2);
            if (split.length > 0) {
                text = split[0];
            }
            if (split.length > 1) {
                text = text + "&nbsp;" + split[1];
            }

            //引用回复
            replyUserId = mentionTarget.getUserId();
            replyNickName = mentionTarget.getNickName();
        }
        // Modes 0 and 1 send a normal chat message; the link fields are set only while the text
        // still contains "@". Sending also clears the new-message state and scrolls down.
        if (selectedBarrage == 0 || selectedBarrage == 1) {
            ChatMsgBody chatMsgBody = new ChatMsgBody();
            chatMsgBody.setMsgType(0);
            if (mentionTarget != null && text.contains("@")) {
                chatMsgBody.setLinkUserId(mentionTarget.getUserId());
                chatMsgBody.setLinkNickName(mentionTarget.getNickName());
            }
            chatMsgBody.setContent(text);
            chatMsgBody.setContentColor(txtColor);
            sendUserMessage(chatMsgBody);
            if (newMsgVisible) {
                setNewMsgVisible(false);
                scrollToBottomIfNeeded();
            }
        } else if (selectedBarrage == 2) {
            if (isNetworkUnavailable()) {
                ToastUtils.show("请检查网络");
                return;
            }

            if (TextUtils.isEmpty(text)) {
                showToast("发送喇叭不能为空！");
                return;
            }
            if (text.length() > 20) {
                showToast("您输入的文字已达上限！");
                return;
            }

            if (replyNickName != null && !replyNickName.isEmpty()) {
                // For a reply, "&nbsp;" is removed entirely, so "@Tom&nbsp;hi" becomes "@Tomhi" in
                // the horn text.
                text = text.replaceAll("&nbsp;", "");
            }

            // The selected horn is cleared on success and on failure; success also replaces the
            // controller's horn list with the returned one.
            viewModel.loadHornList("", chatInputController.getSelectedHornId(), conversation.id, text, replyUserId, replyNickName, new OwnerResultCallback<List<HornBean>>(this) {
                @Override
                public void onSuccess(List<HornBean> data) {
                    chatInputController.setSelectedHorn(null);
                    ToastUtils.show("已发喇叭待审核，审核通过后，全局广播！\n请知悉！");
                    if (data != null && chatInputController != null) {
                        chatInputController.setHornList(data);
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    chatInputController.setSelectedHorn(null);
                    ToastUtils.show(TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
                }
            });
            updateInputState();
            chatInputController.clearInput();
            chatInputController.resetPanel();
        }
        // Every path that did not return early ends here: the hint bar is reset, the draft cleared
        // and the panel collapsed.
        updateInputState();
        chatInputController.clearInput();
        chatInputController.resetPanel();
    }

    /**
     * Returns the adapter's own list, so any change to the data must go through the adapter for
     * the view to stay in step.
     */
    private List<ChatMsgBody> getMessages() {
        return chatAdapter.getData();
    }

    private String getSelfUserId() {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null && userInfo.getUid() != null) {
            return "" + userInfo.getUid();
        }
        return "";
    }

    /**
     * Once the list holds more than 700 entries, the 151 oldest are removed, indices 150 down to
     * 0; going downward means each remove(i) hits its original index. For example, 701 entries
     * shrink to 550.
     */
    private void addMessageToList(ChatMsgBody chatBody) {
        if (chatBody == null) return;
        try {
            List<ChatMsgBody> messages = getMessages();
            int size = messages.size();
            if (size > 700) {
                for (int i = 150; i >= 0; i--) {
                    chatAdapter.remove(i);
                }
            }
            Logger.infoTagged("infolive", "size=" + size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Types 8 and 9 are dropped here, after they have already been counted in aboutMeList and
        // in trimming.
        if (chatBody.getMsgType() == 8 || chatBody.getMsgType() == 9) return;

        // A list already at its end always follows the new message; otherwise the scroll depends
        // on scrollToBottomIfNeeded and the new-message button.
        if (!isAtListBottom()) {
            chatAdapter.addData(chatBody);
            if (chatAdapter.getData().size() > 0) {
                scrollToBottomIfNeeded();
            }
        } else {
            chatAdapter.addData(chatBody);
            if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                scrollToPosition(recyclerView.getLayoutManager().getItemCount());
            }
        }
    }

    /**
     * Checks in order: host activity alive, non-empty content, network, then login when needLogin
     * is set. The body then gets sender fields and a source tag, "LOGIN_SIGN" for types 1 and 10
     * and "LIVE_CHAT_ROOM" otherwise.
     */
    private void sendChatBody(ChatMsgBody chatBody, boolean needLogin) {
        if (isActivityGone()) return;
        if (chatBody == null || TextUtils.isEmpty(chatBody.getContent())) {
            showToast("清谈内容不可以为空");
            return;
        }
        if (isNetworkUnavailable()) {
            ToastUtils.show("请检查网络");
            return;
        }
        if (needLogin && !isLoggedIn()) {
            goToLogin();
            return;
        }

        fillSenderInfo(chatBody);
        int msgType = chatBody.getMsgType();
        String source = (msgType == 1 || msgType == 10) ? "LOGIN_SIGN" : "LIVE_CHAT_ROOM";
        // While muted the view-model check is skipped, so onChatMsgResult never passes the body to
        // chatRoomManager; it still appears locally through onSending with status 0.
        if (!isMuted()) {
            viewModel.checkAndSendMessage(chatBody, source, chatLayout.getNickName(), conversation.id);
        }
        sendCallback.onSending(chatBody);
        if (msgType == 1 || msgType == 10) {
            appendWelcomeTip();
        }
        updateInputState();
        chatInputController.clearInput();
        updateEmptyView();
    }

    private void goToLogin() {
        Router.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    /**
     * "add" increments the count; any other op decrements it, never below 0, and hides the @-me
     * layout once it reaches 0. For example, a count of 1 with "remain" becomes 0 and the layout
     * goes away.
     */
    private synchronized void updateAtMeCount(String op) {
        if ("add".equals(op)) {
            unreadCount++;
        } else {
            if (unreadCount > 0) {
                unreadCount--;
            }
            if (unreadCount == 0) {
                atMeLayout.setVisibility(View.GONE);
            }
        }
        atMeCountText.setText("" + unreadCount);
    }

    private void showNobleGift(String userId, String nickName, int nobleLevel) {
        Gift gift = LiveGiftManager.GiftFactory.buildNobleGift(userId, nickName, nobleLevel);
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_NOBLE_" + conversation.getContextUUID(), Gift.class).post(gift);
    }

    /**
     * Wires every click and scroll listener; it must run after initViews has created the adapter,
     * the list, the buttons and chatInputController.
     */
    private void bindListeners() {
        findView(IdRes2.lc4).setOnClickListener(TopicChatRoomChildFragment::onExitClick);
        chatAdapter.setListener((item, actionType, position) -> onMessageAction(item, actionType, position));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling settles and the list cannot scroll further down, the new-message
                // button is hidden.
                boolean atBottom = !recyclerView.canScrollVertically(1);
                if (newMsgVisible && atBottom) {
                    setNewMsgVisible(false);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any upward scroll brings up the new-message button unless unread mentions are
                // pending, since the @-me layout takes that place.
                if (dy < 0 && unreadCount == 0) {
                    setNewMsgVisible(true);
                }
            }
        });
        newMsgButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                setNewMsgVisible(false);
                if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                    scrollToPosition(recyclerView.getLayoutManager().getItemCount());
                }
            }
        });
        atMeLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Each tap uses up one mention: it jumps to the first entry marked as about-me,
                // using the list index recorded when that message arrived, and then removes that
                // entry.
                updateAtMeCount("remain");
                int size = aboutMeList.size();
                if (size > 0) {
                    // 未找到@我的消息时移除第一条
                    int removeIndex = 0;
                    for (int i = 0; i < size; i++) {
                        if (aboutMeList.get(i).isAboutMeMessage()) {
                            Log.d("chatdebug", "listMsg.get(i ).getCurrentMsgInListIndex():" + aboutMeList.get(i).getCurrentMsgInListIndex());
                            scrollToPosition(aboutMeList.get(i).getCurrentMsgInListIndex());
                            removeIndex = i;
                            break;
                        }
                    }
                    aboutMeList.remove(removeIndex);
                }
            }
        });
        chatAdapter.setLongClickListener((item, position, action) -> onMessageNameClick(item, position, action));
        inputHintText.setOnClickListener(this::onInputClick);
        findView(IdRes2.wq).setOnClickListener(this::onSendLoginClick);
        publishButton.setOnClickListener(this::onPublishClick);
        chatInputController.setClickListener(this::onChatBarClick);
        bannerImage.setOnClickListener(this::onBannerClick);
    }

    /**
     * Adds a local-only message of type -1 built from a string resource, with status 1;
     * hasShownWelcome limits it to one per fragment.
     */
    private void appendWelcomeTip() {
        try {
            if (isActivityGone()) {
                return;
            }
            if (conversation == null || hasShownWelcome) {
                return;
            }
            hasShownWelcome = true;
            ChatMsgBody welcomeMsg = new ChatMsgBody();
            welcomeMsg.setMsgType(-1);
            welcomeMsg.setContent(getString(StringRes2.to));
            welcomeMsg.setStatus(1);
            appendMessage(welcomeMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showWealthLevelGift(ChatMsgBody chatMsgBody) {
        Gift gift = LiveGiftManager.GiftFactory.buildWealthLevelGift(chatMsgBody, "");
        LiveEventBus.get("KEY_LIVE_WEALTH_LEVEL_CHANGE_" + conversation.getContextUUID(), Gift.class).post(gift);
    }

    /**
     * The notice bar is shown only when the conversation carries non-empty notice text.
     */
    private void initNotice() {
        if (!TextUtils.isEmpty(conversation.notice)) {
            noticeLayout.setVisibility(View.VISIBLE);
            noticeText.setText(conversation.notice);
            noticeText.setSelected(true);
        } else {
            noticeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * scrollView acts as the empty state: it is visible when there is no adapter or the list is
     * empty, and hidden otherwise.
     */
    private void updateEmptyView() {
        if (chatAdapter == null || chatAdapter.getData().size() == 0) {
            scrollView.setVisibility(View.VISIBLE);
        } else {
            scrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Registers the weak holder, so each tick of the shared timer reaches pollWelcomeMessage
     * without the timer holding the fragment.
     */
    private void registerPolling() {
        PollingTimeHelper.INSTANCE.addCallback(fragmentHolder);
    }

    /**
     * Tiers by online count. For 201–500 a non-VIP is hidden; for 501–1000 a non-VIP at level 0;
     * for 1001–2000 a non-VIP at level 10 or below; above 2000 a non-VIP below 20. The tests read
     * the vipInfo field, and currentEnterUser only has to be non-null.
     */
    private boolean isBelowEnterThreshold(UserVipInfo currentEnterUser) {
        if (onlineCount >= 200 && currentEnterUser != null && vipInfo != null) {
            int enterUserLevel = NumberUtils.parseInt(vipInfo.getSorted());
            if (onlineCount > 200 && onlineCount <= 500) {
                if (!vipInfo.isVip()) return true;
            } else if (onlineCount > 500 && onlineCount <= 1000) {
                if (!vipInfo.isVip() && enterUserLevel == 0) return true;
            } else if (onlineCount > 1000 && onlineCount <= 2000) {
                if (!vipInfo.isVip() && enterUserLevel <= 10) return true;
            } else if (onlineCount > 2000) {
                if (!vipInfo.isVip() && enterUserLevel < 20) return true;
            }
        }
        // Outside the tiers the answer is true only while the count is unknown (-1); for example,
        // exactly 200 falls through all tiers and returns false.
        return onlineCount == -1;
    }

    /**
     * True only when a is non-empty and equal to b.
     */
    private boolean isSameNonEmpty(String a, String b) {
        return !TextUtils.isEmpty(a) && a.equals(b);
    }

    /**
     * The dialog is built once and reused; confirming needs login and then opens VIP home on the
     * "皇帝" tab, started from the activity.
     */
    private void showHornDialog() {
        if (hornDialog == null) {
            hornDialog = new HornRightDialog(getActivity());
            hornDialog.setListener(new HornRightDialog.ActionListener() {
                @Override
                public void onConfirm() {
                    if (hornDialog != null) {
                        hornDialog.dismiss();
                    }
                    if (!isLoggedIn()) {
                        goToLogin();
                        return;
                    }
                    VipHomeParam vipHomeParam = new VipHomeParam();
                    vipHomeParam.setAnchorName("");
                    vipHomeParam.setAnchorId("");
                    vipHomeParam.setChatId(conversation.id);
                    vipHomeParam.setTabName("皇帝");
                    VipHomeActivity.start(getActivity(), vipHomeRequestCode, vipHomeParam);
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

    private boolean isActivityGone() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * Shows the expiry warning at most once per calendar day per user, keyed by user id with the
     * device's formatted date. Days left are the whole days from server time to the expiry date,
     * truncated, so 2.5 days gives 2 and shows the dialog, while 3.2 gives 3 and does not.
     */
    private void checkNobilityExpire(UserVipInfo userVipInfo) {
        try {
            if (userVipInfo != null) {
                Date endDate = DateFormatter.parse(userVipInfo.getExpireDate(), AppConstants.DATE_PATTERN);
                long serverTime = ResourceConfigApi.getServerTime();
                Date currentDate = new Date();
                String currentStr = DateFormatter.format(currentDate);
                String cacheDate = MmkvUtils.getString("Key_Is_Show_Nobility_Dialog" + UserSession.getUserId());
                if (cacheDate.equals(currentStr)) return;
                int offset = (int) ((DateFormatter.toMillis(endDate) - serverTime) / 86400000L);
                // The expiry must still lie in the future; an already expired nobility gives a
                // non-positive difference and no dialog.
                if (DateFormatter.toMillis(endDate) - serverTime > 0 && offset < 3) {
                    MmkvUtils.putString("Key_Is_Show_Nobility_Dialog" + UserSession.getUserId(), currentStr);
                    new NobilityWillExpireDialog(getContext(), userVipInfo.getExpireDate(), userVipInfo.getName(), () -> openVipHome()).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isLoggedIn() {
        return UserSession.getUserInfo() != null;
    }

    /**
     * Every scroll in this class goes through this smooth scroll on the main list.
     */
    private void scrollToPosition(int position) {
        recyclerView.smoothScrollToPosition(position);
    }

    /**
     * A user counts as noble when NobleIcons maps their parsed level to a non-zero icon.
     */
    private boolean isNobleUser() {
        return vipInfo != null && NobleIcons.getNobleIcon(NumberUtils.parseInt(vipInfo.getSorted())) != 0;
    }

    private boolean hasNobleLevel(ChatMsgBody chatBody) {
        return chatBody != null && !TextUtils.isEmpty(chatBody.getNobleLevel()) && NobleIcons.getNobleIcon(NumberUtils.parseInt(chatBody.getNobleLevel())) != 0;
    }

    /**
     * Started with the fragment as caller, so the result comes back to onActivityResult here under
     * vipHomeRequestCode.
     */
    private void openVipHome() {
        if (isLoggedIn()) {
            VipHomeParam vipHomeParam = new VipHomeParam();
            vipHomeParam.setAnchorName("");
            vipHomeParam.setAnchorId("");
            vipHomeParam.setChatId(conversation.id);
            VipHomeActivity.start(TopicChatRoomChildFragment.this, vipHomeRequestCode, vipHomeParam);
        } else {
            goToLogin();
        }
    }

    /**
     * An empty id never matches. A logged-out user's own id becomes "", so a non-empty id can
     * never match it.
     */
    private boolean isSelfUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        UserInfo userUser = UserSession.getUserInfo();
        Long uid = null;
        if (userUser != null) {
            uid = userUser.getUid();
        }
        String selfUserId = uid == null ? "" : uid + "";
        return userId.equals(selfUserId);
    }

    private boolean isMuted() {
        return topicController != null && topicController.isMuted();
    }

    /**
     * Opening from the hint bar clears any pending mention, so the next message is sent as a plain
     * message.
     */
    private void openInputDialog() {
        if (UserSession.isLoggedIn()) {
            if (inputDialog != null) {
                mentionTarget = null;
                inputDialog.showInput(true);
            }
            loadTxtColorIfNeeded();
        } else {
            Router.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
        }
    }

    /**
     * Compares the last visible position with the last index. An empty list gives -1 == -1, which
     * counts as being at the end.
     */
    private boolean isAtListBottom() {
        if (chatAdapter != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                int lastPos = layoutManager.findLastVisibleItemPosition();
                return lastPos == chatAdapter.getItemCount() - 1;
            }
        }
        return false;
    }

    private boolean hasWealthImage() {
        UserWealth wealth = UserSession.getUserWealth();
        return wealth != null && !TextUtils.isEmpty(wealth.getWealthLevelImg());
    }

    private void onHornListChanged(List list) {
        if (chatInputController != null) {
            chatInputController.setHornList(list);
        }
    }

    private void onIdentityChanged(Integer identity) {
        identityLevel = identity == null ? 0 : identity;
    }

    private void onInviteDataChanged(Intent intent) {
        if (viewModel != null) {
            viewModel.loadVipNobility();
            viewModel.loadChatTxtColor();
        }
    }

    /**
     * The second half of sending: the view model posts a result tagged with the body, and only a
     * successful result for a type other than 11 reaches chatRoomManager with sendCallback.
     */
    private void onChatMsgResult(LiveDataResult result) {
        if (result == null || result.getTag() == null) {
            return;
        }
        if (result.getTag() instanceof ChatMsgBody) {
            ChatMsgBody body = (ChatMsgBody) result.getTag();
            if (result.isSuccessed() && body.getMsgType() != 11) {
                chatRoomManager.sendMessage(body, sendCallback);
            }
        }
    }

    /**
     * A failed or empty result hides the banner; bannerInfo then keeps any value from an earlier
     * success.
     */
    private void onBannerResult(LiveDataResult result) {
        if (result.isSuccessed() && result.getData() != null) {
            bannerInfo = (CommonBannerInfo) result.getData();
            bannerImage.setVisibility(View.VISIBLE);
            ImageLoader.displayHorizontalIcon(getContext(), bannerInfo.getImgUrl(), bannerImage);
        } else {
            bannerImage.setVisibility(View.GONE);
        }
    }

    /**
     * A count that does not parse leaves the previous value in place, including the initial -1.
     */
    private void onOnlineCountChanged(String count) {
        try {
            onlineCount = Integer.parseInt(count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the input bar and enters the room again through the same manager.
     */
    private void onLogoutCode(String code) {
        updateInputState();
        chatRoomManager.enterRoom();
    }

    private void onSkinChanged(String key) {
        chatAdapter.notifyDataSetChanged();
        marqueeAdapter.notifyDataSetChanged();
    }

    private void onHideTopicChat(Object event) {
        chatLayout.showEmojiPanel();
        updateInputState();
    }

    private void onBroadcastActivity(Boolean event) {
        if (viewModel != null) {
            viewModel.loadVipNobility();
            viewModel.loadChatTxtColor();
        }
    }

    /**
     * Anchor text is sent as a plain type 0 message on the path that requires login.
     */
    private void onAnchorMessage(String text) {
        ChatMsgBody chatMsgBody = new ChatMsgBody();
        chatMsgBody.setMsgType(0);
        chatMsgBody.setContent(text);
        sendUserMessage(chatMsgBody);
    }

    /**
     * Reloads the data that depends on the user and tells the controller the user is now logged
     * in.
     */
    private void onUserLogin(UserInfo userInfo) {
        updateInputState();
        viewModel.loadVipNobility();
        viewModel.loadChatTxtColor();
        viewModel.loadChatIdentity(getSelfUserId(), conversation.getRoomId());
        if (topicController != null) {
            topicController.setLoggedIn(true);
        }
    }

    /**
     * Clears vipInfo and identityLevel, so bodies sent afterwards carry neither value.
     */
    private void onUserLogout(LogoutEvent event) {
        updateInputState();
        vipInfo = null;
        viewModel.loadChatTxtColor();
        identityLevel = 0;
        TopicChatController controller = topicController;
        if (controller != null) {
            controller.setLoggedIn(false);
        }
    }

    /**
     * Null results are ignored, so a failed load keeps the previous vipInfo.
     */
    private void onVipInfoChanged(UserVipInfo userVipInfo) {
        if (userVipInfo != null) {
            vipInfo = userVipInfo;
            checkNobilityExpire(userVipInfo);
        }
    }

    private void onTxtColorChanged(ChatTxtColor result) {
        if (chatInputController != null) {
            chatInputController.setTextColors(result.getList());
        }
    }

    /**
     * The logged-in form of the enter message: it carries the session nickname and the current
     * identity; otherwise it is sent and queued as in sendEnterRoomMessage.
     */
    private void sendEnterRoomMessageWithNick() {
        if (isNobleUser() || hasWealthImage()) return;
        ChatMsgBody body = new ChatMsgBody();
        body.setMsgType(1);
        if (UserSession.getUserInfo() != null) {
            String nick = UserSession.getUserInfo().getNickName();
            body.setNickName(nick);
        }
        body.setContent("进入直播间");
        body.setId(conversation.getRandomUserId());
        body.setIdentity(identityLevel + "");
        sendChatBody(body, false);
        messageQueue.add(body);
    }

    @Override
    protected void initEvents() {
        // Keys built from conversation.getContextUUID() match the ones other components post to
        // only after initChatRoom has set that value.
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this, this::onSkinChanged);
        // Bound to the fragment's lifecycle.
        LiveEventBus.get("key_hide_topic_chat").observe(this, this::onHideTopicChat);
        LiveEventBus.get("KEY_LIVE_CHAT_HEIGTH_CHANGE_" + conversation.getContextUUID(), Integer.class).observe(this, new Observer<Integer>() {
            // The spacer never shrinks below 52dp; for example, if that dimension is 156 px, a
            // posted height of 100 is raised to 156.
            private int defaultHeight = (int) getResources().getDimension(DimenRes.dp_52);

            @Override
            public void onChanged(Integer integer) {
                if (integer != null) {
                    Integer height = integer < defaultHeight ? defaultHeight : integer;
                    ViewGroup.LayoutParams lp = spacerView.getLayoutParams();
                    lp.height = height;
                    spacerView.setLayoutParams(lp);
                    setNewMsgVisible(false);
                    scrollToBottomIfNeeded();
                }
                // While the empty state is showing, its scroll view is kept pinned to the bottom
                // after each height change.
                if (scrollView.getVisibility() == View.VISIBLE) {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }
        });
        LiveEventBus.get("KEY_LIVE_ACTIVITYS_GET_BROADCAST_", Boolean.class).observe(this, this::onBroadcastActivity);
        LiveEventBus.get("KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent", String.class).observe(this, this::onAnchorMessage);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, this::onUserLogin);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, this::onUserLogout);
        LiveEventBus.get("KEY_IMDeleteMqttMessageObserver", Long.class).observe(this, this::removeMessageById);
        viewModel.nobilityLiveData.observe(this, this::onVipInfoChanged);
        viewModel.chatTxtColorLiveData.observe(this, this::onTxtColorChanged);
        viewModel.hornListLiveData.observe(this, this::onHornListChanged);
        viewModel.identityLiveData.observe(this, this::onIdentityChanged);
        LiveEventBus.get("KEY_LIVE_ACTIVITIES_INVITE_DATA_CHANGE_", Intent.class).observe(this, this::onInviteDataChanged);
        viewModel.chatMsgLiveData.observe(this, this::onChatMsgResult);
        viewModel.bannerLiveData.observe(this, this::onBannerResult);
        LiveEventBus.get("KEY_Live_OnLine_CountEvent", String.class).observe(this, this::onOnlineCountChanged);
        LiveEventBus.get("KEY_LOGOUT_CODE_9530__", String.class).observe(this, this::onLogoutCode);

    }

    /*消息处理*/
    public void dispatchMessage(ChatMsgBody chatBody) {
        // Control types (22, 20, 21, 100, 102, 16, 101, 106, 19, 103, 104) are handled and return
        // early. Enter types 1 and 10 then pass through visibility filters, types 24, 105 and 115
        // become event posts, and whatever remains is rewritten as needed and appended. History
        // messages never trigger side effects.
        if (22 == chatBody.getMsgType()) {
            Logger.warn("MsgType.TYPE_BT_STATUS_CHANGE");
            if (!chatBody.isHistoryMsg() && !isSelfUser(chatBody.getUserId())) {
                LiveEventBus.get("KEY_MAIN_BT_STATUS_CHANGE", Boolean.class).post(true);
            }
            return;
        }
        if (20 == chatBody.getMsgType()) {
            Logger.warn("MsgType.TYPE_BT_INFO");
            if (!chatBody.isHistoryMsg() && !isSelfUser(chatBody.getUserId())) {
                Gson gson = new Gson();
                String content = chatBody.getContent();
                // For type 20 the content is parsed as JSON into BtInfo and posted only when
                // parsing yields an object.
                BtInfo sMessage = gson.fromJson(content, BtInfo.class);
                Logger.warnTaggedInTag3("btInfo", sMessage);
                if (sMessage != null) {
                    LiveEventBus.get("KEY_MAIN_BT_INFO", BtInfo.class).post(sMessage);
                }
            }
            return;
        }
        if (21 == chatBody.getMsgType()) {
            Logger.warn("MsgType.TYPE_BT_RESULT");
            if (!chatBody.isHistoryMsg() && !isSelfUser(chatBody.getUserId())) {
                LiveEventBus.get("KEY_MAIN_BT_RESULT", Boolean.class).post(true);
            }
            return;
        }
        // For type 100 the content holds a user id; the current user is unmuted when it matches.
        if (100 == chatBody.getMsgType()) {
            String userId = chatBody.getContent();
            if (isSelfUser(userId) && topicController != null) {
                topicController.unmute();
            }
            return;
        }
        if (chatBody.getMsgType() == 102) {
            String userId = chatBody.getContent();
            if (!chatBody.isHistoryMsg() && isSelfUser(userId)) {
                LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + conversation.getContextUUID(), Boolean.class).post(true);
            }
            return;
        }
        if (chatBody.getMsgType() == 16) {
            if (!chatBody.isHistoryMsg() && isSelfUser(chatBody.getUserId())) {
                identityLevel = NumberUtils.parseInt(chatBody.getIdentity());
            }
            return;
        }
        // For type 101 only the newest message whose uid equals the content is removed, then the
        // method returns.
        if (101 == chatBody.getMsgType()) {
            if (!chatBody.isHistoryMsg()) {
                String messageId = chatBody.getContent();
                if (!TextUtils.isEmpty(messageId)) {
                    List<ChatMsgBody> messages = getMessages();
                    if (!messages.isEmpty()) {
                        for (int i = messages.size() - 1; i > -1; i--) {
                            ChatMsgBody msgBody = messages.get(i);
                            if (msgBody != null && messageId.equals(msgBody.getMsgUid()) && chatAdapter != null) {
                                chatAdapter.remove(i);
                                updateEmptyView();
                                return;
                            }
                        }
                    }
                }
            }
            return;
        }
        // For type 106 every message from the user id given in the content is removed, walking
        // backward so the indices stay valid.
        if (106 == chatBody.getMsgType()) {
            try {
                String userId = ValueUtils.nullToEmpty(chatBody.getContent());
                List<ChatMsgBody> data = chatAdapter.getData();
                if (!data.isEmpty() && !TextUtils.isEmpty(userId)) {
                    for (int i = data.size() - 1; i > -1; i--) {
                        ChatMsgBody chatMsgBody = data.get(i);
                        if (chatMsgBody != null) {
                            if (userId.equals(chatMsgBody.getUserId())) {
                                chatAdapter.remove(i);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        if (19 == chatBody.getMsgType()) {
            if (!chatBody.isHistoryMsg() && viewModel != null) {
                viewModel.isUserInJsonList(chatBody.getContent());
            }
            return;
        }
        // For types 103 and 104 the current user named in the content is muted (103) or unmuted
        // (104).
        if (103 == chatBody.getMsgType() || 104 == chatBody.getMsgType()) {
            if (!chatBody.isHistoryMsg() && isSelfUser(chatBody.getContent())) {
                if (topicController != null) {
                    topicController.setMuted(103 == chatBody.getMsgType());
                }
            }
            return;
        }
        if (chatBody.getMsgType() == 1 || chatBody.getMsgType() == 10) {
            // A message received before room entry has finished, while enterTime is still 0, is
            // also dropped.
            long sendTime = chatBody.getSendTime();
            //消息在进入之前发送则不显示
            if (sendTime < enterTime || enterTime == 0)
                return;
        }
        if (1 == chatBody.getMsgType() || 10 == chatBody.getMsgType()) {
            // Live enter messages from non-noble users depend on the enter-message feature switch;
            // for type 1, a logged-in viewer applies the online-count tiers and a logged-out
            // viewer hides them above 200 or while the count is unknown.
            if (!chatBody.isHistoryMsg() && !hasNobleLevel(chatBody)) {
                if (conversation != null) {
                    if (!isSameNonEmpty("", getSelfUserId())) {
                        if (!FeatureSwitch.isFeatureOn("ID_SHOW_ENTER_MSG")) {
                            return;
                        }
                        if (1 == chatBody.getMsgType()) {
                            boolean isLoggedIn = isLoggedIn();
                            if (isLoggedIn) {
                                boolean isBelowEnterThreshold = isBelowEnterThreshold(UserVipInfo.buildUserVipInfoByChatMsgBody(chatBody));
                                if (isBelowEnterThreshold) {
                                    return;
                                }
                            } else {
                                if (onlineCount > 200 || onlineCount == -1) {
                                    return;
                                }
                            }
                        }
                    } else {
                        String nickName = chatBody.getNickName();
                        if (!TextUtils.isEmpty(nickName) && nickName.startsWith("游客") && !FeatureSwitch.isFeatureOn("ID_SHOW_TOURIST_ENTER_MSG")) {
                            return;
                        }
                    }
                }
            } else {
                // History messages and noble enter messages of type 1 are hidden above 200 online
                // or while the count is unknown.
                if (1 == chatBody.getMsgType()) {
                    if (onlineCount > 200 || onlineCount == -1) {
                        return;
                    }
                }
            }
        }
        if (23 == chatBody.getMsgType() && conversation != null && !isSameNonEmpty("", getSelfUserId())) {
            return;
        }
        if (24 == chatBody.getMsgType()) {
            if (!chatBody.isHistoryMsg()) {
                LiveEventBus.get("KEY_LIVE_AD_STATE_CHANGED_X" + conversation.getContextUUID(), Boolean.class).post(true);
            }
            return;
        }
        if (105 == chatBody.getMsgType()) {
            if (!chatBody.isHistoryMsg()) {
                LiveEventBus.get("KEY_LIVE_RE_ONLINE_X" + conversation.getContextUUID(), Boolean.class).post(true);
            }
            return;
        }
        if (115 == chatBody.getMsgType() && !chatBody.isHistoryMsg()) {
            LiveEventBus.get("KEY_LIVE_RECONTION_ONLINE_X" + conversation.getContextUUID(), Boolean.class).post(true);
            return;
        }
        // Unlike types 24, 105 and 115, a type 6 title change is also appended to the list after
        // the title is posted.
        if (6 == chatBody.getMsgType()) {
            if (!chatBody.isHistoryMsg()) {
                String title = chatBody.getContent();
                if (title != null) {
                    LiveEventBus.get("KEY_LIVE_MODIFY_TITLE__" + conversation.getContextUUID(), String.class).post(title);
                }
            }
        } else if (0 != chatBody.getMsgType() && 11 != chatBody.getMsgType()) {
            if (10 == chatBody.getMsgType()) {
                if (!chatBody.isHistoryMsg() && FeatureSwitch.isFeatureOn("ID_show_enter_room_animation")) {
                    showEnterRoomAnimation(chatBody);
                }
            } else if (15 == chatBody.getMsgType()) {
                if (!chatBody.isHistoryMsg()) {
                    showBroadcastGift(chatBody);
                }
            } else if (13 == chatBody.getMsgType()) {
                if (!chatBody.isHistoryMsg()) {
                    showWealthLevelGift(chatBody);
                }
            } else if (12 == chatBody.getMsgType()) {
                // For type 12 the content must parse to a positive level; then the text is
                // rewritten with the noble name and the level is stored on the body, while a
                // non-number (-1) leaves the body unchanged.
                int level = NumberUtils.parseInt(chatBody.getContent(), -1);
                if (level > 0) {
                    String nick = chatBody.getNickName();
                    String nobleLevel = NobleIcons.getNobleName(level);
                    String content = nick + "在的直播间开通了" + nobleLevel + "贵族";
                    chatBody.setNobleLevel("" + level);
                    chatBody.setContent(content);
                    if (!chatBody.isHistoryMsg()) {
                        showNobleGift("", nick, level);
                    }
                }
            }
        } else if (!isSelfUser(chatBody.getUserId())) {
            // In types 0 and 11 from other users "&nbsp;" is removed; the current user's own
            // messages keep it.
            String content = chatBody.getContent();
            if (content.contains("&nbsp;")) {
                chatBody.setContent(content.replaceAll("&nbsp;", ""));
            }
        }
        try {
            // The recorded index is the list size before the append, that is, the position the
            // message is about to take; the @-me button later scrolls to that number.
            int listMsgSize = getMessages().size();
            if (UserSession.getUserInfo() != null && (UserSession.getUserInfo().getUid() + "").equals(chatBody.getLinkUserId())) {
                aboutMeList.add(new ChatMsgAboutMe(chatBody, listMsgSize, true));
                updateAtMeCount("add");
                newMsgButton.setVisibility(View.GONE);
                atMeLayout.setVisibility(View.VISIBLE);
            } else {
                aboutMeList.add(new ChatMsgAboutMe(chatBody, listMsgSize, false));
            }
            // Only types 1 and 10 feed the marquee queue.
            if (chatBody.getMsgType() == 1 || chatBody.getMsgType() == 10) {
                messageQueue.add(chatBody);
            }
            addMessageToList(chatBody);
            updateEmptyView();
        } catch (Exception e) {
            Log.e("chatdebug", "size....................:", e);
        }
    }

    /**
     * Runs on every entry attempt, successful or not, so enterTime is set and the placeholder
     * hidden either way.
     */
    public void onRoomEnterResult(boolean success) {
        enterTime = new Date().getTime();
        hidePlaceholder();
        if (success) {
            if (isLoggedIn()) {
                // The logged-in enter message is sent 1500 ms later, and only once the manager
                // reports entry and the room was not opened from a float window.
                if (chatRoomManager.isEntered() && !conversation.isFromFloatWindow() && uiHandler != null) {
                    uiHandler.postDelayed(() -> sendEnterRoomMessageWithNick(), 1500);
                }
                if (topicController != null) {
                    topicController.onRoomEntered();
                }
            } else if (!conversation.isFromFloatWindow() && uiHandler != null) {
                uiHandler.postDelayed(() -> sendEnterRoomMessage(), 1500);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.mqq;
    }

    public void sendUserMessage(ChatMsgBody item) {
        sendChatBody(item, true);
    }

    public void hidePlaceholder() {
        if (null != placeholderView) {
            placeholderView.hide();
        }
    }

    /**
     * Nobility and identity load only for a logged-in user; colours and the banner load for
     * everyone, and the placeholder shows loading until the first message or entry result.
     */
    @Override
    protected void initData() {
        if (isLoggedIn()) {
            viewModel.loadVipNobility();
            viewModel.loadChatIdentity(getSelfUserId(), conversation.getRoomId());
        }
        viewModel.loadChatTxtColor();
        viewModel.loadBanner();
        if (null != placeholderView) {
            placeholderView.showLoading();
        }
    }

    @Override
    public void onPrepareData() {
        viewModel = getViewModel2(TopicChatVM.class);
        // Missing arguments fall back to an empty conversation, so later calls such as
        // conversation.id never hit a null conversation.
        conversation = BundleUtils.getSerializable(getArguments(), TopicChatConversation.class);
        if (conversation == null) {
            conversation = new TopicChatConversation();
        }
        lifecycleHandler = new LifecycleHandler(this);
    }

    /**
     * Creates the input layout, dialog and controller before updateInputState and bindListeners
     * use them; initChatRoom runs last, after all listeners are bound.
     */
    @Override
    protected void initViews() {
        registerPolling();
        placeholderView = (PlaceholderView) findView(IdRes2.l9);
        chatLayout = new TopicChatLayout(getActivity());
        inputDialog = new TopicChatInputDialog(getActivity(), chatLayout);

        chatInputController = new ChatInputController();
        chatInputController.bindLayout(chatLayout);

        spacerView = findView(IdRes2.mce);

        placeholderView = (PlaceholderView) findView(IdRes2.l9);
        noticeLayout = (ViewGroup) findView(IdRes2.mcq);
        noticeText = (TextView) findView(IdRes2.mc1);
        recyclerView = (RecyclerView) findView(IdRes2.mcm);
        scrollView = (ScrollView) findView(IdRes2.mcs);
        chatAdapter = new TopicChatAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(chatAdapter);
        // With no item animator, notifyItemChanged redraws a row in place without a change
        // animation.
        recyclerView.setItemAnimator(null);

        marqueeAdapter = new TopicChatAdapterFormarquee(getContext());
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        autoPollRecycler = (AutoPollRecyclerView) findView(IdRes2.mcr);
        autoPollRecycler.setLayoutManager(layoutManager2);
        autoPollRecycler.setAdapter(marqueeAdapter);
        // Marquee polling starts here and is stopped in onDestroy; hideRunnable holds only a weak
        // reference to this view.
        autoPollRecycler.startPolling();
        hideRunnable = new WeakRecyclerHider(autoPollRecycler);

        bannerImage = (ImageView) findView(IdRes2.mcf);
        View clickLayout = (ViewGroup) findView(IdRes2.wv);
        inputHintText = clickLayout.findViewById(IdRes2.wt);
        publishButton = clickLayout.findViewById(IdRes2.wx);
        sendText = clickLayout.findViewById(IdRes2.wq);
        updateInputState();

        RecyclerView recyclerView = (RecyclerView) findView(IdRes2.mc9);
        TopicChatAdapter topChatAdapter = new TopicChatAdapter(getContext());
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager1);
        recyclerView.setAdapter(topChatAdapter);

        newMsgButton = (TextView) findView(IdRes2.mcy);
        atMeLayout = (RelativeLayout) findView(IdRes2.mc5);
        atMeCountText = (TextView) findView(IdRes2.mc7);
        inputDialog.setOnDismissListener(this::onInputDismiss);
        // Keyboard show and hide events from the activity resize the input dialog's panel through
        // onKeyboardChanged.
        ActivityKeyBoardWatcher watcher = new ActivityKeyBoardWatcher((AppCompatActivity) getActivity());
        watcher.addKeyBoardChangeListener(this::onKeyboardChanged);

        bindListeners();
        initChatRoom();
        initNotice();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (vipHomeRequestCode == requestCode) {
            viewModel.loadVipNobility();
            viewModel.loadChatTxtColor();
        }
    }

    /**
     * Leaves the room and flushes the queue, stops the marquee, unregisters the holder before
     * setting it to null, and cancels any pending hide, all before the base class tears down.
     */
    @Override
    public void onDestroy() {
        Log.w("--x--", "onDestroy: ");
        releaseRoom();
        if (autoPollRecycler != null) {
            autoPollRecycler.stopPolling();
        }
        PollingTimeHelper.INSTANCE.removeCallback(fragmentHolder);
        fragmentHolder = null;
        if (lifecycleHandler != null) {
            lifecycleHandler.removeCallbacks(hideRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onViewClicked(View view) {
    }

    /**
     * Lets the shared polling timer call pollWelcomeMessage through setDelay while holding the
     * fragment only weakly; once the fragment is collected, ticks do nothing.
     */
    static class WeakFragmentHolder implements DelayProvider {
        private final WeakReference<TopicChatRoomChildFragment> fragmentRef;

        public WeakFragmentHolder(TopicChatRoomChildFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void setDelay(long delay) {
            if (fragmentRef.get() != null) {
                fragmentRef.get().pollWelcomeMessage();
            }
        }

        @Override
        public int getDelay() {
            return 1;
        }
    }

    /**
     * Hides the marquee view if it is still reachable; any exception thrown while hiding is
     * swallowed.
     */
    private static class WeakRecyclerHider implements Runnable {
        private final WeakReference<AutoPollRecyclerView> recyclerRef;

        public WeakRecyclerHider(AutoPollRecyclerView recycler) {
            this.recyclerRef = new WeakReference<>(recycler);
        }

        @Override
        public void run() {
            try {
                if (recyclerRef.get() != null) {
                    recyclerRef.get().setVisibility(View.GONE);
                }
            } catch (Exception ignore) {
            }
        }
    }
}
