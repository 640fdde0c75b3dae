/*
 * Builds the control components for the anchor live-room player, with new views on every call, so
 * no component view is shared between two controllers.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;

import com.dueeeke.videocontroller.component.anchor.AnchorBackView;
import com.dueeeke.videocontroller.component.anchor.AnchorCompleteView;
import com.dueeeke.videocontroller.component.anchor.AnchorDanmuSettingView;
import com.dueeeke.videocontroller.component.anchor.AnchorLiveControlView;
import com.dueeeke.videocontroller.component.anchor.AnchorTitleView;
import com.dueeeke.videocontroller.component.match.MatchErrorView;
import com.dueeeke.videocontroller.component.match.MatchPrepareView;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * The component sets the player screens add to their controllers.
 */
public class ComponentBuilder {

    /** The anchor live-room player: prepare, error, title, back, control bar, danmu settings, complete. */
    public static IControlComponent[] anchorComponent(Context context) {
        // Each call makes fresh views bound to the given context; an Android view can have only
        // one parent, so one array should go to one controller.
        return new IControlComponent[]{
                new MatchPrepareView(context),
                new MatchErrorView(context),
                new AnchorTitleView(context),
                new AnchorBackView(context),
                new AnchorLiveControlView(context),
                new AnchorDanmuSettingView(context),
                new AnchorCompleteView(context)
        };
    }
}
