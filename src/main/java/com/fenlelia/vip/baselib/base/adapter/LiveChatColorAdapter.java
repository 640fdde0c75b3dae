/*
 * Binds each chat text colour option to a row that holds a label pill filled with the option's
 * colour and a small dot in the same colour marking clicked options. Which label appears depends
 * on the checked flag. setChecked only stores that flag, so rows pick up the new labels only when
 * they are next bound.
 */
package com.fenlelia.vip.baselib.base.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.match.ChatTxtColor;
import com.fenlelia.vip.baselib.widget.CircleTextView;

import java.util.List;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StringRes2;

public class LiveChatColorAdapter extends BaseQuickAdapter<ChatTxtColor.ColorList, BaseViewHolder> {
    private boolean checked = false;
    public LiveChatColorAdapter(@Nullable List<ChatTxtColor.ColorList> data) {
        super(LayoutRes2.m6b, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatTxtColor.ColorList item, int position) {
        // The default label, kept when no case below replaces it.
        String text = mContext.getString(StringRes2.jt);
        if (checked) {
            String nobility = item.getNobility();
            // In checked mode, an empty or null nobility keeps the default label.
            if (!TextUtils.isEmpty(nobility)) {
                text = nobility;
            }
        } else {
            // Only group keys 2 and 3 have their own labels; every other key keeps the default.
            switch (item.getGroupKey()) {
                case 2:
                    text = mContext.getString(StringRes2.jf);
                    break;
                case 3:
                    text = mContext.getString(StringRes2.jx);
                    break;
            }
        }
        helper.setText(IdRes2.tz, text);
        CircleTextView textView = (CircleTextView)helper.getView(IdRes2.tz);
        textView.setCircleBackGroundColor(item.getValue());
        textView.setWidthRadius(true);
        CircleTextView circleTextView = (CircleTextView)helper.getView(IdRes2.ta);
        circleTextView.setCircleBackGroundColor(item.getValue());
        // Dot radius in pixels from the system display density: at density 3.0 it is 3 * 2.5 + 0.5
        // = 8.0.
        circleTextView.setRadius(Resources.getSystem().getDisplayMetrics().density * 2.5F + 0.5F);
        // INVISIBLE rather than GONE keeps the dot's space, so labels line up whether or not the
        // item is clicked.
        circleTextView.setVisibility(item.isClick() ? View.VISIBLE : View.INVISIBLE);
    }
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
