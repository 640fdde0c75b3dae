/*
 * Each kind of request reports through its own LiveDataWrap: reviewLiveData, phoneCodeLiveData or
 * submitLiveData. The review and submit responses are read as JSON, and only a code of 200 counts
 * as success. Submitting is a chain: uploadNext uploads one file per call, calls itself from each
 * upload's success, and calls send once the list is empty. The SpecialReviewBean passed in
 * collects the uploaded URLs and is the object sent.
 */
package com.fenlelia.vip.hxty2.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty1.ui.auth.data.PhoneCodeGetEvent;
import com.fenlelia.vip.hxty1.ui.auth.data.SpecialAuthSubmitBean;
import com.fenlelia.vip.hxty1.ui.auth.data.SpecialReviewBean;
import com.fenlelia.vip.hxty1.ui.home.bean.FileDataBean;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.callbacks.ProphecyApi;
import app.news.api.NewsPostApi;
import callback2.OwnerResultCallback;
import callback2.ResultCallback;

/**
 * The expert certification form: the review already on file, the phone code, and sending the
 * form. Pictures are uploaded one by one first; without an ID picture URL the first upload is the
 * ID picture, the others join imgUrl. A new form is saved, one marked "update" updates the old.
 */
public class MaterialAuthVM extends BaseViewModel {
    /** The SMS template of the certification code. */
    private static final String SMS_TYPE_AUTH = "2";

    public LiveDataWrap<SpecialReviewBean> reviewLiveData = new LiveDataWrap<>();
    public LiveDataWrap<SpecialAuthSubmitBean> submitLiveData = new LiveDataWrap<>();
    public LiveDataWrap<PhoneCodeGetEvent> phoneCodeLiveData = new LiveDataWrap<>();

    /**
     * api handles the SMS, review and form requests; uploader handles only the file uploads.
     */
    private final ProphecyApi api = new ProphecyApi();
    private final NewsPostApi uploader = new NewsPostApi();

    public MaterialAuthVM(@NonNull Application application) {
        super(application);
    }

    public void sendPhoneCode(String phone, String areaNo) {
        try {
            // addDisposable ties the request to this view model's lifetime.
            addDisposable(api.sendSmsCode(phone, areaNo, SMS_TYPE_AUTH, new ResultCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // 0 marks success; a failure is -1 and carries the server's code and message.
                    phoneCodeLiveData.setData(new PhoneCodeGetEvent(0));
                }

                @Override
                public void onFailed(int code, String msg) {
                    PhoneCodeGetEvent event = new PhoneCodeGetEvent(-1);
                    event.setErrCode(code);
                    event.setErrMsg(msg);
                    phoneCodeLiveData.setData(event);
                }
            }));
        } catch (NumberFormatException e) {
            // A NumberFormatException raised while the request is made becomes a -1 failure
            // instead of a crash.
            phoneCodeLiveData.setFailure(-1, e.getMessage());
        }
    }

    public void getReviewInfo(int type) {
        addDisposable(api.getSpecialReview(type, new ResultCallback<String>() {
            @Override
            public void onSuccess(String body) {
                try {
                    JSONObject object = new JSONObject(body);
                    // A body whose code is not 200 reports that code and the body's msg as the
                    // failure.
                    if (object.optInt("code") != 200) {
                        reviewLiveData.setFailure(object.optInt("code"), object.optString("msg"));
                        return;
                    }
                    JSONObject data = object.optJSONObject("data");
                    // A missing data object is delivered as success with null, so observers must
                    // expect a null review.
                    reviewLiveData.setData(data == null ? null : new Gson().fromJson(data.toString(), SpecialReviewBean.class));
                } catch (Exception e) {
                    // Malformed JSON or Gson errors are reported as -1 with the exception message.
                    reviewLiveData.setFailure(-1, e.getMessage());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                reviewLiveData.setFailure(code, msg);
            }
        }));
    }

    public void submitSpecialAuth(List<File> files, SpecialReviewBean review) {
        // The copy lets uploadNext remove files without changing the caller's list.
        uploadNext(new ArrayList<>(files), review);
    }

    private void uploadNext(final List<File> files, final SpecialReviewBean review) {
        if (files.isEmpty()) {
            send(review);
            return;
        }
        // Files upload strictly in list order, one at a time.
        File file = files.remove(0);
        uploader.uploadFile(file, new OwnerResultCallback<FileDataBean>(getLifecycleOwner()) {
            @Override
            public void onSuccess(FileDataBean data) {
                // A null result still uses up the file, with an empty URL.
                String url = data == null ? "" : data.getImgUrl();
                // With no idUrl and files [id, a, b], idUrl becomes the URL of id and imgUrl
                // becomes "urlA,urlB"; if the review already has an idUrl, every upload joins
                // imgUrl.
                if (TextUtils.isEmpty(review.getIdUrl())) {
                    review.setIdUrl(url);
                } else {
                    review.setImgUrl(TextUtils.isEmpty(review.getImgUrl()) ? url : review.getImgUrl() + "," + url);
                }
                uploadNext(files, review);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed upload ends the chain: the files after it are not uploaded and the form
                // is never sent.
                submitLiveData.setFailure(code, msg);
            }
        });
    }

    private void send(SpecialReviewBean review) {
        ResultCallback<String> callback = new ResultCallback<String>() {
            @Override
            public void onSuccess(String body) {
                try {
                    JSONObject object = new JSONObject(body);
                    if (object.optInt("code") == 200) {
                        submitLiveData.setData(new SpecialAuthSubmitBean(SpecialAuthSubmitBean.SUCCESS, ""));
                    } else {
                        submitLiveData.setFailure(object.optInt("code"), object.optString("msg"));
                    }
                } catch (Exception e) {
                    submitLiveData.setFailure(-1, e.getMessage());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                submitLiveData.setFailure(code, msg);
            }
        };
        // Any submitType other than "update", null included, saves a new form; the constant-first
        // equals avoids a NullPointerException on null.
        if ("update".equals(review.getSubmitType())) {
            addDisposable(api.updateSpecialReview(review, callback));
        } else {
            addDisposable(api.saveSpecialReview(review, callback));
        }
    }
}
