/*
 * Holds a LiveData for lists of wallet record details wrapped in LiveDataResult, together with
 * paging state: page 1, a page size of 15, loading and refreshing flags, and total and loaded
 * counts.
 */
package com.fenlelia.vip.user.ui.ticket;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.callback.UserApi;
import app.livedata.LiveDataResult;

import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.user.data.WRecordDetail;

import java.util.List;

public class BallTicketListVM extends BaseViewModel {

    public MutableLiveData<LiveDataResult<List<WRecordDetail>>> records = new MutableLiveData<>();
    private UserApi api = new UserApi();
    private int page = 1;
    private int pageSize = 15;
    private boolean loading = false;
    private boolean refreshing = false;
    private int totalCount = 0;
    private int loadedCount = 0;

    public BallTicketListVM(@NonNull Application application) {
        super(application);
    }

}
