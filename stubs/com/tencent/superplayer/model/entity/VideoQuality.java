// Stand-in for Tencent SuperPlayer kit's VideoQuality (demo-kit source, not served).
package com.tencent.superplayer.model.entity;

public class VideoQuality {
    public int index;
    public int bitrate;
    public String name;
    public String title;
    public String url;
}
