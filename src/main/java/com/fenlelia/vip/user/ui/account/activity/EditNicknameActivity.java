/*
 * Lets the user change their nickname and save it to the server. A text watcher caps the input at
 * 24 units of `InputValidator.getGbkLength` while the user types. A save tap checks the
 * characters, the length and that the name changed, then asks the server through
 * `checkNicknameRestriction` whether a change is allowed before `updateNickname` sends it.
 * `pendingName` carries the tapped name through those async callbacks to `onNicknameSaved`. That
 * method updates the cached `UserInfo`, posts on the "KEY_UpdateUserInfo" bus and finishes the
 * screen.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import callback2.OwnerResultCallback;

import app.common.TouchFeedback;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.CommonEditText;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.common.widget.SuperTextView;
import com.fenlelia.vip.user.data.UpdateUserInfo;
import com.fenlelia.vip.user.data.UserNameAlterData;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import app.util.InputValidator;

import app.res3.ColorResources;
import res3.LayoutIds;
import app.res3.StringIds;
import res3.ViewIds;

import app.callback.UserApi;

import text.SpanUtils;

public class EditNicknameActivity extends SystemBarActivity {
    private SuperTextView nameItem;
    private Button saveButton;
    private View hintView;
    private CommonEditText nameEdit;
    private TextView statusText;
    /**
     * Name captured at the latest save tap. It is read later by the async check, the update
     * request and `onNicknameSaved`, so it must not change between them.
     */
    private String pendingName = "";
    /**
     * Current nickname, taken from the "info" extra and replaced after a successful save. A save
     * tap whose text equals it is rejected as unchanged.
     */
    private String savedName = "";
    private CommonTitleBar titleBar;
    /**
     * Set true only when the server returns a lock prompt. Any failed restriction check resets it
     * to false.
     */
    private boolean nicknameLocked = false;
    /**
     * True until the first restriction check answers. Whichever callback fires first clears it, so
     * later failures show their message.
     */
    private boolean firstCheck = true;
    private UserApi userRepository = new UserApi();

    /**
     * Clears the status text and enables the save button only for non-empty input, dimming it to
     * half alpha when empty. It then trims the text to the length limit.
     */
    private TextWatcher nameWatcher = new TextWatcher() {
        private int selectionStart;
        private int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            statusText.setText("");
            saveButton.setEnabled(!TextUtils.isEmpty(editable));
            saveButton.setAlpha(TextUtils.isEmpty(editable) ? 0.5f : 1.0f);

            selectionStart = nameEdit.getSelectionStart();
            selectionEnd = nameEdit.getSelectionEnd();

            // The listener is detached while characters are deleted, so each `delete` does not
            // re-enter `afterTextChanged`. It is attached again after the loop.
            nameEdit.removeTextChangedListener(nameWatcher);

            // Drop characters before the cursor until the name fits the length limit
            while (24 < InputValidator.getGbkLength(editable.toString())) {
                // Removes the selection plus the character before it. Example: with a collapsed
                // cursor at 13, index 12 is deleted and the cursor moves to 12; the loop repeats
                // until the length is at most 24.
                editable.delete(selectionStart - 1, selectionEnd);
                selectionStart--;
                selectionEnd--;
            }

            nameEdit.addTextChangedListener(nameWatcher);
        }
    };

    /**
     * Queries the server for nickname-change data. With `saveAfterCheck` true, a check that does
     * not lock the nickname goes on to `updateNickname(pendingName)`; the silent opening call
     * passes false.
     */
    private void checkNicknameRestriction(boolean saveAfterCheck) {
        userRepository.getNicknameAlterData(new OwnerResultCallback<UserNameAlterData>(this) {
            @Override
            public void onSuccess(UserNameAlterData result) {
                firstCheck = false;
                // The nickname is locked only when the result reports it not updated and carries a
                // non-empty prompt. A null result, or one without a prompt, falls through as
                // allowed.
                if (result != null && !result.isUpdatedNickname()) {
                    if (!TextUtils.isEmpty(result.getUpdateNicknamePrompt())) {
                        saveButton.setVisibility(View.GONE);
                        hintView.setVisibility(View.GONE);
                        nameEdit.setVisibility(View.GONE);
                        // The server prompt replaces the editor, hint and save button.
                        // `showStatus` colours it by its full-width colon or trailing date.
                        showStatus(result.getUpdateNicknamePrompt());
                        nicknameLocked = true;
                        return;
                    }
                }

                if (saveAfterCheck) {
                    updateNickname(pendingName);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed check never leaves the screen locked.
                nicknameLocked = false;
                if (!isFinishing()) {
                    // Nothing is shown for the opening check; an empty server message is replaced
                    // with the generic request-failed text.
                    if (!firstCheck) {
                        if (TextUtils.isEmpty(msg)) {
                            msg = ResourceUtils.getString(StringIds.request_failed);
                        }
                        showStatus("*" + msg);
                    }
                }
                firstCheck = false;
            }
        });
    }

    /**
     * Builds coloured status text in one of three ways. Text containing the full-width colon "："
     * is split just after it: the prefix, colon included, gets `color_BFA6A6` and the rest gets
     * the theme colour. Otherwise, text longer than 10 characters whose last 10 parse as
     * yyyy/MM/dd gets the same two colours around that tail. Anything else is shown whole in
     * `color_ff5d5d`.
     */
    private void showStatus(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        if (text.contains("：")) {
            int index = text.indexOf("：");
            builder.append(SpanUtils.createColorSpan(text.substring(0, index + 1), ContextCompat.getColor(activityContext, ColorResources.color_BFA6A6)));
            builder.append(SpanUtils.createColorSpan(text.substring(index + 1), ContextCompat.getColor(activityContext, ColorResources.color_theme_color)));

        } else {
            if (text.length() > 10) {
                // A trailing yyyy/MM/dd date is highlighted separately
                String timeText = text.substring(text.length() - 10);
                DateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                try {
                    // Strict parsing makes out-of-range fields such as month 13 fail instead of
                    // rolling over into a valid date.
                    format.setLenient(false);
                    format.parse(timeText);

                    builder.append(SpanUtils.createColorSpan(text.substring(0, text.length() - 10), ContextCompat.getColor(activityContext, ColorResources.color_BFA6A6)));
                    builder.append(SpanUtils.createColorSpan(timeText, ContextCompat.getColor(activityContext, ColorResources.color_theme_color)));
                } catch (Exception e) {
                    // A tail that is not a date falls back to single-colour text.
                    builder.append(SpanUtils.createColorSpan(text, ContextCompat.getColor(activityContext, ColorResources.color_ff5d5d)));
                    e.printStackTrace();
                }
            } else {
                builder.append(SpanUtils.createColorSpan(text, ContextCompat.getColor(activityContext, ColorResources.color_ff5d5d)));
            }
        }
        statusText.setText(builder);
    }

    /**
     * The `UserInfo` travels as the "info" extra, which `initViewModel` reads back.
     */
    public static void launch(Activity context, UserInfo userInfo) {
        Intent intent = new Intent(context, EditNicknameActivity.class);
        intent.putExtra("info", userInfo);
        context.startActivity(intent);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        saveButton.setOnClickListener(this);

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2 is handled, by closing the screen; other title-bar actions are
                // ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

        nameEdit.addTextChangedListener(nameWatcher);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_edit_nickname;
    }

    /**
     * Sends a one-key map, "nickName", and shows a loading dialog until a callback runs. Success
     * hands off to `onNicknameSaved`. Failure shows the server message prefixed with "*", or the
     * generic request-failed text when the message is empty.
     */
    public void updateNickname(String nickname) {
        showLoadingWithText(ResourceUtils.getString(StringIds.saving));

        Map<String, String> params = new HashMap<>();
        params.put("nickName", nickname);

        userRepository.updateUserInfo(params, new OwnerResultCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                if (!isFinishing()) {
                    dismissLoading();
                    onNicknameSaved();
                }
            }

            @Override
            public void onFailed(int i, String errorMsg) {
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = ResourceUtils.getString(StringIds.request_failed);
                }

                if (!isFinishing()) {
                    dismissLoading();
                    showStatus("*" + errorMsg);
                }
            }
        });
    }

    @Override
    protected void initViewModel() {
        // The current nickname goes into `nameItem`'s right-hand text only; the edit box starts
        // empty.
        UserInfo userInfo = getIntent().getParcelableExtra("info");
        if (userInfo != null) {
            try {
                String nickName = userInfo.getNickName();
                savedName = nickName;
                nameItem.setRightString(nickName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Silent opening check: it can lock the screen but never saves.
        checkNicknameRestriction(false);
    }

    /**
     * Runs after a successful update. It records the new name, writes it into the cached
     * `UserInfo`, posts an `UpdateUserInfo` of type 1 carrying the nickname in its fourth slot,
     * then finishes.
     */
    public void onNicknameSaved() {
        showLongToast(getString(StringIds.save_success));
        savedName = pendingName;

        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            userInfo.setNickName(pendingName);
            UserManager.saveUserInfo(userInfo);
        }

        LiveEventBus.get("KEY_UpdateUserInfo").post(
                new UpdateUserInfo(1, "", "", pendingName, "", ""));

        finish();
    }

    @Override
    protected void findViews() {
        saveButton = findViewById(ViewIds.btn_save);
        nameEdit = findViewById(ViewIds.et_nickname);
        hintView = findViewById(ViewIds.view_hint);
        statusText = findViewById(ViewIds.tv_error);

        nameItem = findViewById(ViewIds.stv_nickname);
        // Keeps the current nickname on one line, cut with an ellipsis at the end.
        nameItem.getRightTextView().setSingleLine(true);
        nameItem.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);

        titleBar = findViewById(ViewIds.title_bar);
    }

    @Override
    protected void onViewClick(View view) {
        int id = view.getId();
        // Checks run in a fixed order: allowed characters, then a length of 2 to 24 inclusive,
        // then that the name changed. Only then is the server asked. Example: entering the same
        // name as `savedName` shows `nickname_unchanged` and sends nothing.
        if (id == ViewIds.btn_save) {
            TouchFeedback.INSTANCE.vibrate();

            pendingName = nameEdit.getText().toString();
            if (!InputValidator.isAlnumChinese(pendingName)) {
                showStatus(getString(StringIds.nickname_invalid));
                return;
            }

            int len = InputValidator.getGbkLength(pendingName);
            if (24 < len || 2 > len) {
                showLongToast(getString(StringIds.nickname_length_invalid));
                return;
            }

            if (savedName.equals(pendingName)) {
                showStatus(ResourceUtils.getString(StringIds.nickname_unchanged));
                return;
            }

            // When the lock flag is set, the name goes straight to `updateNickname` without
            // another restriction check.
            if (nicknameLocked) {
                updateNickname(pendingName);
                return;
            }

            checkNicknameRestriction(true);
        }
    }
}
