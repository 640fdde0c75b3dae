/*
 * Receives the OAID requested by ReportManager.reportWithOaid and stores it through MmkvUtils
 * under unique_oaid. It then posts a ReportRunnable to the main handler. The store must come first
 * because sendReport reads unique_oaid to fill the oaid parameter.
 */
package app.tracking;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import app.util.MmkvUtils;

class OaidFetchListener implements OnGetOaidListener {
    final ReportManager reportManager;
    final Context context;
    final String actType;

    OaidFetchListener(ReportManager reportManager, Context context, String actType) {
        this.reportManager = reportManager;
        this.context = context;
        this.actType = actType;
    }

    @Override
    public void onGetOaid(String oaid) {
        MmkvUtils.putString("unique_oaid", oaid);
        ReportManager.mainHandler.post(new ReportRunnable(this));
    }
}
