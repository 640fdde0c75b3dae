/*
 * Binds a material list row from MaterialData: author header, title, publish age, play type, match
 * list, label, own-material marker, a result icon or weekly rate, and the price cell. convert
 * gives subclasses onBindExtra first, then runs the bind helpers in a fixed order. Those helpers
 * read rateMode, showExtras, avatarSize and currentUserId, which hold for the whole adapter. The
 * content block's inflated background is captured once and restored on every row but the first,
 * because the first row swaps in its own drawable and holders are reused.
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
 * 飞饼料列表适配器
 */
public class FlyCakeMaterialAdapter extends BaseQuickAdapter<MaterialData, BaseViewHolder> {

    /**
     * Picks the rate bindProphecyResult shows when there is no result; setRateMode does not
     * refresh rows already bound.
     */
    protected int rateMode = 0; // 1: 响应率, 其他: 胜率
    private boolean showExtras = true;
    private int avatarSize = (int) ResourceUtils.getDimension(DimenRes.dp_42); // 42dp
    private String currentUserId = "";
    /**
     * Background of the content block as inflated, applied to rows other than the first.
     */
    private boolean contentBackgroundSaved = false;
    /**
     * Keeps the shared state rather than a Drawable, so each restore builds a new instance through
     * newDrawable.
     */
    private Drawable.ConstantState contentBackground;

    public FlyCakeMaterialAdapter() {
        super(LayoutRes2.item_material, new LinkedList<>());
    }

    /**
     * Multiplies through BigDecimal built from each double's decimal string. So 0.57 times 100
     * gives 57.0, where plain double arithmetic gives 56.99999999999999 and an int cast would cut
     * that to 56.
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
     * onBindExtra runs before all base bindings, so any subclass value on a view that convert also
     * sets is overwritten.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(BaseViewHolder helper, MaterialData item, int position) {
        // 子类扩展绑定逻辑
        onBindExtra(helper, item, position);

        // setGone shows both extra blocks when showExtras is true and removes them otherwise; the
        // match view later gets the inverse flag.
        helper.setGone(IdRes2.layout_extra, showExtras);
        helper.setGone(IdRes2.layout_extra_more, showExtras);

        // 专家名称、荣誉称号、头像
        int continuousRed = NumberUtils.parseInt(item.getAuthorVo().getContinuousRed());
        ImageLoader.displayUserAvatarResized(mContext, item.getAuthorVo().getHeadUrl(),
                (ImageView) helper.getView(IdRes2.iv_author_head), avatarSize, avatarSize);
        helper.setText(IdRes2.tv_nickname, item.getAuthorVo().getNickname());
        // The badge shows only for one or more continuous reds; 3 becomes 3 followed by
        // CONTINUOUS_RED_SUFFIX.
        helper.setGone(IdRes2.tv_badge, continuousRed >= 1);
        helper.setText(IdRes2.tv_badge, continuousRed + StringConstants.CONTINUOUS_RED_SUFFIX);
        // Example: weekNum "7" and weekWinCount "5" give 7, then the str_hit text, then 5.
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
        if (item.getSportId().equals("2")) {  // 2篮球
            isFootBall = false;
        }

        // Only a sportId of "2" selects the basketball play-type text; every other id uses the
        // football mapping.
        if (isFootBall) {
            sportType = MaterialConfigUtil.getPlayTypeStr(item.getPlayType());
        } else {
            sportType = MaterialConfigUtil.getBasketballPlayTypeStr(item.getPlayType());
        }
        helper.setText(IdRes2.tv_play_type, sportType);
        MaterialMatchView mvMatch = helper.getView(IdRes2.match_view);
        mvMatch.setVisibility(item.getMatchList().isEmpty() ? View.GONE : View.VISIBLE);
        mvMatch.setMatchData(item.getMatchList(), item.getSportId(), item.getProphecyResult(), !showExtras);

        // 标签
        bindLabels(helper, item, position);

        // 当前用户自己的料
        TextView tvImgIn = helper.getView(IdRes2.tv_mine);
        // The own-material marker shows only when currentUserId is non-empty and equals the
        // author's user id.
        tvImgIn.setVisibility(!StringUtils.isNullOrEmpty(currentUserId)
                && currentUserId.equals(item.getAuthorVo().getUserId()) ? View.VISIBLE : View.GONE);

        bindProphecyResult(helper, item, position);

        // 价格与付费图标
        bindPriceAndPay(helper, item, position);

        // 头部、场次点击
        helper.addOnClickListener(IdRes2.layout_header, IdRes2.match_view);

        View vPro = helper.getView(IdRes2.layout_content);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) helper.getView(IdRes2.layout_content).getLayoutParams();
        // Captured on the first bind, before this method changes any background, so the saved
        // state is the layout's own drawable even when that first bind is row 0.
        if (!contentBackgroundSaved) {
            Drawable bg = vPro.getBackground();
            contentBackground = bg == null ? null : bg.getConstantState();
            contentBackgroundSaved = true;
        }
        // The first row gets a 5dp top margin and the first-item background. Other rows get a zero
        // margin and the inflated background.
        if (position == 0) {
            params.topMargin = DisplayUtils.dpToPx(5);
            vPro.setBackground(mContext.getDrawable(DrawableRes2.bg_first_item));
        } else {
            params.topMargin = DisplayUtils.dpToPx(0);
            // A fresh drawable from the saved state undoes bg_first_item when a holder that showed
            // row 0 is reused lower down; a null state leaves no background.
            vPro.setBackground(contentBackground == null ? null : contentBackground.newDrawable());
        }
    }

    /**
     * Set button text and visibility based on data
     *
     * @param helper BaseViewHolder
     * @param data   MaterialData
     */
    protected void bindPriceAndPay(BaseViewHolder helper, MaterialData data, int position) {
        // The price is parsed as a whole number, and zero or less counts as free: "0" is free and
        // "18" is paid.
        long parseLong = NumberUtils.parseLong(data.getPrice());
        long parseLong3 = NumberUtils.parseLong(data.getSoldCount());
        data.getViews();

        boolean isFree = parseLong <= 0;

        boolean isRMB = "1".equals(data.getPayType());

        String btnText = "";
        helper.setText(IdRes2.tv_buy, btnText);
        // setVisible makes the icon INVISIBLE for free items, so its space is kept.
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

        // The VIP icon appears only for a paid item whose payType is "3".
        ivVipIcon.setVisibility(isFree || !"3".equals(data.getPayType()) ? View.GONE : View.VISIBLE);
        // Paid items with payType "1" get the tinted ic_pay_type_1; free items and every other pay
        // type get ic_pay_default.
        Drawable tintedDrawable = ColorUtils.getTintedDrawable(mContext, isFree ? DrawableRes2.ic_pay_default :
                isRMB ? DrawableRes2.ic_pay_type_1 : DrawableRes2.ic_pay_default);
        ivPriceIcon.setImageDrawable(tintedDrawable);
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
        // Any result other than "0", null included, shows the icon cell and hides the rate layout.
        // Both use INVISIBLE, so both keep their space in the layout.
        boolean isVisible = !"0".equals(prophecyResult);
        helper.setVisible(IdRes2.iv_result, isVisible);
        helper.setVisible(IdRes2.layout_rate, !isVisible);

        if (isVisible) {
            ImageView ivResult = helper.itemView.findViewById(IdRes2.iv_result);
            int iconRes = MaterialConfigUtil.getProphecyResultIcon(prophecyResult);
            // If no icon maps to the result (an id of 0 or less), the icon is set GONE even though
            // it was just made visible.
            if (iconRes > 0) {
                ivResult.setBackgroundResource(iconRes);
            } else {
                ivResult.setVisibility(View.GONE);
            }
        } else {
            // The author's rate fraction is scaled to a percentage and truncated. rateMode 1 uses
            // weekResponseRate and any other mode uses weekWin, so "0.575" shows 57.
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
}
