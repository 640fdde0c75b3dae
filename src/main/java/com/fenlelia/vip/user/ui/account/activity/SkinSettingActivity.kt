/*
 * Shows the list of skins and applies the one the user taps. initViewModel shows a loading
 * placeholder and asks the view model to fetch skins. initData observes SkinManager's shared skin
 * list. From each result it marks the skin matching the current one as previewed, drops the "黑夜"
 * (night) variants and hands the remaining day skins to the adapter. A tap moves the previewed
 * flag to the tapped item and calls changeSkin, which picks the day or night twin for the active
 * theme mode and switches to it.
 */
package com.fenlelia.vip.user.ui.account.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView
import com.fenlelia.vip.common.base.SystemBarActivity
import com.fenlelia.vip.common.widget.CommonTitleBar
import com.fenlelia.vip.user.ui.account.activity.vm.SkinManagerVm
import com.fenlelia.vip.user.ui.account.adapter.SkinListAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import res.R
import app.config3.SkinInfo
import app.config3.SkinManager
import app.config3.ThemeMode

class SkinSettingActivity : SystemBarActivity() {

    private var titleBar: CommonTitleBar? = null

    /**
     * Holds only day skins. initData filters out every name containing "黑夜".
     */
    val skinAdapter: SkinListAdapter by lazy { SkinListAdapter() }

    /**
     * Created on first use, which is the refreshSkins call in initViewModel.
     */
    private val skinViewModel: SkinManagerVm by lazy { getViewModel(SkinManagerVm::class.java) as SkinManagerVm }


    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, SkinSettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Valid only after findViews has assigned titleBar. An earlier call throws.
     */
    override fun getTitleBar(): CommonTitleBar = titleBar!!


    override fun getLayoutId() = R.layout.l6j


    override fun getPlaceholderView(): PlaceholderView = findViewById<PlaceholderView>(R.id.l9)

    override fun initViewModel() {
        showPlaceholderLoading()
        skinViewModel.refreshSkins()
    }

    override fun initData() {
        // Fetch results started by refreshSkins arrive through this SkinManager LiveData, not
        // through the view model.
        val liveData = SkinManager.getInstance().getSkinList()
        liveData.observe(this) {
            // Ends the list's load-more state on every result, whether it succeeded or failed.
            findViewById<SmartRefreshLayout>(R.id.mcz).finishLoadMore()
            hidePlaceholder()
            if (it?.isSuccessed == true) {
                val list = mutableListOf<SkinInfo>()
                // With no current skin, or one without a name, the fixed name is the key. Otherwise
                // the key is the current name with "黑夜" stripped, so a night skin still marks its
                // day twin as previewed.
                val keyWord = if (SkinManager.getInstance().getCurrentSkinItem()?.showName == null) {
                    "高贵-典雅蓝"
                } else {
                    SkinManager.getInstance().getCurrentSkinItem().showName.replace(Regex("黑夜"), "")
                }
                // Example: if the current skin is "A黑夜", the key is "A". Both "A" and "A黑夜" get
                // previewed = true, but only "A" is added to the list.
                it.data.forEach { skin ->
                    if (skin.showName == null) {
                        return@forEach
                    }
                    skin.previewed = skin.showName.contains(keyWord)
                    if (skin.showName.contains("黑夜")) {
                        return@forEach
                    }
                    list.add(skin)
                }

                skinAdapter.setNewData(list)
            } else {
                // Any result whose isSuccessed is not true shows the empty placeholder with that
                // result's error message.
                showPlaceholderEmpty(it!!.errorMsg)
            }

        }
    }

    /**
     * Strips "黑夜" from the name to get a key. It returns the first listed skin whose name contains
     * both the key and "黑夜", or else SkinManager's default night skin. Example: for "A" it returns
     * the first "A黑夜" entry.
     */
    private fun findNightSkin(skin: SkinInfo):SkinInfo?{
        var target: SkinInfo? = null
        val skinList = SkinManager.getInstance().getSkinList().data
        // showName is read without a null check. Skins reach here from the adapter, and initData
        // admits no null names.
        val key = skin.showName.replace(Regex("黑夜"), "")
        skinList?.let { dataList ->
            for (data in dataList) {
                if (data.showName!=null && data.showName.contains(key) && data.showName.contains("黑夜")) {
                    target = data
                    break
                }
            }
        }
        if(target==null){
            return SkinManager.getInstance().getDefaultNightSkin()
        }
        return target
    }

    /**
     * Mirror of findNightSkin. It returns the first skin containing the key but not "黑夜", or else
     * the default day skin.
     */
    private fun findDaySkin(skin: SkinInfo) :SkinInfo? {
        var target: SkinInfo? = null
        val skinList = SkinManager.getInstance().getSkinList().data
        val key = skin.showName.replace(Regex("黑夜"), "")
        skinList?.let { dataList ->
            for (data in dataList) {
                if (data.showName!=null && data.showName.contains(key) && !data.showName.contains("黑夜")) {
                    target = data
                    break
                }
            }
        }
        if(target==null){
            return SkinManager.getInstance().getDefaultDaySkin()
        }
        return target
    }

    /**
     * The tapped item is always a day skin, so the actual target depends on the mode. DAY uses the
     * day twin and NIGHT the night twin. SYSTEM chooses between them by asking whether the system
     * is in dark mode.
     */
    private fun changeSkin(skin: SkinInfo) {
        var target: SkinInfo? = null
        // setRejectEuroCup is always called before the switch.
        SkinManager.getInstance().setRejectEuroCup()
        when(SkinManager.getInstance().getSkinMode()){
            ThemeMode.DAY -> {
                target = findDaySkin(skin)
            }
            ThemeMode.NIGHT ->{
                target = findNightSkin(skin)
            }
            ThemeMode.SYSTEM ->{
                if(SkinManager.getInstance().isSystemDarkMode(getActivityContext())){
                    target = findNightSkin(skin)
                }else{
                    target = findDaySkin(skin)
                }
            }
        }
        SkinManager.getInstance().switchSkin(target,true)

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun findViews() {
        titleBar = findView(R.id.lf)
        titleBar?.setListener { _, action, _ ->
            if (action == 2) {
                finish()
            }
        }
        // Pulling to refresh reruns the fetch. The initData observer then rebuilds the list.
        findViewById<SmartRefreshLayout>(R.id.mcz).setOnRefreshListener {
            skinViewModel.refreshSkins()
        }

        findViewById<RecyclerView>(R.id.j7a).run {
            layoutManager = LinearLayoutManager(this@SkinSettingActivity)
            this.adapter = skinAdapter
        }

        skinAdapter.setOnItemClickListener { adapter, _, position ->
            val dataList = adapter.data
            val skin = dataList[position] as? SkinInfo
            // Tapping the item already previewed does nothing, so the same skin is not switched
            // again.
            if (skin?.previewed == true) {
                return@setOnItemClickListener
            }
            // Clears the flag on every row so that at most one item is previewed after the tap.
            dataList.forEach { skinData ->
                (skinData as? SkinInfo)?.previewed = false
            }
            skin?.previewed = true
            skin?.let {
                changeSkin(it)
            }
            // Redraws the whole list because both the old and the new previewed rows change.
            adapter.notifyDataSetChanged()
        }
    }

}
