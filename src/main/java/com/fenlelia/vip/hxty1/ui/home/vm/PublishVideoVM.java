/*
 * Runs the video publish flow. A picked video is resolved to a file path, copying content URIs
 * into the app cache. The draft is saved to and loaded from storage under one key. On publish the
 * input is checked and an upload bean is built, with a cover frame taken from the start of the
 * video, and posted to the page. submitVideo then uploads the cover and the video in turn and
 * releases the news item. The tags and category from publish are kept in fields for that final
 * release, so publish has to run before submitVideo. Progress and outcomes reach the page through
 * LiveData.
 */
package com.fenlelia.vip.hxty1.ui.home.vm;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.hxty1.ui.home.bean.FileDataBean;
import com.fenlelia.vip.hxty1.ui.home.bean.FileVideoUriPathBean;
import com.fenlelia.vip.hxty1.ui.home.bean.IndexLableLetterBean;
import com.fenlelia.vip.hxty1.ui.home.bean.InfoPublishCategoryBean;
import com.fenlelia.vip.hxty1.ui.home.bean.InfoUpVideoFileBean;
import com.fenlelia.vip.hxty1.ui.home.bean.PublishArticleOrVideoReqBody;
import com.fenlelia.vip.hxty1.ui.home.bean.PublishVideoDataBean;
import com.fenlelia.vip.hxty1.ui.home.bean.VideoUpBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.news.api.NewsRepository;
import callback2.TaskCallback;
import net.welrolor.ApiResponse2;
import storage.FileStorage;
import toast.ToastUtils;

/**
 * The video publish page (AWZ): picks a video (request 5091), keeps a draft, and on publish uploads
 * the cover frame and the video, then releases the news item with media type 1 under the picked
 * category.
 */
public class PublishVideoVM extends BaseViewModel {
    public static final int REQUEST_PICK_VIDEO = 5091;
    /**
     * The single storage key, so only one video draft exists at a time, and each save replaces the
     * last.
     */
    private static final String DRAFT_KEY = "publish_video_data";

    private final NewsRepository repository = new NewsRepository();
    private final MutableLiveData<Boolean> publishResult = new MutableLiveData<>();
    /**
     * Only ever set to true, and only after a video has been picked.
     */
    public MutableLiveData<Boolean> publishReady = new MutableLiveData<>();
    private final MutableLiveData<VideoUpBean> videoUpData = new MutableLiveData<>();
    private final MutableLiveData<InfoUpVideoFileBean> uploadFileResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private final MutableLiveData<FileVideoUriPathBean> selectedVideo = new MutableLiveData<>();
    /**
     * Set by setCategoryId or replaced in publish when a topic is given; release reads whatever
     * value it holds then.
     */
    private String categoryId;
    /**
     * Holds the tags from the last publish call, so that release can send them after the uploads.
     */
    private ArrayList<IndexLableLetterBean> pendingTags = new ArrayList<>();
    /**
     * Becomes true after a successful release and is never reset.
     */
    private boolean published;

    public PublishVideoVM(@NonNull Application application) {
        super(application);
    }

    public boolean hasVideo(String path, String uri) {
        // Both the path and the URI must be non-empty; a draft saved without a video stores two
        // empty strings and so fails this check.
        return !TextUtils.isEmpty(path) && !TextUtils.isEmpty(uri);
    }

    public void saveDraft(String title, String content, String path, String uri,
                          ArrayList<IndexLableLetterBean> tags, InfoPublishCategoryBean category) {
        PublishVideoDataBean bean = new PublishVideoDataBean();
        bean.setTitle(title);
        bean.setContent(content);
        // Stores "" instead of null so that a restored draft reads as an empty string.
        bean.setPath(TextUtils.isEmpty(path) ? "" : path);
        bean.setUri(TextUtils.isEmpty(uri) ? "" : uri);
        bean.setTagList(tags);
        bean.setCategoryBean(category);
        FileStorage.writeObject(DRAFT_KEY, bean);
    }

    public void clearDraft() {
        FileStorage.deleteFile(DRAFT_KEY);
    }

    public PublishVideoDataBean getDraft() {
        Object data = FileStorage.readObject(DRAFT_KEY);
        // Returns null both when no draft is stored and when the stored object is of another type.
        return data instanceof PublishVideoDataBean ? (PublishVideoDataBean) data : null;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isPublished() {
        return published;
    }

    public MutableLiveData<Boolean> getPublishResult() {
        return publishResult;
    }

    public MutableLiveData<VideoUpBean> getVideoUpData() {
        return videoUpData;
    }

    public MutableLiveData<InfoUpVideoFileBean> getUploadFileResult() {
        return uploadFileResult;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<FileVideoUriPathBean> getSelectedVideo() {
        return selectedVideo;
    }

    /** Opens the system picker for one video; the result comes back through handleVideoResult. */
    public void pickVideo(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        // The request code is the caller's to check: the activity's result handler must route 5091
        // results to handleVideoResult, which does not look at it.
        activity.startActivityForResult(intent, REQUEST_PICK_VIDEO);
    }

    /** A picked video is copied into the app cache so that it can be uploaded as a file. */
    public void handleVideoResult(int resultCode, Intent data) {
        // A cancelled pick or a reply without a URI is ignored, with no toast.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return;
        Uri uri = data.getData();
        // A file URI already has a usable path. Other URIs, such as content URIs, have their bytes
        // copied into the cache so that a File can be uploaded.
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : copyToCache(uri);
        // Either the copy failed or the URI had no path, so the user gets a toast and nothing
        // changes.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show("\u89c6\u9891\u8bfb\u53d6\u5931\u8d25");
            return;
        }
        FileVideoUriPathBean bean = new FileVideoUriPathBean();
        bean.setPath(path);
        bean.setUri(uri.toString());
        // The page is told which video was picked before publishReady is set.
        selectedVideo.setValue(bean);
        publishReady.setValue(true);
    }

    private String copyToCache(Uri uri) {
        // The millisecond timestamp keeps each copy under its own name, and .mp4 is used whatever
        // the source format.
        File out = new File(getApplication().getCacheDir(), "publish_video_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = getApplication().getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            // The resolver can return null for a URI it cannot open, and the copy then counts as
            // failed.
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // Any read or write error gives null, which handleVideoResult turns into the failure
            // toast.
            return null;
        }
    }

    /**
     * Checks the input and hands the upload data to the page, which then asks for the category;
     * picking one calls submitVideo.
     */
    public void publish(View publishButton, EditText titleEditText, EditText contentEditText, Activity activity,
                        String title, String content, String path, String uri,
                        ArrayList<IndexLableLetterBean> tags, InfoPublishCategoryBean topic) {
        // The video is checked before the text, so a form missing both shows only the
        // missing-video toast. The title is not checked here.
        if (!hasVideo(path, uri)) {
            ToastUtils.show("\u8bf7\u5148\u6dfb\u52a0\u89c6\u9891");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("\u8bf7\u8f93\u5165\u5185\u5bb9");
            return;
        }
        File videoFile = new File(path);
        VideoUpBean upBean = new VideoUpBean();
        upBean.setTitle(title);
        upBean.setContent(content);
        upBean.setVideoFile(videoFile);
        // Can be null, and submitVideo then skips the cover upload.
        upBean.setVideoFaceFile(extractCover(videoFile));
        upBean.setType(1);
        // A null tag list becomes an empty list, so the loop below and the later release never see
        // null.
        pendingTags = tags == null ? new ArrayList<>() : tags;
        List<String> ids = new ArrayList<>();
        for (IndexLableLetterBean tag : pendingTags) ids.add(tag.getId());
        upBean.setParamTagsList(ids);
        // A given topic replaces the category id, for example topic id 12 becomes "12"; without
        // one, the earlier value stays.
        if (topic != null) categoryId = String.valueOf(topic.getId());
        videoUpData.setValue(upBean);
    }

    private File extractCover(File videoFile) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoFile.getAbsolutePath());
            // Takes the frame at time 0, the start of the video, as the cover.
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) return null;
            File cover = new File(getApplication().getCacheDir(), "publish_video_cover_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(cover)) {
                // Saves the cover as JPEG at quality 85 in the cache.
                frame.compress(Bitmap.CompressFormat.JPEG, 85, os);
            }
            return cover;
        } catch (Exception e) {
            // Any failure while reading the frame or writing the file means no cover, not an
            // error.
            return null;
        } finally {
            // The retriever is released on every path; an error on release is ignored so that it
            // does not replace the result.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Uploads the cover (when there is one) and the video, then releases the news item. */
    public void submitVideo(String title, String content, File faceFile, File videoFile, int type,
                            List<String> tagIds, String topicId) {
        loadingState.setValue(true);
        // Without a cover, the flow goes straight to the video upload with an empty cover URL.
        if (faceFile == null) {
            uploadVideo(title, content, "", videoFile, type);
            return;
        }
        addDisposable(repository.uploadFileWithWatermark(faceFile, "image", 0, new TaskCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean data) {
                uploadVideo(title, content, data == null ? "" : data.getImgUrl(), videoFile, type);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // A zero error code is reported as -1, since 0 means success in uploadFileResult.
                // The video is not uploaded after a cover failure.
                uploadFileResult.setValue(new InfoUpVideoFileBean(errorCode == 0 ? -1 : errorCode, String.valueOf(errorMsg)));
            }
        }));
    }

    private void uploadVideo(String title, String content, String coverUrl, File videoFile, int type) {
        addDisposable(repository.uploadFileWithWatermark(videoFile, "video", 0, new TaskCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean data) {
                // A success without a URL counts as a failure with code -1, and nothing is
                // released.
                if (data == null || TextUtils.isEmpty(data.getImgUrl())) {
                    uploadFileResult.setValue(new InfoUpVideoFileBean(-1, ""));
                    return;
                }
                // Success is posted with code 0 and the video URL before the release request goes
                // out.
                uploadFileResult.setValue(new InfoUpVideoFileBean(0, data.getImgUrl()));
                release(title, content, coverUrl, data.getImgUrl(), type);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                uploadFileResult.setValue(new InfoUpVideoFileBean(errorCode == 0 ? -1 : errorCode, String.valueOf(errorMsg)));
            }
        }));
    }

    private void release(String title, String content, String coverUrl, String playUrl, int type) {
        PublishArticleOrVideoReqBody reqBody = new PublishArticleOrVideoReqBody();
        // Uses the category id held at this moment and the tags kept by the last publish call.
        reqBody.setCategoryId(categoryId);
        reqBody.setKeywords("");
        reqBody.setPreview(content);
        reqBody.setCoverPicture(coverUrl);
        // The one cover URL fills all three picture fields; it is empty when no cover was
        // uploaded.
        reqBody.setCoverPictureHd(coverUrl);
        reqBody.setImgUrl(coverUrl);
        reqBody.setPlayUrl(playUrl);
        reqBody.setReleaseSource("");
        reqBody.setPageViews("");
        reqBody.setContent(content);
        reqBody.setLabels(pendingTags);
        // The numeric type becomes a string, so type 1 is sent as "1".
        reqBody.setMediaType(String.valueOf(type));
        reqBody.setSportType("1");
        reqBody.setTitle(title);
        addDisposable(repository.publishArticleOrVideo(reqBody, new TaskCallback<ApiResponse2>(this) {
            @Override
            public void onSuccess(ApiResponse2 response) {
                // Success requires a response whose code is 200; any other code, or no response,
                // posts false.
                boolean ok = response != null && response.getCode() == 200;
                if (ok) published = true;
                publishResult.setValue(ok);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                publishResult.setValue(false);
            }
        }));
    }
}
