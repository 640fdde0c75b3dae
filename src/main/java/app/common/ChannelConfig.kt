/*
 * Keeps the channel configuration and a recharge switch fetched from the server, and copies their
 * fields into SpUtils and MmkvUtils storage so the getters still answer before any fetch or after
 * a restart. requestChannelInfo answers from the in-memory channelInfo when it holds a non-empty
 * echatUrl, and otherwise calls fetchChannelInfo. fetchChannelInfo parses the response into
 * AppConfig, stores each non-null switch, posts "key_channel_info", and then notifies the
 * listener. refresh starts a channel fetch and, only for a logged-in session, a pay switch fetch.
 * Both responses are observed on the Android main thread, so the cached fields are written there.
 */
package app.common

import android.annotation.SuppressLint
import app.data2.AppConfig
import app.util.JsonUtil
import app.util.MmkvUtils
import app.util.SpUtils
import app.util.StringUtils
import com.fenlelia.vip.common.api.ApiError
import com.fenlelia.vip.common.api.OnError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import com.fenlelia.vip.common.api.RequestApi
import com.fenlelia.vip.common.manager.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import org.json.JSONObject

object ChannelConfig {

    /**
     * Null until a pay switch response parses; isRechargeShown then falls back to the stored
     * value.
     */
    private var showRechargeCache: Boolean? = null
    private var channelInfo: AppConfig? = null

    fun isActiveUserSwitchOn(): Boolean {
        // Defaults to true until a channel fetch has stored activeUserSwitch.
        return SpUtils.getBoolean("SP_Active_User_Switch", true)
    }

    fun requestChannelInfo(callback: ResultListener?) {
        val echatUrl = channelInfo?.echatUrl
        // A null or empty echatUrl counts as not cached, so a server that returns an empty URL
        // causes a new request on every call.
        if (!StringUtils.isNullOrEmpty(echatUrl)) {
            callback?.onSuccess(channelInfo?.echatUrl)
            return
        }
        fetchChannelInfo(callback)
    }

    @SuppressLint("CheckResult")
    fun fetchPaySwitchInfo() {
        RequestApi()
            .getApi(rxhttp.RxHttp.postForm(RequestApi.getBaseUrl() + RequestApi.APP_GET_PAY_SWITH_INFO))
            .asString()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<String> { json ->
                    val jsonObject = JSONObject(json)
                    try {
                        // getBoolean throws when "data" is missing or not a boolean, so the catch
                        // leaves both the cache and the stored value untouched and posts no event.
                        val data = jsonObject.getBoolean("data")
                        showRechargeCache = data
                        if (showRechargeCache != null) {
                            SpUtils.put("SP_ShowRecharge", showRechargeCache!!)
                        }
                        // The payload is empty, so listeners must read isRechargeShown themselves.
                        LiveEventBus.get<Any>("key_refresh_accountfragmnet_wallet_switchy").post("")
                    } catch (e: Exception) {
                        // A malformed response leaves the cached switch unchanged.
                    }
                },
                OnError { }
            )
    }

    fun isGiftExchangeOn(): Boolean {
        return SpUtils.getBoolean("sp_show_gift_exchange_switch", false)
    }

    fun getWaterMark(): String {
        // The in-memory markLogo wins; before the first fetch, or when the server sent none, the
        // last stored logo is returned.
        return channelInfo?.markLogo ?: MmkvUtils.getString("SP_Water_Mark")
    }

    @SuppressLint("CheckResult")
    private fun fetchChannelInfo(callback: ResultListener?) {
        RequestApi()
            .getApi(rxhttp.RxHttp.postForm(RequestApi.getBaseUrl() + "/live-product/anonymous/v1/get/channel/info"))
            .asString()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<String> { json ->
                    val jsonObject = JSONObject(json)
                    try {
                        // Replaces channelInfo wholesale. A missing "data" object throws here and
                        // is reported as -1.
                        channelInfo = JsonUtil.parseObject(
                            jsonObject.getJSONObject("data").toString(),
                            AppConfig::class.java
                        )
                        // Only non-null fields are written, so a field absent from a response
                        // keeps its last stored value.
                        channelInfo?.markLogo?.let { logo ->
                            MmkvUtils.putString("SP_Water_Mark", logo)
                        }
                        channelInfo?.activeUserSwitch?.let { enabled ->
                            SpUtils.put("SP_Active_User_Switch", enabled)
                        }
                        channelInfo?.forceLoginSwitch?.let { enabled ->
                            SpUtils.put("sp_force_login_switch", enabled)
                        }
                        channelInfo?.showGiftExchange?.let { enabled ->
                            SpUtils.put("sp_show_gift_exchange_switch", enabled)
                        }
                        // Subscribers to the event see the new info before the listener is told.
                        LiveEventBus.get<Any>("key_channel_info").post(channelInfo)
                        callback?.onSuccess(channelInfo?.echatUrl)
                    } catch (e: Exception) {
                        // A parse failure reaches the listener as code -1 with an empty message.
                        callback?.onFailed(-1, "")
                    }
                },
                OnError { error ->
                    callback?.onFailed(error.errorCode, error.errorMsg)
                }
            )
    }

    fun isRechargeShown(): Boolean {
        if (showRechargeCache != null) {
            // For example, after a response of false this returns false even if the stored value
            // is still the default true.
            return showRechargeCache!!
        }
        return SpUtils.getBoolean("SP_ShowRecharge", true)
    }

    fun refresh() {
        fetchChannelInfo(null)
        // A logged-out session keeps the cached and stored recharge switch as they are.
        if (UserSession.isLoggedIn()) {
            fetchPaySwitchInfo()
        }
    }

    /** A failed channel request: the listener, if any, gets the code and message. */
    @JvmStatic
    fun onErrorWithCallback(callback: ResultListener?, error: ApiError) {
        callback?.onFailed(error.errorCode, error.errorMsg)
    }

    /** A failed switch request keeps the cached switches. */
    @JvmStatic
    fun onError(error: ApiError) {
    }
}
