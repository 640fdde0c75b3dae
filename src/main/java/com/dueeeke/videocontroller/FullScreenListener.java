package com.dueeeke.videocontroller;

/**
 * 视频全屏监听
 */
public interface FullScreenListener {
    /**
     * 开始全屏
     */
    void openFullScreen();

    /**
     * 关闭全屏
     */
    void closeFullScreen();
}
