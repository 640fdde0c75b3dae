package com.fenlelia.vip.hxty1.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * The tappable "expand" / "collapse" label at the end of a folded text: a tap goes to the action,
 * and the label keeps the link colour without an underline.
 */
public class DisposableHolder extends ClickableSpan {
    private final View.OnClickListener action;

    public DisposableHolder(Context context, View.OnClickListener action) {
        this.action = action;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (action != null) {
            action.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(false);
    }
}
