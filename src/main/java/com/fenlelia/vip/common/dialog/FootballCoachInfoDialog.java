/*
 * Shows a centred, full-width pop-up card for a football coach, built from a FootballCoachInfo.
 * onCreate inflates the layout, sizes the window and calls initViews, which finds the views, wires
 * the close button, runs bindData and then sets the coaching title label. bindData loads the
 * avatar, country flag and team logo through Glide and fills the text fields. Wherever a value is
 * null or contains "null", it shows placeholder text instead. Touching outside the card closes it.
 */
package com.fenlelia.vip.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenlelia.vip.common.data.bean.FootballCoachInfo;
import com.fenlelia.vip.common.widget.STCircleImageView;

import app.util.DebouncedClickListener;

import res.R;

import app.strings.StringConstants;

public class FootballCoachInfoDialog extends Dialog {

    private Context mContext;
    private STCircleImageView mIvAvatar;
    private TextView mTvCareerList;
    private TextView mTvName;
    private TextView mTvAge;
    private TextView mTvMatchCount;
    private TextView mTvWRateText;
    private TextView mTvScoreText;
    private ImageView mIvCountryPic;
    private ImageView mIvTeamLogo;
    private TextView mTvClose;
    /**
     * May be null; bindData then leaves every view as the layout defines it.
     */
    private FootballCoachInfo data;
    private TextView mTvScoreTitle;
    private TextView mTvNationality;

    public FootballCoachInfoDialog(@NonNull Context context, FootballCoachInfo data) {
        super(context, R.style.common_dialog);
        mContext = context;
        this.data = data;
    }

    private void initViews() {
        mIvAvatar = findViewById(R.id.iv_coach_avatar);
        mIvCountryPic = findViewById(R.id.iv_country);
        mTvName = findViewById(R.id.tv_coach_name);
        mTvCareerList = findViewById(R.id.tv_career);
        mTvAge = findViewById(R.id.tv_coach_age);
        mIvTeamLogo = findViewById(R.id.iv_team_logo);
        mTvMatchCount = findViewById(R.id.tv_match_count);
        mTvWRateText = findViewById(R.id.tv_coach_w_rate);
        mTvScoreText = findViewById(R.id.tv_score);
        // The score title is the view with id tv_started_title, and bindData may relabel it.
        mTvScoreTitle = findViewById(R.id.tv_started_title);
        mTvNationality = findViewById(R.id.tv_coach_nationality);
        mTvClose = findViewById(R.id.tv_close);
        mTvClose.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        // bindData runs before the title below is set, and it also reads back the age text it has
        // just written.
        bindData();
        TextView mTvTeamTitle = findViewById(R.id.tv_w_rate_title);
        // Looked up locally and set once, so it is not kept as a field.
        mTvTeamTitle.setText("执教" + StringConstants.TITLE_SUFFIX);
    }

    private void bindData() {
        if (data != null) {
            ((RequestBuilder) Glide.with(mContext).load(data.getPicUrl()).placeholder(R.drawable.ic_user_default)).into(mIvAvatar);
            // No placeholder is given here, unlike the avatar and team logo loads.
            Glide.with(mContext).load(data.getCountryPicUrl()).into(mIvCountryPic);
            mTvName.setText(data.getName() != null && !data.getName().contains("null") ? data.getName() : " - ");

            mTvNationality.setText(data.getNationality() != null && !data.getNationality().contains("null") ? data.getNationality() : " - ");
            // An unknown career span shows " ? ~ 至今".
            mTvCareerList.setText(data.getCareerStartEnd() != null && !data.getCareerStartEnd().contains("null") ? data.getCareerStartEnd() : " ? ~ 至今");
            // The identity is appended only when an age is present. Age "50岁" with identity "主教练"
            // gives "50岁 主教练". A missing age shows " ~ 岁" and drops the identity even when it is
            // set.
            mTvAge.setText(data.getAge() != null && !data.getAge().contains("null") ? data.getAge() + (data.getIdentity() != null && !String.valueOf(data.getIdentity()).contains("null") ? " " + data.getIdentity() : "") : " ~ 岁");
            ((RequestBuilder) Glide.with(mContext).load(data.getTeamLogo()).placeholder(R.mipmap.ic_team_default)).into(mIvTeamLogo);
            mTvMatchCount.setText(data.getCount() != null && !data.getCount().contains("null") ? data.getCount() : " - ");
            mTvWRateText.setText(data.getWRate() != null && !data.getWRate().contains("null") ? data.getWRate() : " - ");
            mTvScoreText.setText(data.getScore() != null && !data.getScore().contains("null") ? data.getScore() : " - ");
            // This checks the text just built above, so the title changes to "执教场次" only when an
            // age was present and the identity contained "教练".
            if (mTvAge.getText().toString().contains("教练")) {
                mTvScoreTitle.setText("执教场次");
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_football_coachinfo);
        try {
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            initViews();
        } catch (Exception e) {
            // Errors from window setup or binding are only logged, and the dialog stays open in
            // whatever state it reached.
            e.printStackTrace();
        }
    }
}
