/*
 * Builds the shared frame of the publish screens. findViews inflates a subclass's content layout
 * into the frame and wires the back, publish, add-media and emoji views that are present. It then
 * runs the subclass hooks in a fixed order: view model, editor, publish views, content. Finally it
 * loads the category list from the server. The class keeps the form state that the screens read
 * and change: selected labels, the category list and choice, the ready flag and the submitting
 * flag. It also offers keyboard, emoji and loading helpers; most of them forward to one another or
 * to BaseActivity.
 */
package com.fenlelia.vip.hxty1.ui.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlelia.vip.R;
import com.fenlelia.vip.baselib.widget.chat.EmojiLayout;
import com.fenlelia.vip.common.base.BaseActivity;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlelia.vip.hxty1.ui.home.bean.IndexLableLetterBean;
import com.fenlelia.vip.hxty1.ui.home.bean.InfoPublishCategoryBean;
import com.fenlelia.vip.hxty1.ui.home.bean.PublishVideoDataBean;

import app.news.api.NewsRepository;
import callback2.TaskCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The frame of the publish screens (article and video): back and publish in the bar, the title
 * with its character count, and the screen's own content below (getPublishLayoutId). It keeps the
 * chosen labels and category, whether the form may be published, and the keyboard and loading
 * helpers the screens share. Views the frame does not find in a screen's own layout are skipped.
 */
public abstract class PublishBaseActivity extends BaseActivity {
    /**
     * The denominator shown by the character counter; for example, 120 typed characters display as
     * "120/5000".
     */
    public static final int MAX_CONTENT_LENGTH = 5000;

    private EditText titleEdit;
    private TextView charCountView;
    private TextView publishButton;
    /**
     * Final and handed out directly by getSelectedLabels and getSelectedTags, so screens add and
     * remove labels in this one list.
     */
    private final ArrayList<IndexLableLetterBean> selectedLabels = new ArrayList<>();
    /**
     * Only ever refilled in place through setCategoryList, so any reference a screen holds stays
     * current.
     */
    private final List<InfoPublishCategoryBean> categoryList = new ArrayList<>();
    private InfoPublishCategoryBean selectedCategory;
    /**
     * Only stored and read back; the frame does not use it to enable the button.
     */
    private boolean publishReady;
    /**
     * Blocks onPublishClick while true. Only a screen sets it, through setSubmitting, so a screen
     * that never sets it allows repeated submits.
     */
    private boolean submitting;
    /** The whole page, the title field and the title tip as the screens reach them. */
    protected ViewGroup rootLayout;
    /**
     * The same view as the title field, under another name.
     */
    protected EditText placeholderView;
    protected View titleTipView;
    /**
     * The same view as titleTipView.
     */
    protected View likeAnimator;
    private EmojiLayout emojiLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_base;
    }

    /** The screen's own content inside the frame; 0 when the screen brings its whole layout. */
    public int getPublishLayoutId() {
        return 0;
    }

    @Override
    protected void findViews() {
        titleEdit = findViewById(R.id.et_publish_title);
        rootLayout = findViewById(R.id.ll_publish_root);
        placeholderView = titleEdit;
        titleTipView = findViewById(R.id.tv_publish_title_tip);
        likeAnimator = titleTipView;
        charCountView = findViewById(R.id.tv_publish_char_count);
        publishButton = findViewById(R.id.tv_publish_submit);
        ViewGroup container = findViewById(R.id.fl_publish_content);
        // Skips inflating when the layout has no content container or the screen returns 0, so a
        // screen that brings its whole layout adds nothing here.
        if (container != null && getPublishLayoutId() != 0) {
            getLayoutInflater().inflate(getPublishLayoutId(), container, true);
        }
        View back = findViewById(R.id.iv_publish_back);
        if (back != null) {
            back.setOnClickListener(v -> onBackClick());
        }
        if (publishButton != null) {
            publishButton.setOnClickListener(v -> onPublishClick());
        }
        // the add-media entry: pictures on the article screen (onPreview), a video on the video screen (onAddVideoClick)
        View image = findViewById(R.id.add_image);
        // Only an ImageView gets the icon hook, but any add-media view of another type still gets
        // the click listener below.
        if (image instanceof ImageView) {
            initAddMediaIcon((ImageView) image);
        }
        if (image != null) {
            image.setOnClickListener(v -> {
                onPreview();
                onAddVideoClick();
            });
        }
        View emoji = findViewById(R.id.emoji_layout);
        // Kept only when it really is an EmojiLayout, so hideEmojiPanel does nothing on screens
        // without one.
        if (emoji instanceof EmojiLayout) {
            emojiLayout = (EmojiLayout) emoji;
            initEmojiLayout((EmojiLayout) emoji);
            setupEmojiLayout((EmojiLayout) emoji);
        }
        // the editor reads the screen's view model (AUK), which BaseActivity would set up only after the views
        initViewModel();
        // These hooks run after the view model is ready and in this order, so initPublishViews and
        // onInitContent can rely on what initEditorView set up.
        initEditorView();
        initPublishViews();
        onInitContent();
        // Runs last, once the screen's views exist; the reply lands later through setCategoryList.
        loadCategories();
    }

    /** The categories a publish is filed under, from the server, for the screens' category pickers. */
    protected void loadCategories() {
        // A fresh repository serves each call. The JSON reply is parsed by Gson into category
        // beans.
        new NewsRepository().fetchCategories(new TaskCallback<String>(getViewModel(BaseViewModel.class)) {
            @Override
            public void onSuccess(String json) {
                setCategoryList(new Gson().fromJson(json, new TypeToken<List<InfoPublishCategoryBean>>() { }.getType()));
            }

            // On failure the list keeps whatever it held before, which is empty on first load.
            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    // ----- hooks of the screens

    @Override
    protected void initData() {
    }

    /**
     * Empty by default, and called from findViews before the editor hooks. A screen that overrides
     * it must not depend on views that its own hooks create later.
     */
    @Override
    protected void initViewModel() {
    }

    public void initEditorView() {
    }

    public void initPublishViews() {
    }

    protected void onInitContent() {
    }

    protected void initEmojiLayout(EmojiLayout emojiLayout) {
    }

    protected void setupEmojiLayout(EmojiLayout emojiLayout) {
    }

    public void setEmptyIcon(ImageView emptyIcon) {
    }

    public void initAddMediaIcon(ImageView deleteImageView) {
    }

    public void onAddVideoClick() {
    }

    public void onPreview() {
    }

    /**
     * Default: leaves the screen without saving; screens that keep a draft override it.
     */
    public void onSaveExit() {
        finish();
    }

    public void onBackClick() {
        onBackPressed();
    }

    /**
     * Calls submitPublish only when no submit is marked as running; the frame never clears the
     * flag itself.
     */
    protected void onPublishClick() {
        if (!submitting) {
            submitPublish();
        }
    }

    protected void submitPublish() {
    }

    public EditText getContentEditText() {
        // Null by default; screens with a body editor override it, and getEditText follows
        // whatever they return.
        return null;
    }

    public EditText getEditText() {
        return getContentEditText();
    }

    public PublishVideoDataBean getDraftData() {
        return null;
    }

    public PublishVideoDataBean getVideoData() {
        return null;
    }

    protected void onEditorClick() {
    }

    // ----- the form

    public EditText getTitleEditText() {
        return titleEdit;
    }

    public String getTitleText() {
        // Returns "" when the layout has no title field; otherwise the text is trimmed, so a title
        // of spaces counts as empty.
        return titleEdit == null ? "" : titleEdit.getText().toString().trim();
    }

    public boolean isTitleValid() {
        return !TextUtils.isEmpty(getTitleText());
    }

    public TextView getCharCountView() {
        return charCountView;
    }

    public View getPublishButton() {
        return publishButton;
    }

    public void updateCharCount(int count) {
        if (charCountView != null) {
            // Shows the given count over MAX_CONTENT_LENGTH; the count is not capped here.
            charCountView.setText(count + "/" + MAX_CONTENT_LENGTH);
        }
    }

    public void updateWordCount(int count) {
        updateCharCount(count);
    }

    public boolean isPublishReady() {
        return publishReady;
    }

    public void setPublishReady(boolean ready) {
        this.publishReady = ready;
    }

    public void setPublishEnabled(boolean enabled) {
        setPublishButtonEnabled(enabled);
    }

    /**
     * Sets both enabled and selected, so a drawable keyed on either state follows the same flag.
     */
    public void setPublishButtonEnabled(boolean enabled) {
        if (publishButton != null) {
            publishButton.setEnabled(enabled);
            publishButton.setSelected(enabled);
        }
    }

    public void setSubmitting(boolean submitting) {
        this.submitting = submitting;
    }

    /** Publishing through the watermark-free path is not chosen here. */
    public boolean getPublishMode() {
        return false;
    }

    public ArrayList<IndexLableLetterBean> getSelectedLabels() {
        return selectedLabels;
    }

    /**
     * The same list as getSelectedLabels.
     */
    public ArrayList<IndexLableLetterBean> getSelectedTags() {
        return selectedLabels;
    }

    public InfoPublishCategoryBean getSelectedCategory() {
        return selectedCategory;
    }

    public void setSelectedCategory(InfoPublishCategoryBean category) {
        this.selectedCategory = category;
    }

    /**
     * getSelectedTopic and getDraftExtras both return selectedCategory, so setting one setting
     * changes all three.
     */
    public InfoPublishCategoryBean getSelectedTopic() {
        return selectedCategory;
    }

    public InfoPublishCategoryBean getDraftExtras() {
        return selectedCategory;
    }

    public String getPublishExtras() {
        return "";
    }

    public List<InfoPublishCategoryBean> getCategoryList() {
        return categoryList;
    }

    /**
     * Replaces the contents in place; null leaves the list empty rather than null.
     */
    public void setCategoryList(List<InfoPublishCategoryBean> categories) {
        categoryList.clear();
        if (categories != null) {
            categoryList.addAll(categories);
        }
    }

    /**
     * The list must not be null. Ids come out in the same order as the categories, and each id
     * passes through String.valueOf, so a numeric id 7 becomes "7".
     */
    public List<String> getCategoryIds(List<InfoPublishCategoryBean> categories) {
        List<String> ids = new ArrayList<>();
        for (InfoPublishCategoryBean category : categories) {
            ids.add(String.valueOf(category.getId()));
        }
        return ids;
    }

    public List<String> getCategoryNames(List<InfoPublishCategoryBean> categories) {
        List<String> names = new ArrayList<>();
        for (InfoPublishCategoryBean category : categories) {
            names.add(category.getName());
        }
        return names;
    }

    // ----- keyboard and loading

    public void hideEmojiPanel() {
        if (emojiLayout != null) {
            emojiLayout.setVisibility(View.GONE);
        }
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void dismissLoadingDialog() {
        dismissLoading();
    }

    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Hiding needs the focused view's window token, so with nothing focused the keyboard is left
     * as it is.
     */
    public void hideKeyboard() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void hideSoftKeyboard() {
        hideKeyboard();
    }

    public void showSoftKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        // Focus comes first, since the input method shows the keyboard for the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void focusEditor(EditText editText) {
        showSoftKeyboard(editText);
    }

    public void deleteEmoji(EditText editText) {
        if (editText != null) {
            // Sends a single DEL key-down to the field, which removes the text before the cursor
            // the same way a backspace press would.
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
    }
}
