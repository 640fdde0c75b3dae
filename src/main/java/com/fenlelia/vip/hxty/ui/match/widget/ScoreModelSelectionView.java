/*
 * Panel for choosing the score display mode (values 0, 1 and 2) and the sort order, with two apply
 * buttons. Each option tap vibrates, writes the choice straight to `AppSettings` and MMKV, and
 * refreshes the highlight, so settings change before any apply. The apply buttons only hand the
 * shared `SelectionState` to the listener, flagging which button was pressed. `initView` finds the
 * views and installs handlers, then `initState` seeds the state from `AppSettings`. Handlers read
 * `selectionState` only on click, after the constructor has created it.
 */
package com.fenlelia.vip.hxty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.common.TouchFeedback;

import com.github.zalsabex.supportappcompat.widget.SkinCompatLinearLayout;

import app.state2.AppSettings;

import app.util.MmkvUtils;

import app.resources4.DrawableIds;
import resources.LayoutIds;
import resources.ViewIds;

import app.strings.StringConstants;

import app.sport.flags.ScoreFeatureFlags;

public class ScoreModelSelectionView extends SkinCompatLinearLayout {

    /**
     * Cached once in `initView`; the update methods toggle their selected states.
     */
    private LinearLayout scoreLayout, scoreSecondLayout, cornerLayout;
    private TextView scoreLabel, scoreTab, cornerTab, sortFirstView, sortSecondView, applyButton;
    private RelativeLayout rootLayout;
    private ImageView modeIcon, scoreIcon, cornerIcon;

    private TextView applyCornerButton;

    /**
     * `scoreMode` takes 0, 1 or 2. A `sortMode` of 0 corresponds to `AppSettings.isSortFirst()`
     * being true, and 1 to false.
     */
    public static class SelectionState {
        public int scoreMode = 0;
        public int sortMode = 0;
    }

    /**
     * The same instance is passed to every `onApply` call, so later taps change what an earlier
     * receiver holds.
     */
    private SelectionState selectionState;

    /**
     * `isCorner` is true from `applyCornerButton` and false from `applyButton`.
     */
    public interface OnScoreModeSelectionListener {
        void onApply(SelectionState selectionState, boolean isCorner);
    }

    private OnScoreModeSelectionListener listener;

    public void setOnScoreModeSelectionListener(OnScoreModeSelectionListener listener) {
        this.listener = listener;
    }

    public ScoreModelSelectionView(Context context) {
        super(context);
        initView();
    }

    public ScoreModelSelectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScoreModelSelectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Tab labels are built by concatenating a fixed string with `StringConstants.LABEL_SUFFIX`.
     */
    private void initView() {
        View v = LayoutInflater.from(getContext()).inflate(LayoutIds.mlb, this);
        scoreLabel = v.findViewById(ViewIds.jft);
        scoreTab = v.findViewById(ViewIds.jfq);
        scoreTab.setText("\u6bd4\u5206" + StringConstants.LABEL_SUFFIX);
        cornerTab = v.findViewById(ViewIds.jf9);
        cornerTab.setText("\u89d2\u7403" + StringConstants.LABEL_SUFFIX);
        scoreIcon = v.findViewById(ViewIds.jfw);
        modeIcon = v.findViewById(ViewIds.jff);
        cornerIcon = v.findViewById(ViewIds.jf1);
        scoreLayout = v.findViewById(ViewIds.jfa);
        scoreSecondLayout = v.findViewById(ViewIds.jfx);
        cornerLayout = v.findViewById(ViewIds.jf3);
        sortFirstView = v.findViewById(ViewIds.jfy);
        sortSecondView = v.findViewById(ViewIds.jf5);
        applyButton = v.findViewById(ViewIds.jf7);
        applyCornerButton = v.findViewById(ViewIds.jfs);
        rootLayout = v.findViewById(ViewIds.jfz);
        // The three mode options share one pattern: vibrate, store the mode in state and
        // `AppSettings`, then refresh the highlight, which also writes "f_score_model".
        scoreLayout.setOnClickListener(v1 -> {
            TouchFeedback.INSTANCE.vibrate();
            selectionState.scoreMode = 0;
            AppSettings.settings.setScoreMode(selectionState.scoreMode);
            updateModeSelection(selectionState.scoreMode);
        });
        scoreSecondLayout.setOnClickListener(v1 -> {
            TouchFeedback.INSTANCE.vibrate();
            selectionState.scoreMode = 1;
            AppSettings.settings.setScoreMode(selectionState.scoreMode);
            updateModeSelection(selectionState.scoreMode);
        });
        cornerLayout.setOnClickListener(v1 -> {
            TouchFeedback.INSTANCE.vibrate();
            selectionState.scoreMode = 2;
            AppSettings.settings.setScoreMode(selectionState.scoreMode);
            updateModeSelection(selectionState.scoreMode);
        });
        // Sort choices are persisted twice, in `AppSettings` and under the MMKV key "f_matchSort",
        // as a boolean where true means the first option.
        sortFirstView.setOnClickListener(v1 -> {
            TouchFeedback.INSTANCE.vibrate();
            selectionState.sortMode = 0;
            AppSettings.settings.setSortFirst(true);
            MmkvUtils.putBool("f_matchSort", true);
            updateSortSelection(selectionState.sortMode);
        });
        sortSecondView.setOnClickListener(v1 -> {
            TouchFeedback.INSTANCE.vibrate();
            AppSettings.settings.setSortFirst(false);
            MmkvUtils.putBool("f_matchSort", false);
            selectionState.sortMode = 1;
            updateSortSelection(selectionState.sortMode);
        });
        // Applying saves nothing itself, because each option tap has already persisted its choice.
        applyButton.setOnClickListener(v1 -> {
            if (listener != null) {
                listener.onApply(selectionState, false);
            }
        });
        applyCornerButton.setOnClickListener(v1 -> {
            TouchFeedback.INSTANCE.vibrate();
            if (listener != null) {
                listener.onApply(selectionState, true);
            }
        });
        // Must run last, since it touches views found above and creates the state the handlers
        // use.
        initState();
    }

    /**
     * `sortMode` is derived from `isSortFirst`: true gives 0, false gives 1.
     */
    private void initState() {
        selectionState = new SelectionState();
        selectionState.scoreMode = AppSettings.settings.getScoreMode();
        selectionState.sortMode = AppSettings.settings.isSortFirst() ? 0 : 1;
        updateModeSelection(selectionState.scoreMode);
        updateSortSelection(selectionState.sortMode);
        // The whole panel body is hidden when the selection-option feature flag is off.
        rootLayout.setVisibility(ScoreFeatureFlags.isSelectionOptionEnabled() ? VISIBLE : GONE);
    }

    /**
     * Writes the mode to MMKV on every call, including from `initState`. Modes 0 to 2 select
     * exactly one of the three groups and swap the icons to match. Any other value is persisted
     * but leaves the views unchanged.
     */
    private void updateModeSelection(int mode) {
        MmkvUtils.putInt("f_score_model", mode);
        if (mode == 0) {
            scoreLayout.setSelected(true);
            scoreLabel.setSelected(true);
            scoreIcon.setImageResource(DrawableIds.icon_bifemoshi_bifen_h);
            scoreTab.setSelected(false);
            scoreSecondLayout.setSelected(false);
            modeIcon.setImageResource(DrawableIds.mri);
            cornerTab.setSelected(false);
            cornerLayout.setSelected(false);
            cornerIcon.setImageResource(DrawableIds.icon_bifemoshi_jiaoqiu_n);
        } else if (mode == 1) {
            scoreLabel.setSelected(false);
            scoreLayout.setSelected(false);
            scoreIcon.setImageResource(DrawableIds.icon_bifemoshi_bifen_n);
            scoreTab.setSelected(true);
            scoreSecondLayout.setSelected(true);
            modeIcon.setImageResource(DrawableIds.mr8);
            cornerTab.setSelected(false);
            cornerLayout.setSelected(false);
            cornerIcon.setImageResource(DrawableIds.icon_bifemoshi_jiaoqiu_n);
        } else if (mode == 2) {
            scoreLabel.setSelected(false);
            scoreLayout.setSelected(false);
            scoreIcon.setImageResource(DrawableIds.icon_bifemoshi_bifen_n);
            scoreTab.setSelected(false);
            scoreSecondLayout.setSelected(false);
            modeIcon.setImageResource(DrawableIds.mri);
            cornerTab.setSelected(true);
            cornerLayout.setSelected(true);
            cornerIcon.setImageResource(DrawableIds.icon_bifemoshi_jiaoqiu_h);
        }
    }

    /**
     * Any value other than 0 selects the second option.
     */
    private void updateSortSelection(int sortMode) {
        if (sortMode == 0) {
            sortFirstView.setSelected(true);
            sortFirstView.setSelected(true);
            sortSecondView.setSelected(false);
            sortSecondView.setSelected(false);
        } else {
            sortFirstView.setSelected(false);
            sortFirstView.setSelected(false);
            sortSecondView.setSelected(true);
            sortSecondView.setSelected(true);
        }
    }

    /**
     * Only changes visibility; the selection state and stored settings stay as they are.
     */
    public void hide() {
        setVisibility(GONE);
    }

}
