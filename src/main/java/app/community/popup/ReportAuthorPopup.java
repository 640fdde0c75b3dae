/*
 * Shows a report popup that lists reasons fetched from NewsApi next to an anchor view, and submits
 * the chosen reason together with the caller's content. The constructor starts loading reasons at
 * once: report type 3 uses the comment-reason list, and any other type uses the post-reason list.
 * Each successful load replaces the shared reasons list and appends one local extra entry. show()
 * refuses to open while that list is empty; otherwise it measures the popup to decide whether it
 * goes above or below the anchor, darkens either a caller-supplied mask or the whole window, and
 * undoes this on dismiss. Tapping the extra entry only closes the popup, while any other reason is
 * reported, with a login prompt first when no user session exists.
 */
package app.community.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import callback2.OwnerResultCallback;
import callback2.ResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ViewIds;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty1.ui.personal.adapter.TipOffAdapter;
import com.fenlelia.vip.hxty1.ui.personal.bean.community.ReportAuthorReason;

import app.news.api.NewsApi;
import app.resources.DimenRes;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;
import app.util.ScreenUtils;

import skin.ColorUtils;

import helper.LoginHelper;

import toast.ToastUtils;

import net.welrolor.ApiResponse2;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报 PopupWindow
 */
public class ReportAuthorPopup {

    private Activity activity;
    private LifecycleOwner lifecycleOwner;
    /**
     * Selects which reason list is loaded and is sent along with every report.
     */
    private int reportType;
    private NewsApi reportRepository = new NewsApi();
    /**
     * Filled asynchronously and handed directly to the adapter; after a successful load its last
     * entry is the locally added extra reason.
     */
    private List<ReportAuthorReason> reasons = new ArrayList<>();

    public ReportAuthorPopup(Activity activity, LifecycleOwner lifecycleOwner, int reportType) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.reportType = reportType;
        loadReasons();
    }

    private void setWindowAlpha(Activity activity, float alpha) {
        try {
            android.view.WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = alpha;
            activity.getWindow().setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Load failures are ignored, so the list keeps its previous contents and stays empty at first,
     * which makes show() keep refusing until a load succeeds.
     */
    private void loadReasons() {
        if (reportType == 3) {
            reportRepository.getReportInformationCommentReasons(new ResultCallback<List<ReportAuthorReason>>() {
                @Override
                public void onSuccess(List<ReportAuthorReason> res) {
                    reasons.clear();
                    reasons.addAll(res);
                    // The extra entry has only a reason text and no id; onReasonSelected
                    // recognises it by comparing that text.
                    ReportAuthorReason reason = new ReportAuthorReason();
                    reason.setReason(ResourceUtils.getString(StringRes2.report_reason_extra));
                    reasons.add(reason);
                }

                @Override
                public void onFailed(int err, String message) {

                }
            });
        } else {
            reportRepository.getReportPostReasonsList(new ResultCallback<List<ReportAuthorReason>>() {
                @Override
                public void onSuccess(List<ReportAuthorReason> res) {
                    reasons.clear();
                    reasons.addAll(res);
                    ReportAuthorReason reason = new ReportAuthorReason();
                    reason.setReason(ResourceUtils.getString(StringRes2.report_reason_extra));
                    reasons.add(reason);
                }

                @Override
                public void onFailed(int err, String message) {

                }
            });
        }
    }

    /**
     * A position inside the list either closes the popup without reporting, for the extra entry,
     * or submits that reason and then closes. A position outside the list just closes the popup.
     */
    private void onReasonSelected(String content, PopupWindow popupWindow, BaseQuickAdapter adapter, View view, int position) {
        if (reasons.size() > position) {
            ReportAuthorReason r = reasons.get(position);
            if (r.getReason().equals(ResourceUtils.getString(StringRes2.report_reason_extra))) {
                popupWindow.dismiss();
                return;
            }
            submitReport(content, r);
        }
        popupWindow.dismiss();
    }

    /**
     * Reverses what show() did: with both the mask and the arrow present, it lightens the mask to
     * #aa000000 and hides the arrow; otherwise it resets the window alpha to 1.
     */
    private void restoreBackground(View maskView, View upArrow) {
        if (maskView != null && upArrow != null) {
            maskView.setBackgroundColor(Color.parseColor("#aa000000"));
            upArrow.setVisibility(View.GONE);
        } else {
            setWindowAlpha(activity, 1.0f);
        }
    }

    /**
     * Turns a layout size into a measure spec. WRAP_CONTENT becomes UNSPECIFIED so content takes
     * its natural size, while MATCH_PARENT and plain pixel sizes become EXACTLY; for example, 120
     * becomes EXACTLY 120.
     */
    private int makeMeasureSpec(int size) {
        int mode;
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            mode = View.MeasureSpec.EXACTLY;
        } else if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), mode);
    }

    public void show(View maskView, View upArrow, View anchorView, String content) {
        if (activity == null) return;
        PopupWindow popupWindow = new PopupWindow(activity);
        View contentView = LayoutInflater.from(activity).inflate(LayoutRes2.popup_report_author, null);
        RecyclerView recyclerView = contentView.findViewById(IdRes2.rv_report_reason);
        FrameLayout frameLayout = contentView.findViewById(IdRes2.fl_report_bg);

        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0x00000000); // 默认背景色为透明
        popupWindow.setBackgroundDrawable(dw);
        // 设置弹出窗体可点击
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Nothing is shown in this case. The toast explains the failure, and the reload gives a
        // later call a chance to find reasons.
        if (reasons.isEmpty()) {
            loadReasons();
            ToastUtils.show(ResourceUtils.getString(StringRes2.tip_report_failed));
            return;
        }
        BaseQuickAdapter adapter = new TipOffAdapter(reasons);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onReasonSelected(content, popupWindow, adapter1, view, position);
        });
        // 设置好参数之后再show
        popupWindow.setOnDismissListener(() -> restoreBackground(maskView, upArrow));
        // 测量弹窗内容的高度
        contentView.measure(makeMeasureSpec(popupWindow.getWidth()), makeMeasureSpec(popupWindow.getHeight()));
        int popupWindowHeight = popupWindow.getContentView().getMeasuredHeight();
        // 获取需要在其上方显示的控件的高度
        anchorView.measure(makeMeasureSpec(anchorView.getWidth()), makeMeasureSpec(anchorView.getHeight()));
        int height = anchorView.getMeasuredHeight();
        // 获取需要在其上方显示的控件的位置信息
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // 锚点控件在屏幕上的纵坐标
        int y = location[1];
        int screenHeight = ScreenUtils.getScreenHeight(activity);
        int dp_18 = (int) activity.getResources().getDimension(DimenRes.dp_18);
        int dp_17 = (int) activity.getResources().getDimension(DimenRes.dp_17);
        int dp_7 = (int) activity.getResources().getDimension(DimenRes.dp_7);

        // Zero keeps the default placement directly below the anchor.
        int bottomY = 0;
        // Room is counted from the anchor's bottom edge to the screen bottom. When the measured popup
        // is taller than that, it is shifted up and uses the top background, with the 7dp padding
        // at the bottom instead of the top.
        if (popupWindowHeight > (screenHeight - y - height)) {
            frameLayout.setBackground(ColorUtils.getDrawable(activity, DrawableRes2.icon_pop_top));
            recyclerView.setPadding(dp_18, 0, dp_17, dp_7);
            // In the flipped case, showAsDropDown puts the popup top at the anchor bottom plus the
            // offset, so the offset is -(popup height + anchor height). Example: with a 40px
            // anchor and a 500px popup, bottomY is 540, so the top lands 540px above the anchor
            // bottom.
            bottomY = popupWindow.getContentView().getMeasuredHeight() + height;
        } else {
            // Enough room below: the popup uses the bottom background and puts the 7dp padding at
            // the top.
            frameLayout.setBackground(ColorUtils.getDrawable(activity, DrawableRes2.icon_pop_bottom));
            recyclerView.setPadding(dp_18, dp_7, dp_17, 0);
        }
        PopupWindowCompat.showAsDropDown(popupWindow, anchorView, 0, -bottomY, Gravity.RIGHT);

        // The caller's mask is darkened to #cc000000 and the arrow is shown only when both views
        // are given; otherwise the whole window is dimmed to 0.6.
        if (maskView != null && upArrow != null) {
            maskView.setBackgroundColor(Color.parseColor("#cc000000"));
            upArrow.setVisibility(View.VISIBLE);
        } else {
            setWindowAlpha(activity, 0.6f);
        }
    }

    /**
     * With no user session and a non-null activity, it opens login and sends nothing; a null
     * activity falls through to sending. Sending needs both a lifecycle owner and a reason. Only a
     * response code of 200 shows the result screen, any other code stays silent, and failures show
     * the report-failed toast.
     */
    private void submitReport(String content, ReportAuthorReason reason) {
        if (UserSession.getUserInfo() == null && activity != null) {
            LoginHelper.toLogin(activity);
        } else {
            if (lifecycleOwner != null && reason != null) {
                reportRepository.submitReport(reason.getReason(), content, reason.getId(), reportType, new OwnerResultCallback<ApiResponse2>(lifecycleOwner) {
                    @Override
                    public void onSuccess(ApiResponse2 response) {
                        if (response.getCode() == 200) {
                            ViewIds.showResult(activity, 1);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils.show(ResourceUtils.getString(StringRes2.tip_report_failed));
                    }
                });
            }
        }
    }
}
