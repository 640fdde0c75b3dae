/*
 * Shows a centred, closable dialog that explains publishing rules. onCreate sets the content view,
 * centres the window, builds two tip lines from fixed text plus StringConstants pieces, fills two
 * hint labels and wires the close icon to dismiss. The first tip gives the one-match odds floor of
 * 1.40, and the second gives the two-match floor of 2.00.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.SkinColorRes;
import app.strings.StringConstants;

public class MaterialPublishTipDialog extends Dialog {

    public MaterialPublishTipDialog(@NonNull Context context) {
        // Without an explicit theme, the dialog uses SkinColorRes.common_dialog.
        this(context, SkinColorRes.common_dialog);
    }

    public MaterialPublishTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set first, so that the findViewById lookups below can find the
        // layout's views.
        setContentView(LayoutRes2.layout_material_publish_tip);
        Window window = getWindow();
        // The window attributes are read, changed and written back with setAttributes; changing
        // the copy alone would not move the dialog to the centre.
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.gravity = Gravity.CENTER;
        window.setAttributes(attrs);

        ((TextView)findViewById(IdRes2.txt_tip_one)).setText("选择一场比赛，" + StringConstants.tipFirstName +"、" + StringConstants.tipSecondName() + StringConstants.tipSecondSuffix + "须单选，" + StringConstants.tipDoubleName + "游戏可以双选，任一选项的" + StringConstants.oddsLabel + "必须≥1.40");
        ((TextView)findViewById(IdRes2.txt_tip_two)).setText("选择两场比赛，" + StringConstants.tipFirstName +"、" + StringConstants.tipSecondName() + StringConstants.tipSecondSuffix + "须单选，" + StringConstants.tipDoubleName + "游戏可以双选，任意组合的" + StringConstants.oddsLabel + "必须≥2.00");
        // The close icon only dismisses the dialog; nothing else is notified.
        findViewById(IdRes2.img_close).setOnClickListener(this::onCloseClicked);
        ((TextView)findViewById(IdRes2.txt_qz_hint)).setText(StringConstants.qzHint);
        ((TextView)findViewById(IdRes2.txt_qz_single_hint)).setText(StringConstants.qzHint);
    }

    private void onCloseClicked(View view){
        dismiss();
    }
}
