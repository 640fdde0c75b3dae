/*
 * Fills the withdrawal screen's LiveDataWrap fields. They say whether withdrawal accounts of type
 * 1 and of type 2 exist, whether the user is a prophecy author, author or anchor, and what the
 * purse data is. Each method issues one UserApi request, registers it with addDisposable and
 * writes its outcome into its own field with setData or setFailure. The methods share no state and
 * can run in any order.
 */
package com.fenlelia.vip.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback2.ResultCallback;

import app.res3.StringIds;
import app.callback.UserApi;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty1.data.PersonalInfo;
import com.fenlelia.vip.user.data.PurseData;
import com.fenlelia.vip.user.data.WAccount;

import java.util.List;

/**
 * 钱包
 */

public class WithdrVM extends BaseViewModel {
    private UserApi repository;

    // 提现信息
    public LiveDataWrap<PurseData> purseResult = new LiveDataWrap<>();
    // 提现账户类型1
    public LiveDataWrap<Boolean> hasAccountType1Result = new LiveDataWrap<>();
    // 提现账户类型2
    public LiveDataWrap<Boolean> hasAccountType2Result = new LiveDataWrap<>();
    // 是否是预言作者、作者或主播
    public LiveDataWrap<Boolean> authorResult = new LiveDataWrap<>();


    public WithdrVM(@NonNull Application application) {
        super(application);
        repository = new UserApi();
    }


    /**
     * 检查提现账户-类型1
     */
    public void checkAccountType1() {
        addDisposable(repository.getWithdrawAccounts(1, new ResultCallback<List<WAccount>>() {
            @Override
            public void onSuccess(List<WAccount> data) {
                // True only for a non-null, non-empty list; a null list counts as having no
                // account rather than as an error. The type 2 check below follows the same rule.
                boolean hasAccount = false;
                if (data != null) {
                    if (!data.isEmpty()) {
                        hasAccount = true;
                    }
                }
                hasAccountType1Result.setData(hasAccount);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Request errors go to setFailure with the server code and message, distinct from
                // a successful false.
                hasAccountType1Result.setFailure(code, msg);
            }
        }));
    }


    /**
     * 检查提现账户-类型2
     */
    public void checkAccountType2() {
        addDisposable(repository.getWithdrawAccounts(2, new ResultCallback<List<WAccount>>() {
            @Override
            public void onSuccess(List<WAccount> data) {
                boolean hasAccount = false;
                if (data != null) {
                    if (!data.isEmpty()) {
                        hasAccount = true;
                    }
                }
                hasAccountType2Result.setData(hasAccount);
            }

            @Override
            public void onFailed(int code, String msg) {
                hasAccountType2Result.setFailure(code, msg);
            }
        }));
    }

    /**
     * 检查是否是预言作者、作者或主播
     */
    public void checkAuthor() {
        addDisposable(repository.getPersonalInfo(UserSession.getUserId(), new ResultCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo data) {
                // 是否是预言作者、作者或主播
                boolean isAuthor = false;
                if (data != null) {
                    // Any one of the three roles is enough: a prophecy author flag equal to 1,
                    // isAuthor or isAnchor.
                    isAuthor = data.getIsProphecyAuthor() == 1 || data.isAuthor() || data.isAnchor();
                }

                if (isAuthor) {
                    authorResult.setData(true);
                } else {
                    // A non-author is routed through onFailed, which sets false. authorResult thus
                    // only receives true or false and never a failure, even when the request
                    // itself fails.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                authorResult.setData(false);
            }
        }));
    }

    /**
     * 提现信息
     */
    public void loadPurse() {
        addDisposable(repository.getPurseData(new ResultCallback<PurseData>() {
            @Override
            public void onSuccess(PurseData data) {
                purseResult.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A null or empty server message is replaced by the purse_load_failed string, so
                // the screen gets the local message instead of a blank one.
                purseResult.setFailure(code, TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringIds.purse_load_failed) : msg);
            }
        }));
    }
}
