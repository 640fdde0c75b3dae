package com.fenlelia.vip.hxty2.view.ui.activity;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlelia.vip.common.api.ApiError;

/**
 * The screen whose request failures binding.BmgCallback hands back: the failure's message is shown.
 */
public class BMG extends AppCompatActivity {

    public static void dispatchResponse(BMG activity, ApiError apiError) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(apiError.getErrorMsg())) return;
        Toast.makeText(activity, apiError.getErrorMsg(), Toast.LENGTH_SHORT).show();
    }
}
