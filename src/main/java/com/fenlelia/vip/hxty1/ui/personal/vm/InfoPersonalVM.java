/*
 * Holds the data behind an author profile screen: it fetches author info and report reasons
 * through NewsApi, follows or unfollows users through NewsPostApi, and files reports. Each load
 * publishes its data, or its failure code and message, into its own LiveDataWrap for the view to
 * observe. Follow results go straight to the caller's callback, and report outcomes appear only as
 * toasts. Every request handle is passed to addDisposable so the base ViewModel can track it.
 */
package com.fenlelia.vip.hxty1.ui.personal.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.ResultCallback;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty1.data.PersonalInfo;
import com.fenlelia.vip.hxty1.ui.personal.bean.community.ReportAuthorReason;

import net.welrolor.ApiResponse2;

import java.util.List;

import state.ResultState;

import app.resources.StringRes2;

import app.news.api.NewsApi;
import app.news.api.NewsPostApi;

import toast.ToastUtils;

public class InfoPersonalVM extends BaseViewModel {
    private NewsApi newsApi = new NewsApi();
    private NewsPostApi newsPostApi = new NewsPostApi();
    public MutableLiveData<ResultState> stateLiveData = new MutableLiveData<>();
    public LiveDataWrap<PersonalInfo> personalInfo = new LiveDataWrap<>();
    /**
     * Filled by the same author-info request as personalInfo, but kept separate so the home view
     * and the profile view each see only the responses to their own calls.
     */
    public LiveDataWrap<PersonalInfo> homePersonalInfo = new LiveDataWrap<>();
    public LiveDataWrap<List<ReportAuthorReason>> reportReasons = new LiveDataWrap<>();


    public InfoPersonalVM(@NonNull Application application) {
        super(application);

    }

    public void loadPersonalInfo(String s) {
        addDisposable(newsApi.getAuthorInfo(s, new ResultCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo personalInfo1) {
                personalInfo.setData(personalInfo1);
            }

            @Override
            public void onFailed(int i, String s) {
                personalInfo.setFailure(i, s);
            }
        }));
    }

    /**
     * Calls focusUser when toAttend is true and unfocusUser otherwise; the caller's callback gets
     * the outcome and nothing is stored here.
     */
    public void toggleAttend(int id, boolean toAttend, ResultCallback callback) {
        addDisposable(toAttend ? newsPostApi.focusUser(id, callback) : newsPostApi.unfocusUser(id, callback));
    }

    public void loadReportReasons() {
        addDisposable(newsApi.getReportAuthorReasons(new ResultCallback<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> reportAuthorReasons) {
                reportReasons.setData(reportAuthorReasons);
            }

            @Override
            public void onFailed(int i, String s) {
                reportReasons.setFailure(i, s);
            }
        }));
    }

    public void loadHomePersonalInfo(String s) {
        addDisposable(newsApi.getAuthorInfo(s, new ResultCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo personalInfo1) {
                homePersonalInfo.setData(personalInfo1);
            }

            @Override
            public void onFailed(int i, String s) {
                homePersonalInfo.setFailure(i, s);
            }
        }));
    }

    /**
     * 举报
     */
    public void submitReport(ReportAuthorReason reportAuthorReason, int hostUserId) {
        // Sends the chosen reason's text and id, the reported user's id converted to a string, and
        // a fixed 0 argument.
        addDisposable(newsApi.submitReport(reportAuthorReason.getReason(), String.valueOf(hostUserId), reportAuthorReason.getId(), 0, new ResultCallback<ApiResponse2>() {
            @Override
            public void onSuccess(ApiResponse2 apiResponse2) {
                // Only a response code of 200 shows the success toast; a response with any other
                // code reaches onSuccess and shows nothing.
                if (apiResponse2.getCode() == 200) {
                    ToastUtils.show(ResourceUtils.getString(StringRes2.reportSuccess));

                }
            }

            @Override
            public void onFailed(int i, String s) {
                // The code and message are ignored, and a generic failure toast is shown.
                ToastUtils.show(ResourceUtils.getString(StringRes2.reportFailed));

            }
        }));

    }


}
