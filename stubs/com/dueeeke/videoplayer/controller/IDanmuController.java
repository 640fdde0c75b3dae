// Stand-in for the DKVideoPlayer fork's IDanmuController (not served): danmu settings a player view
// hands to its controller.
package com.dueeeke.videoplayer.controller;

public interface IDanmuController {

    void showDanmu();

    void hideDanmu();

    float getDanmuAlpha();

    void setDanmuTextSize(float textSize);

    void setDanmuAlpha(float alpha);

    void setDanmuMaxLines(int count);
}
