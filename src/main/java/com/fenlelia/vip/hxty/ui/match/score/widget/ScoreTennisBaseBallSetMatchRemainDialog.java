/*
 * Bottom dialog that picks one of three reminder options for tennis or baseball and stores it in
 * MMKV as 0, 1 or 2 under a key chosen by matchType. onCreate styles the window and calls
 * setupCheckedState, which checks the view that matches the stored value. A click maps the view id
 * back to a value, saves it, posts a bus event for that sport, shows a toast and dismisses the
 * dialog.
 */
package com.fenlelia.vip.hxty.ui.match.score.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.widget.CheckableTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.event.LanguageEvent;
import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.SkinTextColorIds;
import app.resources4.StringRes2;
import app.state2.ToggleHolder;
import toast.ToastUtils;
import app.util.MmkvUtils;

public class ScoreTennisBaseBallSetMatchRemainDialog  extends Dialog implements View.OnClickListener {
    private int matchType; // 2 代表网球，3 代表棒球
    public ScoreTennisBaseBallSetMatchRemainDialog(@NonNull Context context, int matchtype) {
        super(context, SkinTextColorIds.common_dialog);
        matchType=matchtype;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.msc);
        Window window=getWindow();
        WindowManager.LayoutParams windowLayoutParams=window.getAttributes();
        // Bottom gravity with full width makes the dialog span the bottom edge; the transparent
        // window background lets the layout's own background show.
        windowLayoutParams.gravity= Gravity.BOTTOM;
        windowLayoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowLayoutParams);
        window.setBackgroundDrawableResource(ColorRes2.transparent);
        window.setWindowAnimations(SkinTextColorIds.dialog_bottom);
        setupCheckedState();
    }

    private void setupCheckedState() {
        CheckableTextView ctv1=findViewById(IdRes2.l27);
        CheckableTextView ctv2=findViewById(IdRes2.l2s);
        CheckableTextView ctv3=findViewById(IdRes2.l22);
        ctv1.setOnClickListener(this);
        ctv2.setOnClickListener(this);
        ctv3.setOnClickListener(this);

        // Any matchType other than 2 or 3 leaves this at 0, so the third view is checked; a stored
        // value outside 0 to 2 checks nothing.
        int currentState=0;
        if (matchType==2){
            currentState=MmkvUtils.getIntOrDefault("TENNIS_MATCH_REMIND_TYPE_tenis",0);
        }else if (matchType==3) {
            currentState=MmkvUtils.getIntOrDefault("BASEBALL_MATCH_REMIND_TYPE_Base",0);
        }
        switch (currentState){
            case 0:
                ctv3.setChecked(true);
                break;
            case 1:
                ctv1.setChecked(true);
                break;
            case 2:
                ctv2.setChecked(true);
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Starts at 1, so a click from any other id saves 1. This id-to-value map must stay the
        // inverse of the switch in setupCheckedState: l27 is 1, l2s is 2, l22 is 0.
        int st=1;
        if (IdRes2.l27 == v.getId()){
            st=1;
        }else if(IdRes2.l2s == v.getId()){
            st=2;
        }else if(IdRes2.l22 == v.getId()){
            st=0;
        }
        // Only the tennis branch also pushes the value into ToggleHolder.settings. For other match
        // types nothing is saved or posted, yet the toast still shows and the dialog still closes.
        if (matchType==2){//网球
            MmkvUtils.putInt("TENNIS_MATCH_REMIND_TYPE_tenis",st);
            ToggleHolder.settings.setLevel(st);
            LiveEventBus.get("key_setting_event_tennisball").post(new LanguageEvent("TENNIS_MATCH_REMIND_TYPE_tenis", 5));
        }else if (matchType==3) {//棒球
           MmkvUtils.putInt("BASEBALL_MATCH_REMIND_TYPE_Base",st);
            LiveEventBus.get("key_setting_event_baseball").post(new LanguageEvent("BASEBALL_MATCH_REMIND_TYPE_Base", 3));

        }
        ToastUtils.show(StringRes2.f0);
        dismiss();
    }
}
