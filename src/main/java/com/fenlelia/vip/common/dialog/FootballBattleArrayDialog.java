/*
 * Shows a centred, full-width pop-up card for one football player, filled from the
 * FootballPlayerInfo given to the constructor. The constructor only stores the context and the
 * data. onCreate inflates the layout, sizes the window and calls initViews, which looks up each
 * view, wires the close button and then calls bindData to copy the player's fields into those
 * views. A value that is null or contains the text "null" is shown as a " - " placeholder, and the
 * market value and shirt number get coloured spans. Touching outside does not close the card; only
 * the close button does.
 */
package com.fenlelia.vip.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenlelia.vip.common.data.bean.FootballPlayerInfo;
import com.fenlelia.vip.common.widget.STCircleImageView;

import skin.ColorUtils;

import app.util.DebouncedClickListener;

import res.R;

import app.strings.StringConstants;

public class FootballBattleArrayDialog extends Dialog {

    /**
     * Used by Glide for image loads and by ColorUtils for the colour lookup in bindData.
     */
    private Context mContext;
    private STCircleImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvMarketValue;
    private TextView mTvNationality;
    private TextView mTvAgeHeightWeight;
    private TextView mTvPosition;
    private TextView mTvRating;
    private TextView mTvStartedText;
    private TextView mTvStartedTitle;
    private TextView mTvWRateText;
    private TextView mTvClose;
    /**
     * May be null; bindData then writes nothing, and the layout's own default texts stay visible.
     */
    private FootballPlayerInfo data;
    private TextView mTvTeamTitle;


    public FootballBattleArrayDialog(@NonNull Context context, FootballPlayerInfo data) {
        super(context, R.style.common_dialog);
        mContext = context;
        this.data = data;
    }

    /**
     * setContentView must already have run, since each findViewById here reads the inflated
     * layout. bindData is called only after every view field is assigned.
     */
    private void initViews() {
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvName = findViewById(R.id.tv_name);
        mTvMarketValue = findViewById(R.id.tv_market_value);
        mTvNationality = findViewById(R.id.tv_nationality);
        mTvAgeHeightWeight = findViewById(R.id.tv_age_height_weight);
        mTvPosition = findViewById(R.id.tv_position);
        mTvRating = findViewById(R.id.tv_rating);
        mTvStartedText = findViewById(R.id.tv_started);
        mTvStartedTitle = findViewById(R.id.tv_started_title);
        mTvWRateText = findViewById(R.id.tv_w_rate);
        mTvTeamTitle = findViewById(R.id.tv_w_rate_title);
        mTvClose = findViewById(R.id.tv_close);
        mTvClose.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        bindData();
        // This runs after bindData, so the team title label is the same whatever the data holds.
        mTvTeamTitle.setText("球队" + StringConstants.TITLE_SUFFIX);
    }

    private void bindData() {
        if (data != null) {
            ((RequestBuilder) Glide.with(mContext).load(data.getPicUrl()).placeholder(R.drawable.ic_user_default)).into(mIvAvatar);
            mTvName.setText(data.getName() != null && !data.getName().contains("null") ? data.getName() : " - ");
            // 创建可变的文本内容
            SpannableString spannableString = new SpannableString(data.getMarketvalue() != null ? data.getMarketvalue() : " - ");
            // 创建颜色对象
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ColorUtils.getColor(mContext, R.color.color_ffFAFAFA));
            // 将颜色对象应用到指定的文本范围
            if (spannableString.length() >= 3) {
                // Colours only the last three characters. A value shorter than three stays plain,
                // while the " - " fallback is exactly three long and is coloured whole.
                spannableString.setSpan(foregroundColorSpan, spannableString.length() - 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // 将颜色应用后的文本设置给 TextView
            mTvMarketValue.setText(spannableString);

            mTvNationality.setText(data.getNationality() != null && !data.getNationality().isEmpty() ? data.getNationality() : " - ");
            // Each part falls back on its own. For example, age "25岁", height null and weight
            // "75kg" give "25岁/ - cm / 75kg". contains catches any value holding lowercase "null",
            // and the case-insensitive check also catches "NULL".
            String age = (data.getAge() == null || data.getAge().contains("null") || data.getAge().equalsIgnoreCase("null") ? " - 岁 /" : data.getAge() + "/");
            String height = (data.getHeight() == null || data.getHeight().contains("null") || data.getHeight().equalsIgnoreCase("null") ? " - cm / " : data.getHeight() + "/");
            String weight = (data.getWeight() == null || data.getWeight().contains("null") || data.getWeight().equalsIgnoreCase("null") ? " - kg" : data.getWeight());
            mTvAgeHeightWeight.setText(age + height + weight);

            String num = data.getPositionOften();
            String numShirt = num + data.getShirtNumber();
            // Length of the position prefix, where a literal "null" position counts as empty, so
            // the span begins right after the position text.
            int numEndIndex = num != null ? (num.equalsIgnoreCase("null") ? "" : num).length() : 0;
            int int_start = numShirt.indexOf("号");
            SpannableStringBuilder builder = new SpannableStringBuilder(numShirt);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF633A"));
            // Colours the shirt number between the position and the "号" mark. Position "前锋" with
            // shirt "10号" gives "前锋10号", numEndIndex 2 and int_start 4, so "10" turns orange-red.
            // Without "号", indexOf returns -1, which is below numEndIndex, and no span is set.
            if (int_start >= numEndIndex) {
                builder.setSpan(redSpan, numEndIndex, int_start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            mTvPosition.setText(builder);

            if (data.getRating() != null && !data.getRating().contains("null")) {
                mTvRating.setText(data.getRating());
            } else {
                // With no rating, the text stays as the layout set it and this background drawable
                // is shown instead.
                mTvRating.setBackgroundResource(R.drawable.bg_football_user_get_score);
            }
            mTvStartedText.setText(data.getStarted() != null && !data.getStarted().contains("null") ? data.getStarted() : " - ");
            mTvWRateText.setText(data.getWRate() != null && !data.getWRate().contains("null") ? data.getWRate() : " - ");

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_football_battle_array_ps);
        try {
            // Outside touches are ignored here, unlike the other three dialogs, which close on
            // them.
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // Only the width and the centring are overridden; everything else comes from the
            // window attributes of the common_dialog style.
            window.setAttributes(params);
            initViews();
        } catch (Exception e) {
            // Any failure in window setup or binding is only logged, so the dialog can still
            // appear with some views left unfilled.
            e.printStackTrace();
        }
    }
}
