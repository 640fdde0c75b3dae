package com.fenlelia.vip.common.widget.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The popup that pages through images; imageviewer.PageChangeListener is told of its page changes.
 */
public class ImageViewerPopupView extends BasePopupView {

    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
    }
}
