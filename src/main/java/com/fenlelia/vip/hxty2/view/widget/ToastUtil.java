/*
 * Shows a toast whose body is a fixed inflated layout instead of text, centered on screen with no
 * offset, for the given duration. Callers pass no message, so whatever it shows comes from that
 * layout.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import resources.LayoutRes;

public class ToastUtil {

    public static void showToast(Context context, int duration) {
        Toast toast = Toast.makeText(context, "", duration);
        LayoutInflater inflate = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rlToast = inflate.inflate(LayoutRes.m5o, null);
        toast.setView(rlToast);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
