/*
 * Loads anchor lists for an optional tournament and publishes a separate heat ranking through
 * LiveData. loadData and refresh request one large page of anchors and pass the results to the
 * base-class callback, while fetchAnchorLives posts the ranking into anchorHotLive.
 * setTournamentId must be called before either request for the filter to apply, because both read
 * the shared tournamentId field. sortAsync orders a list by heat on a worker thread and returns it
 * on the main thread.
 */
package com.fenlelia.vip.main.home.vm

import router.Router
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.bridge.LiveApi
import app.livedata.LiveDataResult
import callback2.TaskCallback
import com.fenlelia.vip.anchor.AnchorHotInfo
import com.fenlelia.vip.anchor.AnchorHotInfoItem
import com.fenlelia.vip.anchor.AnchorInfo
import com.fenlelia.vip.common.manager.UserSession
import com.fenlelia.vip.common.presenter.LoadMoreVM
import java.util.Collections
import rxhttp.wrapper.utils.LogUtil

class AnchorLiveVM(application: Application) : LoadMoreVM<AnchorInfo>(application) {

    /**
     * One client instance serves both the paged anchor list and the heat ranking requests.
     */
    private val anchorApi = LiveApi()

    // 主播热度列表数据
    private val anchorHotLive = MutableLiveData<LiveDataResult<MutableList<AnchorHotInfoItem>>>()

    // 赛事ID
    private var tournamentId: String = ""

    // 热度列表的请求结果
    private val listState = LiveDataResult<MutableList<AnchorHotInfoItem>>()

    // 主线程 Handler
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Always asks for page 1 with up to 1000 rows, so later pages are never requested here;
     * results go to the callback built by createCallback.
     */
    override fun loadData() {
        val params = HashMap<String, String>()
        params["pageNum"] = "1"
        params["pageSize"] = "1000" // 一次请求1000条
        // With an empty tournamentId the key is left out and the list comes back unfiltered.
        if (!TextUtils.isEmpty(tournamentId)) {
            params["tournamentId"] = tournamentId // 按赛事ID过滤
        }
        anchorApi.getAnchorList(params, createCallback())
    }

    /**
     * 获取主播热度列表
     */
    fun fetchAnchorLives() {
        // The tournament id is passed as it is, even when it is still empty.
        anchorApi.getMatchLives(tournamentId, object : TaskCallback<AnchorHotInfo>(this) {
            override fun onSuccess(data: AnchorHotInfo?) {
                LogUtil.log("======getAnchorLives==onSuccess=====" + data)
                // Every call reuses and reposts the same listState object, so observers see one
                // instance whose contents change.
                listState.isSuccessed = true
                if (data != null && !data.isEmpty()) {
                    listState.setSuccess(data)
                } else {
                    // 数据为空也算成功，只是没有数据
                    listState.setSuccess(ArrayList())
                }
                // postValue is used because the callback may run off the main thread; LiveData
                // delivers the value on the main thread.
                getAnchorHotLiveData().postValue(listState)
            }

            // The error code and message only reach the log, so observers get the same result as
            // an empty success.
            override fun onFailed(code: Int, msg: String?) {
                LogUtil.log("======getAnchorLives==onFailed=====" + msg)
                // 失败时同样标记为已完成，并返回空列表
                listState.isSuccessed = true
                listState.setSuccess(ArrayList())
                getAnchorHotLiveData().postValue(listState)
            }
        })
    }

    fun getAnchorHotLiveData(): MutableLiveData<LiveDataResult<MutableList<AnchorHotInfoItem>>> {
        return anchorHotLive
    }

    /**
     * 检查是否已登录
     */
    fun isLoggedIn(): Boolean {
        // True when UserSession holds user info, false when it returns null.
        return UserSession.getUserInfo() != null
    }

    /**
     * 刷新列表
     */
    override fun refresh() {
        this.refreshing = true // 标记为刷新
        // Because loadData always sends pageNum 1, a refresh reloads the list from the first page.
        loadData()      // 加载第1页数据
    }

    /**
     * 设置赛事ID
     */
    fun setTournamentId(tournamentId: String) {
        // The id is only stored here and takes effect at the next loadData or fetchAnchorLives
        // call.
        this.tournamentId = tournamentId
    }
    
    /**
     * 在子线程中排序数据
     */
    fun sortAsync(datas: List<AnchorInfo>, callback: (List<AnchorInfo>) -> Unit) {
        // The list is sorted in place, and the callback receives that same instance, not a copy.
        Thread {
            Collections.sort(datas, AnchorHotComparator)
            // 切回主线程执行回调
            mainHandler.post {
                callback(datas)
            }
        }.start()
    }

    /**
     * 跳转到登录页面
     * @param context Context对象
     */
    fun navigateToLogin(context: Context) {
        // Opens the login and register screen by its route path through Router.
        Router.getInstance().build("/USER/LoginRegisterActivity").navigation(context)
    }

    /**
     * 排序比较器：按热度从高到低排序
     */
    private object AnchorHotComparator : Function2<AnchorInfo?, AnchorInfo?, Int> {
        override fun invoke(item1: AnchorInfo?, item2: AnchorInfo?): Int {
            // A missing, empty or non-numeric anchorHot counts as 0, so a value such as "abc"
            // ranks like heat 0.
            val hot1 = if (TextUtils.isEmpty(item1?.anchorHot)) 0L else {
                try {
                    item1?.anchorHot?.toLong() ?: 0L
                } catch (e: Exception) {
                    0L
                }
            }
            // Uses the same parsing for item2, so two unparsable values compare as equal.
            val hot2 = if (TextUtils.isEmpty(item2?.anchorHot)) 0L else {
                try {
                    item2?.anchorHot?.toLong() ?: 0L
                } catch (e: Exception) {
                    0L
                }
            }
            // Sorts by heat, highest first: with hot1 = 5 and hot2 = 9 the result is positive, so item2
            // goes ahead of item1.
            return hot2.compareTo(hot1)
        }
    }
}
