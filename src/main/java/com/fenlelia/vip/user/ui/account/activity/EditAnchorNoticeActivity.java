/*
 * Edits the anchor notice text, capped at 50 UTF-16 characters, and saves it through UserApi. The
 * shared textWatcher enforces the cap while typing, keeps the submit button enabled and opaque
 * only when the text is non-empty, and refreshes the counter. The submit click checks that the
 * trimmed text is non-empty, that its length is 2 to 50, and that it differs from the text passed
 * to start. Only then does saveNotice send it, post the new notice on KEY_ANCHOR_NOTICE and close
 * the screen.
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
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.regex.Pattern;

import app.res3.LayoutIds;
import app.res3.MipmapIds;
import app.res3.StringIds;
import app.res3.ViewIds;

import app.callback.UserApi;

import theme.ThemeManager;

public class EditAnchorNoticeActivity extends SystemBarActivity {
    /**
     * One instance is added in findViews and removed and re-added inside its own callback, so the
     * deletions it makes do not call it again.
     */
    private TextWatcher textWatcher;
    static Pattern chinesePattern;
    private String contentText;
    private EditText contentEdit;
    private UserApi repository;

    private Button submitButton;
    private TextView countText;
    private CommonTitleBar titleBar;
    /**
     * The notice passed in through the "AnchorDesc" extra; saving an unchanged notice is refused.
     */
    private String originalText;

    public EditAnchorNoticeActivity() {
        this.repository = new UserApi();
        this.contentText = "";
        this.originalText = "";
        this.textWatcher = new TextWatcher() {
            private int selectionEnd;
            private int selectionStart;

            public void afterTextChanged(final Editable editable) {
                // An empty field disables the button and dims it to half opacity.
                EditAnchorNoticeActivity.this.submitButton.setEnabled(!TextUtils.isEmpty(editable));
                float alpha;
                if (TextUtils.isEmpty(editable)) {
                    alpha = 0.5f;
                } else {
                    alpha = 1.0f;
                }
                EditAnchorNoticeActivity.this.submitButton.setAlpha(alpha);
                this.selectionStart = EditAnchorNoticeActivity.this.contentEdit.getSelectionStart();
                this.selectionEnd = EditAnchorNoticeActivity.this.contentEdit.getSelectionEnd();
                EditAnchorNoticeActivity.this.contentEdit.removeTextChangedListener(EditAnchorNoticeActivity.this.textWatcher);
                // Trim characters before the cursor until the text fits in 50 characters
                while (editable.length() > 50) {
                    if (this.selectionStart <= 0) {
                        this.selectionStart = editable.length();
                        this.selectionEnd = this.selectionStart;
                    }
                    try {
                        int start = this.selectionStart - 1;
                        if (start > 0 && Character.isLowSurrogate(editable.charAt(start))
                                && Character.isHighSurrogate(editable.charAt(start - 1))) {
                            start--;
                        }
                        editable.delete(start, this.selectionEnd);
                        // Shifts the selection back by the number of characters removed before the
                        // cursor, so the next pass deletes just before where the cursor now is.
                        this.selectionEnd -= this.selectionStart - start;
                        this.selectionStart = start;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                EditAnchorNoticeActivity.this.contentEdit.addTextChangedListener(EditAnchorNoticeActivity.this.textWatcher);
                EditAnchorNoticeActivity.this.updateCountText();
            }

            public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
            }

            public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
            }
        };
    }

    static {
        EditAnchorNoticeActivity.chinesePattern = Pattern.compile("[\\u4e00-\\u9fa5]");
    }

    /**
     * Counts UTF-16 units, so an emoji counts as 2 toward the 50 limit.
     */
    private long getInputLength() {
        return this.contentEdit.getText().toString().length();
    }

    private void updateCountText() {
        // The expression reduces to the input length, so 12 characters show "12/50".
        this.countText.setText(50L - (50L - this.getInputLength()) + "/50");
    }


    /**
     * The notice passed here becomes originalText for the unchanged check.
     */
    public static void start(final Activity activity, final UserInfo userInfo, final String s) {
        final Intent intent = new Intent(activity, EditAnchorNoticeActivity.class);
        intent.putExtra("info", userInfo);
        intent.putExtra("AnchorDesc", s);
        activity.startActivity(intent);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return this.titleBar;
    }

    @Override
    protected void initData() {
        // The activity itself listens for the submit click, and onViewClick below checks for the
        // submit button's id.
        this.submitButton.setOnClickListener(this);
        this.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onTitleBarAction(final View view, final int n, final String s) {
                if (n == 2) {
                    EditAnchorNoticeActivity.this.finish();
                }
            }
        });
    }

    public void saveNotice(final String notice) {
        this.showLoadingWithText("保存中…");
        // The event and the success toast happen only if the screen is not already closing, so a
        // late reply posts no notice.
        this.repository.saveAnchorNotice(notice, new OwnerResultCallback<String>(this) {
            @Override
            public void onFailed(final int n, final String s) {
                if (!EditAnchorNoticeActivity.this.isFinishing()) {
                    EditAnchorNoticeActivity.this.dismissLoading();
                    EditAnchorNoticeActivity.this.showErrorToast(s);
                }
            }

            @Override
            public void onSuccess(final String s) {
                if (!EditAnchorNoticeActivity.this.isFinishing()) {
                    EditAnchorNoticeActivity.this.dismissLoading();
                    LiveEventBus.get("KEY_ANCHOR_NOTICE").post(notice);
                    EditAnchorNoticeActivity.this.showSaveSuccessAndFinish();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.ln2;
    }

    public void showErrorToast(final String s) {
        ThemeManager.Holder.getInstance().showToast(this.createLayoutInflater(), s, MipmapIds.mn9);
    }

    public void showSaveSuccessAndFinish() {
        this.showLongToast(this.getString(StringIds.q4));
        this.finish();
    }

    @Override
    protected void initViewModel() {
        final UserInfo userInfo = (UserInfo) this.getIntent().getParcelableExtra("info");
        final String stringExtra = this.getIntent().getStringExtra("AnchorDesc");
        // When the extra is missing this may be null; onViewClick turns an empty original into ""
        // before comparing.
        this.originalText = stringExtra;
        if (!TextUtils.isEmpty(stringExtra)) {
            // If findViews has already attached the watcher, this setText runs it, which enables
            // the button and trims an over-long notice to 50 characters.
            this.contentEdit.setText(stringExtra);
            this.contentEdit.setSelection(this.contentEdit.getText().length());
        } else {
            this.contentEdit.setHint("请填写公告信息");
        }
        this.countText.setText(this.getInputLength() + "/50");
    }

    @Override
    protected void findViews() {
        this.submitButton = (Button) this.findViewById(ViewIds.jyw);
        this.contentEdit = (EditText) this.findViewById(ViewIds.jyt);
        this.countText = (TextView) this.findViewById(ViewIds.ch);
        this.titleBar = (CommonTitleBar) this.findViewById(ViewIds.lf);
        this.contentEdit.addTextChangedListener(this.textWatcher);
    }

    @Override
    protected void onViewClick(final View view) {
        if (view.getId() == ViewIds.jyw) {
            TouchFeedback.INSTANCE.vibrate();
            this.contentText = this.contentEdit.getText().toString();
            if (this.contentText == null) {
                this.contentText = "";
            }
            final int length = this.contentText.length();
            String s;
            // Whitespace-only text counts as empty. Otherwise the length must be 2 to 50, so "a"
            // gets the length message, and text equal to the original is refused before any
            // request is made.
            if ((length != 0 && this.contentText.trim().length() != 0)) {
                if (length > 50 || length < 2) {
                    s = this.getString(StringIds.qy);
                } else {
                    if (TextUtils.isEmpty(this.originalText)) {
                        this.originalText = "";
                    }
                    if (this.originalText.equals(this.contentText)) {
                        s = "请修改公告信息，再保存";
                    } else {
                        this.saveNotice(this.contentText);
                        return;
                    }
                }
            } else {
                s = this.getString(StringIds.q5);
            }
            this.showLongToast(s);
        }
    }
}
