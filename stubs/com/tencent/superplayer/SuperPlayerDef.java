// Stand-in for Tencent SuperPlayer kit's SuperPlayerDef (demo-kit source, not served).
package com.tencent.superplayer;

public class SuperPlayerDef {

    public enum PlayerMode { WINDOW, FULLSCREEN, FLOAT }

    public enum PlayerType { VOD, LIVE, LIVE_SHIFT }

    public enum PlayerState { PLAYING, PAUSE, LOADING, END }

    public enum Orientation { LANDSCAPE, PORTRAIT }
}
