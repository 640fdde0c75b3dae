/*
 * Full-width dialog that shows the live room gesture layout and closes from its close view, the
 * back key, or a touch outside. onCreate sets the content view, widens the window, then calls
 * initViews, which must run after setContentView for the close view to be found.
 */
package com.fenlelia.vip.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import res.LayoutIds;
import app.res.StyleIds;
import app.res.ViewIds;

public class LiveRoomGestureDialog extends Dialog {
    private Context context;
    private View closeView;

    public LiveRoomGestureDialog(@NonNull Context context) {
        super(context,StyleIds.common_dialog);
        this.context = context;
    }

    protected void initViews() {
        closeView = findViewById(ViewIds.view_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_live_room_gesture);
        // Errors in window or view setup are printed and swallowed, so the dialog can still appear
        // with partial setup.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            initViews();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
