// Stand-in for Tencent SuperPlayer kit's PlayKeyFrameDescInfo (demo-kit source, not served).
package com.tencent.superplayer.model.entity;

public class PlayKeyFrameDescInfo {
    public String content;
    public float time;
}
