package callback;

import com.fenlelia.vip.baselib.api.entity.CusDataBean;

import java.util.List;

/** Stands in for a company page that is not there: holds nothing and handles nothing. */
public class DefaultSelectionCallback implements CompanyListCallback {

    @Override
    public void onItemSelected(CusDataBean cusDataBean) {
    }

    @Override
    public void onSelectionRemoved(CusDataBean cusDataBean) {
    }

    @Override
    public List<CusDataBean> getData() {
        return null;
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public void onDataCleared() {
    }
}
