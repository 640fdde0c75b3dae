/*
 * Shows a report dialog for a keyword and sends the chosen reason to the server through NewsApi.
 * attach must run first: it keeps the activity, builds the TipOffDialog, wires its reason clicks
 * and starts loading the reasons. show then opens the dialog only once reasons are loaded, saving
 * the keyword and type that the click handler later submits. Requests go out only while the
 * activity is a LifecycleOwner, and onDestroy drops the activity and dialog so later show calls do
 * nothing.
 */
package app.video;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty1.ui.personal.bean.community.ReportAuthorReason;
import com.fenlelia.vip.hxty1.widget.TipOffDialog;

import app.common2.SharedCounter;
import app.news.api.NewsApi;
import app.resources.SkinColorRes;
import app.resources.StringRes2;
import app.widget.ItemCallback;

import callback2.OwnerResultCallback;

import helper.LoginHelper;

import toast.ToastUtils;

import java.util.List;

import provider.ReportService;

import net.welrolor.ApiResponse2;

@Route(path = "/INFORMATION/ireport_provider")
public class ReportProvider implements ReportService {
    private NewsApi reportApi = new NewsApi();
    private Activity activity;
    private TipOffDialog tipOffDialog;
    /**
     * Keyword and type are saved by show and read by the reason click handler, so a submit uses
     * the values of the latest show that opened the dialog.
     */
    private String keyword;
    private int reportType;

    /**
     * Fetches the reason list into the dialog. A null or empty list, or a failure, leaves the
     * dialog's current reasons as they were, so show keeps refusing to open until a non-empty list
     * arrives.
     */
    private void loadReasons() {
        if (reportApi != null && activity != null && activity instanceof LifecycleOwner) {
            reportApi.getReportAuthorReasons(new OwnerResultCallback<List<ReportAuthorReason>>((LifecycleOwner) activity) {
                @Override
                public void onSuccess(List<ReportAuthorReason> data) {
                    if (data == null) return;
                    if (data.size() == 0) return;
                    if (tipOffDialog != null) tipOffDialog.setReasons(data);
                }

                @Override
                public void onFailed(int code, String msg) {

                }
            });
        }
    }

    /**
     * Posts the picked reason's text and id with the given text and type. A response code of 200,
     * or type 7 whatever the code, shows the success toast; other codes show nothing, and only a
     * request failure shows the failure toast.
     */
    public void submitReport(ReportAuthorReason entity, String text, int type) {
        if (reportApi != null && activity != null && activity instanceof LifecycleOwner) {
            reportApi.submitReport(entity.getReason(), text, entity.getId(), type, new OwnerResultCallback<ApiResponse2>((LifecycleOwner) activity) {
                @Override
                public void onSuccess(ApiResponse2 body) {
                    if (body.getCode() == 200 || type == 7) {
                        ToastUtils.show(ResourceUtils.getString(StringRes2.report_success));
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils.show(ResourceUtils.getString(StringRes2.request_failed));
                }
            });
        }
    }

    @Override
    public void attach(Activity activity) {
        if (activity == null) {
            return;
        }
        this.activity = activity;
        // Each attach builds a new dialog without reasons, which is why loadReasons runs again at
        // the end.
        tipOffDialog = SharedCounter.getCount() > 0 ? new TipOffDialog(activity) : new TipOffDialog(activity, SkinColorRes.common_dialog);

        tipOffDialog.setOnReasonClickListener(new ItemCallback<ReportAuthorReason>() {
            @Override
            public void onItem(ReportAuthorReason item, int pos) {
                try {
                    tipOffDialog.dismiss();
                    // The dialog is already closed here, so a user without a session is sent to
                    // login and this report is dropped; it is not resubmitted after login.
                    if (UserSession.getUserInfo() == null) {
                        LoginHelper.toLogin(activity);
                        return;
                    }
                    submitReport(item, keyword, reportType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        loadReasons();
    }

    @Override
    public void show(String keyword, int type) {
        try {
            if (tipOffDialog != null) {
                if (TextUtils.isEmpty(keyword)) return;
                // With no reasons yet, the user gets the failure toast and a new load starts; a
                // later show after that load succeeds opens the dialog.
                if (tipOffDialog.getReasons() == null || tipOffDialog.getReasons().isEmpty()) {
                    ToastUtils.show(ResourceUtils.getString(StringRes2.request_failed));
                    loadReasons();
                    return;
                }
                this.keyword = keyword;
                this.reportType = type;
                tipOffDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void onDestroy() {
        activity = null;
        if (tipOffDialog != null) {
            tipOffDialog.dismiss();
            tipOffDialog = null;
        }
    }
}
