package com.fenlelia.vip.hxty1.widget;

import android.content.Context;

import com.fenlelia.vip.hxty1.ui.personal.bean.community.ReportAuthorReason;

import java.util.List;

/**
 * The menu of a comment (reply, copy, report or delete): the rows of a TipOffDialog, set through
 * setItems or setReasons.
 */
public class TopicCommentDialog extends TipOffDialog {
    public TopicCommentDialog(Context context) {
        super(context);
    }

    public void setItems(List<ReportAuthorReason> items) {
        setReasons(items);
    }
}
