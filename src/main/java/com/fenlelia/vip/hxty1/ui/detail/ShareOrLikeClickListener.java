/*
 * Click listener that also receives an action type with the clicked view.
 */
package com.fenlelia.vip.hxty1.ui.detail;

import android.view.View;

public interface ShareOrLikeClickListener extends View.OnClickListener {
    void onActionClick(int type, View v);
}
