/*
 * Sends activity reports to the report endpoint, each tagged with an act type and, when known, the
 * device OAID. reportDailyOpen sends 10001 on the first launch and 10003 at most once per
 * formatted date afterwards, while reportSpecialModel sends 10002 for one model string.
 * reportWithOaid fetches and saves the OAID through UMConfigure when none is stored, then
 * postReport reads it back from storage and issues the GET; both results and errors are only
 * logged.
 */
package report;

import android.text.TextUtils;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.baseapp.BaseApplication;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import app.log.Logger;
import app.support.DateFormatter;
import app.util.MmkvUtils;
import app.strings.StringConstants;

import java.util.Date;

import rxhttp.RxHttp;

public class ReportManager extends RequestApi {


    private static final String REPORT_URL = StringConstants.apiPrefix+"-support/anonymous/rongyao/api/report";

    /**
     * Shared instance used by the static report entry points.
     */
    private static ReportManager instance = new ReportManager();

    public static void reportResult(ErrorInfo result) {
        logResult(result);
    }

    private static void logSuccess(String message){
        Logger.infoTagged("huawei","success");

    }

    private static void logResult(ErrorInfo result){
        Logger.infoTagged("huawei",result.getErrorCode()+":"+result.getErrorMsg());

    }


    public static void reportDailyOpen(){
        String currentDate = DateFormatter.format(new Date());
        // The first launch sends 10001 and sets the flag; both branches then save today's date, so
        // the first launch also counts as today's open.
        if (!MmkvUtils.getBool("SP_IS_LAUNCHED_FIRST")){

            ReportManager.instance.reportWithOaid(10001);
            MmkvUtils.putBool("SP_IS_LAUNCHED_FIRST",true);

        }else {

            // A stored date equal to today's string means today's open was already reported.
            if(MmkvUtils.getStringOrDefault("SP_IS_OPEN_TODAY","").equals(currentDate))
                return;
            ReportManager.instance.reportWithOaid(10003);
        }
        MmkvUtils.putString("SP_IS_OPEN_TODAY",currentDate);

    }

    /**
     *上报
     */
    public void reportWithOaid(final int actType){
        String oaid = MmkvUtils.getStringOrDefault("unique_oaid","");

        if (TextUtils.isEmpty(oaid)){
            // The OAID arrives asynchronously; the report is sent from the callback only after the
            // value is saved, so postReport finds it in storage.
            UMConfigure.getOaid(BaseApplication.c(), new OnGetOaidListener() {
                @Override
                public void onGetOaid(String oaid) {
                    MmkvUtils.putString("unique_oaid",oaid);
                    postReport(actType);
                }
            });

        }else {
            postReport(actType);
        }

    }

    public void postReport(final int actType) {
        String oaid = MmkvUtils.getStringOrDefault("unique_oaid","");

        // isDebug is always 0, ts is the current time in milliseconds, and oaId is added only when
        // the stored value is non-empty.
        getApi(RxHttp.get(RequestApi.getBaseUrl() + REPORT_URL))
                .add("isDebug",0)
                .add("oaId",oaid,!TextUtils.isEmpty(oaid))
                .add("actType",String.valueOf(actType))
                .add("ts",String.valueOf(System.currentTimeMillis()))
                .asResponse(String.class)
                .subscribe(result-> {

                    logSuccess(result);

                },new ReportSubscriber());
    }

    public static void reportSpecialModel(){

        try {
            String model = ResourceUtils.getModel();
            if (model == null)
                model = "";
            // The model must equal "H14" exactly; a null model is first turned into an empty
            // string so equals cannot throw.
            if ("H14".equals(model)){
                ReportManager.instance.reportWithOaid(10002);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
