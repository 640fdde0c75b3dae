/*
 * Builds one e-sport group marked as followed, holding one followed child, in edit mode. It
 * renders the child row and the group row from DrameLixExpandAdapter and compares the drawable
 * resource of one image in each row. Both must use the drawable that the assertion names.
 */
package com.fenlelia.vip.baselib.widget.drag;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.fenlelia.vip.baselib.widget.StickyExpandListview;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resources2.DrawableIds;
import app.resources2.IdRes2;

@RunWith(RobolectricTestRunner.class)
public class DrameLixExpandAdapterTest {

    /**
     * Returns the resource id that the row's ImageView drawable was created from; Robolectric's
     * shadow records it, and a plain Drawable does not expose it.
     */
    private static int selectIcon(View row) {
        return shadowOf(((ImageView) row.findViewById(IdRes2.uj)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void followedESportGroupShowsTheFollowedIconOfItsFollowedChildren() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StickyExpandListview listView = new StickyExpandListview(activity);
        DrameLixExpandAdapter adapter = new DrameLixExpandAdapter(listView);
        DrameLix child = new DrameLix();
        child.setIsEdit(1);
        child.setFollow(true);
        DrameLixGroup group = new DrameLixGroup();
        group.isESport = true;
        group.isFollow = 1;
        group.setList(Arrays.asList(child));
        adapter.setNewData(Arrays.asList(group));
        adapter.setEditMode(true);

        // Passing a null convertView makes the adapter build fresh rows for child 0 of group 0 and
        // for group 0.
        int childIcon = selectIcon(adapter.getChildView(0, 0, true, null, listView));
        int groupIcon = selectIcon(adapter.getGroupView(0, true, null, listView));

        assertEquals(DrawableIds.my4, childIcon);
        assertEquals(childIcon, groupIcon);
    }
}
