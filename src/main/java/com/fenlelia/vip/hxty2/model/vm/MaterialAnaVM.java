/*
 * Turns an anchor's results into display data. loadSpaceAnalysis posts the analysis bean, treating
 * a null bean as an error. loadTrend sorts the trend entries into three counts and renders them
 * through buildSummary as one line of three colored counts. An empty or failed trend load still
 * posts success, with all three counts at 0.
 */
package com.fenlelia.vip.hxty2.model.vm;

import android.app.Application;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.ResultCallback;

import app.callbacks.ProphecyApi;

import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.hxty2.model.entity.MaterialTrend;
import com.fenlelia.vip.hxty2.model.entity.SpaceAnalysisBean;

import java.util.List;

import app.livedata.LiveDataResult;

import text.SpanUtils;

public class MaterialAnaVM extends BaseViewModel {

    public MutableLiveData<LiveDataResult<SpaceAnalysisBean>> spaceLiveData=new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<SpannableStringBuilder>> summaryLiveData =new MutableLiveData<>();
    private ProphecyApi api=new ProphecyApi();

    public MaterialAnaVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Each count gets its own color span and label suffix, with three spaces between them; a null
     * or empty string shows as 0, so ("3", "", "1") renders 3, 0 and 1 in that order.
     */
    public SpannableStringBuilder buildSummary(String winStr, String zouStr, String loseStr) {
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();
        spannableStringBuilder.append(SpanUtils.createColorSpan((TextUtils.isEmpty(winStr)?"0":winStr)+"赢",Color.parseColor("#E82D2D")));
        spannableStringBuilder.append("   ");
        spannableStringBuilder.append(SpanUtils.createColorSpan((TextUtils.isEmpty(zouStr)?"0":zouStr)+"走",Color.parseColor("#BFA6A6")));
        spannableStringBuilder.append("   ");
        spannableStringBuilder.append(SpanUtils.createColorSpan((TextUtils.isEmpty(loseStr)?"0":loseStr)+"输",Color.parseColor("#43D06B")));
        return spannableStringBuilder;
    }
    /**
     * 输赢/胜率接口
     */
    public void loadSpaceAnalysis(String anchorUserId, String code) {
        addDisposable(api.getSpaceAnalysis(anchorUserId, code, new ResultCallback<SpaceAnalysisBean>() {
            @Override public void onSuccess(SpaceAnalysisBean spaceAnalysisBean) {
                if (spaceAnalysisBean != null) {
                    LiveDataResult<SpaceAnalysisBean> liveDataResult = new LiveDataResult<>();
                    liveDataResult.setSuccess(spaceAnalysisBean);
                    spaceLiveData.setValue(liveDataResult);
                } else {
                    // A null bean is routed through onFailed, so observers receive an error
                    // result.
                    onFailed(-1, "");
                }
            }

            @Override public void onFailed(int code, String msg) {
                LiveDataResult<SpaceAnalysisBean> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(-1, msg);
                spaceLiveData.setValue(liveDataResult);
            }
        }));
    }

    /**
     * 连续趋态
     */
    public void loadTrend(String anchorUserId) {
        addDisposable(api.getSpaceTrend(anchorUserId, new ResultCallback<List<MaterialTrend>>() {
            @Override public void onSuccess(List<MaterialTrend> wrap) {
                // A null or empty list falls through to onFailed, which posts an all-zero summary
                // as success.
                if (wrap != null && !wrap.isEmpty()) {
                    int winCount = 0;
                    int zouCount = 0;
                    int loseCount = 0;
                    for (MaterialTrend trend : wrap) {
                        if (trend != null) {
                            // An unparsable result becomes -1 through the default and, like any
                            // code not listed below, is counted in no bucket.
                            int status = NumberUtils.parseInt(trend.getProphecyResult(), -1);
                            // Results 1 and 2 go to winCount, 5 to zouCount, and 3, 4 and 7 to
                            // loseCount; for example, results 1, 5, 7 and 2 give win 2, zou 1 and
                            // lose 1.
                            switch (status) {
                                case 1:
                                case 2:
                                    winCount++;
                                    break;
                                case 5:
                                    zouCount++;
                                    break;
                                case 3:
                                case 4:
                                case 7:
                                    loseCount++;
                                    break;
                            }
                        }
                    }
                    final LiveDataResult<SpannableStringBuilder> liveDataResult = new LiveDataResult<>();
                    final SpannableStringBuilder spannableText =
                            buildSummary(countText(winCount), countText(zouCount), countText(loseCount));
                    liveDataResult.setSuccess(spannableText);
                    summaryLiveData.setValue(liveDataResult);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override public void onFailed(int code, String msg) {
                LiveDataResult<SpannableStringBuilder> liveDataResult = new LiveDataResult<>();
                // 接口失败时仍显示输赢走，数量均为0
                final SpannableStringBuilder spannableText = buildSummary("", "", "");
                liveDataResult.setSuccess(spannableText);
                summaryLiveData.setValue(liveDataResult);
            }
        }));
    }

    /**
     * Returns the count as text only when it is positive; zero or below gives an empty string for
     * buildSummary to replace with 0.
     */
    private String countText(int count) {
        return count > 0 ? "" + count : "";
    }
}
