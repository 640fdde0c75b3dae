/*
 * Publishes a news comment in steps. The caller first sets the request bean and can send the text
 * for checking through checkContent. Then it uploads media: pictures one at a time in order, or
 * the cover followed by the video. Each step starts the next from inside the previous upload's
 * success callback, and the comment is saved with the collected URLs only after every upload has
 * succeeded. The first upload failure stops the chain and posts the failure to commentResult. The
 * save result is also posted to commentResult.
 */
package com.fenlelia.vip.hxty1.ui.home.vm;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.data.bean.InspectionType;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.ui.home.bean.FileDataBean;
import com.fenlelia.vip.hxty1.ui.home.bean.PublishCommentReqBean;
import com.fenlelia.vip.hxty1.ui.home.bean.PublishCommentResBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.news.api.NewsRepository;
import callback2.OwnerResultCallback;
import callback2.ResultCallback;
import callback2.TaskCallback;
import community.PostSubmitter;

/**
 * Publishes a comment on a news article: the text is checked first, pictures or a video (with its
 * cover) are uploaded, then the comment is saved with their URLs. A topic post's replies go
 * through TopicPublishCommentVM, which publishes the media its own way.
 */
public class PublishCommentVM extends BaseViewModel {
    /**
     * Receives both the saved comment and any upload or save failure, so observers handle success
     * and failure in one place.
     */
    public final LiveDataWrap<PublishCommentResBean> commentResult = new LiveDataWrap<>();
    public final LiveDataWrap<CommunityPost> postResult = new LiveDataWrap<>();
    /** The topic reply's result, which the screen reads as postResult. */
    protected final LiveDataWrap<CommunityPost> publishResult = postResult;

    private final NewsRepository repository = new NewsRepository();
    /**
     * Read when the last upload completes, not when uploading starts, so it must be set before
     * that point; a later setRequestBean call changes what gets published.
     */
    protected PublishCommentReqBean requestBean;

    public PublishCommentVM(@NonNull Application application) {
        super(application);
    }

    public void setRequestBean(PublishCommentReqBean requestBean) {
        this.requestBean = requestBean;
    }

    /**
     * Source type 1 checks the text as a headline comment, and any other value checks it as a
     * dynamic comment. The context must be an AppCompatActivity, or the cast fails.
     */
    public void checkContent(int sourceType, String content, Context context, PostSubmitter.PostCallback callback) {
        String type = sourceType == 1 ? InspectionType.HEADLINE_COMMENT : InspectionType.DYNAMIC_COMMENT;
        PostSubmitter.getInstance().submitPost(2, content, type, (AppCompatActivity) context, callback);
    }

    /** Uploads the cover, then the video, then publishes with both URLs. */
    public void uploadVideo(final File cover, final File video, final String type) {
        // Nested so the order is fixed: the cover uploads first, the video uploads only after the
        // cover succeeds, and the comment is saved only after both succeed.
        upload(cover, type, coverUrl -> upload(video, type, videoUrl -> publishWithMedia(requestBean, coverUrl, videoUrl)));
    }

    public void uploadImages(List<File> files, String type) {
        // Copies the list, so the caller's list is not emptied as the uploads consume their own
        // copy.
        uploadEach(new ArrayList<>(files), new ArrayList<>(), type);
    }

    /**
     * Takes one file from the front of the list and calls itself again from the upload's success
     * callback, so uploads run one at a time and URLs line up with file order. For example, [a, b,
     * c] uploads a, b and c in turn and saves with their three URLs. An empty list saves right
     * away with whatever URLs were collected.
     */
    private void uploadEach(final List<File> files, final List<String> urls, final String type) {
        if (files.isEmpty()) {
            publishWithImages(requestBean, urls);
            return;
        }
        upload(files.remove(0), type, url -> {
            urls.add(url);
            uploadEach(files, urls, type);
        });
    }

    private interface Uploaded {
        void onUploaded(String url);
    }

    private void upload(File file, String type, final Uploaded next) {
        addDisposable(repository.uploadFile(file, type, 0, new OwnerResultCallback<FileDataBean>(getLifecycleOwner()) {
            @Override
            public void onSuccess(FileDataBean data) {
                // A success without data passes on an empty URL, so the chain continues.
                next.onUploaded(data == null ? "" : data.getImgUrl());
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure ends the chain here; later files are not uploaded and nothing is
                // saved.
                commentResult.setFailure(code, msg);
            }
        }));
    }

    public void publishWithMedia(PublishCommentReqBean bean, String imgUrl, String videoUrl) {
        // imgUrl lands in save's cover slot and the picture list is empty, so a video comment
        // carries no pictures.
        save(bean, new ArrayList<>(), videoUrl, imgUrl);
    }

    public void publishWithImages(PublishCommentReqBean bean, List<String> imgUrls) {
        save(bean, imgUrls, null, null);
    }

    /** A text comment when there are no pictures; otherwise the comment with its pictures. */
    public void publishComment(PublishCommentReqBean bean, List<String> imgUrls) {
        // Null or empty means a text-only comment sent through the short publish call. Otherwise
        // the URLs must already be uploaded, and the comment goes through the full save.
        if (imgUrls == null || imgUrls.isEmpty()) {
            addDisposable(repository.publishComment(bean.getCommentType(), bean.getContent(), bean.getNewsId(),
                    bean.getReplyId(), new ResultCallback<PublishCommentResBean>() {
                        @Override
                        public void onSuccess(PublishCommentResBean result) {
                            commentResult.setData(result);
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            commentResult.setFailure(code, msg);
                        }
                    }));
        } else {
            publishWithImages(bean, imgUrls);
        }
    }

    /**
     * Passes every request field. Only the first three picture URLs have slots: one URL fills the
     * first slot and leaves the other two null, while a fourth or later URL is not sent.
     */
    private void save(PublishCommentReqBean bean, List<String> imgUrls, String videoUrl, String coverUrl) {
        addDisposable(repository.updateComment(bean.getId(), bean.getCommentType(), bean.getCreatedBy(), bean.getCreatedDate(),
                bean.getLastModifiedBy(), bean.getLastModifiedDate(), bean.getLikeCount(), bean.getMainCommentId(),
                bean.getNickName(), bean.getUserId(), bean.getNewsId(), bean.getContent(),
                imgUrls.size() > 0 ? imgUrls.get(0) : null, imgUrls.size() > 1 ? imgUrls.get(1) : null,
                imgUrls.size() > 2 ? imgUrls.get(2) : null, bean.getReplyId(), videoUrl, coverUrl, bean.getType(),
                new TaskCallback<PublishCommentResBean>(this) {
                    @Override
                    public void onSuccess(PublishCommentResBean result) {
                        commentResult.setData(result);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        commentResult.setFailure(code, msg);
                    }
                }));
    }
}
