// Stand-in for the DKVideoPlayer fork's IDanmuSettingComponent (not served): a component that shows
// the danmu settings and hears of danmu mode changes.
package com.dueeeke.videoplayer.controller;

public interface IDanmuSettingComponent extends IControlComponent {

    void showSetting(boolean isShow);

    void onDanmuStateChange(int state);
}
