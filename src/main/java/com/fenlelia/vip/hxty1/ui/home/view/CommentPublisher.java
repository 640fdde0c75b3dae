/*
 * Validates and submits a comment or post from a host activity, with optional images or a pair of
 * files, and reports the outcome through a listener. publishComment sends non-empty text through
 * the view model's content check first. submitComment then enforces the length and emptiness rules
 * and raises the submitting flag. sendRequest copies the stored fields into the one reused request
 * bean and chooses a file-pair upload, an image upload or a plain publish. Results arrive on two
 * LiveData streams observed from the constructor, and every outcome hides the loading dialog and
 * clears submitting.
 */
package com.fenlelia.vip.hxty1.ui.home.view;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.log.Logger;
import app.resources.StringRes2;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.dialog.LoadingDialog;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.ui.home.bean.InfoPublishImgBean;
import com.fenlelia.vip.hxty1.ui.home.bean.PublishCommentReqBean;
import com.fenlelia.vip.hxty1.ui.home.bean.PublishCommentResBean;
import com.fenlelia.vip.hxty1.ui.home.vm.PublishCommentVM;
import com.fenlelia.vip.hxty1.ui.home.vm.TopicPublishCommentVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import community.PostSubmitter;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommentPublisher {
    /**
     * Images for the comment; their paths become File objects only at send time, and a non-empty
     * list lets an empty text be published.
     */
    private final List<InfoPublishImgBean> photoList = new ArrayList<>();
    /**
     * When this holds two or more entries, entries 0 and 1 go to uploadVideo, and entry 1 is the
     * one size-checked as the video.
     */
    private final List<File> fileList = new ArrayList<>();
    private final AppCompatActivity activity;
    private LoadingDialog loadingDialog;
    /**
     * Blocks a second submission while one is in flight; it is raised before a request and cleared
     * on every result, on failure and on a rejected video size.
     */
    private boolean submitting = false;
    private final int sourceType;
    /**
     * These fields, from nickName through commentId, are copied into the request bean on every
     * send; in this class only newsId, replyId and type have setters.
     */
    private String nickName;
    private String userId;
    private String newsId;
    private String replyId;
    private String likeCount;
    private String createdDate;
    private String mainCommentId;
    private String lastModifiedBy;
    private String lastModifiedDate;
    private String createdBy;
    private String commentType;
    private String type;
    private String commentId;

    /**
     * Echoed back as the first argument of onResult so the caller can match the result to a list
     * row.
     */
    private int position;


    private final PublishCommentVM viewModel;
    private final PublishCommentReqBean requestBean;

    private OnPublishResultListener resultListener;

    public CommentPublisher(AppCompatActivity activity, int sourceType) {
        this.activity = activity;
        this.sourceType = sourceType;
        // A sourceType of exactly 1 selects PublishCommentVM, and any other value selects
        // TopicPublishCommentVM; sourceType is also handed to checkContent.
        Class<? extends PublishCommentVM> vmClass = sourceType == 1 ? PublishCommentVM.class : TopicPublishCommentVM.class;
        // The provider is scoped to the activity, so every user of the same view model class in
        // that activity shares one instance.
        viewModel = obtainViewModel(vmClass);
        requestBean = new PublishCommentReqBean();
        // Must run after viewModel is assigned; the observers are bound to the activity's
        // lifecycle.
        observeResults();
    }

    private void submitComment(String content) {
        if (!submitting) {
            String errorMsg;
            int imageCount = photoList.size();


            int videoCount = fileList.size();
            if (!TextUtils.isEmpty(content)) {
                // The limit is inclusive, so 5000 characters pass and 5001 show the too-long toast
                // without submitting.
                if (content.length() > 5000) {
                    errorMsg = activity.getString(StringRes2.content_too_long);
                    ToastUtils.show(errorMsg);
                    return;
                }
                submitting = true;
            } else {
                // 内容为空，在图片和视频都为空的情况下，不允许发布
                if (imageCount <= 0 && videoCount <= 0) {
                    errorMsg = ResourceUtils.getString(StringRes2.content_empty);
                    ToastUtils.show(errorMsg);
                    return;
                }
                // Turns a null content into an empty string so the request never carries null
                // text.
                content = "";
                submitting = true;
            }
            sendRequest(content);
        }
    }

    private void sendRequest(String text) {
        // The same requestBean is reused for every send, so each field is overwritten here rather
        // than left over from a previous call.
        requestBean.setId(commentId);
        requestBean.setCommentType(commentType);
        requestBean.setContent(text);
        requestBean.setCreatedBy(createdBy);
        requestBean.setCreatedDate(createdDate);
        requestBean.setLastModifiedBy(lastModifiedBy);
        requestBean.setLastModifiedDate(lastModifiedDate);
        requestBean.setLikeCount(likeCount);
        requestBean.setMainCommentId(mainCommentId);
        requestBean.setNickName(nickName);
        requestBean.setUserId(userId);
        requestBean.setNewsId(newsId);
        requestBean.setReplyId(replyId);
        requestBean.setType(type);
        viewModel.setRequestBean(requestBean);
        // The file pair takes priority over images, and images take priority over a text-only
        // publish.
        if (fileList.size() > 1) {
            File video = fileList.get(1);
            // 51200 * 1024 = 52,428,800 bytes. Larger files are rejected and submitting is cleared
            // so the user can retry, while a missing file skips the size check.
            if (video != null && video.exists() && video.length() > 51200 * 1024) {
                submitting = false;
                ToastUtils.show(activity.getString(StringRes2.video_too_large));
                return;
            }
            showLoading();
            viewModel.uploadVideo(fileList.get(0), fileList.get(1), "image");
        } else if (photoList.size() > 0) {
            // Entries with empty paths are skipped; if none remain, the method returns with no
            // dialog and no upload.
            List<File> pictureList = new ArrayList<>();
            for (InfoPublishImgBean localMedia : photoList) {
                String imgPath = localMedia.getPath();
                if (!TextUtils.isEmpty(imgPath)) {
                    pictureList.add(new File(imgPath));
                }
            }
            if (pictureList.size() == 0) {
                return;
            }
            showLoading();
            viewModel.uploadImages(pictureList, "image");
        } else {
            showLoading();
            // For a text-only comment the bean is published directly, with null as the second
            // argument.
            viewModel.publishComment(requestBean, null);
        }

        // Runs only when a branch above reached its request, and logs each photo path under the
        // tag "===z".
        if (photoList.size() != 0) {
            for (InfoPublishImgBean localMedia : photoList) {
                Logger.errorTagged("===z", "mListPhotoData path = " + localMedia.getPath());
            }
        }
    }

    protected void observeResults() {
        // Top-level comment success goes to onCommentPublished and post success goes to
        // onInfoPublished, while errors from both streams share onCommentFailed.
        viewModel.commentResult.observe(activity, new LiveDataObserver<PublishCommentResBean>() {
            @Override
            public void onSuccess(PublishCommentResBean t) {
                onCommentPublished(t);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                onCommentFailed(errorCode, errorMsg);
            }
        });

        viewModel.postResult.observe(activity, new LiveDataObserver<CommunityPost>() {
            @Override
            public void onSuccess(CommunityPost t) {
                onInfoPublished(t);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                onCommentFailed(errorCode, errorMsg);
            }
        });
    }

    protected <T extends ViewModel> T obtainViewModel(Class<T> vmClass) {
        // AndroidViewModelFactory is used so view models that take an Application in their
        // constructor can be created.
        return new ViewModelProvider(activity, new ViewModelProvider.AndroidViewModelFactory(activity.getApplication())).get(vmClass);
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            // Allowing state loss avoids an exception when a result arrives after the activity has
            // saved its state.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    public void showLoading() {
        showDefaultLoading();
    }

    /**
     * @param errorCode 0~提示错误消息
     * @param errorMsg  错误消息
     */
    public void onCommentFailed(int errorCode, String errorMsg) {
        // Code 0 shows the server's message and code 1 shows a generic hint. Any other code shows
        // nothing but still hides the dialog and clears submitting.
        hideLoading();
        submitting = false;
        switch (errorCode) {
            case 0:
                ToastUtils.show(errorMsg);
                break;
            case 1:
                ToastUtils.show(activity.getString(StringRes2.publish_error_hint));
                break;
        }
    }

    public void onInfoPublished(CommunityPost t) {
        hideLoading();
        submitting = false;
        ToastUtils.show(activity.getString(StringRes2.publish_success));
        if (resultListener != null) {
            // The request code is always 1001, and the post object is passed as the result.
            resultListener.onResult(position, 1001, (Object) t);
        }
    }

    public void onCommentPublished(PublishCommentResBean t) {
        // Broadcasts the comment's newsId on the "KEY_NEWS_COLLECTION" bus key so subscribers
        // elsewhere can react to the new comment.
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).post(newsId);
        hideLoading();
        submitting = false;
        ToastUtils.show(activity.getString(StringRes2.publish_success));
        if (resultListener != null) {
            resultListener.onResult(position, 1001, (Object) t);
        }
    }

    public void publishComment(final String content) {
        if (!TextUtils.isEmpty(content)) {
            // Non-empty text is checked asynchronously, and only status 200 leads to
            // submitComment; any other status shows a fixed toast.
            viewModel.checkContent(sourceType, content, activity, new PostSubmitter.PostCallback() {
                @Override
                public void onContentRevised(SpannableString revisedHtml) {
                }

                @Override
                public void onCheckResult(int statusCode) {
                    // Exceptions thrown during submission are logged here and are not passed back
                    // to the caller of the check.
                    try {
                        if (statusCode == 200) {
                            submitComment(content);
                        } else {
                            ToastUtils.show("\u60a8\u53d1\u5e03\u7684\u5185\u5bb9\u6709\u5e7f\u544a\u5acc\u7591\uff0c\u8bf7\u91cd\u65b0\u7f16\u8f91");
                        }
                    } catch (Exception e) {
                        Log.e("publishComment", "onEmpty: ", e);
                    }
                }
            });
        } else {
            // Empty text skips the content check and goes straight to the media-based emptiness
            // rule in submitComment.
            submitComment(content);
        }
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(String type) {
        this.type = type;
    }


    public void showDefaultLoading() {
        // Shows the shared dialog with an empty message and icon resource 0.
        showLoadingDialog("", 0);
    }

    protected void showLoadingDialog(String message, @DrawableRes int iconRes) {
        // The dialog is created once and reused; each call updates its message and icon and shows
        // it again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
            loadingDialog.setDimBackground(false);
        }
        loadingDialog.setMessage(message).setIconRes(iconRes).showDialog(activity.getSupportFragmentManager());
    }


    public void setOnPublishResultListener(OnPublishResultListener resultListener) {
        this.resultListener = resultListener;
    }


    /**
     * 留言成功通知
     */
    public interface OnPublishResultListener {
        /**
         * Receives position as resultCode and 1001 as requestCode, along with the response object.
         */
        void onResult(int resultCode, int requestCode, Object result);
    }

}
