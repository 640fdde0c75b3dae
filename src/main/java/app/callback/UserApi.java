package app.callback;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import callback2.OwnerResultCallback;
import callback2.ResultCallback;

import capture.store.ExecutorHolder;

import codec.StringDecoder;

import com.google.gson.Gson;
import com.fenlelia.vip.base.user.bean.AttentionResult;
import com.fenlelia.vip.baselib.data.ConfigData;
import com.fenlelia.vip.baselib.data.UserAnchor;
import com.fenlelia.vip.baselib.data.UserDetailInfo;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.UserWealth;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.baselib.utils.ClientInfo;
import com.fenlelia.vip.baselib.utils.EnvConfig;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.api.ApiRepository;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.hxty1.data.LoginParams;
import com.fenlelia.vip.hxty1.data.PersonalInfo;
import com.fenlelia.vip.user.data.Amount;
import com.fenlelia.vip.user.data.AttentionResponseData;
import com.fenlelia.vip.user.data.CatalogListBean;
import com.fenlelia.vip.hxty1.ui.home.bean.FileDataBean;
import com.fenlelia.vip.user.data.InviteBean;
import com.fenlelia.vip.user.data.LiveDetailEntityV2;
import com.fenlelia.vip.user.data.MessageInfo;
import com.fenlelia.vip.user.data.OrderCloseEntity;
import com.fenlelia.vip.user.data.OrderEntity;
import com.fenlelia.vip.user.data.PurseData;
import com.fenlelia.vip.user.data.RechargeEntity;
import com.fenlelia.vip.user.data.RemittanceRecord;
import com.fenlelia.vip.user.data.SendReportBean;
import com.fenlelia.vip.user.data.ThirdLoginData;
import com.fenlelia.vip.user.data.Follow;
import com.fenlelia.vip.common.data.bean.ResponseListBean;
import parser.TypeToken2;
import com.fenlelia.vip.user.data.UserMessagerBean;
import com.fenlelia.vip.user.data.UserNameAlterData;
import com.fenlelia.vip.user.data.UserTK;
import com.fenlelia.vip.user.data.VisitorRecord;
import com.fenlelia.vip.user.data.WAccount;
import com.fenlelia.vip.user.data.WAccountReqBody;
import com.fenlelia.vip.user.data.WInfoBean;
import com.fenlelia.vip.user.data.WReData;
import com.fenlelia.vip.user.data.WSpendData;
import com.fenlelia.vip.user.data.WTabList;
import com.fenlelia.vip.user.data.WdrawListBean;
import com.fenlelia.vip.user.data.WitdraData;
import com.rxjava.rxlife.RxLife;

import app.strings.StringConstants;

import debug.DebugLog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import request.ImageRequestTag;

import rxhttp.RxHttp;

import schedulers.SchedulerFactory;

/**
 * @description: 用户相关接口
 */
public class UserApi extends ApiRepository {
    /**
     * Endpoint paths are assembled once, when the class is initialized, from StringDecoder output
     * and shared StringConstants pieces. The first five carry no StringConstants.text111 prefix
     * and are used differently from the rest: USER_ANCHOR_PATH is appended to getBaseUrl,
     * USER_MESSAGE_PATH and SUBMIT_LIST_PATH are passed to RxHttp as they stand, and LIVE_PATH and
     * LIVE_DETAIL_PATH are appended to getLiveBaseUrl.
     */
    private static final String USER_ANCHOR_PATH = StringDecoder.decode("", "");
    private static final String USER_MESSAGE_PATH = StringDecoder.decode("",
            "");
    private static final String SUBMIT_LIST_PATH = StringDecoder.decode("", "");
    private static final String LIVE_PATH = StringDecoder.decode("", "");
    private static final String LIVE_DETAIL_PATH = StringDecoder.decode("", "");
    /**
     * From here on the paths start with StringConstants.text111. Most are appended to
     * ApiRepository.getBaseUrl() when a request is built. ID_QUERY_PATH, ID_ACTION_PATH,
     * TYPE_QUERY_PATH, TYPE_ID_QUERY_PATH, SEARCH_PATH, PERSONAL_PATH, the follow formats, and
     * LOGIN_PATH inside loginDirect are instead handed to RxHttp with no base URL in front.
     */
    private static final String ATTENTION_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String BANNER_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String USER_INFO_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String LOGIN_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String SEND_CODE_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    /**
     * StringConstants.text131 ends this path and also USER_PROFILE_PATH and USER_TOKEN_PATH.
     * phoneLogin and the sendCode methods use the same constant as a parameter name, so changing
     * its value affects both uses.
     */
    private static final String CURRENT_USER_PATH = StringConstants.text111 + StringDecoder.decode("", "")
            + StringConstants.text131;
    private static final String USER_PROFILE_PATH = StringConstants.text111 + StringDecoder.decode("", "") + StringConstants.text131;
    private static final String BIND_PHONE_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String VERIFY_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String CODE_LOGIN_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String PHONE_LOGIN_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String SEND_CODE_VERSION_PATH = StringConstants.text111
            + StringDecoder.decode("", "");
    private static final String USER_TOKEN_PATH = StringConstants.text111 + StringDecoder.decode("", "") + StringConstants.text131;
    private static final String REGISTER_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String RESERVED_PATH = StringConstants.text111
            + StringDecoder.decode("", "");
    private static final String USER_WEALTH_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String USER_QUERY_PATH = StringConstants.text111
            + StringDecoder.decode("", "");
    private static final String USER_SUBMIT_PATH = StringConstants.text111
            + StringDecoder.decode("", "");
    private static final String PHONE_SUBMIT_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String CATALOG_PATH = StringConstants.text111
            + StringDecoder.decode("", "");
    private static final String SEND_REPORT_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String ID_QUERY_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String ID_ACTION_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String TYPE_ID_QUERY_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String TYPE_QUERY_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String SPARE_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String INVITE_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String FOLLOW_LIST_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String VISITOR_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    /**
     * The only path that ends with StringConstants.remittanceSuffix; submitRemittance posts its
     * JSON body here.
     */
    private static final String REMITTANCE_SUBMIT_PATH = StringConstants.text111 + StringDecoder.decode("", "") + StringConstants.remittanceSuffix;
    private static final String REMITTANCE_RECORD_PATH = StringConstants.text111
            + StringDecoder.decode("", "");
    /**
     * AMOUNT_PATH, SPEND_PATH, RE_DATA_PATH and WALLET_RESERVED_PATH share the
     * StringConstants.text119 segment between two decoded pieces. Editing text119 moves all four
     * endpoints together.
     */
    private static final String AMOUNT_PATH = StringConstants.text111 + StringDecoder.decode("", "") + StringConstants.text119
            + StringDecoder.decode("", "");
    private static final String RECHARGE_PATH = StringConstants.text111 + StringDecoder.decode("", "") + StringConstants.text118;
    private static final String TAB_LIST_PATH = StringConstants.text111
            + StringDecoder.decode("", "");
    private static final String USER_ID_PATH = StringConstants.text111 + StringDecoder.decode("", "")
            + StringConstants.text158 + StringDecoder.decode("", "");
    /**
     * The create, query and close order paths share the StringConstants.text117 segment and differ
     * only in their final decoded piece. createOrder, queryOrder and closeOrder use them with
     * postJson, get and putForm respectively.
     */
    private static final String CREATE_ORDER_PATH = StringConstants.text111 + StringDecoder.decode("", "") + StringConstants.text117
            + StringDecoder.decode("", "");
    private static final String ORDER_QUERY_PATH = StringConstants.text111 + StringDecoder.decode("", "") + StringConstants.text117
            + StringDecoder.decode("", "");
    private static final String CLOSE_ORDER_PATH = StringConstants.text111 + StringDecoder.decode("", "") + StringConstants.text117
            + StringDecoder.decode("", "");
    private static final String SPEND_PATH = StringConstants.text111 + StringDecoder.decode("", "") + StringConstants.text119
            + StringDecoder.decode("", "");
    private static final String RE_DATA_PATH = StringConstants.text111 + StringDecoder.decode("", "") + StringConstants.text119
            + StringDecoder.decode("", "");
    private static final String WALLET_RESERVED_PATH = StringConstants.text111 + StringDecoder.decode("", "") + StringConstants.text119
            + StringDecoder.decode("", "");
    private static final String REPORT_PATH = StringConstants.text111
            + StringDecoder.decode("", "");
    private static final String CONFIG_LIST_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String STATISTICS_PATH = StringConstants.text111
            + StringDecoder.decode("", "");
    /**
     * THIRD_LOGIN_FORMAT_PATH is a format string. getThirdLoginData runs it through String.format
     * with the thirdType argument before appending it to the base URL.
     */
    private static final String THIRD_LOGIN_FORMAT_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String THIRD_LOGIN_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String STRING_LIST_PATH = StringConstants.text111
            + StringDecoder.decode("", "");
    private static final String DEVICE_REPORT_PATH = StringConstants.text111
            + StringDecoder.decode("", "");
    /**
     * The only public path constant, so code outside this class can read it. search uses it
     * directly as the request URL, without getBaseUrl.
     */
    public static final String SEARCH_PATH = StringConstants.text111
            + StringDecoder.decode("", "");
    /**
     * FOLLOW_FORMAT and UNFOLLOW_FORMAT go through String.format with the target id. The formatted
     * result is posted as is, with no base URL added, by follow, followWithOwner, unfollow and
     * unfollowWithOwner.
     */
    private static final String FOLLOW_FORMAT = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String UNFOLLOW_FORMAT = StringConstants.text111
            + StringDecoder.decode("", "");
    /**
     * The purse and account paths all insert StringConstants.text116. The three account paths
     * below also end with text121 and differ only in their middle decoded piece, while
     * ACCOUNT_OPTIONS_PATH adds one more decoded piece after text121.
     */
    private static final String PURSE_PATH = StringConstants.text111 + StringDecoder.decode("", "") + StringConstants.text116
            + StringDecoder.decode("", "");
    private static final String PURSE_SUBMIT_PATH = StringConstants.text111 + StringDecoder.decode("", "") + StringConstants.text116
            + StringDecoder.decode("", "");
    private static final String PURSE_RESERVED_PATH = StringConstants.text111 + StringDecoder.decode("", "") + StringConstants.text116
            + StringDecoder.decode("", "");
    private static final String WITHDRAW_PATH = StringConstants.text111 + StringDecoder.decode("", "") + StringConstants.text116
            + StringDecoder.decode("", "") + StringConstants.text120;
    private static final String ACCOUNT_LIST_PATH = StringConstants.text111 + StringDecoder.decode("", "") + StringConstants.text116
            + StringDecoder.decode("", "") + StringConstants.text121;
    private static final String ACCOUNT_UPDATE_PATH = StringConstants.text111 + StringDecoder.decode("", "") + StringConstants.text116
            + StringDecoder.decode("", "") + StringConstants.text121;
    private static final String ACCOUNT_SUBMIT_PATH = StringConstants.text111 + StringDecoder.decode("", "") + StringConstants.text116
            + StringDecoder.decode("", "") + StringConstants.text121;
    private static final String ACCOUNT_OPTIONS_PATH = StringConstants.text111 + StringDecoder.decode("", "") + StringConstants.text116
            + StringDecoder.decode("", "") + StringConstants.text121 + StringDecoder.decode("", "");
    private static final String PERSONAL_BY_ID_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String PERSONAL_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String MESSAGE_LIST_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String MESSAGE_LIST_ALT_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String UNREAD_COUNT_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String NICKNAME_CHECK_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String MESSAGE_PATH = StringConstants.text111
            + StringDecoder.decode("", "");
    private static final String SERVICE_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    private static final String SWITCH_PATH = StringConstants.text111 + StringDecoder.decode("", "");
    /**
     * StringConstants.text142 is shared with SHARE_PATH. WALLET_INFO_PATH adds a decoded piece and
     * text143 after it.
     */
    private static final String WALLET_INFO_PATH = StringConstants.text111 + StringDecoder.decode("", "") + StringConstants.text142
            + StringDecoder.decode("", "") + StringConstants.text143;
    private static final String SHARE_PATH = StringConstants.text111 + StringDecoder.decode("", "") + StringConstants.text142;
    private static final String WITHDRAW_LIST_PATH = StringConstants.text111 + StringDecoder.decode("", "") + StringConstants.text144;

    /**
     * Static success forwarders like this pass the parsed reply straight to the callback. They
     * declare throws Exception so they fit inside the subscribe lambdas, whose consumer method may
     * throw; any exception raised by callback.onSuccess travels back into the RxJava chain.
     */
    private static void getThirdLoginDataSuccess(ResultCallback callback, ThirdLoginData data) throws Exception {
        callback.onSuccess(data);
    }

    /**
     * Failure forwarders unpack ErrorInfo into the code and message that onFailed takes. A null
     * error would throw NullPointerException here before the callback is reached.
     */
    private static void getUserInfoByIdFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Used by refreshUserInfo only. A null reply leaves the previously saved user in UserManager
     * untouched instead of overwriting it with null.
     */
    private static void refreshUserInfoSuccess(UserInfo info) throws Exception {
        if (info != null) {
            UserManager.saveUser(info);
        }
    }

    /**
     * Public ...Error wrappers like this call the private ...Failed forwarder inside try/catch.
     * Any Throwable is rethrown through sneakyThrow, so callers need no throws clause for the
     * forwarder's checked Exception. The outer throw only satisfies the compiler, because
     * sneakyThrow itself throws, and the original object propagates unwrapped.
     */
    public static void getReDataError(ResultCallback callback, ErrorInfo error) {
        try {
            getReDataFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void getThirdLoginDataFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void queryByIdSuccess(OwnerResultCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    // Session is no longer valid: log the user out
    private static void refreshUserInfoFailed(ErrorInfo error) throws Exception {
        // For example, error code 401 or 112003 clears the session through UserManager.logout,
        // while a code such as 500 or a network failure leaves the stored user as it was.
        if (error.getErrorCode() == 112003 || error.getErrorCode() == 401) {
            UserManager.logout();
        }
    }

    public static void unfollowError(ResultCallback callback, ErrorInfo error) {
        try {
            unfollowFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void getConfigListError(ResultCallback callback, ErrorInfo error) {
        try {
            getConfigListFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * queryOrder parses its reply into OrderCloseEntity, the same type closeOrder returns, so
     * callers of either get the same shape.
     */
    private static void queryOrderSuccess(ResultCallback callback, OrderCloseEntity entity) throws Exception {
        callback.onSuccess(entity);
    }

    private static void queryByIdFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void actionByIdSuccess(OwnerResultCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    public static void getLiveDetailError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            getLiveDetailFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void queryOrderFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void getUserNameAlterDataSuccess(OwnerResultCallback callback, UserNameAlterData data) throws Exception {
        callback.onSuccess(data);
    }

    private static void actionByIdFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void sendReportError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            sendReportFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void followWithOwnerFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void getUserNameAlterDataFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void queryByTypeSuccess(OwnerResultCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    /**
     * Error wrappers for owner-bound requests take an OwnerResultCallback. The failure still
     * reaches onFailed with code and message, the same as for plain callbacks.
     */
    public static void getLiveInfoError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            getLiveInfoFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void checkNicknameError(ResultCallback callback, ErrorInfo error) {
        try {
            checkNicknameFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void getInviteInfoFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void getUserWealthSuccess(OwnerResultCallback callback, UserWealth wealth) throws Exception {
        callback.onSuccess(wealth);
    }

    private static void queryByTypeFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * reportDevice has no caller callback, so this wrapper takes only the error. The outcome goes
     * to DebugLog through reportDeviceFailed and nowhere else.
     */
    public static void reportDeviceError(ErrorInfo error) {
        try {
            reportDeviceFailed(error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void submitListSuccess(OwnerResultCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    private static void getUserWealthFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void queryByTypeAndIdSuccess(OwnerResultCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    public static void getPersonalInfoError(ResultCallback callback, ErrorInfo error) {
        try {
            getPersonalInfoFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void createOrderError(ResultCallback callback, ErrorInfo error) {
        try {
            createOrderFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void submitListFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void getReDataFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void queryByTypeAndIdFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void queryByUserIdError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            queryByUserIdFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void bindPhoneSuccess(ResultCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    private static void getSpendDataFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void withdrawSuccess(ResultCallback callback, WitdraData data) throws Exception {
        callback.onSuccess(data);
    }

    public static void rechargeError(ResultCallback callback, ErrorInfo error) {
        try {
            rechargeFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void bindPhoneError(ResultCallback callback, ErrorInfo error) {
        try {
            bindPhoneFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void loginDirectError(ResultCallback callback, ErrorInfo error) {
        try {
            loginDirectFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void bindPhoneFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * The raw List parameter matches the untyped lambda in getTabList. The elements are WTabList
     * because that request parses its reply with asResponseList(WTabList.class).
     */
    private static void getTabListSuccess(ResultCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void withdrawFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void getUserProfileError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            getUserProfileFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void submitWithUserIdError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            submitWithUserIdFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void getCatalogListSuccess(OwnerResultCallback callback, CatalogListBean bean) throws Exception {
        callback.onSuccess(bean);
    }

    private static void getTabListFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void getAmountError(ResultCallback callback, ErrorInfo error) {
        try {
            getAmountFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void getSwitchStateError(ResultCallback callback, ErrorInfo error) {
        try {
            getSwitchStateFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void getPaySwitchError(ResultCallback callback, ErrorInfo error) {
        try {
            getPaySwitchFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void getCatalogListFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void shareSuccess(ResultCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    private static void getPurseDataSuccess(ResultCallback callback, PurseData data) throws Exception {
        callback.onSuccess(data);
    }

    private static void shareFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void getBannersError(ResultCallback callback, ErrorInfo error) {
        try {
            getBannersFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void getUserMessagesError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            getUserMessagesFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void getPurseDataFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void getWithdrawListFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void getAccountOptionsError(ResultCallback callback, ErrorInfo error) {
        try {
            getAccountOptionsFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void submitPurseError(ResultCallback callback, ErrorInfo error) {
        try {
            submitPurseFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void getConfigListSuccess(ResultCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void getAccountsSuccess(ResultCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    public static void getStringListError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            getStringListFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void getVisitorRecordsError(ResultCallback callback, ErrorInfo error) {
        try {
            getVisitorRecordsFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void getConfigListFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void getAccountsFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void queryByIdError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            queryByIdFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void followWithOwnerError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            followWithOwnerFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void getAmountFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void getSwitchStateFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void searchError(ResultCallback callback, ErrorInfo error) {
        try {
            searchFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void searchFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void closeOrderSuccess(ResultCallback callback, OrderCloseEntity entity) throws Exception {
        callback.onSuccess(entity);
    }

    public static void getSpendDataError(ResultCallback callback, ErrorInfo error) {
        try {
            getSpendDataFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void uploadFileError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            uploadFileFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void getPersonalInfoByKeyFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void closeOrderFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    // Reported only in debug mode
    private void logUserIdentity(String nickName, String userId) {
        // When EnvConfig.debugMode is false the method returns without building or sending
        // anything, so release builds make no extra request after a login.
        if (EnvConfig.debugMode) {
            // Three decoded keys map to the device id from ResourceUtils, the nickname and the
            // user id string prepared by the login success forwarders. addAll copies the entries
            // into the JSON body.
            Map map = new HashMap<>();
            map.put(StringDecoder.decode("", ""), ResourceUtils.getDeviceId());
            map.put(StringDecoder.decode("", ""), nickName);
            map.put(StringDecoder.decode("", ""), userId);
            Log.d(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            // The reply is parsed as a list of CommonBannerInfo but is only logged by
            // logUserIdentitySuccess and never handed on. The subscription is neither returned nor
            // bound to an owner, so it runs until the request completes.
            getApi(RxHttp.postJson(ApiRepository.getBaseUrl() + REPORT_PATH)).addAll(map).asResponseList(CommonBannerInfo.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread())
                    .subscribe(list -> logUserIdentitySuccess(list), new LogUserIdentityErrorHandler());
        }
    }

    public static void getMyUserInfoError(ResultCallback callback, ErrorInfo error) {
        try {
            getMyUserInfoFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void withdrawError(ResultCallback callback, ErrorInfo error) {
        try {
            withdrawFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void shareError(ResultCallback callback, ErrorInfo error) {
        try {
            shareFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void getVisitorRecordsFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Statistics uploads are fire-and-forget: a successful reply is accepted and ignored.
     */
    private static void submitStatisticsSuccess(String result) throws Exception {}

    public static void verifyError(ResultCallback callback, ErrorInfo error) {
        try {
            verifyFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void getAttentionListError(ResultCallback callback, ErrorInfo error) {
        try {
            getAttentionListFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void getMessageListFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Failures of submitStatistics are swallowed too, so a dropped statistics call never reaches
     * the user or the logs.
     */
    private static void submitStatisticsFailed(ErrorInfo error) throws Exception {}

    public static void codeLoginError(ResultCallback callback, ErrorInfo error) {
        try {
            codeLoginFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void getLiveDetailFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void submitRemittanceSuccess(OwnerResultCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    public static void getTabListError(ResultCallback callback, ErrorInfo error) {
        try {
            getTabListFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void followError(ResultCallback callback, ErrorInfo error) {
        try {
            followFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void getServiceInfoFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void submitRemittanceFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void submitRemittanceError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            submitRemittanceFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void getMessageListError(ResultCallback callback, ErrorInfo error) {
        try {
            getMessageListFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The Boolean comes from getPaySwitch's asResponse(Boolean.class). It may be null if the reply
     * carries no value, and callers should handle that.
     */
    private static void getPaySwitchSuccess(ResultCallback callback, Boolean enabled) throws Exception {
        callback.onSuccess(enabled);
    }

    private static void submitAccountFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void getServiceInfoError(ResultCallback callback, ErrorInfo error) {
        try {
            getServiceInfoFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void getThirdLoginDataError(ResultCallback callback, ErrorInfo error) {
        try {
            getThirdLoginDataFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void getPaySwitchFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void updateAccountFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void getAccountOptionsFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void createOrderSuccess(ResultCallback callback, OrderEntity entity) throws Exception {
        callback.onSuccess(entity);
    }

    public static void queryByTypeAndIdError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            queryByTypeAndIdFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void getWalletInfoError(ResultCallback callback, ErrorInfo error) {
        try {
            getWalletInfoFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void getRemittanceRecordsFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void createOrderFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void getUserInfoTextError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            getUserInfoTextFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void actionByIdError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            actionByIdFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void getUserProfileSuccess(OwnerResultCallback callback, UserInfo info) throws Exception {
        callback.onSuccess(info);
    }

    private static void getWalletInfoSuccess(ResultCallback callback, WInfoBean bean) throws Exception {
        callback.onSuccess(bean);
    }

    public static void sendCodeError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            sendCodeFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * This is an instance method, unlike most forwarders, because it calls the instance method
     * logUserIdentity. When getUid() returns null, a decoded fallback replaces the id. A null info
     * would throw here before onSuccess, and that exception travels back into the RxJava chain.
     */
    private void loginSuccess(ResultCallback callback, UserInfo info) throws Exception {
        logUserIdentity(info.getNickName(), info.getUid() == null ? StringDecoder.decode("", "") : info.getUid().toString());
        callback.onSuccess(info);
    }

    private static void getUserProfileFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void getWalletInfoFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void submitAccountError(ResultCallback callback, ErrorInfo error) {
        try {
            submitAccountFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void loginFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void getCurrentUserSuccess(OwnerResultCallback callback, UserInfo info) throws Exception {
        callback.onSuccess(info);
    }

    private static void rechargeSuccess(ResultCallback callback, RechargeEntity entity) throws Exception {
        callback.onSuccess(entity);
    }

    public static void submitPhoneFormError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            submitPhoneFormFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void phoneLoginSuccess(ResultCallback callback, UserInfo info) throws Exception {
        callback.onSuccess(info);
    }

    private static void getCurrentUserFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void rechargeFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void getRemittanceRecordsError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            getRemittanceRecordsFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void phoneLoginFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void getUserMessagesSuccess(OwnerResultCallback callback, UserMessagerBean bean) throws Exception {
        callback.onSuccess(bean);
    }

    /**
     * Logs a fixed decoded message on success; the returned list itself is not inspected.
     */
    private static void logUserIdentitySuccess(List list) throws Exception {
        Log.d(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
    }

    public static void refreshUserInfoError(ErrorInfo error) {
        try {
            refreshUserInfoFailed(error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void registerError(ResultCallback callback, ErrorInfo error) {
        try {
            registerFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void loginDirectSuccess(ResultCallback callback, UserInfo info) throws Exception {
        logUserIdentity(info.getNickName(), info.getUid() == null ? StringDecoder.decode("", "") : info.getUid().toString());
        callback.onSuccess(info);
    }

    private static void getUserMessagesFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Appends the server's error message to a decoded prefix for the debug log. The error code is
     * not included, unlike in reportDeviceFailed.
     */
    private static void logUserIdentityFailed(ErrorInfo error) throws Exception {
        Log.d(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + error.getErrorMsg());
    }

    private static void loginDirectFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void getUnreadCountSuccess(ResultCallback callback, Integer count) throws Exception {
        callback.onSuccess(count);
    }

    private static void sendReportSuccess(OwnerResultCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    public static void closeOrderError(ResultCallback callback, ErrorInfo error) {
        try {
            closeOrderFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void getUserInfoSuccess(ResultCallback callback, UserInfo info) throws Exception {
        callback.onSuccess(info);
    }

    private static void getUnreadCountFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void sendReportFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void getMessageInfoError(ResultCallback callback, ErrorInfo error) {
        try {
            getMessageInfoFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void getUserInfoFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void getBannersSuccess(ResultCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void submitPurseSuccess(ResultCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    public static void loginError(ResultCallback callback, ErrorInfo error) {
        try {
            loginFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void queryByTypeError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            queryByTypeFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void getUserInfoTextSuccess(OwnerResultCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    private static void getBannersFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void submitPurseFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void getUserTokenError(ResultCallback callback, ErrorInfo error) {
        try {
            getUserTokenFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void getUserInfoTextFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void queryByUserIdSuccess(OwnerResultCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    private static void unfollowWithOwnerFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void updateAccountError(ResultCallback callback, ErrorInfo error) {
        try {
            updateAccountFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void registerSuccess(ResultCallback callback, UserInfo info) throws Exception {
        callback.onSuccess(info);
    }

    private static void queryByUserIdFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void verifySuccess(ResultCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    public static void getUserDetailError(ResultCallback callback, ErrorInfo error) {
        try {
            getUserDetailFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void registerFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void getUserAnchorSuccess(OwnerResultCallback callback, UserAnchor anchor) throws Exception {
        callback.onSuccess(anchor);
    }

    private static void verifyFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void getAccountsError(ResultCallback callback, ErrorInfo error) {
        try {
            getAccountsFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void getUserInfoByIdError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            getUserInfoByIdFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void getUserTokenSuccess(ResultCallback callback, UserTK tk) throws Exception {
        callback.onSuccess(tk);
    }

    private static void getUserAnchorFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Prints the result, a decoded separator and the result again through DebugLog; nothing is
     * stored or passed on.
     */
    private static void reportDeviceSuccess(String result) throws Exception {
        DebugLog.print(result + StringDecoder.decode("", "") + result);
    }

    private static void getUserTokenFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void getAttentionListSuccess(ResultCallback callback, AttentionResponseData data) throws Exception {
        callback.onSuccess(data);
    }

    /**
     * The output is message first, then code, each after its own decoded label.
     */
    private static void reportDeviceFailed(ErrorInfo error) throws Exception {
        DebugLog.print(StringDecoder.decode("", "") + error.getErrorMsg()
                + StringDecoder.decode("", "") + error.getErrorCode());
    }

    public static void logUserIdentityError(ErrorInfo error) {
        try {
            logUserIdentityFailed(error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void submitStatisticsError(ErrorInfo error) {
        try {
            submitStatisticsFailed(error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void sendCodeSuccess(OwnerResultCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    private static void getAttentionListFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void uploadFileSuccess(OwnerResultCallback callback, FileDataBean bean) throws Exception {
        callback.onSuccess(bean);
    }

    public static void phoneLoginError(ResultCallback callback, ErrorInfo error) {
        try {
            phoneLoginFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void sendCodeFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void getUserDetailSuccess(ResultCallback callback, UserDetailInfo info) throws Exception {
        callback.onSuccess(info);
    }

    private static void uploadFileFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void getUserNameAlterDataError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            getUserNameAlterDataFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * These six public forwarders call onFailed directly with no try/catch. They suit lambdas that
     * already run inside a chain able to handle exceptions, and unlike the ...Error wrappers they
     * involve no sneakyThrow.
     */
    public static void failCallback(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void failCallbackTwo(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void failCallbackThree(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void failOwner(OwnerResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void failOwnerTwo(OwnerResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void failOwnerThree(OwnerResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void getUserInfoError(ResultCallback callback, ErrorInfo error) {
        try {
            getUserInfoFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void getPersonalInfoByKeyError(ResultCallback callback, ErrorInfo error) {
        try {
            getPersonalInfoByKeyFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void sendCodeWithVersionSuccess(OwnerResultCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    private static void getUserDetailFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void getLiveInfoSuccess(OwnerResultCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    public static void getCurrentUserError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            getCurrentUserFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void sendCodeWithVersionFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void getMessageInfoFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void getLiveInfoFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void unfollowWithOwnerError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            unfollowWithOwnerFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void getCatalogListError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            getCatalogListFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void getUnreadCountError(ResultCallback callback, ErrorInfo error) {
        try {
            getUnreadCountFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void followFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void getStringListSuccess(OwnerResultCallback callback, List list) throws Exception {
        callback.onSuccess(list);
    }

    private static void checkNicknameSuccess(ResultCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    public static void getWithdrawListError(ResultCallback callback, ErrorInfo error) {
        try {
            getWithdrawListFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void thirdLoginError(ResultCallback callback, ErrorInfo error) {
        try {
            thirdLoginFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void queryOrderError(ResultCallback callback, ErrorInfo error) {
        try {
            queryOrderFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void unfollowFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void getStringListFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void checkNicknameFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void getInviteInfoError(ResultCallback callback, ErrorInfo error) {
        try {
            getInviteInfoFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void thirdLoginSuccess(ResultCallback callback, UserInfo info) throws Exception {
        logUserIdentity(info.getNickName(), info.getUid() == null ? StringDecoder.decode("", "") : info.getUid().toString());
        callback.onSuccess(info);
    }

    private static void getPersonalInfoFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void submitWithUserIdSuccess(OwnerResultCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    public static void getUserWealthError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            getUserWealthFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void getPurseDataError(ResultCallback callback, ErrorInfo error) {
        try {
            getPurseDataFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void thirdLoginFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void getMyUserInfoSuccess(ResultCallback callback, UserInfo info) throws Exception {
        callback.onSuccess(info);
    }

    private static void submitWithUserIdFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void sendCodeWithVersionError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            sendCodeWithVersionFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void codeLoginSuccess(ResultCallback callback, UserInfo info) throws Exception {
        callback.onSuccess(info);
    }

    private static void getMyUserInfoFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void submitPhoneFormSuccess(OwnerResultCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    public static void submitListError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            submitListFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void getUserAnchorError(OwnerResultCallback callback, ErrorInfo error) {
        try {
            getUserAnchorFailed(callback, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void codeLoginFailed(ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void getUserInfoByIdSuccess(OwnerResultCallback callback, UserInfo info) throws Exception {
        callback.onSuccess(info);
    }

    private static void submitPhoneFormFailed(OwnerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * asClass(String.class) yields the body as a plain string rather than going through asResponse
     * like most requests here. Callers therefore get the reply in whatever form the endpoint sends
     * it.
     */
    public ImageRequestTag getServiceInfo(ResultCallback<String> callback) {
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + SERVICE_PATH)).asClass(String.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread())
                .subscribe(callback::onSuccess, new GetServiceInfoErrorHandler(callback)));
    }

    /**
     * The URL uses ApiRepository.APP_GET_PAY_SWITH_INFO from the parent class rather than a path
     * constant from this file. It is a postForm with no fields, so the request carries only what
     * getApi adds.
     */
    public ImageRequestTag getPaySwitch(ResultCallback<Boolean> callback) {
        return ImageRequestTag.of(getApi(RxHttp.postForm(ApiRepository.getBaseUrl() + ApiRepository.APP_GET_PAY_SWITH_INFO)).asResponse(Boolean.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread())
                .subscribe(enabled -> getPaySwitchSuccess(callback, enabled), new GetPaySwitchErrorHandler(callback)));
    }

    /**
     * type is sent as a query parameter under a decoded key. The reply is a list of strings parsed
     * with asResponseList(String.class).
     */
    public ImageRequestTag getAccountOptions(int type, ResultCallback<List<String>> callback) {
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + ACCOUNT_OPTIONS_PATH)).add(StringDecoder.decode("", ""), type).asResponseList(String.class)
                .subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(callback::onSuccess, new GetAccountOptionsErrorHandler(callback)));
    }

    /**
     * The user id is read from UserManager at call time, so a logout between calls changes what is
     * sent. page and size go into the JSON body next to it, and the result is delivered only while
     * the callback's owner is alive.
     */
    public ImageRequestTag getRemittanceRecords(int page, int size, OwnerResultCallback<RemittanceRecord> callback) {
        long userId = UserManager.getUserId();
        return ImageRequestTag.of(getApi(RxHttp.postJson(ApiRepository.getBaseUrl() + REMITTANCE_RECORD_PATH)).add(StringDecoder.decode("", ""), userId)
                .add(StringDecoder.decode("", ""), page).add(StringDecoder.decode("", ""), size)
                .asResponse(RemittanceRecord.class).as(RxLife.asOnMain(callback.getOwner())).subscribe(record -> callback.onSuccess(record), new GetRemittanceRecordsErrorHandler(callback)));
    }

    /**
     * getUserProfile and getCurrentUser both parse a UserInfo but hit USER_PROFILE_PATH and
     * CURRENT_USER_PATH respectively. Neither one saves the result in UserManager; only
     * refreshUserInfo does that.
     */
    public ImageRequestTag getUserProfile(OwnerResultCallback<UserInfo> callback) {
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + USER_PROFILE_PATH)).asResponse(UserInfo.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(info -> getUserProfileSuccess(callback, info), new GetUserProfileErrorHandler(callback)));
    }

    public ImageRequestTag getCurrentUser(OwnerResultCallback<UserInfo> callback) {
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + CURRENT_USER_PATH)).asResponse(UserInfo.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(info -> getCurrentUserSuccess(callback, info), new GetCurrentUserErrorHandler(callback)));
    }

    public ImageRequestTag getUserMessages(int page, OwnerResultCallback<UserMessagerBean> callback) {
        // USER_MESSAGE_PATH is used as the full URL without getBaseUrl. The page size is fixed at
        // 15, so page 3 asks for items 31 to 45 on a one-based server.
        return ImageRequestTag.of(getApi(RxHttp.get(USER_MESSAGE_PATH)).add(StringDecoder.decode("", ""), page)
                .add(StringDecoder.decode("", ""), 15).asResponse(UserMessagerBean.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(bean -> getUserMessagesSuccess(callback, bean), new GetUserMessagesErrorHandler(callback)));
    }

    /**
     * Unlike the owner-bound calls, this subscription is not tied to any lifecycle. The returned
     * tag is the only handle for stopping it early.
     */
    public ImageRequestTag getUnreadCount(ResultCallback<Integer> callback) {
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + UNREAD_COUNT_PATH)).asResponse(Integer.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread())
                .subscribe(count -> getUnreadCountSuccess(callback, count), new GetUnreadCountErrorHandler(callback)));
    }

    public ImageRequestTag getBanners(Map<String, String> map, ResultCallback<List<CommonBannerInfo>> callback) {
        // Every entry of map is added as a query parameter, so the caller picks the filters; an
        // empty map sends none.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + BANNER_PATH)).addAll(map).asResponseList(CommonBannerInfo.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread())
                .subscribe(list -> getBannersSuccess(callback, list), new GetBannersErrorHandler(callback)));
    }

    public ImageRequestTag queryByUserId(OwnerResultCallback<String> callback) {
        // The id comes from ApiRepository.loadUserId() here, whereas the neighboring requests use
        // getUid() or UserManager.getUserId().
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + USER_ID_PATH)).add(StringDecoder.decode("", ""), ApiRepository.loadUserId())
                .asResponse(String.class).as(RxLife.asOnMain(callback.getOwner())).subscribe(result -> queryByUserIdSuccess(callback, result), new QueryByUserIdErrorHandler(callback)));
    }

    public ImageRequestTag getUserAnchor(OwnerResultCallback<UserAnchor> callback) {
        // ApiRepository.getUid() supplies the user parameter, and the reply is parsed into
        // UserAnchor.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + USER_ANCHOR_PATH)).add(StringDecoder.decode("", ""), ApiRepository.getUid())
                .asResponse(UserAnchor.class).as(RxLife.asOnMain(callback.getOwner())).subscribe(anchor -> getUserAnchorSuccess(callback, anchor), new GetUserAnchorErrorHandler(callback)));
    }

    public ImageRequestTag closeOrder(String orderId, ResultCallback<OrderCloseEntity> callback) {
        // The order id is sent as a form field of a PUT, and the reply is parsed with asClass
        // rather than asResponse, in the same way as queryOrder.
        return ImageRequestTag.of(getApi(RxHttp.putForm(ApiRepository.getBaseUrl() + CLOSE_ORDER_PATH)).add(StringDecoder.decode("", ""), orderId)
                .asClass(OrderCloseEntity.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(entity -> closeOrderSuccess(callback, entity), new CloseOrderErrorHandler(callback)));
    }

    /** A user's follow or fan list, one page (userId, type, pageNum, pageSize in the map). */
    public ImageRequestTag getFollowList(Map<String, String> map, ResultCallback<ResponseListBean<Follow>> callback) {
        // The anonymous TypeToken2 subclass keeps the full generic type ResponseListBean<Follow>
        // available at runtime, the usual type-token idiom. Without it the parser could not know
        // the element type is Follow.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + FOLLOW_LIST_PATH)).addAll(map)
                .asParser(new TypeToken2<ResponseListBean<Follow>>() {
                }).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread())
                .subscribe(callback::onSuccess, new GetAttentionListErrorHandler(callback)));
    }

    public ImageRequestTag getAttentionList(Map<String, String> map, ResultCallback<AttentionResponseData> callback) {
        // The caller's map supplies every query parameter, and the reply is parsed into
        // AttentionResponseData.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + ATTENTION_PATH)).addAll(map).asResponse(AttentionResponseData.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread())
                .subscribe(data -> getAttentionListSuccess(callback, data), new GetAttentionListErrorHandler(callback)));
    }

    public ImageRequestTag submitStatistics(String first, String second, String third) {
        // The three arguments go into the JSON body with a fourth, fixed decoded value between
        // first and second. There is no scheduler switch and no callback, so the request runs
        // wherever RxHttp subscribes, and both outcomes are discarded.
        return ImageRequestTag.of(getApi(RxHttp.postJson(ApiRepository.getBaseUrl() + STATISTICS_PATH)).add(StringDecoder.decode("", ""), first)
                .add(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .add(StringDecoder.decode("", ""), second).add(StringDecoder.decode("", ""), third)
                .asResponse(String.class).subscribe(result -> submitStatisticsSuccess(result), new SubmitStatisticsErrorHandler()));
    }

    public ImageRequestTag getUserDetail(Long uid, ResultCallback<UserDetailInfo> callback) {
        // getInfoApi is used instead of getApi, and the uid is concatenated straight onto the
        // path. For example, uid 42 ends the path in "42", and a null uid appends the text "null".
        return ImageRequestTag.of(getInfoApi(RxHttp.get(StringConstants.text111 + StringDecoder.decode("", "") + uid))
                .asResponse(UserDetailInfo.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(info -> getUserDetailSuccess(callback, info), new GetUserDetailErrorHandler(callback)));
    }

    public ImageRequestTag submitRemittance(String first, String second, int amount, OwnerResultCallback<String> callback) {
        // The user id is taken from UserManager at call time. amount is added as an int, so the
        // caller must already have converted it to the unit the endpoint expects.
        long userId = UserManager.getUserId();
        return ImageRequestTag.of(getApi(RxHttp.postJson(ApiRepository.getBaseUrl() + REMITTANCE_SUBMIT_PATH)).add(StringDecoder.decode("", ""), userId)
                .add(StringDecoder.decode("", ""), first).add(StringDecoder.decode("", ""), second)
                .add(StringDecoder.decode("", ""), amount).asResponse(String.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> submitRemittanceSuccess(callback, result), new SubmitRemittanceErrorHandler(callback)));
    }

    public ImageRequestTag getMessageInfo(Map<String, String> map, ResultCallback<MessageInfo> callback) {
        // The caller's map is sent as query parameters, and callback::onSuccess receives the
        // parsed MessageInfo directly with no forwarder in between.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + MESSAGE_PATH)).addAll(map).asResponse(MessageInfo.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread())
                .subscribe(callback::onSuccess, new GetMessageInfoErrorHandler(callback)));
    }

    public ImageRequestTag submitAccount(WAccountReqBody body, ResultCallback<String> callback) {
        // Gson turns the body object into a JSON string that addAll sends. Null fields are left
        // out by Gson's default settings, so absent values are omitted rather than sent as null.
        return ImageRequestTag.of(getApi(RxHttp.postJson(ApiRepository.getBaseUrl() + ACCOUNT_SUBMIT_PATH)).addAll(new Gson().toJson(body)).asResponse(String.class).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(SchedulerFactory.mainThread()).subscribe(callback::onSuccess, new SubmitAccountErrorHandler(callback)));
    }

    public ImageRequestTag getStringList(OwnerResultCallback<List<String>> callback) {
        // The list of strings is delivered only while the owner's lifecycle is active, through
        // RxLife.asOnMain.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + STRING_LIST_PATH)).asResponseList(String.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(list -> getStringListSuccess(callback, list), new GetStringListErrorHandler(callback)));
    }

    public ImageRequestTag updateAccount(WAccountReqBody body, ResultCallback<String> callback) {
        // Same serialization as submitAccount, but posted to ACCOUNT_UPDATE_PATH. The two differ
        // only in path and error handler.
        return ImageRequestTag.of(getApi(RxHttp.postJson(ApiRepository.getBaseUrl() + ACCOUNT_UPDATE_PATH)).addAll(new Gson().toJson(body)).asResponse(String.class).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(SchedulerFactory.mainThread()).subscribe(callback::onSuccess, new UpdateAccountErrorHandler(callback)));
    }

    public ImageRequestTag getPersonalInfo(long id, ResultCallback<PersonalInfo> callback) {
        // The numeric id is appended to the path, so id 7 requests PERSONAL_BY_ID_PATH followed by
        // "7". getPersonalInfoByKey builds the same kind of URL from a string key and another
        // path.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + PERSONAL_BY_ID_PATH + id)).asResponse(PersonalInfo.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread())
                .subscribe(callback::onSuccess, new GetPersonalInfoErrorHandler(callback)));
    }

    public ImageRequestTag createOrder(String productId, ResultCallback<OrderEntity> callback) {
        // productId is the only field in the JSON body, and the reply is parsed with asClass into
        // OrderEntity.
        return ImageRequestTag.of(getApi(RxHttp.postJson(ApiRepository.getBaseUrl() + CREATE_ORDER_PATH)).add(StringDecoder.decode("", ""), productId)
                .asClass(OrderEntity.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(entity -> createOrderSuccess(callback, entity), new CreateOrderErrorHandler(callback)));
    }

    public ImageRequestTag getMyUserInfo(ResultCallback<UserInfo> callback) {
        // fillQuery from ApiRepository puts a decoded key and the current uid into
        // USER_QUERY_PATH. getUserInfoById, getUserNameAlterData and refreshUserInfo use the same
        // path with their own keys and ids.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + fillQuery(USER_QUERY_PATH, StringDecoder.decode("", ""), ApiRepository.getUid())))
                .asResponse(UserInfo.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(info -> getMyUserInfoSuccess(callback, info), new GetMyUserInfoErrorHandler(callback)));
    }

    public ImageRequestTag getWalletInfo(ResultCallback<WInfoBean> callback) {
        // The JSON post carries no fields of its own. The wallet summary is parsed into WInfoBean
        // and handed on unchanged.
        return ImageRequestTag.of(getApi(RxHttp.postJson(ApiRepository.getBaseUrl() + WALLET_INFO_PATH)).asResponse(WInfoBean.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread())
                .subscribe(bean -> getWalletInfoSuccess(callback, bean), new GetWalletInfoErrorHandler(callback)));
    }

    public ImageRequestTag getUserInfoById(long uid, OwnerResultCallback<UserInfo> callback) {
        // The primitive uid is boxed with Long.valueOf to match fillQuery's argument. Unlike
        // getMyUserInfo, this lets a caller look up any user, and the result is bound to the
        // owner's lifecycle.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + fillQuery(USER_QUERY_PATH, StringDecoder.decode("", ""), Long.valueOf(uid))))
                .asResponse(UserInfo.class).as(RxLife.asOnMain(callback.getOwner())).subscribe(info -> getUserInfoByIdSuccess(callback, info), new GetUserInfoByIdErrorHandler(callback)));
    }

    public ImageRequestTag recharge(String first, int amount, String second, String third, ResultCallback<RechargeEntity> callback) {
        // amount is multiplied by 100 in int arithmetic, so 25 is sent as 2500. Values above
        // 21474836 overflow int and wrap to a wrong number. The current user id is read from
        // UserManager, and a fixed decoded value is added last.
        return ImageRequestTag.of(getApi(RxHttp.postJson(ApiRepository.getBaseUrl() + RECHARGE_PATH)).add(StringDecoder.decode("", ""), first)
                .add(StringDecoder.decode("", ""), amount * 100)
                .add(StringDecoder.decode("", ""), second)
                .add(StringDecoder.decode("", ""), UserManager.getUserId()).add(StringDecoder.decode("", ""), third)
                .add(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .asClass(RechargeEntity.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(entity -> rechargeSuccess(callback, entity), new RechargeErrorHandler(callback)));
    }

    public ImageRequestTag queryById(long id, OwnerResultCallback<String> callback) {
        // ID_QUERY_PATH is used without getBaseUrl. The reply is parsed with asClass, while
        // queryByTypeAndId uses asResponse.
        return ImageRequestTag.of(getApi(RxHttp.get(ID_QUERY_PATH)).add(StringDecoder.decode("", ""), id).asClass(String.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> queryByIdSuccess(callback, result), new QueryByIdErrorHandler(callback)));
    }

    public ImageRequestTag getUserNameAlterData(OwnerResultCallback<UserNameAlterData> callback) {
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + fillQuery(USER_QUERY_PATH, StringDecoder.decode("", ""), ApiRepository.getUid())))
                .asResponse(UserNameAlterData.class).as(RxLife.asOnMain(callback.getOwner())).subscribe(data -> getUserNameAlterDataSuccess(callback, data), new GetUserNameAlterDataErrorHandler(callback)));
    }

    public ImageRequestTag sendReport(SendReportBean bean, OwnerResultCallback<String> callback) {
        String body = "";
        if (TextUtils.isEmpty("")) {
            try {
                // The bean is serialized with Gson and then reparsed and reprinted through
                // JSONObject. If either step throws, the stack trace is printed and body keeps its
                // initial value, so the request is still sent.
                String json = new Gson().toJson(bean);
                body = new JSONObject(json).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ImageRequestTag.of(getApi(RxHttp.postJson(ApiRepository.getBaseUrl() + SEND_REPORT_PATH)).addAll(body).asResponse(String.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> sendReportSuccess(callback, result), new SendReportErrorHandler(callback)));
    }

    public ImageRequestTag getUserWealth(OwnerResultCallback<UserWealth> callback) {
        // The user is identified only by what getApi adds to the request, since no id parameter is
        // set here.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + USER_WEALTH_PATH)).asResponse(UserWealth.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(wealth -> getUserWealthSuccess(callback, wealth), new GetUserWealthErrorHandler(callback)));
    }

    public ImageRequestTag submitPurse(String first, String second, ResultCallback<String> callback) {
        // second is added before first, so the body fields are filled in the reverse of the
        // argument order. A caller must pass them in the method's order, not the order they appear
        // in the request.
        return ImageRequestTag.of(getApi(RxHttp.postJson(ApiRepository.getBaseUrl() + PURSE_SUBMIT_PATH)).add(StringDecoder.decode("", ""), second)
                .add(StringDecoder.decode("", ""), first).asResponse(String.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread())
                .subscribe(result -> submitPurseSuccess(callback, result), new SubmitPurseErrorHandler(callback)));
    }

    public ImageRequestTag getReData(Map<String, String> map, ResultCallback<WReData> callback) {
        // The caller's map is extended with the current uid as a string. The uid is added after
        // the map entries, so it is part of every request regardless of what the map holds.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + RE_DATA_PATH)).addAll(map).add(StringDecoder.decode("", ""), ApiRepository.getUidStr())
                .asResponse(WReData.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(callback::onSuccess, new GetReDataErrorHandler(callback)));
    }

    public ImageRequestTag unfollowWithOwner(String id, OwnerResultCallback<String> callback) {
        // The formatted URL is posted without getBaseUrl. The raw string reply reaches the owner
        // callback directly, while unfollow parses the same endpoint into AttentionResult.
        return ImageRequestTag.of(getApi(RxHttp.postForm(String.format(UNFOLLOW_FORMAT, id))).asResponse(String.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> callback.onSuccess(result), new UnfollowWithOwnerErrorHandler(callback)));
    }

    public ImageRequestTag getSpendData(Map<String, String> map, ResultCallback<WSpendData> callback) {
        // Like getReData, the caller's filters are followed by the current uid string. The parsed
        // type here is WSpendData.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + SPEND_PATH)).addAll(map).add(StringDecoder.decode("", ""), ApiRepository.getUidStr())
                .asResponse(WSpendData.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(callback::onSuccess, new GetSpendDataErrorHandler(callback)));
    }

    public ImageRequestTag verify(String first, String second, ResultCallback<String> callback) {
        // Both values are sent as query parameters of a GET, and the server's string reply is
        // handed to the callback.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + VERIFY_PATH)).add(StringDecoder.decode("", ""), first)
                .add(StringDecoder.decode("", ""), second).asResponse(String.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread())
                .subscribe(result -> verifySuccess(callback, result), new VerifyErrorHandler(callback)));
    }

    public ImageRequestTag getTabList(ResultCallback<List<WTabList>> callback) {
        // The whole reply is a list of WTabList parsed with asResponseList. No parameters are
        // sent.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + TAB_LIST_PATH)).asResponseList(WTabList.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread())
                .subscribe(list -> getTabListSuccess(callback, list), new GetTabListErrorHandler(callback)));
    }

    /**
     * CheckResult is suppressed because the disposable from subscribe is deliberately dropped. The
     * report has no caller and no owner, so nothing can cancel it.
     */
    @SuppressLint("CheckResult")
    public void reportDevice() {
        // A fixed value 3, the device id and the client id header from ClientInfo identify this
        // device. There is no scheduler switch, so the handlers run on whatever thread RxHttp
        // delivers on.
        getApi(RxHttp.postJson(ApiRepository.getBaseUrl() + DEVICE_REPORT_PATH)).add(StringDecoder.decode("", ""), 3)
                .add(StringDecoder.decode("", ""), ResourceUtils.getDeviceId())
                .addHeader(StringDecoder.decode("", ""), ClientInfo.getInstance().getClientId())
                .asResponse(String.class).subscribe(result -> reportDeviceSuccess(result), new ReportDeviceErrorHandler());
    }

    public ImageRequestTag login(String phone, String secret, String code, LoginParams params, boolean flag, String extra, ResultCallback<UserInfo> callback) {
        // The stored token is replaced before the request is built, so whatever getApi attaches
        // for the session reflects the reset and not the previous user.
        UserManager.saveToken("");
        // Strip a leading prefix character from the phone number
        String account = phone.startsWith(StringDecoder.decode("", "")) ? phone.substring(1) : phone;
        RxHttp api = getApi(RxHttp.postJson(ApiRepository.getBaseUrl() + LOGIN_PATH));
        api.add(StringDecoder.decode("", ""), account).add(StringDecoder.decode("", ""), secret)
                .add(StringDecoder.decode("", ""), extra).add(StringDecoder.decode("", ""), code)
                .add(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // Channel fields are added only when params is present and its channel type equals a
        // decoded constant. Any other or null channel type sends neither the channel type nor the
        // anchor id.
        if (params != null && StringDecoder.decode("", "").equals(params.getChannelType())) {
            api.add(StringDecoder.decode("", ""), params.getChannelType())
                    .add(StringDecoder.decode("", ""), params.getAnchorId());
        }
        // When flag is true a field set to 1 is added; when false the field is left out rather
        // than sent as 0.
        if (flag) {
            api.add(StringDecoder.decode("", ""), 1);
        }
        // Headers carry the device name and the ClientInfo client id. loginDirect sends only the
        // device name header.
        api.addHeader(StringDecoder.decode("", ""), ResourceUtils.getDeviceName());
        api.addHeader(StringDecoder.decode("", ""), ClientInfo.getInstance().getClientId());
        // On success loginSuccess logs the identity in debug builds and then calls onSuccess. The
        // token is not saved here, so storing the session is up to the caller.
        return ImageRequestTag.of(api.asResponse(UserInfo.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(info -> loginSuccess(callback, info), new LoginErrorHandler(callback)));
    }

    public ImageRequestTag share(ResultCallback<String> callback, String first, String second) {
        // A raw HashMap holds the two caller values and the current uid string under decoded keys,
        // and addAll moves them into the JSON body.
        Map map = new HashMap<>();
        map.put(StringDecoder.decode("", ""), first);
        map.put(StringDecoder.decode("", ""), second);
        map.put(StringDecoder.decode("", ""), ApiRepository.getUidStr());
        return ImageRequestTag.of(getApi(RxHttp.postJson(ApiRepository.getBaseUrl() + SHARE_PATH)).addAll(map).asResponse(String.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread())
                .subscribe(result -> shareSuccess(callback, result), new ShareErrorHandler(callback)));
    }

    public ImageRequestTag uploadFile(File file, String type, OwnerResultCallback<FileDataBean> callback) {
        // The upload goes to getUpBaseUrl through getUpApi, a different host and builder from the
        // other calls. System.currentTimeMillis() is appended to the URL, so two uploads a
        // millisecond apart use different URLs.
        return ImageRequestTag.of(getUpApi(RxHttp.postForm(ApiRepository.getUpBaseUrl() + StringDecoder.decode("", "") + System.currentTimeMillis()))
                .addFile(StringDecoder.decode("", ""), file).add(StringDecoder.decode("", ""), UserManager.getUserId())
                .add(StringDecoder.decode("", ""), type).asResponse(FileDataBean.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(bean -> uploadFileSuccess(callback, bean), new UploadFileErrorHandler(callback)));
    }

    public ImageRequestTag phoneLogin(String phone, String secret, String code, String extra, ResultCallback<UserInfo> callback) {
        // The same one-character prefix strip as login is applied. phone must be non-null.
        String account = phone.startsWith(StringDecoder.decode("", "")) ? phone.substring(1) : phone;
        // This request is a postForm, unlike the JSON logins, and extra is sent under the
        // StringConstants.text131 key.
        return ImageRequestTag.of(getApi(RxHttp.postForm(ApiRepository.getBaseUrl() + PHONE_LOGIN_PATH)).add(StringDecoder.decode("", ""), account)
                .add(StringDecoder.decode("", ""), secret).add(StringDecoder.decode("", ""), code)
                .add(StringConstants.text131, extra).add(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .asResponse(UserInfo.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(info -> phoneLoginSuccess(callback, info), new PhoneLoginErrorHandler(callback)));
    }

    public ImageRequestTag getWithdrawList(Map<String, String> map, ResultCallback<WdrawListBean> callback) {
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + WITHDRAW_LIST_PATH)).addAll(map).add(StringDecoder.decode("", ""), ApiRepository.getUidStr())
                .asResponse(WdrawListBean.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(callback::onSuccess, new GetWithdrawListErrorHandler(callback)));
    }

    public ImageRequestTag getLiveInfo(String id, OwnerResultCallback<String> callback) {
        // getLiveBaseUrl is used instead of getBaseUrl, and the id is the only query parameter.
        // The reply is kept as a string rather than parsed into a type.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getLiveBaseUrl() + LIVE_PATH)).add(StringDecoder.decode("", ""), id)
                .asResponse(String.class).as(RxLife.asOnMain(callback.getOwner())).subscribe(result -> getLiveInfoSuccess(callback, result), new GetLiveInfoErrorHandler(callback)));
    }

    public ImageRequestTag loginDirect(String phone, String secret, String code, boolean flag, ResultCallback<UserInfo> callback) {
        // The token is reset before the request is built, as in login.
        UserManager.saveToken("");
        // Here the parameter itself is reassigned, so the stripped value is what gets added
        // further down.
        if (phone.startsWith(StringDecoder.decode("", ""))) {
            phone = phone.substring(1);
        }
        // LOGIN_PATH is posted as it stands, with no getBaseUrl prefix, while login prefixes it.
        // Only the device-name header is set here, and no channel fields are added.
        RxHttp api = getApi(RxHttp.postJson(LOGIN_PATH));
        if (flag) {
            api.add(StringDecoder.decode("", ""), 1);
        }
        api.addHeader(StringDecoder.decode("", ""), ResourceUtils.getDeviceName());
        // The phone, secret, a fixed decoded value and the code go into the JSON body after the
        // optional flag field. The order of add calls sets the order of body fields.
        return ImageRequestTag.of(api.add(StringDecoder.decode("", ""), phone)
                .add(StringDecoder.decode("", ""), secret)
                .add(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .add(StringDecoder.decode("", ""), code).asResponse(UserInfo.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread())
                .subscribe(info -> loginDirectSuccess(callback, info), new LoginDirectErrorHandler(callback)));
    }

    public ImageRequestTag getAccounts(int type, ResultCallback<List<WAccount>> callback) {
        // type selects which accounts to list and is sent as a query parameter. The reply is a
        // list of WAccount.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + ACCOUNT_LIST_PATH)).add(StringDecoder.decode("", ""), type)
                .asResponseList(WAccount.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(list -> getAccountsSuccess(callback, list), new GetAccountsErrorHandler(callback)));
    }

    public ImageRequestTag checkNickname(ResultCallback<String> callback) {
        // No nickname argument is taken. The check relies on whatever identity getApi attaches.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + NICKNAME_CHECK_PATH)).asResponse(String.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread())
                .subscribe(result -> checkNicknameSuccess(callback, result), new CheckNicknameErrorHandler(callback)));
    }

    public ImageRequestTag getUserInfo(ResultCallback<UserInfo> callback) {
        // getUserInfo and getUserInfoText send the same request. This one parses the reply into
        // UserInfo, while getUserInfoText hands the raw string to an owner-bound callback.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + USER_INFO_PATH)).add(StringDecoder.decode("", ""), ApiRepository.getUid())
                .asResponse(UserInfo.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(info -> getUserInfoSuccess(callback, info), new GetUserInfoErrorHandler(callback)));
    }

    public ImageRequestTag getSwitchState(ResultCallback<Boolean> callback) {
        // A postForm with no fields. The Boolean reply goes straight to callback::onSuccess.
        return ImageRequestTag.of(getApi(RxHttp.postForm(ApiRepository.getBaseUrl() + SWITCH_PATH)).asResponse(Boolean.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread())
                .subscribe(callback::onSuccess, new GetSwitchStateErrorHandler(callback)));
    }

    public ImageRequestTag submitWithUserId(Map<String, String> map, OwnerResultCallback<String> callback) {
        // The current user id is placed into USER_SUBMIT_PATH by fillQuery, and the caller's map
        // entries are added as query parameters of the GET.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl()
                + fillQuery(USER_SUBMIT_PATH, StringDecoder.decode("", ""), Long.valueOf(UserManager.getUserId())))).addAll(map).asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner())).subscribe(result -> submitWithUserIdSuccess(callback, result), new SubmitWithUserIdErrorHandler(callback)));
    }

    public ImageRequestTag getUserInfoText(OwnerResultCallback<String> callback) {
        // This repeats getUserInfo's request but keeps the reply as a String, so callers parse it
        // themselves.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + USER_INFO_PATH)).add(StringDecoder.decode("", ""), ApiRepository.getUid())
                .asResponse(String.class).as(RxLife.asOnMain(callback.getOwner())).subscribe(result -> getUserInfoTextSuccess(callback, result), new GetUserInfoTextErrorHandler(callback)));
    }

    public ImageRequestTag submitPhoneForm(String phone, String secret, String code, OwnerResultCallback<String> callback) {
        // After the prefix strip, account, secret and code are posted as JSON. No token reset
        // happens here, unlike the login calls.
        String account = phone.startsWith(StringDecoder.decode("", "")) ? phone.substring(1) : phone;
        return ImageRequestTag.of(getApi(RxHttp.postJson(ApiRepository.getBaseUrl() + PHONE_SUBMIT_PATH)).add(StringDecoder.decode("", ""), account)
                .add(StringDecoder.decode("", ""), secret).add(StringDecoder.decode("", ""), code)
                .asResponse(String.class).as(RxLife.asOnMain(callback.getOwner())).subscribe(result -> submitPhoneFormSuccess(callback, result), new SubmitPhoneFormErrorHandler(callback)));
    }

    public ImageRequestTag register(String phone, String secret, String registerCode, String code, ResultCallback<UserInfo> callback) {
        // The token is reset first, as in the login methods.
        UserManager.saveToken("");
        String account = phone.startsWith(StringDecoder.decode("", "")) ? phone.substring(1) : phone;
        // A null registerCode is sent as an empty string so the field is present in the body
        // either way.
        return ImageRequestTag.of(getApi(RxHttp.postJson(ApiRepository.getBaseUrl() + REGISTER_PATH)).add(StringDecoder.decode("", ""), account)
                .add(StringDecoder.decode("", ""), secret).add(StringConstants.registerCodeKey, registerCode == null ? "" : registerCode)
                .add(StringDecoder.decode("", ""), code)
                .add(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .asResponse(UserInfo.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(info -> registerSuccess(callback, info), new RegisterErrorHandler(callback)));
    }

    /** At startup: refreshes the signed-in user and reports this device. */
    public void loadInitialData() {
        // Neither call returns a handle. Both requests run unbound to any lifecycle, and
        // refreshUserInfo does nothing when no user is stored.
        refreshUserInfo();
        reportDevice();
    }

    public void refreshUserInfo() {
        // Runs only when UserManager already holds a user. Success replaces the saved user, and an
        // auth-type failure code logs the user out through refreshUserInfoFailed.
        if (UserManager.getUser() != null) {
            // No scheduler is set and nothing is returned, so the result handlers may run off the
            // main thread and the request cannot be cancelled by the caller.
            getApi(RxHttp.get(ApiRepository.getBaseUrl() + fillQuery(USER_QUERY_PATH, StringDecoder.decode("", ""), ApiRepository.getUid())))
                    .asResponse(UserInfo.class).subscribe(info -> refreshUserInfoSuccess(info), new RefreshUserInfoErrorHandler());
        }
    }

    public ImageRequestTag getUserToken(String phone, String secret, String code, ResultCallback<UserTK> callback) {
        // The token is reset before requesting a new one, and the prefix strip matches the other
        // phone-based calls.
        UserManager.saveToken("");
        String account = phone.startsWith(StringDecoder.decode("", "")) ? phone.substring(1) : phone;
        // USER_TOKEN_PATH ends with StringConstants.text131. The reply parses into UserTK and is
        // handed to the caller unchanged, without being saved.
        return ImageRequestTag.of(getApi(RxHttp.postJson(ApiRepository.getBaseUrl() + USER_TOKEN_PATH)).add(StringDecoder.decode("", ""), account)
                .add(StringDecoder.decode("", ""), secret).add(StringDecoder.decode("", ""), code)
                .asResponse(UserTK.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(tk -> getUserTokenSuccess(callback, tk), new GetUserTokenErrorHandler(callback)));
    }

    public ImageRequestTag actionById(long id, OwnerResultCallback<String> callback) {
        // Same shape as queryById but on ID_ACTION_PATH. The id is sent as a query parameter and
        // the reply parsed with asClass.
        return ImageRequestTag.of(getApi(RxHttp.get(ID_ACTION_PATH)).add(StringDecoder.decode("", ""), id).asClass(String.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> actionByIdSuccess(callback, result), new ActionByIdErrorHandler(callback)));
    }

    public ImageRequestTag sendCode(String first, String second, String third, OwnerResultCallback<String> callback) {
        // The third argument goes under the StringConstants.text131 key, the same key phoneLogin
        // uses for extra. The result is delivered only while the owner is alive.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + SEND_CODE_PATH)).add(StringDecoder.decode("", ""), first)
                .add(StringDecoder.decode("", ""), second).add(StringConstants.text131, third).asResponse(String.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> sendCodeSuccess(callback, result), new SendCodeErrorHandler(callback)));
    }

    /** As sendCode, for a caller without a lifecycle owner. */
    public ImageRequestTag sendCode(String first, String second, String third, ResultCallback<String> callback) {
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + SEND_CODE_PATH)).add(StringDecoder.decode("", ""), first)
                .add(StringDecoder.decode("", ""), second).add(StringConstants.text131, third).asResponse(String.class)
                .subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread())
                .subscribe(callback::onSuccess, (com.fenlelia.vip.common.api.OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    public ImageRequestTag queryByType(int type, OwnerResultCallback<String> callback) {
        // type is the only query parameter, and the reply is parsed with asClass into a string.
        return ImageRequestTag.of(getApi(RxHttp.get(TYPE_QUERY_PATH)).add(StringDecoder.decode("", ""), type).asClass(String.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> queryByTypeSuccess(callback, result), new QueryByTypeErrorHandler(callback)));
    }

    public ImageRequestTag sendCodeWithVersion(String first, String second, String third, String fourth, OwnerResultCallback<String> callback) {
        // Extends sendCode with a fourth field and the app version from ResourceUtils, added last.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + SEND_CODE_VERSION_PATH)).add(StringDecoder.decode("", ""), first)
                .add(StringDecoder.decode("", ""), second).add(StringConstants.text131, third)
                .add(StringDecoder.decode("", ""), fourth)
                .add(StringDecoder.decode("", ""), ResourceUtils.getAppVersion()).asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner())).subscribe(result -> sendCodeWithVersionSuccess(callback, result), new SendCodeWithVersionErrorHandler(callback)));
    }

    public ImageRequestTag queryByTypeAndId(int type, long id, OwnerResultCallback<String> callback) {
        // Both type and id are sent. Unlike queryByType and queryById, the reply goes through
        // asResponse.
        return ImageRequestTag.of(getApi(RxHttp.get(TYPE_ID_QUERY_PATH)).add(StringDecoder.decode("", ""), type)
                .add(StringDecoder.decode("", ""), id).asResponse(String.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> queryByTypeAndIdSuccess(callback, result), new QueryByTypeAndIdErrorHandler(callback)));
    }

    public ImageRequestTag follow(String id, ResultCallback<AttentionResult> callback) {
        // follow parses the reply into AttentionResult for a plain callback, while followWithOwner
        // returns the raw string bound to an owner. Both post to the same formatted URL.
        return ImageRequestTag.of(getApi(RxHttp.postForm(String.format(FOLLOW_FORMAT, id))).asResponse(AttentionResult.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread())
                .subscribe(callback::onSuccess, new FollowErrorHandler(callback)));
    }

    public ImageRequestTag withdraw(int amount, String first, String second, String third, String fourth, ResultCallback<WitdraData> callback) {
        // The body fields are added in the order third, second, amount, first, fourth, which
        // differs from the parameter order. Callers must match the method signature, not the body
        // layout.
        return ImageRequestTag.of(getApi(RxHttp.postJson(ApiRepository.getBaseUrl() + WITHDRAW_PATH)).add(StringDecoder.decode("", ""), third)
                .add(StringDecoder.decode("", ""), second).add(StringDecoder.decode("", ""), amount)
                .add(StringDecoder.decode("", ""), first).add(StringDecoder.decode("", ""), fourth)
                .asResponse(WitdraData.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(data -> withdrawSuccess(callback, data), new WithdrawErrorHandler(callback)));
    }

    /** A withdrawal of amount (in cents) to the account, by pay type; the result text goes to the callback. */
    public ImageRequestTag withdraw(String account, String amount, int type, ResultCallback<String> callback) {
        // This overload hands the built request to ApiRepository's send instead of wrapping it in
        // getApi and subscribing itself. type, amount and account are added in that order.
        return send(RxHttp.postJson(ApiRepository.getBaseUrl() + WITHDRAW_PATH).add(StringDecoder.decode("", ""), type)
                .add(StringDecoder.decode("", ""), amount).add(StringDecoder.decode("", ""), account), callback);
    }

    public ImageRequestTag unfollow(String id, ResultCallback<AttentionResult> callback) {
        // Same URL scheme as unfollowWithOwner but parsed into AttentionResult and run on the
        // executor, with no lifecycle binding.
        return ImageRequestTag.of(getApi(RxHttp.postForm(String.format(UNFOLLOW_FORMAT, id))).asResponse(AttentionResult.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread())
                .subscribe(callback::onSuccess, new UnfollowErrorHandler(callback)));
    }

    public ImageRequestTag thirdLogin(String first, String second, String third, ThirdLoginData data, ResultCallback<UserInfo> callback) {
        String nickName = "";
        // The token is reset before the third-party login request is built.
        UserManager.saveToken("");
        String headImg;
        String openId;
        String thirdType;
        // With a null data, the nickname stays as initialized and the other three fields become
        // empty strings, so the request still carries every key.
        if (data != null) {
            nickName = data.getNickName();
            headImg = data.getHeadImg();
            openId = data.getOpenId();
            thirdType = data.getThirdType();
        } else {
            thirdType = "";
            headImg = "";
            openId = "";
        }
        // second is added before first, then third, the profile fields, a fixed decoded value,
        // openId, thirdType and the device name. On success thirdLoginSuccess logs the identity in
        // debug builds before calling onSuccess.
        return ImageRequestTag.of(getApi(RxHttp.postJson(ApiRepository.getBaseUrl() + THIRD_LOGIN_PATH)).add(StringDecoder.decode("", ""), second)
                .add(StringDecoder.decode("", ""), first).add(StringDecoder.decode("", ""), third)
                .add(StringDecoder.decode("", ""), nickName)
                .add(StringDecoder.decode("", ""), headImg)
                .add(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .add(StringDecoder.decode("", ""), openId)
                .add(StringDecoder.decode("", ""), thirdType)
                .add(StringDecoder.decode("", ""), ResourceUtils.getDeviceName())
                .asResponse(UserInfo.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(info -> thirdLoginSuccess(callback, info), new ThirdLoginErrorHandler(callback)));
    }

    public ImageRequestTag codeLogin(String phone, String secret, String code, ResultCallback<UserInfo> callback) {
        // phone must be non-null. After the one-character strip, all three values travel as query
        // parameters of a GET, unlike the JSON or form logins.
        String account = phone.startsWith(StringDecoder.decode("", "")) ? phone.substring(1) : phone;
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + CODE_LOGIN_PATH)).add(StringDecoder.decode("", ""), account)
                .add(StringDecoder.decode("", ""), secret).add(StringDecoder.decode("", ""), code)
                .asResponse(UserInfo.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(info -> codeLoginSuccess(callback, info), new CodeLoginErrorHandler(callback)));
    }

    public ImageRequestTag getThirdLoginData(String first, String second, String thirdType, ResultCallback<ThirdLoginData> callback) {
        // thirdType is used twice: String.format inserts it into the path, and it is also sent as
        // a query parameter.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + String.format(THIRD_LOGIN_FORMAT_PATH, thirdType))).add(StringDecoder.decode("", ""), first)
                .add(StringDecoder.decode("", ""), second).add(StringDecoder.decode("", ""), thirdType)
                .asResponse(ThirdLoginData.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(data -> getThirdLoginDataSuccess(callback, data), new GetThirdLoginDataErrorHandler(callback)));
    }

    public ImageRequestTag queryOrder(String orderId, ResultCallback<OrderCloseEntity> callback) {
        // The order id is a query parameter, and the reply is parsed with asClass into
        // OrderCloseEntity, the type closeOrder also yields.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + ORDER_QUERY_PATH)).add(StringDecoder.decode("", ""), orderId)
                .asClass(OrderCloseEntity.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(entity -> queryOrderSuccess(callback, entity), new QueryOrderErrorHandler(callback)));
    }

    public ImageRequestTag followWithOwner(String id, OwnerResultCallback<String> callback) {
        // The raw string reply goes straight to the owner callback without a static forwarder.
        return ImageRequestTag.of(getApi(RxHttp.postForm(String.format(FOLLOW_FORMAT, id))).asResponse(String.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> callback.onSuccess(result), new FollowWithOwnerErrorHandler(callback)));
    }

    public ImageRequestTag getInviteInfo(ResultCallback<InviteBean> callback) {
        // The current user id is read from UserManager before the request is built and sent as the
        // only parameter.
        long userId = UserManager.getUserId();
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + INVITE_PATH)).add(StringDecoder.decode("", ""), userId).asResponse(InviteBean.class)
                .subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(callback::onSuccess, new GetInviteInfoErrorHandler(callback)));
    }

    public ImageRequestTag submitList(List<String> list, OwnerResultCallback<String> callback) {
        // A null list returns null rather than a tag and sends nothing, so callers must handle a
        // null return.
        if (list == null) {
            return null;
        }
        // The body is the list's toString(), not JSON. For example, a list of "a" and "b" is sent
        // as "[a, b]".
        String body = list.toString();
        return ImageRequestTag.of(getApi(RxHttp.postJson(SUBMIT_LIST_PATH)).addAll(body).asClass(String.class).as(RxLife.asOnMain(callback.getOwner())).subscribe(result -> submitListSuccess(callback, result), new SubmitListErrorHandler(callback)));
    }

    public ImageRequestTag bindPhone(String phone, String secret, String type, ResultCallback<String> callback) {
        // Long.valueOf and Integer.valueOf throw NumberFormatException for non-numeric input. That
        // happens before any request is built, so the error reaches the caller directly and not
        // onFailed.
        Long account = Long.valueOf(phone.startsWith(StringDecoder.decode("", "")) ? phone.substring(1) : phone);
        int intValue = Integer.valueOf(type);
        // The numeric phone, the integer type and the secret are posted as JSON numbers and a
        // string.
        return ImageRequestTag.of(getApi(RxHttp.postJson(ApiRepository.getBaseUrl() + BIND_PHONE_PATH)).add(StringDecoder.decode("", ""), account)
                .add(StringDecoder.decode("", ""), intValue).add(StringDecoder.decode("", ""), secret)
                .asResponse(String.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(result -> bindPhoneSuccess(callback, result), new BindPhoneErrorHandler(callback)));
    }

    public ImageRequestTag getCatalogList(OwnerResultCallback<CatalogListBean> callback) {
        // No parameters are sent. The catalog is parsed into CatalogListBean and delivered to the
        // owner callback.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + CATALOG_PATH)).asResponse(CatalogListBean.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(bean -> getCatalogListSuccess(callback, bean), new GetCatalogListErrorHandler(callback)));
    }

    public ImageRequestTag getPurseData(ResultCallback<PurseData> callback) {
        // The purse summary is fetched with no arguments and parsed into PurseData.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + PURSE_PATH)).asResponse(PurseData.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread())
                .subscribe(data -> getPurseDataSuccess(callback, data), new GetPurseDataErrorHandler(callback)));
    }

    public ImageRequestTag getConfigList(int type, ResultCallback<List<ConfigData>> callback) {
        RxHttp api = getApi(RxHttp.get(ApiRepository.getBaseUrl() + CONFIG_LIST_PATH));
        // A type of 0 leaves the type parameter out, so the server returns configs of every type.
        // Any other value, for example 2, filters to that type.
        if (type != 0) {
            api.add(StringDecoder.decode("", ""), type);
        }
        // A second parameter set to 1 is sent in both cases.
        return ImageRequestTag.of(api.add(StringDecoder.decode("", ""), 1).asResponseList(ConfigData.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread())
                .subscribe(list -> getConfigListSuccess(callback, list), new GetConfigListErrorHandler(callback)));
    }

    public ImageRequestTag getAmount(ResultCallback<Amount> callback) {
        // Amount is parsed from AMOUNT_PATH and handed directly to onSuccess.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + AMOUNT_PATH)).asResponse(Amount.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread())
                .subscribe(callback::onSuccess, new GetAmountErrorHandler(callback)));
    }

    public ImageRequestTag search(String keyword, int page, int size, ResultCallback<String> callback) {
        // SEARCH_PATH is used without getBaseUrl. keyword, page and size are query parameters, and
        // the reply is kept as a string.
        return ImageRequestTag.of(getApi(RxHttp.get(SEARCH_PATH)).add(StringDecoder.decode("", ""), keyword)
                .add(StringDecoder.decode("", ""), page).add(StringDecoder.decode("", ""), size)
                .asResponse(String.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(callback::onSuccess, new SearchErrorHandler(callback)));
    }

    public ImageRequestTag getPersonalInfoByKey(String key, ResultCallback<PersonalInfo> callback) {
        // The key is concatenated onto PERSONAL_PATH, which is used without getBaseUrl. A null key
        // would append the text "null".
        return ImageRequestTag.of(getApi(RxHttp.get(PERSONAL_PATH + key)).asResponse(PersonalInfo.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(callback::onSuccess, new GetPersonalInfoByKeyErrorHandler(callback)));
    }

    public ImageRequestTag getVisitorRecords(int page, int size, ResultCallback<VisitorRecord> callback) {
        // The current user id is taken from UserManager at call time and sent with page and size.
        long userId = UserManager.getUserId();
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getBaseUrl() + VISITOR_PATH)).add(StringDecoder.decode("", ""), userId)
                .add(StringDecoder.decode("", ""), page).add(StringDecoder.decode("", ""), size)
                .asResponse(VisitorRecord.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(callback::onSuccess, new GetVisitorRecordsErrorHandler(callback)));
    }

    public ImageRequestTag getMessageList(Map<String, String> map, boolean primary, ResultCallback<MessageInfo> callback) {
        // primary chooses between MESSAGE_LIST_PATH and MESSAGE_LIST_ALT_PATH. The caller's map
        // then supplies the query parameters for whichever path is used.
        return ImageRequestTag.of(getApi(RxHttp.get(new StringBuilder().append(ApiRepository.getBaseUrl()).append(primary ? MESSAGE_LIST_PATH : MESSAGE_LIST_ALT_PATH).toString())).addAll(map)
                .asResponse(MessageInfo.class).subscribeOn(ExecutorHolder.getExecutor()).observeOn(SchedulerFactory.mainThread()).subscribe(callback::onSuccess, new GetMessageListErrorHandler(callback)));
    }

    public ImageRequestTag getMessageList(int type, Object uid, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getLiveDetail(String id, Long anchorId, OwnerResultCallback<LiveDetailEntityV2> callback) {
        Map map = new HashMap<>();
        // The live id is always included. An anchor id is added only when non-null and is turned
        // into a string, so 42L becomes "42".
        map.put(StringDecoder.decode("", ""), id);
        if (anchorId != null) {
            map.put(StringDecoder.decode("", ""), "" + anchorId);
        }
        // The viewer's uid is added only when someone is logged in and the stored user has a
        // non-null uid. Anonymous viewers send the request without it.
        if (UserManager.isLogin()) {
            Long uid = UserManager.getUser().getUid();
            if (uid != null) {
                map.put(StringDecoder.decode("", ""), "" + uid);
            }
        }
        // getLiveBaseUrl is used as in getLiveInfo. The parsed LiveDetailEntityV2 goes straight to
        // the owner callback.
        return ImageRequestTag.of(getApi(RxHttp.get(ApiRepository.getLiveBaseUrl() + LIVE_DETAIL_PATH)).addAll(map).asResponse(LiveDetailEntityV2.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(detail -> callback.onSuccess(detail), new GetLiveDetailErrorHandler(callback)));
    }

    // Rethrows checked exceptions from the handlers without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so the compiler accepts the throw
        // without a throws clause. Generic erasure removes the cast at runtime, so the original
        // checked or unchecked Throwable propagates unchanged.
        throw (T) thrown;
    }

    public ImageRequestTag L5(Object p0, Object p1, Object p2) {
        return send(RxHttp.get(getBaseUrl()), null);
    }

    public ImageRequestTag Q2(ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag X5() {
        return send(RxHttp.get(getBaseUrl()), null);
    }

    public ImageRequestTag Y1(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag Z1(Object p0, Object p1, Object p2, Object p3, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag a2(Object p0, Object p1, Object p2, Object p3, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag addFocus(Object p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag bindAccount(Object p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag bindThirdAccount(Object p0, Object p1, Object p2, Object p3, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag cancelFocus(Object p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag changePassword(Object p0, Object p1, Object p2, Object p3, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag changePhone(Object p0, Object p1, Object p2, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag checkAccount(ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag checkFrozenStatus(ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag checkVerifyCode(Object p0, Object p1, Object p2, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag clearUnreadMessages(ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag fetchConfigs(Object p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag fetchLiveDetail(Object p0, Object p1, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag fetchUserInfos(Object p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getAccountList(Object p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getAvatarList(ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getBankList(Object p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getBanner(Map<String, ?> p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    public ImageRequestTag getBannerList(Map<String, ?> p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    public ImageRequestTag getConfig(Object p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getEchatUrl(ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getEchatUrl2(ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getInviteRecords(Object p0, Object p1, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getNicknameAlterData(ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getNicknameBindStatus(ResultCallback callback, Object p1, Object p2) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getOrderDetail(Object p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getShowRechargeFlag(ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getSpendList(Map<String, ?> p0, Object p1) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), null);
    }

    public ImageRequestTag getSystemMessages(ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getUnreadMessageCount(ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getUserMessageList(Map<String, ?> p0, Object p1) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), null);
    }

    public ImageRequestTag getWalletFlow(Object p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getWalletTabList(ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getWithdrawAccounts(Object p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag j2(Object p0, Object p1, Object p2, Object p3, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag k2(Object p0, Object p1, Object p2, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag l2(Object p0, Object p1, Object p2) {
        return send(RxHttp.get(getBaseUrl()), null);
    }

    public ImageRequestTag logout(ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag logoutRequest(ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag markRead(Object p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag q2(Object p0, Object p1, Object p2, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag queryPayOrder(Object p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag requestCatalogs(ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag requestData(Object p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag requestDeleteMessage(Object p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag requestDetail(Object p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag requestMessages(Object p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag requestSmsCode(Object p0, Object p1, Object p2, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag requestUserMessages(Object p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag saveAnchorNotice(Object p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag sendReportRequest(Object p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag sendVerifyCode(Object p0, Object p1, Object p2, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag sendVerifyCode(Object p0, Object p1, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag setPayPassword(Object p0, Object p1, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag updatePassword(Object p0, Object p1, Object p2, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag updateUserInfo(Map<String, ?> p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }
}
