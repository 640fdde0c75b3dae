/*
 * Renders membership level cards for an endlessly scrolling BaseQuickAdapter list. getItemCount
 * reports Integer.MAX_VALUE, and convert maps each adapter position back onto mData by remainder,
 * so the level cards repeat in order. Each card shows the experience needed, a hint line, a status
 * label chosen from isGetThisLevel, and a disabled seek bar used as a progress meter. The level
 * string then picks one of four palettes (gray, blue, dark blue, pink) plus a bottom icon for that
 * level. The protected constructor passes layout id 0 to the base class.
 */
package com.fenlelia.vip.user.ui.member.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.user.ui.member.bean.GallyBean;

import skin.ColorUtils;

import app.res3.ColorResources;
import app.res3.DrawableRes2;
import app.res3.ViewIds;

public class MemberGllayAdapter extends BaseQuickAdapter<GallyBean, BaseViewHolder> {

    // 设置 Adapter 的数据项数量为一个很大的数
    @Override
    public int getItemCount() {
        // The count ignores how many items mData holds, including zero. With an empty list the
        // remainder in convert divides by zero and throws ArithmeticException, so data must be
        // present before any row is bound.
        return Integer.MAX_VALUE;
    }

    /**
     * NewApi is suppressed because setProgress(int, boolean) needs API 24 and
     * Context.getDrawable(int) needs API 21, and lint flags both when the minimum SDK is lower.
     */
    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, GallyBean item, int pos) {
        // The position is wrapped onto the real data. With 9 levels, position 20 gives 20 % 9 = 2,
        // the third card, and positions 0, 9 and 18 all show the first card. The card shown is
        // read from mData at that index.
        int currentPosition = pos % mData.size();
        // 获取当前项
        GallyBean item1 = mData.get(currentPosition);

        ImageView topIcon = helper.getView(ViewIds.tv_img2);
        ImageView bottomIcon = helper.getView(ViewIds.img_more_card);
        TextView statusText = helper.getView(ViewIds.tv_card_name);
        TextView expText = helper.getView(ViewIds.tv_exp);
        // getNeedValue() is concatenated into fixed text, so a need of 500 appears as 500 inside
        // the sentence.
        expText.setText("需到达到" + item1.getNeedValue() + "经验值");
        TextView hintText = helper.getView(ViewIds.tv_hint);

        // A zero distance to the next level hides the hint with INVISIBLE, which keeps its space
        // in the layout so the card height stays the same. Any other value, including a negative
        // one, shows it.
        if (item1.getToNextVlue() == 0) {
            hintText.setVisibility(View.INVISIBLE);
        } else {
            hintText.setVisibility(View.VISIBLE);
        }
        // The text is replaced only when the string is non-empty. Otherwise the view's text is
        // cleared.
        if (!TextUtils.isEmpty(item1.getDwonString())) {
            hintText.setText(item1.getDwonString());
        } else {
            hintText.setText("");
        }
        // isGetThisLevel() is read as a code: 2 selects the first label, 0 selects the second, and
        // any other value, such as 1, falls through to the third.
        statusText.setText(item1.isGetThisLevel() == 2 ? "已达到" : item1.isGetThisLevel() == 0 ? "当前等级" : "未达到");
        AppCompatSeekBar progressBar = helper.getView(ViewIds.progressBar);
        // The false argument sets the progress without animation, so a recycled card shows its own
        // value at once.
        progressBar.setProgress(item1.getCurrentProgress(), false);
        // Disabling the seek bar makes it a display-only meter that ignores touch.
        progressBar.setEnabled(false);

        // 根据等级设置不同的图标和颜色
        topIcon.setImageResource(DrawableRes2.mem_lev_gray_top);
        bottomIcon.setImageResource(DrawableRes2.mem_lev_v0_icon);
        statusText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_gray_title));
        expText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_gray_jingyanzhi));
        hintText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_gray_sroce));
        progressBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_gray_progress));
        // getLevel() must be non-null, because a switch on a null String throws
        // NullPointerException. Levels map to palettes as follows: V0 gray, V1 to V3 blue, V4 to
        // V6 dark blue, and V7, V8 and any unmatched string pink. Only the bottom icon is specific
        // to each level, and unmatched strings get a default icon.
        switch (item1.getLevel()) {
            case "V0":
                topIcon.setImageResource(DrawableRes2.mem_lev_gray_top);
                bottomIcon.setImageResource(DrawableRes2.mem_lev_v0_icon);
                statusText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_gray_title));
                expText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_gray_jingyanzhi));
                hintText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_gray_sroce));
                progressBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_gray_progress));
                // The thumb is removed at exactly 0 and 100 and drawn for anything in between. For
                // example, progress 45 shows the thumb, while 100 shows a full bar with no thumb.
                // The same rule repeats in every branch.
                progressBar.setThumb( item1.getCurrentProgress()==100|| item1.getCurrentProgress()==0?null:ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_progress_thumb));
                break;
            // V1 to V3 share the blue top image, colors and progress drawable, and differ only in
            // bottom icon.
            case "V1":
                topIcon.setImageResource(DrawableRes2.mem_lev_blue_top);
                bottomIcon.setImageResource(DrawableRes2.mem_lev_v1_icon);
                statusText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_blue_title));
                expText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_blue_jingyanzhi));
                hintText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_blue_sroce));
                progressBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_blue_progress));
                progressBar.setThumb( item1.getCurrentProgress()==100|| item1.getCurrentProgress()==0?null:ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_progress_thumb));
                break;
            case "V2":
                topIcon.setImageResource(DrawableRes2.mem_lev_blue_top);
                bottomIcon.setImageResource(DrawableRes2.mem_lev_v2_icon);
                statusText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_blue_title));
                expText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_blue_jingyanzhi));
                hintText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_blue_sroce));
                progressBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_blue_progress));
                progressBar.setThumb( item1.getCurrentProgress()==100|| item1.getCurrentProgress()==0?null:ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_progress_thumb));
                break;
            case "V3":
                topIcon.setImageResource(DrawableRes2.mem_lev_blue_top);
                bottomIcon.setImageResource(DrawableRes2.mem_lev_v3_icon);
                statusText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_blue_title));
                expText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_blue_jingyanzhi));
                hintText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_blue_sroce));
                progressBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_blue_progress));
                progressBar.setThumb( item1.getCurrentProgress()==100|| item1.getCurrentProgress()==0?null:ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_progress_thumb));
                break;
            // V4 to V6 share the dark blue set and again differ only in bottom icon.
            case "V4":
                topIcon.setImageResource(DrawableRes2.mem_lev_dark_blue_top);
                bottomIcon.setImageResource(DrawableRes2.mem_lev_v4_icon);
                statusText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_dark_blue_title));
                expText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_dark_blue_jingyanzhi));
                hintText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_dark_blue_sroce));
                progressBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_dark_blue_progress));
                progressBar.setThumb( item1.getCurrentProgress()==100|| item1.getCurrentProgress()==0?null:ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_progress_thumb));
                break;
            case "V5":
                topIcon.setImageResource(DrawableRes2.mem_lev_dark_blue_top);
                bottomIcon.setImageResource(DrawableRes2.mem_lev_v5_icon);
                statusText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_dark_blue_title));
                expText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_dark_blue_jingyanzhi));
                hintText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_dark_blue_sroce));
                progressBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_dark_blue_progress));
                progressBar.setThumb( item1.getCurrentProgress()==100|| item1.getCurrentProgress()==0?null:ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_progress_thumb));
                break;
            case "V6":
                topIcon.setImageResource(DrawableRes2.mem_lev_dark_blue_top);
                bottomIcon.setImageResource(DrawableRes2.mem_lev_v6_icon);
                statusText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_dark_blue_title));
                expText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_dark_blue_jingyanzhi));
                hintText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_dark_blue_sroce));
                progressBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_dark_blue_progress));
                progressBar.setThumb( item1.getCurrentProgress()==100|| item1.getCurrentProgress()==0?null:ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_progress_thumb));
                break;
            // V7 and V8 use the pink set.
            case "V7":
                topIcon.setImageResource(DrawableRes2.mem_lev_pink_top);
                bottomIcon.setImageResource(DrawableRes2.mem_lev_v7_icon);
                statusText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_pink_title));
                expText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_pink_jingyanzhi));
                hintText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_pink_sroce));
                progressBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_pink_progress));
                progressBar.setThumb( item1.getCurrentProgress()==100|| item1.getCurrentProgress()==0?null:ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_progress_thumb));
                break;
            case "V8":
                topIcon.setImageResource(DrawableRes2.mem_lev_pink_top);
                bottomIcon.setImageResource(DrawableRes2.mem_lev_v8_icon);
                statusText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_pink_title));
                expText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_pink_jingyanzhi));
                hintText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_pink_sroce));
                progressBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_pink_progress));
                progressBar.setThumb( item1.getCurrentProgress()==100|| item1.getCurrentProgress()==0?null:ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_progress_thumb));
                break;
            // Any level string other than V0 to V8, including an empty one, gets the pink set with
            // the default bottom icon, so every card still receives complete styling.
            default:
                topIcon.setImageResource(DrawableRes2.mem_lev_pink_top);
                bottomIcon.setImageResource(DrawableRes2.mem_lev_default_icon);
                statusText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_pink_title));
                expText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_pink_jingyanzhi));
                hintText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_pink_sroce));
                progressBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_pink_progress));
                progressBar.setThumb( item1.getCurrentProgress()==100|| item1.getCurrentProgress()==0?null:ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_progress_thumb));
        }


    }

    /**
     * The constructor is protected, so only subclasses or classes in this package can create the
     * adapter. Layout id 0 is handed to BaseQuickAdapter as the item layout.
     */
    protected MemberGllayAdapter() {
        super(0);
    }


}
