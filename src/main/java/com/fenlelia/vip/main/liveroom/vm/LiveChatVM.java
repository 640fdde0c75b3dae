/*
 * Backs the live room chat panel. Each load method sends one LiveApi, BannerApi or ImHttpApi
 * request, and its callback posts the outcome to one public LiveData field that the view observes,
 * so callers start a load and then read the result from that field. Several loads also set a
 * boolean flag that records whether the data arrived. Gift sending and user refresh first write
 * the new amounts into the user held by UserManager. Chat sending passes the text through the
 * message checker, fills the message from the checker's reply and splits out any link before
 * posting it.
 */
package com.fenlelia.vip.main.liveroom.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.OwnerResultCallback;
import callback2.TaskCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlelia.vip.baselib.data.Gift;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.ChatMsgBody;
import com.fenlelia.vip.baselib.data.live.ChatUserInfo;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.baselib.data.live.GiftPointLive;
import com.fenlelia.vip.baselib.data.live.HornBean;
import com.fenlelia.vip.baselib.data.live.NoticeBean;
import com.fenlelia.vip.baselib.data.live.UserVipInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.VipConfig;
import com.fenlelia.vip.baselib.data.match.BarrageList;
import com.fenlelia.vip.baselib.data.match.ChatTxtColor;
import com.fenlelia.vip.baselib.data.match.LivePackData;
import com.fenlelia.vip.baselib.entity.GiftType;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.im.entity.MsgCheckResult;
import com.fenlelia.vip.common.im.ImHttpApi;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.hxty1.data.ChatRoomIdentity;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.home.BannerApi;

import app.livedata.LiveDataResult;

import app.bridge.LiveApi;

import app.livechat2.LiveChatConsumer;

import rxhttp.RxHttp;

public class LiveChatVM extends BaseViewModel {

    LiveApi liveApi = new LiveApi();
    ImHttpApi msgChecker = new ImHttpApi();
    private BannerApi bannerRepo = new BannerApi();
    public MutableLiveData<List<LivePackData>> packList = new MutableLiveData<>();
    public MutableLiveData<List<Gift>> giftList = new MutableLiveData<>();
    /**
     * Carries both outcomes of sendGift, each tagged with the gift type value so an observer can
     * tell which amount changed.
     */
    public MutableLiveData<LiveDataResult<GiftPointLive>> giftPointResult = new MutableLiveData<>();
    public MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
    public MutableLiveData<String> sendError = new MutableLiveData<>();
    public MutableLiveData<ChatUserInfo> chatUserInfo = new MutableLiveData<>();
    public MutableLiveData<UserVipInfo> nobilityInfo = new MutableLiveData<>();
    public MutableLiveData<ChatTxtColor> chatTxtColor = new MutableLiveData<>();
    public MutableLiveData<List<LivePackData>> propList = new MutableLiveData<>();
    public MutableLiveData<List<HornBean>> hornList = new MutableLiveData<>();
    public MutableLiveData<Integer> identityType = new MutableLiveData<>();
    /**
     * Receives both outcomes of checkAndSendChat; on success and on failure the tag is the message
     * object that was passed in.
     */
    public MutableLiveData<LiveDataResult<ChatMsgBody>> chatMsgResult = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<NoticeBean>> noticeResult = new MutableLiveData<>();
    public LiveDataWrap<CommonBannerInfo> bannerInfo = new LiveDataWrap<>();

    // 数据加载状态
    public boolean colorLoaded = false;
    /**
     * propsLoaded and hornLoaded become true only when a non-null body arrives and false on
     * failure, so a null body leaves them as they were. colorLoaded becomes true for any non-null
     * body, even one whose colour list is empty.
     */
    public boolean propsLoaded = false;
    public boolean hornLoaded = false;

    public LiveChatVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Replaces every "{key}" placeholder with the value's string form. For example, key userId and
     * value 42 turn "/u/{userId}" into "/u/42".
     */
    private String fillUrlParam(String url, String key, Long value) {
        return url.replace("{" + key + "}", String.valueOf(value));
    }

    /**
     * A stored id of 0 is returned as null, which marks that no user is signed in.
     */
    private Long currentUserId() {
        Long id = UserManager.getUserId();
        return id == 0L ? null : id;
    }

    /**
     * Only two values are copied from the server reply into the stored user: the integral amount
     * and the balance. The balance is parsed, multiplied by 100 and stored as text, so "12.5"
     * becomes "1250.0". The user is then saved and posted. A null reply or no stored user leaves
     * everything unchanged.
     */
    private void applyUserInfo(UserInfo info) throws Exception {
        if (info == null) return;
        UserInfo user = UserManager.getUserInfo();
        if (user != null) {
            user.setIntegralAmount(info.getIntegralAmount());
            user.setBalance("" + NumberUtils.parseDouble(info.getBalance()) * 100.0);
            UserManager.saveUserInfo(user);
            userInfo.setValue(user);
        }
    }

    /**
     * Runs only when a user is stored. RxLife.asOnMain delivers the reply on the main thread and
     * ties it to this model's lifecycle, so applyUserInfo can set the LiveData directly. Errors go
     * to LiveChatConsumer.
     */
    public void refreshUserInfo() {
        if (UserManager.getUserInfo() != null) {
            liveApi.getApi(RxHttp.get(fillUrlParam(LiveApi.userInfoUrl, "userId", currentUserId())))
                    .asResponse(UserInfo.class)
                    .as(RxLife.asOnMain(this))
                    .subscribe(info -> applyUserInfo(info), new LiveChatConsumer());
        }
    }

    private static void forwardChecked(ErrorInfo error) throws Exception {}

    public static void touchQuietly(ErrorInfo error) {
        try {
            forwardChecked(error);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns true only when the signed-in user's uid is an exact element of a JSON string array.
     * The cheap substring test rejects most inputs without parsing. A uid of 12 against ["123"]
     * passes that test but then fails list.contains. Malformed JSON is caught and gives false.
     */
    public boolean isCurrentUserInList(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        if (!UserManager.isLoggedIn()) {
            return false;
        }
        UserInfo user = UserManager.getUserInfo();
        if (user == null || user.getUid() == null) {
            return false;
        }
        String uid = user.getUid() + "";
        if (!json.contains(uid)) {
            return false;
        }
        try {
            Gson gson = new Gson();
            List<String> list = gson.fromJson(json, new TypeToken<List<String>>(){}.getType());
            return list.contains(uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void loadPropList() {
        // Every path posts a non-null list to propList: the props, or an empty list when the body
        // or its props are null, or on failure. Observers therefore never receive null from this
        // load.
        liveApi.getBarrageColors(new TaskCallback<BarrageList>(this) {
            @Override
            public void onSuccess(BarrageList data) {
                if (data != null) {
                    propsLoaded = true;
                    List<LivePackData> props = data.getProps();
                    if (null != props) {
                        propList.setValue(props);
                    } else {
                        propList.setValue(new ArrayList<>());
                    }
                } else {
                    propList.setValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                propsLoaded = false;
                propList.setValue(new ArrayList<>());
            }
        });
    }

    /**
     * Hands the arguments straight to liveApi.cancelPackage. Only the given callback sees the
     * outcome; no field of this model is touched.
     */
    public void sendMessage(String roomNumber, String currency, String activityId, OwnerResultCallback<String> callback) {
        liveApi.cancelPackage(roomNumber, currency, activityId, callback);
    }

    public void loadChatTxtColors() {

        // A colour list that is null or empty posts nothing, so chatTxtColor keeps its earlier
        // value.
        liveApi.getChatTextColors(new TaskCallback<ChatTxtColor>(this) {

            @Override
            public void onSuccess(ChatTxtColor cl) {

                if (null != cl) {
                    List<ChatTxtColor.ColorList> cs = cl.getList();
                    colorLoaded = true;
                    if (null != cs && !cs.isEmpty()) {
                        chatTxtColor.setValue(cl);
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                colorLoaded = false;
            }
        });
    }

    public void loadBanner() {
        // Only the first banner of the reply is posted. Empty replies and failures post nothing,
        // so bannerInfo keeps its earlier value.
        bannerRepo.fetchBannersWithCallback(8, new TaskCallback<List<CommonBannerInfo>>(this) {

            @Override
            public void onSuccess(List<CommonBannerInfo> list) {
                if (null != list && !list.isEmpty()) {
                    CommonBannerInfo banner = list.get(0);
                    if (banner != null) {
                        bannerInfo.setData(banner);
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }
        });
    }

    /**
     * Any non-empty cached list is posted at once so the panel has gifts before the network
     * replies. A non-null network list, even an empty one, then replaces it. A failure leaves
     * whichever list was last posted.
     */
    public void loadGifts() {
        List<Gift> gifts = liveApi.getCachedGifts();
        if (gifts != null && gifts.size() > 0) {
            giftList.setValue(gifts);
        }
        liveApi.getGiftList(new TaskCallback<List<Gift>>(this) {

            @Override
            public void onSuccess(List<Gift> loadedGifts) {
                if (null != loadedGifts) {
                    giftList.setValue(loadedGifts);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    public void loadHornList() {

        // hornList is posted and hornLoaded set only for a non-null list. On failure the flag is
        // cleared but the last posted list stays.
        liveApi.getHornInfo(new TaskCallback<List<HornBean>>(this) {

            @Override
            public void onSuccess(List<HornBean> hb) {
                if (null != hb) {
                    hornList.setValue(hb);
                    hornLoaded = true;
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hornLoaded = false;
            }
        });
    }

    public void loadNotice() {
        // A notice whose value is empty is routed to onFailed with code -1 and an empty message,
        // so observers see it as an error.
        liveApi.getNotice(new TaskCallback<NoticeBean>(this) {
            @Override
            public void onSuccess(NoticeBean data) {
                if (data != null && !TextUtils.isEmpty(data.getValue())) {
                    String notice = data.getValue();
                    LiveDataResult<NoticeBean> result = new LiveDataResult<>();
                    result.setSuccess(data);
                    noticeResult.setValue(result);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<NoticeBean> result = new LiveDataResult<>();
                result.setError(code, msg);
                noticeResult.setValue(result);
            }
        });
    }

    /**
     * Returns the first non-null entry whose article type is 3 and whose user status is 1, or null
     * for a null list, an empty list or no match.
     */
    public LivePackData findActivePackItem(List<LivePackData> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (LivePackData item : list) {
            if (item != null && 3 == item.getArticleType() && 1 == item.getUserStatus()) {
                return item;
            }
        }
        return null;
    }

    public void loadPackList() {

        // The package list address is the live base URL plus LiveApi.packageListUrl, and no
        // parameters are sent. A null body or a failure posts nothing.
        String url = RequestApi.getLiveBaseUrl() + LiveApi.packageListUrl;
        liveApi.getRequestList(url, null, LivePackData.class, new TaskCallback<List<LivePackData>>(this) {

            @Override
            public void onSuccess(List<LivePackData> data) {
                if (null != data) {
                    packList.setValue(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    public void loadRoomIdentity(String anchorId, String userId) {

        liveApi.getChatRoomIdentity(anchorId, userId, new TaskCallback<ChatRoomIdentity>(this) {
            @Override
            public void onSuccess(ChatRoomIdentity idt) {
                // The flags are tested in order admin, anchor, room manager, so a user flagged as
                // both admin and anchor gets 2. A null body or no "true" flag gives 0, and a
                // failure also posts 0, so every reply updates identityType.
                int type = 0;
                if (null != idt) {
                    if ("true".equals(idt.getIsAdmin())) {
                        type = 2;
                    } else if ("true".equals(idt.getIsAnchor())) {
                        type = 3;
                    } else if ("true".equals(idt.getIsRoomManager())) {
                        type = 1;
                    }
                }
                identityType.setValue(type);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                identityType.setValue(0);
            }
        });
    }

    /**
     * Passes the arguments to liveApi.usePackage; only the given callback sees the outcome.
     */
    public void fetchStringData(String userId, String packageId, String key, OwnerResultCallback<String> callback) {
        liveApi.usePackage(userId, packageId, key, callback);
    }

    public void loadNobilityInfo() {

        liveApi.getVipConfig(new TaskCallback<VipConfig>(this) {

            @Override
            public void onSuccess(VipConfig vc) {

                // A null config posts nothing. A config without nobility data posts null, which
                // clears any earlier value.
                if (null != vc) {
                    UserVipInfo vi = vc.getNobility();
                    if (null != vi) {
                        nobilityInfo.setValue(vi);
                    } else {
                        nobilityInfo.setValue(null);
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
            }
        });
    }

    /**
     * Works only on messages whose isLink is "1" and whose content contains "**". It writes the
     * link parts back into the same object.
     */
    public void parseChatLink(ChatMsgBody cb) {
        if (null == cb) return;
        if ("1".equals(cb.getIsLink())) {
            String msg = cb.getContent();
            if (!TextUtils.isEmpty(msg) && msg.contains("**")) {
                // split drops trailing empty parts, so "abc**" yields ["abc"] and the whole of
                // "abc" becomes the link.
                String[] linkArr = msg.split("\\*\\*");
                if (null != linkArr && linkArr.length > 0) {
                    int len = linkArr.length;
                    if (len == 1) {
                        cb.setLink(linkArr[0]);
                    } else {
                        // For "see **x** now" the pre-link is "see ", the link is "x" and the
                        // suffix is " now". Parts from index 2 on are joined without the
                        // separator, so "a**b**c**d" gives the suffix "cd".
                        cb.setPreLink(linkArr[0]);
                        cb.setLink(linkArr[1]);
                        StringBuilder suf = new StringBuilder();
                        for (int i = 2; i < linkArr.length; i++) {
                            String each = ValueUtils.nullToEmpty(linkArr[i]);
                            suf.append(each);
                        }
                        cb.setSufLink(suf.toString());
                    }
                }
            }
        }
    }

    public void sendGift(int count, String anchorRoomId, String activityId, String anchorId, String giftId, int giftTypeValue) {

        liveApi.sendGift(anchorId, anchorRoomId, activityId, giftId, "" + giftTypeValue, "" + count, new TaskCallback<GiftPointLive>(this) {

            @Override
            public void onSuccess(GiftPointLive data) {
                if (null != data) {
                    // An unparsable amount becomes -1, which skips the write-back, but the reply
                    // is still posted as a success.
                    long leftAmount = NumberUtils.parseLong(data.getLeftAmount(), -1L);
                    UserInfo info = UserManager.getUserInfo();
                    if (null != info && leftAmount >= 0) {
                        // Vote-type gifts update the integral amount, cast to int. Diamond-type
                        // gifts store the amount as the balance text. Any other type only saves
                        // the user as it is.
                        if (giftTypeValue == GiftType.type_qiupiao) {
                            info.setIntegralAmount((int) leftAmount);
                        } else if (giftTypeValue == GiftType.type_qiuzuan) {
                            info.setBalance("" + leftAmount);
                        }
                        UserManager.saveUserInfo(info);
                    }
                    LiveDataResult<GiftPointLive> result = new LiveDataResult<>();
                    result.setSuccess(data);
                    result.setTag(giftTypeValue);
                    giftPointResult.setValue(result);
                } else {
                    // A null body counts as a failure with code -1. Because the message is empty,
                    // the generic network error text is used.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<GiftPointLive> result = new LiveDataResult<>();
                result.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试！" : msg);
                result.setTag(giftTypeValue);
                giftPointResult.setValue(result);
            }
        });
    }

    /**
     * Passes the arguments to liveApi.useHorn; only the given callback sees the outcome.
     */
    public void fetchHornList(String value, String s, String sendUserId, String roomId, String anchorId, String content, OwnerResultCallback<List<HornBean>> callback) {
        liveApi.useHorn(value, s, sendUserId, roomId, anchorId, content, callback);
    }

    public void sendBarrage(String sendUserId, String anchorId, String roomId, String content) {
        // The map keys are the field names of the barrage creation request. A success is ignored;
        // only the failure message is posted to sendError.
        Map<String, String> params = new HashMap<>();
        params.put("barrageContent", content);
        params.put("chatId", roomId);
        params.put("createUserId", sendUserId);
        params.put("anchorId", anchorId);
        liveApi.getGenericData(RequestApi.getLiveBaseUrl() + LiveApi.barrageCreateUrl, params, String.class, new TaskCallback<String>(this) {

            @Override
            public void onSuccess(String rt) {

            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                sendError.setValue(errMsg);
            }
        });
    }

    /**
     * Passes the arguments to liveApi.useBarrage, with value moved to the first position; only the
     * given callback sees the outcome.
     */
    public void fetchWithParams(String anchorRoomId, String activityId, String anchorId, String value, String s, String content, OwnerResultCallback<String> callback) {
        liveApi.useBarrage(value, anchorRoomId, activityId, anchorId, s, content, callback);
    }

    public void sendChatMessage(ChatMsgBody msg, String signKey) {
        // Uses the fixed business code "LIVE_CHAT_ROOM" with no prefix, so the checker receives a
        // prefix length of 0.
        checkAndSendChat(msg, "LIVE_CHAT_ROOM", null, signKey);
    }

    public void checkAndSendChat(ChatMsgBody msg, String busiCode, String pfx, String signKey) {
        if (null == msg) return;

        int pfxLen = 0;

        if (pfx != null && !pfx.isEmpty()) {
            // The extra 1 counts a separator after the prefix, so the prefix "@Tom" gives 5.
            pfxLen = pfx.length() + 1;
        }
        msgChecker.checkMsgContent(msg.getContent(), pfxLen, busiCode, signKey, new TaskCallback<MsgCheckResult>(this) {
            @Override
            public void onSuccess(MsgCheckResult result) {
                // A reply is accepted when it reports success, or when no user is stored even if
                // it reports failure. Any other reply, or a null one, becomes a failure with code
                // Integer.MIN_VALUE and the reply's description.
                if (null != result && (result.isSuccess() || UserManager.getUserInfo() == null)) {
                    LiveDataResult<ChatMsgBody> chatResult = new LiveDataResult<>();
                    if (!TextUtils.isEmpty(result.getUserId())) {
                        // User id and nickname are overwritten only when the checker returns them
                        // non-empty. Content, sign, push time and the link flag are always taken
                        // from the reply, and that is why parseChatLink runs only afterwards.
                        msg.setUserId(result.getUserId());
                    }
                    if (!TextUtils.isEmpty(result.getNickname())) {
                        msg.setNickName(result.getNickname());
                    }
                    msg.setContent(result.getContent());
                    msg.setSign(result.getSign());
                    msg.setPushTime(result.getPushTime());
                    msg.setIsLink(result.getIsLink());
                    parseChatLink(msg);
                    chatResult.setSuccess(msg);
                    chatResult.setTag(msg);
                    chatMsgResult.setValue(chatResult);
                } else {
                    onFailed(Integer.MIN_VALUE, result != null ? result.getDesc() : "");
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<ChatMsgBody> chatResult = new LiveDataResult<>();
                chatResult.setError(errCode, TextUtils.isEmpty(errMsg) ? "发送消息失败" : errMsg);
                chatResult.setTag(msg);
                chatMsgResult.setValue(chatResult);
            }
        });
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
