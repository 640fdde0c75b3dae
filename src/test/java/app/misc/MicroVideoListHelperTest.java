package app.misc;

import static org.junit.Assert.assertEquals;

import com.fenlelia.vip.micro_video.bean.MicroVideo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The list page hands its videos to the play page through this cache. */
public class MicroVideoListHelperTest {

    @Test
    public void cachedVideosOutliveAGarbageCollection() {
        List<MicroVideo> shown = new ArrayList<>();
        shown.add(new MicroVideo());
        shown.add(new MicroVideo());
        MicroVideoListHelper.cacheVideos(shown);

        System.gc();

        assertEquals(shown, MicroVideoListHelper.getCachedVideos());
    }
}
