package com.fenlelia.vip.baselib.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.fenlelia.vip.common.api.ApiRepository;

/**
 * The settings row that shows which server address the app talks to.
 */
public final class DomainConfig {
    private DomainConfig() {
    }

    public static void open(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(ApiRepository.getBaseUrl())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
