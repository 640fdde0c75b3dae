/*
 * Loads wallet data through UserApi and publishes each response to its own LiveData field for the
 * wallet screen to observe. Each public method starts one request and hands the returned
 * disposable to addDisposable. Its callback wraps the outcome in a LiveDataResult holding either
 * the data or an error code and message. No method reads another's field, so they can be called in
 * any order. Besides these fields, only loadShowRechargeFlag writes state, storing its flag in
 * MMKV.
 */
package com.fenlelia.vip.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.ResultCallback;

import app.livedata.LiveDataResult;
import app.res3.StringIds;
import app.callback.UserApi;
import app.util.MmkvUtils;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.user.data.Amount;
import com.fenlelia.vip.user.data.RechargeEntity;
import com.fenlelia.vip.user.data.WInfoBean;
import com.fenlelia.vip.user.data.WTabList;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包
 */

public class WalletVM extends BaseViewModel {
    private UserApi repository;
    /**
     * Recharge outcome; every value, success or error, carries as its tag the payType the request
     * was made with, so an observer can tell which payment method answered.
     */
    public MutableLiveData<LiveDataResult<RechargeEntity>> rechargeResult = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<Amount>> amountResult = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<Boolean>> showRechargeResult = new MutableLiveData<>();

    /**
     * Unlike the other fields this is a LiveDataWrap, and it only ever receives tabs that pass the
     * client filter in loadTabList.
     */
    public LiveDataWrap<List<WTabList>> tabListResult = new LiveDataWrap<>();

    public MutableLiveData<LiveDataResult<WInfoBean>> walletInfoResult = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<String>> nicknameResult = new MutableLiveData<>();

    public WalletVM(@NonNull Application application) {
        super(application);
        repository = new UserApi();
    }


    /**
     * 充值
     */
    public void recharge(String money, int payType, String orderSource, String appId) {
        addDisposable(repository.recharge(money, payType, orderSource, appId, new ResultCallback<RechargeEntity>() {
            @Override
            public void onSuccess(RechargeEntity rechargeEntity) {
                if (rechargeEntity != null) {
                    LiveDataResult<RechargeEntity> result = null;
                    // Only a retCode exactly equal to SUCCESS counts. Any other code, including
                    // null, becomes an error with Integer.MIN_VALUE as the code and the server's
                    // retMsg, which keeps it apart from request failures that carry their own
                    // code.
                    if ("SUCCESS".equals(rechargeEntity.getRetCode())) {
                        result = new LiveDataResult<>();
                        result.setTag(payType);
                        result.setSuccess(rechargeEntity);
                    } else {
                        result = new LiveDataResult<>();
                        result.setError(Integer.MIN_VALUE, rechargeEntity.getRetMsg());
                        result.setTag(payType);
                    }
                    rechargeResult.setValue(result);
                } else {
                    // A null body is reported as error -1 with a local message instead of being
                    // dropped, and it still carries the payType tag.
                    LiveDataResult<RechargeEntity> result = new LiveDataResult<>();
                    result.setError(-1, ResourceUtils.getString(StringIds.recharge_response_empty));
                    result.setTag(payType);
                    rechargeResult.setValue(result);
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<RechargeEntity> result = new LiveDataResult<>();
                result.setError(code, msg);
                result.setTag(payType);
                rechargeResult.setValue(result);
            }
        }));
    }

    /**
     * 获取钱包信息
     */
    public void loadWalletInfo() {
        addDisposable(repository.getWalletInfo(new ResultCallback<WInfoBean>() {
            @Override
            public void onSuccess(WInfoBean result) {
                // The payload is wrapped as received, with no null check, unlike loadAmount.
                LiveDataResult<WInfoBean> result1 = new LiveDataResult<>();
                result1.setSuccess(result);
                walletInfoResult.postValue(result1);
            }

            @Override
            public void onFailed(int status, String msg) {
                LiveDataResult<WInfoBean> result2 = new LiveDataResult<>();
                result2.setSuccessed(false);
                result2.setError(status, msg);
                walletInfoResult.setValue(result2);
            }
        }));
    }


    /**
     * 获取金额
     */
    public void loadAmount() {
        addDisposable(repository.getAmount( new ResultCallback<Amount>() {
            @Override
            public void onSuccess(Amount result) {
                // A null amount publishes nothing, and onFailed is empty, so amountResult only
                // changes on a non-null success.
                if (result != null) {
                    LiveDataResult<Amount> result3 = new LiveDataResult<>();
                    result3.setSuccess(result);
                    amountResult.setValue(result3);
                }
            }

            @Override
            public void onFailed(int status, String msg) {

            }
        }));
    }


    /**
     * 是否显示充值的标志
     */
    public void loadShowRechargeFlag() {
        addDisposable(repository.getShowRechargeFlag( new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                LiveDataResult<Boolean> result1 = new LiveDataResult<>();
                result1.setSuccess(result);
                // The flag is stored under SP_ShowRecharge before it is posted, so code reading
                // MMKV later sees the same value the observer receives.
                MmkvUtils.putBool("SP_ShowRecharge", result);
                showRechargeResult.postValue(result1);
            }

            @Override
            public void onFailed(int status, String msg) {
                LiveDataResult<Boolean> result1 = new LiveDataResult<>();
                // A failed request is reported through setSuccess with the value false, and false
                // is stored too, so observers get false rather than an error.
                result1.setSuccess(false);
                MmkvUtils.putBool("SP_ShowRecharge", false);
                showRechargeResult.postValue(result1);
            }
        }));
    }


    /**
     * 获取钱包列表显示规则
     */
    public void loadTabList() {
        addDisposable(repository.getWalletTabList( new ResultCallback<List<WTabList>>() {
            @Override
            public void onSuccess(List<WTabList> result) {
                // A null or empty list is routed into onFailed with the wallet_tab_empty message,
                // so observers see the same error shape as a request failure.
                if (result != null && result.size() > 0) {
                    LiveDataResult<List<WTabList>> result1 = new LiveDataResult<>();

                    // 过滤之后的集合
                    List<WTabList> filteredTabList = new ArrayList<>();

                    for (WTabList tab : result) {
                        // contains is a substring test on the openClient string: 1 or 1,2 keeps
                        // the tab, 2,3 drops it. The filtered list can end up empty and is still
                        // published as a success.
                        if (tab.getOpenClient().contains("1")) {
                            filteredTabList.add(tab);
                        }
                    }

                    result1.setSuccessed(true);
                    result1.setSuccess(filteredTabList);

                    tabListResult.setValue(result1);
                } else {
                    onFailed(-1, ResourceUtils.getString(StringIds.wallet_tab_empty));
                }
            }

            @Override
            public void onFailed(int status, String msg) {
                LiveDataResult<List<WTabList>> result1 = new LiveDataResult<>();
                result1.setSuccessed(false);
                result1.setError(status, msg);
                tabListResult.setValue(result1);
            }
        }));
    }


    /**
     * 昵称绑定状态
     */
    public void loadBindNickname(String pageSource) {
        // Without a logged-in user no request is made and nicknameResult is left unchanged; the
        // check also guards the getNickName call passed as an argument below.
        if (UserSession.getUserInfo() == null) {
            return;
        }
        addDisposable(repository.getNicknameBindStatus( new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LiveDataResult<String> result1 = new LiveDataResult<>();
                result1.setSuccess(result);
                nicknameResult.postValue(result1);
            }

            @Override
            public void onFailed(int status, String msg) {
                LiveDataResult<String> result1 = new LiveDataResult<>();
                result1.setSuccessed(false);
                result1.setError(status, msg);
                nicknameResult.setValue(result1);
            }
        }, pageSource, UserSession.getUserInfo().getNickName()));
    }

}
