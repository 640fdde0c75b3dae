/*
 * Shows the signed-in user's wealth level and progress toward the next level, plus a non-scrolling
 * three-column grid of six fixed ways to gain experience. A toggle shows or hides an expandable
 * note. initViews binds the views and sets a zero-progress default look, then initData fills them
 * from UserManager's cached user info and wealth and loads the grid entries. The progress bar
 * animates from 0 to the experience percentage. With the showAni argument the animation starts as
 * soon as the data loads; otherwise it is kept in progressAnimator and started once, the first
 * time setUserVisibleHint reports the page visible.
 */
package com.fenlelia.vip.user.ui.account.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.font.FontLoader;
import res.DimenIds;
import app.res3.DrawableRes2;
import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.util.ImageLoader;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.UserWealth;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.user.data.UserWealthItem;
import com.fenlelia.vip.user.ui.account.activity.AnchorWalletActivity;
import com.fenlelia.vip.user.ui.account.adapter.WDescAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WalletFragment extends BaseFragment {

    private ImageView toggleButton;
    private ImageView avatarImage;
    private ImageView levelImage;
    private ImageView nextLevelImage;
    private ImageView wealthIcon;
    private TextView percentText;
    private TextView levelText;
    private TextView tipText;
    private TextView expandText;
    private RelativeLayout nextLevelLayout;
    private RelativeLayout progressLayout;
    private View expandPanel;
    private ImageView progressTip;
    /**
     * An animation waiting for setUserVisibleHint; null once started or when none was built.
     */
    private ValueAnimator progressAnimator;
    /**
     * Set from the showAni argument in onPreInit; true starts the animation at once instead of
     * deferring it.
     */
    private boolean showAnimation = false;

    private WDescAdapter descAdapter;


    /**
     * Level 0 hides the next-level block and uses the starter message. Higher levels show the
     * block and either animate the bar when the percentage is above 10 or just print the
     * percentage with the default icon. With no wealth data, only the next-level block is hidden
     * and the default icon is set.
     */
    private void refreshWealthInfo() {
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            ImageLoader.displayUserAvatar(context, userInfo.getImg(), avatarImage);
        }
        UserWealth userWealth = UserManager.getUserWealth();
        // The active icon goes up first and is switched to the default in the low-percentage and
        // no-wealth paths, or when the animation ends in a live host.
        ImageLoader.displayResourceNoFade(context, DrawableRes2.wealth_icon_active, wealthIcon);
        if (userWealth != null) {
            ImageLoader.displayNoPlaceholder(context, userWealth.getWealthLevelImg(), levelImage);
            ImageLoader.displayNoPlaceholder(context, userWealth.getNextWealthLevelImg(), nextLevelImage);
            // Divided by 100 and truncated to one decimal: 12345 becomes "123.45", then 123.4. If
            // parsing fails, the untruncated text is kept.
            String expString = userWealth.getNextWealthLevelDifferExperience() / 100f + "";
            try {
                BigDecimal exp = new BigDecimal(expString).setScale(1, BigDecimal.ROUND_DOWN);
                expString = exp.floatValue() + "";
            } catch (Exception e) {

            }

            // The target level shown is the current level plus one.
            String tipString = "还需要" + expString + "财富经验值达到" + (userWealth.getWealthLevel() + 1) + "级";
            if (userWealth.getWealthLevel() == 0) {
                tipString = "您目前财富经验值为0.0，再有" + expString + "财富经验值就能获得直播间特有的财富等级及标识，等你哦！";
                nextLevelLayout.setVisibility(View.GONE);//隐藏下一级
            } else {
                nextLevelLayout.setVisibility(View.VISIBLE);//显示下一级
                // Percentages of 10 or less are not animated, and the bar keeps the minimal look
                // set in initViews.
                if (userWealth.getExperiencePercentage() > 10) {
                    progressLayout.setBackgroundResource(DrawableRes2.wealth_progress_bg);
                    startProgressAnimation(userWealth.getExperiencePercentage());
                } else {
                    // The int cast truncates, so 9.7 shows as 9%.
                    percentText.setText((int) userWealth.getExperiencePercentage() + "%");
                    ImageLoader.displayResourceNoFade(context, DrawableRes2.wealth_icon_default, wealthIcon);
                }
            }
            levelText.setText("V" + userWealth.getWealthLevel());
            tipText.setText(tipString);
        } else {
            nextLevelLayout.setVisibility(View.GONE);//隐藏下一级
            ImageLoader.displayResourceNoFade(context, DrawableRes2.wealth_icon_default, wealthIcon);
        }
    }

    private void loadWealthItems() {
        List<UserWealthItem> itemList = new ArrayList<>();
        itemList.add(new UserWealthItem("赠送礼物", "狂刷礼物 飙升经验", DrawableRes2.ic_wealth_send_gift));
        itemList.add(new UserWealthItem("充值球钻", "充值不停 快感不止", DrawableRes2.ic_wealth_recharge));
        itemList.add(new UserWealthItem("购买贵族", "贵族尊享 经验加倍", DrawableRes2.ic_wealth_buy_noble));
        itemList.add(new UserWealthItem("贵族礼物", "球钻礼物 增值经验", DrawableRes2.ic_wealth_noble_gift));
        itemList.add(new UserWealthItem("购买定制礼物", "贵族专属 无与伦比", DrawableRes2.ic_wealth_buy_custom_gift));
        itemList.add(new UserWealthItem("赠送定制礼物", "拉风炫酷 闪亮登场", DrawableRes2.ic_wealth_send_custom_gift));
        descAdapter.setNewData(itemList);
    }

    public static Fragment newInstance(boolean showAni) {
        Fragment fragment = new WalletFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("showAni", showAni);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void startProgressAnimation(float end) {
        // Duration scales with the target, 2500 ms at 100%, so 60% takes 1500 ms. Frames update
        // the label and bar width only while the context is an AnchorWalletActivity that is not
        // finishing or destroyed; in any other host the frames are ignored.
        progressAnimator =  ValueAnimator.ofFloat(0, end).setDuration((int)((end / 100f) * 2500));
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (context == null) {
                    return;
                }
                if (!(context instanceof AnchorWalletActivity) || ((AnchorWalletActivity) context).isFinishing() || ((AnchorWalletActivity) context).isDestroyed()) {
                    return;
                }
                float val = (float) animation.getAnimatedValue();
                percentText.setText((int) val + "%");
                updateProgressBar((int) val);
            }
        });
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                if (context == null) {
                    return;
                }
                if (!(context instanceof AnchorWalletActivity) || ((AnchorWalletActivity) context).isFinishing() || ((AnchorWalletActivity) context).isDestroyed()) {
                    return;
                }
                ImageLoader.displayResourceNoFade(context, DrawableRes2.wealth_icon_default, wealthIcon);
            }
        });
        // Started here only when showAnimation is set; otherwise the field keeps the animator for
        // setUserVisibleHint. Clearing it after start drops the reference, and setUserVisibleHint
        // also skips it when showAnimation is true.
        if (showAnimation) {
            progressAnimator.start();
            progressAnimator = null;
        }

    }

    private void updateProgressBar(int percent) {

        // Below 10 the bar is held at 8% with the short background and no tip. Otherwise the width
        // is that percent of the dp_194 dimension, so 50 gives half of it.
        if (percent < 10) {
            percent = 8;
            progressTip.setVisibility(View.INVISIBLE);
            progressLayout.setBackgroundResource(DrawableRes2.wealth_progress_bg_short);
        } else {
            progressTip.setVisibility(View.VISIBLE);
            progressLayout.setBackgroundResource(DrawableRes2.wealth_progress_bg);
        }

        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) progressLayout.getLayoutParams();
        param.width = (int) ((percent / 100f) * (getResources().getDimension(DimenIds.dp_194)));
        progressLayout.setLayoutParams(param);
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();

        if (getArguments() != null) {
            showAnimation = getArguments().getBoolean("showAni", false);
        }
    }

    @Override
    protected void initEvents() {
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The panel is set from the text's state before the text flips, so both end up
                // with the same visibility.
                expandPanel.setVisibility(expandText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                expandText.setVisibility(expandText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        expandPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the panel only collapses it; it never expands it.
                if (expandText.getVisibility() == View.VISIBLE) {
                    expandText.setVisibility(View.GONE);
                    expandPanel.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_wallet;
    }

    @Override
    protected void initData() {
        // A failure in either step is logged and swallowed, and the views keep whatever state they
        // had reached.
        try {
            refreshWealthInfo();
            loadWealthItems();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPrepareData() {
    }

    @Override
    protected void initViews() {
        toggleButton = (ImageView) findViewOrNull(ViewIds.wallet_toggle);
        percentText = (TextView) findViewOrNull(ViewIds.wallet_percent_text);
        percentText.setTypeface(FontLoader.getDefaultTypeface());
        avatarImage = (ImageView) findViewOrNull(ViewIds.wallet_avatar);
        levelImage = (ImageView) findViewOrNull(ViewIds.wallet_level_image);
        wealthIcon = (ImageView) findViewOrNull(ViewIds.wallet_wealth_icon);
        levelText = (TextView) findViewOrNull(ViewIds.wallet_level_text);
        nextLevelImage = (ImageView) findViewOrNull(ViewIds.wallet_next_level_image);
        tipText = (TextView) findViewOrNull(ViewIds.wallet_tip_text);
        nextLevelLayout = (RelativeLayout) findViewOrNull(ViewIds.wallet_next_level_layout);
        progressTip = (ImageView) findViewOrNull(ViewIds.wallet_progress_tip);
        progressLayout = (RelativeLayout) findViewOrNull(ViewIds.wallet_progress_layout);
        expandText = (TextView) findViewOrNull(ViewIds.wallet_expand_text);
        expandPanel = findViewOrNull(ViewIds.wallet_expand_panel);
        RecyclerView recyclerView = (RecyclerView) findViewOrNull(ViewIds.wallet_desc_list);
        // Vertical scrolling is turned off so the grid never scrolls on its own.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        descAdapter = new WDescAdapter(new ArrayList<>());
        recyclerView.setAdapter(descAdapter);


        // Default look before initData: default icon, an 8% bar with the short background, and a
        // 0% label.
        ImageLoader.displayResourceNoFade(context, DrawableRes2.wealth_icon_default, wealthIcon);
        updateProgressBar(8);
        progressLayout.setBackgroundResource(DrawableRes2.wealth_progress_bg_short);
        percentText.setText("0%");
    }

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This is the deferred start when showAni is false: the animator runs at the first visible
        // report after refreshWealthInfo built it. Clearing the field keeps later visibility
        // changes from restarting it.
        super.setUserVisibleHint(isVisibleToUser);
        if (!showAnimation && isVisibleToUser && progressAnimator != null) {
            progressAnimator.start();
            progressAnimator = null;
        }
    }
}
