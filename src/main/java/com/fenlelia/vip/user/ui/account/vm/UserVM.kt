/*
 * Loads the signed-in user's detail and basic info through UserApi. loadUserDetail publishes
 * success data or the failure code and message on userDetailLiveData, which screens read through
 * its getter. loadUserInfo stores fetched info in UserManager instead of exposing it. Both
 * requests are handed to addDisposable.
 */
package com.fenlelia.vip.user.ui.account.vm

import android.app.Application
import app.callback.UserApi
import callback2.ResultCallback
import com.fenlelia.vip.baselib.data.UserDetailInfo
import com.fenlelia.vip.baselib.data.UserInfo
import com.fenlelia.vip.common.base.BaseViewModel
import com.fenlelia.vip.common.livedata.LiveDataWrap
import com.fenlelia.vip.common.manager.UserManager

class UserVM(application: Application) : BaseViewModel(application) {
    private var userRepo: UserApi = UserApi()
    private val messageLiveData = LiveDataWrap<String>()
    private val userDetailLiveData = LiveDataWrap<UserDetailInfo>()

    fun loadUserDetail() {
        // When logged out, no request is made and userDetailLiveData keeps its previous value.
        if (!UserManager.isLoggedIn()) {
            return
        }
        // getUserInfo can return null, in which case a null uid is passed to getUserDetail.
        val userInfo = UserManager.getUserInfo()
        addDisposable(userRepo.getUserDetail(userInfo?.uid, object :
            ResultCallback<UserDetailInfo> {
            override fun onSuccess(data: UserDetailInfo?) {
                userDetailLiveData.data = data
            }

            override fun onFailed(code: Int, msg: String?) {
                userDetailLiveData.setFailure(code, msg)
            }
        }))
    }


    fun getMessageLiveData(): LiveDataWrap<String> {
        return messageLiveData
    }

    fun getUserDetailLiveData(): LiveDataWrap<UserDetailInfo> {
        return userDetailLiveData
    }



    fun loadUserInfo() {
        addDisposable(userRepo.getUserInfo(UserInfoCallback()))
    }

    /**
     * Writes the fetched info straight into UserManager, whatever the callback's data is,
     * including null.
     */
    class UserInfoCallback : ResultCallback<UserInfo> {
        override fun onSuccess(data: UserInfo?) {
            UserManager.saveUserInfo(data)
        }

        override fun onFailed(code: Int, msg: String?) {
        }
    }

}
