/*
 * Shows score pop-up views in a touch-passing overlay attached to the current activity's content
 * view, and plays sound or vibration for incoming basketball, tennis and baseball scores. Each
 * sport's latest PsScore is kept in its own map keyed by match id; the on*Score methods store a
 * score and its total before deciding whether to alert, and compareScore, isBelowThreshold and
 * isTotalBelow read those maps back. Bound views are added to the overlay and slide in, and
 * pushView stacks them, shifting older ones and fading out the oldest once more than maxVisible
 * are queued. onActivityChanged moves the overlay to another activity's content view.
 */
package match;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import common.ConfigResponse;
import app.format.AnimatorEndAdapter;
import app.format.DisplayTextHelper;
import app.match.score.BasketballDataManager;
import app.match.score.LiveScoreManager;
import app.match.score.MatchFilterStore;
import app.match.score.TennisScoreManager;
import app.effects.AppEffects;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.ResourceTable;
import app.resources4.SoundIds;
import app.state.ActivityStack;
import app.state.AppGlobals;
import app.state2.AppSettings;
import app.util.ImageLoader;
import app.util.MmkvUtils;

import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.web.WebActivity;
import com.fenlelia.vip.common.im.entity.EventBean;
import com.fenlelia.vip.common.im.entity.PsScore;
import com.fenlelia.vip.hxty.ui.detail.activity.BaseballMatchActivity;
import com.fenlelia.vip.hxty.ui.detail.activity.BasketballMatchDetailActivity;
import com.fenlelia.vip.hxty.ui.detail.activity.BaseMatchActivity;
import com.fenlelia.vip.hxty.ui.detail.activity.DetailActivityE;
import com.fenlelia.vip.hxty.ui.match.filter.MatchFilterActivity;
import com.fenlelia.vip.hxty.ui.match.score.activity.DrameLixDetailActivity;
import com.fenlelia.vip.hxty.ui.match.score.football.FootballScoreSettingActivity;
import com.fenlelia.vip.hxty.ui.match.score.widget.PenetrateFrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.utils.LogUtil;

public class ScoreNotifier implements ResourceTable {
	public static ConfigResponse<String, String> sharedStringMap = new ConfigResponse();
	/**
	 * Activity the overlay currently sits in; onActivityChanged returns early when asked to move
	 * to this same activity.
	 */
	private Activity currentActivity;
	private ViewGroup container;
	private PenetrateFrameLayout overlayLayout;
	private View rootView = null;
	private float topOffset = 0;
	/**
	 * pushView keeps at most this many views; queuing a third removes the oldest.
	 */
	private int maxVisible = 2;
	/**
	 * Milliseconds for both the slide-in set and the fade-out set.
	 */
	private long animDuration = 500;

	/**
	 * Bottom margin in dp used by the slide-in target and by topOffset.
	 */
	private int marginDp = 76;
	@SuppressLint("UseSparseArrays")
 public Map<Integer,PsScore> matchScores = new HashMap<>();
	@SuppressLint("UseSparseArrays")
	private Map<Integer,EventBean> eventScores = new HashMap<>();
	@SuppressLint("UseSparseArrays")
	private Map<Integer, PsScore> basketScores = new HashMap<>();
	@SuppressLint("UseSparseArrays")
	private Map<Integer, PsScore> tennisScores = new HashMap<>();
	@SuppressLint("UseSparseArrays")
	private Map<Integer, PsScore> baseballScores = new HashMap<>();


	/**
	 * Activity given to the constructor; onActivityChanged never replaces it, and it is used for
	 * system services, sounds, the nav bar check and relayout.
	 */
	private Activity activity;
	/**
	 * The collection of score views currently shown
	 */
	private List<View> visibleViews = new LinkedList<>();


	/**
	 * The same listener instance is set on the first overlay and on any overlay inflated later in
	 * onActivityChanged.
	 */
	private PenetrateFrameLayout.TouchEventListener touchListener = new ScoreOverlayTouchListener(this);


	/**
	 * Treats portrait as not full screen, which makes animateIn leave the bar height out of its
	 * target.
	 */
	private boolean isNotFullScreen() {
		return DensityUtils.INSTANCE.isPortrait();
	}

	public ScoreNotifier(Activity activity) {

		// addView appends the overlay after the existing children, so it draws above the first
		// child kept in rootView.
		container = DensityUtils.INSTANCE.getContentView(activity);
		rootView = container.getChildAt(0);
		overlayLayout = (PenetrateFrameLayout) activity.getLayoutInflater().inflate(LayoutRes2.layout_transparent, null);
		container.addView(overlayLayout);
		// topOffset is the screen height minus the status bar height minus marginDp converted to
		// pixels.
		topOffset = DensityUtils.getScreenHeight() - DensityUtils.INSTANCE.getStatusBarHeight(null) - DensityUtils.dp2px(marginDp);
		//添加touchListener
		overlayLayout.setTouchEventListener(touchListener);

		this.activity = activity;


		currentActivity = activity;
	}

	/**
	 * Packs two ids as id2 * 1000 + id1 after clamping negatives to 0; for example id1 = 7, id2 =
	 * 3 gives 3007. Keys stay distinct only while id1 is below 1000.
	 */
	public static int buildKey(int id1, int id2) {
		if (id2 < 0) {
			id2 = 0;
		}

		if (id1 < 0) {
			id1 = 0;
		}

		return id2 * 1000 + id1;
	}

	/**
	 * Fails when isAppOnTop is false and passes at once when cacheEvent is true. Otherwise stored
	 * tab values must fit the sport: type 2 needs KEY_MAIN_TBA_SELECTED 0 and
	 * KEY_MAIN_SCORE_TBA_SELECTED 2; types 3 and 5 also need KEY_MAIN_TBA_SELECTED_WB equal to 2
	 * and 1, plus the score tab -1; other types need only KEY_MAIN_TBA_SELECTED 0 and score tab
	 * -1. With those met, a top class ending in HomeActivity passes, and a matching detail screen
	 * passes only for the match its manager currently holds.
	 */
	public static boolean canShow(long matchId, int type, boolean cacheEvent, Activity activity) {
		LogUtil.log("canShow,start"+type);
		if (!isAppOnTop(activity))
			return false;

		if (cacheEvent) {
			return true;
		}
		//默认开启
		boolean isScoreLibSetting = true;

		if(type == 3) {
			isScoreLibSetting = MmkvUtils.getIntOrDefault("KEY_MAIN_TBA_SELECTED_WB",1) ==2;

		}else if(type == 5) {

			isScoreLibSetting = MmkvUtils.getIntOrDefault("KEY_MAIN_TBA_SELECTED_WB",1) ==1;
		}
		if(type == 2) {
			//当前在篮球tab
			isScoreLibSetting =  MmkvUtils.getIntOrDefault("KEY_MAIN_TBA_SELECTED",-1)== 0
					&& MmkvUtils.getIntOrDefault("KEY_MAIN_SCORE_TBA_SELECTED",0) ==2 ;
		}else {
			//球的球队筛选不限
			isScoreLibSetting = isScoreLibSetting &&
					MmkvUtils.getIntOrDefault("KEY_MAIN_TBA_SELECTED",-1)== 0
					&& MmkvUtils.getIntOrDefault("KEY_MAIN_SCORE_TBA_SELECTED",0) ==-1 ;
		}

		boolean isTopActivity = false;
		// getRunningTasks(1) yields at most the top task, whose top activity class name decides
		// the screen checks below.
		List<ActivityManager.RunningTaskInfo> list = ((ActivityManager)activity.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
		if(list.size() > 0) {
			String topComponentName = list.get(0).topActivity.getClassName();
			LogUtil.log("canShow,topComponentName:"+topComponentName);
			isTopActivity = topComponentName.endsWith("HomeActivity");
		}


		if (isScoreLibSetting && isTopActivity) {

			return true;
		}

		// Only reached when the first combined test failed; a SecurityException raised in this
		// block is printed and the method returns false.
		try {
			if (!isScoreLibSetting || list.size() <= 0)
				return false;

			String topComponentName = list.get(0).topActivity.getClassName();
			if (topComponentName.endsWith("HomeActivity")) {
				return true;
			}

			if (BasketballMatchDetailActivity.class.getName().equals(topComponentName) && type == 2) {
				LogUtil.log("canShow,matchId:"+matchId+",ManagerId:"+BasketballDataManager.getInstance().matchId);
				return BasketballDataManager.getInstance().matchId == matchId;
			}

			if (BaseballMatchActivity.class.getName().equals(topComponentName) && type == 3) {
				return LiveScoreManager.getInstance().matchId == matchId;
			}

			if (DetailActivityE.class.getName().equals(topComponentName) && type == 5) {
				return TennisScoreManager.getInstance().matchId == matchId;
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Maps a tennis point string to a step: any text containing "A" gives 4, "15", "30" and "40"
	 * give 1, 2 and 3, other numbers pass through ("0" gives 0), and null or empty gives 0.
	 * Non-numeric text without "A" makes Integer.valueOf throw NumberFormatException.
	 */
	public static int parseTennisPoint(String tennisScore) {
		if (!TextUtils.isEmpty(tennisScore)) {
			if (tennisScore.contains("A")) {
				return 4;
			}

			int pointNum = Integer.valueOf(tennisScore);
			if (pointNum == 15) {
				return 1;
			} else if (pointNum == 30) {
				return 2;
			} else if (pointNum == 40) {
				return 3;
			} else {
				return pointNum;
			}
		}

		return 0;
	}

	/**
	 * When the app's activity stack has a top activity, its class name must equal the system's top
	 * activity; when the stack is empty, a top class ending in HomeActivity counts. An empty task
	 * list or a SecurityException gives false.
	 */
	private static boolean isAppOnTop(Context context) {
		try {
			List<ActivityManager.RunningTaskInfo> list = ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
			if(list.size() > 0) {
				ComponentName topComponentName = list.get(0).topActivity;

				Activity activity = com.fenlelia.vip.baselib.utils.ActivityStack.getTopActivity();
				if(activity != null)
					return activity.getClass().getName().equals(topComponentName.getClassName());
				else
					return topComponentName.getClassName().endsWith("HomeActivity");
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Slides the view up from the screen bottom while fading alpha from 0 to 1. The target is
	 * screen height minus navigationBarHeight minus addY dp minus marginDp; in portrait or with
	 * the nav bar hidden, navigationBarHeight is 0 and addY 90, otherwise addY is 102. For example
	 * a 2000 px screen at density 3 in portrait ends at 2000 - 270 - 228 = 1502.
	 */
	private void animateIn(View view, boolean hasSound) {
		int navigationBarHeight = DensityUtils.INSTANCE.getStatusBarHeight(null);
		float marginB = DensityUtils.dp2px(marginDp);
		int addY = 90;
		if (isNotFullScreen() || !AppEffects.isNavBarVisible(activity)) {
			navigationBarHeight = 0;

		} else{

			addY = 102;
		}

		ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY",
				new float[]{DensityUtils.getScreenHeight(), DensityUtils.getScreenHeight() - navigationBarHeight - DensityUtils.dp2px(addY) - marginB});

		ObjectAnimator translationHide = ObjectAnimator.ofFloat(view, "alpha", new float[]{0f, 1f});

		AnimatorSet set = new AnimatorSet();
		set.playTogether(translationY, translationHide);
		set.setDuration(animDuration);
		set.start();

	}

	@Override
	public void onActivityChanged(Activity activity) {

		// The whole move happens only while the selected sport is 1.
		int mSelectedBottomTabIndex = MatchFilterStore.getInstance().getSelectedSport();
		if (mSelectedBottomTabIndex == 1) {
			if (currentActivity == activity)
				return;

			// In restricted mode, or for the listed detail, web, settings and filter screens, the
			// overlay moves at once; for any other activity it moves only when the stack's current
			// activity is an instance of the new activity's class.
			if (!AppSettings.state.isRestricted()
					&& !(activity instanceof BaseMatchActivity)
					&& !(activity instanceof WebActivity)
					&& !(activity instanceof FootballScoreSettingActivity)
					&& !(activity instanceof MatchFilterActivity)
					&& !(activity instanceof DrameLixDetailActivity)) {
				Activity topActivity = ActivityStack.getInstance().getCurrentActivity();
				boolean isSame = topActivity != null && activity.getClass().isInstance(topActivity);
				if (!isSame)
					return;
			}

			currentActivity = activity;
			if (container != null && overlayLayout != null
					&& container.indexOfChild(overlayLayout) >= 0) {
				// A view may have only one parent, so the overlay must leave the old container
				// before the addView below.
				container.removeView(overlayLayout);
			}

			this.container = DensityUtils.INSTANCE.getContentView(activity);
			rootView = container.getChildAt(0);

			// The overlay is inflated only when absent; reusing it carries its child views and
			// touch listener into the new activity.
			if (this.overlayLayout == null) {
				this.overlayLayout = (PenetrateFrameLayout) activity.getLayoutInflater().inflate(LayoutRes2.layout_transparent, null);
				this.overlayLayout.setTouchEventListener(this.touchListener);
			}
			this.container.addView(overlayLayout);
		}
	}

	/**
	 * relayoutViews runs before the new view is queued, so only views already showing shift. With
	 * maxVisible 2, pushing A, B, C shifts A, then B and A, then removes A from the list and fades
	 * it out. pushView does not add the view to the overlay; the bind methods do that.
	 */
	public void pushView(View view) {
		relayoutViews();
		visibleViews.add(view);
		if (visibleViews.size() > maxVisible) {
			removeWithAnimation(visibleViews.remove(0));
		}
	}

	/**
	 * 向上顶动最上面的View
	 */
	public void relayoutViews() {

		// The copy is reversed so the newest view gets index 0 and the oldest the highest, and
		// animateTranslation receives each view's distance from the newest.
		List<View> reverseList = new ArrayList<>();
		reverseList.addAll(visibleViews);
		Collections.reverse(reverseList);
		for (int i = 0; i < reverseList.size(); i++) {
			View view = reverseList.get(i);
			AppEffects.animateTranslation(view, i, activity);
		}
	}

	public void onBaseballScore(PsScore psScore, boolean cacheEvent) {
		// The score and its host plus guest total are stored before any check, so the compare and
		// threshold methods see it even when no alert follows.
		baseballScores.put(psScore.getMatchId(),psScore);
		psScore.setTotalScore(psScore.getHostTeamScore() + psScore.getGuestTeamScore());
		if (!cacheEvent)
			return;

		// canShow is called with cacheEvent false so its tab and screen checks apply; the sound
		// and vibration preferences are then checked separately.
		if (!canShow(psScore.getMatchId(), 3, false, activity))
			return;

			if(MmkvUtils.getBoolOrDefault("base_t_scoreVoice_Base",false))
				playSound(SoundIds.baseball);
			if(MmkvUtils.getBoolOrDefault("base_t_scoreVibration_Base",false))
				vibrate2();

	}

	/**
	 * Writes names in the selected language and both scores, stores the score in matchScores, then
	 * adds the view to the overlay and slides it in. A null score still shows the view with the
	 * layout's own text.
	 */
	public void bindFootballItem(PsScore score, View v) {

		TextView homeTextView = (TextView) v.findViewById(IdRes2.tv_host_name);
		TextView otherTextView = (TextView) v.findViewById(IdRes2.tv_guest_name);
		TextView homeScore = (TextView) v.findViewById(IdRes2.tv_host_score);
		TextView otherScore = (TextView) v.findViewById(IdRes2.tv_guest_score);
		if (score != null) {
			int selectedLanguage = AppSettings.state.getLanguage();
			homeTextView.setText(DisplayTextHelper.pickDisplayText(selectedLanguage, score.hostTeamName, score.tcHostTeamName, score.enHostTeamName, 1, 1));
			otherTextView.setText(DisplayTextHelper.pickDisplayText(selectedLanguage, score.guestTeamName, score.tcGuestTeamName, score.enGuestTeamName, 1, 1));
			homeScore.setText(String.valueOf(score.hostTeamScore));
			otherScore.setText(String.valueOf(score.guestTeamScore));

			matchScores.put(score.getMatchId(), score);
		}


		v.setClickable(true);
		overlayLayout.addView(v);

		animateIn(v, true);



		AppSettings.Settings settingsState =AppSettings.state;
		// Vibration is nested under the voice setting, so neither happens when voice is off.
		if (settingsState.isGoalVoice()){
			if (settingsState.isGoalVibration())
				vibrate2();

			playSound(SoundIds.single_node);
		}
	}


	/**
	 * Same flow as bindFootballItem plus team logos and a host plus guest total; score is
	 * dereferenced at once, so it must not be null.
	 */
	public void bindBasketItem(PsScore score, View v) {
		ImageView imgViewH = (ImageView) v.findViewById(IdRes2.iv_host_logo);
		ImageView imgViewA = (ImageView) v.findViewById(IdRes2.iv_guest_logo);
		ImageLoader.displayMdp(v.getContext(), score.hostTeamLogo, imgViewH);
		ImageLoader.displayMdp(v.getContext(), score.guestTeamLogo, imgViewA);
		TextView homeTextView = (TextView) v.findViewById(IdRes2.tv_basket_host_name);
		TextView otherTextView = (TextView) v.findViewById(IdRes2.tv_basket_guest_name);
		TextView homeScore = (TextView) v.findViewById(IdRes2.tv_basket_host_score);
		TextView otherScore = (TextView) v.findViewById(IdRes2.tv_basket_guest_score);
		TextView totalScore = (TextView) v.findViewById(IdRes2.tv_basket_total_score);

		int selectedLanguage = AppSettings.state.getLanguage();
		homeTextView.setText(DisplayTextHelper.pickDisplayText(selectedLanguage, score.hostTeamName, score.tcHostTeamName, score.enHostTeamName, 1, 1));
		otherTextView.setText(DisplayTextHelper.pickDisplayText(selectedLanguage, score.guestTeamName, score.tcGuestTeamName, score.enGuestTeamName, 1, 1));
		homeScore.setText(String.valueOf(score.hostTeamScore));
		otherScore.setText(String.valueOf(score.guestTeamScore));
		totalScore.setText(String.valueOf(score.guestTeamScore+score.hostTeamScore));

		matchScores.put(score.getMatchId(), score);

		v.setClickable(true);
		overlayLayout.addView(v);
		animateIn(v, true);

		AppSettings.Settings state =AppSettings.state;
		if (state.isGoalVoice()){
			if (state.isGoalVibration())
				vibrate2();


			playSound(SoundIds.single_node);
		}

	}


	public void onBasketScore(PsScore psScore, boolean cacheEvent) {
		// As with baseball, the total and the map entry are written before the cacheEvent and
		// canShow checks.
		psScore.setTotalScore(psScore.getHostTeamScore() + psScore.getGuestTeamScore());
		basketScores.put(psScore.getMatchId(),psScore);
		if (!cacheEvent)
			return;
		if (!canShow(psScore.getMatchId(), 2, false, activity) )
			return;

		if(MmkvUtils.getBoolOrDefault("BASKET_GOAL_VOICE_basket",false))
			playSound( SoundIds.basket_get_score);
		if(MmkvUtils.getBoolOrDefault("BASKET_GOAL_VIBRATION_basket",false))
			vibrate2();




	}

	/**
	 * Plays only while AppGlobals reports the app in front. Each call builds its own MediaPlayer
	 * that releases itself on completion; MediaPlayer.create returns null on failure, and the
	 * resulting exception is caught and printed.
	 */
	private void playSound(int resId) {
		if (!AppGlobals.isFrontFlag())
			return;

		try {
			MediaPlayer mediaPlayer = MediaPlayer.create(activity, resId);
			mediaPlayer.setOnCompletionListener(MediaPlayer::release);
			mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Vibrates for 300 ms, under the same foreground check as playSound.
	 */
	private void vibrate2() {
		if (!AppGlobals.isFrontFlag())
			return;

		Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		vib.vibrate(300);
	}

	// key = 10000 * awayScore + 100 * setNum + point
	public static int buildEventKey(String tennisScore, int setNum, int awayScore) {
		// Negative set and away values clamp to 0, and the point comes from parseTennisPoint; for
		// example "30", set 2, away 1 gives 10000 + 200 + 2 = 10202. Keys stay distinct only while
		// the point and the set stay below 100.
		if(awayScore<0){
			awayScore=0;
		}

		if(setNum<0){
			setNum=0;
		}

		int score = 0;

		score += 100 * setNum;
		int away = parseTennisPoint(tennisScore);
		score += away;

		return score + 10000 * awayScore;
	}


	/**
	 * Drops the view from visibleViews at once, so a following relayoutViews no longer shifts it,
	 * then fades alpha to 0.2 while scaling to 60 percent and removes the view from the overlay
	 * when the set ends.
	 */
	public void removeWithAnimation(final View view) {
		view.clearAnimation();
		visibleViews.remove(view);

		final ObjectAnimator translationHide = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0f, 0.2f});
		final ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1f, 0.6f});
		final ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1f, 0.6f});

		AnimatorSet set = new AnimatorSet();
		set.playTogether(translationHide, translationX, translationY);
		set.setDuration(animDuration);
		set.start();
		set.addListener(new AnimatorEndAdapter() {
			@Override
			public void onAnimationEnd(@Nullable Animator animation) {
				ImageView clickView = (ImageView) view.findViewById(IdRes2.iv_click);
				if (clickView != null) {
					clickView.clearAnimation();
				}

				view.clearAnimation();
				overlayLayout.removeView(view);

			}

		});
	}

	/**
	 * Picks the stored entry for mid by sportType (1 with cacheEvent reads eventScores, 1 without
	 * it matchScores, 2 basketScores, 5 tennisScores, 3 baseballScores) and tests whether its
	 * total is below scoreDifference. With no stored entry or another sport type it returns true,
	 * whereas isTotalBelow returns false there.
	 */
	public boolean isBelowThreshold(int scoreDifference ,int mid,int sportType, boolean cacheEvent) {
		boolean isBelowThreshold = false;
		if(sportType == 1){
			if(cacheEvent){
				EventBean scrollScroe = eventScores.get(mid);
				if(scrollScroe != null){
					isBelowThreshold = scrollScroe.getTotalNum() < scoreDifference;
					return isBelowThreshold;}

			}else{

				PsScore score =matchScores.get(mid);
				if(score!=null){
					isBelowThreshold = score.totalScore <scoreDifference;
					return isBelowThreshold;

				}
			}

		}else if( sportType ==2){

			PsScore score =basketScores.get(mid);
			if(score!=null){
				isBelowThreshold = score.totalScore <scoreDifference;
				return isBelowThreshold;

			}
		}else if(sportType == 5){
			PsScore score =tennisScores.get(mid);
			if(score!=null){
				isBelowThreshold = score.totalScore <scoreDifference;
				return isBelowThreshold;

			}

		}else if( sportType ==3){
			PsScore score =baseballScores.get(mid);
			if(score!=null){
				isBelowThreshold = score.totalScore <scoreDifference;
				return isBelowThreshold;

			}
		}
		return true;

	}
	/**
	 * Returns 1 when homeScore exceeds the stored home score, else 2 when awayScore exceeds the
	 * stored away score, else 0; home is checked first, so stored 1:0 against incoming 2:1 gives
	 * 1. A missing entry or unknown sport gives 0.
	 */
	public int compareScore(int homeScore, int awayScore,int mid, int sportType, boolean cacheEvent){
		int cp = 0;
		Map<Integer,PsScore> message = null;
		if(sportType == 1){
			if(cacheEvent){
				EventBean source = eventScores.get(mid);
				if(source != null){
					if(homeScore > source.getHomeNum()){
						return 1;
					}
					if(awayScore >source.getAwayNum()){
						return 2;
					}
					return 0;
				}
			}else {
				message = matchScores;
			}

		}else if( sportType ==2){
			message = basketScores;

		}else if(sportType == 5){
			message = tennisScores;

		}else if( sportType ==3){
			message = baseballScores;
		}

		 PsScore source = message != null ? message.get(mid) : null;
		if(source != null){

			if(homeScore > source.getHostTeamScore()){
				return 1;
			}
			if(awayScore > source.getGuestTeamScore()){
				return 2;
			}
		}
		return cp;
	}
	/**
	 * Same lookup as isBelowThreshold, but reads totals through getTotalScore and defaults to
	 * false when nothing is stored.
	 */
	public boolean isTotalBelow(int totalScore,int mid, int sportType, boolean cacheEvent){
		boolean isBelowThreshold = false;
		if(sportType == 1){
			if(cacheEvent){
				EventBean scrollScroe = eventScores.get(mid);
				if(scrollScroe != null){
					isBelowThreshold = scrollScroe.getTotalNum() < totalScore;
					return isBelowThreshold;}

			}else{

				PsScore score =matchScores.get(mid);
				if(score!=null){
					isBelowThreshold = score.getTotalScore() <totalScore;
					return isBelowThreshold;

				}
			}

		}else if( sportType ==2){

			PsScore score =basketScores.get(mid);
			if(score != null){
				isBelowThreshold = score.getTotalScore() < totalScore;
				return isBelowThreshold;

			}
		}else if(sportType == 5){
			PsScore score =tennisScores.get(mid);
			if(score != null){
				isBelowThreshold = score.getTotalScore() < totalScore;
				return isBelowThreshold;

			}

		}else if( sportType ==3){
			PsScore score =baseballScores.get(mid);
			if(score!=null){
				isBelowThreshold = score.getTotalScore() <totalScore;
				return isBelowThreshold;

			}
		}
		 return isBelowThreshold;

	}

	public void onTennisScore(PsScore psScore, boolean cacheEvent) {
		// As with baseball, the entry and its total are stored before cacheEvent and canShow
		// decide whether to alert.
		tennisScores.put(psScore.getMatchId(),psScore);
		psScore.setTotalScore(psScore.getHostTeamScore() + psScore.getGuestTeamScore());
		if (!cacheEvent)
			return;

		if (!canShow(psScore.getMatchId(), 5, false, activity) )
			return;

		if(MmkvUtils.getBoolOrDefault("t_scoreVoice_tenis",false))
			playSound(SoundIds.tennis);
		if(MmkvUtils.getBoolOrDefault("t_scoreVibration_tenis",false))
			vibrate2();

	}
}
