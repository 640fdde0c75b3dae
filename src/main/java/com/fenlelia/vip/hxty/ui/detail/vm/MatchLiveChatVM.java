/*
 * Backs a live match chat screen by calling several network helpers and publishing each result to
 * its own observable field: gifts, packs, the viewer's chat-room role, VIP data, gift-send
 * outcomes, chat-send outcomes and refreshed user info. Every request runs independently and
 * reports back through a callback bound to this view model; there is no required call order. Gift
 * sending and user-info refresh also write the new balances into the shared UserManager store
 * before notifying observers. Failures are silent for the list and config loads, but are wrapped
 * in LiveDataResult errors for gift and chat sends.
 */
package com.fenlelia.vip.hxty.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.Gift;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.UserWealth;
import com.fenlelia.vip.baselib.data.live.ChatMsgBody;
import com.fenlelia.vip.baselib.data.live.ChatUserInfo;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.baselib.data.live.GiftPointMatch;
import com.fenlelia.vip.baselib.data.live.HornBean;
import com.fenlelia.vip.baselib.data.live.NoticeBean;
import com.fenlelia.vip.baselib.data.live.UserVipInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.VipConfig;
import com.fenlelia.vip.baselib.data.match.ChatTxtColor;
import com.fenlelia.vip.baselib.data.match.LivePackData;
import com.fenlelia.vip.baselib.entity.GiftType;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.im.ImHttpApi;
import com.fenlelia.vip.common.im.ChatMessageSender;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.hxty1.data.ChatRoomIdentity;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import app.livechat.MatchLiveChatCallback;

import app.home.BannerApi;

import app.livedata.LiveDataResult;

import app.bridge.LiveApi;

import rxhttp.RxHttp;

/**
 * 赛事直播 ViewModel：礼物、礼包列表、聊天室身份、直播配置等
 */
public class MatchLiveChatVM extends BaseViewModel {

    LiveApi liveApi;

    ImHttpApi chatClient;

    private BannerApi disposables;
    public MutableLiveData<List<LivePackData>>packList = new MutableLiveData<>();
    public MutableLiveData<List<Gift>> giftList = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<GiftPointMatch>> giftPointResult = new MutableLiveData<>();
    public MutableLiveData<UserInfo> userInfoLive= new MutableLiveData<>();
    public MutableLiveData<String>  textLive= new MutableLiveData<>();
    public MutableLiveData<ChatUserInfo> chatUserLive= new MutableLiveData<>();
    public MutableLiveData<UserVipInfo>   vipInfoLive= new MutableLiveData<>();
    public MutableLiveData<ChatTxtColor>  txtColorLive= new MutableLiveData<>();
    public MutableLiveData<List<LivePackData>> luckyPackList= new MutableLiveData<>();
    public MutableLiveData<List<HornBean>>hornList= new MutableLiveData<>();
    public MutableLiveData<Integer> identityRole= new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<ChatMsgBody>> chatMsgResult= new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<NoticeBean>> noticeResult=new MutableLiveData<>();
    public LiveDataWrap<CommonBannerInfo> bannerLive = new LiveDataWrap<>();
    public boolean isGiftSending = false;
    public boolean isChatEnabled = false;

    public boolean isRoomLoading = false;

    private final ChatMessageSender chatSender;
    public IndexVM indexVm=null;
    /**
     * Each instance builds its own request helpers, chat sender and IndexVM, so nothing here is
     * shared between two screens' view models.
     */
    public MatchLiveChatVM(@NonNull Application application) {
        super(application);
        liveApi = new LiveApi();
        chatClient = new ImHttpApi();
        disposables = new BannerApi();
        indexVm=new IndexVM(application);
        chatSender = new ChatMessageSender();
    }

    public void getGiftList() {
        // Any cached, non-empty gift list is published first so the panel can fill at once, then
        // the network result replaces it; giftList may therefore fire twice.
        List<Gift> gifts = liveApi.getCachedGifts();
        if (gifts != null && gifts.size() > 0) {
            giftList.setValue(gifts);
        }
        liveApi.getGiftList(new TaskCallback<List<Gift>>(this) {
            @Override
            public void onSuccess(List<Gift> gifts) {
                if (gifts != null) {
                    giftList.setValue(gifts);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * Returns the first non-null pack whose article type is 3 and user status is 1, or null when
     * the list is null, empty or has no match; later matches are ignored.
     */
    public LivePackData findAvailablePack(List<LivePackData> packs) {
        if (packs != null && !packs.isEmpty()) {
            for (LivePackData pack : packs) {
                if (pack == null) {
                    continue;
                }
                if (3 == pack.getArticleType() && 1 == pack.getUserStatus()) {
                    return pack;
                }
            }
        }
        return null;
    }


    public void getPackList() {
        liveApi.getRequestList(RequestApi.getLiveBaseUrl() + LiveApi.packageListUrl, null,
                LivePackData.class, new TaskCallback<List<LivePackData>>(this) {
                    @Override
                    public void onSuccess(List<LivePackData> packs) {
                        if (packs != null) {
                            packList.setValue(packs);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
    }

    /**
     * 查询聊天室身份 (1=管房 2=超管 3=主播)
     */
    public void getChatRoomRoleRequest(String chatRoomId, String accId) {
        liveApi.getUserRights(chatRoomId, accId, new TaskCallback<ChatRoomIdentity>(this) {
            @Override
            public void onSuccess(ChatRoomIdentity identity) {
                // Flags are checked in a fixed order, so a user marked both admin and anchor gets
                // 2, not 3; a null identity or no "true" flag yields 0.
                int role = 0;
                if (identity != null) {
                    if ("true".equals(identity.getIsAdmin())) {
                        role = 2;
                    } else if ("true".equals(identity.getIsAnchor())) {
                        role = 3;
                    } else if ("true".equals(identity.getIsRoomManager())) {
                        role = 1;
                    }
                }
                identityRole.setValue(role);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed lookup publishes 0, the same as having no role, so observers always get
                // a value.
                identityRole.setValue(0);
            }
        });
    }

    /**
     * 获取 VIP / 贵族配置信息
     */
    public void getVipConfig() {
        liveApi.getVipConfig(new TaskCallback<VipConfig>(this) {
            @Override
            public void onSuccess(VipConfig config) {
                // A null config leaves vipInfoLive untouched, while a config with no nobility
                // entry clears it to null.
                if (config != null) {
                    UserVipInfo nobility = config.getNobility();
                    if (nobility != null) {
                        vipInfoLive.setValue(nobility);
                    } else {
                        vipInfoLive.setValue(null);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * 刷新用户财富数据
     */
    public void refreshUserWealth() {
        // Only updates the UserManager store; nothing observable is set here, so screens must read
        // UserManager to see the new wealth.
        liveApi.getUserWealth(new TaskCallback<UserWealth>(this) {
            @Override
            public void onSuccess(UserWealth wealth) {
                if (wealth != null) {
                    UserManager.setUserWealth(wealth);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    public void sendScoreGift(int chooseIndex, String qzNums, String childId, String chatRoomId, String accId, int giftType) {
        liveApi.sendScoreGift(childId, chooseIndex + "", accId, chatRoomId, qzNums, new TaskCallback<GiftPointMatch>(this) {

            @Override
            public void onSuccess(GiftPointMatch payData) {
                if (payData != null) {
                    // An unparseable or missing left amount becomes -1, which skips the local
                    // balance update but still reports success.
                    long leftAmount = NumberUtils.parseLong(payData.getLeftAmount(), -1L);
                    UserInfo userInfo = UserManager.getUserInfo();
                    if (userInfo != null && leftAmount >= 0) {
                        // The gift type picks the field to overwrite: type_qiupiao sets the
                        // integral amount (cast from long to int) and type_qiuzuan sets the
                        // balance string; other types change nothing but still save.
                        if (giftType == GiftType.type_qiupiao) {
                            userInfo.setIntegralAmount((int) leftAmount);
                        } else if (giftType == GiftType.type_qiuzuan) {
                            userInfo.setBalance("" + leftAmount);
                        }
                        UserManager.saveUserInfo(userInfo);
                    }
                    LiveDataResult<GiftPointMatch> giftPointMatchLiveDataResult = new LiveDataResult<>();
                    giftPointMatchLiveDataResult.setSuccess(payData);
                    // The tag carries the gift type so a single observer can tell which currency
                    // the result belongs to.
                    giftPointMatchLiveDataResult.setTag(giftType);
                    giftPointResult.setValue(giftPointMatchLiveDataResult);
                } else {
                    // A null response is routed through onFailed with code -1 and an empty
                    // message, so observers receive the fixed fallback error text.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<GiftPointMatch> giftPointMatchLiveDataResult = new LiveDataResult<>();
                giftPointMatchLiveDataResult.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试！" : msg);
                giftPointMatchLiveDataResult.setTag(giftType);
                giftPointResult.setValue(giftPointMatchLiveDataResult);
            }
        });
    }

    public void refreshUserInfo() {
        // Skips the request when no user is stored locally, because the response is merged into
        // that local object.
        if (UserManager.getUserInfo() != null) {
            liveApi.getApi(RxHttp.get(fillUserIdPlaceholder(LiveApi.userInfoUrl, "userId", getLoginUserId())))
                    .asResponse(UserInfo.class)
                    .as(RxLife.asOnMain(this))
                    .subscribe(this::updateLocalUserInfo, new MatchLiveChatCallback());
        }
    }

    public void sendChatMessage(ChatMsgBody chatMsg,String conversId,String chatRoomId,String chatAccId,String parentId){
        // A null message is dropped without posting any result to chatMsgResult.
        if (chatMsg == null) {
            return;
        }
        // The sender reports back through postChatMsgResult, which writes the outcome to
        // chatMsgResult.
        chatSender.sendMessage(chatMsg, 1, conversId, chatAccId, parentId, this,
                this::postChatMsgResult);
    }

    private void postChatMsgResult(LiveDataResult<ChatMsgBody> result) {
        chatMsgResult.setValue(result);
    }

    private void updateLocalUserInfo(UserInfo userInfo) throws Exception {
        if (userInfo != null) {
            UserInfo localUserInfo = UserManager.getUserInfo();
            if (localUserInfo != null) {
                localUserInfo.setIntegralAmount(userInfo.getIntegralAmount());
                // The server balance is scaled by 100 before storing, e.g. "12.5" becomes 1250.0
                // and is saved as "1250.0".
                localUserInfo.setBalance(NumberUtils.parseDouble(userInfo.getBalance()) * 100 + "");
                UserManager.saveUserInfo(localUserInfo);
                // Observers get the merged local object, not the raw response, so local fields the
                // response lacks are kept.
                userInfoLive.setValue(localUserInfo);
            }
        }
    }

    private String fillUserIdPlaceholder(String url, String key, Long userId) {
        // Replaces every "{key}" in the URL, e.g. "/user/{userId}" with key "userId" and id 42
        // gives "/user/42".
        return url.replace("{" + key + "}", String.valueOf(userId));
    }

    private Long getLoginUserId() {
        Long userId = UserManager.getUserId();
        // A zero id from UserManager means no logged-in user and is returned as null.
        return userId == 0 ? null : userId;
    }

    private static void handleProxy(ApiError error) throws Exception {
    }

    /**
     * Any throwable from handleProxy, checked or not, is rethrown unchanged without being wrapped.
     */
    public static void onApiError(ApiError error) {
        try {
            handleProxy(error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows the given throwable without declaring it as a checked exception.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) to satisfy
        // flow analysis.
        throw (T) thrown;
    }
}
