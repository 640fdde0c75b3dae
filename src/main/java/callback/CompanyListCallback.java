package callback;

import com.fenlelia.vip.baselib.api.entity.CusDataBean;

import java.util.List;

/**
 * What the two pages of the company picker ask of each other: the all-companies list and the
 * user's own list (CompanyTabActivity hands out each page under this type).
 */
public interface CompanyListCallback {

    /** A company was picked on the other page. */
    void onItemSelected(CusDataBean cusDataBean);

    /** A company was dropped on the other page. */
    void onSelectionRemoved(CusDataBean cusDataBean);

    List<CusDataBean> getData();

    /** True when the page handled the back press itself. */
    boolean handleBackPressed();

    /** The other page's list was cleared. */
    void onDataCleared();
}
