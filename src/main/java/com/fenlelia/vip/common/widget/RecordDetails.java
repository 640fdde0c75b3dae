/*
 * Collapsible panel that inflates its layout, starts collapsed, and switches state when the toggle
 * text view is tapped. The state is read back from one icon's visibility rather than stored, so
 * collapse and expand must keep that icon in step. A flag set by showTip decides whether the title
 * label and tip text also hide and show; before showTip, toggling leaves them alone. Callers reach
 * the charts and logos through getters, and setChartData gives both charts the same data.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.databinding.Mh7Binding;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.widget.MatchOutcomeChart;

import skin.ColorUtils;

import app.resources2.DrawableIds;

import app.strings.StringConstants;

public class RecordDetails extends FrameLayout {

    private final Mh7Binding binding;
    private boolean expanded = false;

    public RecordDetails(@NonNull Context context) {
        this(context, null);
    }

    public RecordDetails(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordDetails(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = Mh7Binding.inflate(LayoutInflater.from(context), this, true);
        // Posted rather than called directly, so the collapsed state is applied on a later turn of
        // the message queue, after construction finishes.
        post(this::collapse);

        binding.leftLabel.setText(StringConstants.recordTitle);

        // The view bound as awayNameView acts as the expand/collapse toggle; collapse and expand
        // switch its text and trailing icon.
        binding.awayNameView.setOnClickListener(this::onToggleClick);
    }

    /**
     * Hides both logos and both charts and removes the inner background. The label and tip text
     * are hidden only once showTip has set the flag.
     */
    private void collapse() {
        binding.leftIcon.setVisibility(View.GONE);
        binding.rightIcon.setVisibility(View.GONE);
        if (expanded) {
            binding.leftLabel.setVisibility(View.GONE);
            binding.homeNameView.setVisibility(View.GONE);
        }
        binding.rightChart.setVisibility(View.GONE);
        binding.leftChart.setVisibility(View.GONE);

        binding.innerLayout.setBackground(null);

        binding.awayNameView.setText("展开");
        binding.awayNameView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableIds.ic_expand, 0);
    }

    private void expand() {
        binding.leftIcon.setVisibility(View.VISIBLE);
        binding.rightIcon.setVisibility(View.VISIBLE);
        if (expanded) {
            binding.leftLabel.setVisibility(View.VISIBLE);
            binding.homeNameView.setVisibility(View.VISIBLE);
        }

        binding.rightChart.setVisibility(View.VISIBLE);
        binding.leftChart.setVisibility(View.VISIBLE);
        // Invalidated after becoming visible so the charts repaint with data that may have been
        // set while hidden.
        binding.rightChart.invalidate();
        binding.leftChart.invalidate();

        binding.innerLayout.setBackground(ColorUtils.getDrawable(ResourceUtils.getAppContext(), DrawableIds.bg_record_details));

        binding.awayNameView.setText("收起");
        binding.awayNameView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableIds.ic_collapse, 0);
    }

    private void onToggleClick(View v) {
        // The left icon's visibility is the only record of the state: visible means expanded.
        if (binding.leftIcon.getVisibility() == View.VISIBLE) {
            collapse();
        } else {
            expand();
        }
    }

    /**
     * Both charts receive the same two values.
     */
    public void setChartData(int data, @DrawableRes int line) {
        binding.rightChart.setIconDrawable(data, line);
        binding.leftChart.setIconDrawable(data, line);
    }

    /**
     * Shows the label and tip text at once. From then on, collapse and expand also hide and show
     * them.
     */
    public void showTip() {
        expanded = true;
        binding.leftLabel.setVisibility(View.VISIBLE);
        binding.homeNameView.setVisibility(View.VISIBLE);
    }

    /**
     * The away chart is the left chart but the away logo is the right icon, and the home pair is
     * the reverse; keep these pairings in step with the layout.
     */
    public MatchOutcomeChart getAwayChat() {
        return binding.leftChart;
    }

    public ImageView getAwayLogo() {
        return binding.rightIcon;
    }

    public MatchOutcomeChart getHomeChat() {
        return binding.rightChart;
    }

    public ImageView getHomeLogo() {
        return binding.leftIcon;
    }

    public void setTipText(CharSequence text) {
        binding.homeNameView.setText(text);
    }
}
