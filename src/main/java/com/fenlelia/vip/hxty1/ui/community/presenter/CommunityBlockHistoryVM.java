/*
 * Pages through one user's ban records with its own counter rather than LoadMoreVM, sending every
 * outcome to the single resultLiveData. setUserId must be called before refresh or loadMore,
 * because load passes the field as it stands.
 */
package com.fenlelia.vip.hxty1.ui.community.presenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityBlockBean;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityBlockData;

import java.util.List;

import app.callback2.CommunityRepository;
import app.livedata.LiveDataResult;
import callback2.TaskCallback;

/**
 * One user's ban history, twenty a page. A first page comes with code 100 (replace the rows), an
 * empty page fails with 101, a request error fails with 102 and its message.
 */
public class CommunityBlockHistoryVM extends BaseViewModel {
    public final MutableLiveData<LiveDataResult<List<CommunityBlockBean>>> resultLiveData = new MutableLiveData<>();

    private final CommunityRepository repository = new CommunityRepository();
    private String userId;
    /**
     * The next page to request; starts at 1 and moves only after a page with rows.
     */
    private int pageNum = 1;
    private final int pageSize = 20;

    public CommunityBlockHistoryVM(@NonNull Application application) {
        super(application);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void refresh() {
        pageNum = 1;
        load();
    }

    public void loadMore() {
        load();
    }

    private void load() {
        // Read before the request starts, so the result is marked by the page it asked for even
        // though pageNum changes in the callback.
        final boolean first = pageNum == 1;
        addDisposable(repository.fetchBlockList(userId, String.valueOf(pageNum), String.valueOf(pageSize),
                new TaskCallback<CommunityBlockData>(this) {
                    @Override
                    public void onSuccess(CommunityBlockData data) {
                        LiveDataResult<List<CommunityBlockBean>> result = new LiveDataResult<>();
                        if (data == null || data.getList() == null || data.getList().isEmpty()) {
                            // pageNum stays unchanged here, so a later loadMore asks for the same
                            // page again.
                            result.setError(101, "");
                        } else {
                            result.setSuccess(data.getList());
                            // Example: refresh sets pageNum to 1, a page of 20 rows arrives, the
                            // result gets code 100 and pageNum becomes 2; the following loadMore
                            // returns page 2 without code 100 and pageNum becomes 3.
                            if (first) result.setErrorCode(100);
                            pageNum++;
                        }
                        resultLiveData.setValue(result);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        LiveDataResult<List<CommunityBlockBean>> result = new LiveDataResult<>();
                        // The server's code is replaced by 102 and only msg is kept; pageNum is
                        // unchanged, so a retry requests the same page.
                        result.setError(102, msg);
                        resultLiveData.setValue(result);
                    }
                }));
    }
}
