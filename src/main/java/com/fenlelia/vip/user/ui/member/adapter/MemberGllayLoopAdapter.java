/*
 * Renders membership level cards in a plain RecyclerView adapter that scrolls endlessly.
 * getItemCount reports Integer.MAX_VALUE whenever the list has items and 0 otherwise, and
 * onBindViewHolder maps each position back onto gallyList by remainder, so the cards repeat in
 * order. onCreateViewHolder inflates one card layout, and GallyViewHolder looks up its six views
 * once; after that, each bind only sets text, visibility, progress and a level palette. The
 * palette is chosen from the level string: gray for V0, blue for V1 to V3, dark blue for V4 to V6,
 * and pink for V7, V8 and anything else.
 */
package com.fenlelia.vip.user.ui.member.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.user.ui.member.bean.GallyBean;

import skin.ColorUtils;

import java.util.List;

import app.res3.ColorResources;
import app.res3.DrawableRes2;
import app.res3.LayoutIds;
import app.res3.ViewIds;

public class MemberGllayLoopAdapter extends RecyclerView.Adapter<MemberGllayLoopAdapter.GallyViewHolder> {
    /**
     * getItemCount and onBindViewHolder both read this list's current size, so it must not be
     * null.
     */
    private List<GallyBean> gallyList;
    private Context context;

    // 设置 Adapter 的数据项数量为一个很大的数
    @Override
    public int getItemCount() {
        // Returning 0 for an empty list keeps RecyclerView from binding any row, since a bind
        // would take a remainder by zero. When data is present, the huge count lets the user
        // scroll almost without end.
        return gallyList.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    /**
     * The constructor keeps the passed list itself, not a copy, so later edits to it appear on the
     * next bind once the adapter is notified.
     */
    public MemberGllayLoopAdapter(Context context, List<GallyBean> gallyList) {
        this.gallyList = gallyList;
        this.context = context;

    }

    /**
     * Every position uses this one layout, since no view types are distinguished. attachToRoot is
     * false because RecyclerView adds the view itself, while passing the parent still gives the
     * view proper layout params.
     */
    @NonNull
    @Override
    public GallyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the layout for each item
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_card_mem_gray, parent, false);
        return new GallyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull GallyViewHolder holder, int position) {
        // This returns before the remainder below, which would throw ArithmeticException on an
        // empty list.
        if (gallyList.size() == 0) return;
        // With 9 levels, position 20 gives 20 % 9 = 2, the third card, so positions 2, 11 and 20
        // all bind the same item.
        int currentPosition = position % gallyList.size();
        // 获取当前项
        GallyBean item = gallyList.get(currentPosition);

        ImageView topIcon = holder.topIcon;
        ImageView bottomIcon = holder.bottomIcon;
        TextView statusText = holder.statusText;
        TextView expText = holder.expText;
        // The need value is joined into fixed text, so a need of 500 appears as 500 within the
        // sentence.
        expText.setText("需到达到" + item.getNeedValue() + "经验值");
        TextView hintText = holder.hintText;

        // A zero distance to the next level hides the hint with INVISIBLE, which still reserves
        // its space so all cards keep one height. Any non-zero value shows the hint.
        if (item.getToNextVlue() == 0) {
            hintText.setVisibility(View.INVISIBLE);
        } else {
            hintText.setVisibility(View.VISIBLE);
        }
        // The text is replaced only when the string is non-empty. Otherwise the view's text is
        // cleared.
        if (!TextUtils.isEmpty(item.getDwonString())) {
            hintText.setText(item.getDwonString());
        } else {
            hintText.setText("");
        }
        // A value of 2 selects the first label, 0 selects the second, and any other value, such as
        // 1, selects the third.
        statusText.setText(item.isGetThisLevel() == 2 ? "已达到" : item.isGetThisLevel() == 0 ? "当前等级" : "未达到");
        SeekBar progressBar = holder.progressBar;
        // The one-argument setProgress applies the value directly and is available on every API
        // level, unlike the two-argument overload, which needs API 24.
        progressBar.setProgress(item.getCurrentProgress());
        // Disabled so the seek bar only displays progress and ignores touch.
        progressBar.setEnabled(false);

        // 根据等级设置不同的图标和颜色
        switch (item.getLevel()) {
            case "V0":
                topIcon.setImageResource(DrawableRes2.mem_lev_gray_top);
                bottomIcon.setImageResource(DrawableRes2.mem_lev_v0_icon);
                statusText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_gray_title));
                expText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_gray_jingyanzhi));
                hintText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_gray_sroce));
                progressBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_gray_progress));
                // The thumb is hidden at exactly 0 and 100 and shown in between. For example, 60
                // shows it, while 0 shows an empty bar with no thumb.
                progressBar.setThumb( item.getCurrentProgress()==100|| item.getCurrentProgress()==0?null:ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_progress_thumb));
                break;
            // V1 to V3 share the blue top image, colors and progress drawable; only the bottom
            // icon differs.
            case "V1":
                topIcon.setImageResource(DrawableRes2.mem_lev_blue_top);
                bottomIcon.setImageResource(DrawableRes2.mem_lev_v1_icon);
                statusText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_blue_title));
                expText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_blue_jingyanzhi));
                hintText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_blue_sroce));
                progressBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_blue_progress));
                progressBar.setThumb( item.getCurrentProgress()==100|| item.getCurrentProgress()==0?null:ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_progress_thumb));
                break;
            case "V2":
                topIcon.setImageResource(DrawableRes2.mem_lev_blue_top);
                bottomIcon.setImageResource(DrawableRes2.mem_lev_v2_icon);
                statusText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_blue_title));
                expText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_blue_jingyanzhi));
                hintText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_blue_sroce));
                progressBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_blue_progress));
                progressBar.setThumb( item.getCurrentProgress()==100|| item.getCurrentProgress()==0?null:ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_progress_thumb));
                break;
            case "V3":
                topIcon.setImageResource(DrawableRes2.mem_lev_blue_top);
                bottomIcon.setImageResource(DrawableRes2.mem_lev_v3_icon);
                statusText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_blue_title));
                expText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_blue_jingyanzhi));
                hintText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_blue_sroce));
                progressBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_blue_progress));
                progressBar.setThumb( item.getCurrentProgress()==100|| item.getCurrentProgress()==0?null:ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_progress_thumb));
                break;
            // V4 to V6 share the dark blue set, each with its own bottom icon.
            case "V4":
                topIcon.setImageResource(DrawableRes2.mem_lev_dark_blue_top);
                bottomIcon.setImageResource(DrawableRes2.mem_lev_v4_icon);
                statusText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_dark_blue_title));
                expText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_dark_blue_jingyanzhi));
                hintText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_dark_blue_sroce));
                progressBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_dark_blue_progress));
                progressBar.setThumb( item.getCurrentProgress()==100|| item.getCurrentProgress()==0?null:ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_progress_thumb));
                break;
            case "V5":
                topIcon.setImageResource(DrawableRes2.mem_lev_dark_blue_top);
                bottomIcon.setImageResource(DrawableRes2.mem_lev_v5_icon);
                statusText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_dark_blue_title));
                expText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_dark_blue_jingyanzhi));
                hintText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_dark_blue_sroce));
                progressBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_dark_blue_progress));
                progressBar.setThumb( item.getCurrentProgress()==100|| item.getCurrentProgress()==0?null:ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_progress_thumb));
                break;
            case "V6":
                topIcon.setImageResource(DrawableRes2.mem_lev_dark_blue_top);
                bottomIcon.setImageResource(DrawableRes2.mem_lev_v6_icon);
                statusText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_dark_blue_title));
                expText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_dark_blue_jingyanzhi));
                hintText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_dark_blue_sroce));
                progressBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_dark_blue_progress));
                progressBar.setThumb( item.getCurrentProgress()==100|| item.getCurrentProgress()==0?null:ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_progress_thumb));
                break;
            // V7 and V8 use the pink set.
            case "V7":
                topIcon.setImageResource(DrawableRes2.mem_lev_pink_top);
                bottomIcon.setImageResource(DrawableRes2.mem_lev_v7_icon);
                statusText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_pink_title));
                expText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_pink_jingyanzhi));
                hintText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_pink_sroce));
                progressBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_pink_progress));
                progressBar.setThumb( item.getCurrentProgress()==100|| item.getCurrentProgress()==0?null:ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_progress_thumb));
                break;
            case "V8":
                topIcon.setImageResource(DrawableRes2.mem_lev_pink_top);
                bottomIcon.setImageResource(DrawableRes2.mem_lev_v8_icon);
                statusText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_pink_title));
                expText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_pink_jingyanzhi));
                hintText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_pink_sroce));
                progressBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_pink_progress));
                progressBar.setThumb( item.getCurrentProgress()==100|| item.getCurrentProgress()==0?null:ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_progress_thumb));
                break;
            // Any other string, including an empty one, falls back to pink with the default bottom
            // icon.
            default:
                topIcon.setImageResource(DrawableRes2.mem_lev_pink_top);
                bottomIcon.setImageResource(DrawableRes2.mem_lev_default_icon);
                statusText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_pink_title));
                expText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_pink_jingyanzhi));
                hintText.setTextColor(ColorUtils.getColor(ResourceUtils.getAppContext(), ColorResources.mem_lev_pink_sroce));
                progressBar.setProgressDrawable(ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_pink_progress));
                progressBar.setThumb( item.getCurrentProgress()==100|| item.getCurrentProgress()==0?null:ResourceUtils.getAppContext().getDrawable(DrawableRes2.mem_lev_progress_thumb));
        }

    }

    /**
     * Caches the six card views, found once per inflated layout, so binding skips repeated
     * findViewById lookups. As a non-static inner class, each holder keeps a reference to its
     * adapter.
     */
    class GallyViewHolder extends RecyclerView.ViewHolder {
        public final SeekBar progressBar;
        public final ImageView topIcon;
        public final ImageView bottomIcon;
        public final TextView statusText;
        public final TextView expText;
        public final TextView hintText;

        public GallyViewHolder(@NonNull View convertView) {
            super(convertView);

            // These ids must exist in item_card_mem_gray. A missing id leaves its field null, and
            // the first use of that field in onBindViewHolder throws NullPointerException.
            progressBar = convertView.findViewById(ViewIds.progressBar);
            topIcon = convertView.findViewById(ViewIds.tv_img2);
            bottomIcon = convertView.findViewById(ViewIds.img_more_card);
            statusText = convertView.findViewById(ViewIds.tv_card_name);
            expText = convertView.findViewById(ViewIds.tv_exp);
            hintText = convertView.findViewById(ViewIds.tv_hint);

        }
    }
}
