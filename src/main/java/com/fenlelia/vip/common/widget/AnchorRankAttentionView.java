/*
 * Shows a follow button in one of three states, setting its icon, label, text colour and
 * background from a follow status code. For the followed state, the look also depends on whether
 * the button is at the top or the bottom.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import constants.AppConstants;

import app.util.ImageLoader;

import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

/**
 * Des:关注布局
 */
public class AnchorRankAttentionView extends LinearLayout {
    private LinearLayout attentionContainer;
    private ImageView icon;
    private TextView attentionText;

    public AnchorRankAttentionView(Context context) {
        super(context);
        initViews();
    }

    public AnchorRankAttentionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AnchorRankAttentionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the layout with this view as its parent, so the looked-up children live inside it;
     * every constructor runs this before updateAttentionState can be called.
     */
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(LayoutRes2.view_anchor_rank_attention, this, true);
        attentionContainer = findViewById(IdRes2.attention_container);
        icon = findViewById(IdRes2.attention_icon);
        attentionText = findViewById(IdRes2.attention_text);
    }

    /**
     * Status 0 shows the follow icon and label. Status 1 hides the icon and picks the top or
     * bottom background, with white text at the top. Status 2 shows the mutual icon with white
     * text. Any other value changes nothing, leaving the previous state on screen. Negative text
     * colours are packed ARGB ints; for example, setAttentionIsTop(1) gives the top background and
     * -1, which is opaque white.
     */
    public void updateAttentionState(int followStatus, boolean isTop) {
        if (followStatus == 0) {
            icon.setVisibility(View.VISIBLE);
            // Loaded through ImageLoader without a fade, whereas the mutual icon at status 2 is
            // set directly on the view.
            ImageLoader.displayResourceNoFade(getContext(), DrawableIds.ic_attention_follow, icon);
            attentionText.setText(AppConstants.ATTENTION_FOLLOW);
            attentionText.setTextColor(-10540542);
            attentionContainer.setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.bg_attention_follow));
        } else if (followStatus == 1) {
            icon.setVisibility(View.GONE);
            int bg = isTop ? DrawableIds.bg_attention_followed_top : DrawableIds.bg_attention_followed_bottom;
            attentionContainer.setBackground(ContextCompat.getDrawable(getContext(), bg));
            attentionText.setTextColor(isTop ? -1 : -4934461);
            attentionText.setText(AppConstants.ATTENTION_FOLLOWED);
        } else if (followStatus == 2) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(DrawableIds.ic_attention_mutual);
            attentionText.setTextColor(Color.WHITE);
            attentionContainer.setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.bg_attention_mutual));
            attentionText.setText(AppConstants.ATTENTION_MUTUAL);
        }
    }

    /**
     * Only status 1 looks different between this bottom variant and the top one.
     */
    public void setAttentionIsBottom(final int followStatus) {
        updateAttentionState(followStatus, false);
    }

    public void setAttentionIsTop(final int followStatus) {
        updateAttentionState(followStatus, true);
    }
}
