/*
 * Drives a live-room banner carousel and the dialogs that some banners open. Each successful
 * banner result from the view model replaces the list, and a lucky-box entry is appended when a
 * box group is known. The carousel is then refilled, and refreshHandlers keeps one
 * LiveDialogController per relate-type/transit key for transits "1" and "2", reusing controllers
 * that still match and destroying the rest. A banner click selects the controller for its key and
 * shows it. show, onVisibilityChanged and onDestroy go to the selected controller, or to a
 * fallback when none is selected. Closing hides the whole container and records which tab was
 * active.
 */
package app.live2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveActivitiesParam;
import com.fenlelia.vip.baselib.data.live.data.entity.LuckyBoxGroup;
import com.fenlelia.vip.hxty2.widget.CommonBannerView;
import com.fenlelia.vip.main.vm.AdvertisingVM;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.livedata.LiveDataResult;
import res.ViewIds;
import app.util.BannerJumpUtils;

public class BannerController implements LiveDialogController {
    private List<CommonBannerInfo> banners = new ArrayList<>();
    private LuckyBoxManager listener;
    private CommonBannerView<CommonBannerInfo> bannerView;
    private ImageView closeIcon;
    private boolean chatClicked;
    private boolean anchorClicked;
    private LiveActivitiesParam activitiesParam;
    private RelativeLayout container;
    /**
     * True until the first successful banner result is applied. It is passed to
     * AnchorGiftController at creation, so only controllers built from the first load receive
     * true.
     */
    private boolean firstLoad;
    private LuckyBoxGroup luckyBoxGroup;
    /**
     * setupBanner loads banners only when tab equals this initial value, and onCloseClick compares
     * against it. setupBanner runs in the constructor, so a later setTab does not repeat the load
     * check.
     */
    private String tab = "清谈";
    private FragmentActivity activity;
    private AdvertisingVM viewModel;
    /**
     * currentHandler returns this when nothing is selected. It is assigned once and never
     * reassigned, so forwarded calls always have a target.
     */
    private LiveDialogController defaultHandler = new NoOpLiveDialogController();
    private LiveDialogController selectedHandler;
    /**
     * Keyed by bannerKey. Each non-empty refreshHandlers replaces the whole map with a freshly
     * built one.
     */
    private Map<String, LiveDialogController> handlers = new HashMap<>();

    public BannerController(FragmentActivity activity, AdvertisingVM viewModel, RelativeLayout container,
                            LiveActivitiesParam activitiesParam, LuckyBoxManager manager) {
        this.activity = activity;
        this.listener = manager;
        // Both views are looked up inside container, so the container layout must contain the
        // banner and close ids before this constructor runs.
        bannerView = container.findViewById(ViewIds.banner);
        closeIcon = container.findViewById(ViewIds.bannerClose);
        bannerView.setDelayTime(3000);
        this.activitiesParam = activitiesParam;
        this.container = container;
        this.viewModel = viewModel;
        firstLoad = true;
        // bannerView and closeIcon are assigned above because bindListeners and setupBanner both
        // use them, and setupBanner is what requests the first load.
        bindListeners();
        setupBanner();
    }

    private void bindListeners() {
        viewModel.banners.observe(activity, new Observer<LiveDataResult<List<CommonBannerInfo>>>() {
            @Override
            public void onChanged(LiveDataResult<List<CommonBannerInfo>> result) {
                // Results that arrive after the activity has started finishing are dropped.
                if (result == null || activity == null || activity.isFinishing()) {
                    return;
                }

                if (bannerView == null) {
                    return;
                }
                // A failed result leaves the previous banners, carousel data and controllers
                // untouched.
                if (result.isSuccessed()) {
                    banners.clear();
                    banners.addAll(result.getData());
                    if (banners.size() > 0) {
                        closeIcon.setVisibility(View.VISIBLE);
                    }
                    // The lucky-box entry goes after the server banners, so it is the last
                    // carousel page.
                    appendLuckyBox();
                    bannerView.setData(banners);
                    // Controllers are rebuilt while firstLoad still describes this load, and only
                    // then is it cleared. On the first load, a new AnchorGiftController gets true;
                    // on later loads, newly created ones get false.
                    refreshHandlers();
                    firstLoad = false;
                }
            }
        });

        bannerView.setListener((info, position) -> onBannerClick(info, position));
        closeIcon.setOnClickListener(view -> onCloseClick(view));
    }

    /**
     * Falls back to defaultHandler so callers never dereference a null selection.
     */
    private LiveDialogController currentHandler() {
        return selectedHandler == null ? defaultHandler : selectedHandler;
    }

    // Key made of the banner's relate type and transit.
    private String bannerKey(CommonBannerInfo info) {
        // A null info gives "_". With relateType "5" and transit "2" the key is "5_2", and a null
        // getter value is concatenated as "null".
        String relateType = "";
        String transit = "";
        if (info != null) {
            relateType = info.getRelateType();
            transit = info.getTransit();
        }
        return relateType + "_" + transit;
    }

    /**
     * Walks banners in order and skips null entries and transit "0". Transit "2" maps to
     * AnchorGiftController and "1" to LiveInviteController; any other transit gets no controller.
     * The first banner with a given key wins.
     */
    private void refreshHandlers() {
        // With no banners, every controller is destroyed and the selection resets to the default,
        // but only if the map held any.
        if (banners == null || banners.isEmpty()) {
            if (handlers != null && !handlers.isEmpty()) {
                Collection<LiveDialogController> values = handlers.values();
                if (values != null && !values.isEmpty()) {
                    for (LiveDialogController value : values) {
                        value.onDestroy();
                    }
                }
                handlers.clear();
                selectedHandler = defaultHandler;
            }
            return;
        }
        Map<String, LiveDialogController> snapshot = new HashMap<>();
        int length = banners.size();
        for (int i = 0; i < length; i++) {
            CommonBannerInfo info = banners.get(i);
            if (info == null || "0".equals(info.getTransit())) {
                continue;
            }
            String type = info.getTransit();
            String key = bannerKey(info);
            LiveDialogController handler = null;
            if ("2".equals(type)) {
                // A later banner with an already-seen key is skipped, so the two banners share the
                // first one's controller.
                if (snapshot.get(key) != null) {
                    continue;
                }
                handler = handlers.get(key);
                if (handler == null) {
                    handler = new AnchorGiftController(activity,
                            activitiesParam.getAnchorId(), info, firstLoad);
                } else {
                    // Taking the reused controller out of the old map keeps the destroy pass below
                    // from destroying it.
                    handlers.remove(key);
                }
            } else {
                if (!"1".equals(type)) {
                    continue;
                }
                if (snapshot.get(key) != null) {
                    continue;
                }
                handler = handlers.get(key);
                if (handler == null) {
                    handler = new LiveInviteController(activity, info);
                } else {
                    handlers.remove(key);
                }
            }
            snapshot.put(key, handler);
        }
        // Destroy handlers whose banners are gone.
        if (handlers != null && !handlers.isEmpty()) {
            Collection<LiveDialogController> values = handlers.values();
            if (values != null && !values.isEmpty()) {
                for (LiveDialogController value : values) {
                    if (value == null) {
                        continue;
                    }
                    if (snapshot.containsValue(value)) {
                        continue;
                    }
                    // A destroyed controller must not stay selected, so the selection falls back
                    // to the default before onDestroy runs.
                    if (selectedHandler != null && selectedHandler == value) {
                        selectedHandler = defaultHandler;
                    }
                    value.onDestroy();
                }
            }
        }
        // From here on, the map holds only controllers for the current banners.
        handlers = snapshot;
    }

    /**
     * Configures the carousel; the 3000 ms delay repeats the constructor's value. Banners are
     * requested only on the initial tab. Lucky-box updates come only through the manager callback,
     * so without a manager no box entry is ever added.
     */
    private void setupBanner() {
        bannerView.setPageTransformer(null);
        bannerView.setUnSelectRes(-1);
        bannerView.setSelectRes(-1);
        bannerView.setDelayTime(3000);
        bannerView.setCurrentType(2);
        bannerView.setLeftRightMargin(0);
        if ("清谈".equals(tab)) {
            viewModel.loadBanners();
        }

        if (listener == null) {
            return;
        }

        listener.setListener(boxGroup -> onLuckyBoxChanged(boxGroup));
        listener.refresh();
    }

    /**
     * Lucky-box entries are recognised by their group and handed to the manager before any transit
     * logic. The manager must therefore be non-null whenever such an entry exists, and it is,
     * since only the manager callback creates one.
     */
    private void onBannerClick(CommonBannerInfo info, int position) {
        if (info.getLuckyBoxGroup() != null) {
            listener.refreshOrShowDialog();
            return;
        }

        String transit = info.getTransit();
        // Transits "1" (invite) and "2" (anchor gift) select and show that banner's controller, and
        // other non-"0" transits do nothing on click. An empty or "0" transit jumps through
        // BannerJumpUtils.
        if (!TextUtils.isEmpty(transit) && !transit.equals("0")) {
            if (transit.equals("1") || transit.equals("2")) {
                selectHandler(bannerKey(info));
                show();
            }
        } else {
            BannerJumpUtils.jumpByBanner(activity, info);
        }
    }

    /**
     * Only the two known tab values set a flag; any other value just hides the banner. Looping
     * stops before the container is hidden.
     */
    private void onCloseClick(View view) {

        if ("清谈".equals(tab)) {
            chatClicked = true;
        } else if ("主播".equals(tab)) {
            anchorClicked = true;
        }
        bannerView.setBannerCanLoop(false);
        container.setVisibility(View.GONE);
    }

    /**
     * When a group is already present, the list is edited in place: the old box entry is removed,
     * the new one appended and the carousel refilled, with no reload. A null new group therefore
     * just removes the entry. For a first group, banners are reloaded instead and the observer
     * appends it.
     */
    private void onLuckyBoxChanged(LuckyBoxGroup newBoxGroup) {
        if (luckyBoxGroup != null) {
            removeLuckyBox();
            luckyBoxGroup = newBoxGroup;
            appendLuckyBox();
            refreshBannerData();
        } else {
            luckyBoxGroup = newBoxGroup;
            viewModel.loadBanners();
        }
    }

    /**
     * An unknown key selects the default controller rather than leaving a stale selection.
     */
    private void selectHandler(String key) {
        LiveDialogController handler = handlers.get(key);
        selectedHandler = handler == null ? defaultHandler : handler;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    /**
     * Refills the carousel from the current list without asking the view model again.
     */
    public void refreshBannerData() {
        bannerView.setData(banners);
    }

    @Override
    public void show() {
        currentHandler().show();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        currentHandler().onVisibilityChanged(visible);
    }

    /**
     * Reloads banners whatever the tab, then passes the flag to every controller in the current
     * map.
     */
    @Override
    public void onRefresh(boolean refresh) {
        if (viewModel != null) {
            viewModel.loadBanners();
        }
        if (handlers == null || handlers.isEmpty()) {
            return;
        }
        for (Map.Entry<String, LiveDialogController> entry : handlers.entrySet()) {
            if (entry == null || entry.getValue() == null) {
                continue;
            }
            entry.getValue().onRefresh(refresh);
        }
    }

    /**
     * Each call adds one box entry, so two calls without removeLuckyBox in between leave two.
     */
    public void appendLuckyBox() {
        if (luckyBoxGroup != null) {
            CommonBannerInfo boxBannerInfo = new CommonBannerInfo();
            boxBannerInfo.setLuckyBoxGroup(luckyBoxGroup);
            banners.add(boxBannerInfo);
        }
    }

    /**
     * Removes at most one box entry, the first found.
     */
    public void removeLuckyBox() {
        Iterator<CommonBannerInfo> iterator = banners.iterator();
        while (iterator.hasNext()) {
            CommonBannerInfo info = iterator.next();
            if (info.getLuckyBoxGroup() != null) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Only the selected controller, or the fallback, is destroyed here. clearHandlers is what
     * destroys every mapped controller.
     */
    @Override
    public void onDestroy() {
        currentHandler().onDestroy();
    }

    /**
     * Destroys each mapped controller and empties the map; selectedHandler is left as it is.
     */
    public void clearHandlers() {
        if (handlers == null || handlers.isEmpty()) {
            return;
        }
        Collection<LiveDialogController> values = handlers.values();
        if (values != null && !values.isEmpty()) {
            for (LiveDialogController value : values) {
                value.onDestroy();
            }
        }
        handlers.clear();
    }

    /**
     * Set by onCloseClick while on the second tab value, and never reset in this class.
     */
    public boolean isAnchorClicked() {
        return anchorClicked;
    }

    public boolean isChatClicked() {
        return chatClicked;
    }
}
