// Stand-in for Tencent SuperPlayer kit's PlayImageSpriteInfo (demo-kit source, not served).
package com.tencent.superplayer.model.entity;

import java.util.List;

public class PlayImageSpriteInfo {
    public List<String> imageUrls;
    public String webVttUrl;
}
