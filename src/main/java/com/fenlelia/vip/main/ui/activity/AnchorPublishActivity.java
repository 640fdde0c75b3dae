/*
 * Provides the screen for composing a post of text plus images or a single video, backed by
 * AnchorPublishVM, which owns the media grid adapter, draft restore, publishing and exit
 * confirmation. The calls depend on each other in a fixed order. onPostPresenterInit must create
 * the view model before findViews reads its adapter. findViews must bind the views before
 * initViewModel writes the circleId, draft text and draft media into them. initData then wires the
 * listeners. The send button is recomputed after text edits, media picker results and draft
 * restore. A global-layout listener tracks keyboard visibility and resizes the emoji panel to
 * match; it is attached in onResume and detached in onPause and onDestroy.
 */
package com.fenlelia.vip.main.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.data.EmojiDataProvider;
import com.fenlelia.vip.baselib.data.live.data.entity.CommunityImageVideoItem;
import com.fenlelia.vip.baselib.utils.KeyboardUtils;
import com.fenlelia.vip.baselib.utils.utils.softkey.KPSwitchFSPanelLinearLayout;
import com.fenlelia.vip.baselib.widget.chat.EmojiLayout;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.main.ui.adapter.AnchorPublishAdapter;
import com.fenlelia.vip.main.vm.AnchorPublishVM;
import com.fenlelia.vip.main.widget.GridSpacingItemDecoration;
import com.zhihu.matisse.internal.entity.Item;

import app.media.SelectionResults;
import app.res.ColorRes2;
import res.LayoutIds;
import res.ViewIds;
import app.util.DebouncedClickListener;
import app.util.FilePathResolver;
import app.util.MmkvUtils;

import screen.SoftKeyboardUtils;
import screen.ViewInsetUtils;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 内容编辑页
 */
@Route(path = "/LIVE/JJP")
public class AnchorPublishActivity extends BaseRefreshActivity {

    /**
     * Character limit enforced in two places. The text watcher shows the overflow count once the
     * limit is passed, and the send handler refuses to publish over it.
     */
    private static final int MAX_TEXT_COUNT = 5000;

    private AnchorPublishVM publishViewModel;

    private View loadingPlaceholder;

    private EditText contentEditText;

    private TextView characterCountTextView;

    private RecyclerView imageRecyclerView;

    private AnchorPublishAdapter imageAdapter;

    private ConstraintLayout rootContainer;

    private ImageView emojiButton;

    private ImageView addImageButton;

    private ImageView addVideoButton;

    private KPSwitchFSPanelLinearLayout emojiInputPanelContainer;

    private EmojiLayout emojiInputView;
    private TextView sendButton;

    private View contentRoot;

    private List<String> emojiData = EmojiDataProvider.providerEmoji();

    /**
     * Passed to publish as the anonymity flag. Nothing in this class sets it to anything but
     * false.
     */
    private boolean isAnonymous = false;

    private SoftKeyboardListener mKeyboardListener;

    /**
     * Height of the emoji layout, read once after its first layout pass. The keyboard listener
     * reuses it as the panel height whenever the keyboard hides.
     */
    private int keyboardHeight;

    /**
     * Last keyboard visibility seen by SoftKeyboardListener. The emoji button uses it to choose
     * between hiding and forcing the keyboard, and hideKeyboard uses it to skip the hide call.
     */
    private boolean isKeyboardShown;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initData() {
        // Any media enables sending on its own. Without media, sending needs at least one
        // character of text. For example, removing the last image while the editor holds "hi"
        // keeps the button enabled; with an empty editor it disables.
        publishViewModel.hasMedia.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                if (bool) {
                    sendButton.setEnabled(true);
                } else {
                    int length = getContentText().length();
                    if (length > 0) {
                        sendButton.setEnabled(true);
                    } else {
                        sendButton.setEnabled(false);
                    }
                }
            }
        });

        bindAddImageListener();

        // Returning false lets the EditText still handle the touch itself, for focus and cursor
        // placement.
        contentEditText.setOnTouchListener((v, event) -> {
            // 点击输入框时显示面板
            if (event.getAction() == MotionEvent.ACTION_DOWN && emojiInputPanelContainer.getVisibility() == View.GONE) {
                emojiInputPanelContainer.setVisibility(View.VISIBLE);
            }

            return false;
        });
        // Returning false keeps normal touch dispatch to the grid items, so item taps still work
        // after the panel collapses.
        imageRecyclerView.setOnTouchListener((v, event) -> {
            // 点击列表时隐藏面板
            if (event.getAction() == MotionEvent.ACTION_DOWN && emojiInputPanelContainer.getVisibility() == View.VISIBLE) {
                emojiInputPanelContainer.setVisibility(View.GONE);
            }

            return false;
        });
        // Follows the same rule as onBackPressed: the view model is asked to confirm when content
        // exists, otherwise the screen closes directly.
        findViewById(ViewIds.iv_back).setOnClickListener((v) -> {
            if (publishViewModel.hasContent(this)) {
                publishViewModel.confirmExit(this);
            } else {
                finish();
            }
        });

        // 发布
        sendButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Checks the raw, untrimmed length. For example, 5001 characters shows the toast
                // and publish is never called.
                if (contentEditText.getText().length() > MAX_TEXT_COUNT) {
                    showLongToast("字数超" + MAX_TEXT_COUNT + "，请调整后重试");
                    return;
                }
                // circleId comes from the launching intent and is -1 when that extra was absent.
                publishViewModel.publish(circleId, isAnonymous, getContentText(), contentEditText);
            }
        });
        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter appears only past the limit and shows the overflow as a negative
                // number; for example, 5003 characters shows -3. At or under 5000 it becomes
                // INVISIBLE, so it keeps its layout space.
                if (s.length() > MAX_TEXT_COUNT) {
                    characterCountTextView.setVisibility(View.VISIBLE);
                    characterCountTextView.setText((MAX_TEXT_COUNT - s.length()) + "");
                } else {
                    characterCountTextView.setVisibility(View.INVISIBLE);
                }
                updateSendButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Registers the content editor with the emoji layout, which inserts chosen emoji into it.
        emojiInputView.addEditTexts(contentEditText);
    }

    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(getStatusBarColorRes())
                .navigationBarColor(ColorRes2.white)
                .init();
    }

    /**
     * 收到开始拍摄视频的广播
     */
    private BroadcastReceiver videoCaptureReceiver = new BroadcastReceiver() {
        // Registered in findViews and unregistered in onDestroy. It forwards the capture-start
        // broadcast to the view model.
        @Override
        public void onReceive(Context context, Intent intent) {
            publishViewModel.onCaptureVideoStarted();
        }
    };
    private long circleId;

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_anchor_publish;
    }

    @Override
    protected void initViewModel() {
        if (getIntent() != null) {
            circleId = getIntent().getLongExtra("circleId", -1);
        }
        // The view model is reset before any draft is loaded into it.
        publishViewModel.reset();

        //从草稿箱，跳转进来
        if (MmkvUtils.getBool("anchordraftBoxHasData")) {
            // 有草稿箱数据，从草稿箱，跳转进来，
            //输入框的数据
            String text = MmkvUtils.getStringOrDefault("anchorInputTextContent", "");
            if (!TextUtils.isEmpty(text)) {
                contentEditText.setText(text);
                // Places the cursor after the restored text.
                contentEditText.setSelection(text.length());
            }

            //视频，还是图片
            //true 视频,
            boolean isVideo = MmkvUtils.getBool("AnchorisVideo");

            String imageVideoJson = MmkvUtils.getStringOrDefault("anchorImageVideoItemsJson", "");
            if (!TextUtils.isEmpty(imageVideoJson)) {
                // 使用 Gson 解析 JSON
                Gson gson = new Gson();
                // A TypeToken is needed so Gson keeps the List<String> element type despite
                // generic erasure.
                java.lang.reflect.Type listType = new TypeToken<List<String>>() {
                }.getType();
                List<String> imageVideoItems = gson.fromJson(imageVideoJson, listType);
                if (imageVideoItems != null && !imageVideoItems.isEmpty()) {
                    publishViewModel.restoreDraft(imageVideoItems, isVideo, this);
                }
            }
        }
        // Created here, but only attached to the view tree in onResume.
        mKeyboardListener = new SoftKeyboardListener();
        // Sets the initial send state once any draft text and media are in place.
        updateSendButton();
    }


    @Override
    public void onPostPresenterInit() {
        // Must run before findViews, which takes the grid adapter from this view model.
        publishViewModel = getViewModel(AnchorPublishVM.class);
        publishViewModel.bind(this);
    }

    @Override
    protected void findViews() {
        IntentFilter filter = new IntentFilter("event_start_capture_video");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(this, videoCaptureReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        ViewInsetUtils.adjustTopInset(findViewDirect(ViewIds.top_bar), getStatusBarHeight());

        rootContainer = (ConstraintLayout) findViewById(ViewIds.cl_root);
        rootContainer.setOnClickListener(this);

        loadingPlaceholder = findViewById(ViewIds.v_loading);
        characterCountTextView = findViewById(ViewIds.tv_count);
        contentEditText = (EditText) findViewById(ViewIds.et_content);

        // 视频图片列表
        imageRecyclerView = (RecyclerView) findViewById(ViewIds.rv_media);
        // Three-column grid. The spacing decoration is given the same span count of 3 so it lays
        // out gaps per column.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(activityContext, 3);
        imageRecyclerView.setLayoutManager(layoutManager);
        imageRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 6, false));
        imageAdapter = publishViewModel.getAdapter();
        imageRecyclerView.setAdapter(imageAdapter);
        // The window's content view; global layouts on it are observed to detect the keyboard.
        contentRoot = this.getWindow().getDecorView().findViewById(android.R.id.content);

        emojiButton = (ImageView) findViewById(ViewIds.iv_emoji);
        addImageButton = (ImageView) findViewById(ViewIds.iv_image);
        addVideoButton = (ImageView) findViewById(ViewIds.iv_video);
        emojiButton.setOnClickListener(this);
        addImageButton.setOnClickListener(this);
        addVideoButton.setOnClickListener(this);

        emojiInputPanelContainer = (KPSwitchFSPanelLinearLayout) findViewById(ViewIds.panel_root);
        emojiInputView = (EmojiLayout) findViewById(ViewIds.emoji_layout);
        // Posted so the height is read after the emoji layout has been measured. Reading it before
        // layout would give 0.
        emojiInputView.post(() -> recordKeyboardHeight());
        //标题
        TextView tvTitle = findViewById(ViewIds.tv_title);
        tvTitle.setText("发布动态");

        sendButton = findViewById(ViewIds.tv_send);
        KeyboardUtils.setupKeyboardToggle(emojiButton);
        showKeyboardOnStart();
    }

    /**
     * Focuses the editor, toggles the soft keyboard and shows the panel container. toggleSoftInput
     * flips the current state, so the keyboard is hidden if it is already up.
     */
    private void showInputPanel(EditText editText) {
        // 拿到edittext的焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        //然后这个时候去显示图文面板
        emojiInputPanelContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected boolean shouldHideKeyboardOnTouch() {
        return true;
    }

    @Override
    protected void onViewClick(View view) {
        int id = view.getId();
        // Hides the keyboard when it is shown and forces it up otherwise. In both cases the panel
        // container becomes visible and the button's selected state flips.
        if (id == ViewIds.iv_emoji) {
            // 表情输入
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (isKeyboardShown) {
                imm.hideSoftInputFromWindow(contentEditText.getWindowToken(), 0);
            } else {
                imm.showSoftInput(contentEditText, InputMethodManager.SHOW_FORCED);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }

            emojiButton.setSelected(!emojiButton.isSelected());
            emojiInputPanelContainer.setVisibility(View.VISIBLE);
            return;
        }

        if (id == ViewIds.iv_image) {
            // 图片
            publishViewModel.pickMedia(8738);
            return;
        }

        if (id == ViewIds.iv_video) {
            // 视频
            publishViewModel.pickMedia(273);
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //显示输入法
        showInputPanelDelayed(contentEditText);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Media picker result. Any single video among the items marks the whole selection
                // as video. Send is enabled if any path came back or the editor has text.
                case 4660:
                    if (data != null) {
                        // 指定图片
                        List<Item> items = SelectionResults.getSelectedItems(data);
                        List<String> paths = SelectionResults.getSelectedPaths(data);

                        // 直接判断发布按钮的状态判断，是否可以发布
                        boolean isVideo = false;
                        for (Item it : items) {
                            if (it.isVideo()) {
                                isVideo = true;
                                break;
                            }
                        }
                        sendButton.setEnabled(paths.size() > 0 || getContentText().length() > 0);
                        publishViewModel.onMediaSelected(items, paths, isVideo);
                    }
                    break;

                // Capture writes to the view model's own file, so no data from the result intent
                // is read here.
                case 291:
                    // 拍摄图片成功
                    File imageFile = publishViewModel.getCaptureFile();
                    publishViewModel.onPhotoCaptured(imageFile.getAbsolutePath(), this);
                    break;

                // The picked video's content URI is resolved to a file path before it is handed to
                // the view model.
                case 18:
                    // 指定视频
                    if (data != null) {
                        Uri uri = data.getData();
                        String path = FilePathResolver.getPath(activityContext, uri);
                        publishViewModel.onVideoPicked(path);
                    }
                    break;
            }
        }
        // The final send state comes from this call, which replaces the value set in the picker
        // branch.
        updateSendButton();
    }

    @Override
    public void onBackPressed() {
        // The panel is closed first, so it is hidden even if the exit confirmation keeps the
        // screen open.
        hideEmojiPanel();

        if (publishViewModel.hasContent(this)) {
            publishViewModel.confirmExit(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the view model is assigned only in onPostPresenterInit.
        if (publishViewModel != null) {
            publishViewModel.release();
        }
        hideKeyboard();
        unregisterReceiver(videoCaptureReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // hideKeyboard also detaches the layout listener, and onResume re-attaches it. Keyboard
        // tracking therefore runs only while the screen is in the foreground.
        hideKeyboard();
    }

    private void hideKeyboard() {
        if (mKeyboardListener != null) {
            contentRoot.getViewTreeObserver().removeOnGlobalLayoutListener(mKeyboardListener);
        }
        if (isKeyboardShown) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(contentEditText.getWindowToken(), 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts true, so an empty grantResults neither calls the view model nor shows the denial
        // toast.
        boolean isAllGranted = true;
        if (grantResults.length > 0) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    isAllGranted = false;
                    break;
                }
            }

            // 8738 matches the image request code sent from onViewClick; 4369 leads to the other
            // grant callback. Denied results fall through to the toast below.
            if (requestCode == 8738) {
                if (isAllGranted) {
                    publishViewModel.onPickPermissionGranted();
                }

            } else if (requestCode == 4369) {
                if (isAllGranted) {
                    publishViewModel.onPermissionGranted();
                }

            }
        }

        if (!isAllGranted) {
            showLongToast("未成功授权");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the removal in hideKeyboard, which runs from onPause and onDestroy.
        contentRoot.getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardListener);
    }


    /**
     * Sets the add buttons from the first grid item's type. Type 1002 disables both buttons, and
     * any type other than 1001 enables both. Type 1001 disables video and allows images while
     * there are fewer than 9 items, or at exactly 9 when the last item has type 1003. For example,
     * nine items ending in 1003 keeps image add enabled, while ten items disables it. An empty
     * list or a null first item enables both buttons.
     */
    public void updateMediaButtons() {
        try {

            if (this.imageAdapter.getData() != null && !this.imageAdapter.getData().isEmpty()) {
                // 获取第一个数据项
                CommunityImageVideoItem item = this.imageAdapter.getItem(0);
                if (item != null) {
                    if (item.getItemType() == 1002) {
                        this.addVideoButton.setEnabled(false);
                        this.addImageButton.setEnabled(false);
                    } else if (item.getItemType() != 1001) {
                        this.addVideoButton.setEnabled(true);
                        this.addImageButton.setEnabled(true);
                    } else {
                        this.addVideoButton.setEnabled(false);
                        if (this.imageAdapter.getData().size() < 9) {
                            this.addImageButton.setEnabled(true);
                        } else if (this.imageAdapter.getData().size() == 9) {
                            CommunityImageVideoItem lastItem = this.imageAdapter.getItem(this.imageAdapter.getData().size() - 1);
                            if (lastItem.getItemType() == 1003) {
                                this.addImageButton.setEnabled(true);
                            } else {
                                this.addImageButton.setEnabled(false);
                            }
                        } else {
                            this.addImageButton.setEnabled(false);
                        }
                    }
                } else {
                    this.addVideoButton.setEnabled(true);
                    this.addImageButton.setEnabled(true);
                }

            } else {
                this.addVideoButton.setEnabled(true);
                this.addImageButton.setEnabled(true);
            }

            // The alpha follows whatever enabled state was just set.
            updateImageButtonAlpha(this.addVideoButton);
            updateImageButtonAlpha(this.addImageButton);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Enabled when the trimmed text is non-empty or the view model reports content, and canPublish
     * must also hold. For example, whitespace-only text fails the first test, so the result then
     * rests on hasContent.
     */
    public void updateSendButton() {
        try {
            boolean isEnabled = (contentEditText.getText().toString().trim().length() > 0 || publishViewModel.hasContent(this)) && publishViewModel.canPublish();
            this.sendButton.setEnabled(isEnabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void updateImageButtonAlpha(ImageView imageButton) {
        int alpha;
        if (imageButton.isEnabled()) {
            alpha = 255;  // 完全不透明
        } else {
            // 255 * 0.3 truncates to 76.
            alpha = (int) (255 * 0.3);  // 30% 透明度，70% 透明
        }
        imageButton.setImageAlpha(alpha);
    }

    private void showInputPanelDelayed(EditText editText) {
        // Posted on the editor, so it runs on the main thread after 500 ms.
        editText.postDelayed(() -> {
            showInputPanel(editText);
        }, 500);
    }

    /**
     * Acts only when visibility differs from the last value seen. When the keyboard shows, the
     * panel container is attached to SoftKeyboardUtils and the emoji layout is sized to the
     * measured keyboard height. When it hides, the recorded emoji height is restored. The emoji
     * button ends up selected exactly when the keyboard is hidden.
     */
    private class SoftKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            boolean isShown = publishViewModel.isKeyboardVisible(contentRoot);
            if (isShown != isKeyboardShown) {
                emojiButton.setSelected(!isShown);
                if (isShown) {
                    if (emojiInputView.getVisibility() == View.VISIBLE) {
                        emojiInputView.setVisibility(View.GONE);
                    }
                    isKeyboardShown = true;
                } else {
                    isKeyboardShown = false;
                }

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) emojiInputView.getLayoutParams();
                int height;
                if (isShown) {
                    SoftKeyboardUtils.attach(AnchorPublishActivity.this, emojiInputPanelContainer);
                    height = SoftKeyboardUtils.getKeyboardHeight(AnchorPublishActivity.this);
                } else {
                    height = keyboardHeight;
                }
                lp.height = height;
                emojiInputView.setLayoutParams(lp);
                emojiInputView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideEmojiPanel() {
        emojiInputPanelContainer.setVisibility(View.GONE);
    }

    /**
     * 记录表情面板高度
     */
    private void recordKeyboardHeight() {
        // Called through post, after layout, so a measured height is stored.
        keyboardHeight = emojiInputView.getHeight();
    }

    private void showKeyboardOnStart() {
        contentEditText.setFocusable(true);
        contentEditText.requestFocus();

        // The Timer fires once after 200 ms on its own thread and cancels itself. The isFinishing
        // check skips the call when the screen is closing.
        final Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                t.cancel();
                if (isFinishing()) {
                    return;
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(contentEditText, 0);
            }
        }, 200);
    }

    private void bindAddImageListener() {
        // The view model holds this callback; whenever it invokes it, a visible emoji panel is
        // closed.
        publishViewModel.setAddImageListener(this::hideEmojiPanelOnAddImage);
    }

    /**
     * 点击添加图片后，表情必须隐藏
     */
    private void hideEmojiPanelOnAddImage(View view) {
        if (this.emojiInputPanelContainer.getVisibility() == View.VISIBLE) {
            this.emojiInputPanelContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Raw editor text, untrimmed; callers compare its length against zero or the limit.
     */
    public String getContentText() {
        return contentEditText.getText().toString();
    }
}
