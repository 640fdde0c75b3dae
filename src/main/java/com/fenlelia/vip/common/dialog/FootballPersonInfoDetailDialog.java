/*
 * Shows a detailed football player card from a FootballPlayerInfoDetail: profile, market value,
 * position with shirt number, rating, and a block of match statistics. onCreate inflates the
 * layout, sizes the window and calls initViews, which finds the views, wires the close button,
 * calls bindData and then sets the team title label. Profile fields fall back to placeholders when
 * a value is null or contains "null". The statistics are written exactly as their getters return
 * them. Touching outside closes the dialog.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenlelia.vip.common.data.bean.FootballPlayerInfoDetail;
import com.fenlelia.vip.common.widget.STCircleImageView;

import skin.ColorUtils;

import app.util.DebouncedClickListener;

import res.R;

import app.strings.StringConstants;

public class FootballPersonInfoDetailDialog extends Dialog {

    /**
     * Used by Glide for the avatar and flag images, and by ColorUtils for the market value colour.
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
    private TextView mTvWRateText;
    private TextView mTvClose;
    private TextView mTvChuChangFZ;
    private TextView mTvJinQiu;
    private TextView mTvZhuGong;
    private TextView mTvSheMenSheZheng;
    private TextView mTvGuanJianChuanQiu;
    private TextView mTvPanDaiOrSuccess;
    private TextView mTvChuQiu;
    private TextView mTvChuanQiuOrSuccess;
    private TextView mTvDuiKangOrSuccess;
    private TextView mTvZhengDinOrSuccess;
    private TextView mTvJieWei;
    private TextView mTvLanJie;
    private TextView mTvPuJiu;
    private TextView mTvYueWei;
    private TextView mTvFanGuiEd;
    private TextView mTvFanGui;
    private TextView mTvLostQiuQuan;
    private TextView mTvYellow;
    private TextView mTvRed;
    private TextView mTvWeiXianSheMen;
    /**
     * May be null; bindData then writes nothing, and every view keeps its layout default.
     */
    private FootballPlayerInfoDetail data;
    /**
     * Filled with the country flag, which is loaded without a placeholder image.
     */
    private ImageView mIvCountryPic;

    public FootballPersonInfoDetailDialog(@NonNull Context context, FootballPlayerInfoDetail data) {
        super(context, R.style.common_dialog);
        mContext = context;
        this.data = data;
    }

    /**
     * Runs only after setContentView in onCreate; bindData is called after all lookups, so no view
     * field is null when it runs.
     */
    private void initViews() {
        mIvAvatar = findViewById(R.id.iv_avatar);
        mIvCountryPic = findViewById(R.id.iv_country);
        mTvName = findViewById(R.id.tv_name);
        mTvMarketValue = findViewById(R.id.tv_market_value);
        mTvNationality = findViewById(R.id.tv_nationality);
        mTvAgeHeightWeight = findViewById(R.id.tv_age_height_weight);
        mTvPosition = findViewById(R.id.tv_position);
        mTvRating = findViewById(R.id.tv_rating);
        mTvStartedText = findViewById(R.id.tv_started);
        mTvWRateText = findViewById(R.id.tv_w_rate);
        mTvClose = findViewById(R.id.tv_close);
        mTvChuChangFZ = findViewById(R.id.tv_chu_chang_fz);
        mTvJinQiu = findViewById(R.id.tv_jin_qiu);
        mTvZhuGong = findViewById(R.id.tv_zhu_gong);
        mTvSheMenSheZheng = findViewById(R.id.tv_she_men_she_zheng);
        mTvGuanJianChuanQiu = findViewById(R.id.tv_guan_jian_chuan_qiu);

        mTvPanDaiOrSuccess = findViewById(R.id.tv_pan_dai_or_success);
        mTvChuQiu = findViewById(R.id.tv_chu_qiu);
        mTvChuanQiuOrSuccess = findViewById(R.id.tv_chuan_qiu_or_success);
        mTvDuiKangOrSuccess = findViewById(R.id.tv_dui_kang_or_success);
        mTvZhengDinOrSuccess = findViewById(R.id.tv_zheng_din_or_success);

        mTvJieWei = findViewById(R.id.tv_jie_wei);
        mTvLanJie = findViewById(R.id.tv_lan_jie);
        mTvPuJiu = findViewById(R.id.tv_pu_jiu);
        mTvYueWei = findViewById(R.id.tv_yue_wei);
        mTvFanGuiEd = findViewById(R.id.tv_fan_gui_ed);
        mTvFanGui = findViewById(R.id.tv_fan_gui);
        mTvLostQiuQuan = findViewById(R.id.tv_lost_qiu_quan);

        mTvYellow = findViewById(R.id.tv_yellow);
        mTvRed = findViewById(R.id.tv_red);
        mTvWeiXianSheMen = findViewById(R.id.tv_wei_xian_she_men);

        mTvClose.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        bindData();
        TextView mTvTeamTitle = findViewById(R.id.tv_w_rate_title);
        // Set after bindData, so the label does not depend on the data.
        mTvTeamTitle.setText("球队" + StringConstants.TITLE_SUFFIX);
    }

    private void bindData() {
        if (data != null) {
            ((RequestBuilder) Glide.with(mContext).load(data.getPicUrl()).placeholder(R.drawable.ic_user_default)).into(mIvAvatar);
            Glide.with(mContext).load(data.getCountryPicUrl()).into(mIvCountryPic);
            mTvName.setText(data.getName() != null && !data.getName().contains("null") ? data.getName() : " - ");
            mTvNationality.setText(data.getNationality() != null && !data.getNationality().contains("null") ? data.getNationality() : " - ");
            // 创建可变的文本内容
            SpannableString spannableString = new SpannableString(data.getMarketvalue() != null ? data.getMarketvalue() : "");
            // 创建颜色对象
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ColorUtils.getColor(mContext, R.color.color_956A6A));
            // 将颜色对象应用到指定的文本范围
            if (spannableString.length() >= 3) spannableString.setSpan(foregroundColorSpan, spannableString.length() - 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 将颜色应用后的文本设置给 TextView
            mTvMarketValue.setText(spannableString);

            // Each part falls back separately. For example, age null, height "180cm" and weight
            // "75kg" give " - 岁 /180cm/75kg".
            String age = (data.getAge() == null || data.getAge().contains("null") || data.getAge().equalsIgnoreCase("null") ? " - 岁 /" : data.getAge() + "/");
            String height = (data.getHeight() == null || data.getHeight().contains("null") || data.getHeight().equalsIgnoreCase("null") ? " - cm / " : data.getHeight() + "/");
            String weight = (data.getWeight() == null || data.getWeight().contains("null") || data.getWeight().equalsIgnoreCase("null") ? " - kg" : data.getWeight());
            mTvAgeHeightWeight.setText(age + height + weight);

            String num = data.getPositionOften();
            // A literal "null" position, in any letter case, is turned into "" so it is neither
            // printed nor counted in the span start.
            if (num != null){
                if (num.equalsIgnoreCase("null")){
                    num = "";
                }
            }
            // With a usable position, the shirt number follows it; otherwise the shirt number is
            // used alone, and if that is null too the text becomes " - ".
            String numShirt = num != null && !num.contains("null") ? num + data.getShirtNumber() : data.getShirtNumber();
            if (numShirt == null) numShirt = " - ";
            // The span starts where the position text ends, or at 0 when no position is kept.
            int numEndIndex = num != null && !num.contains("null") ? num.length() : 0;
            int int_start = numShirt.indexOf("号");
            SpannableStringBuilder builder = new SpannableStringBuilder(numShirt);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
            // Colours the shirt number from the end of the position up to "号". Position "后卫" with
            // shirt "4号" gives "后卫4号", numEndIndex 2 and int_start 3, so "4" is red. Without "号",
            // indexOf returns -1 and nothing is coloured.
            if (int_start >= numEndIndex) builder.setSpan(redSpan, numEndIndex, int_start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            mTvPosition.setText(builder);

            if (data.getRating() != null && !data.getRating().contains("null")) {
                mTvRating.setText(data.getRating());
            } else {
                // With no rating, the text is left unset and this background drawable is shown in
                // its place.
                mTvRating.setBackgroundResource(R.drawable.bg_football_user_get_score);
            }
            mTvStartedText.setText(data.getStarted() != null && !data.getStarted().contains("null") ? data.getStarted() : " - ");
            mTvWRateText.setText(data.getWRate() != null && !data.getWRate().contains("null") ? data.getWRate() : " - ");

            // The statistics have no fallback, and a null getter result shows as empty text in the
            // TextView.
            mTvChuChangFZ.setText(data.getChuChangFZ());
            mTvJinQiu.setText(data.getJinQiu());//进球
            mTvZhuGong.setText(data.getZhuGong());//助攻
            mTvSheMenSheZheng.setText(data.getSheMenSheZheng());//射门/射正
            mTvGuanJianChuanQiu.setText(data.getGuanJianChuanQiu());//关键传球

            mTvPanDaiOrSuccess.setText(data.getPanDaiOrSuccess());//盘带/成功
            mTvChuQiu.setText(data.getChuQiu());//触球
            mTvChuanQiuOrSuccess.setText(data.getChuanQiuOrSuccess());//传球/成功
            mTvDuiKangOrSuccess.setText(data.getDuiKangOrSuccess());//对抗/成功
            mTvZhengDinOrSuccess.setText(data.getZhengDinOrSuccess());//争顶/成功

            mTvJieWei.setText(data.getJieWei());//解围
            mTvLanJie.setText(data.getLanJie());//拦截
            mTvPuJiu.setText(data.getPuJiu());//扑救
            mTvYueWei.setText(data.getYueWei());//越位

            mTvFanGuiEd.setText(data.getFanGuiEd());//被犯规
            mTvFanGui.setText(data.getFanGui());//犯规
            mTvLostQiuQuan.setText(data.getLostQiuQuan());//丢失球权

            // Card counts are shown as given, with no " - " placeholder, unlike the referee
            // dialog.
            mTvYellow.setText(data.getYellow());//黄牌
            mTvRed.setText(data.getRed());//红牌
            mTvWeiXianSheMen.setText(data.getWeiXianSheMen());//危险射门


        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_football_person_info_detail);
        try {
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            // Only the width and centring change; the common_dialog style supplies the rest of the
            // window setup.
            initViews();
        } catch (Exception e) {
            // Failures are only logged, so the card may open with some statistics left at their
            // layout defaults.
            e.printStackTrace();
        }
    }
}
