/*
 * Supplies withdrawal history pages to the list fragment by sending the base class's paging
 * parameters to the withdrawal API and delivering results through the base class's list callback.
 */
package com.fenlelia.vip.user.ui.task;

import android.app.Application;

import androidx.annotation.NonNull;

import withdrawalapi.WithdrawalApi;

import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.user.data.WListBean;

import java.util.Map;

public class WithdrawalListPresenter extends LoadMoreVM<WListBean.WithdrawalItemBean> {
    public WithdrawalApi withdrawalApi=new WithdrawalApi();

    public WithdrawalListPresenter(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        Map<String,String> params = getPageParams();
        withdrawalApi.getWithdrawalList(params,getListCallback());
    }
}
