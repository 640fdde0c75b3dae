/*
 * Lets the user pick one of six goal sounds for the sound type passed in the "type" extra, marks
 * the chosen option, stores the choice and plays it. onContentViewReady reads voiceType, and
 * findViews needs that value for the title and the stored index, so onContentViewReady must run
 * first. Each option click goes from onViewClick to selectVoiceOption, which swaps the visible
 * marker, stores the index under voiceType, posts a settings event and calls playGoalSound.
 * leftSelectIcon holds the marker currently shown and is shared by these steps.
 */
package com.fenlelia.vip.hxty.ui.match.score.football;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.event.LanguageEvent;
import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.SoundIds;
import app.resources4.StringRes2;
import app.util.MmkvUtils;

public class GoalVoiceSettingActivity extends SystemBarActivity {

    /**
     * Both the storage key for the chosen index and the switch for the title and index-0 sound.
     * "f_hostTeamVoice" gives host-team behaviour, and any other value gives guest behaviour.
     */
    private String voiceType;
    /**
     * Marker view of the current option. It is set in findViews and replaced on every change of
     * selection.
     */
    private View leftSelectIcon = null;

    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this).statusBarColor(ColorRes2.transparent).navigationBarColor(getNavigationBarColorRes()).statusBarDarkFont(false).init();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.mez;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void findViews() {
        ((TextView)findViewDirect(IdRes2.ip)).setText(
                getString("f_hostTeamVoice".equals(voiceType)?
                        StringRes2.v2:StringRes2.v7));

        // The stored index runs from 0 to 5, and an unset key reads as 0. Any value outside 1 to 5
        // misses every case and keeps the option-0 marker IdRes2.l0r. For example, a stored 3
        // shows IdRes2.l0l.
        int goalVoice = MmkvUtils.getIntOrDefault(voiceType, 0);
        int goalOp12 = IdRes2.l0r;
        switch (goalVoice) {
            case 1:
                goalOp12 = IdRes2.l0k;
                break;
            case 2:
                goalOp12 = IdRes2.l08;
                break;
            case 3:
                goalOp12 = IdRes2.l0l;
                break;
            case 4:
                goalOp12 = IdRes2.l86;
                break;
            case 5:
                goalOp12 = IdRes2.l8g;
                break;
        }
        leftSelectIcon = findViewDirect(goalOp12);
        leftSelectIcon.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

        bindClickListener(findViewDirect(IdRes2.ih));
        bindClickListener(findViewDirect(IdRes2.l0e));
        bindClickListener(findViewDirect(IdRes2.l04));
        bindClickListener(findViewDirect(IdRes2.l00));
        bindClickListener(findViewDirect(IdRes2.l0i));
        bindClickListener(findViewDirect(IdRes2.l8n));
        bindClickListener(findViewDirect(IdRes2.l8d));
    }

    @Override
    protected void onViewClick(View view) {
        // Maps each option row to its index and marker id. This order must match the switch in
        // findViews and the sound mapping in playGoalSound, or the marker, the stored value and
        // the sound would disagree.
        int position;int iconId;View view1;
        if (view.getId() == IdRes2.l0e) {
            position = 0;
            iconId = IdRes2.l0r;
            view1 = leftSelectIcon;
        }else if (view.getId() == IdRes2.l04) {
            position = 1;
            iconId = IdRes2.l0k;
            view1 = leftSelectIcon;
        } else if (view.getId() == IdRes2.l00) {
            position = 2;
            iconId = IdRes2.l08;
            view1 = leftSelectIcon;
        } else if (view.getId() == IdRes2.l0i) {
            position = 3;
            iconId = IdRes2.l0l;
            view1 = leftSelectIcon;
        } else if (view.getId() == IdRes2.l8n) {
            position = 4;
            iconId = IdRes2.l86;
            view1 = leftSelectIcon;
        } else if (view.getId() == IdRes2.l8d) {
            position = 5;
            iconId = IdRes2.l8g;
            view1 = leftSelectIcon;
        }  else {
            // Ids other than the option rows and IdRes2.ih are ignored.
            if (view.getId() == IdRes2.ih) {
                finish();
            }
            return;
        }
        selectVoiceOption(position, view1, findViewDirect(iconId));
    }

    private void selectVoiceOption(int position, View view1, View second) {
        // Clicking the option that is already selected does nothing, so no sound plays and no
        // event is posted. For example, with index 3 selected, clicking IdRes2.l8n hides
        // IdRes2.l0l, shows IdRes2.l86, stores 4 and plays f_goal_opt4.
        if (second != view1) {
            view1.setVisibility(View.GONE);
            second.setVisibility(View.VISIBLE);
            MmkvUtils.putInt(voiceType, position);
            // Tells listeners on key_setting_event_football which sound type changed.
            LiveEventBus.get(
                    "key_setting_event_football"
            ).post(new LanguageEvent(voiceType, 1));
            leftSelectIcon = second;
            playGoalSound(position);
        }
    }

    private void playGoalSound(int i) {
        // Indexes 1 to 5 give the same sound for both types. Only index 0 differs, giving the host
        // or guest default depending on voiceType.
        int sourceId;
        if ("f_hostTeamVoice".equals(voiceType)) {
            if (i == 1) {
                sourceId = SoundIds.f_goal_opt1;
            } else if (i == 2) {
                sourceId = SoundIds.f_goal_opt2;
            } else if (i == 3) {
                sourceId = SoundIds.f_goal_opt3;
            } else if (i == 4) {
                sourceId = SoundIds.f_goal_opt4;
            } else if (i == 5) {
                sourceId = SoundIds.f_goal_opt5;
            } else {
                sourceId = SoundIds.f_goal_host;
            }
        } else {
            if (i == 1) {
                sourceId = SoundIds.f_goal_opt1;
            } else if (i == 2) {
                sourceId = SoundIds.f_goal_opt2;
            } else if (i == 3) {
                sourceId = SoundIds.f_goal_opt3;
            } else if (i == 4) {
                sourceId = SoundIds.f_goal_opt4;
            } else if (i == 5) {
                sourceId = SoundIds.f_goal_opt5;
            } else {
                sourceId = SoundIds.f_goal_guest;
            }
        }

        MediaPlayer mediaPlayer = MediaPlayer.create(this, sourceId);
        // Every selection creates a new player, which releases itself when playback ends.
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();
    }

    @Override
    protected void onContentViewReady() {
        super.onContentViewReady();

        Intent intent = getIntent();
        if (intent != null){
            voiceType = intent.getStringExtra("type");
        }
    }
}
