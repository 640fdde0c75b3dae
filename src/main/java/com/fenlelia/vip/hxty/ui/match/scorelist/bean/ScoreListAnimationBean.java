/*
 * Pairs a match id with an animator; despite the field name animatorSet, it holds a single
 * ValueAnimator.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.bean;

import android.animation.ValueAnimator;

public class ScoreListAnimationBean {
    public int matchId;
    public ValueAnimator animatorSet;

    public ScoreListAnimationBean(int matchId, ValueAnimator animatorSet) {
        this.matchId = matchId;
        this.animatorSet = animatorSet;
    }
}
