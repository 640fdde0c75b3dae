/*
 * Shows a football referee's card by reusing the player layout dialog_football_battle_array_ps and
 * relabelling some of its views. initViews hides the age/height/weight text and the rl_info_row
 * block. It then points tv_position at an age-and-identity line and turns the started and win-rate
 * cells into yellow and red cards per game. bindData fills these views, using " - " placeholders
 * for missing values. Touching outside closes the dialog.
 */
package com.fenlelia.vip.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenlelia.vip.common.data.bean.FootballJudgeInfo;
import com.fenlelia.vip.common.widget.STCircleImageView;

import app.util.DebouncedClickListener;

import res.R;

public class FootballJudgeDialog extends Dialog {

    private Context mContext;
    private STCircleImageView mIvAvatar;
    private ImageView mIvCountryPic;
    private TextView mTvName;
    private TextView mTvAgeIdentity;
    private TextView mTvRating;
    private TextView mTvRedText;
    private TextView mTvYellowText;
    private TextView mTvNationality;
    private TextView mTvClose;
    /**
     * May be null; in that case only the relabelled titles and the hidden views change.
     */
    private FootballJudgeInfo data;
    private RelativeLayout mRlWRate;
    private TextView mTvWrate;
    private TextView mTvYellowTitle;
    private TextView mTvRedTitle;

    public FootballJudgeDialog(@NonNull Context context, FootballJudgeInfo data) {
        super(context, R.style.common_dialog);
        mContext = context;
        this.data = data;
    }

    private void initViews() {
        mIvAvatar = findViewById(R.id.iv_avatar);
        mIvCountryPic = findViewById(R.id.iv_country);
        mTvName = findViewById(R.id.tv_name);
        mTvNationality = findViewById(R.id.tv_nationality);
        // This view is hidden; the referee's age goes on the position line instead.
        mTvWrate = findViewById(R.id.tv_age_height_weight);
        mTvWrate.setVisibility(View.GONE);
        // The layout's position text view is reused here for age and identity.
        mTvAgeIdentity = findViewById(R.id.tv_position);

        mTvRating = findViewById(R.id.tv_rating);
        mTvYellowText = findViewById(R.id.tv_started);
        mTvYellowTitle = findViewById(R.id.tv_started_title);
        // The titles are set here, before bindData, because they do not depend on the data.
        mTvYellowTitle.setText("场均黄牌");
        mTvRedText = findViewById(R.id.tv_w_rate);
        mTvRedTitle = findViewById(R.id.tv_w_rate_title);
        mTvRedTitle.setText("场均红牌");

        mRlWRate = findViewById(R.id.rl_info_row);
        // Hides a whole row of the shared player layout that has no referee counterpart.
        mRlWRate.setVisibility(View.GONE);

        mTvClose = findViewById(R.id.tv_close);
        mTvClose.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        bindData();
    }

    private void bindData() {
        if (data != null) {
            ((RequestBuilder) Glide.with(mContext).load(data.getPicUrl()).placeholder(R.drawable.ic_user_default)).into(mIvAvatar);
            Glide.with(mContext).load(data.getCountryPicUrl()).into(mIvCountryPic);
            mTvName.setText(data.getName() != null && !data.getName().contains("null") ? data.getName() : " - ");
            mTvNationality.setText(data.getNationality() != null && !data.getNationality().contains("null") ? data.getNationality() : " - ");

            // Age and identity share one line: "45岁" and "国际级" give "45岁 / 国际级", and both missing
            // give " - 岁 /  - ".
            String string = data.getAge() != null && !data.getAge().contains("null") ? data.getAge() + " /" : " - 岁 /";
            mTvAgeIdentity.setText(string + " " + (data.getIdentity() != null && !data.getIdentity().contains("null") ? data.getIdentity() : " - "));

            // TextUtils.isEmpty covers both null and the empty string, so an empty card count also
            // shows " - ".
            mTvYellowText.setText(TextUtils.isEmpty(data.getYellowCardsPerGame()) || data.getYellowCardsPerGame().contains("null") ? " - " : data.getYellowCardsPerGame());
            mTvRedText.setText(TextUtils.isEmpty(data.getRedCardsPerGame()) || data.getRedCardsPerGame().contains("null") ? " - " : data.getRedCardsPerGame());

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same layout the player dialog uses, so every id looked up in initViews must
        // exist in it.
        setContentView(R.layout.dialog_football_battle_array_ps);
        try {
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            initViews();
        } catch (Exception e) {
            // Only logged, so a missing view in the shared layout leaves the card partly bound
            // rather than crashing.
            e.printStackTrace();
        }
    }
}
