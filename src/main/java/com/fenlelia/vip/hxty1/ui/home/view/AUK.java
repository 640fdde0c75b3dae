/*
 * Runs the article editor screen: a rich text editor, emoji input, a draft prompt on exit, and
 * publishing through PublishArticleVM. The view model's selected-files LiveData opens a category
 * dialog, and choosing a category starts an image upload. A successful upload puts the returned
 * URLs into the editor HTML and calls postArticle. The post result then clears the cache,
 * broadcasts a refresh and closes the screen. Picked images come back through onActivityResult and
 * are inserted step by step by a state observer. One shared TextWatcher keeps a running content
 * length and allows publishing only up to 5000 characters with a valid title.
 */
package com.fenlelia.vip.hxty1.ui.home.view;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.baselib.widget.chat.EmojiLayout;
import com.fenlelia.vip.common.dialog.CommonDialog;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty1.ui.dialog.StringSelectDialog;
import com.fenlelia.vip.hxty1.ui.home.bean.IndexLableLetterBean;
import com.fenlelia.vip.hxty1.ui.home.bean.InfoPublishCategoryBean;
import com.fenlelia.vip.hxty1.ui.home.bean.InsertImageBean;
import com.fenlelia.vip.hxty1.ui.home.bean.PublishArticleUpFilePostBean;
import com.fenlelia.vip.hxty1.ui.home.bean.PublishVideoDataBean;
import com.fenlelia.vip.hxty1.ui.home.vm.PublishArticleVM;
import com.fenlelia.vip.hxty1.ui.home.widget.bfrich.RichTextEditor;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.livedata.LiveDataResult;

import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import helper.LoginHelper;
import helper.RemoteConfigClient;
import helper.RichTextHelper;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import request.ImageRequestTag;

/**
 * 发布文章
 */
@Route(path = "/INFORMATION/AUK")
public class AUK extends PublishBaseActivity {



    /**
     * Assigned in initEditorView. getEditText returns null until then.
     */
    private RichTextEditor richTextEditor;

    /**
     * Set in initViewModel. Every observer and action in this class goes through it.
     */
    private PublishArticleVM viewModel;
    /**
     * Rebuilt each time a non-empty file list arrives. It stays null before that, which
     * showCategoryDialog checks.
     */
    private StringSelectDialog categoryDialog;
    /**
     * Shown by handleSelectedImages and dismissed by the insert observer on state 3, state 4 or a
     * failure.
     */
    private ProgressDialog loadingDialog;
    /**
     * Request handle delivered with insert state 4. onDestroy disposes it if it is still active.
     */
    private ImageRequestTag requestDisposable;
    /**
     * Held in a field so that the same instance given to observeForever can be removed in
     * onDestroy. A fresh method reference would not match it.
     */
    private final Observer<InsertImageBean> insertImageObserver = this::handleImageInsertState;


    /**
     * Loading is hidden in both branches. On success the cached draft is cleared and true is
     * posted on REFRESH_MISSION_AUTHOR_LIST before the screen finishes. On failure the screen
     * stays open and shows the error message.
     */
    private void onPublishResult(LiveDataResult liveDataResult) {
        hideLoading();
        if (liveDataResult.isSuccessed()) {
            ToastUtils.show(getString(StringRes2.publish_success));
            viewModel.clearPublishCache();
            LiveEventBus.get("REFRESH_MISSION_AUTHOR_LIST", Boolean.class).post(true);
            finish();
        } else {
            ToastUtils.show(liveDataResult.getErrorMsg());
        }
    }

    /**
     * The observer is registered with observeForever, so it can still fire while the activity is
     * finishing, and this guard stops it from touching the editor then. State 1 measures the
     * editor, 2 inserts one image, 3 ends the batch and 4 hands over a request handle. Any other
     * state is a failure whose data is a Throwable.
     */
    private void handleImageInsertState(InsertImageBean insertImageBean) {
        if (this.isFinishing() || this.isDestroyed()) {
            return;
        }
        switch (insertImageBean.getState()) {
            case 1:
                // A spec of 0 means UNSPECIFIED with size 0, so the editor reports the size it
                // wants. Case 2 reads getMeasuredWidth from this pass.
                richTextEditor.measure(0, 0);
                break;
            case 2:// 开始插入图片
                String str = (String) insertImageBean.getData();
                // The data must be the image path as a String here. The image is inserted at the
                // width measured in state 1.
                richTextEditor.insertImage(str, richTextEditor.getMeasuredWidth(), false);
                break;
            case 3:// 结束插入图片
                RemoteConfigClient.dismissLoading(loadingDialog);
                focusEditor(richTextEditor.getEditText2());
                // Insertion can add new EditTexts to the editor, so the shared watcher is bound
                // again after each batch.
                bindEditTextWatchers();
                break;
            case 4:
                requestDisposable = (ImageRequestTag) insertImageBean.getData();
                RemoteConfigClient.dismissLoading(loadingDialog);
                break;
            default:
                ToastUtils.show(getString(StringRes2.insert_image_failed));
                // The data is cast to Throwable, so every unknown state must carry one.
                Throwable th = (Throwable) insertImageBean.getData();
                Log.e("AUK", "insert image failed", th);
                RemoteConfigClient.dismissLoading(loadingDialog);
                break;
        }
    }

    /**
     * Only true shows loading. Hiding happens in the publish result handler and in the upload
     * error paths.
     */
    private void onReloadRequested(Boolean reloadRequested) {
        if (reloadRequested) {
            showLoading();
        }
    }

    /**
     * A true signal resets the submitting state. False does nothing.
     */
    private void onLoadingChanged(Boolean loadingSignal) {
        if (loadingSignal) {
            setSubmitting(false);
        }
    }

    /**
     * The category dialog opens only when both the file list and the category list are non-null
     * and non-empty. Otherwise the method returns without a toast.
     */
    private void onCategoryListLoaded(List<File> fileList) {
        if (fileList == null || fileList.size() == 0) {
            return;
        }
        List<InfoPublishCategoryBean> infoPublishCategoryBeanList = getCategoryList();
        if (infoPublishCategoryBeanList == null || infoPublishCategoryBeanList.size() == 0) {
            return;
        }
        showCategorySelectDialog(infoPublishCategoryBeanList, fileList);
    }


    /**
     * 插入表情
     */
    private void insertEmojiText(EditText editText, String key) {
        // When the given field lacks focus, the text goes to the editor's main EditText instead.
        if (!editText.hasFocus()) {
            editText = richTextEditor.getEditText();
        }
        // The emoji is inserted at the selection start and does not replace selected text.
        int index = editText.getSelectionStart();
        Editable editable = editText.getEditableText();
        if (editable != null) {
            editable.insert(index, key);
        }
    }

    /**
     * 取消请求，取消插入图片
     */
    private void disposeQuietly(ImageRequestTag requestTag) {
        if (requestTag != null && !requestTag.isDisposed()) {
            requestTag.dispose();
        }
    }

    private void observePublishResult() {
        viewModel.getPostResult().observe(this, this::onPublishResult);
    }

    private void observeImageInsertState() {
        // observeForever is not tied to the lifecycle, which is why onDestroy removes the observer
        // and the handler checks isFinishing.
        viewModel.getInsertImage().observeForever(insertImageObserver);
    }


    private void observeRefreshState() {
        viewModel.getLoading().observe(this, this::onReloadRequested);
    }

    private void observeViewModelData() {
        viewModel.emptyImageTrigger.observe(this, this::onLoadingChanged);

        viewModel.getSelectedFiles().observe(this, this::onCategoryListLoaded);

        // The observer splits results into onError and onSuccess. A success whose isUpSuccess is
        // false is handled like an error.
        viewModel.getUploadResult().observe(this, new LiveDataObserver<PublishArticleUpFilePostBean>() {
            @Override
            public void onError(int code, String errorMsg) {
                ToastUtils.show(getString(StringRes2.upload_image_failed));
                hideLoading();
            }

            @Override
            public void onSuccess(PublishArticleUpFilePostBean entity) {
                if (entity.isUpSuccess()) {
                    final Map<String, String> imgUrlMap = entity.getImgUrlMap();
                    final Map<String, String> preImgUrlMap = entity.getPreImgUrlMap();
                    // The upload's URL map is applied to the editor to build the HTML that is
                    // posted. Both maps are also passed to postArticle.
                    String html = RichTextHelper.applyImageUrls(richTextEditor, imgUrlMap);
                    viewModel.postArticle(getTitleText(), html, getSelectedLabels(), getPublishExtras(), preImgUrlMap, imgUrlMap);
                } else {
                    ToastUtils.show(getString(StringRes2.upload_image_failed));
                    hideLoading();
                }
            }
        });


    }

    /**
     * Keeps a running length instead of recounting. Removed chars are subtracted and added chars
     * are added. Example: typing "ab" adds 2 and deleting one char subtracts 1. A replacement
     * subtracts the removed count and adds the inserted count.
     */
    private TextWatcher contentTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // count chars are about to be removed, so count is subtracted before they
            // go.
            if (count != 0) {
                int len = richTextEditor.getLength() - count;
                richTextEditor.setLength(len);
                updateWordCount(richTextEditor.getLength());
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // count chars were added, so count is added.
            if (count != 0) {
                int len = richTextEditor.getLength() + count;
                richTextEditor.setLength(len);
                updateWordCount(richTextEditor.getLength());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any exception here is printed, and the publish button keeps its previous state.
            try {
                final boolean hasSelection = isTitleValid();
                // True means within the limit, with 5000 inclusive. Publish also needs
                // isTitleValid.
                boolean disableSave = richTextEditor.getLength() <= 5000;
                if (hasSelection && disableSave) {
                    setPublishEnabled(true);
                } else {
                    setPublishEnabled(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The screen counts as having input when the title is non-empty, the plain content passes
     * hasContent, or at least one label is selected. With input, the dialog's confirm saves a
     * draft and its cancel clears the cache, and both then finish the screen. With no input the
     * screen finishes at once and the cache is left untouched.
     */
    private void confirmExit() {
        final String title = getTitleText();
        String content = RichTextHelper.getPlainText(richTextEditor);
        boolean hasContent = RichTextHelper.hasContent(content);
        ArrayList<IndexLableLetterBean> labelList = getSelectedLabels();
        if (!TextUtils.isEmpty(title) || hasContent || (labelList != null && labelList.size() != 0)) {
            final CommonDialog commonDialog = new CommonDialog(this, "", this.getString(StringRes2.exit_save_draft_tip));
            // The content is captured when the dialog opens, while the title and labels are read
            // again at confirm time.
            final String contentCache = content;
            commonDialog.setListener(new CommonDialog.ActionCallback() {
                @Override
                public void onConfirm() {
                    if (commonDialog != null) {
                        commonDialog.dismiss();
                        viewModel.cacheVideoData(getTitleText(), contentCache, "", "", getSelectedLabels(), getDraftExtras());
                        AUK.this.finish();
                    }

                }

                @Override
                public void cancel() {
                    if (commonDialog != null) {
                        commonDialog.dismiss();
                        viewModel.clearPublishCache();
                        AUK.this.finish();
                    }
                }
            });
            commonDialog.show();
            commonDialog.setConfirmText(this.getString(StringRes2.save_draft));
        } else {
            AUK.this.finish();
        }
    }

    private void bindEditTextWatchers() {
        // Walks every descendant of rootLayout, so EditTexts that the rich editor added are
        // included. Each one gets the rich-text background and the shared watcher.
        List<View> allChildView = LoginHelper.getAllChildViews(rootLayout);
        if (allChildView != null) {
            for (View childView : allChildView) {
                if (childView instanceof EditText) {
                    Log.e("===z", "allChildView = " + childView);
                    EditText editText = (EditText) childView;
                    LoginHelper.setBackground(editText, DrawableRes2.bg_rich_edit_text);
                    bindTextWatcher(editText);
                }
            }
        }
    }

    private void bindTextWatcher(EditText editText) {
        if (editText != null) {
            // Removing before adding makes this idempotent. If the same watcher were attached
            // twice, every change would be added twice to the running length.
            editText.removeTextChangedListener(contentTextWatcher);
            editText.addTextChangedListener(contentTextWatcher);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_publish_article;
    }

    /**
     * Does nothing while categoryDialog is null. Otherwise it hides the keyboard before showing
     * the dialog.
     */
    private void showCategoryDialog() {
        if (categoryDialog != null) {
            hideKeyboard();
            categoryDialog.showDialog(getSupportFragmentManager());
        }
    }

    private void showCategorySelectDialog(final List<InfoPublishCategoryBean> infoPublishCategoryBeanList, final List<File> fileList) {
        // Names and ids are parallel lists indexed by the same position. Picking the item at
        // position 2 sets categoryIds.get(2), cast to String, as the category and then uploads
        // fileList as "image".
        final List<String> tags = getCategoryNames(infoPublishCategoryBeanList);
        final List categoryIds = getCategoryIds(infoPublishCategoryBeanList);
        categoryDialog = new StringSelectDialog();
        categoryDialog.setItems(tags)
                .setTitle(getResources().getString(StringRes2.select_category))
                .setOnSelectListener(new StringSelectDialog.OnSelectListener() {
                    @Override
                    public void onSelected(String selectValue, int position) {
                        viewModel.setCategoryId((String) categoryIds.get(position));
                        viewModel.uploadFiles(fileList, "image");
                    }
                });

        showCategoryDialog();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initContentListeners() {
        // Sets the initial publish state from the restored content. For example, 120 characters
        // with a valid title enable publishing, 5001 characters disable it, and empty content
        // disables it whatever the title is.
        final boolean hasSelection = isTitleValid();
        String content = RichTextHelper.getText(richTextEditor);
        if (!TextUtils.isEmpty(content)) {
            updateWordCount(content.length());
            boolean disableSave = content.length() <= 5000;
            if (hasSelection && disableSave) {
                setPublishEnabled(true);

            } else {
                setPublishEnabled(false);
            }
        } else {
            setPublishEnabled(false);
        }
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
                    // The title tip is hidden once the field holds 5 or more characters. Nothing
                    // here shows it again.
                    if (s.toString().length() >= 5) {
                        if (titleTipView.getVisibility() == View.VISIBLE) {
                            titleTipView.setVisibility(View.GONE);
                        }
                    }
                    // The count shown comes from the editor's running length, not from this field.
                    updateWordCount(richTextEditor.getLength());
                    boolean isReady = isTitleValid();
                    // Here the 5000 limit is checked against this field's own text.
                    boolean disableSave = s.toString().length() <= 5000;
                    if (TextUtils.isEmpty(s.toString()) || !isReady || !disableSave) {
                        setPublishEnabled(false);
                    } else {
                        setPublishEnabled(true);
                    }
                }
            });
        }


        if (richTextEditor.getEditText() != null) {
            richTextEditor.getEditText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEditorClick();
                }
            });
        }
    }

    @Override
    public void setEmptyIcon(ImageView emptyIcon) {
        emptyIcon.setImageResource(DrawableRes2.ic_publish_article);
    }

    @Override
    public PublishVideoDataBean getVideoData() {
        return viewModel.loadCachedVideoData();
    }

    /**
     * The loading dialog opens before extraction, and the insert observer states close it.
     */
    private void handleSelectedImages(Intent data) {
        loadingDialog = RemoteConfigClient.showLoading(this, this.getString(StringRes2.loading));
        viewModel.extractImages(data);
    }

    /**
     * Registers every view model observer after the editor listeners. Only the image insert
     * observer outlives this activity's lifecycle.
     */
    @Override
    protected void onInitContent() {
        super.onInitContent();
        initContentListeners();
        observeImageInsertState();
        observeRefreshState();
        observeViewModelData();
        observePublishResult();

    }

    @Override
    public void initEditorView() {
        richTextEditor = (RichTextEditor) findView(IdRes2.rich_text_editor);
        // The cached article is restored into the editor first, so the watchers bound next also
        // reach the restored fields. Publishing starts disabled.
        viewModel.restoreCachedArticle(richTextEditor);
        setPublishEnabled(false);
        bindEditTextWatchers();
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(PublishArticleVM.class);
    }

    @Override
    public void onSaveExit() {
        confirmExit();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 23 with RESULT_OK and non-null data starts image handling. Cancelled
        // and other results are ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 23) {
                handleSelectedImages(data);

            }
        }


    }

    @Override
    public EditText getEditText() {
        return richTextEditor != null ? richTextEditor.getEditText() : null;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back always goes through the draft prompt.
        confirmExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending image request, then detaches the observer that was registered with
        // observeForever.
        disposeQuietly(requestDisposable);
        viewModel.getInsertImage().removeObserver(insertImageObserver);
    }

    @Override
    public void onPreview() {
        // The editor's current HTML is passed along with the activity to pickImages.
        viewModel.pickImages(this, RichTextHelper.getHtml(richTextEditor));
    }




    @Override
    protected void onPause() {
        super.onPause();
        // A draft is cached on pause unless the view model reports the article as published. It is
        // skipped when the title, content and labels are all empty. For example, a title of "Hi"
        // with no body and no labels is still cached.
        if (!viewModel.isPublished()) {
            final String title = getTitleText();
            String content = RichTextHelper.getPlainText(richTextEditor);
            boolean hasContent = RichTextHelper.hasContent(content);
            ArrayList<IndexLableLetterBean> labelList = getSelectedLabels();

            if (TextUtils.isEmpty(title) && !hasContent && (labelList == null || labelList.size() == 0)) {
                return;
            }
            viewModel.cacheVideoData(getTitleText(), content, "", "", getSelectedLabels(), getDraftExtras());
        }

    }

    /**
     * 提交发布
     */
    @Override
    protected void submitPublish() {
        // Passes both the editor and its HTML along with the title field, labels and publish
        // extras.
        viewModel.validateAndPublish(getPublishMode(), getTitleEditText(),
                richTextEditor, this, getTitleText(), RichTextHelper.getHtml(richTextEditor), getSelectedLabels(), getPublishExtras());
    }

    @Override
    protected void setupEmojiLayout(EmojiLayout emojiLayout) {
        EditText placeholder = getTitleEditText();
        // Delete acts on the title field when it has focus, and on the editor's main EditText
        // otherwise. Insertion follows the same rule through insertEmojiText.
        emojiLayout.setOnEmojiDeleteClickListener(view -> {
            EditText edit;
            if (!placeholder.hasFocus()) {
                edit = richTextEditor.getEditText();
            } else {
                edit = placeholder;
            }
            deleteEmoji(edit);
        });
        emojiLayout.setOnEmojiClickListener(emoji -> {
            insertEmojiText(placeholder, emoji);
        });
    }


}
