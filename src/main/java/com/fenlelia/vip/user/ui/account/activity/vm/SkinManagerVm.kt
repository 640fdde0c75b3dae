/*
 * A thin view model whose refreshSkins asks the shared SkinManager to fetch skins. The results
 * come back through SkinManager's own LiveData, not through this class.
 */
package com.fenlelia.vip.user.ui.account.activity.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenlelia.vip.common.base.BaseViewModel
import app.livedata.LiveDataResult
import app.config3.SkinInfo
import app.config3.SkinManager

class SkinManagerVm(application: Application) : BaseViewModel(application) {
    private val skinListData = MutableLiveData<LiveDataResult<List<SkinInfo>>>()

    fun refreshSkins() {
        SkinManager.getInstance().fetchSkinList()
    }
}
