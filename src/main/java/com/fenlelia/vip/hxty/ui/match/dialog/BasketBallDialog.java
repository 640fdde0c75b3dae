/*
 * Shows the basketball tips text in a dialog and closes it when the view with id lyl is clicked.
 */
package com.fenlelia.vip.hxty.ui.match.dialog;

import android.view.View;
import android.widget.TextView;

import com.fenlelia.vip.common.base.BaseDialogFragment;

import res.IdRes;
import res.LayoutRes;
import app.strings.StringConstants;

public class BasketBallDialog extends BaseDialogFragment {

    @Override
    protected int getLayoutId() { return LayoutRes.m73; }

    @Override
    protected void initViews() { }

    @Override
    protected void initArguments() {

        TextView title = (TextView) findView(IdRes.mzl);
        // The null check lets the layout leave out the title view, but the close view lyl gets no
        // such check and must be present.
        if (title != null) {
            title.setText(StringConstants.BASKETBALL_TIPS);
        }
        findView(IdRes.lyl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected void initListeners() { }
}
