/*
 * A bottom popup offering "all", five position choices and a cancel button. Each position label is
 * chosen from one of two decoded strings, depending on useAlternateLabels. Every option sends its
 * click to onClick, which maps the view id to a selection from 0 to 5, passes it to
 * PositionListener and dismisses the popup; cancel only dismisses. contentView holds the layout
 * stored by initPopupViews, and bindViews looks up all the option views in it.
 */
package com.fenlelia.vip.hxty3.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelia.vip.common.widget.xpopup.BottomPopupView;

import codec.StringDecoder;
import app.res2.LayoutIds;
import app.res2.ViewIds;

public class PlayerPostionSelectBottomDialog extends BottomPopupView implements View.OnClickListener {

    private PositionListener listener;
    private View contentView;
    /**
     * Picks which of the two label sets the five position rows show.
     */
    private boolean useAlternateLabels;

    public PlayerPostionSelectBottomDialog(@NonNull Context context, boolean useAlternateLabels) {
        super(context);
        this.useAlternateLabels = useAlternateLabels;
        bindViews(contentView);
    }

    private void bindViews(@NonNull View contentView) {
        contentView.findViewById(ViewIds.tv_position_all).setOnClickListener(this);
        TextView p1 = contentView.findViewById(ViewIds.tv_position_first);
        p1.setText(useAlternateLabels ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        p1.setOnClickListener(this);
        TextView p2 = contentView.findViewById(ViewIds.tv_position_second);
        p2.setText(useAlternateLabels ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        p2.setOnClickListener(this);
        TextView p3 = contentView.findViewById(ViewIds.tv_position_third);
        p3.setText(useAlternateLabels ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        p3.setOnClickListener(this);
        TextView p4 = contentView.findViewById(ViewIds.tv_position_fourth);
        p4.setText(useAlternateLabels ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        p4.setOnClickListener(this);
        TextView p5 = contentView.findViewById(ViewIds.tv_position_fifth);
        p5.setText(useAlternateLabels ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        p5.setOnClickListener(this);
        contentView.findViewById(ViewIds.tv_cancel).setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.tv_cancel) {
            dismiss();
            return;
        }
        // Starts at -1, so a click from a view matching none of the ids reaches the listener as
        // -1. For example, tapping tv_position_third gives 3.
        int selection = -1;
        if (v.getId() == ViewIds.tv_position_all) {
            selection = 0;
        } else if (v.getId() == ViewIds.tv_position_first) {
            selection = 1;
        }else if (v.getId() == ViewIds.tv_position_second) {
            selection = 2;
        }else if (v.getId() == ViewIds.tv_position_third) {
            selection = 3;
        } else if (v.getId() == ViewIds.tv_position_fourth) {
            selection = 4;
        }  else if (v.getId() == ViewIds.tv_position_fifth) {
            selection = 5;
        }
        // The listener is used without a null check, so setListener must be called before any
        // option is tapped; it runs before dismiss.
        listener.onPositionSelected(selection);
        dismiss();
    }

    public void setListener(PositionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives 0 for "all", 1 to 5 for the position rows in layout order, and -1 for an unmatched
     * view.
     */
    public interface PositionListener {
        void onPositionSelected(int position);
    }

    @Override
    protected View createPopupView(LayoutInflater inflater, @Nullable ViewGroup fatherView) {
        return inflater.inflate(LayoutIds.dialog_player_position_select, fatherView, false);
    }

    @Override
    protected void initPopupViews(@NonNull View layout) {
        super.initPopupViews(layout);
        // Stores the inflated layout as the view that bindViews searches.
        this.contentView = layout;
    }

}
