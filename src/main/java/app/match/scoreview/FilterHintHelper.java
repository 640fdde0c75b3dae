/*
 * Shows a filter title in a header view and hides it again 3000 ms later through a main-looper
 * Handler. updateHeaderHint toggles the whole header and updateFilterHint toggles its inner filter
 * hint view. Each show removes its pending hide message before posting a new one, so the timer
 * restarts, and the handler calls the matching method with false.
 */
package app.match.scoreview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import app.resources4.StringRes2;

import com.fenlelia.vip.baselib.data.match.MatchFilterConfig;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.FilterHeaderView;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.BaseScoreListFragment;

public class FilterHintHelper {
    private FilterHeaderView headerView;
    private BaseScoreListFragment fragment;
    private MatchFilterConfig filterConfig;

    /**
     * Showing sets the title and posts message 1 to hide the header later; hiding cancels a
     * pending message 2. A missing view, config or config name forces the header to GONE instead.
     */
    public void updateHeaderHint(final boolean show) {
        if (headerView == null || filterConfig == null || TextUtils.isEmpty(filterConfig.getName())) {
            if (headerView != null && headerView.getVisibility() != View.GONE) {
                headerView.setVisibility(View.GONE);
            }
            return;
        }
        if (show) {
            handler.removeMessages(1);
            headerView.setTitle(ResourceUtils.getString(StringRes2.vs, filterConfig.getName()));
            if (headerView.getVisibility() != View.VISIBLE) {
                headerView.setVisibility(View.VISIBLE);
            }
            handler.sendEmptyMessageDelayed(1, 3000);
        } else {
            handler.removeMessages(2);
            if (headerView.getVisibility() == View.GONE) {
                return;
            }
            headerView.setVisibility(View.GONE);
        }
    }

    /**
     * Same cycle as updateHeaderHint but on the filter hint view, timed by message 41; showing
     * still sets the header's title.
     */
    public void updateFilterHint(final boolean show) {
        if (headerView == null || filterConfig == null || TextUtils.isEmpty(filterConfig.getName())) {
            if (headerView != null && headerView.getFilterHintView().getVisibility() != View.GONE) {
                headerView.getFilterHintView().setVisibility(View.GONE);
            }
        } else if (show) {
            handler.removeMessages(41);
            headerView.setTitle(ResourceUtils.getString(StringRes2.vs, filterConfig.getName()));
            if (headerView.getFilterHintView().getVisibility()
                    != View.VISIBLE) {
                headerView.getFilterHintView().setVisibility(View.VISIBLE);
            }
            handler.sendEmptyMessageDelayed(41, 3000);
        } else {
            handler.removeMessages(2);
            if (headerView.getFilterHintView().getVisibility()
                    != View.GONE) {
                headerView.getFilterHintView().setVisibility(View.GONE);
            }
        }
        // Runs after every branch: while the whole header is GONE the hint view is made VISIBLE,
        // even right after a branch above hid it.
        if (headerView != null && headerView.getVisibility() == View.GONE) {
            headerView.getFilterHintView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches on msg.what: 1 hides the header, 41 hides the hint, 2 shows the header; other
     * codes are ignored.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A delayed message arriving after the screen closed does no view work.
            if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                return;
            }
            if (1 == msg.what) {
                updateHeaderHint(false);
            } else if (41 == msg.what) {
                updateFilterHint(false);
            } else if (2 == msg.what) {
                updateHeaderHint(true);
            }
            super.handleMessage(msg);
        }
    };
}
