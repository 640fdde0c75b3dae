/*
 * Edits the user's personal description, capped at 100 characters. A text watcher truncates longer
 * input and refreshes a "n/100" counter. A save tap rejects blank, overlong or unchanged text,
 * then sends the new value under "personalDesc". On success the cached `UserInfo` is updated, an
 * `UpdateUserInfo` of type 7 is posted on the "KEY_UpdateUserInfo" bus, and the screen finishes.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import callback2.OwnerResultCallback;

import app.common.TouchFeedback;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.user.data.UpdateUserInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import res3.LayoutIds;
import app.res3.StringIds;
import res3.ViewIds;

import app.callback.UserApi;

public class EditPersonalDescActivity extends SystemBarActivity {
    private EditText descEdit;
    private Button saveButton;
    private TextView errorView;
    private TextView wordCountView;
    private CommonTitleBar titleBar;
    private String pendingDesc = "";
    private String savedDesc = "";
    private UserApi userRepository = new UserApi();

    /**
     * Clears the error line, enables the save button only for non-empty text, trims the text to
     * 100 characters and updates the counter.
     */
    private TextWatcher descWatcher = new TextWatcher() {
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
            errorView.setText("");
            saveButton.setEnabled(!TextUtils.isEmpty(editable));
            saveButton.setAlpha(TextUtils.isEmpty(editable) ? 0.5f : 1.0f);

            selectionStart = descEdit.getSelectionStart();
            selectionEnd = descEdit.getSelectionEnd();

            // Detached so the deletions below do not re-enter this callback.
            descEdit.removeTextChangedListener(descWatcher);

            // Drop characters before the cursor until the text fits the limit
            while (100 < editable.length()) {
                // Deletes the selection plus the character before it, stepping the cursor back one
                // each time. Example: 101 characters with the cursor at 50 loses index 49.
                editable.delete(selectionStart - 1, selectionEnd);
                selectionStart--;
                selectionEnd--;
            }

            descEdit.addTextChangedListener(descWatcher);

            updateWordCount();
        }
    };

    /**
     * Returns 0 when the field or its text is missing, so the counter can be drawn before any text
     * exists.
     */
    private long getInputLength() {
        if (descEdit != null && descEdit.getText() != null) {
            return descEdit.getText().length();
        } else {
            return 0;
        }
    }

    private void updateWordCount() {
        // Printing `100 - remaining` gives back the plain length. Example: 37 characters gives
        // remaining 63 and shows "37/100".
        long remaining = 100 - getInputLength();
        wordCountView.setText((100 - remaining) + "/100");
    }

    public static void launch(Activity context, UserInfo userInfo) {
        Intent intent = new Intent(context, EditPersonalDescActivity.class);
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
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_edit_personal_desc;
    }

    /**
     * Sends a one-key map, "personalDesc", behind a loading dialog. Both callbacks act only while
     * the screen is not finishing.
     */
    public void saveDesc(String desc) {
        showLoadingWithText("保存中…");

        Map<String, String> params = new HashMap<>();
        params.put("personalDesc", desc);

        userRepository.updateUserInfo(params, new OwnerResultCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                if (!isFinishing()) {
                    dismissLoading();
                    onSaveSuccess();
                }
            }

            @Override
            public void onFailed(int i, String errorMsg) {
                if (!isFinishing()) {
                    dismissLoading();
                    showError(errorMsg);
                }
            }
        });
    }

    /**
     * Error text is always prefixed with "*".
     */
    public void showError(String errorMsg) {
        errorView.setText("*" + errorMsg);
    }

    public void onSaveSuccess() {
        showLongToast(getString(StringIds.save_success));
        savedDesc = pendingDesc;

        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            userInfo.setPersonalDesc(savedDesc);
            UserManager.saveUserInfo(userInfo);
        }

        LiveEventBus.get("KEY_UpdateUserInfo").post(
                new UpdateUserInfo(7, "", "", "", "", pendingDesc));

        finish();
    }

    @Override
    protected void initViewModel() {
        // A non-empty description fills the field with the cursor at its end. `savedDesc` takes
        // the raw value, which `onViewClick` normalises before comparing.
        UserInfo userInfo = getIntent().getParcelableExtra("info");
        if (userInfo != null) {
            String desc = userInfo.getPersonalDesc();

            if (!TextUtils.isEmpty(desc)) {
                descEdit.setText(desc);
                descEdit.setSelection(descEdit.getText().length());
            }

            savedDesc = desc;
        }

        wordCountView.setText(getInputLength() + "/100");
    }

    @Override
    protected void findViews() {
        saveButton = findViewById(ViewIds.btn_save);
        descEdit = findViewById(ViewIds.et_desc);
        wordCountView = findViewById(ViewIds.tv_count);
        errorView = findViewById(ViewIds.tv_error);
        titleBar = findViewById(ViewIds.title_bar);

        descEdit.addTextChangedListener(descWatcher);
    }

    static Pattern chinesePattern = Pattern.compile("[\\u4e00-\\u9fa5]");

    @Override
    protected void onViewClick(View view) {
        int id = view.getId();

        if (id == ViewIds.btn_save) {
            TouchFeedback.INSTANCE.vibrate();

            // The blank check uses the trimmed text, but the length check, the change check and
            // the value sent all use the untrimmed text. Example: "  " is rejected as empty, while
            // " a " is sent with its spaces.
            pendingDesc = ValueUtils.nullToEmpty(descEdit.getText().toString());
            String trimmed = pendingDesc.trim();

            String errorMsg = null;
            if (0 == trimmed.length()) {
                errorMsg = "简介不能为空";
            } else if (100 < pendingDesc.length()) {
                errorMsg = "简介不能超过100字";
            } else {
                // Normalises a null or empty saved value to "", so `equals` can run. An untouched
                // empty profile then counts as a change once any text is typed.
                if (TextUtils.isEmpty(savedDesc)) {
                    savedDesc = "";
                }

                if (!savedDesc.equals(pendingDesc)) {
                    saveDesc(pendingDesc);
                } else {
                    errorMsg = "请修改个人简介，再保存";
                }
            }

            if (null != errorMsg) {
                showError(errorMsg);
            }
        }
    }
}
