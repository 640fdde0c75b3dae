/*
 * Composes a community post from a text box capped at 5000 characters, a grid of picked media held
 * by CommunityNewVM's adapter, an optional circle and an optional vote that appears only when the
 * view model's checkEditor reports true. findViews must wire the views and take the adapter from
 * viewModel, which is set in onPostPresenterInit. Only after that can initViewModel restore the
 * circle from the launch Intent and a saved draft from MMKV. Camera, picker and circle results
 * come back through onActivityResult and onRequestPermissionsResult, which forward them to the
 * view model and then refresh the send button. KeyboardLayoutListener, attached in onResume and
 * removed in onPause, measures the keyboard from the visible window frame and sizes the emoji
 * panel to match, sharing the keyboardVisible, emojiShown and panel height fields with the emoji
 * button handler.
 */
package com.fenlelia.vip.hxty1.ui.community.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.data.EmojiDataProvider;
import com.fenlelia.vip.baselib.utils.KeyboardUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.widget.chat.EmojiLayout;
import com.fenlelia.vip.circle.ui.activity.CircleSelectActivity;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.data.bean.Vote;
import com.fenlelia.vip.common.widget.dialog.VoteEditDialog;
import com.fenlelia.vip.hxty1.ui.community.CommunityNewAdapter;
import com.fenlelia.vip.hxty1.ui.community.CommunityNewVM;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityImageVideoItem;
import com.fenlelia.vip.hxty1.widget.CircleTag;
import com.fenlelia.vip.hxty1.widget.GridSpacingItemDecoration;
import com.zhihu.matisse.internal.entity.Item;

import click.ClickUtils;
import helper.ToolbarHelper;

import java.io.File;
import java.util.List;

import app.util.FilePathResolver;
import app.util.DisplayUtils;
import app.util.MmkvUtils;

import app.resources.ColorIds;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import app.livedata.LiveDataResult;

import app.resources2.DimenRes;

import app.media.SelectionResults;

import callback.VoteCallback;

/**
 * 类似聊天的布局
 */
@Route(path = "/INFORMATION/AMA")
public class AMA extends BaseRefreshActivity {
    /**
     * Assigned in onPostPresenterInit; findViews, initViewModel and nearly every handler
     * dereference it, so they depend on that call having run first.
     */
    private CommunityNewVM viewModel;
    private List<String> emojiList = EmojiDataProvider.providerEmoji();
    private boolean anonymous = false;
    private ImageView imageButton, emojiButton;
    private ImageView videoButton;
    private LinearLayout emojiToggleLayout, defaultInputLayout, circleInfoLayout;
    private EmojiLayout emojiLayout;
    private EditText inputEditText;
    private TextView sendButton, wordCountView;
    private View rootView, topBarView;
    private KeyboardLayoutListener keyboardListener;
    /**
     * keyboardVisible is written only by KeyboardLayoutListener; emojiShown is set by that
     * listener, requestInputFocus and the emoji button, and decides which way the emoji button
     * toggles.
     */
    private boolean keyboardVisible = false, emojiShown = false;
    /**
     * -1 means no circle; it comes from the launch Intent, is replaced by a circle picker result,
     * is reset by the remove button, and is passed to submit as is.
     */
    private long circleId;
    /**
     * keyboardHeight is the last measured keyboard height in pixels, emojiPanelHeight the fixed
     * panel height from DimenRes.dp_246, and currentPanelHeight the height last handled by
     * updateKeyboardHeight, used to skip repeated layout passes.
     */
    private int keyboardHeight = 0, emojiPanelHeight = 0, currentPanelHeight = 0;
    /**
     * Extra keys shared by the start methods, initViewModel and the circle picker result, so all
     * of them must use the same names.
     */
    private static final String CIRCLE_ID_KEY = "circleId", CIRCLE_NAME_KEY = "circleName", CIRCLE_LOGO_KEY = "circleLogo";
    //图片、视频列表
    private CommunityNewAdapter mediaAdapter;
    private RecyclerView imageRecyclerView;
    private ViewGroup circleClickLayout;
    private CircleTag circleTag;
    private ImageView circleRemoveButton;
    private ImageView voteButton;
    private ViewGroup voteLayout, voteEntryLayout;
    private TextView voteTitleView;
    private TextView voteCountView;
    /**
     * Non-null only while voteLayout is shown, because setVoteVisible(false) clears it; exposed
     * through getVote and checked by onSendClick.
     */
    private Vote vote;
    private ImageView voteRemoveButton;
    /**
     * Created on the first vote button click and reused afterwards.
     */
    private VoteEditDialog voteDialog;


    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this).statusBarColor(ColorIds.transparent).navigationBarColor(getNavigationBarColorRes()).statusBarDarkFont(true).init();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.mf9;
    }

    @Override
    protected void initViewModel() {
        // With the default -1, setCircleInfo keeps the default input layout. Otherwise it shows
        // the circle tag with showToast false, which hides the remove button and disables the tag.
        Intent intent = getIntent();
        if (intent != null) {
            // 如果 Intent 不为空，进行其他初始化操作
            circleId = intent.getLongExtra(CIRCLE_ID_KEY, -1);
            String circleName = intent.getStringExtra(CIRCLE_NAME_KEY);
            String circleLogo = intent.getStringExtra(CIRCLE_LOGO_KEY);
            // 处理初始化逻辑
            setCircleInfo(false, circleId != -1, circleName, circleLogo);
        }
        // Empties the adapter before any draft restore, so restored media start from an empty
        // list.
        viewModel.clearItems();
        //加载草稿箱内容
        if (MmkvUtils.getBool("draftBoxHasData")) {
            String inputTextContent = MmkvUtils.getStringOrDefault("communityInputTextContent", "");
            // 设置输入框的文本内容
            if (!TextUtils.isEmpty(inputTextContent)) {
                inputEditText.setText(inputTextContent);
                inputEditText.setSelection(inputTextContent.length());
            }
            boolean isVideo = MmkvUtils.getBool("isVideo");

            // 获取图片视频数据
            String communityImageVideoItemsJson = MmkvUtils.getStringOrDefault("communityImageVideoItemsJson", "");
            if (!TextUtils.isEmpty(communityImageVideoItemsJson)) {
                Gson gson = new Gson();
                List<String> locallist = gson.fromJson(communityImageVideoItemsJson, new TypeToken<List<String>>() {
                }.getType());
                // 确保数据不为空或者不为 null
                if (locallist != null && !locallist.isEmpty()) {
                    viewModel.restoreDraft(locallist, isVideo);
                }
            }
        }

        // Only created here; onResume attaches it to rootView's tree observer and onPause removes
        // it.
        keyboardListener = new KeyboardLayoutListener();
        updateSendButton();
        // The result arrives through the callback. Only when it is true does the vote button
        // appear and a vote stored under communityVoteJson get restored. A parse failure leaves
        // the local vote null, so showVote hides the vote card.
        viewModel.checkEditor(new LiveDataResult<Boolean>() {
            @Override
            public void setSuccess(Boolean isEditor) {
                super.setSuccess(isEditor);

                if (isEditor) {
                    voteButton.setVisibility(View.VISIBLE);
                    // 获取 JSON 字符串
                    String communityVoteDataJson = MmkvUtils.getStringOrDefault("communityVoteJson", "");
                    // 将 JSON 字符串转换为 Vote 对象
                    Vote vote = null;
                    if (!TextUtils.isEmpty(communityVoteDataJson)) {
                        try {
                            Gson gson = new Gson();
                            vote = gson.fromJson(communityVoteDataJson, Vote.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // 调用 showVote 方法展示投票信息
                    showVote(vote);
                } else {
                    voteButton.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onPostPresenterInit() {
        super.onPostPresenterInit();
        viewModel = getViewModel(CommunityNewVM.class);
        viewModel.bindView(this);
    }

    /**
     * Enables or disables the add-image and add-video buttons from the type of the adapter's first
     * item. An empty list or a null first item enables both, type 1002 disables both, and any type
     * other than 1001 or 1002 enables both. Any exception is printed and swallowed.
     */
    public void updateMediaButtons() {
        try {
            //对应 添加图片 和视频按钮
            if (mediaAdapter.getData() == null || mediaAdapter.getData().isEmpty()) {
                imageButton.setEnabled(true);
                videoButton.setEnabled(true);
            } else {
                CommunityImageVideoItem item = mediaAdapter.getItem(0);
                if (item != null) {
                    if (item.getItemType() == 1002) {
                        imageButton.setEnabled(false);
                        videoButton.setEnabled(false);
                    } else if (item.getItemType() == 1001) {
                        //限制为9个文件
                        imageButton.setEnabled(false);
                        // With a first item of type 1001, imageButton stays off and videoButton
                        // stays on below 9 items. At exactly 9 it stays on only if the last item
                        // is type 1003, e.g. 8 items of type 1001 plus a trailing 1003 item. At 10
                        // or more it is off.
                        if (mediaAdapter.getData().size() < 9) {
                            videoButton.setEnabled(true);
                        } else if (mediaAdapter.getData().size() == 9) {
                            if (mediaAdapter.getItem(mediaAdapter.getData().size() - 1).getItemType() == 1003) {
                                videoButton.setEnabled(true);
                            } else {
                                videoButton.setEnabled(false);
                            }
                        } else {
                            videoButton.setEnabled(false);
                        }
                    } else {
                        imageButton.setEnabled(true);
                        videoButton.setEnabled(true);
                    }
                } else {
                    imageButton.setEnabled(true);
                    videoButton.setEnabled(true);
                }
            }

            updateImageAlpha(imageButton);
            updateImageAlpha(videoButton);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void updateImageAlpha(ImageView imageView) {
        // Disabled buttons are drawn at 30% opacity: 255 * 0.3 = 76.5, cast to 76.
        imageView.setImageAlpha(imageView.isEnabled() ? 255 : (int) (255 * 0.3));
    }

    @Override
    protected void findViews() {
        // Registered non-exported here and unregistered in onDestroy; each broadcast with this
        // action makes the view model capture video.
        IntentFilter filter = new IntentFilter("event_start_capture_video");
        ContextCompat.registerReceiver(this, captureReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        ToolbarHelper.fitStatusBar(findViewDirect(IdRes2.ic), getStatusBarHeight());
        emojiToggleLayout = findViewById(IdRes2.m6n);
        topBarView = findViewById(IdRes2.ij);
        wordCountView = findViewById(IdRes2.m6g);
        inputEditText = findViewById(IdRes2.m6d);
        // The delayed runnable touches emojiLayout and emojiButton, which are only assigned
        // further down. This works because it runs 500 ms later, after findViews has returned.
        requestInputFocus(inputEditText);
        circleClickLayout = findViewById(IdRes2.m6p);
        imageRecyclerView = findViewById(IdRes2.m6j);
        imageRecyclerView.setLayoutManager(new GridLayoutManager(activityContext, 3));
        imageRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 6, false));
        // Takes the adapter from the view model, so viewModel must already be set when findViews
        // runs.
        mediaAdapter = viewModel.getAdapter();
        imageRecyclerView.setAdapter(mediaAdapter);
        rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        emojiButton = findViewById(IdRes2.b1);
        videoButton = findViewById(IdRes2.m6u);
        imageButton = findViewById(IdRes2.m6o);
        defaultInputLayout = findViewById(IdRes2.ln7);
        circleInfoLayout = findViewById(IdRes2.lns);
        circleTag = findViewById(IdRes2.q4);
        circleRemoveButton = findViewById(IdRes2.lne);
        voteRemoveButton = findViewById(IdRes2.ln5);

        voteLayout = findViewById(IdRes2.qr);
        voteButton = findViewById(IdRes2.ln2);
        // The vote button stays hidden until checkEditor reports true. setVoteVisible(false) also
        // clears any vote.
        voteButton.setVisibility(View.GONE);
        voteTitleView = findViewById(IdRes2.ds);
        voteCountView = findViewById(IdRes2.lnm);
        voteEntryLayout = findViewById(IdRes2.lny);
        setVoteVisible(false);

        emojiButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        imageButton.setOnClickListener(this);
        defaultInputLayout.setOnClickListener(this);

        circleRemoveButton.setOnClickListener(this);
        circleTag.setOnClickListener(this);

        emojiLayout = findViewById(IdRes2.m6z);
        emojiLayout.setVisibility(View.GONE); // 初始隐藏
        // Converted to pixels once. This is the panel height used when the emoji panel is shown
        // without the keyboard.
        emojiPanelHeight = getActivityContext().getResources().getDimensionPixelSize(DimenRes.dp_246);
        ((TextView) findViewById(IdRes2.mz1)).setText("发帖");
        sendButton = findViewById(IdRes2.mz9);
        KeyboardUtils.attachViews(emojiButton, defaultInputLayout, circleInfoLayout);
        emojiLayout.addEditTexts(inputEditText);
    }

    @Override
    protected boolean shouldHideKeyboardOnTouch() {
        //不隐藏
        return false;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initData() {
        // INVISIBLE here keeps the panel's reserved height in the layout. Taps on
        // circleClickLayout are routed to this same handler.
        emojiToggleLayout.setOnClickListener(v -> {
            hideEmojiPanelNow();
        });
        circleClickLayout.setOnClickListener(v -> {
            emojiToggleLayout.performClick();
        });
        bindAddImageListener();

        // On ACTION_DOWN the emoji panel is hidden. Returning false leaves the touch unconsumed,
        // so the grid still scrolls and handles item clicks.
        imageRecyclerView.setOnTouchListener(this::onRootTouch);
        findViewById(IdRes2.mz3).setOnClickListener(this::onBackClick);
        sendButton.setOnClickListener(this::onSendClick);
        inputEditText.addTextChangedListener(new TextWatcher() {//输入框变化
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Above 5000 characters the counter shows the overflow as a negative number: 5003
                // characters gives "-3". At 5000 or fewer it is INVISIBLE, keeping its space.
                int count = charSequence.length();
                if (count > 5000) {
                    wordCountView.setVisibility(View.VISIBLE);
                    wordCountView.setText("" + (5000 - charSequence.length()));
                } else {
                    wordCountView.setVisibility(View.INVISIBLE);
                }
                updateSendButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        //RecyclerView 数据变化
        if (imageRecyclerView.getAdapter() != null) {
            imageRecyclerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    updateEmptyState();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    updateEmptyState();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    updateEmptyState();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    updateEmptyState();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    updateEmptyState();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    updateEmptyState();
                }
            });
        }
        voteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 检查对话框是否已经初始化
                if (voteDialog == null) {
                    // 初始化对话框
                    voteDialog = new VoteEditDialog(AMA.this);
                    voteDialog.setCallback(new VoteCallback<Vote>() {
                        @Override
                        public void onConfirm(Vote data) {
                            // 刷新ui
                            if (voteDialog != null) {
                                voteDialog.dismiss();
                            }
                            showVote(data);
                        }

                        @Override
                        public void cancel() {
                            if (voteDialog != null) {
                                voteDialog.dismiss();
                            }
                        }
                    });
                }

                // Dismissing first lets the dialog reopen with fresh data if it is somehow still
                // showing.
                if (voteDialog.isShowing()) {
                    voteDialog.dismiss();
                }

                // The JSON round trip gives the dialog its own Vote object, so edits made there
                // and then cancelled leave this.vote unchanged. If serialization fails, the dialog
                // opens empty instead.
                if (vote != null) {
                    try {
                        // 克隆数据
                        Gson gson = new Gson();
                        String json = gson.toJson(vote);
                        Vote clonedData = gson.fromJson(json, Vote.class);
                        voteDialog.showWithVote(clonedData);
                    } catch (Exception e) {
                        e.printStackTrace();
                        voteDialog.showWithVote(null);
                    }
                } else {
                    voteDialog.showWithVote(null);
                }

            }
        });
        voteEntryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps on the vote card reopen the edit dialog through the vote button's handler.
                voteButton.performClick();

            }
        });


        voteRemoveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the card and clears vote, so neither the expiry check in onSendClick nor
                // the exit prompt sees it any more.
                setVoteVisible(false);
            }
        });
    }

    /**
     * Hides the grid when the adapter or its data is missing or empty, or when the single item is
     * of type 1003. With two or more items it is visible, e.g. a 1001 item followed by a 1003
     * item.
     */
    private void updateEmptyState() {
        try {
            //仅有一个类型为1003的条目时隐藏，否则显示
            if (mediaAdapter == null || mediaAdapter.getData() == null || mediaAdapter.getData().isEmpty()) {
                imageRecyclerView.setVisibility(View.GONE);
            } else {
                if (mediaAdapter.getData().size() != 1) {
                    imageRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    CommunityImageVideoItem item = mediaAdapter.getData().get(0);
                    if (item != null && item.getItemType() == 1003) {
                        imageRecyclerView.setVisibility(View.GONE);
                    } else {
                        imageRecyclerView.setVisibility(View.VISIBLE);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The checks run in order: a fast repeat tap is ignored, and text over 5000 characters gets a
     * toast. A shown vote whose end date, parsed by NumberUtils.parseLong, is at or before
     * System.currentTimeMillis() also gets a toast. Otherwise the untrimmed text, circleId and
     * anonymous flag go to submit.
     */
    private void onSendClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (inputEditText.getText().length() > 5000) {
            showLongToast(getString(StringRes2.az));
            return;
        }

        if (vote != null && voteLayout.getVisibility() == View.VISIBLE && NumberUtils.parseLong(vote.getEndDate()) <= System.currentTimeMillis()) {
            showLongToast(getString(StringRes2.av));
            return;
        }

        viewModel.submit(circleId, anonymous, getInputText(), inputEditText, this);
    }

    public Vote getVote() {
        return vote;
    }

    /**
     * Visibility and vote are kept in step: hiding the card nulls vote, and showVote stores vote
     * before calling this with true.
     */
    private void setVoteVisible(boolean visible) {
        try {
            if (visible) {
                voteLayout.setVisibility(View.VISIBLE);
            } else {
                voteLayout.setVisibility(View.GONE);
                vote = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null vote hides the card. Otherwise the title and option count are shown, e.g. a vote with
     * 3 options displays "3个选项". An exception from the vote's getters is printed, and the card's
     * state is left as it was.
     */
    private void showVote(Vote vote) {
        try {
            if (vote != null) {
                this.vote = vote;
                voteTitleView.setText(vote.getVoteTitle());
                voteCountView.setText(vote.getOptionList().size() + "个选项");
                setVoteVisible(true);
            } else {
                setVoteVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void focusInput() {
        requestInputFocus(inputEditText);
    }

    /**
     * isShowInfo chooses between the default input layout and the circle tag. showToast, true only
     * after the picker, shows the remove button and enables the tag so tapping it reopens the
     * picker. From the launch Intent it is false, so that circle cannot be changed or removed
     * here.
     */
    private void setCircleInfo(boolean showToast, boolean isShowInfo, String name, String logo) {
        if (isShowInfo) {
            defaultInputLayout.setVisibility(View.GONE);
            circleInfoLayout.setVisibility(View.VISIBLE);
            circleTag.setData(name, logo);
            circleRemoveButton.setVisibility(showToast ? View.VISIBLE : View.GONE);
            circleTag.setEnabled(showToast);
        } else {
            defaultInputLayout.setVisibility(View.VISIBLE);
            circleInfoLayout.setVisibility(View.GONE);
        }
    }

    private BroadcastReceiver captureReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            viewModel.captureVideo();
        }
    };

    @Override
    public boolean dispatchKeyEvent(KeyEvent ev) {

        return super.dispatchKeyEvent(ev);
    }

    /**
     * Any press while the emoji panel is visible collapses it with GONE. The touch is never
     * consumed.
     */
    private boolean onRootTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (emojiLayout.getVisibility() == View.VISIBLE) {
                emojiLayout.setVisibility(View.GONE);
            }
        }
        return false;
    }

    /**
     * Asks before leaving when the view model has content or a vote card is visible; otherwise
     * finishes at once.
     */
    private void onBackClick(View view) {
        if (viewModel.hasContent() || voteLayout.getVisibility() == View.VISIBLE) {
            viewModel.showExitDialog();
        } else {
            finish();
        }
    }

    //隐藏表情面板
    public void hideEmojiPanelNow() {
        // INVISIBLE keeps the panel's height reserved. hideEmojiPanel below uses GONE instead,
        // collapsing the space.
        emojiLayout.setVisibility(View.INVISIBLE);
    }

    //隐藏表情面板
    private void hideEmojiPanel(View view) {
        if (emojiLayout.getVisibility() == View.VISIBLE) {
            emojiLayout.setVisibility(View.GONE);
        }
    }

    /**
     * After a 500 ms delay, makes the box focusable and focuses it, then toggles the soft
     * keyboard. It also resets the emoji panel, the emojiShown flag and the button's selected
     * state together, so they agree the keyboard replaced the panel. findViews, focusInput and
     * each onActivityResult call it.
     */
    private void requestInputFocus(EditText editText) {
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                emojiLayout.setVisibility(View.INVISIBLE);
                emojiShown = false;
                emojiButton.setSelected(false);
            }
        }, 500);
    }


    @Override
    protected void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        requestInputFocus(inputEditText);
        // Cancelled results change nothing but still re-focus the input
        // and refresh the send button.
        if (i2 == RESULT_OK) {
            // Request codes: 291 reads the photo file the view model prepared, 4660 carries picker
            // selections and 8465 a chosen circle. 18 carries a content Uri that FilePathResolver
            // turns into a path.
            if (i == 291) {
                File imageFile = viewModel.getPhotoFile();
                viewModel.onImageCaptured(imageFile.getAbsolutePath());
            } else if (i == 4660) {
                if (intent != null) {
                    List<Item> selectedItems = SelectionResults.getSelectedItems(intent);
                    List<String> selectedPaths = SelectionResults.getSelectedPaths(intent);
                    boolean isVideo = false;
                    // isVideo becomes true at the first selected item whose isVideo() returns true.
                    for (Item item : selectedItems) {
                        if (item.isVideo()) {
                            isVideo = true;
                            break;
                        }
                    }
                    // Provisional only; updateSendButton at the end of this method recomputes the
                    // state after onMediaPicked has updated the view model.
                    sendButton.setEnabled(selectedPaths.size() > 0 || getInputText().length() > 0);
                    viewModel.onMediaPicked(selectedItems, selectedPaths, isVideo);
                }
            } else if (i == 8465) {
                if (intent != null) {
                    circleId = intent.getLongExtra(CIRCLE_ID_KEY, -1);
                    String circleName = intent.getStringExtra(CIRCLE_NAME_KEY);
                    String circleLogo = intent.getStringExtra(CIRCLE_LOGO_KEY);

                    // A circle chosen here is shown with showToast true, so it can be removed or
                    // changed. A result with the default id -1 returns to the default input
                    // layout.
                    setCircleInfo(true, circleId != -1, circleName, circleLogo);
                }
            } else if (i == 18) {
                if (intent != null) {
                    Uri videoUri = intent.getData();
                    String videoPath = FilePathResolver.getPath(activityContext, videoUri);
                    viewModel.onVideoPicked(videoPath);
                }
            }

        }
        updateSendButton();
    }

    @Override
    public void onBackPressed() {
        // The panel is hidden before the exit decision, which mirrors onBackClick.
        hideEmojiPanelNow();
        if (viewModel.hasContent() || voteLayout.getVisibility() == View.VISIBLE) {
            viewModel.showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    public void updateSendButton() {
        try {
            // Trimming means whitespace-only text never enables sending; only the view model's
            // content can.
            sendButton.setEnabled(inputEditText.getText().toString().trim().length() > 0 || viewModel.hasContent());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the raw untrimmed text, which is what submit receives.
     */
    public String getInputText() {
        return inputEditText.getText().toString();
    }

    // 移除布局监听，键盘弹出时将其收起
    private void releaseKeyboard() {
        // Called from both onPause and onDestroy. keyboardVisible is the last value the layout
        // listener recorded.
        if (keyboardListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
        if (keyboardVisible) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseKeyboard();
        // Pairs with the registration in findViews.
        unregisterReceiver(captureReceiver);

        if (voteDialog != null) {
            voteDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseKeyboard();
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Any single denied result sets the flag, which suppresses the follow-up action and shows
        // a toast. An empty result array does nothing.
        boolean permissionDeniedShow = false;
        if (iArr.length > 0) {
            for (int grantResult : iArr) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    permissionDeniedShow = true;
                    break;
                }
            }
            // 8738 continues to pickImages and 4369 to captureImage; other request codes only get
            // the denial toast.
            if (i == 8738) {
                if (!permissionDeniedShow) {
                    viewModel.pickImages();
                }
            } else if (i == 4369) {
                if (!permissionDeniedShow) {
                    viewModel.captureImage();
                }
            }
        }
        if (permissionDeniedShow) {
            showLongToast(getString(StringRes2.aa));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Added on each resume and removed on each pause, so at most one registration is active.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    private class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Holds the previous visible frame; it starts empty, with height 0.
         */
        private Rect r = new Rect();
        private int keyboardHeightThreshold = 0;

        @Override
        public void onGlobalLayout() {

            Resources resources = getResources();
            if (resources == null || resources.getConfiguration() == null) {
                return;
            }
            // Layouts outside portrait are ignored entirely, so every state field keeps its last
            // portrait value.
            if (resources.getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                return;
            }
            Rect r = new Rect();
            Activity activity = (Activity) getActivityContext();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

            // Check if screen size has changed
            if (r.height() == this.r.height() && r.width() == this.r.width()) {
                return;
            }

            // Computed once, as one fifth of the screen height: a 2400 px screen gives 480.
            if (keyboardHeightThreshold == 0) {
                keyboardHeightThreshold = DisplayUtils.getScreenHeight(getActivityContext()) / 5;
            }

            // Example: the frame shrinking from 2200 to 1400 gives 800, above 480, so the keyboard
            // counts as visible. Growing back gives -800, clamped to 0. On the first pass this.r
            // has height 0, so the result clamps to 0 and only records the baseline.
            int heightDifference = this.r.height() - r.height();
            heightDifference = heightDifference < 0 ? 0 : heightDifference;
            this.r = r;

            boolean visible = heightDifference > keyboardHeightThreshold;
            if (visible) {
                keyboardHeight = heightDifference;
                // Persisted under SP_KEYBOARD_HEIGHT, writing only when the value changed.
                if (keyboardHeight != MmkvUtils.getInt("SP_KEYBOARD_HEIGHT")) {
                    MmkvUtils.putInt("SP_KEYBOARD_HEIGHT", keyboardHeight);
                }
            }

            if (visible) { // Keyboard is visible
                emojiLayout.setVisibility(View.INVISIBLE);
                emojiButton.setSelected(false);
                emojiShown = false;
            } else { // Keyboard is invisible
                // With the keyboard gone, the emoji state follows the panel: a panel opened by the
                // emoji button stays marked as shown.
                if (emojiLayout.getVisibility() == View.VISIBLE) {
                    emojiButton.setSelected(true);
                    emojiShown = true;
                } else {
                    emojiButton.setSelected(false);
                    emojiShown = false;
                }
            }

            keyboardVisible = visible;
            updateKeyboardHeight(heightDifference);
        }
    }

    /**
     * Skips the update when the height matches the last one handled. A visible keyboard keeps the
     * panel invisible but sized to the keyboard, and a hidden keyboard with the emoji panel shown
     * uses the fixed panel height. Otherwise the panel shrinks to 0 and 0 is recorded.
     */
    private void updateKeyboardHeight(int height) {
        if (currentPanelHeight == height) {
            return;
        }
        if (keyboardVisible) {
            emojiLayout.setVisibility(View.INVISIBLE);
            setEmojiPanelHeight(keyboardHeight);
        } else {
            if (emojiShown) {
                setEmojiPanelHeight(emojiPanelHeight);
            } else {
                emojiLayout.setVisibility(View.INVISIBLE);
                height = 0;
                setEmojiPanelHeight(0);
            }
        }
        currentPanelHeight = height;
    }

    private void setEmojiPanelHeight(int height) {
        // The cast requires emojiLayout's parent to be a LinearLayout; any other parent would
        // throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emojiLayout.getLayoutParams();
        params.height = height;
        emojiLayout.setLayoutParams(params);
    }

    private void bindAddImageListener() {
        // Whenever the view model fires its add-image listener, a visible emoji panel is
        // collapsed.
        viewModel.setAddImageListener(view -> hideEmojiPanel(view));
    }


    /**
     * -1L means no circle. Only the four-argument overload passes a name and logo, so a circle id
     * without them reaches setCircleInfo with null values.
     */
    public static void start(Context context) {
        start(context, -1L);
    }

    public static void start(Context context, long circleId) {
        Intent intent = new Intent(context, AMA.class);
        intent.putExtra(AMA.CIRCLE_ID_KEY, circleId);
        context.startActivity(intent);
    }

    public static void start(Context context, long id, String name, String logo) {
        Intent intent = new Intent(context, AMA.class);
        intent.putExtra(CIRCLE_ID_KEY, id);
        intent.putExtra(CIRCLE_NAME_KEY, name);
        intent.putExtra(CIRCLE_LOGO_KEY, logo);
        context.startActivity(intent);
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == IdRes2.b1) {

            // If the panel is showing, the keyboard is brought back and focus is requested again
            // 200 ms later; that runnable then resets the emoji state. Otherwise the keyboard is
            // hidden and the panel is shown at its fixed height and marked as shown.
            if (emojiShown) {
                KeyboardUtils.showKeyboard(inputEditText);
                emojiButton.postDelayed(this::focusInput, 200);
            } else {
                KeyboardUtils.hideKeyboard(getActivityContext());
                emojiLayout.setVisibility(View.VISIBLE);
                inputEditText.setFocusable(true);
                inputEditText.requestFocus();

                emojiShown = true;
                emojiButton.setSelected(true);
                setEmojiPanelHeight(emojiPanelHeight);
            }
        } else if (v.getId() == IdRes2.m6u) {
            // Each add button passes its own request code to requestPermissionsThen;
            // onRequestPermissionsResult acts only on 8738 and 4369.
            viewModel.requestPermissionsThen(8738);
        } else if (v.getId() == IdRes2.m6o) {
            viewModel.requestPermissionsThen(273);
        } else if (v.getId() == IdRes2.ln7 || v.getId() == IdRes2.q4) {
            // Both the default input layout and the circle tag open the circle picker; its result
            // returns under 8465.
            CircleSelectActivity.start(this, 8465);
        } else if (v.getId() == IdRes2.lne) {
            // Clears the circle, and setCircleInfo with isShowInfo false brings back the default
            // input layout.
            circleId = -1;
            setCircleInfo(true, false, "", "");
        }
    }
}
