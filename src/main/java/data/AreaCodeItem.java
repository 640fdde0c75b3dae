package data;

import com.fenlelia.vip.baselib.data.UserAreaNo;

/** A row of the area-code list: the area and the index letter it is filed under. */
public class AreaCodeItem {
    public final UserAreaNo areaNo;
    private final String indexKey;

    public AreaCodeItem(UserAreaNo areaNo, String indexKey) {
        this.areaNo = areaNo;
        this.indexKey = indexKey;
    }

    public String getIndexKey() {
        return indexKey;
    }
}
