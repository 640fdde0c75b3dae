/*
 * Chat input bar for a live room that switches between a tool row and a menu and bar row,
 * depending on whether the keyboard is open, the emoji panel is open or text has been typed. It
 * also shows or hides the color layout along with those panels. The base layout reports visibility
 * changes, and each one schedules a delayed refresh of the rows. initViews prepares the input
 * field. For a signed-out user the field becomes a non-focusable login prompt that opens the login
 * screen when tapped.
 */
package com.fenlelia.vip.baselib.widget.chat;

import router.Router;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelia.vip.common.manager.UserSession;

import app.resources2.StringRes2;

public class LiveChatLayout extends MatchChatLayout {

    public LiveChatLayout(@NonNull Context context) {
        super(context);
    }

    public LiveChatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveChatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs refreshButtons 200 ms later on the view's message queue, not inside the visibility
     * callback. It therefore reads the keyboard, emoji and input state after the current callback
     * has returned.
     */
    private void scheduleRefresh() {
        postDelayed(() -> refreshButtons(), 200);
    }

    private void refreshButtons() {
        // Any one of the three conditions is enough to show the tool row. The menu and bar rows
        // come back only when both panels are hidden and the input is empty.
        if (isKeyboardShown() || isEmojiShown() || !TextUtils.isEmpty(getInputContent())) {
            toolContainer.setVisibility(View.VISIBLE);
            menuContainer.setVisibility(View.GONE);
            barContainer.setVisibility(View.GONE);
        } else {
            toolContainer.setVisibility(View.GONE);
            menuContainer.setVisibility(View.VISIBLE);
            barContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onEmojiVisibilityChanged(boolean visible) {
        super.onEmojiVisibilityChanged(visible);
        scheduleRefresh();
        // The color layout is hidden only when neither panel is open, so closing the emoji panel
        // while the keyboard is still up keeps it visible.
        if (visible) {
            showColorLayout();
        } else if (!isKeyboardShown()) {
            hideColorLayout();
        }
    }

    @Override
    protected void onKeyboardVisibilityChanged(boolean visible) {
        super.onKeyboardVisibilityChanged(visible);
        scheduleRefresh();
        // Same rule as onEmojiVisibilityChanged with the keyboard and emoji roles swapped.
        if (visible) {
            showColorLayout();
        } else if (!isEmojiShown()) {
            hideColorLayout();
        }
    }

    public void initInputView() {
        // A null user info is treated as signed out.
        if (UserSession.getUserInfo() != null) {
            inputEt.setText("");
            inputEt.setHint("说点有爱的~~");
            applySelectedColor();
            inputEt.setFocusable(true);
            inputEt.setFocusableInTouchMode(true);
            inputEt.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            inputEt.setHint("");
            SpannableString ss = new SpannableString(getContext().getString(StringRes2.login_to_chat));
            // The first two characters are tinted and underlined as the link part and the rest is
            // grey. The span ranges assume the login_to_chat string has at least two characters.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#dead5b")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new UnderlineSpan(), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 2, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            inputEt.setText(ss);
            inputEt.setGravity(Gravity.CENTER);
            // A non-focusable field keeps the keyboard from opening, so a tap only reaches the
            // click listener below.
            inputEt.setFocusable(false);
            inputEt.setFocusableInTouchMode(false);
        }
        inputEt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sign-in check is repeated at click time. The context is cast to Activity,
                // and 3000 is passed as the request code of the login navigation.
                if (UserSession.getUserInfo() == null && getContext() != null) {
                    Router.getInstance().build("/USER/LoginRegisterActivity").navigation((Activity) getContext(), 3000);
                }
            }
        });
    }

    public String getCurrentSeletColor() {
        // Returns an empty string when no color has been selected.
        if (selectedColor != null) {
            return selectedColor.getValue();
        }
        return "";
    }

    public void setOnGiftBtClickListener(OnClickListener onClickListener) {
        if (giftIcon != null) {
            giftIcon.setOnClickListener(onClickListener);
        }
        // The rows are reset to the menu state even when giftIcon is absent.
        toolContainer.setVisibility(View.GONE);
        menuContainer.setVisibility(View.VISIBLE);
    }

    public void setOnVipBtnClickListener(OnClickListener onClickListener) {
        if (barContainer != null) {
            // The listener is attached to the whole bar container, not to a single icon.
            barContainer.setOnClickListener(onClickListener);
            barContainer.setVisibility(View.VISIBLE);
        }
        toolContainer.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        super.initViews();
        initInputView();
        // The report icon is optional; when present it is hidden in this layout.
        if (reportIcon != null) {
            reportIcon.setVisibility(View.GONE);
        }
    }


}
