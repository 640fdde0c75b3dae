/*
 * Shows the current user's anchor level page: avatar, current and next level icons, the experience
 * still needed, a progress bar and three fixed tips on gaining experience. initViews binds the
 * views and shows a short bar at "0%", then initData fills them from UserManager and loads the
 * tips into a three-column grid. For anchors above 10% the bar and percentage grow together
 * through a ValueAnimator, and the badge switches to its done image when the animation ends. A
 * help icon toggles an explanation text and a mask panel that closes it when tapped.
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

import com.fenlelia.vip.baselib.data.UserAnchor;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.user.data.UserWealthItem;
import com.fenlelia.vip.user.ui.account.activity.AnchorWalletActivity;
import com.fenlelia.vip.user.ui.account.adapter.WDescAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoader;

import res.DimenIds;
import app.res3.DrawableRes2;
import res.LayoutIds;
import app.res3.ViewIds;

import app.font.FontLoader;

public class AnchorFragment extends BaseFragment {
	private ImageView currentLevelIcon;
	private ImageView nextLevelIcon;
	private ImageView avatarView;
	private ImageView badgeView;
	private TextView levelText;
	private TextView progressText;
	private TextView expandedText;
	private TextView levelDescText;
	private ImageView expandToggle;
	private RelativeLayout progressLayout;
	private ImageView progressIcon;
	private WDescAdapter wealthAdapter;
	private RelativeLayout levelTipLayout;
	private View detailPanel;

	public static Fragment newInstance() {
		Fragment fragment = new AnchorFragment();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.fragment_anchor_level;
	}

	@Override
	protected void initData() {
		// Both calls use views bound in initViews, and any exception is printed, leaving the page
		// in its initial state.
		try {
			updateAnchorInfo();
			loadWealthItems();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPrepareData() {

	}


	private void updateAnchorInfo() {
		UserInfo userInfo = UserManager.getUserInfo();
		if (userInfo != null) {
			ImageLoader.displayUserAvatar(this.context, userInfo.getImg(), this.avatarView);
		}
		UserAnchor anchor = UserManager.getUserAnchor();
		// The plain badge is set first; it stays at level 0, is swapped at the end of the progress
		// animation, and the other branches replace it with the done badge at once.
		ImageLoader.displayResourceNoFade(this.context, DrawableRes2.ic_anchor_badge, badgeView);
		if (anchor != null) {
			ImageLoader.displayNoPlaceholder(this.context, anchor.getAnchorLevelImg(), this.currentLevelIcon);
			ImageLoader.displayNoPlaceholder(this.context, anchor.getNextAnchorLevelImg(), this.nextLevelIcon);

			// An anchor at level 3 is told the experience difference needed for level 4; at level
			// 0 this text is replaced by an introductory one and the tip layout is hidden.
			String text = "还需要" + anchor.getNextAnchorLevelDifferExperience() + "经验值达到" + (anchor.getAnchorLevel() + 1) + "级";
			if (anchor.getAnchorLevel() == 0) {
				text = "您目前直播经验值为0，再有" + anchor.getNextAnchorLevelDifferExperience() + "直播经验值就能获得主播特有的主播等级及标识，等你哦！";
				levelTipLayout.setVisibility(View.GONE);
			} else {
				levelTipLayout.setVisibility(View.VISIBLE);
				// Above 10% the long bar is animated; at 10% or less the percentage text is set
				// directly, the bar keeps its short width from initViews, and the badge switches
				// to done at once.
				if (anchor.getExperiencePercentage() > 10) {
					progressLayout.setBackgroundResource(DrawableRes2.bg_progress_long);
					animateProgress(anchor.getExperiencePercentage());
				} else {
					// The cast truncates, so 7.9 shows as "7%".
					progressText.setText((int) anchor.getExperiencePercentage() + "%");
					ImageLoader.displayResourceNoFade(this.context, DrawableRes2.ic_anchor_badge_done, badgeView);
				}
			}
			levelText.setText("V" + anchor.getAnchorLevel());
			levelDescText.setText(text);
		} else {
			levelTipLayout.setVisibility(View.GONE);
			ImageLoader.displayResourceNoFade(this.context, DrawableRes2.ic_anchor_badge_done, badgeView);
		}
	}

	/***
	 *  设置刷新条
	 */
	private void animateProgress(final float percentage) {
		// Set up the animator
		final ValueAnimator progressAnimator = ValueAnimator.ofFloat(0, percentage)
				.setDuration((int) (percentage / 100.0f * 2500));
		// The animator above runs from 0 to the target over percentage / 100 × 2500 ms, so 60%
		// takes 1500 ms, and each frame updates the text and the bar width.
		progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				// Frames are applied only while the host context is an AnchorWalletActivity that
				// is neither finishing nor destroyed; in any other host the animation runs without
				// changing the views.
				if (context instanceof AnchorWalletActivity) {
					AnchorWalletActivity activity = (AnchorWalletActivity) context;
					if (activity.isFinishing() || activity.isDestroyed()) {
						return;
					}
				} else {
					return;
				}
				// Update text
				float currentValue = (float) valueAnimator.getAnimatedValue();
				progressText.setText((int) currentValue + "%");
				setProgressWidth(currentValue);
			}
		});
		progressAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation, boolean isReverse) {
			}

			@Override
			public void onAnimationEnd(Animator animation, boolean isReverse) {
				if (context instanceof AnchorWalletActivity) {
					AnchorWalletActivity activity = (AnchorWalletActivity) context;
					if (activity.isFinishing() || activity.isDestroyed()) {
						return;
					}
				} else {
					return;
				}
				// Swaps in the done badge once the bar reaches its target, under the same host
				// check as the frames.
				ImageLoader.displayResourceNoFade(context, DrawableRes2.ic_anchor_badge_done, badgeView);
			}
		});

		// Start the animation
		progressAnimator.start();
	}

	private void setProgressWidth(final float progress) {
		float width = progress;
		// Values below 10 are held at 8 with the short background and the icon hidden; at 10 and
		// above the long background and icon are shown.
		if (width < 10) {
			width = 8;
			progressIcon.setVisibility(View.INVISIBLE);
			progressLayout.setBackgroundResource(DrawableRes2.bg_progress_short);
		} else {
			progressIcon.setVisibility(View.VISIBLE);
			progressLayout.setBackgroundResource(DrawableRes2.bg_progress_long);
		}
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.progressLayout.getLayoutParams();
		// The width is the given share of the dp_214 dimension, so 50 gives half of it and any
		// value under 10 gives 8% of it.
		layoutParams.width = (int) (getResources().getDimension(DimenIds.dp_214) * (width / 100));
		this.progressLayout.setLayoutParams(layoutParams);
	}

	private void loadWealthItems() {
		// Three fixed tips, one for each of the three grid columns set up in initViews.
		List<UserWealthItem> items = new ArrayList<>();
		items.add(new UserWealthItem("粉丝礼物", "多多收礼 快快升级", DrawableRes2.ic_fans_gift));
		items.add(new UserWealthItem("直播时间", "常播多播 增加经验", DrawableRes2.ic_live_time));
		items.add(new UserWealthItem("贵族用户", "用户贵族 升级提速", DrawableRes2.ic_noble_user));
		wealthAdapter.setNewData(items);
	}

	@Override
	protected void initViews() {
		detailPanel = findViewOrNull(ViewIds.view_mask);

		expandToggle = findViewOrNull(ViewIds.iv_help);

		progressText = findViewOrNull(ViewIds.tv_progress);
		progressText.setTypeface(FontLoader.getDefaultTypeface());

		avatarView = findViewOrNull(ViewIds.iv_avatar);

		currentLevelIcon = findViewOrNull(ViewIds.iv_level);

		expandedText = findViewOrNull(ViewIds.tv_explain);

		badgeView = findViewOrNull(ViewIds.iv_badge);

		levelText = findViewOrNull(ViewIds.tv_level);

		nextLevelIcon = findViewOrNull(ViewIds.iv_next_level);

		levelDescText = findViewOrNull(ViewIds.tv_level_desc);

		levelTipLayout = findViewOrNull(ViewIds.rl_level_tip);

		progressIcon = findViewOrNull(ViewIds.iv_progress);

		progressLayout = findViewOrNull(ViewIds.rl_progress);

		RecyclerView recyclerView = findViewOrNull(ViewIds.rv_wealth);
		// Three columns with vertical scrolling turned off, so the three tips sit in one row that
		// does not scroll inside the page.
		recyclerView.setLayoutManager(new GridLayoutManager(context, 3) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});
		// The adapter is created here, so loadWealthItems may run only after initViews.
		recyclerView.setAdapter(wealthAdapter = new WDescAdapter(new ArrayList<>()));

		ImageLoader.displayResourceNoFade(this.context, DrawableRes2.ic_anchor_badge_done, badgeView);

		// Starting state before data arrives: 8% width, short background, hidden icon and "0%"
		// text.
		setProgressWidth(8);

		progressLayout.setBackgroundResource(DrawableRes2.bg_progress_short);

		progressText.setText("0" + "%");

	}

	@Override
	protected void onViewClicked(View view) {

	}

	@Override
	protected void initEvents() {
		expandToggle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Both lines test expandedText's visibility, and the panel line must come first
				// because the second line changes the value both read; this keeps the panel and
				// the text in step.
				detailPanel.setVisibility(expandedText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
				expandedText.setVisibility(expandedText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		});

		detailPanel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// A tap on the mask closes an open explanation, and it does nothing when the text
				// is already hidden.
				if (expandedText.getVisibility() == View.VISIBLE) {
					expandedText.setVisibility(View.GONE);
					detailPanel.setVisibility(View.GONE);
				}
			}
		});
	}
}
