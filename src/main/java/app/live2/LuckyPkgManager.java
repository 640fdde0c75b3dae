/*
 * Runs lucky packages for one room: a view model loads the room's package list through LiveData,
 * and the observer replaces pkgList, refreshes the home and list panels and restarts a one-second
 * tick posted through WeakRunnable. Each tick reads the first package's remaining duration,
 * updates the home panel and countdown listener, opens the dialog near ten seconds, and below one
 * second drops that package and schedules a reload. One click listener shared by the four panels
 * switches between home, edit, list and pay by integer id and sends or receives packages through
 * the view model. The toast LiveData reports results and reloads; release dismisses the dialog and
 * clears every handler post.
 */
package app.live2;

import android.os.Handler;
import com.alibaba.android.arouter.launcher.ARouter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.fenlelia.vip.baselib.data.live.data.entity.LuckyPkg;
import com.fenlelia.vip.baselib.data.live.data.entity.LuckyPkgParams;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.main.vm.LuckyPkgVM;
import com.fenlelia.vip.main.widget.LuckyPkgDialog;
import com.fenlelia.vip.main.widget.LuckyPkgEditView;
import com.fenlelia.vip.main.widget.LuckyPkgHomeView;
import com.fenlelia.vip.main.widget.LuckyPkgListView;
import com.fenlelia.vip.main.widget.LuckyPkgPayView;
import com.fenlelia.vip.main.widget.LuckyPkgView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.livedata.LiveDataResult;
import app.link.MatchNavigator;
import app.res.DimenRes;
import toast.ToastUtils;
import live.gift.overlay.FeatureSwitch;

public class LuckyPkgManager {

    private Fragment fragment;

    /**
     * Container for the four panels; the dialog wraps it.
     */
    private LuckyPkgView pkgView;
    private LuckyPkgDialog pkgDialog;

    private LuckyPkgHomeView homeView;
    private LuckyPkgEditView editView;
    private LuckyPkgListView listView;
    private LuckyPkgPayView payView;

    private LuckyPkgVM viewModel;
    /**
     * Room, chat and anchor ids copied into each send; the constructor makes it non-null.
     */
    private LuckyPkgParams params;

    /**
     * Kept in load order; element 0 drives the countdown. The observer replaces it and the tick
     * removes expired heads.
     */
    private List<LuckyPkg> pkgList = new ArrayList<>();
    private PkgCountdownListener countdownListener;
    /**
     * Compact mode scales the dialog to 0.7, hides the home tip, and makes opening the edit panel
     * report onPkgClosed.
     */
    private boolean compact;
    /**
     * Set by the first showDialog and not cleared here, so auto-open fires at any s <= 10 until
     * the dialog has shown once, and afterwards only at exactly s == 10.
     */
    private boolean dialogShown;

    private Handler handler = new Handler();
    /**
     * Created once by the observer and reused, so removeCallbacks can find its pending posts.
     */
    private WeakRunnable tickTask;

    /**
     * Ids: 0 closes, 1 opens the list, 2 opens the edit panel after a login check, 3 returns from
     * the list to home, 5 leaves the pay panel for edit, 7 closes and opens the wallet.
     */
    private PkgViewClickListener clickListener = new PkgViewClickListener() {
        @Override
        public void onViewClick(int id) {
            if (id == 0) {
                dismissDialog();
            } else if (id == 2) {
                if (!UserSession.isLoggedIn()) {
                    navigateToLogin();
                    return;
                }
                editView.show(true);
                homeView.setVisibility(View.GONE);

                if (compact && countdownListener != null) {
                    countdownListener.onPkgClosed();
                }
            } else if (id == 1) {
                listView.setVisibility(View.VISIBLE);
                listView.setNewData(pkgList);
                homeView.setVisibility(View.GONE);
            } else if (id == 3) {
                homeView.updatePanel(hasPackages());
                listView.setVisibility(View.GONE);
            } else if (id == 5) {
                editView.show(false);
                payView.setVisibility(View.GONE);
                // Posts true on an event bus key; the same event follows a successful send or
                // receive.
                LiveEventBus.get("KEY_LIVE_ACTIVITYS_GET_QZ_", Boolean.class).post(true);
            } else if (id == 7) {
                payView.setVisibility(View.GONE);
                dismissDialog();

                if (fragment != null && fragment.getActivity() != null) {
                    MatchNavigator.openWallet(fragment.getActivity());
                }
            }
        }

        @Override
        public void onViewClickWithParams(int id, LuckyPkgParams params) {
            if (id == 4) {
                editView.setVisibility(View.GONE);
                payView.updateData(params, viewModel.getBalance());
            } else if (id == 6) {
                if (params != null && LuckyPkgManager.this.params != null) {
                    params.setRoomId(LuckyPkgManager.this.params.getRoomId());
                    params.setChatId(LuckyPkgManager.this.params.getChatId());
                    params.setAnchorId(LuckyPkgManager.this.params.getAnchorId());
                    viewModel.sendLuckyPkg(params);
                    dismissDialog();
                }
            } else if (id == 8) {
                if (!UserSession.isLoggedIn()) {
                    navigateToLogin();
                    return;
                }
                if (params != null && LuckyPkgManager.this.params != null) {
                    params.setRoomId(LuckyPkgManager.this.params.getRoomId());
                    viewModel.receiveLuckyPkg(params);
                }
            }
        }
    };

    /**
     * The early return happens before the repost at the end, so a finishing or detached activity
     * ends the tick chain.
     */
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (fragment == null || fragment.getActivity() == null ||
                    fragment.getActivity().isFinishing()) return;

            if (listView != null) {
                listView.refreshList();
            }

            if (hasPackages()) {
                LuckyPkg f = pkgList.get(0);
                if (f != null) {
                    long d = f.getDuration();
                    if (homeView != null) {
                        homeView.updateState(d, f, pkgList.size());
                    }

                    if (countdownListener != null) {
                        countdownListener.onCountdownTick(d);
                    }

                    // Truncates to whole seconds: 10999 ms gives s = 10.
                    long s = d / 1000;

                    if (s == 10 || (!dialogShown && s <= 10)) {
                        if (FeatureSwitch.isEnabled("ID_SHOW_LUCKY_PKG_DIALOG")) {
                            // showDialog does nothing while showing, so when the user is on
                            // another panel the dialog is dismissed and reshown to reset it to
                            // home.
                            if (isDialogShowing()) {
                                if (homeView != null && homeView.getVisibility() == View.GONE) {
                                    dismissDialog();
                                    showDialog();
                                }
                            } else {
                                showDialog();
                            }
                        }
                    }

                    // Below one second the head is dropped locally and a room reload is posted
                    // after the remaining d ms, letting the server list replace it.
                    if (d < 1000) {
                        pkgList.remove(f);
                        if (listView != null) {
                            listView.refreshList();
                        }
                        postRoomRefresh(d);
                    }
                }
            }

            // Reposts even when no packages remain; the chain stops only when the observer removes
            // it without reposting, on release, or on the early return.
            if (handler != null && tickTask != null) {
                handler.postDelayed(tickTask, 1000);
            }
        }
    };

    /**
     * Views are built before LiveData is bound because the observer uses homeView and listView.
     */
    public LuckyPkgManager(Fragment fragment, LuckyPkgParams params) {
        this.fragment = fragment;
        this.params = params;
        if (params == null) {
            this.params = new LuckyPkgParams();
        }
        this.viewModel = ResourceUtils.getViewModel(fragment.getActivity(), LuckyPkgVM.class);
        createViews();
        bindLiveData();
    }

    /**
     * A negative delay is clamped to zero so the reload runs at once.
     */
    private void postRoomRefresh(long delay) {
        if (delay < 0) delay = 0;
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (viewModel != null && params != null) {
                        viewModel.loadLuckyPkgList(params.getRoomId());
                    }
                }
            }, delay);
        }
    }

    private void bindLiveData() {
        // Failed results are ignored and keep the old list. Pending ticks are removed before one
        // new post, so only one tick chain runs; with no packages it stays stopped.
        viewModel.pkgLiveData.observe(fragment, new Observer<LiveDataResult<List<LuckyPkg>>>() {
            @Override
            public void onChanged(LiveDataResult<List<LuckyPkg>> r) {
                if (!r.isSuccess()) return;

                pkgList.clear();
                if (r.getData() != null && !r.getData().isEmpty()) {
                    pkgList.addAll(r.getData());
                }

                // The home panel is updated only when it is the visible one.
                if (homeView.getVisibility() == View.VISIBLE) {
                    homeView.updatePanel(hasPackages());
                }

                listView.setNewData(pkgList);

                if (countdownListener != null) {
                    countdownListener.onPkgCountChanged(pkgList.size());
                }

                if (tickTask != null) {
                    handler.removeCallbacks(tickTask);
                }

                if (hasPackages()) {
                    if (tickTask == null) {
                        tickTask = new WeakRunnable(tickRunnable);
                    }
                    handler.post(tickTask);
                }
            }
        });

        // Success shows a fixed message, reloads the room list and posts the event; failure shows
        // the result's message.
        viewModel.toastLiveData.observe(fragment, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> r) {
                if (r.isSuccess()) {
                    ToastUtils.show("操作成功");
                    if (LuckyPkgManager.this.params != null) {
                        viewModel.loadLuckyPkgList(LuckyPkgManager.this.params.getRoomId());
                    }
                    LiveEventBus.get("KEY_LIVE_ACTIVITYS_GET_QZ_", Boolean.class).post(true);
                } else {
                    ToastUtils.show(r.getMessage());
                }
            }
        });
    }

    /**
     * All four panels share clickListener, so panel switching lives in one place.
     */
    private void createViews() {
        this.pkgView = new LuckyPkgView(fragment.getActivity());
        this.pkgDialog = new LuckyPkgDialog(fragment.getActivity(), pkgView);

        this.homeView = pkgView.getLuckyPkgHomeView();
        homeView.setOnViewClickListener(clickListener);

        this.editView = pkgView.getLuckyPkgEditView();
        editView.setOnViewClickListener(clickListener);

        this.listView = pkgView.getLuckyPkgListView();
        listView.setOnViewClickListener(clickListener);

        this.payView = pkgView.getLuckyPkgPayView();
        payView.setOnViewClickListener(clickListener);
    }

    /**
     * Each show resets to the home panel, hides the other three and reloads the list; dialogShown
     * is set here.
     */
    public void showDialog() {
        if (pkgDialog == null || isDialogShowing()) return;

        pkgDialog.show();
        dialogShown = true;
        adjustDialogSize();

        homeView.updatePanel(hasPackages());
        editView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        payView.setVisibility(View.GONE);

        viewModel.loadLuckyPkgList(params.getRoomId());
    }

    protected void navigateToLogin() {
        if (fragment != null && fragment.getActivity() != null) {
            // Opens the login route for a result with request code 3000.
            ARouter.getInstance().build("/USER/LoginRegisterActivity")
                    .navigation(fragment.getActivity(), 3000);
        }
    }

    /**
     * Posted so it runs once pkgView has a parent; that parent's params must be FrameLayout
     * params. Size is 294 by 410 dp, centered, and the compact scale shrinks the drawing without
     * changing the layout size.
     */
    public void adjustDialogSize() {
        if (pkgView != null) {
            pkgView.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup v = (ViewGroup) pkgView.getParent();
                    FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) v.getLayoutParams();
                    if (p != null) {
                        int w = (int) ResourceUtils.getDimension(DimenRes.dp_294);
                        int h = (int) ResourceUtils.getDimension(DimenRes.dp_410);
                        p.width = w;
                        p.height = h;
                        p.gravity = Gravity.CENTER;
                        v.setLayoutParams(p);
                        float s = compact ? 0.7f : 1.0f;
                        v.setScaleY(s);
                        v.setScaleX(s);
                    }
                }
            });
        }
    }

    public void dismissDialog() {
        if (pkgDialog != null && pkgDialog.isShowing()) {
            pkgDialog.dismiss();
        }
    }

    public boolean hasPackages() {
        return pkgList != null && !pkgList.isEmpty();
    }

    public void refreshRoom() {
        viewModel.loadLuckyPkgList(params.getRoomId());
    }

    public boolean isDialogShowing() {
        return pkgDialog != null && pkgDialog.isShowing();
    }

    /**
     * Clearing every post stops the tick chain and any pending room reload.
     */
    public void release() {
        dismissDialog();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Resizes only a showing dialog; showDialog applies the current size on its next show.
     */
    public void setCompact(boolean c) {
        this.compact = c;
        if (isDialogShowing()) {
            adjustDialogSize();
        }
        if (homeView != null) {
            homeView.setTipVisibility(c ? View.GONE : View.VISIBLE);
        }
    }

    public void setCountdownListener(PkgCountdownListener l) {
        this.countdownListener = l;
    }

    // Holds the tick runnable weakly so the posted task does not keep it alive.
    private static class WeakRunnable implements Runnable {
        /**
         * Read on each run; if the referent is gone the run does nothing, and since the repost
         * lives in the referent the chain ends.
         */
        private WeakReference<Runnable> target;

        public WeakRunnable(Runnable r) {
            this.target = new WeakReference<>(r);
        }

        @Override
        public void run() {
            if (target != null) {
                Runnable r = target.get();
                if (r != null) {
                    r.run();
                }
            }
        }
    }

    public interface PkgViewClickListener {
        void onViewClick(int id);
        void onViewClickWithParams(int id, LuckyPkgParams v);
    }

    /**
     * Tick gets the first package's remaining milliseconds; count fires after each successful
     * load; closed fires when compact mode opens the edit panel.
     */
    public interface PkgCountdownListener {
        void onCountdownTick(long l);
        void onPkgCountChanged(int n);
        void onPkgClosed();
    }
}
