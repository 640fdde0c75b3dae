/*
 * Writes a publish draft holding a title, one tag in its tag list and a category through
 * FileStorage under one key, reads it back under the same key, and asserts that the object read is
 * a PublishVideoDataBean whose title, first tag label and category name match what was set.
 */
package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenlelia.vip.hxty1.ui.home.bean.IndexLableLetterBean;
import com.fenlelia.vip.hxty1.ui.home.bean.InfoPublishCategoryBean;
import com.fenlelia.vip.hxty1.ui.home.bean.PublishVideoDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * A publish draft written with its tags and category reads back whole (readObject resolves only the draft's classes).
 */
@RunWith(RobolectricTestRunner.class)
public class FileStorageTest {

    @Test
    public void draftWithTagsAndCategoryReadsBack() {
        PublishVideoDataBean draft = new PublishVideoDataBean();
        draft.setTitle("Derby in ninety seconds");
        IndexLableLetterBean tag = new IndexLableLetterBean();
        tag.setLable("Premier League");
        ArrayList<IndexLableLetterBean> tags = new ArrayList<>();
        tags.add(tag);
        draft.setTagList(tags);
        InfoPublishCategoryBean category = new InfoPublishCategoryBean();
        category.setName("Football");
        draft.setCategoryBean(category);

        // Write and read use the same key with nothing in between, so the test relies on
        // readObject returning what writeObject just stored under that key.
        FileStorage.writeObject("publish_video_data", draft);
        Object read = FileStorage.readObject("publish_video_data");

        // The instanceof check comes before the cast so that a failed read, whether null or
        // another type, fails with what was read in the message rather than with a
        // ClassCastException.
        assertTrue("draft not read back: " + read, read instanceof PublishVideoDataBean);
        PublishVideoDataBean back = (PublishVideoDataBean) read;
        assertEquals("Derby in ninety seconds", back.getTitle());
        // The nested tag list and category are checked as well as the title, so a read that
        // restores only top-level fields still fails.
        assertEquals("Premier League", back.getTagList().get(0).getLable());
        assertEquals("Football", back.getCategoryBean().getName());
    }
}
