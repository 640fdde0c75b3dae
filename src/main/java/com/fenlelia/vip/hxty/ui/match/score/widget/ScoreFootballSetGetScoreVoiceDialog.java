/*
 * A full-width bottom dialog picking the football goal sound from seven options, stored as strings
 * such as "Voice_Silence" under FOOTBALL_GET_SCORE_VOICE_TYPE. initViews checks the row of the
 * stored string. onClick maps the tapped row to its string, stores it and posts it on the football
 * settings channel, while the cancel row closes without storing or posting.
 */
package com.fenlelia.vip.hxty.ui.match.score.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.event.LanguageEvent;
import resources.R;
import app.util.MmkvUtils;

import com.fenlelia.vip.baselib.widget.CheckableTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import toast.ToastUtils;

/**
 * 足球进球音效选择dialog
 */

public class ScoreFootballSetGetScoreVoiceDialog extends Dialog implements View.OnClickListener {


    public ScoreFootballSetGetScoreVoiceDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    private void initViews() {

        CheckableTextView tvSilence = findViewById(R.id.tv_voice_silence);
        CheckableTextView tvDefault = findViewById(R.id.tv_voice_default);
        CheckableTextView tvWhistle = findViewById(R.id.tv_voice_whistle);
        CheckableTextView tvTum = findViewById(R.id.tv_voice_tum);
        CheckableTextView tvBroadcast = findViewById(R.id.tv_voice_broadcast);
        CheckableTextView tvHorn = findViewById(R.id.tv_voice_horn);
        CheckableTextView tvWin = findViewById(R.id.tv_voice_win);
        // Looked up as a CheckableTextView like the option rows, but onClick treats it only as a
        // cancel button.
        CheckableTextView tvCommonCancel = findViewById(R.id.tv_common_cancel);

        tvSilence.setOnClickListener(this);
        tvDefault.setOnClickListener(this);
        tvWhistle.setOnClickListener(this);
        tvTum.setOnClickListener(this);
        tvBroadcast.setOnClickListener(this);
        tvHorn.setOnClickListener(this);
        tvWin.setOnClickListener(this);
        tvCommonCancel.setOnClickListener(this);

        // "Voice_Silence" is the read default; a stored string matching no case leaves every row
        // unchecked.
        String voiceType = MmkvUtils.getStringOrDefault("FOOTBALL_GET_SCORE_VOICE_TYPE", "Voice_Silence");

        switch (voiceType) {
            case "Voice_Silence":
                tvSilence.setChecked(true);
                break;
            case "Voice_Default":
                tvDefault.setChecked(true);
                break;
            case "Voice_Whistle":
                tvWhistle.setChecked(true);
                break;
            case "Voice_Tum":
                tvTum.setChecked(true);
                break;
            case "Voice_Broadcast":
                tvBroadcast.setChecked(true);
                break;
            case "Voice_Horn":
                tvHorn.setChecked(true);
                break;
            case "Voice_Win":
                tvWin.setChecked(true);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Every branch that reaches the store overwrites this, so its initial value is never
        // saved.
        String voice = "Voice_Silence";
        // Read on every click, including cancel, but used only by the final else branch.
        String voice_old = MmkvUtils.getStringOrDefault("FOOTBALL_GET_SCORE_VOICE_TYPE", "Voice_Silence");

        if (R.id.tv_voice_silence == id) {
            voice = "Voice_Silence";
        } else if (R.id.tv_voice_default == id) {
            voice = "Voice_Default";
        } else if (R.id.tv_voice_whistle == id) {
            voice = "Voice_Whistle";
        } else if (R.id.tv_voice_tum == id) {
            voice = "Voice_Tum";
        } else if (R.id.tv_voice_broadcast == id) {
            voice = "Voice_Broadcast";
        } else if (R.id.tv_voice_horn == id) {
            voice = "Voice_Horn";
        } else if (R.id.tv_voice_win == id) {
            voice = "Voice_Win";
        } else if (R.id.tv_common_cancel == id) {
            // Cancel returns before the store, so the saved sound, the event and the toast are all
            // skipped.
            dismiss();
            return;
        } else {
            // A view matching no id stores the previous value again, so the saved sound is
            // unchanged but the event and toast still fire.
            voice = voice_old;
        }

        // Saved before the event is posted; the event's first argument is the sound string itself
        // rather than a key name, with code 1.
        MmkvUtils.putString("FOOTBALL_GET_SCORE_VOICE_TYPE", voice);

        //事件通知
        LiveEventBus.
                get("key_setting_event_football")
                .post(new LanguageEvent(voice, 1));
        ToastUtils.show(R.string.common_success);

        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Provides the eight views that initViews looks up.
        setContentView(R.layout.dialog_score_set_voice);

        // Bottom gravity, full width, transparent background and dialog_bottom animations.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);


        initViews();

    }
}
