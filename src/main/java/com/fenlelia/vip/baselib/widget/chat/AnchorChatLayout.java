/*
 * Chat input bar that coordinates the soft keyboard, an emoji panel, a row of text-colour choices
 * and the action buttons beside the input. A global-layout listener compares the window's visible
 * frame between layouts to detect the keyboard and its height, and saves that height through MMKV.
 * It then updates the emojiShowing and keyboardShowing flags and resizes the emoji panel. The
 * emoji button switches between keyboard and panel. Each change to the keyboard or panel schedules
 * updateActionVisibility 200 ms later, which chooses between the send group and the gift/VIP
 * groups. Each constructor calls initViews before initListeners, because the listeners use the
 * views that initViews looks up.
 */
package com.fenlelia.vip.baselib.widget.chat;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.base.adapter.LiveChatColorAdapter;
import com.fenlelia.vip.baselib.data.match.ChatTxtColor;
import com.fenlelia.vip.baselib.utils.KeyboardUtils;
import com.fenlelia.vip.baselib.utils.SimpleTextWatcher;
import com.fenlelia.vip.common.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

import app.resources2.DimenRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import app.util.DisplayUtils;
import app.util.MmkvUtils;

import text.ChineseLengthFilter;

import density.DensityUtils;

import router.Router;

import toast.ToastUtils;

public class AnchorChatLayout extends FrameLayout {
    protected EditText inputEditText;
    protected ImageView emojiButton;
    protected ViewGroup normalActionGroup;
    private TextView sendButton;
    protected ViewGroup giftActionGroup;
    protected ViewGroup vipActionGroup;
    private EmojiLayout emojiLayout;
    private LinearLayout inputContainer;
    /**
     * These two flags are the shared state read by updateActionVisibility and by the colour-panel
     * logic. The layout listener resyncs them on each visible-frame change.
     */
    private boolean emojiShowing = false;
    private boolean keyboardShowing = false;
    /**
     * keyboardHeight starts from the saved value and is replaced whenever a keyboard-sized shrink
     * is measured. lastEmojiHeight is the last value passed to adjustEmojiHeight and lets repeat
     * calls be skipped.
     */
    private int keyboardHeight = 0;
    private int lastEmojiHeight = 0;
    private int emojiPanelHeight = 0;
    /**
     * A single instance is kept so the same listener can be removed and re-added on attach and
     * detach.
     */
    private final KeyboardLayoutListener keyboardLayoutListener = new KeyboardLayoutListener();
    public AnchorChatLayout(@NonNull Context context) {
        super(context);
        initViews();
        initListeners();
    }

    public AnchorChatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
        initListeners();
    }

    public AnchorChatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initListeners();
    }

    /**
     * The send group is shown while the keyboard is up, the emoji panel is open or the trimmed
     * input is non-empty; otherwise the gift and VIP groups are shown instead.
     */
    private void updateActionVisibility() {
        if (isKeyboardShowing() || isEmojiShowing() || !TextUtils.isEmpty(getInputContent())) {
            normalActionGroup.setVisibility(VISIBLE);
            giftActionGroup.setVisibility(GONE);
            vipActionGroup.setVisibility(GONE);
        } else {
            normalActionGroup.setVisibility(GONE);
            giftActionGroup.setVisibility(VISIBLE);
            vipActionGroup.setVisibility(VISIBLE);
        }
    }

    /**
     * Nothing happens while UserManager reports no user info, so only a logged-in user can open
     * the panel.
     */
    private void onEmojiButtonClick(View v) {
        if (UserManager.getUserInfo() != null) {
            toggleEmojiPanel();
        }
    }

    private void toggleEmojiPanel() {
        // Going from emoji back to keyboard, the keyboard is requested first and the panel is
        // hidden 200 ms later, so the panel is still in place while the keyboard comes up.
        if (emojiShowing) {
            KeyboardUtils.showKeyboard(inputEditText);
            postDelayed(this::hideEmojiPanel, 200);
        } else {
            // Opening the panel hides the keyboard, sizes the panel to emojiPanelHeight and keeps
            // focus on the input so the caret stays there.
            KeyboardUtils.hideKeyboard(getContext());
            emojiLayout.setVisibility(VISIBLE);
            emojiButton.setSelected(true);
            inputEditText.setFocusable(true);
            inputEditText.requestFocus();
            emojiShowing = true;
            setEmojiPanelHeight(emojiPanelHeight);
            updateColorPanel(true);
        }
    }

    private void setEmojiPanelHeight(int h) {
        // This cast requires emojiLayout's parent to be a LinearLayout; any other parent type
        // throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emojiLayout.getLayoutParams();
        params.height = h;
        emojiLayout.setLayoutParams(params);
    }

    /**
     * curr is the visible-frame shrink measured by the layout listener. While the keyboard is up,
     * the panel is made invisible but sized to keyboardHeight so it reserves the keyboard's space.
     * With neither keyboard nor panel, it is GONE at height 0 and 0 is recorded. With only the
     * panel, it gets its fixed height. For example, dr=800 with the keyboard up gives an invisible
     * 800 px panel.
     */
    private void adjustEmojiHeight(int curr) {
        if (lastEmojiHeight == curr) return;
        int height = 0;
        if (keyboardShowing) {
            emojiLayout.setVisibility(INVISIBLE);
            height = keyboardHeight;
            setEmojiPanelHeight(height);
        } else if (!emojiShowing) {
            emojiLayout.setVisibility(GONE);
            curr = 0;
            setEmojiPanelHeight(0);
        } else {
            height = emojiPanelHeight;
            setEmojiPanelHeight(height);

        }

        lastEmojiHeight = curr;
    }

    private void scheduleUpdateActions() {
        postDelayed(this::updateActionVisibility, 200);
    }
    private int getInputHeight(TextView textView) {
        int textHeight;
        final int lineCount = textView.getLineCount();
        // 获取最后三行文本的高度
        if (lineCount < 4)
            textHeight = textView.getLayout().getLineTop(lineCount);//获取每一行文字的top
        else
            textHeight = textView.getLayout().getLineTop(lineCount) - textView.getLayout().getLineTop(lineCount - 3);

        // 加上上下内边距
        return textHeight + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
    }
    private void initListeners() {
        // bindPanel and the outside-touch listener come from KeyboardUtils. Touching outside runs
        // outsideTouchListener.
        KeyboardUtils.bindPanel(inputContainer, emojiLayout);
        KeyboardUtils.setOnTouchOutsideListener(outsideTouchListener);
        inputEditText.addTextChangedListener(new SimpleTextWatcher() {
            private int padding = DensityUtils.dp2px(getContext(), 6.0F);

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The send button is enabled from the untrimmed text, unlike getInputContent,
                // which trims.
                sendButton.setEnabled(!TextUtils.isEmpty(inputEditText.getText()));
                // Once the text exceeds three lines, the maximum height is capped at three lines
                // plus 6 dp, so further lines scroll inside the field. setMaxHeight is called only
                // when the value differs, to avoid needless relayouts.
                if(inputEditText.getLineCount() > 3) {
                    int max = getInputHeight(inputEditText) + padding;
                    if(inputEditText.getMaxHeight() != max) {
                        inputEditText.setMaxHeight(max);
                    }
                }
            }
        });
        emojiButton.setOnClickListener(this::onEmojiButtonClick);
        // setOnSendListener replaces this listener.
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * INVISIBLE keeps the panel's space. adjustEmojiHeight collapses it to GONE on a later layout
     * pass if the keyboard is not showing either.
     */
    private void hideEmojiPanel() {
        emojiLayout.setVisibility(INVISIBLE);
        emojiButton.setSelected(false);
        emojiShowing = false;
        updateColorPanel(false);
    }

    /**
     * Clears focus first. If the keyboard is up, hiding it lets the layout listener update the
     * state. If only the panel is open, the panel is collapsed here directly and both flags are
     * reset.
     */
    private View.OnClickListener outsideTouchListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            inputEditText.clearFocus();
            if (keyboardShowing) {
                KeyboardUtils.hideKeyboard(getContext());
            } else if (emojiShowing) {
                emojiLayout.setVisibility(GONE);
                emojiButton.setSelected(false);
                keyboardShowing = emojiShowing = false;
                updateColorPanel(false);
            }
        }
    };

    private class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private Rect visibleRect = new Rect();
        private int maxKeyboardOffset = 0;

        @Override
        public void onGlobalLayout() {
            AnchorChatLayout owner = AnchorChatLayout.this;
            Resources resources = owner.getResources();
            if (resources == null || resources.getConfiguration() == null)
                return;

            // Keyboard detection runs only in portrait orientation.
            if (resources.getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                return;
            }

            Rect currVisibleRect = new Rect();
            ((Activity) owner.getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(currVisibleRect);
            // An unchanged frame size returns early, so ordinary relayouts don't re-run the
            // keyboard logic.
            if (currVisibleRect.height() != visibleRect.height() || currVisibleRect.width() != visibleRect.width()) {
            } else return;

            // The threshold is set lazily to one fifth of the screen height. On a 2400 px screen
            // it is 480, so a 900 px shrink counts as a keyboard and a 100 px shrink does not.
            if (maxKeyboardOffset == 0) {
                maxKeyboardOffset =  DisplayUtils.getScreenHeight(AnchorChatLayout.this.getContext())/ 5;
            }

            // dr is the shrink compared with the previous frame, not with a fixed baseline. A
            // growing frame is clamped to 0, and so is the first call, where visibleRect is still
            // empty with height 0.
            int dr = visibleRect.height() - currVisibleRect.height();
            if (dr < 0) dr = 0;
            visibleRect = currVisibleRect;
            boolean isShowKeyboard = false;
            if (dr > maxKeyboardOffset) {
                keyboardHeight = dr;
                // The height is persisted under "SP_KEYBOARD_HEIGHT" so that initViews can start a
                // new instance with the last measured keyboard height.
                if (keyboardHeight != MmkvUtils.getInt("SP_KEYBOARD_HEIGHT")){
                    MmkvUtils.putInt("SP_KEYBOARD_HEIGHT",keyboardHeight);
                }
                isShowKeyboard = true;
            }

            // emojiShowing is resynced from the panel's real visibility rather than trusted from
            // earlier toggles.
            if (emojiLayout.getVisibility() == VISIBLE) {
                emojiButton.setSelected(true);
                emojiShowing = true;
            } else {
                emojiButton.setSelected(false);
                emojiShowing = false;
            }

            keyboardShowing = isShowKeyboard;

            // Both flags are set before these calls, because updateKeyboardPanel reads
            // isEmojiShowing and adjustEmojiHeight reads keyboardShowing.
            updateKeyboardPanel(isShowKeyboard);
            adjustEmojiHeight(dr);

            // The callback fires on every portrait frame-size change, even when the keyboard state
            // itself did not change.
            if (keyboardStateListener != null) {
                keyboardStateListener.onKeyboardStateChanged(keyboardShowing);
            }
        }
    }

    protected RelativeLayout barrageColorView;
    protected RelativeLayout colorPanel;
    protected RecyclerView colorRecyclerView;
    protected LiveChatColorAdapter colorAdapter;
    /**
     * The adapter is constructed with this same list instance, so mutating it and calling
     * notifyDataSetChanged updates the colour row.
     */
    protected List<ChatTxtColor.ColorList> colorList = new ArrayList<>();
    protected ChatTxtColor.ColorList selectedColor = null;
    protected boolean hasColors = false;

    /**
     * Opening emoji shows the colour panel. Closing emoji hides it only if the keyboard is not
     * also up. updateKeyboardPanel is the mirror image, keyed on emoji.
     */
    protected void updateColorPanel(boolean isEmotionShowing) {
        scheduleUpdateActions();
        if (isEmotionShowing) {
            showColorPanel();
        } else {
            if (!isKeyboardShowing()) hideColorPanel();
        }
    }


    protected void updateKeyboardPanel(boolean isKeyboardShowing) {
        scheduleUpdateActions();
        if (isKeyboardShowing) {
            showColorPanel();
        } else {
            if (!isEmojiShowing()) hideColorPanel();
        }
    }
    public void applySelectedColor() {
        if(selectedColor != null) {
            try {
                // Color.parseColor throws IllegalArgumentException on an unparseable value; that
                // is caught here, and the text colour stays unchanged.
                int color = Color.parseColor(selectedColor.getValue());
                inputEditText.setTextColor(color);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * When logged in, the input becomes an editable field with a plain hint. When logged out, the
     * hint's first two characters are coloured and underlined and the rest greyed, and the field
     * is centred and unfocusable. The span ranges require the string to be at least two characters
     * long.
     */
    public void updateInputHint() {
        if (UserManager.getUserInfo() != null) {
            inputEditText.setText("");
            inputEditText.setHint("说点有爱的~~");
            applySelectedColor();
            inputEditText.setFocusable(true);
            inputEditText.setFocusableInTouchMode(true);
            inputEditText.setGravity(Gravity.LEFT | Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            inputEditText.setText("");
            SpannableString spannableString =
                    new SpannableString(getContext().getString(StringRes.j8));
            spannableString.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#dead5b")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#999999")), 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            inputEditText.setHint(spannableString);
            inputEditText.setGravity(Gravity.CENTER);
            inputEditText.setFocusable(false);
            inputEditText.setFocusableInTouchMode(false);
        }
        // The click listener is replaced on every call. It opens the login route with request code
        // 3000, which requires the context to be an Activity.
        inputEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getUserInfo() == null) {
                    if (getContext() != null) {
                        Router.getInstance().build("/USER/LoginRegisterActivity").navigation((Activity) getContext(), 3000);
                    }
                }
            }
        });

    }


    protected void showColorPanel() {
        // The colour panel is shown only when there is at least one colour; otherwise a show
        // request leaves its visibility as it is.
        if (colorList != null && colorList.size() > 0) {
            colorPanel.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns "" when no colour has been selected.
     */
    public String getCurrentSeletColor() {
        return selectedColor != null ? selectedColor.getValue() : "";
    }
    public String getInputContent() {
        try {
            // Returns the trimmed text, or "" if reading the text throws.
            return inputEditText.getText().toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding keeps exactly one registration, even though initListeners already
        // added the listener before the view was attached.
        getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if(sizeChangeListener != null){
            sizeChangeListener.onChange();
        }
    }

    public void setCurrentChatColor(ChatTxtColor.ColorList currentSeletColor) {
        // A null colour is ignored, and the previous selection and text colour are kept.
        if(null != currentSeletColor) {
            this.selectedColor = currentSeletColor;
            applySelectedColor();
        }
    }

    public void setOnBarrageColorItemSelectListener(OnClickListener onBarrageColorItemSelectListener) {

        if(barrageColorView != null){
            barrageColorView.setOnClickListener(onBarrageColorItemSelectListener);
        }
    }

    //联动颜色
    public interface OnChatColorSelectListener {
        public void onColorSelected(ChatTxtColor.ColorList colorList);
    }
    private OnChatColorSelectListener onChatColorItemSelectListener;
    public void setOnChatColorItemSelectListener(OnChatColorSelectListener listener){
        onChatColorItemSelectListener = listener;
    }

    private OnSizeChangeListener sizeChangeListener;
    public void setOnSizeChangeListener(OnSizeChangeListener listener){
        sizeChangeListener = listener;
    }

    public interface OnSizeChangeListener{
        public void onChange();
    }
    public void setOnGiftBtClickListener(OnClickListener l){
        if(giftActionGroup != null){
            giftActionGroup.setOnClickListener(l);
        }
        // Besides setting the listener, these setters force the gift or VIP group visible whatever
        // the current keyboard state; the next scheduled updateActionVisibility may change that
        // again.
        normalActionGroup.setVisibility(GONE);
        giftActionGroup.setVisibility(VISIBLE);
    }

    public void setOnVipBtnClickListener(OnClickListener l){
        if(vipActionGroup != null){
            vipActionGroup.setOnClickListener(l);
        }
        normalActionGroup.setVisibility(GONE);
        vipActionGroup.setVisibility(VISIBLE);
    }

    public void setOnSendListener(OnClickListener l){
        if(sendButton != null){
            sendButton.setOnClickListener(l);
        }
    }

    protected void hideColorPanel() {
        colorPanel.setVisibility(View.GONE);
    }

    /**
     * Inflates the layout into this view, looks up the controls, wires the emoji panel to the
     * input and limits the input with ChineseLengthFilter(400,200). It loads the panel and
     * keyboard heights, then builds the horizontal colour row over colorList.
     */
    protected void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutRes.mcp, this,  true);

        inputEditText = findViewById(IdRes.wt);
        emojiButton = findViewById(IdRes.wx);
        normalActionGroup = findViewById(IdRes.wf);
        sendButton = findViewById(IdRes.wq);
        giftActionGroup = findViewById(IdRes.w3);
        vipActionGroup = findViewById(IdRes.wa);

        emojiLayout = findViewById(IdRes.w9);
        inputContainer = findViewById(IdRes.wu);
        emojiLayout.addEditTexts(inputEditText);
        inputEditText.setFilters(new InputFilter[]{new ChineseLengthFilter(400,200)});
        emojiPanelHeight = getContext().getResources().getDimensionPixelSize(DimenRes.dp_246);
        keyboardHeight = MmkvUtils.getInt("SP_KEYBOARD_HEIGHT");


        barrageColorView = findViewById(IdRes.wz);
        colorPanel = findViewById(IdRes.wo);
        colorRecyclerView = findViewById(IdRes.wb);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        colorRecyclerView.setLayoutManager(layoutManager);
        colorAdapter = new LiveChatColorAdapter(colorList);
        colorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Out-of-range positions are ignored. The external listener is told about any
                // tapped colour, even a locked one. A status other than "1" shows a toast with the
                // nobility text, when present, and leaves the selection unchanged. Otherwise only
                // this item is marked clicked and the row refreshes. selectedColor itself is not
                // changed here.
                if(position < colorList.size()) {
                    ChatTxtColor.ColorList colorList1 = colorList.get(position);
                    String nb = colorList1.getNobility();
                    if (null != onChatColorItemSelectListener) {
                        onChatColorItemSelectListener.onColorSelected(colorList1);
                    }
                    if (!"1".equals(colorList1.getStatus())) {
                        if (!TextUtils.isEmpty(nb)) {
                            ToastUtils.show("" + nb + getContext().getString(StringRes.j0));
                        }
                        return;
                    }
                    for (ChatTxtColor.ColorList item : colorList) {
                        item.setClick(false);
                    }
                    colorList.get(position).setClick(true);
                    colorAdapter.notifyDataSetChanged();
                }
            }
        });
        colorRecyclerView.setAdapter(colorAdapter);

        updateInputHint();

    }
    public boolean isEmojiShowing() {
        return emojiShowing;
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }
    private OnKeyboardStateChangeListener keyboardStateListener;

    public void setOnKeyboardStateChangeListener(OnKeyboardStateChangeListener listener) {
        this.keyboardStateListener = listener;
    }

    public interface OnKeyboardStateChangeListener {
        void onKeyboardStateChanged(boolean isShow);
    }
}
