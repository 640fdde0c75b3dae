// Stand-in for Tencent SuperPlayer kit's SuperPlayerModel (demo-kit source, not served): what to
// play: a url, a list of urls by quality, or a cloud file id.
package com.tencent.superplayer;

import java.util.List;

public class SuperPlayerModel {

    public static class SuperPlayerURL {
        public String qualityName;
        public String url;

        public SuperPlayerURL() {
        }

        public SuperPlayerURL(String url, String qualityName) {
            this.url = url;
            this.qualityName = qualityName;
        }
    }

    /** A cloud (VOD) file id with its signature. */
    public static class VideoId {
        public String fileId;
        public String pSign;
    }

    /** The older form of a cloud file id. */
    public static class VideoIdV2 {
        public String fileId;
    }

    public int appId;
    public String url = "";
    public List<SuperPlayerURL> multiURLs;
    public int playDefaultIndex;
    public VideoId videoId;
    public VideoIdV2 videoIdV2;
}
