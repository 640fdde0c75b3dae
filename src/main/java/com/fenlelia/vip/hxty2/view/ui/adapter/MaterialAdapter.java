/*
 * Binds each MaterialData row of the material list: author header, title, publish age, play type,
 * match view, one label, an own-material marker, either a result icon or a weekly rate, and the
 * price cell. convert gives subclasses onBindExtra first, then runs the bind helpers in a fixed
 * order. Adapter-wide settings, set through setRateMode, setShowExtras and setCurrentUserId or
 * fixed at construction, are read on every bind. None of the setters refreshes rows already shown.
 * Only the first row gets extra top spacing.
 */
package com.fenlelia.vip.hxty2.view.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.DimenRes;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;
import app.strings.StringConstants;
import app.util.DateUtils;
import app.util.DisplayUtils;
import app.util.ImageLoader;
import app.util.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty2.entity.MaterialLabelCreator;
import com.fenlelia.vip.hxty2.model.entity.MaterialConfigUtil;
import com.fenlelia.vip.hxty2.model.entity.MaterialData;
import com.fenlelia.vip.hxty2.view.widget.MaterialMatchView;

import skin.ColorUtils;

import java.math.BigDecimal;
import java.util.LinkedList;

/**
 * 预言/料列表适配器
 * Material list adapter
 */
public class MaterialAdapter extends BaseQuickAdapter<MaterialData, BaseViewHolder> {

    /**
     * Selects which weekly rate the no-result cell shows: 1 means weekResponseRate, anything else
     * weekWin.
     */
    protected int rateMode = 0; // 1: 响应率, 其他: 胜率
    private boolean showExtras = true;
    /**
     * Used for both sides of the resized avatar request.
     */
    private int avatarSize = (int) ResourceUtils.getDimension(DimenRes.dp_42); // 42dp
    /**
     * While empty, no row shows the own-material marker.
     */
    private String currentUserId = "";

    public MaterialAdapter() {
        super(LayoutRes2.item_material, new LinkedList<>());
    }

    /**
     * BigDecimal built from the decimal strings avoids binary rounding. 0.57 times 100 yields
     * 57.0, not the 56.99999999999999 that plain doubles give and that an int cast turns into 56.
     */
    public static double multiply(double value, double multiplier) {
        return new BigDecimal(Double.toString(value))
                .multiply(new BigDecimal(Double.toString(multiplier))).doubleValue();
    }

    /**
     * 绑定预言标签
     */
    private void bindLabels(BaseViewHolder helper, MaterialData item, int position) {
        com.fenlelia.vip.hxty2.entity.MaterialLabel platform = MaterialLabelCreator
                .platform(item.getAuthorVo().getPlatformLabel());
        com.fenlelia.vip.hxty2.entity.MaterialLabel level = MaterialLabelCreator
                .level(item.getAuthorVo().getLevelLabel());
        com.fenlelia.vip.hxty2.widget.MaterialLabelView tvLabel = helper.getView(IdRes2.label_view);

        // Platform label first, then level label; if MaterialLabelCreator returns null for both,
        // the view is GONE.
        if (platform != null) {
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setLabel(platform);
        } else if (level != null) {
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setLabel(level);
        } else {
            tvLabel.setVisibility(View.GONE);
        }
    }

    /**
     * 预言料显示的数据绑定
     *
     * @param helper BaseViewHolder
     * @param item   MaterialData
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(BaseViewHolder helper, MaterialData item, int position) {
        // 子类扩展绑定逻辑
        onBindExtra(helper, item, position);

        // With showExtras true both extra blocks are VISIBLE, otherwise GONE; MaterialMatchView
        // receives the opposite flag.
        helper.setGone(IdRes2.layout_extra, showExtras);
        helper.setGone(IdRes2.layout_extra_more, showExtras);

        // 专家名称、荣誉称号、头像
        int continuousRed = NumberUtils.parseInt(item.getAuthorVo().getContinuousRed());
        ImageLoader.displayUserAvatarResized(mContext, item.getAuthorVo().getHeadUrl(),
                (ImageView) helper.getView(IdRes2.iv_author_head), avatarSize, avatarSize);
        helper.setText(IdRes2.tv_nickname, item.getAuthorVo().getNickname());
        // The badge needs a continuous-red count of at least 1; its text is that count plus
        // CONTINUOUS_RED_SUFFIX.
        helper.setGone(IdRes2.tv_badge, continuousRed >= 1);
        helper.setText(IdRes2.tv_badge, continuousRed + StringConstants.CONTINUOUS_RED_SUFFIX);
        String weekRecord = NumberUtils.parseInt(item.getAuthorVo().getWeekNum())
                + ResourceUtils.getString(StringRes2.str_hit)
                + NumberUtils.parseInt(item.getAuthorVo().getWeekWinCount());
        helper.setText(IdRes2.tv_week_record, weekRecord);

        // 预言标题
        helper.setText(IdRes2.tv_title, item.getTitle());

        // 发布时间
        helper.setText(IdRes2.tv_time, DateUtils.formatTimeAgo(item.getCreatedDate()));

        // 场次列表
        int size = item.getMatchList().size();

        boolean isFootBall = true;
        String sportType = "";
        // Only "2" switches to the basketball play-type mapping; all other sport ids use the
        // football one.
        if (item.getSportId().equals("2")) {  // 2篮球
            isFootBall = false;
        }

        if (isFootBall) {
            sportType = MaterialConfigUtil.getPlayTypeStr(item.getPlayType());
        } else {
            sportType = MaterialConfigUtil.getBasketballPlayTypeStr(item.getPlayType());
        }
        helper.setText(IdRes2.tv_play_type, sportType);
        MaterialMatchView mvMatch = helper.getView(IdRes2.match_view);
        // An empty match list hides the view, but the view is still given the data.
        mvMatch.setVisibility(item.getMatchList().isEmpty() ? View.GONE : View.VISIBLE);
        mvMatch.setMatchData(item.getMatchList(), item.getSportId(), item.getProphecyResult(), !showExtras);

        // 标签
        bindLabels(helper, item, position);

        // 当前用户自己的料
        TextView tvImgIn = helper.getView(IdRes2.tv_mine);
        // Shown only for a non-empty currentUserId that matches the author's user id.
        tvImgIn.setVisibility(!StringUtils.isNullOrEmpty(currentUserId)
                && currentUserId.equals(item.getAuthorVo().getUserId()) ? View.VISIBLE : View.GONE);

        bindProphecyResult(helper, item, position);

        // 价格与付费图标
        bindPriceAndPay(helper, item, position);

        // 头部、场次点击
        helper.addOnClickListener(IdRes2.layout_header, IdRes2.match_view);

        // 首项顶部间距
        ((ViewGroup.MarginLayoutParams) helper.getView(IdRes2.layout_content).getLayoutParams()).topMargin = position == 0 ? DisplayUtils.dpToPx(10) : 0;
    }

    /**
     * Set button text and visibility based on data
     *
     * @param helper BaseViewHolder
     * @param data   MaterialData
     */
    protected void bindPriceAndPay(BaseViewHolder helper, MaterialData data, int position) {
        // The price is parsed as a whole number, and 0 or less is free: "0" shows the str_free
        // text and "25" shows "25".
        long parseLong = NumberUtils.parseLong(data.getPrice());
        long parseLong3 = NumberUtils.parseLong(data.getSoldCount());
        data.getViews();

        boolean isFree = parseLong <= 0;

        boolean isRMB = "1".equals(data.getPayType());

        String btnText = "";
        helper.setText(IdRes2.tv_buy, btnText);
        // A free item's price icon turns INVISIBLE, keeping its space.
        helper.setVisible(IdRes2.iv_price_icon, !isFree);

        // 免费标签
        String freeTag = "";
        if (isFree) {
            freeTag = ResourceUtils.getString(StringRes2.str_free);
        } else {
            freeTag = data.getPrice();
        }
        helper.setText(IdRes2.tv_price, freeTag);

        ImageView ivVipIcon = helper.getView(IdRes2.iv_vip);
        ImageView ivPriceIcon = helper.getView(IdRes2.iv_price_icon);

        // The VIP icon shows only on paid rows whose payType is "3".
        ivVipIcon.setVisibility(isFree || !"3".equals(data.getPayType()) ? View.GONE : View.VISIBLE);
        // Tinted ic_pay_type_1 only for paid rows with payType "1"; otherwise ic_pay_default.
        Drawable tintedDrawable = ColorUtils.getTintedDrawable(mContext, isFree ? DrawableRes2.ic_pay_default :
                isRMB ? DrawableRes2.ic_pay_type_1 : DrawableRes2.ic_pay_default);
        ivPriceIcon.setImageDrawable(tintedDrawable);
    }

    public void setCurrentUserId(String userId) {
        // Takes effect at each row's next bind; an empty id hides the marker on every row.
        currentUserId = userId;
    }

    /**
     * Extension point for additional data binding in subclasses
     *
     * @param helper BaseViewHolder
     * @param data   MaterialData
     */
    protected void onBindExtra(BaseViewHolder helper, MaterialData data, int position) {
    }

    /**
     * Bind result icon, or the weekly rate when there is no result yet
     *
     * @param helper BaseViewHolder
     * @param item   MaterialData
     */
    protected void bindProphecyResult(BaseViewHolder helper, MaterialData item, int position) {
        String prophecyResult = item.getProphecyResult();
        // A result of "0" swaps the icon for the rate layout; any other value, null included,
        // shows the icon. setVisible uses INVISIBLE, so both cells keep their space.
        boolean isVisible = !"0".equals(prophecyResult);
        helper.setVisible(IdRes2.iv_result, isVisible);
        helper.setVisible(IdRes2.layout_rate, !isVisible);

        if (isVisible) {
            ImageView ivResult = helper.itemView.findViewById(IdRes2.iv_result);
            int iconRes = MaterialConfigUtil.getProphecyResultIcon(prophecyResult);
            // A non-positive icon id means no icon for this result, so the view that was just
            // shown is set GONE.
            if (iconRes > 0) {
                ivResult.setBackgroundResource(iconRes);
            } else {
                ivResult.setVisibility(View.GONE);
            }
        } else {
            // Converts the fraction to a truncated percentage: with rateMode 1, a weekResponseRate
            // of "0.575" becomes 57.5 and then 57.
            int fillNum = (rateMode == 1) ?
                    (int) multiply(NumberUtils.parseDouble(item.getAuthorVo().getWeekResponseRate()), 100) :
                    (int) multiply(NumberUtils.parseDouble(item.getAuthorVo().getWeekWin()), 100);

            if (rateMode == 1) {
                helper.setText(IdRes2.tv_week_rate, "" + fillNum);
            } else {
                helper.setText(IdRes2.tv_week_rate, "" + fillNum);
            }
        }
    }

    public void setRateMode(int rateMode) {
        this.rateMode = rateMode;
    }

    public void setShowExtras(boolean show) {
        // Read on each bind; rows already on screen keep their old extras until they are rebound.
        this.showExtras = show;
    }
}
