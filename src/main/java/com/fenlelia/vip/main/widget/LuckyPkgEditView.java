/*
 * Collects an amount, a count, a subtype and a mode for a lucky package and hands them to a
 * LuckyPkgManager listener. Text watchers strip leading zeros and validate as the user types. The
 * send button validates both fields again through checkAmount and checkCount before it builds
 * LuckyPkgParams. The subtype and the mode have no fields of their own: the subtype lives in the
 * selected state of subTypeText and the mode in the tag of modeText, and both are read back on
 * send. reset restores empty fields, the unselected subtype and live mode, and show(true) runs it
 * before making the view visible.
 */
package com.fenlelia.vip.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.data.live.data.entity.LuckyPkgParams;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.StringUtils;

import app.live2.LuckyPkgManager;

import app.res.LayoutIds;
import res.ViewIds;

import app.strings.StringConstants;

import toast.ToastUtils;

import text.SpanUtils;

public class LuckyPkgEditView extends FrameLayout {

    private EditText mountEdit;
    private EditText numEdit;
    private ImageView backIcon;
    private TextView subTypeText;
    private ViewGroup subTypeLayout;
    private ImageView arrowIcon;
    private ViewGroup subTypeOptions;
    private TextView modeText;
    private ViewGroup liveLayout;
    private ViewGroup fansLayout;
    private ImageView normalIcon;
    private ImageView luckyIcon;
    private TextView liveText;
    private TextView fansText;
    private TextView sendButton;

    /**
     * Receives index 0 from the back icon and index 4 with the params from send; it may be null,
     * and every use checks for that.
     */
    private LuckyPkgManager.PkgViewClickListener listener;

    public LuckyPkgEditView(@NonNull Context context) {
        super(context);
        // Each constructor inflates first and binds listeners second. As a result, the reset
        // inside initView clears the fields before any watcher exists, and no validation toast
        // fires during construction.
        initView(context);
        bindListeners();
    }

    public LuckyPkgEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        bindListeners();
    }

    public LuckyPkgEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        bindListeners();
    }

    private void bindListeners() {
        mountEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint "0" is hidden while the field has focus and is restored on leaving only
                // if nothing was typed.
                if (hasFocus) {
                    mountEdit.setHint("");
                } else {
                    String content = mountEdit.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        mountEdit.setHint("0");
                    }
                }
            }
        });
        mountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s, strips a leading zero and writes back only when
                // something changed. Because setText re-enters this watcher, "007" becomes "07"
                // and then "7", and the loop stops once the strings match.
                String s1 = mountEdit.getText().toString();
                String s2 = trimLeadingZeros(s1);
                if (!s1.equals(s2)) {
                    mountEdit.setText(s2);
                }
                // The amount is checked only from five digits on, the first length that can exceed
                // 20000; "20001" shows the limit toast, while "9999" is never checked here.
                if (s2.length() >= 5) {
                    checkAmount();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        numEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same hint handling as the amount field.
                if (hasFocus) {
                    numEdit.setHint("");
                } else {
                    String content = numEdit.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        numEdit.setHint("0");
                    }
                }
            }
        });
        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = numEdit.getText().toString();
                String s2 = trimLeadingZeros(s1);
                if (!s1.equals(s2)) {
                    numEdit.setText(s2);
                }
                // Any non-empty count is checked, and the check uses the current amount, so the
                // limit depends on what is already in the amount field.
                if (s2.length() > 0) {
                    checkCount();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewClick(0);
                }
            }
        });
        subTypeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap flips the subtype, which is stored only in this selected state, then
                // rewrites the text to describe the new choice.
                subTypeText.setSelected(!subTypeText.isSelected());
                setSubTypeText(subTypeText);
            }
        });
        subTypeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout's selected state tracks whether the option list is open; the arrow is
                // turned upside down while the list is open.
                subTypeLayout.setSelected(!subTypeLayout.isSelected());
                if (subTypeLayout.isSelected()) {
                    arrowIcon.setRotation(180);
                    subTypeOptions.setVisibility(VISIBLE);
                } else {
                    arrowIcon.setRotation(0);
                    subTypeOptions.setVisibility(GONE);
                }
            }
        });
        liveLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the mode in the tag and refreshes the icons and texts. The click on the
                // layout then toggles the list, which closes it when the option was picked from
                // the open list.
                modeText.setTag(false);
                updateModeUi();
                subTypeLayout.performClick();
            }
        });
        fansLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                modeText.setTag(true);
                updateModeUi();
                subTypeLayout.performClick();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks run again because the watchers skip some input, such as an amount
                // under five digits. && stops at the first failure, so only one toast shows. A
                // selected subtype and fans mode each map to 1, and otherwise to 0.
                if (checkAmount() && checkCount() && listener != null) {
                    LuckyPkgParams params = new LuckyPkgParams();
                    params.setMount(NumberUtils.parseInt(mountEdit.getText().toString()));
                    params.setNum(NumberUtils.parseInt(numEdit.getText().toString()));
                    params.setSubType(subTypeText.isSelected() ? 1 : 0);
                    params.setType(isFansMode() ? 1 : 0);
                    listener.onViewClickWithParams(
                            4,
                            params
                    );
                }
            }
        });
    }

    /**
     * Fails with a toast when the amount is empty or parses above 20000; exactly 20000 passes.
     */
    private boolean checkAmount() {
        boolean ok = true;
        String content = mountEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入" + StringConstants.text86 + "金额!");
            ok = false;
        } else {
            if (NumberUtils.parseDouble(content) > 20000) {
                ToastUtils.show(StringConstants.text86 + "金额单次最高20000球钻");
                ok = false;
            }
        }
        return ok;
    }

    private boolean checkCount() {
        boolean ok = true;
        String numStr = numEdit.getText().toString();
        if (TextUtils.isEmpty(numStr)) {
            ToastUtils.show("请输入" + StringConstants.text86 + "个数!");
            ok = false;
        } else {
            double num = NumberUtils.parseDouble(numStr);
            double mount = NumberUtils.parseDouble(mountEdit.getText().toString());
            // The count limit depends on the amount: below 10 it is 100, and from 10 on it is
            // 1000. Amount 5 with count 150 fails, while amount 10 with count 1000 passes.
            if (mount < 10 && num > 100) {
                ToastUtils.show(StringConstants.text86 + "总球钻小于10时，最多设置100个" + StringConstants.text86);
                ok = false;
            } else if (mount >= 10 && num > 1000) {
                ToastUtils.show(StringConstants.text86 + "总球钻大于等于10时，最多设置1000个" + StringConstants.text86);
                ok = false;
            }
        }
        return ok;
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout to this view and returns it, so
        // lookups through contentView and through this find the same children.
        View contentView = LayoutInflater.from(context).inflate(LayoutIds.mzw, this);
        mountEdit = (EditText) contentView.findViewById(ViewIds.mze);
        numEdit = (EditText) contentView.findViewById(ViewIds.mzr);
        backIcon = (ImageView) contentView.findViewById(ViewIds.ml);
        subTypeText = (TextView) contentView.findViewById(ViewIds.mz4);
        subTypeLayout = (ViewGroup) contentView.findViewById(ViewIds.mz0);
        arrowIcon = (ImageView) contentView.findViewById(ViewIds.mzi);
        subTypeOptions = (ViewGroup) contentView.findViewById(ViewIds.mvn);
        modeText = (TextView) contentView.findViewById(ViewIds.mz8);
        liveLayout = (ViewGroup) contentView.findViewById(ViewIds.mv6);
        fansLayout = (ViewGroup) contentView.findViewById(ViewIds.mvc);
        normalIcon = (ImageView) contentView.findViewById(ViewIds.mvd);
        liveText = (TextView) findViewById(ViewIds.mvg);

        luckyIcon = (ImageView) contentView.findViewById(ViewIds.mvj);
        fansText = (TextView) findViewById(ViewIds.mvh);
        sendButton = (TextView) contentView.findViewById(ViewIds.p0);
        TextView tvMountTips = (TextView) contentView.findViewById(ViewIds.ua);
        // Label texts are built in code from a shared constant plus fixed suffixes.
        tvMountTips.setText(StringConstants.text92 + "个数");

        TextView tvSubTypeTips = (TextView) contentView.findViewById(ViewIds.mzk);
        tvSubTypeTips.setText(StringConstants.text92 + "类型");

        TextView tvMaxMountTips = (TextView) contentView.findViewById(ViewIds.mzl);
        tvMaxMountTips.setText("单个" + StringConstants.text92 + "不能超过20,000球钻");

        modeText.setText("直播间" + StringConstants.text92);
        liveText.setText("直播间" + StringConstants.text92);
        sendButton.setText("立即发" + StringConstants.text92);
        fansText.setText("粉丝" + StringConstants.text92);
        // Puts the form in its initial state before the listeners exist.
        reset();
    }

    private void reset() {
        // When reset runs from show, clearing fires the watchers. Empty text has nothing to strip,
        // is shorter than five characters and is not non-empty, so no toast appears.
        mountEdit.getEditableText().clear();
        numEdit.getEditableText().clear();
        mountEdit.setHint("0");
        numEdit.setHint("0");
        subTypeText.setSelected(false);
        setSubTypeText(subTypeText);

        subTypeLayout.setSelected(false);
        subTypeOptions.setVisibility(GONE);

        modeText.setTag(false);
        updateModeUi();

        // Focus is dropped last so the fields start unfocused; a field that loses focus here while
        // empty gets its "0" hint set again by its listener.
        mountEdit.clearFocus();
        numEdit.clearFocus();
    }

    private void setSubTypeText(TextView subTypeText) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        String s;
        // Selected means subtype 1 on send. The coloured trailing word, added as a span, names the
        // subtype that a tap would switch to.
        if (subTypeText.isSelected()) {
            sb.append("当前为运气" + StringConstants.text86 + "，改为");
            s = "普通";
        } else {
            sb.append("当前为普通" + StringConstants.text86 + "，改为");
            s = "运气";
        }
        sb.append(SpanUtils.createColorSpan(s + StringConstants.text86, Color.parseColor("#fde5af")));
        subTypeText.setText(sb);
    }

    // Strips one leading zero; the text watcher calls again after setText until none is left.
    private String trimLeadingZeros(String content) {
        // Only a string that is exactly "0" becomes empty, so typing a single zero leaves the
        // field blank.
        if (!TextUtils.isEmpty(content) && content.startsWith("0")) {
            if (content.equals("0"))
                return "";
            content = StringUtils.substring(content, 1, content.length());
            trimLeadingZeros(content);
        }
        return content;
    }

    private void updateModeUi() {
        // The two option rows mirror each other, so either normalIcon and liveText or luckyIcon
        // and fansText are selected, never both pairs.
        if (isFansMode()) {
            modeText.setText("粉丝" + StringConstants.text86);
            normalIcon.setSelected(false);
            liveText.setSelected(false);
            luckyIcon.setSelected(true);
            fansText.setSelected(true);
        } else {
            modeText.setText("直播间" + StringConstants.text86);
            normalIcon.setSelected(true);
            liveText.setSelected(true);
            luckyIcon.setSelected(false);
            fansText.setSelected(false);
        }
    }

    // The tag on modeText holds whether the fans mode is chosen.
    private boolean isFansMode() {
        // The null and type checks make a missing or non-Boolean tag read as live mode.
        return modeText.getTag() != null && modeText.getTag() instanceof Boolean && (boolean) modeText.getTag();
    }

    /**
     * Passing false keeps the last input, so a reopened form shows what was typed before.
     */
    public void show(boolean reset) {
        if (reset) {
            reset();
        }
        setVisibility(VISIBLE);
    }

    public void setOnViewClickListener(LuckyPkgManager.PkgViewClickListener onViewClickListener) {
        this.listener = onViewClickListener;
    }

}
