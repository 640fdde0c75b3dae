/*
 * Shows pushed esports events as a stack of cards that leave on their own. enqueueEvents appends
 * events to pendingEvents and posts a Handler poll when the queue grows from empty to one item.
 * Each poll turns the head event into a card through addEventView and createEventView, removes
 * that event and reposts 500 ms later, stopping once the queue is empty. Each card runs a delayed
 * exit animation that removes it, the container drops its oldest card when it already holds four,
 * and a new card may play a sound and vibrate while the app is in front. clearEvents empties the
 * queue and drops the Handler and Runnable, after which enqueueEvents returns without queuing.
 */
package com.fenlelia.vip.hxty3.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.common.NoticeConfigs;
import app.state.AppGlobals;
import app.util.DebouncedClickListener;
import app.res2.ColorRes2;
import app.res2.DrawableRes2;
import res.LayoutIds;
import app.res2.SoundIds;
import app.res2.ViewIds;
import app.drawable.MatchResources;

import com.fenlelia.vip.baselib.data.AchieveEnum;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.im.entity.ESportPushEvent;
import com.fenlelia.vip.hxty3.ui.activity.CsDetailActivity;
import com.fenlelia.vip.hxty3.ui.activity.DotaDetailActivity;
import com.fenlelia.vip.hxty3.ui.activity.KogDetailActivity;
import com.fenlelia.vip.hxty3.ui.activity.LolMatchDetailActivity;

import skin.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import codec.StringDecoder;

public class MatchPushAnimView extends FrameLayout {

    private LinearLayout container;

    /**
     * FIFO queue of events not yet shown. Index 0 is shown next and is removed once its card has
     * been added.
     */
    private List<ESportPushEvent> pendingEvents;

    /**
     * Constructor context, used to start the detail screens when the container is tapped.
     */
    private Context context;

    public MatchPushAnimView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MatchPushAnimView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MatchPushAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    // Handler对象
    private Handler handler;
    // Runnable对象
    private Runnable pollRunnable;

    // View和动画渐变
    private View createEventView(final ESportPushEvent e) {

        // Inflated with no parent, so the card gets its layout params when addEventView adds it to
        // the container.
        View view = View.inflate(getContext(), LayoutIds.item_match_push_event, null);
        ImageView gameIcon = view.findViewById(ViewIds.iv_game_icon);
        TextView tvHostTeamName = view.findViewById(ViewIds.tv_push_host_name);
        TextView tvAwayTeamName = view.findViewById(ViewIds.tv_push_away_name);
        TextView tvHostScore = view.findViewById(ViewIds.tv_push_host_score);
        TextView tvAwayScore = view.findViewById(ViewIds.tv_push_away_score);
        ImageView ivAchieve = view.findViewById(ViewIds.iv_push_achieve);
        TextView tvAchieve = view.findViewById(ViewIds.tv_push_achieve);
        TextView tvTeamName = view.findViewById(ViewIds.tv_push_team_name);
        TextView tvLabel = view.findViewById(ViewIds.tv_push_label);
        LinearLayout llEventBg = view.findViewById(ViewIds.ll_push_event_bg);
        ImageView hostTeamIcon = view.findViewById(ViewIds.iv_push_host_icon);
        ImageView guestTeamIcon = view.findViewById(ViewIds.iv_push_away_icon);

        llEventBg.setBackground(ColorUtils.getDrawable(getContext(), DrawableRes2.bg_push_event));
        hostTeamIcon.setImageDrawable(ColorUtils.getDrawable(getContext(), DrawableRes2.ic_team_placeholder));
        guestTeamIcon.setImageDrawable(ColorUtils.getDrawable(getContext(), DrawableRes2.ic_team_placeholder));
        tvLabel.setTextColor(ColorUtils.getColor(getContext(), ColorRes2.color_skin_push));

        tvHostTeamName.setText(e.getHostName());
        tvAwayTeamName.setText(e.getAwayName());
        tvHostScore.setText(String.valueOf(e.getHostScore()));
        tvAwayScore.setText(String.valueOf(e.getAwayScore()));
        int matchTypeId = e.getMatchType();
        final int achieveId = e.getType(); // 事件的id
        final int teamSide = e.getTeam(); // 获取事件所属的战队
        MatchEnum type = MatchEnum.typeOfValue(e.getMatchType());

        // Match types outside these four cases leave the game icon as it was inflated.
        switch (type) {

            case DOTA:
                gameIcon.setImageResource(DrawableRes2.ic_game_dota);
                break;

            case CS:
                gameIcon.setImageResource(DrawableRes2.ic_game_cs);
                break;

            case LOL:
                gameIcon.setImageResource(DrawableRes2.ic_game_lol);
                break;

            case KOG:
                gameIcon.setImageResource(DrawableRes2.ic_game_kog);
                break;

        }

        // A non-positive id means this achievement has no big icon, so the image is set to GONE
        // and takes no space.
        int achieveIcon = MatchResources.getAchieveBigIcon(matchTypeId, achieveId);
        if (achieveIcon > 0) {
            ivAchieve.setImageResource(achieveIcon);
        } else {
            ivAchieve.setVisibility(GONE);
        }
        tvAchieve.setText(AchieveEnum.getDesc(achieveId));
        // Team 1 is the host: the card names the host and dims the away name and score to white at
        // 0x80 alpha (about half opacity). Any other value is treated as the away side, and the
        // host side is dimmed instead.
        if (teamSide == 1) {
            tvTeamName.setText(e.getHostName());
            tvAwayTeamName.setTextColor(0x80ffffff);
            tvAwayScore.setTextColor(0x80ffffff);
        } else {
            tvTeamName.setText(e.getAwayName());
            tvHostTeamName.setTextColor(0x80ffffff);
            tvHostScore.setTextColor(0x80ffffff);
        }
        // The exit animation starts before the card is attached, so its 3500 ms delay counts from
        // creation.
        animateOut(view);

        return view;
    }

    // 初始化动画对象
    private void init() {
        // attachToRoot true puts the layout under this FrameLayout. The LayoutTransition then
        // animates cards as the container gains and loses children.
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_match_push_anim, this, true);
        container = findViewById(ViewIds.ll_push_container);
        LayoutTransition transition = new LayoutTransition();
        container.setLayoutTransition(transition);
        pendingEvents = new ArrayList<>();
        // 初始化Handler对象
        handler = new Handler();
        // 初始化Runnable对象
        pollRunnable = () -> {
            showNextEvent();
        };
    }

    // 显示事件
    private void showNextEvent() {
        // 队列为空则停止
        if (pendingEvents == null || pendingEvents.isEmpty()) return;
        // 添加事件视图
        addEventView(pendingEvents.get(0));
        // 事件移除
        pendingEvents.remove(0);
        // 再次发送
        handler.postDelayed(pollRunnable, 500);
    }

    /**
     * 播放声音
     */
    private void playGoalSound() {
        // MediaPlayer.create returns null when the sound can't be prepared, and start is skipped
        // then. The completion listener releases the player after a single play.
        try {
            MediaPlayer mediaPlayer = MediaPlayer.create(ResourceUtils.getAppContext(), SoundIds.f_goal_);
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                mediaPlayer.start();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * After a 3500 ms delay both animators run together for 400 ms, one toward 0.3 and one toward
     * -400 on the properties given to ofFloat. When the set ends, the card is removed from the
     * container. The set is stored as the view's tag so the overflow logic and the close button
     * can cancel it. Cancelling a started set also ends it, which runs this listener; removing a
     * view that is no longer a child has no effect.
     */
    private void animateOut(final View view) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), 0.3f);
        final ObjectAnimator out = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), -400);
        AnimatorSet set = new AnimatorSet();
        set.setStartDelay(3500);
        set.setDuration(400);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (container != null) {
                    container.removeView(view); // 删除视图
                }
            }
        });
        set.playTogether(alpha, out);
        set.start();
        view.setTag(set);
    }

    // 添加事件--增加View
    private void addEventView(ESportPushEvent e) {
        // A null event or a missing container adds nothing and skips sound and vibration.
        if (e != null && container != null) {

            // 创建视图
            final View eventView = createEventView(e);

            // When four or more cards are already shown, the oldest at index 0 is removed and its
            // animation cancelled before the new card is added. This keeps the container at four
            // cards or fewer.
            if (container.getChildCount() >= 4) {
                final View deleteView = container.getChildAt(0);
                container.removeView(deleteView);

                final Object tag = deleteView.getTag();

                if (tag instanceof AnimatorSet) {
                    ((AnimatorSet) tag).cancel();
                }
            }

            container.addView(eventView);

            // The close button removes only its own card. An index of -1 means the card already
            // left, either timed out or pushed out, so the click is ignored.
            eventView.findViewById(ViewIds.iv_push_close)
                    .setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            final int index = container.indexOfChild(eventView);
                            if (index == -1) {
                                return;
                            }
                            container.removeView(eventView);
                            Object tag = eventView.getTag();
                            if (tag instanceof AnimatorSet) {
                                ((AnimatorSet) tag).cancel();
                            }
                        }
                    });

            // The listener is set on the container, not the card, and is replaced on every add. A
            // tap anywhere therefore opens the detail screen of the most recently added event.
            container.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onMultiClick(View v) {

                    Intent intent = null;

                    // Match types other than these four leave intent null, so the tap does
                    // nothing.
                    if (e.getMatchType() == MatchEnum.CS.code) {
                        intent = new Intent(context, CsDetailActivity.class);
                    } else if (e.getMatchType() == MatchEnum.DOTA.code) {
                        intent = new Intent(context, DotaDetailActivity.class);
                    } else if (e.getMatchType() == MatchEnum.KOG.code) {
                        intent = new Intent(context, KogDetailActivity.class);
                    } else if (e.getMatchType() == MatchEnum.LOL.code) {
                        intent = new Intent(context, LolMatchDetailActivity.class);
                    }

                    if (intent != null) {
                        intent.putExtra(StringDecoder.decode("", ""), e.getMatchId());
                        intent.putExtra(StringDecoder.decode("", ""), "");
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context
                        // is not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                }
            });

            // Sound and vibration happen only while AppGlobals reports the app in front; the card
            // is shown either way.
            if (!AppGlobals.isFrontFlag()) {
                return;
            }

            if (NoticeConfigs.isSoundType()) {
                playGoalSound();
            }

            if (NoticeConfigs.isVibrate()) {
                vibrate4();
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void vibrate4() {
        try {
            // Any failure in getting or using the vibrator, including a null service, is caught
            // and printed so the card is still shown.
            Vibrator vibrator = (Vibrator) ResourceUtils.getAppContext().getSystemService(StringDecoder.decode("", ""));
            vibrator.vibrate(300);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 入队事件
    public void enqueueEvents(List<ESportPushEvent> events) {
        // Returns without change for null or empty input, and after clearEvents has set handler
        // and pollRunnable to null.
        if (events == null || events.isEmpty()) {
            return;
        }

        if (pendingEvents == null) {
            return;
        }

        if (handler == null || pollRunnable == null) {
            return;
        }

        // A poll is posted only when an added event makes the queue size one. Example: three
        // events added to an empty queue post once, and showNextEvent then adds one card about
        // every 500 ms.
        for (ESportPushEvent event : events) {
            pendingEvents.add(event);
            // 队列由空变为非空时开始轮询
            if (pendingEvents.size() == 1) {
                handler.postDelayed(pollRunnable, 500);
            }
        }
    }

    // 清除事件
    public void clearEvents() {
        // Cancels any pending poll and drops the Handler and Runnable, so later enqueueEvents
        // calls return early. Cards already on screen keep animating out.
        if (pendingEvents != null) {
            pendingEvents.clear();
        }
        if (handler != null) {
            handler.removeCallbacks(pollRunnable);
            handler = null;
            pollRunnable = null;
        }
    }

}
