/*
 * Keeps the editor's state in one AnchorPublishAdapter: the media items, followed by a trailing
 * add cell of type 1003 while more images may be added. bind must run before any picking, since
 * pickMedia and the picker callbacks reach the activity only through the weak host reference.
 * Every new file passes through addMedia, which keeps the add cell last, enforces the limits and
 * updates hasMedia. publish then calls upload once per item in order, and the last call hands the
 * filled AnchorPublish to send; the publishing flag blocks a second publish until one of them
 * reports back.
 */
package com.fenlelia.vip.main.vm;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.fenlelia.vip.baselib.data.live.data.entity.AnchorPublish;
import com.fenlelia.vip.baselib.data.live.data.entity.CommunityImageVideoItem;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty.data.FileDataBean;
import com.fenlelia.vip.main.ui.activity.AnchorPublishActivity;
import com.fenlelia.vip.main.ui.adapter.AnchorPublishAdapter;
import com.google.gson.Gson;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.bridge.LiveApi;
import app.util.MmkvUtils;
import callback2.OwnerResultCallback;
import callback2.TaskCallback;
import picker.MatisseUtil;
import picker.PhotoPickCallback;
import res.ViewIds;
import toast.ToastUtils;

/**
 * The anchor's post editor: the picked images (up to 9) or one video, the draft kept in MMKV
 * under the keys the editor reads back, and publishing: each file is uploaded, then the post goes
 * out with the uploaded addresses.
 */
public class AnchorPublishVM extends BaseViewModel {

    private static final int MAX_IMAGES = 9;
    /**
     * Item types for media cells; the add cell uses 1003.
     */
    private static final int TYPE_VIDEO = 1001;
    private static final int TYPE_IMAGE = 1002;

    public final MutableLiveData<Boolean> hasMedia = new MutableLiveData<>(false);

    private final LiveApi api = new LiveApi();
    private final AnchorPublishAdapter adapter = new AnchorPublishAdapter();
    /**
     * Starts empty, so calls made before bind, or after the activity is gone, return early.
     */
    private WeakReference<AnchorPublishActivity> host = new WeakReference<>(null);
    private View.OnClickListener addImageListener;
    private boolean isVideo;
    /**
     * True from the start of publish until an upload fails or send gets its result.
     */
    private boolean publishing;
    /**
     * Created lazily and reused until a photo is handled, so each capture gets a new file name.
     */
    private File captureFile;

    public AnchorPublishVM(@NonNull Application application) {
        super(application);
    }

    public void bind(AnchorPublishActivity activity) {
        host = new WeakReference<>(activity);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == ViewIds.item_action) removeMedia(position);
            // the add cell hands its tap on as iv_add: it adds like the cell itself
            else if (view.getId() == ViewIds.iv_add) a.getOnItemClickListener().onItemClick(a, view, position);
        });
        // Only the add cell reacts: it notifies addImageListener, then opens the image picker.
        adapter.setOnItemClickListener((a, view, position) -> {
            CommunityImageVideoItem item = adapter.getItem(position);
            if (item != null && item.type == 1003) {
                if (addImageListener != null) addImageListener.onClick(view);
                pickMedia(8738);
            }
        });
    }

    public AnchorPublishAdapter getAdapter() {
        return adapter;
    }

    public void setAddImageListener(View.OnClickListener listener) {
        this.addImageListener = listener;
    }

    /**
     * Back to the empty state: no media, only the add cell, and image mode.
     */
    public void reset() {
        isVideo = false;
        adapter.setNewData(new ArrayList<>());
        adapter.appendAddItem();
        hasMedia.setValue(false);
    }

    /**
     * Rebuilt on each call from the adapter, leaving out the add cell.
     */
    private List<CommunityImageVideoItem> media() {
        List<CommunityImageVideoItem> list = new ArrayList<>();
        for (CommunityImageVideoItem item : adapter.getData()) if (item.type != 1003) list.add(item);
        return list;
    }

    private void addMedia(String path, String mimeType, boolean video) {
        if (TextUtils.isEmpty(path)) return;
        // A video clears everything, and so does an image added while a video is shown, so a post
        // holds either images or one video.
        if (video || isVideo) reset();
        isVideo = video;
        // The add cell comes off first and goes back after the new item, so it stays last.
        adapter.removeAddItem();
        // The size is the file's length, which File.length gives as 0 for a missing file.
        CommunityImageVideoItem item = new CommunityImageVideoItem(0, mimeType, new File(path).length(), 0,
                video ? TYPE_VIDEO : TYPE_IMAGE);
        item.filePath = path;
        // With 9 media items already shown, the new one is dropped without notice.
        if (media().size() < MAX_IMAGES) adapter.addData(item);
        // 8 images plus one makes 9 and leaves no add cell; a video never gets one.
        if (!isVideo && media().size() < MAX_IMAGES) adapter.appendAddItem();
        hasMedia.setValue(true);
    }

    private void removeMedia(int position) {
        // Taps on stale positions are ignored.
        if (position < 0 || position >= adapter.getData().size()) return;
        adapter.remove(position);
        // Removing the last item restores the empty state; otherwise an add cell returns, e.g.
        // after removing one image from a full 9.
        if (media().isEmpty()) {
            reset();
        } else if (!adapter.hasAddItemAtEnd()) {
            adapter.appendAddItem();
        }
    }

    public boolean hasContent(AnchorPublishActivity activity) {
        // Whitespace-only text does not count as content.
        return !media().isEmpty() || (activity != null && !TextUtils.isEmpty(activity.getContentText().trim()));
    }

    public boolean canPublish() {
        return !publishing;
    }

    /** requestCode 8738 picks images (storage permission first), 273 a video, 4369 takes a photo (camera permission first). */
    public void pickMedia(int requestCode) {
        Activity activity = host.get();
        if (activity == null) return;
        if (requestCode == 273) {
            // Video picking needs no permission check and reports as result 18.
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("video/*"), 18);
            return;
        }
        String permission = requestCode == 4369 ? Manifest.permission.CAMERA : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // The pick code doubles as the permission request code; with the permission already
            // granted, the matching step runs at once.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        } else if (requestCode == 4369) {
            onPermissionGranted();
        } else {
            onPickPermissionGranted();
        }
    }

    public void onPickPermissionGranted() {
        Activity activity = host.get();
        if (activity == null) return;
        // The picker may add only the slots left, e.g. 3 shown leaves 6.
        MatisseUtil.select(activity, MAX_IMAGES - media().size(), new PhotoPickCallback() {
            @Override
            public void onSelected(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> items) {
                // The picker's results are always added as images.
                onMediaSelected(items, paths, false);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /** Takes a photo into the capture file; the editor hands it on as request 291. */
    public void onPermissionGranted() {
        Activity activity = host.get();
        if (activity == null) return;
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getCaptureFile()));
        activity.startActivityForResult(capture, 291);
    }

    public File getCaptureFile() {
        if (captureFile == null) {
            captureFile = new File(getApplication().getCacheDir(), "anchor_capture_" + System.currentTimeMillis() + ".jpg");
        }
        return captureFile;
    }

    public void onCaptureVideoStarted() {
        hasMedia.setValue(!media().isEmpty());
    }

    public void onPhotoCaptured(String path, AnchorPublishActivity activity) {
        // Cleared so the next capture gets a new file; an empty file, as left by a cancelled
        // capture, adds nothing.
        captureFile = null;
        if (new File(path).length() > 0) addMedia(path, "image/jpeg", false);
    }

    public void onVideoPicked(String path) {
        addMedia(path, "video/mp4", true);
    }

    public void onMediaSelected(List<Item> items, List<String> paths, boolean video) {
        if (paths == null) return;
        // Each video path resets the editor, so of several video paths only the last one stays.
        for (String path : paths) addMedia(path, video ? "video/mp4" : "image/jpeg", video);
    }

    public void restoreDraft(List<String> paths, boolean video, AnchorPublishActivity activity) {
        // Resetting first makes the draft replace the current media instead of adding to it; the
        // text is not restored here.
        reset();
        onMediaSelected(null, paths, video);
    }

    /** Leaving with unsent content asks whether to keep it as a draft. */
    public void confirmExit(AnchorPublishActivity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("是否保存草稿？")
                .setPositiveButton("保存", (d, w) -> {
                    saveDraft(activity.getContentText());
                    activity.finish();
                })
                .setNegativeButton("不保存", (d, w) -> {
                    clearDraft();
                    activity.finish();
                })
                .show();
    }

    /**
     * Saved under the keys the editor reads back: the has-data flag, the text, the video flag, and
     * the media paths as a JSON array.
     */
    private void saveDraft(String text) {
        List<String> paths = new ArrayList<>();
        for (CommunityImageVideoItem item : media()) paths.add(item.filePath);
        MmkvUtils.putBool("anchordraftBoxHasData", true);
        MmkvUtils.putString("anchorInputTextContent", text);
        MmkvUtils.putBool("AnchorisVideo", isVideo);
        MmkvUtils.putString("anchorImageVideoItemsJson", new Gson().toJson(paths));
    }

    private void clearDraft() {
        // The video flag is left as it was saved.
        MmkvUtils.putBool("anchordraftBoxHasData", false);
        MmkvUtils.putString("anchorInputTextContent", "");
        MmkvUtils.putString("anchorImageVideoItemsJson", "");
    }

    /** Whether the soft keyboard covers more than a quarter of the root view. */
    public boolean isKeyboardVisible(View root) {
        if (root == null) return false;
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getRootView().getHeight();
        // Root height 2000 with a visible bottom of 1400 leaves 600, more than 500, so the
        // keyboard counts as visible.
        return height > 0 && height - visible.bottom > height / 4;
    }

    public void publish(long circleId, boolean isAnonymous, String content, EditText editText) {
        AnchorPublishActivity activity = host.get();
        // A second tap while a publish is running is ignored.
        if (activity == null || publishing) return;
        List<CommunityImageVideoItem> items = media();
        // A post needs trimmed text or at least one media item.
        if (TextUtils.isEmpty(content == null ? null : content.trim()) && items.isEmpty()) {
            ToastUtils.show("请输入内容");
            return;
        }
        publishing = true;
        AnchorPublish post = new AnchorPublish();
        post.circleId = circleId;
        post.content = content;
        post.userId = String.valueOf(UserSession.getUserId());
        upload(activity, items, 0, post);
    }

    private void upload(AnchorPublishActivity activity, List<CommunityImageVideoItem> items, int index, AnchorPublish post) {
        if (index >= items.size()) {
            send(activity, post);
            return;
        }
        CommunityImageVideoItem item = items.get(index);
        boolean video = item.type == TYPE_VIDEO;
        // Uploads run one at a time in display order, each tagged "video" or "image".
        api.uploadFile(new File(item.filePath), video ? "video" : "image", 0, new OwnerResultCallback<FileDataBean>(activity) {
            @Override
            public void onSuccess(FileDataBean result) {
                // A null result still moves on, with an empty URL.
                String url = result == null ? "" : result.imgUrl;
                if (video) {
                    post.videoUrl = url;
                } else {
                    post.postImgLists.add(url);
                    // Images are listed in order, and the first becomes imgUrl.
                    if (TextUtils.isEmpty(post.imgUrl)) post.imgUrl = url;
                }
                upload(activity, items, index + 1, post);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure stops the chain and clears publishing, so the next publish uploads
                // every file again into a new post.
                publishing = false;
                ToastUtils.show(TextUtils.isEmpty(msg) ? "上传失败，请稍后重试" : msg);
            }
        });
    }

    private void send(AnchorPublishActivity activity, AnchorPublish post) {
        api.publishPost(post, new TaskCallback<CommunityPost>(this) {
            @Override
            public void onSuccess(CommunityPost result) {
                publishing = false;
                // A published post no longer needs its draft, and the editor closes with
                // RESULT_OK.
                clearDraft();
                ToastUtils.show("发布成功");
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                publishing = false;
                ToastUtils.show(TextUtils.isEmpty(msg) ? "发布失败，请稍后重试" : msg);
            }
        });
    }

    public void release() {
        // Drops the activity and the listener; the adapter and its items are kept.
        host.clear();
        addImageListener = null;
    }
}
