/*
 * Extends ComInfoDialog so the cancel view and the divider are shown or hidden together according
 * to showContent. The choice is applied in onCreate, after the base dialog has run its own
 * onCreate.
 */
package com.fenlelia.vip.hxty2.view.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenlelia.vip.hxty1.ui.home.widget.ComInfoDialog;

/**
 * Can hide the cancel button and its divider. showContent defaults to false, so the two-argument
 * constructor hides both.
 */
public class MaterialToastDialog extends ComInfoDialog {
    private boolean showContent;

    public MaterialToastDialog(@NonNull Context context, String title) {
        super(context, title);
    }

    public MaterialToastDialog(@NonNull Context context, String title, boolean showContent) {
        this(context, title);
        // The field is set after the two-argument constructor returns, and it is read later in
        // onCreate, so the value passed here is the one applied.
        this.showContent = showContent;
    }


    private void updateContentVisibility(){
        // GONE rather than INVISIBLE, so hidden views take up no space in the layout.
        cancelView.setVisibility(showContent? View.VISIBLE : View.GONE);
        divider.setVisibility(showContent? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so this visibility choice is applied on top of whatever the
        // base setup did.
        updateContentVisibility();
    }
}
