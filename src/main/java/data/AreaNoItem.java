package data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the area-number list: type 0 is a letter header (its text is the letter), type 1 an area
 * (its text is the area's name, with its calling code).
 */
public class AreaNoItem implements MultiItemEntity {
    public static final int TYPE_GROUP = 0;
    public static final int TYPE_AREA = 1;

    private final int itemType;
    private final String displayText;
    private final String areaCode;
    private final String initial;

    public AreaNoItem(int itemType, String displayText, String areaCode, String initial) {
        this.itemType = itemType;
        this.displayText = displayText;
        this.areaCode = areaCode;
        this.initial = initial;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getAreaCode() {
        return areaCode;
    }

    /** The letter the row is filed under. */
    public String getInitial() {
        return initial;
    }
}
