/*
 * Lets the user pick one of three football index types from a bottom sheet and saves the choice.
 * onCreate inflates the layout and styles the window, then initViews binds the three options and
 * checks the one matching the stored "f_index_type" string. A tap runs onClick, which maps the
 * option's id to "1", "2" or "3" and hands it to saveIndexType. It then shows a restart hint and
 * closes the dialog.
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

import toast.ToastUtils;

import app.state2.AppSettings;

import app.util.MmkvUtils;

import app.resources4.R;

import app.strings.StringConstants;

import app.event.LanguageEvent;

public class ScoreFootballSetIndexDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private CheckableTextView option1View, option2View, option3View;

    public ScoreFootballSetIndexDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        this.context = context;
    }

    private void initViews() {
        option1View = findViewById(R.id.rb_index_1);
        option1View.setText(StringConstants.text38);

        option2View = findViewById(R.id.rb_index_2);
        option2View.setText(StringConstants.text57);

        option3View = findViewById(R.id.rb_index_3);
        option3View.setText(StringConstants.text39);

        option2View.setOnClickListener(this);
        option1View.setOnClickListener(this);
        option3View.setOnClickListener(this);

        // Defaults to "1" when nothing is stored, so a first-time user sees the first option
        // checked. A stored value other than "1", "2" or "3" matches no case and leaves all three
        // options unchecked.
        String type = MmkvUtils.getStringOrDefault("f_index_type", "1");
        switch (type) {
            case "1":
                option1View.setChecked(true);
                break;

            case "2":
                option2View.setChecked(true);
                break;

            case "3":
                option3View.setChecked(true);
                break;
        }
    }

    /**
     * Writes the type to storage and mirrors it into AppSettings.instance. It then posts a
     * LanguageEvent keyed "f_index_type" on the "key_setting_event_football" channel so listeners
     * can react to the change.
     */
    public void saveIndexType(String type) {
        MmkvUtils.putString("f_index_type", type);
        AppSettings.instance.setIndexType(type);
        LiveEventBus.get("key_setting_event_football").post(new LanguageEvent("f_index_type", 1));
    }

    @Override
    public void onClick(View v) {
        // Starts at "1", so a click from any view other than the three options still saves type
        // "1".
        String type = "1";
        int id = v.getId();
        if (id == R.id.rb_index_1) {
            type = "1";
        } else if (id == R.id.rb_index_2) {
            type = "2";
        } else if (id == R.id.rb_index_3) {
            type = "3";
        }
        saveIndexType(type);

        ToastUtils.show(R.string.restart_app);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_score_football_set_index);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);

        // Must come after setContentView, because findViewById on a dialog searches the inflated
        // layout and finds nothing before it.
        initViews();
    }
}
