/*
 * View-model for composing and publishing an image article. validateAndPublish checks the title,
 * body, length and image count, then either hands the image files straight to selectedFiles or
 * first runs a title check and a keyword check through PostSubmitter. uploadFiles uploads
 * de-duplicated files in parallel and reports once through uploadResult, when every file has
 * either succeeded or failed. postArticle sends the request body and reports through postResult.
 * Drafts are split between MMKV (the body JSON) and FileStorage (title, path, tags, category).
 * restoreCachedContent rebuilds the editor from that JSON, using the keywords stored by the check
 * flow.
 */
package com.fenlelia.vip.hxty1.ui.home.vm;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import callback2.TaskCallback;

import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.data.bean.InspectionType;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty1.ui.home.bean.FileDataBean;
import com.fenlelia.vip.hxty1.ui.home.bean.IndexLableLetterBean;
import com.fenlelia.vip.hxty1.ui.home.bean.InfoPublishCategoryBean;
import com.fenlelia.vip.hxty1.ui.home.bean.InsertImageBean;
import com.fenlelia.vip.hxty1.ui.home.bean.PublishArticleOrVideoReqBody;
import com.fenlelia.vip.hxty1.ui.home.bean.PublishArticleUpFilePostBean;
import com.fenlelia.vip.hxty1.ui.home.bean.PublishVideoDataBean;
import com.fenlelia.vip.hxty1.ui.home.widget.bfrich.RichTextEditor;
import com.zhihu.matisse.internal.entity.Item;

import app.log.Logger;

import eg.ContentImageParser;
import helper.RichTextHelper;

import storage.FileStorage;

import toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.ObservableEmitter;

import net.welrolor.ApiResponse2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;


import picker.MatisseUtil;
import picker.PhotoPickCallback;

import app.util.MmkvUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.news.api.NewsRepository;

import app.media.SelectionResults;

import community.PostSubmitter;

public class PublishArticleVM extends BaseViewModel {

    /**
     * Repository used for both the per-file uploads and the final publish request.
     */
    private NewsRepository repository = new NewsRepository();
    private int successCount = 0;
    /**
     * Set only through setCategoryId and read by postArticle; stays null if never set.
     */
    private String   categoryId;
    /**
     * Filled by applyContent with the keywords returned by the tag check, then handed to the
     * editor entry by entry in restoreCachedContent.
     */
    private String[] keywords;

    /**
     * 图片上传结果
     */
    private LiveDataWrap<PublishArticleUpFilePostBean> uploadResult = new LiveDataWrap<>();

    /**
     * 插入图片的状态
     */
    private MutableLiveData<InsertImageBean> insertImage = new MutableLiveData<>();


    /**
     * Set to true at the start of uploadFiles.
     */
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * 最终结果
     */
    private LiveDataWrap<Boolean> postResult = new LiveDataWrap<>();

    /**
     * 待上传的文件集合
     */
    private MutableLiveData<List<File>> selectedFiles = new MutableLiveData<>();

    /**
     * 内容中没有图片时触发
     */
    public MutableLiveData<Boolean> emptyImageTrigger = new MutableLiveData<>();
    /**
     * 标题检测通过后置为true
     */
    private boolean imageInserted = false;
    /**
     * Becomes true after a publish answered with code 200, or after clearPublishCache; read
     * through isPublished.
     */
    private boolean published;

    public PublishArticleVM(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<InsertImageBean> getInsertImage() {
        return insertImage;
    }

    /**
     * 恢复缓存的文章内容到编辑器。
     *
     * @param editor 富文本编辑器实例
     */
    public void restoreCachedArticle(RichTextEditor editor) {
        // Same MMKV key that cacheArticleData writes and clearPublishCache blanks; the empty
        // default makes restoreCachedContent do nothing.
        String data = MmkvUtils.getStringOrDefault("publish_article_data", "");
        restoreCachedContent(editor, data);
    }

    /**
     * 获取已设置的关键词，若未设置则返回空数组。
     */
    public String[] getKeywords() {
        // Returns a new empty array instead of null, so editor.setKeywordsArr in
        // restoreCachedContent never receives null.
        return keywords == null ? new String[0] : keywords;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * 验证文章字段并发起图片上传流程（含广告检测）。
     *
     * @param showTransparentWatermark 为true时不做检测，直接发送文件集合
     * @param titleEt                  标题输入框
     * @param editor                   富文本编辑器
     * @param activity                 所属Activity（用于广告检测）
     * @param title                    文章标题文本
     * @param content                  文章内容文本
     * @param keywordsList             关键词列表
     * @param watermark                未使用
     */
    public void validateAndPublish(boolean showTransparentWatermark, EditText titleEt,
                                   RichTextEditor editor, AppCompatActivity activity,
                                   String title, String content,
                                   ArrayList<IndexLableLetterBean> keywordsList, String watermark) {
        // The checks run in a fixed order: title, body, length over 5000, no images, more than 30
        // images. The first one that fails shows a toast, or sets emptyImageTrigger, and returns,
        // so the later checks and any upload are skipped.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast("\u8bf7\u8f93\u5165\u6807\u9898");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("\u8bf7\u8f93\u5165\u5185\u5bb9");
            return;
        }
        // A null editor skips the length check rather than failing it.
        if (editor != null && editor.getLength() > 5000) {
            ToastUtils.showToast("\u5b57\u6570\u8d855000\uff0c\u8bf7\u8c03\u6574\u540e\u91cd\u8bd5");
            return;
        }

        // The image count comes from the body text itself: 30 paths pass, and 31 stop with a
        // toast.
        List<String> paths = ContentImageParser.extractImagePaths(content);
        if (paths == null || paths.size() == 0) {
            // An image-free body is reported through emptyImageTrigger instead of a toast, and no
            // files are produced.
            emptyImageTrigger.setValue(true);
            return;
        }
        if (paths.size() > 30) {
            ToastUtils.showToast("\u56fe\u7247\u8d85\u8fc7\u9650\u5236");
            return;
        }

        // Each path is wrapped as a File without checking whether it exists; duplicate paths are
        // kept here and removed later by distinctFiles.
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            files.add(new File(path));
        }
        // true sends the files straight to selectedFiles; false sends them there only if the title
        // and keyword checks end in the pass branch.
        if (showTransparentWatermark) {
            postSelectedFiles(files);
        } else {
            checkAdThenUpload(files, InspectionType.HEADLINE_POST, titleEt, editor, activity, title);
        }
    }

    /**
     * 从选择器结果中提取图片路径并发送到UI插入。
     *
     * @param data     选择器返回的Intent
     */
    public void extractImages(Intent data) {
        // extractImagePaths runs inside the emitter, and both subscription and delivery use the
        // main thread, so every path arrives in onNext in list order.
        Observable.<String>create(observableEmitter -> {
            extractImagePaths(data, observableEmitter);
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onNext(String s) {
                        Logger.errorTagged("===z", "2 \u63a5\u6536onNext imagePath = " + s);
                        // Each received path becomes an insertImage value with code 2 and the path
                        // as payload.
                        insertImage.setValue(new InsertImageBean(2, s));
                    }

                    @Override
                    public void onComplete() {
                        Logger.errorTagged("===z", "3 \u5b8c\u6210");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An exception thrown while reading the Intent arrives here and is passed
                        // on with code 5 and the throwable.
                        insertImage.setValue(new InsertImageBean(5, throwable));
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable imageRequestTag) {
                        // onSubscribe fires before any path is emitted, so the code 4 value
                        // carrying the wrapped disposable precedes the code 2 values.
                        insertImage.setValue(new InsertImageBean(4, request.ImageRequestTag.of(imageRequestTag)));
                    }
                });

    }

    /**
     * 插入选择的图片
     *
     * @param data Uri 转文件路径的集合
     */
    public void addImages(ArrayList<String> data) {
        // The code 1 value with a null payload is set first, then one code 2 value per path in
        // list order; setValue delivers each value to active observers in turn.
        insertImage.setValue(new InsertImageBean(1, null));
        for (int i = 0; i < data.size(); i++) {
            Logger.debug("====>>>>> " + data.get(i));
            insertImage.setValue(new InsertImageBean(2, data.get(i)));
        }
    }

    /**
     * 是否已经发布结束
     *
     * @return boolean
     */
    public boolean isPublished() {
        return this.published;
    }


    /**
     * 检查图片配额并打开图片选择器。
     *
     * @param activity    所属Activity
     * @param contentHtml 内容HTML（用于统计已有图片数）
     */
    public void pickImages(AppCompatActivity activity, String contentHtml) {
        // Existing images are counted from the HTML so that the picker limit reflects what is
        // already in the body.
        List<String> paths = ContentImageParser.extractImagePaths(contentHtml);
        // Up to 30 images are allowed per article. With 25 already in the content, remain is 5.
        // A count of 30 or more stops the picker; otherwise the picker gets at most 9, capped by
        // remain.
        int remain = 30;
        if (paths != null && paths.size() != 0) {
            remain = 30 - paths.size();
        }
        if (remain <= 0) {
            ToastUtils.showToast("\u56fe\u7247\u5df2\u5230\u4e0a\u9650");
            return;
        }
        // With 28 images already present the picker allows 2; with 10 present it allows 9, the
        // cap.
        MatisseUtil.select(activity, Math.min(9, remain), new PhotoPickCallback() {
            @Override
            public void onPicked(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> selected) {
                // Picked paths go through addImages; cancelling leaves the editor unchanged.
                addImages(paths);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 获取发布的分类id
     *
     * @return 分类id
     */
    public String getCategoryId() {
        return this.categoryId;
    }


    public LiveDataWrap<Boolean> getPostResult() {
        return this.postResult;
    }

    /**
     * 获取图片上传结果状态
     */
    public LiveDataWrap<PublishArticleUpFilePostBean> getUploadResult() {
        return this.uploadResult;
    }

    public MutableLiveData<List<File>> getSelectedFiles() {
        return this.selectedFiles;
    }

    /**
     * 发布文章
     *
     * @param title          标题
     * @param content        内容富文本
     * @param tagsList       标签 选择的
     * @param keywordsArr    关键词（未使用）
     * @param coverPicture   封面图,url之间用英文逗号分隔
     * @param coverPictureHd 封面图高清图,url之间用英文逗号分隔
     */
    public void postArticle(String title, String content, ArrayList<IndexLableLetterBean> tagsList,
                            @SuppressWarnings("unused") String keywordsArr, Map<String, String> coverPicture,
                            Map<String, String> coverPictureHd) {
        // Most fields are sent as empty strings and the media and sport type codes are fixed, so
        // only category, covers, content, labels and title vary per call.
        PublishArticleOrVideoReqBody reqBody = new PublishArticleOrVideoReqBody();
        reqBody.setCategoryId(getCategoryId());
        reqBody.setKeywords("");
        reqBody.setPreview("");
        // Cover URLs are joined in the map's iteration order, which decides their order in the
        // request.
        reqBody.setCoverPicture(joinValues(coverPicture));
        reqBody.setCoverPictureHd(joinValues(coverPictureHd));
        reqBody.setImgUrl("");
        reqBody.setPlayUrl("");
        reqBody.setReleaseSource("");
        reqBody.setPageViews("");
        reqBody.setContent(content);
        reqBody.setLabels(tagsList);
        reqBody.setMediaType("0");
        reqBody.setSportType("1");
        reqBody.setTitle(title);
        addDisposable(repository.publishArticleOrVideo(reqBody, new TaskCallback<ApiResponse2>(this) {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // An empty server message is replaced by a fixed text so the failure always
                // carries a message.
                postResult.setFailure(errorCode, TextUtils.isEmpty(errorMsg) ? "\u7f51\u7edc\u51fa\u4e86\u5c0f\u5dee\uff0c\u8fde\u63a5\u5931\u8d25~" : errorMsg);
            }

            @Override
            public void onSuccess(ApiResponse2 postResponse) {
                // Only code 200 counts as success. A non-200 response is routed to onFailed with
                // its own code and message, and a null response with -1 and an empty message, so
                // each call yields exactly one postResult outcome.
                if (postResponse != null) {
                    if (postResponse.getCode() == 200) {
                        postResult.setData(true);
                        // published is set only here on the success path, so a failed post leaves
                        // isPublished unchanged.
                        published = true;
                    } else {
                        onFailed(postResponse.getCode(), postResponse.getMessage());
                    }
                } else {
                    onFailed(-1, "");
                }
            }
        }));
    }


    /**
     * 缓存文章数据，存到本地
     */
    private void cacheArticleData(String content) {
        // Empty or null content is not written, so a body cached earlier stays in place.
        if (!TextUtils.isEmpty(content)) {
            MmkvUtils.putString("publish_article_data", content);
        }
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setKeywords(String[] keywords) {
        this.keywords = keywords;
    }


    /**
     * 清除标题、标签、分类id等数据
     */
    public void clearPublishCache() {
        // Marks the view-model as published and blanks both caches, so restoreCachedArticle and
        // loadCachedVideoData find nothing afterwards.
        published = true;
        MmkvUtils.putString("publish_article_data", "");
        FileStorage.deleteFile("publish_article_data_without_content");
    }

    /**
     * 读取缓存的文章数据（不含正文），返回 PublishVideoDataBean 对象或 null。
     */
    public PublishVideoDataBean loadCachedVideoData() {
        // Returns null when nothing was stored; a stored object of another type makes the cast
        // throw ClassCastException.
        Object data = FileStorage.readObject("publish_article_data_without_content");
        Logger.errorTagged("===z", "\u8bfb\u53d6\u5bf9\u8c61\u4e3adata = " + data);
        return (PublishVideoDataBean) data;
    }

    /**
     * 将url用逗号连接到一块
     *
     * @param values key-url
     */
    private String joinValues(Map<String, String> values) {
        // For values "u1" and "u2" the loop builds "u1,u2," and the last comma is cut, giving
        // "u1,u2"; a null or empty map gives "".
        StringBuilder builder = new StringBuilder();
        if (values != null && !values.isEmpty()) {
            for (String value : values.values()) {
                builder.append(value);
                builder.append(",");
            }
        }
        String newString = builder.toString();
        // An empty result returns early so substring never runs on a zero-length string.
        if (TextUtils.isEmpty(newString) || !newString.endsWith(",")) {
            return newString;
        }
        return builder.substring(0, newString.length() - 1);
    }

    /**
     * 批量上传图片，全部完成后发出上传结果。
     *
     * @param files 待上传文件列表
     * @param renderText 随文件一起上传的文本
     */
    public void uploadFiles(List<File> files, String renderText) {
        loading.setValue(true);
        // The three maps are keyed by absolute path and shared by every callback; each file's
        // callback adds its path to exactly one of urlMap or failedMap.
        Map<String, String> urlMap = new HashMap<>();
        Map<String, String> prevMap = new HashMap<>();
        Map<String, String> failedMap = new HashMap<>();
        // allCount is taken after de-duplication, so it matches the number of upload requests
        // actually started.
        List<File> listResult = distinctFiles(files);
        int allCount = listResult.size();
        for (File file : listResult) {
            // renderText and the constant 1 are passed unchanged to the repository upload call for
            // every file.
            addDisposable(repository.uploadFileWithWatermark(file, renderText, 1,
                    new TaskCallback<FileDataBean>(PublishArticleVM.this) {

                        @Override
                        public void onSuccess(FileDataBean data) {
                            Logger.errorTagged("===z", "PublishArticlePresenter data\u6210\u529f");
                            if (data != null) {
                                String imageUrl = data.getImgUrl();
                                String prevUrl = data.getPreImgUrl();
                                // A response without an image URL counts as a failure even when
                                // the bean itself is non-null.
                                if (!TextUtils.isEmpty(imageUrl)) {
                                    urlMap.put(file.getAbsolutePath(), imageUrl);
                                    prevMap.put(file.getAbsolutePath(), prevUrl);
                                } else {
                                    failedMap.put(file.getAbsolutePath(), "");
                                }
                            } else {
                                failedMap.put(file.getAbsolutePath(), "");
                            }
                            // Every callback reports here, but only the one that completes the set
                            // produces a result.
                            onUploadFinished(failedMap, urlMap, prevMap, allCount);
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            failedMap.put(file.getAbsolutePath(), "");
                            onUploadFinished(failedMap, urlMap, prevMap, allCount);
                            Logger.errorTagged("===z", "PublishArticlePresenter data\u5931\u8d25 errCode = "
                                            + errorCode + " --errMsg = " + errorMsg);
                        }
                    }));
        }
    }

    /**
     * 每张图片上传完成后
     * @param uploadFailedMap 上传失败的key
     * @param uploadSuccessMap 上传成功的key
     * @param previewMap 上传成功的预览图
     * @param allCount 总数
     */
    private void onUploadFinished(Map<String, String> uploadFailedMap,
                                  Map<String, String> uploadSuccessMap,
                                  Map<String, String> previewMap, int allCount) {
        // Example: with 3 files, 2 successes and 1 failure sum to 3, so a failure with code 0 is
        // set; 3 successes set the bean with both maps. Before the sum is reached nothing is
        // emitted, and an empty file list never triggers a callback, so it never emits.
        int successSize = uploadSuccessMap.size();
        int failSize = uploadFailedMap.size();
        if (allCount == successSize + failSize) {
            if (failSize != 0) {
                uploadResult.setFailure(0, "\u8bf7\u6c42\u670d\u52a1\u5668\u5931\u8d25");
            } else {
                Logger.errorTagged("===z", "\u5168\u90e8\u4e0a\u4f20\u6210\u529f \u8d70\u63d0\u4ea4\u63a5\u53e3 successCount = " + successCount);
                PublishArticleUpFilePostBean bodyImp = new PublishArticleUpFilePostBean(true,
                        uploadSuccessMap, previewMap);
                uploadResult.setData(bodyImp);
            }
        }
    }

    /**
     * 解析选择器返回的Intent，逐个发射图片文件路径。
     *
     * @param data    选择器返回的Intent（含原图 Uris 和 Paths）
     * @param emitter ApiCall链的emitter
     */
    private void extractImagePaths(Intent data, ObservableEmitter emitter) throws Exception {
        try {
            // postValue queues the code 1 value to the main thread, and the paths are then emitted
            // in list order followed by completion.
            insertImage.postValue(new InsertImageBean(1, null));
            SelectionResults.getSelectedUris(data);
            List<String> listPath = SelectionResults.getSelectedPaths(data);
            for (String pathImp : listPath) {
                Logger.errorTagged("===z", "onNext = " + pathImp);
                emitter.onNext(pathImp);
            }
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during extraction becomes onError, which the observer turns into a
            // code 5 value.
            emitter.onError(e);
        }
    }

    /**
     * 文件路径去重，防止重复提交
     *
     * @param fileList 文件路径集合
     */
    private List distinctFiles(List<File> fileList) {
        // Duplicates are removed by File equality. The caller's list itself is cleared and
        // refilled, so it shrinks and takes the set's iteration order.
        HashSet h = new HashSet(fileList);
        fileList.clear();
        fileList.addAll(h);
        return fileList;
    }

    /**
     * 将文件集合发送给UI
     *
     * @param fileList 文件路径集合
     */
    private void postSelectedFiles(List<File> fileList) {
        // Uses setValue, so it must be called on the main thread.
        selectedFiles.setValue(fileList);
    }

    /**
     * 广告审核通过后设置标题文本
     *
     * @param titleEt 标题输入框
     * @param sp      审核返回的标题
     */
    private void setTextToEditor(EditText titleEt, SpannableString sp) {
        titleEt.setText(sp);
    }


    /**
     * 缓存视频、图文标题、分类、标签
     *
     * @param title    标题
     * @param content  内容
     * @param filePath 视频文件路径
     * @param fileUri  视频uri
     * @param list     已选标签列表
     */
    public void cacheVideoData(String title, String content, String filePath,
                               String fileUri, ArrayList<IndexLableLetterBean> list,
                               InfoPublishCategoryBean categoryBean) {
        // Title, tags and category are stored only when present, while path and URI fall back to
        // empty strings; the body goes separately to MMKV through cacheArticleData.
        PublishVideoDataBean bean = new PublishVideoDataBean();
        if (!TextUtils.isEmpty(title)) {
            bean.setTitle(title);
        }
        cacheArticleData(content);
        bean.setPath(TextUtils.isEmpty(filePath) ? "" : filePath);
        bean.setUri(TextUtils.isEmpty(fileUri) ? "" : fileUri);
        if (list != null && list.size() != 0) {
            bean.setTagList(list);
        }
        if (categoryBean != null) {
            bean.setCategoryBean(categoryBean);
        }
        FileStorage.writeObject("publish_article_data_without_content", bean);
    }

    /**
     * 先对标题做广告检测，通过后再检测内容。
     */
    private void checkAdThenUpload(List<File> files, String inspectionType,
                                   EditText titleEt, RichTextEditor editor,
                                   AppCompatActivity activity, String title) {
        // The editor's JSON and keyword text are captured before the asynchronous checks start,
        // and every later step, including applyContent, uses this snapshot.
        String cachedContent = RichTextHelper.toJson(editor);
        String keywordsContent = RichTextHelper.getKeywordsText(editor);
        // A failure callback with code 200 continues to the keyword check with imageInserted
        // false, and any other code shows a toast and stops. The success callback replaces the
        // title with the returned text, sets imageInserted true and then continues.
        PostSubmitter.getInstance().submitPost(1, title, inspectionType,
                activity, new PostSubmitter.PostCallback() {
                    @Override
                    public void onFailure(int errorCode) {
                        imageInserted = false;
                        if (errorCode == 200) {
                            uploadContentImages(cachedContent, inspectionType, editor, activity, files, keywordsContent);
                        } else {
                            ToastUtils.showToast("\u60a8\u53d1\u5e03\u7684\u5185\u5bb9\u6709\u5e7f\u544a\u5acc\u7591\uff0c\u8bf7\u91cd\u65b0\u7f16\u8f91");
                        }
                    }

                    @Override
                    public void onSuccess(SpannableString sp) {
                        try {
                            // If setting the title throws, the exception is only printed and the
                            // keyword check never starts.
                            setTextToEditor(titleEt, sp);
                            imageInserted = true;
                            uploadContentImages(cachedContent, inspectionType, editor, activity, files, keywordsContent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 检测内容关键词，返回关键词时回显内容，否则发送文件集合
     */
    private void uploadContentImages(String cachedContent, String inspectionType, RichTextEditor editor,
                                     AppCompatActivity activity, List<File> files, String keywordsContent) {
        // Files reach selectedFiles only when onFailure carries code 200 while imageInserted is
        // false, or when applyContent throws JSONException. Returned keywords instead rebuild the
        // editor content with highlighting.
        PostSubmitter.getInstance().submitTags(keywordsContent, inspectionType, activity, new PostSubmitter.TagsCallback() {
            @Override
            public void onFailure(int errorCode) {
                if (errorCode == 200 && !imageInserted) {
                    postSelectedFiles(files);
                }
            }

            @Override
            public void onSuccess(String[] keywords) {
                try {
                    applyContent(editor, keywords, cachedContent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    postSelectedFiles(files);
                }
            }
        });
    }

    /**
     * 清空编辑器后带关键词重新回显内容
     *
     * @param editor  富文本Editor
     * @param keywords 关键词
     * @param texts   文本
     */
    private void applyContent(RichTextEditor editor, String[] keywords, String texts) throws JSONException {
        // A null editor or null keywords leaves both the editor and the stored keywords unchanged.
        if (editor != null && keywords != null) {
            ViewGroup layout = editor.getAllLayout();
            if (layout != null) {
                // Existing views are removed first, so the restored snapshot replaces the editor
                // content instead of being appended to it.
                layout.removeAllViews();
            }
            // Keywords must be stored before the restore, because restoreCachedContent reads them
            // through getKeywords for each text entry.
            setKeywords(keywords);
            restoreCachedContent(editor, texts);
        }
    }

    /**
     * 回显数据
     */
    private void restoreCachedContent(RichTextEditor editor, String data) {
        if (!TextUtils.isEmpty(data)) {
            Logger.errorTagged("===z", "\u7f13\u5b58\u7684\u6570\u636e data = " + data);
            // Entries with "txt" are checked before "img", so an entry with both is treated as
            // text and one with neither is skipped. For [{"txt":"a"},{"img":"/p.jpg"}] the text
            // goes to i with index 0, then the path goes to t with the editor's measured width.
            try {
                // 存到本地的是json数据，需转化成json数组，然后方便插入到编辑框
                JSONArray array = new JSONArray(data);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    if (obj.has("txt")) {
                        String string = obj.getString("txt");
                        editor.setKeywordsArr(getKeywords());
                        editor.i(i, string);
                    } else if (obj.has("img")) {
                        String path = obj.getString("img");
                        editor.t(path, editor.getMeasuredWidth(), true);
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON stops the loop at the bad entry; entries inserted before it stay
                // in the editor.
                e.printStackTrace();
            }
            try {
                // The data is parsed again so this step runs even if the first loop failed
                // partway. x is called only when the last entry is text, and an empty array skips
                // it.
                JSONArray jsonArray = new JSONArray(data);
                int length = jsonArray.length();
                if (length != 0) {
                    JSONObject object = jsonArray.getJSONObject(length - 1);
                    if (object.has("txt")) {
                        editor.x();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
