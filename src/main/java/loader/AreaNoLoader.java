/*
 * Turns each area from AreaCodeListUtil.loadAreaNos into an area row, keeping the same order. Each
 * row holds the area's getZhName text, its state code as text and its initial.
 */
package loader;

import android.app.Activity;

import com.fenlelia.vip.baselib.data.UserAreaNo;

import java.util.ArrayList;
import java.util.List;

import data.AreaCodeListUtil;
import data.AreaNoItem;

/** The areas of the area-number screen as area rows (type 1). */
public class AreaNoLoader {

    public static List<AreaNoItem> loadAreaNoItems(Activity activity) {
        List<AreaNoItem> items = new ArrayList<>();
        for (UserAreaNo area : AreaCodeListUtil.loadAreaNos(activity)) {
            // The state code passes through String.valueOf, so 86 becomes "86". When no areas
            // load, an empty list is returned.
            items.add(new AreaNoItem(AreaNoItem.TYPE_AREA, area.getZhName(), String.valueOf(area.getStateCode()),
                    AreaCodeListUtil.initialOf(area)));
        }
        return items;
    }
}
