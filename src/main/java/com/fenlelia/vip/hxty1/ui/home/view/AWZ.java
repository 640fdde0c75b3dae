/*
 * Runs the video post editor on top of PublishBaseActivity. It wires the content box, video card,
 * emoji panel and player, passes user actions to PublishVideoVM and reacts to the LiveData streams
 * that model exposes. A chosen video arrives through the selected-video stream and goes to
 * setVideoSource, which keeps videoUri and videoPath in step with what the card shows. Publishing
 * starts in onPublishClick; upload data then opens a category picker that submits the upload,
 * loading state shows a dialog, and the publish result closes the page. On back and on pause the
 * same emptiness test decides whether input is kept as a draft, and restoreDraft loads it again
 * when the views are built.
 */
package com.fenlelia.vip.hxty1.ui.home.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.fenlelia.vip.baselib.widget.chat.EmojiLayout;
import com.fenlelia.vip.common.dialog.CommonDialog;
import com.fenlelia.vip.hxty1.ui.dialog.StringSelectDialog;
import com.fenlelia.vip.hxty1.ui.home.bean.FileVideoUriPathBean;
import com.fenlelia.vip.hxty1.ui.home.bean.IndexLableLetterBean;
import com.fenlelia.vip.hxty1.ui.home.bean.InfoPublishCategoryBean;
import com.fenlelia.vip.hxty1.ui.home.bean.InfoUpVideoFileBean;
import com.fenlelia.vip.hxty1.ui.home.bean.PublishVideoDataBean;
import com.fenlelia.vip.hxty1.ui.home.bean.VideoUpBean;
import com.fenlelia.vip.hxty1.ui.home.vm.PublishVideoVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.click.DebouncedClickListener;
import app.log.Logger;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import app.video.VideoPlayerManager;

/**
 * 发表动态（视频类型）
 */
@Route(path = "/INFORMATION/AWZ")
public class AWZ extends PublishBaseActivity {

    private CardView videoCardView;
    private ImageView clearVideoButton;
    private DKVideoView videoPlayerView;
    private EditText contentEditText;
    private View emojiLayoutView;
    private TextView charCountView;

    /**
     * Current video source. setVideoSource sets both together, the clear button sets both to empty
     * strings, and drafts, publishing and the emptiness checks read them.
     */
    private String videoUri;
    private String videoPath;

    /**
     * Built anew each time upload data with categories arrives; it stays null before that, so
     * showCategoryDialog does nothing until then.
     */
    private StringSelectDialog categoryDialog;
    /**
     * Created in onPostPresenterInit. initPublishViews calls init on it without a null check, so
     * that hook must have run first.
     */
    private VideoPlayerManager playerManager;
    private PublishVideoVM viewModel;
    /**
     * Set when the user deletes the draft in the exit dialog, so the onPause that follows finish
     * does not write the draft back.
     */
    private boolean draftCleared;

    /**
     * Leaves at once when title, content, video, tags and category are all empty, and otherwise
     * asks whether to keep a draft. Confirm saves the values and cancel deletes the stored draft,
     * and both then finish the page. The values are read once, before the dialog opens, so the
     * saved draft is what was on screen at that moment.
     */
    private void confirmExit() {
        String content = contentEditText.getText().toString().trim();
        String title = getTitleText();
        ArrayList<IndexLableLetterBean> tags = getSelectedTags();
        InfoPublishCategoryBean category = getSelectedCategory();
        boolean isEmpty = TextUtils.isEmpty(title) &&
                TextUtils.isEmpty(content) &&
                !viewModel.hasVideo(videoPath, videoUri) &&
                (tags == null || tags.size() == 0) &&
                category == null;
        if (isEmpty) {
            finish();
            return;
        }
        CommonDialog commonDialog = new CommonDialog(this, "", getString(StringRes2.save_draft_tip));
        commonDialog.setListener(new CommonDialog.ActionCallback() {
            @Override
            public void onConfirm() {
                if (commonDialog == null) {
                    return;
                }
                commonDialog.dismiss();
                viewModel.saveDraft(title, content, videoPath, videoUri, tags, category);
                finish();
            }

            @Override
            public void cancel() {
                if (commonDialog == null) {
                    return;
                }
                commonDialog.dismiss();
                // draftCleared is set before finish so that the onPause triggered by finish skips
                // its save.
                viewModel.clearDraft();
                draftCleared = true;
                finish();
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText(getString(StringRes2.save_draft));
    }

    /**
     * Only the video and the content text are filled from the draft here. A draft with an empty
     * path or a null uri leaves the video card hidden, because setVideoSource ignores such a
     * source.
     */
    private void restoreDraft() {
        PublishVideoDataBean draft = viewModel.getDraft();
        if (draft == null) {
            return;
        }
        setVideoSource(draft.getUri(), draft.getPath());
        contentEditText.setText(draft.getContent());
    }

    /**
     * Does nothing while categoryDialog is null, that is, before showCategoryPicker has run.
     * Otherwise the keyboard is hidden and then the dialog is shown.
     */
    private void showCategoryDialog() {
        if (categoryDialog != null) {
            hideSoftKeyboard();
            categoryDialog.showDialog(getSupportFragmentManager());
        }
    }

    private void setVideoCardVisible(boolean show) {
        if (show) {
            videoCardView.setVisibility(View.VISIBLE);
        } else {
            videoCardView.setVisibility(View.GONE);
        }
    }

    /**
     * Names and ids come from two separate lists, and the tapped position indexes into ids, so
     * both lists must have the same order and size. For example, tapping the third name stores
     * ids.get(2). Choosing a category stores its id and then submits the upload with the title,
     * text, cover, video file, type and tags held in upData, plus an empty last argument.
     */
    private void showCategoryPicker(List<InfoPublishCategoryBean> categoryList, VideoUpBean upData) {
        List<String> names = getCategoryNames(categoryList);
        List<String> ids = getCategoryIds(categoryList);
        categoryDialog = new StringSelectDialog();
        categoryDialog.setItems(names)
                .setTitle(getResources().getString(StringRes2.select_category))
                .setOnSelectListener(new StringSelectDialog.OnSelectListener() {
                    @Override
                    public void onSelected(String content, int position) {
                        viewModel.setCategoryId(ids.get(position));
                        viewModel.submitVideo(
                                upData.getTitle(),
                                upData.getContent(),
                                upData.getVideoFaceFile(),
                                upData.getVideoFile(),
                                upData.getType(),
                                upData.getParamTagsList(), ""
                        );
                    }
                });
        showCategoryDialog();
    }

    /**
     * Sets the publish button once from the current text and then keeps it updated. Publish is
     * enabled only when the content is non-empty, at most 5000 characters long and the title
     * passes isTitleValid. For example, 5000 characters with a valid title enable it, while 5001
     * characters or an empty box disable it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupTextWatchers() {
        boolean isLabelValid = isTitleValid();
        String content = contentEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            // The first check measures the trimmed text, but the watchers below measure untrimmed
            // text, so surrounding spaces count once the user types.
            updateCharCount(content.length());
            boolean validLength = content.length() <= 5000;
            if (!isLabelValid || !validLength) {
                setPublishButtonEnabled(false);
            } else {
                setPublishButtonEnabled(true);
            }
        } else {
            setPublishButtonEnabled(false);
        }

        // placeholderView comes from the base class and may be null. When it is present, edits
        // there re-check the same rule against the content box, and once it holds five or more
        // characters a visible likeAnimator is hidden.
        if (placeholderView != null) {
            placeholderView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().length() >= 5 && likeAnimator.getVisibility() == View.VISIBLE) {
                        likeAnimator.setVisibility(View.GONE);
                    }
                    String currentContent = contentEditText.getText().toString();
                    updateCharCount(currentContent.length());
                    boolean valid = isTitleValid();
                    boolean countValid = currentContent.length() <= 5000;
                    if (TextUtils.isEmpty(currentContent)) {
                        setPublishButtonEnabled(false);
                    } else if (!valid || !countValid) {
                        setPublishButtonEnabled(false);
                    } else {
                        setPublishButtonEnabled(true);
                    }
                }
            });
        }

        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter follows every change, spaces included, because no trim is applied
                // here.
                String text = s.toString();
                updateCharCount(text.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same three conditions as the first check: non-empty, at most 5000
                // characters, and a valid title.
                boolean countValid = s.toString().length() <= 5000;
                boolean valid = isTitleValid();
                if (!TextUtils.isEmpty(s.toString()) && countValid && valid) {
                    setPublishButtonEnabled(true);
                } else {
                    setPublishButtonEnabled(false);
                }
            }
        });
    }

    /**
     * On success the draft is deleted, observers of REFRESH_MISSION_AUTHOR_LIST receive true and
     * the page closes. On failure only a toast is shown, so the page stays open with the input
     * intact for another try.
     */
    private void handlePublishResult(Boolean result) {
        dismissLoadingDialog();
        if (result) {
            ToastUtils.show(getString(StringRes2.publish_success));
            viewModel.clearDraft();
            LiveEventBus.get(
                            "REFRESH_MISSION_AUTHOR_LIST",
                            Boolean.class)
                    .post(true);
            finish();
        } else {
            ToastUtils.show(getString(StringRes2.publish_failed));
        }
    }

    /**
     * Only a true value acts; false leaves the ready state as it was.
     */
    private void enablePublishButton(Boolean enable) {
        if (enable) {
            setPublishReady(true);
        }
    }

    /**
     * When the category list is null or empty, the upload is not submitted, because the category
     * picker is the only place in this class that calls submitVideo.
     */
    private void handleCategoriesLoaded(VideoUpBean upData) {
        if (upData != null) {
            List<InfoPublishCategoryBean> categoryList = getCategoryList();
            if (categoryList == null || categoryList.size() == 0) {
                return;
            }
            showCategoryPicker(categoryList, upData);
        }
    }

    /**
     * State 0 is left alone here. Any other state ends the loading dialog and shows the failure
     * text followed by the returned data.
     */
    private void handleUploadFileResult(InfoUpVideoFileBean data) {
        if (data != null) {
            Logger.debugTagged("robin2", "infoUpVideoFileBean.getState():" + data.getState());
            if (data.getState() != 0) {
                dismissLoadingDialog();
                ToastUtils.show(this.getString(StringRes2.upload_failed) + data.getData().toString());
            }
        }
    }

    /**
     * Only true acts; false does not dismiss the dialog, which handlePublishResult and
     * handleUploadFileResult do instead.
     */
    private void handleSubmitFinished(Boolean completed) {
        if (completed) {
            showLoadingDialog();
        }
    }

    /**
     * Null events are ignored. Otherwise the picked path and uri are stored, the video is shown
     * and the content box gets focus with the keyboard.
     */
    private void onVideoSelected(FileVideoUriPathBean fileVideoData) {
        if (fileVideoData == null) return;
        videoPath = fileVideoData.getPath();
        videoUri = fileVideoData.getUri();
        setVideoSource(videoUri, videoPath);
        showSoftKeyboard(contentEditText);
    }

    /**
     * editText is the title box, as passed by initEmojiLayout. The emoji goes into the title when
     * it has focus and into the content box otherwise, at that box's cursor. For example, with the
     * title unfocused and the content cursor at 3, the emoji is inserted at index 3 of the
     * content.
     */
    private void insertEmoji(EditText editText, String emoji) {
        if (!editText.hasFocus()) {
            int index = contentEditText.getSelectionStart();
            Editable editable = contentEditText.getEditableText();
            if (editable != null) {
                editable.insert(index, emoji);
            }
        } else {
            int index = editText.getSelectionStart();
            Editable editable = editText.getEditableText();
            if (editable != null) {
                editable.insert(index, emoji);
            }
        }
    }

    /**
     * A call whose path is empty or whose uri is null is ignored, so the previous video stays.
     * Otherwise the card is shown, the source is handed to the player if it exists, and both
     * values are recorded so drafts and publishing use the same source.
     */
    private void setVideoSource(String uri, String path) {
        if (TextUtils.isEmpty(path) || uri == null) {
            return;
        }
        setVideoCardVisible(true);
        if (playerManager != null) {
            playerManager.setVideo(path, uri, "");
        }
        videoUri = uri;
        videoPath = path;
    }

    private void observePublishState() {
        viewModel.getPublishResult().observe(this, this::handlePublishResult);
    }

    /**
     * Listens for publish readiness, for the upload data that starts the category picker, and for
     * the file upload result.
     */
    private void observeViewModelEvents() {
        viewModel.publishReady.observe(this, this::enablePublishButton);
        viewModel.getVideoUpData().observe(this, this::handleCategoriesLoaded);
        viewModel.getUploadFileResult().observe(this, this::handleUploadFileResult);
    }

    private void observeSubmitResult() {
        viewModel.getLoadingState().observe(this, this::handleSubmitFinished);
    }

    private void observeSelectedVideo() {
        viewModel.getSelectedVideo().observe(this, this::onVideoSelected);
    }

    /**
     * Clearing hides the card and sets both fields to empty strings, which hasVideo then sees in
     * the exit and pause checks.
     */
    private void setupClearButton() {
        clearVideoButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                setVideoCardVisible(false);
                videoUri = "";
                videoPath = "";
            }
        });
    }

    /**
     * Runs super first, then attaches the clear button, the view model observers and the text
     * watchers. Tapping the content box closes the emoji panel.
     */
    @Override
    protected void initData() {
        super.initData();

        setupClearButton();
        observeSelectedVideo();
        observeSubmitResult();
        observeViewModelEvents();
        observePublishState();
        setupTextWatchers();

        if (contentEditText != null) {
            contentEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AWZ.this.hideEmojiPanel();
                }
            });
        }
    }

    @Override
    public int getPublishLayoutId() {
        return LayoutRes2.activity_publish_video;
    }

    /**
     * Binds the views and starts with publish disabled. The draft is restored last, so the player
     * and content box already exist when setVideoSource and setText run. viewModel and
     * playerManager must come from onPostPresenterInit beforehand.
     */
    @Override
    public void initPublishViews() {
        clearVideoButton = (ImageView) findViewDirect(IdRes2.iv_clear_video);
        videoCardView = (CardView) findViewDirect(IdRes2.cv_video);
        videoPlayerView = (DKVideoView) findViewDirect(IdRes2.video_view);
        contentEditText = (EditText) findViewDirect(IdRes2.et_content);
        emojiLayoutView = findViewDirect(IdRes2.emoji_layout);
        setPublishButtonEnabled(false);
        charCountView = getCharCountView();
        playerManager.init(this, videoPlayerView, true);
        restoreDraft();
    }

    @Override
    public void onAddVideoClick() {
        viewModel.pickVideo(this);
    }

    /**
     * Passes the views, the trimmed content, the video source, the tags and the topic. What
     * follows arrives through the observed streams, first as upload data for the category picker.
     */
    @Override
    protected void onPublishClick() {
        viewModel.publish(getPublishButton(),
                getTitleEditText(),
                contentEditText,
                this,
                getTitleText(),
                contentEditText.getText().toString().trim(),
                videoPath,
                videoUri,
                getSelectedTags(),
                getSelectedTopic());
    }

    /**
     * Delete and insert both act on the title box when it has focus and on the content box
     * otherwise.
     */
    @Override
    protected void initEmojiLayout(EmojiLayout emojiLayout) {
        EditText editText = getTitleEditText();
        emojiLayout.setOnEmojiDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editText1 = AWZ.this.contentEditText;
                if (!editText.hasFocus()) {
                    editText1 = AWZ.this.contentEditText;
                } else {
                    editText1 = editText;
                }
                AWZ.this.deleteEmoji(editText1);
            }
        });
        emojiLayout.setOnEmojiClickListener(emoji -> insertEmoji(editText, emoji));
    }

    @Override
    public void initAddMediaIcon(ImageView deleteImageView) {
        deleteImageView.setImageResource(DrawableRes2.ic_add_video);
    }

    @Override
    public PublishVideoDataBean getDraftData() {
        return viewModel.getDraft();
    }

    /**
     * Creates the view model and player manager used by initPublishViews, the observers and the
     * draft logic.
     */
    @Override
    protected void onPostPresenterInit() {
        super.onPostPresenterInit();
        viewModel = getViewModel(PublishVideoVM.class);
        viewModel.setLifecycleOwner(this);
        playerManager = new VideoPlayerManager();
    }

    @Override
    public void onBackClick() {
        confirmExit();
    }

    /**
     * Only request code 5091 is forwarded to the view model; other results are left to the base
     * class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5091) {
            viewModel.handleVideoResult(resultCode, data);
        }
    }

    /**
     * The system back key takes the same draft check as the toolbar back button.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Releases the player if it was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerManager != null) {
            playerManager.release();
        }
    }

    @Override
    protected void onPause() {
        // Leaving the page pauses playback. Unless the post is already published or the draft was
        // deleted, non-empty input is saved as a draft, using the same emptiness rule as confirmExit.
        super.onPause();
        if (playerManager != null) {
            playerManager.pause();
        }
        if (!viewModel.isPublished() && !draftCleared) {
            String content = contentEditText.getText().toString().trim();
            String title = getTitleText();
            ArrayList<IndexLableLetterBean> tags = getSelectedTags();
            InfoPublishCategoryBean category = getSelectedCategory();
            boolean isEmpty = TextUtils.isEmpty(title)
                    && TextUtils.isEmpty(content)
                    && !viewModel.hasVideo(videoPath, videoUri)
                    && (tags == null || tags.size() == 0)
                    && category == null;
            if (isEmpty) {
                return;
            }
            viewModel.saveDraft(title, content, videoPath, videoUri, tags, category);
        }
    }

    @Override
    public EditText getContentEditText() {
        return contentEditText;
    }
}
