/*
 * Drives a box-opening feature from a presenter's LiveData group of boxes. The observer caches
 * each non-empty group, fills the dialog, sets the banner entry's countdown text, tells the host
 * and listener whether unopened boxes remain, and starts a per-second countdown task. That task
 * keeps elapsed milliseconds per box key in shared preferences, writes the remaining time into the
 * next box, and at zero stops the countdown, claims the box and reloads. A handler post reloads
 * once around midnight. Host pages drive it through setActive, onVisibilityChanged and
 * refreshOrShowDialog, and release cancels the dialog, countdown and posts.
 */
package app.live2;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videoplayer.util.SharedPreferenceUtil;
import com.fenlelia.vip.baselib.data.live.data.entity.LuckyBox;
import com.fenlelia.vip.baselib.data.live.data.entity.LuckyBoxGroup;
import com.fenlelia.vip.baselib.utils.DateUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.banner.CustomViewPager;
import com.fenlelia.vip.main.vm.LuckyBoxPresenter;
import com.fenlelia.vip.main.widget.LuckyBoxDialog;

import app.res.ViewIds;
import callback2.OwnerResultCallback;

import java.util.TimerTask;

public class LuckyBoxManager {

    private FragmentActivity activity;
    private LifecycleOwner lifecycleOwner;
    private LuckyBoxDialog boxDialog;
    private LuckyBoxPresenter presenter;

    /**
     * True while the last loaded group had boxes; showBoxDialog uses it to choose between showing
     * cached boxes and loading first, and a failed claim clears it.
     */
    private boolean hasBoxes;
    /**
     * Last non-empty group; the countdown task reads its next box. An empty group later does not
     * clear it.
     */
    private LuckyBoxGroup boxGroup;
    private Handler handler = new Handler();
    /**
     * Set once the day refresh is posted, so later groups in scheduleDayRefresh return early
     * instead of posting again.
     */
    private boolean timerScheduled;
    /**
     * Set when the dialog was asked for with no boxes cached; the observer shows the dialog on the
     * next group that still has unopened boxes, then clears it.
     */
    private boolean pendingShow;

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (presenter != null) {
                presenter.loadLuckyBox();
            }
        }
    };

    /**
     * Receives the group while unopened boxes remain, and null when the group is empty or fully
     * opened.
     */
    public interface BoxGroupListener {
        void onGroupChanged(LuckyBoxGroup group);
    }

    private BoxGroupListener listener;
    private LuckyBoxCallback callback;

    /**
     * The dialog must exist before bindEvents, which attaches its item click listener.
     */
    public LuckyBoxManager(FragmentActivity activity, LifecycleOwner owner, LuckyBoxCallback cb) {
        this.activity = activity;
        this.lifecycleOwner = owner;
        this.callback = cb;
        this.presenter = ResourceUtils.getViewModel(activity, LuckyBoxPresenter.class);
        createDialog();
        bindEvents();
    }

    private void bindEvents() {

        // Only boxes whose open status is "2" react to a click; other items are ignored, and a bad
        // cast or index is caught below.
        boxDialog.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    LuckyBox item = (LuckyBox) adapter.getData().get(position);
                    if (item == null) return;

                    if ("2".equals(item.getOpenStatus())) {
                        // Reloads on both success and failure so the dialog reflects server state;
                        // success reports an empty message.
                        presenter.receiveReward(item.getId(), new OwnerResultCallback<String>(lifecycleOwner) {
                            @Override
                            public void onSuccess(String data) {
                                presenter.loadLuckyBox();
                                if (callback != null) callback.onOpenResult(true, "");
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                                presenter.loadLuckyBox();
                                if (callback != null) callback.onOpenResult(false, msg);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Three outcomes: a null or empty group hides the feature; a group where the opened count
        // equals the box count also hides it; otherwise it shows. For example 3 boxes with 1
        // opened shows, 3 with 3 opened hides.
        presenter.luckyBoxGroup.observe(lifecycleOwner, new Observer<LuckyBoxGroup>() {
            @Override
            public void onChanged(LuckyBoxGroup g) {
                if (g == null || g.getBoxes().isEmpty()) {
                    hasBoxes = false;
                    if (boxDialog != null && boxDialog.isShowing()) boxDialog.dismiss();
                    if (callback != null) callback.onBoxStateChanged(false);
                } else {
                    hasBoxes = true;
                    boxGroup = g;
                    scheduleDayRefresh(g);

                    if (boxDialog != null) boxDialog.setBoxes(g.getBoxes());

                    if (g.getOpentCount() != g.getBoxes().size()) {
                        // No box can be opened now, so the entry shows the next box's open time, a
                        // millisecond count, formatted as minutes and seconds.
                        if (g.getEnableCount() <= 0 && g.getNext() != null) {
                            String t = DateUtils.formatTime(
                                    NumberUtils.parseLong(g.getNext().getOpenTime()), "mm:ss");
                            updateCountdownText(t, true);
                        }
                        if (callback != null) callback.onBoxStateChanged(true);
                        notifyListener(g);
                        // Started on every update that still has unopened boxes.
                        presenter.startCountdown(createCountdownTask());

                        // A deferred show is honored only on this branch; empty or fully opened
                        // groups leave pendingShow set.
                        if (pendingShow) {
                            pendingShow = false;
                            if (boxDialog != null && !boxDialog.isShowing()) {
                                boxDialog.show();
                            }
                        }
                        // Returning here skips the null notification at the end, which is reached
                        // only by the empty and fully opened cases.
                        return;
                    } else {
                        if (callback != null) callback.onBoxStateChanged(false);
                    }
                }
                notifyListener(null);
            }
        });
    }

    private void createDialog() {
        this.boxDialog = new LuckyBoxDialog(activity);
    }

    /**
     * Looks the entry up among the view pager's children by id and expects a FrameLayout whose
     * child 1 is the countdown text and child 2 the open label; countdown mode shows child 1 with
     * the text and hides child 2, the other mode does the reverse.
     */
    private void updateCountdownText(String v, boolean countdown) {
        View tab = activity.findViewById(ViewIds.lucky_box_entry);
        ViewGroup vp = (CustomViewPager) activity.findViewById(ViewIds.view_pager);

        if (tab != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                if (ViewIds.lucky_box_entry == vp.getChildAt(i).getId()) {
                    TextView cd = (TextView) ((FrameLayout) vp.getChildAt(i)).getChildAt(1);
                    TextView op = (TextView) ((FrameLayout) vp.getChildAt(i)).getChildAt(2);

                    if (countdown) {
                        cd.setVisibility(View.VISIBLE);
                        op.setVisibility(View.GONE);
                        cd.setText(v);
                    } else {
                        cd.setVisibility(View.GONE);
                        op.setVisibility(View.VISIBLE);
                        op.setText(v);
                    }
                }
            }
        }
    }

    private void notifyListener(LuckyBoxGroup g) {
        if (this.listener != null) {
            this.listener.onGroupChanged(g);
        }
    }

    // Reloads the boxes one minute after the next midnight (based on the server time).
    private void scheduleDayRefresh(LuckyBoxGroup g) {
        try {
            if (timerScheduled) return;

            // The first box's current time is taken as server time in milliseconds.
            LuckyBox f = g.getBoxes().get(0);
            if (f == null) return;

            long st = NumberUtils.parseLong(f.getCurrentTime());

            // Adding a day and reducing to a date string then parsing back gives the start of the
            // next day; for a server time of 22:30 that midnight is 1.5 h away, so the delay is
            // 5,400,000 + 60,000 = 5,460,000 ms.
            String date = DateUtils.formatTime(st + 24 * 60 * 60 * 1000L, "yyyy-MM-dd");
            long midnight = DateUtils.parseTime(date, "yyyy-MM-dd");
            long delay = midnight - st + 60 * 1000;

            // Only a positive delay is posted; timerScheduled stays false otherwise, so a later
            // group can try again.
            if (delay > 0 && handler != null && refreshTask != null) {
                timerScheduled = true;
                handler.postDelayed(refreshTask, delay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refresh() {
        presenter.loadLuckyBox();
    }

    /**
     * The TimerTask runs off the UI thread, so it re-checks the activity and then does all work on
     * the UI thread. Elapsed time per box is stored under the box key, so it carries across
     * manager instances.
     */
    public TimerTask createCountdownTask() {
        return new TimerTask() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) return;

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity == null || activity.isFinishing() || lifecycleOwner == null) return;
                        try {
                            // Ticks are skipped while the page is hidden or the user is logged
                            // out; skipped ticks do not advance the stored elapsed time.
                            if (callback == null || !callback.isPageVisible()) return;
                            if (!UserSession.isLoggedIn()) return;
                            if (boxGroup == null) return;

                            LuckyBox nb = boxGroup.getNext();
                            if (nb == null) return;

                            String key = nb.getKey();
                            long h = SharedPreferenceUtil.getInstance(ResourceUtils.getContext()).getLong(key);
                            // The tick's own second is counted before comparing: countdown 60000
                            // with 58000 stored gives c = 1000 and shows that; the next tick sees
                            // 59000 stored, c = 0, and claims.
                            long c = nb.getCountdown() - (h + 1000);
                            long r = c < 0 ? 0 : c;

                            // Remaining milliseconds go back into the box so the dialog row and
                            // the observer's formatting read the live value.
                            nb.setOpenTime(r + "");
                            if (boxDialog != null) boxDialog.refreshCountdown(nb.getIndex());

                            h += 1000;
                            SharedPreferenceUtil.getInstance(ResourceUtils.getContext()).putLong(key, h);

                            // At zero the entry switches to the open label and the countdown stops
                            // before the claim, so later ticks don't claim again.
                            if (r <= 0) {
                                updateCountdownText("开宝箱", false);
                                presenter.stopCountdown();

                                // On success the stored elapsed time is removed so a box reusing
                                // the key starts from zero; on failure the key is kept and
                                // hasBoxes is cleared so the next showBoxDialog reloads.
                                presenter.claimBox(nb.getCountdown(), new OwnerResultCallback<String>(lifecycleOwner) {
                                    @Override
                                    public void onSuccess(String result) {
                                        presenter.loadLuckyBox();
                                        SharedPreferenceUtil.getInstance(ResourceUtils.getContext()).remove(key);
                                    }
                                    @Override
                                    public void onFailed(int code, String msg) {
                                        hasBoxes = false;
                                    }
                                });
                            } else {
                                String t = DateUtils.formatTime(r, "mm:ss");
                                updateCountdownText(t, true);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        };
    }

    /**
     * Removes the day refresh and every other pending handler message; timerScheduled is left as
     * it is.
     */
    public void release() {
        if (boxDialog != null) boxDialog.dismiss();
        if (presenter != null) presenter.stopCountdown();

        if (handler != null && refreshTask != null) {
            try {
                handler.removeCallbacks(refreshTask);
                handler.removeCallbacksAndMessages(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads only when active and logged in; every other case releases.
     */
    public void setActive(boolean active) {
        if (active && UserSession.isLoggedIn()) {
            presenter.loadLuckyBox();
        } else {
            release();
        }
    }

    /**
     * Becoming visible reloads only if the host also reports its page visible; becoming hidden
     * dismisses the dialog but leaves the countdown running.
     */
    public void onVisibilityChanged(boolean vis) {
        if (vis) {
            if (callback != null && callback.isPageVisible()) {
                presenter.loadLuckyBox();
            }
        } else {
            if (boxDialog != null && boxDialog.isShowing()) boxDialog.dismiss();
        }
    }

    public void hideDialog(boolean hide) {
        if (hide) {
            if (boxDialog != null && boxDialog.isShowing()) boxDialog.dismiss();
        }
    }

    /**
     * Logged-out users get nothing; without cached boxes the show is deferred through pendingShow
     * until the load arrives.
     */
    protected void showBoxDialog() {
        if (!UserSession.isLoggedIn()) return;

        if (hasBoxes) {
            if (boxDialog != null) boxDialog.showBoxes(boxGroup.getBoxes());
        } else {
            pendingShow = true;
            presenter.loadLuckyBox();
        }
    }

    /** The banner's lucky box entry: shows the boxes, loading them first when none are cached. */
    public void refreshOrShowDialog() {
        showBoxDialog();
    }

    public void setListener(BoxGroupListener l) {
        this.listener = l;
    }
}
