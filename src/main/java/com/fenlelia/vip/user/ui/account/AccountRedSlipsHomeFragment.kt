/*
 * Account home screen that shows the current user's avatar, name, follow count and balance, and
 * opens other screens from its buttons. It relies on onPrepareData creating the UserVM before
 * initData, initEvents and onResume use it, and on initViews binding the views before
 * refreshUserInfo writes to them. The cached user from UserManager is drawn first. UserVM then
 * loads details that reach the screen through the LiveData observers registered in initEvents.
 * Every click handler checks UserManager.isLoggedIn() when clicked and sends logged-out users to
 * LoginRegisterActivity instead of the target screen.
 */
package com.fenlelia.vip.user.ui.account

import router.Router
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenlelia.vip.baselib.data.UserDetailInfo
import com.fenlelia.vip.baselib.utils.ResourceUtils
import com.fenlelia.vip.baselib.web.WebActivity
import com.fenlelia.vip.common.base.BaseFragment
import com.fenlelia.vip.common.livedata.LiveDataObserver
import com.fenlelia.vip.common.manager.UserManager
import com.fenlelia.vip.common.widget.STCircleImageView
import com.fenlelia.vip.hxty1.data.MaterialParams
import com.fenlelia.vip.hxty2.entity.MaterialMatchSelectParams
import com.fenlelia.vip.user.ui.account.activity.AccountSettingsActivity
import com.fenlelia.vip.user.ui.account.activity.FansListActivity
import com.fenlelia.vip.user.ui.account.activity.HelpFeedbackActivity
import com.fenlelia.vip.user.ui.account.activity.SystemMessageActivity
import com.fenlelia.vip.user.ui.account.vm.UserVM
import com.fenlelia.vip.user.ui.login.LoginRegisterActivity
import app.res3.DrawableRes2
import app.res3.LayoutIds
import app.res3.StringIds
import app.res3.ViewIds
import app.util.ImageLoader
import app.util.SpanUtils

/**
 * The ARouter annotation registers this fragment under the path, so it can be looked up by that
 * string rather than by class.
 */
@Route(path = "/USER\$USER/AccountRedSlipsHomeFragment")
class AccountRedSlipsHomeFragment : BaseFragment() {
    /**
     * Each lateinit view field is assigned only in initViews, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var btnHelperOfCenter: TextView
    private lateinit var btnSetting: TextView
    private lateinit var bgView: View
    private lateinit var overlayView: View
    /**
     * Set in onPrepareData; initData, initEvents and onResume all dereference it.
     */
    private lateinit var uPresenter: UserVM
    private lateinit var ivUserHeader: STCircleImageView
    private lateinit var tvUsername: TextView
    private lateinit var tvDesc: TextView
    private lateinit var btnRecharge: TextView
    private lateinit var btnWithdrawCashier: TextView
    private lateinit var tvBalance: TextView
    private lateinit var btnOrder: TextView
    private lateinit var btnFavorite: TextView
    private lateinit var btnExpertCertification: TextView
    private lateinit var btnPostRedSlips: TextView
    private lateinit var btnMyMessage: TextView
    private lateinit var btnFeedback: TextView

    // -1 while no user is logged in
    private var userId: Long = -1

    override fun getLayoutId(): Int {
        return LayoutIds.lna
    }

    /**
     * Obtains the UserVM through the base class helper, which must happen before any load or
     * observe call on uPresenter.
     */
    override fun onPrepareData() {
        super.onPrepareData()
        uPresenter = getViewModel2(UserVM::class.java)
    }

    /**
     * Binds every view field from the layout returned by getLayoutId; refreshUserInfo and
     * initEvents depend on these assignments.
     */
    override fun initViews() {
        ivUserHeader = findView(ViewIds.lgv)
        tvUsername = findView(ViewIds.jmd)
        tvDesc = findView(ViewIds.lg9)
        btnRecharge = findView(ViewIds.jmj)
        btnWithdrawCashier = findView(ViewIds.jmh)
        tvBalance = findView(ViewIds.jmc)
        btnOrder = findView(ViewIds.jmu)
        btnFavorite = findView(ViewIds.jmo)
        btnExpertCertification = findView(ViewIds.jmb)
        btnPostRedSlips = findView(ViewIds.jmz)
        btnMyMessage = findView(ViewIds.jmv)
        btnFeedback = findView(ViewIds.jma)
        btnHelperOfCenter = findView(ViewIds.jmt)
        btnSetting = findView(ViewIds.jmx)
        bgView = findView(ViewIds.v)
        overlayView = findView(ViewIds.mrg)
    }

    private fun openSetting(view: View) {
        val intent = Intent()
        intent.setClass(context, AccountSettingsActivity::class.java)
        startActivity(intent)
    }

    /**
     * The login check reads UserManager at click time rather than testing userId, so the decision
     * does not depend on when refreshUserInfo last ran.
     */
    private fun onUsernameClick(view: View) {
        if (!UserManager.isLoggedIn()) {
            gotoLogin()
        } else {
            Router.getInstance().build("/USER/QQQ").navigation()
        }
    }

    private fun onMyMessageClick(view: View) {
        if (!UserManager.isLoggedIn()) {
            gotoLogin()
        } else {
            val intent = Intent()
            intent.setClass(context, SystemMessageActivity::class.java)
            startActivity(intent)
        }
    }

    private fun onFeedbackClick(view: View) {
        if (!UserManager.isLoggedIn()) {
            gotoLogin()
        } else {
            // Same activity as onHelperClick, but with 2 instead of 1 as the second argument, so
            // the two buttons open it in different modes.
            HelpFeedbackActivity.start(activity, 2)
        }
    }

    private fun onHelperClick(view: View) {
        if (!UserManager.isLoggedIn()) {
            gotoLogin()
        } else {
            HelpFeedbackActivity.start(activity, 1)
        }
    }

    private fun onDescClick(view: View) {
        if (!UserManager.isLoggedIn()) {
            gotoLogin()
        } else {
            // userId is passed as a decimal string, for example 1024 becomes "1024".
            FansListActivity.start(activity, 1, 0, userId.toString())
        }
    }

    private fun onAvatarClick(view: View) {
        if (!UserManager.isLoggedIn()) {
            gotoLogin()
        } else {
            Router.getInstance().build("/USER/QQQ").navigation()
        }
    }

    private fun onWithdrawCashierClick(view: View) {
        if (!UserManager.isLoggedIn()) {
            gotoLogin()
        } else {
            Router.getInstance().build("/USER/WithdrawalActivityNews").navigation()
        }
    }

    private fun onRechargeClick(view: View) {
        if (!UserManager.isLoggedIn()) {
            gotoLogin()
        } else {
            Router.getInstance().build("/USER/WalletActivity").navigation()
        }
    }

    private fun onOrderClick(view: View) {
        if (!UserManager.isLoggedIn()) {
            gotoLogin()
        } else {
            MaterialParams().setUserId(userId.toString())
            // Orders and favourites share the /USER/CZ route and differ only in the tabIndex
            // extra: 1 here, 0 in onFavoriteClick.
            Router.getInstance().build("/USER/CZ").withLong("user_id", userId).withInt("tabIndex", 1).navigation()
        }
    }

    private fun onFavoriteClick(view: View) {
        if (!UserManager.isLoggedIn()) {
            gotoLogin()
        } else {
            MaterialParams().setUserId(userId.toString())
            Router.getInstance().build("/USER/CZ").withLong("user_id", userId).withInt("tabIndex", 0).navigation()
        }
    }

    private fun onExpertCertificationClick(view: View) {
        if (!UserManager.isLoggedIn()) {
            gotoLogin()
        } else {
            Router.getInstance().build("/INFORMATION/BEF").navigation()
        }
    }

    private fun onPostRedSlipsClick(view: View) {
        if (!UserManager.isLoggedIn()) {
            gotoLogin()
        } else {
            // The params object is marked for publishing and travels as the Serializable extra
            // "params", so it must stay Serializable for the navigation to carry it.
            val matchSelectParams = MaterialMatchSelectParams()
            matchSelectParams.setPublish(true)
            Router.getInstance().build("/INFORMATION/BGK").withSerializable("params", matchSelectParams).navigation()
        }
    }

    /**
     * Repaints the header from the cached user in UserManager. With a user, it fills the name,
     * balance and avatar and records the uid. Without one, it resets userId to -1 and shows fixed
     * logged-out text. Both branches hide the loading dialog.
     */
    private fun refreshUserInfo() {
        var userInfo = UserManager.getUserInfo()
        if (userInfo != null) {
            hideLoadingDialog()
            userId = userInfo.uid.toLong()
            tvUsername.text = userInfo.nickName
            // The text is the balance, a newline, then a fixed label, with the balance passed
            // separately as the part to style; a balance of 12.5 gives "12.5\n" followed by the
            // label.
            tvBalance.text = SpanUtils.appendTypefaceText("${userInfo.balance}\n" + "余额", userInfo.balance)
            ivUserHeader.visibility = View.VISIBLE
            // Loads the avatar from userInfo.img into the header view, with ic_user_default as the
            // placeholder.
            ImageLoader.displayWithPlaceholder(activity, userInfo.img, ivUserHeader, DrawableRes2.ic_user_default)
            return
        }
        // Logged-out branch. tvDesc gets its text only here and in the user detail observer, so
        // the logged-in branch leaves whatever the observer last wrote.
        hideLoadingDialog()
        userId = -1
        ivUserHeader.visibility = View.GONE
        tvUsername.text = "登录/注册"
        tvDesc.text = "登录可享受更多服务"
        tvBalance.text = SpanUtils.appendTypefaceText("-\n" + "余额", "-")
    }

    /**
     * Draws the cached state at once, then asks UserVM for details; the follow count arrives later
     * through the observer set up in initEvents.
     */
    override fun initData() {
        showLoadingDialog()
        refreshUserInfo()
        uPresenter.loadUserDetail()
    }

    override fun initEvents() {
        // Each private handler is wrapped as a View.OnClickListener through a method reference,
        // and the clicked view is passed in as its argument.
        btnSetting.setOnClickListener(View.OnClickListener(::openSetting))
        tvUsername.setOnClickListener(View.OnClickListener(::onUsernameClick))
        tvDesc.setOnClickListener(View.OnClickListener(::onDescClick))
        ivUserHeader.setOnClickListener(View.OnClickListener(::onAvatarClick))
        btnWithdrawCashier.setOnClickListener(View.OnClickListener(::onWithdrawCashierClick))
        btnRecharge.setOnClickListener(View.OnClickListener(::onRechargeClick))
        btnOrder.setOnClickListener(View.OnClickListener(::onOrderClick))
        btnFavorite.setOnClickListener(View.OnClickListener(::onFavoriteClick))
        btnExpertCertification.setOnClickListener(View.OnClickListener(::onExpertCertificationClick))
        btnPostRedSlips.setOnClickListener(View.OnClickListener(::onPostRedSlipsClick))
        btnMyMessage.setOnClickListener(View.OnClickListener(::onMyMessageClick))
        btnFeedback.setOnClickListener(View.OnClickListener(::onFeedbackClick))
        btnHelperOfCenter.setOnClickListener(View.OnClickListener(::onHelperClick))
        // On success with a non-null url, WebActivity opens that url. A null url, or an error that
        // carries a message, shows the same string resource instead.
        uPresenter.getMessageLiveData().observe(this, object : LiveDataObserver<String>() {
            override fun onError(i: Int, message: String?) {
                if (null != message) {
                    showMessage(ResourceUtils.getString(StringIds.z6))
                }
            }

            override fun onSuccess(url: String?) {
                if (null != url) {
                    WebActivity.startWebWithBack(getContext(), url, ResourceUtils.getString(StringIds.bb), true, false, 1)
                } else {
                    showMessage(ResourceUtils.getString(StringIds.z6))
                }
            }
        })
        // Both outcomes hide the loading dialog. An error sets the follow text to zero, and
        // success writes focusCount.
        uPresenter.getUserDetailLiveData().observe(this, object : LiveDataObserver<UserDetailInfo>() {
            override fun onError(i: Int, str: String?) {
                hideLoadingDialog()
                tvDesc.text = "关注: 0"
            }

            override fun onSuccess(data: UserDetailInfo?) {
                hideLoadingDialog()
                // A null result leaves tvDesc as it was.
                data?.run {
                    tvDesc.text = "关注: $focusCount"
                    ahchorProphecyFlag
                } ?: {}
            }
        })
    }

    /**
     * Each time the fragment comes back, user info and details are reloaded if the view exists.
     * The header is then repainted from the cache, so a login or logout done elsewhere is shown on
     * return.
     */
    override fun onResume() {
        super.onResume()
        if (isViewInitialized()) {
            uPresenter.loadUserInfo()
            uPresenter.loadUserDetail()
        }
        refreshUserInfo()
    }

    /**
     * Opens the login/register screen; every handler's logged-out branch goes through here.
     */
    private fun gotoLogin() {
        startActivity(Intent(context, LoginRegisterActivity::class.java))
    }
}
