/*
 * Backs the screen for writing a community post. It collects either images or one video through
 * the chooser dialog, the pickers or the camera, shows them in CommunityNewAdapter, and uploads
 * and submits the post. bindView must run before the other methods, since it creates the adapter
 * and dialog that most of them use. Media state is spread over imagePaths, pickedItems,
 * videoItems, coverFile and mediaFilePath, and refreshList resets or extends it after each change.
 * Submitting runs an optional ad check, then uploads the images one by one, or the cover and then
 * the video, and then posts. Drafts go to MMKV keys, plus a Java-serialized item list at
 * DRAFT_FILE_PATH.
 */
package com.fenlelia.vip.hxty1.ui.community;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.Utils;
import com.fenlelia.vip.common.data.bean.InspectionType;
import com.fenlelia.vip.common.data.bean.Vote;
import com.fenlelia.vip.common.dialog.CommonDialog;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.data.PersonalInfo;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityImageVideoItem;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityNew;
import com.fenlelia.vip.hxty1.ui.community.view.AMA;
import com.fenlelia.vip.hxty1.ui.home.bean.FileDataBean;
import com.fenlelia.vip.hxty1.widget.CommunityImageVideoChoseDialog;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import callback2.OwnerResultCallback;
import community.PostSubmitter;
import files.FileUriUtils;
import files.UriPathUtils;
import app.livedata.LiveDataResult;
import media.MimeType;
import app.news.api.NewsApi;
import app.news.api.NewsRepository;
import picker.PhotoPickCallback;
import picker.MatisseUtil;
import app.callback2.CommunityRepository;
import app.resources.IdRes2;
import app.resources.StringRes2;
import app.util.MmkvUtils;
import toast.ToastUtils;
import video.VideoUtils;

/**
 * Also listens for child clicks on the adapter's rows, to add or delete media.
 */
public class CommunityNewVM extends UpFileVM implements BaseQuickAdapter.OnItemChildClickListener {

    // ── Public constants ──
    public static final String DRAFT_FILE_PATH = Environment.getExternalStorageDirectory()
            + "/" + ResourceUtils.getAppFolderName() + "/community_imageVideo";

    // ── Private flags ──
    private boolean isSubmitting;
    private boolean isVideo;
    /**
     * Set once media is chosen; refreshList clears it when the list holds no real items. The
     * chooser handlers read it together with isVideo to keep a video from being mixed with other
     * media.
     */
    private boolean hasMedia = false;

    // ── Files ──
    private File coverFile;
    private File photoFile;

    // ── Paths ──
    private String mediaFilePath;
    /**
     * Assigned only in postWithVideo, from mediaFilePath with ".mp4" replaced by "_compress.mp4".
     */
    private String compressedVideoPath;
    /**
     * Read by postWithVideo when the file at mediaFilePath is missing or is 150 MiB or larger; if
     * it is null, mediaFilePath is used instead.
     */
    private String originalVideoPath;

    // ── Media collections ──
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Collects the remote URL of each image as its upload succeeds; postWithImages puts this list
     * on the post once imagePaths is empty.
     */
    private List<String> uploadedImageUrls = new LinkedList<>();
    private List<Item> pickedItems = new ArrayList<>();
    private List<CommunityImageVideoItem> videoItems = new ArrayList<>();

    // ── Permissions ──
    private List<String> missingPermissions = new ArrayList<>();
    /**
     * Each entry is checked before picking or capturing, and if any one is missing, both are
     * requested together.
     */
    private String[] requiredPermissions = {
            "android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    // ── Dependencies ──
    private CommunityNewAdapter adapter;
    private CommunityImageVideoChoseDialog choseDialog;
    private NewsRepository mediaRepository;
    private CommunityRepository draftRepository;
    NewsApi personalInfoApi;

    /**
     * Strong reference to the hosting screen, set by bindView; dialogs, toasts, loading indicators
     * and activity launches go through it.
     */
    @SuppressLint("StaticFieldLeak")
    private AMA activityView;

    // ── Callback fields ──
    private View.OnClickListener addImageListener;

    // ── Request codes ──
    int REQUEST_PICK_IMAGE;
    /**
     * pickMedia tells image picking from video picking only by comparing against these two codes,
     * so they must differ.
     */
    int REQUEST_PICK_VIDEO;

    // ── Constructor ──
    public CommunityNewVM(@NonNull Application application) {
        super(application);
        addImageListener = null;
        REQUEST_PICK_IMAGE = 0;
        REQUEST_PICK_VIDEO = 1;
        mediaRepository = new NewsRepository();
        draftRepository = new CommunityRepository();
        personalInfoApi = new NewsApi();
    }

    // ── Interface ──
    interface ImageUrlCallback {
        void onImageUrl(String url);
    }

    // ══════════════════════════════════════════
    // Lifecycle & binding
    // ══════════════════════════════════════════

    public void bindView(AMA activity) {
        // Wires the dialog's three buttons to the guarded click handlers, which check the current
        // media before asking for permissions.
        activityView = activity;
        adapter = new CommunityNewAdapter();
        adapter.setOnItemChildClickListener(this);
        choseDialog = new CommunityImageVideoChoseDialog(activityView);
        choseDialog.setCaptureVideoClickListener(v -> onCaptureVideoClick(v));
        choseDialog.setCaptureImageClickListener(v -> onCaptureImageClick(v));
        choseDialog.setImageClickListener(v -> onSelectImageClick(v));
    }

    public void showExitDialog() {
        // Confirm saves the draft and cancel discards it, and either choice finishes the activity.
        CommonDialog commonDialog = new CommonDialog(
                activityView, "", ResourceUtils.getString(StringRes2.save_draft_prompt));
        commonDialog.setListener(new CommonDialog.ActionCallback() {
            @Override
            public void onConfirm() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                    // The text, path list, vote and flags go to MMKV, while saveDraft writes the
                    // item list itself to a file.
                    MmkvUtils.putBool("draftBoxHasData", true);
                    MmkvUtils.putString("communityInputTextContent", activityView.getInputText());
                    MmkvUtils.putString("communityImageVideoItemsJson",
                            new Gson().toJson(imagePaths));

                    String voteJson = "";
                    Vote vote = activityView.getVote();
                    if (vote != null) {
                        try {
                            voteJson = new Gson().toJson(vote);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A missing vote or a failed serialization stores an empty string.
                    MmkvUtils.putString("communityVoteJson", voteJson != null ? voteJson : "");

                    saveDraft();
                    MmkvUtils.putBool("isVideo", isVideo);
                    activityView.finish();
                }
            }

            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                    // Also empties pickedItems, through clearDraftData.
                    clearDraftData();
                    activityView.finish();
                }
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText(ResourceUtils.getString(StringRes2.save_draft));
    }

    // ══════════════════════════════════════════
    // RecyclerView item click
    // ══════════════════════════════════════════

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (IdRes2.add_image == viewId) {
            if (addImageListener != null) {
                addImageListener.onClick(view);
            }
            // The add tile always leads to the image picker through code 8738, after the optional
            // listener runs; requestPermissionsThen dismisses the chooser first.
            requestPermissionsThen(8738);
        } else if (IdRes2.delete_item == viewId) {
            // Each list is trimmed on its own with a bounds check, so a list shorter than position
            // + 1 is left alone. For example, deleting position 2 while imagePaths holds two
            // entries removes nothing from imagePaths.
            if (imagePaths.size() > position) {
                imagePaths.remove(position);
            }
            if (pickedItems.size() > position) {
                pickedItems.remove(position);
            }
            if (videoItems.size() > position) {
                videoItems.remove(position);
            }
            // Rebuilds the adapter from videoItems and recomputes the add tile and the media
            // flags.
            refreshList();
        }
    }

    // ══════════════════════════════════════════
    // Media capture callbacks
    // ══════════════════════════════════════════

    public void onImageCaptured(String path) {
        // Expects captureImage to have set photoFile, because the Item is built from that file's
        // URI and length; the path itself goes only into imagePaths.
        hasMedia = true;
        isVideo = false;
        imagePaths.add(path);
        adapter.removeAddItem();
        Item item = new Item(
                FileUriUtils.getUri(activityView, photoFile),
                MimeType.JPEG.toString(),
                photoFile.length(), 0L);
        pickedItems.add(item);
        // videoItems is rebuilt from all picked items, so the new photo joins the earlier picks.
        videoItems = toVideoItems(pickedItems);
        refreshList();
    }

    public void onVideoPicked(String filePath) {
        isVideo = true;
        hasMedia = true;
        if (filePath == null) {
            coverFile = null;
            // A null path shows only a toast; the list is not refreshed.
            activityView.showLongToast(ResourceUtils.getString(StringRes2.video_pick_failed));
        } else {
            imagePaths.add(filePath);
            CommunityImageVideoItem item = new CommunityImageVideoItem(
                    0L, MimeType.MP4.toString(), 0L, 0L, 1002);
            item.filePath = filePath;
            videoItems.add(item);
            loadItemCover(item);
        }
    }

    public void onMediaPicked(List<Item> items, List<String> paths, boolean isVideoFlag) {
        // Replaces rather than appends: pickedItems and videoItems are cleared first, and a null
        // items list is treated as empty.
        isVideo = isVideoFlag;
        hasMedia = true;
        if (items == null) {
            items = new ArrayList<>();
        }
        pickedItems.clear();
        videoItems.clear();
        pickedItems.addAll(items);
        if (isVideoFlag) {
            // Each video path goes through onVideoPicked, which appends to imagePaths without
            // clearing it; the video picker is opened with a limit of 1.
            for (String path : paths) {
                onVideoPicked(path);
            }
        } else {
            imagePaths.clear();
            if (paths != null) {
                imagePaths.addAll(paths);
            }
            // Image picks become list items whose file paths are resolved from their content URIs.
            videoItems = toVideoItems(items);
            refreshList();
        }
    }

    // ══════════════════════════════════════════
    // User actions — media
    // ══════════════════════════════════════════

    public void pickVideo() {
        pickMedia(MimeType.ofVideo(), 1, REQUEST_PICK_VIDEO);
    }

    public void pickImages() {
        pickMedia(MimeType.ofImage(), 9, REQUEST_PICK_IMAGE);
    }

    public void pickMedia(Set<MimeType> mimeType, int maxLimit, int requestCode) {
        // The count passed to the picker depends only on requestCode: 9 for REQUEST_PICK_IMAGE and
        // 1 for REQUEST_PICK_VIDEO. Any other code opens nothing, and cancelling leaves the state
        // untouched.
        if (requestCode == REQUEST_PICK_IMAGE) {
            MatisseUtil.select(activityView, 9, new PhotoPickCallback() {
                @Override
                public void onPicked(ArrayList<String> paths,
                                     ArrayList<Uri> uris, List<Item> items) {
                    onMediaPicked(items, paths, false);
                }

                @Override
                public void cancel() {
                }
            });
        } else if (requestCode == REQUEST_PICK_VIDEO) {
            MatisseUtil.select(activityView, 1, new PhotoPickCallback() {
                @Override
                public void onPicked(ArrayList<String> paths,
                                     ArrayList<Uri> uris, List<Item> items) {
                    onMediaPicked(items, paths, true);
                }

                @Override
                public void cancel() {
                }
            });
        }
    }

    public void captureVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Limits a recording to 50 * 1024 * 1024 = 52,428,800 bytes and 15 seconds; the result
        // returns to the activity under request code 18.
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 50 * 1024 * 1024);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        activityView.startActivityForResult(intent, 18);
    }

    public void captureImage() {
        // photoFile is kept so that onImageCaptured can read the file the camera writes into; it
        // is null if the temp file could not be created.
        photoFile = createImageFile();
        Uri photoUri = FileUriUtils.getUri(activityView, photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing launches when no camera activity can handle the intent; otherwise the result
        // returns under request code 291.
        if (intent.resolveActivity(activityView.getPackageManager()) != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            activityView.startActivityForResult(intent, 291);
        }
    }

    public void setAddImageListener(View.OnClickListener listener) {
        addImageListener = listener;
    }

    public void requestPermissionsThen(int requestCode) {
        // Dismisses the chooser even when nothing else happens.
        choseDialog.dismiss();
        missingPermissions.clear();
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(activityView, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        if (missingPermissions.size() > 0) {
            // Requests both permissions, not only the missing ones, and runs no action in this
            // call; the request code is passed on to the permission result.
            ActivityCompat.requestPermissions(activityView, requiredPermissions, requestCode);
        } else if (requestCode == 273) {
            pickVideo();
        } else if (requestCode == 4369) {
            captureImage();
        } else if (requestCode == 8738) {
            pickImages();
        }
    }

    // ══════════════════════════════════════════
    // Check before post (ads check → submit)
    // ══════════════════════════════════════════

    public boolean hasContent() {
        try {
            // Any exception counts as content, so this returns true rather than false when the
            // text cannot be read.
            return hasMedia || activityView.getInputText().trim().length() > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    public void checkEditor(LiveDataResult<Boolean> callback) {
        // Returns without calling the callback when no user is logged in or the id is 0, so the
        // caller gets no answer in those cases.
        if (!UserManager.isLoggedIn()) {
            return;
        }
        long uid = UserManager.getUserId();
        if (uid == 0L) {
            return;
        }

        addDisposable(personalInfoApi.getAuthorInfo("" + uid,
                new OwnerResultCallback<PersonalInfo>(activityView) {
                    @Override
                    public void onSuccess(PersonalInfo data) {
                        // Only getIsEditor() == 1 counts as an editor; a null payload or a failed
                        // request reports false.
                        boolean isEditor = data != null && data.getIsEditor() == 1;
                        if (callback != null) {
                            callback.setSuccess(isEditor);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        if (callback != null) {
                            callback.setSuccess(false);
                        }
                    }
                }));
    }

    public void submit(long circleId, boolean skipAdsCheck, String content,
                       EditText editText, AppCompatActivity activity) {
        // skipAdsCheck bypasses PostSubmitter. Both paths use InspectionType.CMS_POST and end in
        // submitCommunity.
        if (skipAdsCheck) {
            submitCommunity(circleId, content, InspectionType.CMS_POST);
        } else {
            checkAdsThenPost(circleId, content, InspectionType.CMS_POST, editText, activity);
        }
    }

    // ══════════════════════════════════════════
    // Draft management
    // ══════════════════════════════════════════

    public void clearItems() {
        // Leaves only the add tile; the media lists and flags are not touched.
        adapter.getData().clear();
        adapter.addAddItem();
    }

    public void restoreDraft(List<String> paths, boolean isVideoFlag) {
        if (paths == null) {
            paths = new ArrayList<>();
        }
        // The list passed in becomes imagePaths itself, so later image uploads remove entries from
        // the caller's list.
        imagePaths = paths;
        isVideo = isVideoFlag;
        adapter.getData().clear();
        // The items come from the serialized file, not from paths; a missing or rejected file
        // gives an empty list.
        List<CommunityImageVideoItem> draft = loadDraft();
        videoItems = draft;
        pickedItems = toItems(draft);
        // For a video draft only the first item is used. Its cover is regenerated and
        // onCoverLoaded refreshes the list, so this returns before refreshList.
        if (isVideoFlag && !videoItems.isEmpty()) {
            Iterator<CommunityImageVideoItem> iterator = videoItems.iterator();
            if (iterator.hasNext()) {
                CommunityImageVideoItem next = iterator.next();
                hasMedia = true;
                loadItemCover(next);
                return;
            }
        }
        refreshList();
    }

    public void saveDraft() {
        ObjectOutputStream oos = null;
        try {
            File file = new File(DRAFT_FILE_PATH);
            oos = new ObjectOutputStream(new FileOutputStream(file));
            // Serializes the whole videoItems list, replacing any earlier file. Errors are printed
            // and not rethrown, so the caller cannot tell that a save failed.
            oos.writeObject(videoItems);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
    }

    public List<CommunityImageVideoItem> loadDraft() {
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(new File(DRAFT_FILE_PATH));
            // resolveClass runs for each class descriptor in the stream. A class outside
            // isDraftClass stops the read with InvalidClassException, which the catch turns into
            // an empty list.
            ois = new ObjectInputStream(fis) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc)
                        throws IOException, ClassNotFoundException {
                    if (!isDraftClass(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "Unexpected class in draft file");
                    }
                    return super.resolveClass(desc);
                }
            };
            List<CommunityImageVideoItem> draft =
                    (List<CommunityImageVideoItem>) ois.readObject();
            // A stored null list also comes back as an empty list.
            if (draft == null) {
                draft = new ArrayList<>();
            }
            return draft;
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return new ArrayList<>();
        } finally {
            // Closing the object stream also closes the file stream beneath it; the file stream is
            // closed directly only when wrapping it failed.
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            } else if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
    }

    private static boolean isDraftClass(String name) {
        // JVM array names of length 2, such as "[B" or "[I", are one-dimensional primitive arrays.
        // Object and nested arrays, such as "[Ljava.lang.String;", have longer names and are
        // rejected.
        if (name.startsWith("[")) {
            return name.length() == 2;
        }
        switch (name) {
            case "java.util.ArrayList":
            case "java.util.LinkedList":
            case "java.io.File":
            case "java.lang.String":
            case "java.lang.Number":
            case "java.lang.Long":
            case "java.lang.Integer":
            case "java.lang.Short":
            case "java.lang.Byte":
            case "java.lang.Double":
            case "java.lang.Float":
            case "java.lang.Boolean":
            case "java.lang.Character":
            case "java.lang.Enum":
                return true;
            default:
                // Apart from the listed JDK types, only classes under com.fenlelia.vip. and the
                // picker's entity package are accepted.
                return name.startsWith("com.fenlelia.vip.")
                        || name.startsWith("com.zhihu.matisse.internal.entity.");
        }
    }

    // ══════════════════════════════════════════
    // Internal: post / submit
    // ══════════════════════════════════════════

    private void checkAdsThenPost(long circleId, String content,
                                  String inspectionType,
                                  EditText editText, AppCompatActivity activity) {
        // Passes 2 and the inspection type to PostSubmitter, whose callback can report highlighted
        // text and then a result code.
        PostSubmitter.getInstance().submitPost(
                2, content, inspectionType, activity,
                new PostSubmitter.PostCallback() {
                    @Override
                    public void onTextChecked(SpannableString spannable) {
                        // Writes the marked-up text back into the editor; an exception there is
                        // printed so that it cannot stop the check.
                        try {
                            showSpannableText(editText, spannable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCheckResult(int result) {
                        // Only 200 goes on to submission. Any other code shows a toast asking the
                        // user to edit the content, and nothing is uploaded.
                        if (result == 200) {
                            submitCommunity(circleId, content, inspectionType);
                        } else {
                            ToastUtils.showToast("您发布的内容有广告嫌疑，请重新编辑");
                        }
                    }
                });
    }

    private void submitCommunity(long circleId, String content, String inspectionType) {
        if (isSubmitting) {
            return;
        }
        // isSubmitting blocks a second submission while one is running. The failure branches below
        // set it back to false, while success finishes the screen.
        isSubmitting = true;
        if (isVideo) {
            // loadItemCover or onCoverLoaded sets mediaFilePath; without it a video post cannot
            // start.
            if (mediaFilePath == null) {
                activityView.showLongToast(ResourceUtils.getString(StringRes2.video_pick_failed));
                isSubmitting = false;
                return;
            }
            activityView.showLoadingWithText(ResourceUtils.getString(StringRes2.uploading_video));
            File videoFile = new File(mediaFilePath);
            // 150 * 1048576 is 157,286,400 bytes. A file that exists and is smaller posts with
            // useOriginalFile false; a missing or larger file passes true.
            if (videoFile.exists() && videoFile.length() < 150 * 1048576L) {
                postWithVideo(circleId, content, false);
            } else {
                postWithVideo(circleId, content, true);
            }
        } else {
            activityView.showLoadingWithText(ResourceUtils.getString(StringRes2.uploading_images));
            postWithImages(circleId, content, inspectionType);
        }
    }

    private void postWithImages(long circleId, String content, String inspectionType) {
        // Uploads one image at a time: each success appends its URL, drops imagePaths[0] and calls
        // this method again. For example, three paths make three uploads and then one post
        // carrying three URLs.
        if (imagePaths != null && !imagePaths.isEmpty()) {
            String path = imagePaths.get(0);
            uploadFile(new File(path), "image", 1,
                    imgUrl -> onImageUploaded(circleId, content, inspectionType, imgUrl));
            return;
        }
        // Reached once imagePaths is empty, including for a text-only post, and attaches whatever
        // uploadedImageUrls holds.
        CommunityNew communityNew = new CommunityNew();
        communityNew.content = content;
        communityNew.postImgLists = uploadedImageUrls;
        communityNew.circleId = circleId;
        submitPost(communityNew);
    }

    private void postWithVideo(long circleId, String content, boolean useOriginalFile) {
        // With useOriginalFile true and originalVideoPath set, the size is measured on that file;
        // otherwise it is measured on mediaFilePath.
        String path = useOriginalFile && originalVideoPath != null ? originalVideoPath : mediaFilePath;
        final long fileSize = VideoUtils.getFileSize(new File(path));

        // The cover uploads first. This callback receives a post that already carries imgUrl, and
        // only then does the video upload start.
        buildCommunityNew(circleId, content, useOriginalFile, new Utils.DateCallback<CommunityNew>() {
            @Override
            public void onCall(CommunityNew post) {
                if (post != null) {
                    // When VideoUtils.isOverSize reports the size above 3.0 "M", the video goes
                    // through uploadFile as type "video"; otherwise it goes through the inherited
                    // uploadVideo. Both branches upload mediaFilePath.
                    if (VideoUtils.isOverSize(fileSize, 3.0d, "M")) {
                        // For example, "/v/clip.mp4" becomes "/v/clip_compress.mp4"; replace
                        // changes every ".mp4" occurrence in the path.
                        compressedVideoPath = mediaFilePath.replace(".mp4", "_compress.mp4");
                        uploadFile(new File(mediaFilePath), "video", 0,
                                videoUrl -> submitWithVideoUrl(post, videoUrl));
                    } else {
                        uploadVideo(mediaFilePath, useOriginalFile, activityView,
                                new LiveDataObserver<String>() {
                                    @Override
                                    public void onError(int code, String msg) {
                                        super.onError(code, msg);
                                        activityView.showLongToast(ResourceUtils.getString(StringRes2.video_upload_failed));
                                        activityView.dismissLoading();
                                        isSubmitting = false;
                                    }

                                    @Override
                                    public void onSuccess(String videoUrl) {
                                        // An empty URL is handled like an error: a toast, the
                                        // loading indicator dismissed and submission unlocked.
                                        if (TextUtils.isEmpty(videoUrl)) {
                                            activityView.showLongToast(ResourceUtils.getString(StringRes2.video_upload_failed));
                                            activityView.dismissLoading();
                                            isSubmitting = false;
                                        } else {
                                            post.videoUrl = videoUrl;
                                            submitPost(post);
                                        }
                                    }
                                });
                    }
                }
            }

            // Handles the uploadFile branch the same way the uploadVideo observer handles its
            // result, with a null URL meaning failure.
            private void submitWithVideoUrl(CommunityNew post, String videoUrl) {
                if (TextUtils.isEmpty(videoUrl)) {
                    activityView.showLongToast(ResourceUtils.getString(StringRes2.video_upload_failed));
                    activityView.dismissLoading();
                    isSubmitting = false;
                } else {
                    post.videoUrl = videoUrl;
                    submitPost(post);
                }
            }
        });
    }

    private void submitPost(CommunityNew post) {
        // Replaces the upload message with the posting message.
        activityView.dismissLoading();
        activityView.showLoadingWithText(ResourceUtils.getString(StringRes2.posting));

        UserInfo userInfo = UserManager.getUserInfo();
        // Without a user record, userId is left as it was built.
        if (userInfo != null) {
            post.userId = "" + userInfo.getUid();
        }

        // The vote is read from the screen at send time and goes along with the post.
        addDisposable(draftRepository.postWithVote(post, activityView.getVote(),
                new OwnerResultCallback<CommunityPost>(activityView) {
                    @Override
                    public void onSuccess(CommunityPost result) {
                        // On success the draft keys are removed and the screen closes;
                        // isSubmitting stays true.
                        clearDraftData();
                        activityView.finish();
                        activityView.dismissLoading();
                        activityView.showLongToast(
                                ResourceUtils.getString(StringRes2.post_success));
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        // Only a failure here allows another attempt, and the server's message is
                        // shown as it is.
                        isSubmitting = false;
                        activityView.dismissLoading();
                        activityView.showLongToast(msg);
                    }
                }));
    }

    private void clearDraftData() {
        // Removes each MMKV key that showExitDialog writes and empties pickedItems; the other
        // media lists keep their contents.
        MmkvUtils.putBool("draftBoxHasData", false);
        MmkvUtils.remove3("communityInputTextContent");
        MmkvUtils.remove3("communityImageVideoItemsJson");
        MmkvUtils.remove3("communityVoteJson");
        MmkvUtils.remove3("isVideo");
        pickedItems.clear();
    }

    // ══════════════════════════════════════════
    // Internal: helpers
    // ══════════════════════════════════════════

    private void uploadFile(File file, String uploadType, int imageType,
                            ImageUrlCallback callback) {
        // A null file reports a null URL at once, which the callers treat as a failed upload;
        // buildCommunityNew with no cover is one such case.
        if (file == null) {
            callback.onImageUrl(null);
            return;
        }
        addDisposable(mediaRepository.uploadFile(file, uploadType, imageType,
                new OwnerResultCallback<FileDataBean>(activityView) {
                    @Override
                    public void onSuccess(FileDataBean result) {
                        if (result != null) {
                            // Passes on the response's image URL; a failed request passes null.
                            callback.onImageUrl(result.getImgUrl());
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        callback.onImageUrl(null);
                    }
                }));
    }

    private void onImageUploaded(long circleId, String content,
                                 String inspectionType, String imgUrl) {
        // A failed image stops the whole post. URLs already uploaded stay in uploadedImageUrls,
        // and their paths are already gone from imagePaths.
        if (imgUrl == null) {
            activityView.showLongToast(ResourceUtils.getString(StringRes2.image_upload_failed));
            activityView.dismissLoading();
            isSubmitting = false;
        } else {
            uploadedImageUrls.add(imgUrl);
            // Removing index 0 matches postWithImages, which always uploads the first path.
            imagePaths.remove(0);
            postWithImages(circleId, content, inspectionType);
        }
    }

    private void showSpannableText(EditText editText, SpannableString spannable) {
        editText.setText(spannable);
    }

    private void buildCommunityNew(long circleId, String content,
                                   boolean fromOriginal,
                                   Utils.DateCallback<CommunityNew> callback) {
        // The cover must upload before anything else. A missing or failed cover stops the post
        // with a toast, unlocks submission and never calls the callback.
        CommunityNew post = new CommunityNew();
        post.content = content;
        post.circleId = circleId;
        uploadFile(coverFile, "video", 1, imgUrl -> {
            if (imgUrl == null) {
                activityView.showLongToast(ResourceUtils.getString(StringRes2.cover_upload_failed));
                activityView.dismissLoading();
                isSubmitting = false;
            } else {
                post.imgUrl = imgUrl;
                callback.onCall(post);
            }
        });
    }

    private void loadItemCover(CommunityImageVideoItem item) {
        // A null item clears the cover, so a later buildCommunityNew fails at the cover upload.
        if (item == null) {
            coverFile = null;
            return;
        }
        String filePath = item.filePath;
        // Reuses a cover already on the item, such as one restored from a draft, until the new
        // thumbnail arrives.
        if (filePath != null && item.faceFile != null) {
            coverFile = item.faceFile;
            mediaFilePath = filePath;
        }
        activityView.showLoadingWithText(ResourceUtils.getString(StringRes2.loading_cover));
        // The thumbnail arrives through a callback, and the loading indicator stays until
        // onCoverLoaded dismisses it.
        VideoUtils.createThumbnail(item.filePath, file -> onCoverLoaded(item, file));
    }

    private void onCoverLoaded(CommunityImageVideoItem item, File file) {
        // Makes this item the active video: its path and new cover replace the current ones, and
        // the list is redrawn.
        activityView.dismissLoading();
        hasMedia = true;
        isVideo = true;
        mediaFilePath = item.filePath;
        coverFile = file;
        item.faceFile = file;
        refreshList();
    }

    private void onSelectImageClick(View view) {
        // Images can be added to existing images, but not to a video.
        if (hasMedia && isVideo) {
            activityView.showLongToast(ResourceUtils.getString(StringRes2.media_already_chosen));
            return;
        }
        requestPermissionsThen(8738);
    }

    private void onCaptureVideoClick(View view) {
        // Any existing media blocks this button; code 273 then leads to pickVideo in
        // requestPermissionsThen.
        if (hasMedia) {
            activityView.showLongToast(ResourceUtils.getString(StringRes2.media_already_chosen));
            return;
        }
        requestPermissionsThen(273);
    }

    private void onCaptureImageClick(View view) {
        if (hasMedia && isVideo) {
            activityView.showLongToast(ResourceUtils.getString(StringRes2.media_already_chosen));
            return;
        }
        requestPermissionsThen(4369);
    }

    private void refreshList() {
        // Rebuilds the adapter from videoItems, then sets the add tile and flags by count. For
        // example, three images give four rows including the add tile, nine images give nine rows
        // and no tile, and a video gets no tile.
        adapter.replaceData(videoItems);
        // With an empty list, all media state resets and the add tile is shown.
        if (adapter.getItemCount() == 0) {
            isVideo = false;
            coverFile = null;
            mediaFilePath = null;
            photoFile = null;
            hasMedia = false;
            adapter.addAddItem();
        } else if (adapter.getItemCount() == 1 && adapter.hasAddItem()) {
            isVideo = false;
            coverFile = null;
            mediaFilePath = null;
            photoFile = null;
            hasMedia = false;
        } else if (adapter.getItemCount() < 9 && !isVideo && !adapter.hasAddItem()) {
            hasMedia = true;
            isVideo = false;
            adapter.addAddItem();
        }
        // The screen then updates its send and media buttons from the new state.
        activityView.updateSendButton();
        activityView.updateMediaButtons();
    }

    private File createImageFile() {
        // The name prefix is "JPEG_" plus a yyyyMMdd_HHmmss timestamp; createTempFile adds its own
        // random part, so two captures in the same second still get different files.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File storageDir = activityView.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = null;
        try {
            imageFile = File.createTempFile("JPEG_" + timestamp + "_", ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null when the file could not be created.
        return imageFile;
    }

    // ══════════════════════════════════════════
    // Utility converions
    // ══════════════════════════════════════════

    public List<Item> toItems(List<CommunityImageVideoItem> itemList) {
        ArrayList<Item> items = new ArrayList<>();
        // Elements that are not CommunityImageVideoItem are skipped, because a deserialized list
        // is not type-checked at runtime.
        for (Object obj : itemList) {
            if (obj instanceof CommunityImageVideoItem) {
                items.add(((CommunityImageVideoItem) obj).getItem());
            }
        }
        return items;
    }

    public List<CommunityImageVideoItem> toVideoItems(List<Item> itemList) {
        ArrayList<CommunityImageVideoItem> items = new ArrayList<>();
        if (itemList != null) {
            for (Item item : itemList) {
                // Each picked item is tagged 1001 and gets a filesystem path resolved from its
                // content URI.
                CommunityImageVideoItem videoItem = new CommunityImageVideoItem(
                        item.id, item.mimeType, item.size, item.duration, 1001);
                videoItem.filePath = UriPathUtils.getPath(activityView, item.getContentUri());
                items.add(videoItem);
            }
        }
        return items;
    }

    // ── Accessors ──
    public CommunityNewAdapter getAdapter() {
        return adapter;
    }

    public File getPhotoFile() {
        return photoFile;
    }
}
