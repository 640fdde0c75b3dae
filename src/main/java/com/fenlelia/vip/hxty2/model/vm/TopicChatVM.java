/*
 * View model for a chat room screen: each load method calls a remote API with a TaskCallback bound
 * to this model and writes the outcome into a LiveData field the UI observes. A chat message is
 * not sent directly. Its content first goes to a content-check endpoint. On success the server's
 * values overwrite the outgoing body, parseLinks splits any linked text, and the body is posted to
 * chatMsgLiveData. On failure an error result tagged with the same body is posted instead.
 * isUserInJsonList is a standalone check of the logged-in user against a JSON array of ids.
 */
package com.fenlelia.vip.hxty2.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.OwnerResultCallback;
import callback2.TaskCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.ChatMsgBody;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.baselib.data.live.HornBean;
import com.fenlelia.vip.baselib.data.live.NoticeBean;
import com.fenlelia.vip.baselib.data.live.UserVipInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.VipConfig;
import com.fenlelia.vip.baselib.data.match.ChatTxtColor;
import com.fenlelia.vip.baselib.data.match.LivePackData;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.im.entity.MsgCheckResult;
import com.fenlelia.vip.common.im.ImHttpApi;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty1.data.ChatRoomIdentity;

import java.util.List;

import app.home.BannerApi;

import app.livedata.LiveDataResult;

import app.bridge.LiveApi;

public class TopicChatVM extends BaseViewModel {
    /**
     * Source of room identity, VIP config, chat text colors and horn use; messageChecker validates
     * outgoing text and bannerRepository supplies banners.
     */
    LiveApi chatRepository = new LiveApi();
    ImHttpApi messageChecker = new ImHttpApi();
    private BannerApi bannerRepository = new BannerApi();

    public LiveDataWrap<String> messageText = new LiveDataWrap<>();
    public MutableLiveData<UserVipInfo> nobilityLiveData = new MutableLiveData<>();
    public MutableLiveData<ChatTxtColor> chatTxtColorLiveData = new MutableLiveData<>();
    public MutableLiveData<List<LivePackData>> livePackLiveData = new MutableLiveData<>();
    public MutableLiveData<List<HornBean>> hornListLiveData = new MutableLiveData<>();
    /**
     * Holds 0 for an ordinary user, 1 for room manager, 2 for admin and 3 for anchor, as mapped in
     * loadChatIdentity; a failed request also posts 0.
     */
    public MutableLiveData<Integer> identityLiveData = new MutableLiveData<>();
    /**
     * Receives one result per checkAndSendMessage call, and its tag is always the submitted body,
     * so an observer can match a failure to the message that was sent.
     */
    public MutableLiveData<LiveDataResult<ChatMsgBody>> chatMsgLiveData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<NoticeBean>> noticeLiveData = new MutableLiveData<>();
    public LiveDataWrap<CommonBannerInfo> bannerLiveData = new LiveDataWrap<>();

    /**
     * Set true by any non-null color response, even one with an empty list, and false on a failed
     * request.
     */
    public boolean txtColorLoaded = false;
    public boolean loading = false;

    public TopicChatVM(@NonNull Application application) {
        super(application);
    }
    public boolean busy = false;

    public void loadBanner() {
        bannerRepository.fetchBannersWithCallback(8, new TaskCallback<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> data) {
                // Only the first banner is published; a null or empty list or a null first entry
                // leaves bannerLiveData unchanged, as does a failure.
                if (data == null || data.isEmpty()) {
                    return;
                }
                CommonBannerInfo banner = data.get(0);
                if (banner != null) {
                    bannerLiveData.setData(banner);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }

    public void loadChatIdentity(String roomId, String userId) {
        chatRepository.getChatRoomIdentity(roomId, userId, new TaskCallback<ChatRoomIdentity>(this) {
            @Override
            public void onSuccess(ChatRoomIdentity data) {
                // Flags are tested in the order admin, anchor, room manager and must equal the
                // string "true", so a user flagged both admin and anchor gets 2.
                int identity = 0;
                if (data != null) {
                    if ("true".equals(data.getIsAdmin())) {
                        identity = 2;
                    } else if ("true".equals(data.getIsAnchor())) {
                        identity = 3;
                    } else if ("true".equals(data.getIsRoomManager())) {
                        identity = 1;
                    }
                }
                identityLiveData.setValue(identity);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                identityLiveData.setValue(0);
            }
        });
    }

    public void loadVipNobility() {
        chatRepository.getVipConfig(new TaskCallback<VipConfig>(this) {
            @Override
            public void onSuccess(VipConfig data) {
                // A null config posts nothing, while a config without nobility posts null and so
                // clears any earlier value.
                if (data != null) {
                    UserVipInfo nobility = data.getNobility();
                    if (nobility != null) {
                        nobilityLiveData.setValue(nobility);
                    } else {
                        nobilityLiveData.setValue(null);
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Splits content on the literal "**" marker only when isLink is "1": one piece becomes the
     * link, otherwise piece 0 is the prefix, piece 1 the link and the rest are joined without
     * separators into the suffix. Example: "see **url** now" gives "see ", "url", " now";
     * "a**b**c**d" gives "a", "b", "cd"; "url**" drops its trailing empty piece and gives link
     * "url".
     */
    public void parseLinks(ChatMsgBody msgBody) {
        if (msgBody != null && "1".equals(msgBody.getIsLink())) {
            String content = msgBody.getContent();
            if (!TextUtils.isEmpty(content) && content.contains("**")) {
                String[] strs = content.split("\\*\\*");
                // Content of just "**" splits into an empty array, because String.split removes
                // trailing empty strings, so the body is left untouched.
                if (strs == null || strs.length <= 0) {
                    return;
                }
                if (strs.length == 1) {
                    msgBody.setLink(strs[0]);
                } else {
                    msgBody.setPreLink(strs[0]);
                    msgBody.setLink(strs[1]);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 2; i < strs.length; i++) {
                        sb.append(ValueUtils.nullToEmpty(strs[i]));
                    }
                    msgBody.setSufLink(sb.toString());
                }
            }
        }
    }

    /**
     * The horn result goes straight to the caller's callback rather than into hornListLiveData.
     */
    public void loadHornList(String pkgId, String nickName, String content, String charId, String userId, String guardId, OwnerResultCallback<List<HornBean>> callback) {
        chatRepository.useHorn(pkgId, nickName, content, charId, userId, guardId, callback);
    }

    public void sendChatMessage(ChatMsgBody msgBody, String roomId) {
        // Room messages use type "LIVE_CHAT_ROOM" with no horn nickname, so the limit is 0 and the
        // room id serves as push id.
        checkAndSendMessage(msgBody, "LIVE_CHAT_ROOM", null, roomId);
    }

    public void checkAndSendMessage(ChatMsgBody msgBody, String roomType, String hornNickName, String pushId) {
        if (msgBody == null) return;
        // With a horn nickname the limit passed to the check is its length plus one, for example
        // "Tom" gives 4; without one it stays 0.
        int maxLimit = 0;
        if (hornNickName != null && !hornNickName.isEmpty()) {
            maxLimit = hornNickName.length() + 1;
        }
        messageChecker.checkMsgContent(
                msgBody.getContent(),
                maxLimit,
                roomType,
                pushId,
                new TaskCallback<MsgCheckResult>(this) {
                    @Override
                    public void onSuccess(MsgCheckResult result) {
                        if (result == null || !result.isSuccess() && UserSession.getUserInfo() != null) {
                            String msg = "";
                            if (result != null) {
                                msg = result.getDesc();
                            }
                            // Routes into this callback's own onFailed with Integer.MIN_VALUE as
                            // the code and the server description, which may be empty and then
                            // becomes the default failure text.
                            onFailed(Integer.MIN_VALUE, msg);
                            return;
                        }
                        LiveDataResult<ChatMsgBody> dataResult = new LiveDataResult<>();
                        // The server's user id and nickname replace the local ones only when
                        // non-empty, whereas content, sign, push time and link flag are
                        // overwritten unconditionally, so the posted body carries the checked
                        // content.
                        if (!TextUtils.isEmpty(result.getUserId())) {
                            msgBody.setUserId(result.getUserId());
                        }
                        if (!TextUtils.isEmpty(result.getNickname())) {
                            msgBody.setNickName(result.getNickname());
                        }
                        msgBody.setContent(result.getContent());
                        msgBody.setSign(result.getSign());
                        msgBody.setPushTime(result.getPushTime());
                        msgBody.setIsLink(result.getIsLink());
                        // Must follow setIsLink, because parseLinks reads the link flag just taken
                        // from the check result.
                        parseLinks(msgBody);
                        dataResult.setSuccess(msgBody);
                        dataResult.setTag(msgBody);
                        chatMsgLiveData.setValue(dataResult);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        LiveDataResult<ChatMsgBody> dataResult = new LiveDataResult<>();
                        // An empty server description falls back to a fixed default failure
                        // message.
                        dataResult.setError(errorCode, TextUtils.isEmpty(errorMsg) ? "发送消息失败" : errorMsg);
                        dataResult.setTag(msgBody);
                        chatMsgLiveData.setValue(dataResult);
                    }
                });
    }

    /**
     * True only when a logged-in user's uid, as a string, is an element of the JSON string array.
     * The substring test is a cheap filter: uid 12 against ["123"] passes it but fails the parsed
     * contains check, so it returns false. Parse errors are printed and also give false.
     */
    public boolean isUserInJsonList(String jsonList) {
        if (TextUtils.isEmpty(jsonList) || !UserSession.isLoggedIn()) {
            return false;
        }
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo == null || userInfo.getUid() == null) {
            return false;
        }
        String uid = "" + userInfo.getUid();

        if (jsonList.contains(uid)) {
            try {
                Gson gson = new Gson();
                List<String> users = gson.fromJson(jsonList, new TypeToken<List<String>>() {
                }.getType());
                if (users.contains(uid)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return false;
    }

    public void loadChatTxtColor() {
        chatRepository.getChatTextColor(new TaskCallback<ChatTxtColor>(this) {
            @Override
            public void onSuccess(ChatTxtColor data) {
                if (data != null) {
                    List<ChatTxtColor.ColorList> list = data.getList();
                    // The flag is set before the emptiness check, so an empty list counts as
                    // loaded yet posts nothing; a null response leaves the flag as it was.
                    txtColorLoaded = true;
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    chatTxtColorLiveData.setValue(data);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Cleared on failure so a caller checking txtColorLoaded can request the colors
                // again.
                txtColorLoaded = false;
            }
        });
    }
}
