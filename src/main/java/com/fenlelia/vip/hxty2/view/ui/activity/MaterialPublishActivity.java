/*
 * Lets a user publish a material post for one or two matches. The post carries the odds they
 * selected, a title, a reason and a price. `findViews` reads `MaterialPublishParams` from the
 * intent. `initViewModel` then requests the match list and publish rules through the presenter, so
 * `onPostPresenterInit` and `findViews` must have run first. `observeViewModel` binds the results
 * to the two match views and the price selector. Submitting validates the form, runs the title and
 * then the reason through `PostSubmitter` inspection, and only then calls
 * `presenter.submitPublish`. A stale-odds failure refetches the matches through a separate
 * LiveData that updates the views in place instead of rebinding them.
 */
package com.fenlelia.vip.hxty2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import click.ClickUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.SimpleTextWatcher;
import com.fenlelia.vip.baselib.utils.KeyboardUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.data.bean.InspectionType;
import com.fenlelia.vip.common.dialog.CommonDialog;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.hxty1.ui.home.widget.ComInfoDialog;
import com.fenlelia.vip.hxty2.model.entity.MatchInfoBean;
import com.fenlelia.vip.hxty2.model.entity.MaterialOddViewModel;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishMatch;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishMatchViewModel;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishParams;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishReqBody;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishReqMatch;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishReqMatchOdd;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishRule;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishSuccessEvent;
import com.fenlelia.vip.hxty2.model.entity.OddInfoBean;
import com.fenlelia.vip.hxty2.model.vm.MaterialPublishPresenterVM;
import com.fenlelia.vip.hxty2.view.ui.dialog.MaterialToastDialog;
import com.fenlelia.vip.hxty2.view.widget.MaterialPriceSelectorView;
import com.fenlelia.vip.hxty2.view.widget.MaterialPublishMatchView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import community.PostSubmitter;

import app.common.TouchFeedback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import res.Colors;
import res.Ids;
import res.Layouts;
import res.Strings;

import app.strings.StringConstants;

import toast.ToastUtils;

import app.util.DateUtils;

/**
 * 资料发布页
 */
public class MaterialPublishActivity extends BaseRefreshActivity {
    private PlaceholderView placeholderView;
    private ImageView closeButton;
    private TextView submitButton;
    private MaterialPublishMatchView firstMatchView;
    private MaterialPublishMatchView secondMatchView;
    private View matchDivider;
    private EditText titleEdit;
    private EditText reasonEdit;
    private MaterialPriceSelectorView priceSelector;

    private MaterialPublishPresenterVM presenter;
    private MaterialPublishParams params;

    /**
     * Filled from the params in `initViewModel`, skipping null entries. Reused by the placeholder
     * retry and by `reloadMatchData` after an odds-changed failure.
     */
    private List<String> matchIds = new ArrayList<>();

    /**
     * When true, `inspectThenSubmit` sends the form through title and reason inspection before the
     * publish request; when false it publishes directly.
     */
    private boolean checkContent = true;
    /**
     * Set by the title inspection: true when the inspector returned marked-up text, false when it
     * returned a code. The reason inspection reads it to decide whether to publish.
     */
    private boolean titleFlagged = false;

    @Override
    protected void initData() {
        // Retry does nothing when no match ids were collected, because the fetch needs them.
        placeholderView.setPageErrorRetryListener(v -> {
            if (matchIds == null || matchIds.isEmpty()) return;
            showPlaceholderLoading();
            presenter.fetchPublishMatchList(matchIds);
        });

        closeButton.setOnClickListener(v -> {
            exitPage();
        });

        // Returns early when `ClickUtils` reports a fast click, so quick repeated taps don't start
        // several submissions.
        submitButton.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            submit();
        });
        TouchFeedback.INSTANCE.enableTouchShock(submitButton);

        // Each watcher only receives its own field's text, so it reads the other field directly to
        // recompute the submit state from both.
        titleEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String title = s.toString().trim();
                    String content = reasonEdit.getText().toString().trim();
                    updateSubmitState(title, content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        reasonEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String title = titleEdit.getText().toString().trim();
                    String content = s.toString().trim();
                    updateSubmitState(title, content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        observeViewModel();
    }

    @Override
    public int getLayoutId() {
        return Layouts.mfi;
    }

    @Override
    protected void initViewModel() {
        // `params` is null when the intent had no matching extra. In that case only the rules are
        // fetched and the placeholder is never put into loading.
        if (params != null) {
            List<MaterialPublishMatch> matchList = params.getMatchList();
            if (null != matchList && !matchList.isEmpty()) {
                int size = matchList.size();
                for (int i = 0; i < size; i++) {
                    MaterialPublishMatch match = matchList.get(i);
                    if (match == null) {
                        continue;
                    }
                    matchIds.add(match.getMatchId());
                }
                // Loading is shown only when at least one non-null match produced an id.
                if (!matchIds.isEmpty()) {
                    showPlaceholderLoading();
                    presenter.fetchPublishMatchList(matchIds);
                }
            }
        }

        // Rules are requested whatever happened above; their result reaches `priceSelector`
        // through `ruleLiveData`.
        presenter.fetchPublishRule();
    }

    @Override
    public void onPostPresenterInit() {
        presenter = getViewModel(MaterialPublishPresenterVM.class);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void findViews() {
        placeholderView = (PlaceholderView) findView(Ids.l9);
        // The refresh layout is initialised but pull-to-refresh and load-more are switched off, so
        // the page reloads only through the placeholder retry.
        initRefresh();
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);

        closeButton = (ImageView) findView(Ids.mxa);
        submitButton = (TextView) findView(Ids.lc3);

        firstMatchView = (MaterialPublishMatchView) findView(Ids.ldt);
        secondMatchView = (MaterialPublishMatchView) findView(Ids.ldx);
        matchDivider = findView(Ids.ldf);

        titleEdit = (EditText) findView(Ids.lfn);
        reasonEdit = (EditText) findView(Ids.lf6);

        priceSelector = (MaterialPriceSelectorView) findView(Ids.ldq);

        Intent intent = getIntent();
        if (intent != null) {
            // The key matches the one `start` writes. An extra of any other type leaves `params`
            // null.
            Serializable serializable = intent.getSerializableExtra("params");
            if (serializable instanceof MaterialPublishParams) {
                params = (MaterialPublishParams) serializable;
            }
        }
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(Colors.transparent)
                .navigationBarColor(getNavigationBarColorRes())
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * The base class's keyboard hiding is turned off because `dispatchTouchEvent` below handles
     * it.
     */
    @Override
    protected boolean shouldHideKeyboardOnTouch() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Acts only on `ACTION_DOWN`. The event is always passed on to `super`, so taps still
        // reach their views after the keyboard is hidden.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                KeyboardUtils.hideKeyboard(getActivityContext());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        exitPage();
        super.onBackPressed();
    }

    private void exitPage() {
        finish();
    }

    private void submit() {
        final MaterialPublishReqBody body = new MaterialPublishReqBody();

        List<MaterialPublishReqMatch> reqMatches = new ArrayList<>();
        // A visible match view with at least one selected odd adds a request match. One with an
        // empty selection stops submission with a toast. One whose data is null is passed over
        // without a message.
        if (firstMatchView.getVisibility() == View.VISIBLE) {
            MaterialPublishMatchViewModel match = firstMatchView.getData();
            if (match != null) {
                List<MaterialOddViewModel> odds = match.getSelectOdd();
                if (odds != null && !odds.isEmpty()) {
                    reqMatches.add(buildReqMatch(match));
                } else {
                    showToast(StringConstants.selectOddTip);
                    return;
                }
            }
        }
        if (secondMatchView.getVisibility() == View.VISIBLE) {
            MaterialPublishMatchViewModel match = secondMatchView.getData();
            if (match != null) {
                List<MaterialOddViewModel> odds = match.getSelectOdd();
                if (odds != null && !odds.isEmpty()) {
                    reqMatches.add(buildReqMatch(match));
                } else {
                    showToast(StringConstants.selectOddTip);
                    return;
                }
            }
        }

        // The level label is always sent empty. The author name comes from the logged-in user, or
        // is empty when there is none.
        body.setLevelLabel("");
        UserInfo userInfo = UserManager.getUserInfo();
        body.setAuthorName(userInfo != null ? userInfo.getNickName() : "");

        // Catches the case where no view contributed a match, for example when both views returned
        // null data.
        if (reqMatches.isEmpty()) {
            showToast(StringConstants.selectOddTip);
            return;
        } else {
            body.setMatchList(reqMatches);
        }

        // Checks run in order and stop at the first failure. The trimmed title must be 10 to 50
        // characters inclusive: 9 is rejected, 10 and 50 pass, 51 is rejected.
        String title = titleEdit.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast(getString(Strings.yf));
            return;
        }
        if (title.length() < 10) {
            showToast(getString(Strings.yq));
            return;
        }
        if (title.length() > 50) {
            showToast(getString(Strings.y3));
            return;
        }
        body.setTitle(title);

        // Same pattern for the reason, with a range of 30 to 1000 characters inclusive.
        String content = reasonEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(Strings.y1));
            return;
        }
        if (content.length() < 30) {
            showToast(getString(Strings.y9));
            return;
        }
        if (content.length() > 1000) {
            showToast(getString(Strings.ym));
            return;
        }
        body.setReason(content);

        String price = getPrice();
        String priceType = priceSelector.getPayType();
        // An empty price opens a confirm dialog. Confirming publishes the post as free with price
        // and pay type both "0"; cancelling leaves the form as it is. The `return` is needed
        // because the dialog answers asynchronously.
        if (TextUtils.isEmpty(price)) {
            final CommonDialog dialog = new CommonDialog(this,
                    getString(Strings.yy), getString(Strings.y5));
            dialog.show();
            dialog.setConfirmText(getString(Strings.ak));
            dialog.setListener(new CommonDialog.ActionCallback() {
                @Override
                public void cancel() {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    body.setPrice("0");
                    body.setPayType("0");
                    inspectThenSubmit(body);
                }
            });
            return;
        }
        // A price of "0" forces pay type "0" whatever the selector reports. Any other price sends
        // the selector's own pay type.
        if (!"0".equals(price)) {
            body.setPrice(price);
            body.setPayType(priceType);
        } else {
            body.setPrice("0");
            body.setPayType("0");
        }
        inspectThenSubmit(body);
    }

    private void doSubmit(MaterialPublishReqBody body) {
        showLoading();
        presenter.submitPublish(body);
    }

    private String getPrice() {
        return priceSelector.getPrice();
    }

    /**
     * Enabled and selected are both true only when the trimmed title and reason are both
     * non-empty. Length limits are checked only in `submit`.
     */
    private void updateSubmitState(String title, String content) {
        submitButton.setEnabled(!(TextUtils.isEmpty(title) || TextUtils.isEmpty(content)));
        submitButton.setSelected(!(TextUtils.isEmpty(title) || TextUtils.isEmpty(content)));
    }

    /**
     * Expects a non-empty list. Match i is paired with `params.getMatchList().get(i)` to get the
     * team ranks. The second view and the divider are shown only for two or more matches, and
     * entries after the second are ignored.
     */
    private void showMatches(List<MaterialPublishMatchViewModel> matches) {
        boolean second = matches.size() > 1;
        MaterialPublishMatchViewModel first = matches.get(0);
        MaterialPublishMatch firstInfo = params.getMatchList().get(0);
        String firstHostRank = firstInfo.getHostTeamRank();
        String firstGuestRank = firstInfo.getGuestTeamRank();

        firstMatchView.bindMatch(first, second, firstHostRank, firstGuestRank);

        if (second) {
            MaterialPublishMatchViewModel sec = matches.get(1);
            MaterialPublishMatch secInfo = params.getMatchList().get(1);
            String secondHostRank = secInfo.getHostTeamRank();
            String secondGuestRank = secInfo.getGuestTeamRank();
            secondMatchView.bindMatch(sec, second, secondHostRank, secondGuestRank);
            secondMatchView.setVisibility(View.VISIBLE);
            matchDivider.setVisibility(View.VISIBLE);
        } else {
            secondMatchView.setVisibility(View.GONE);
            matchDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Used for the reload after an odds change. It calls `updateMatch` without ranks and leaves
     * view visibility as `showMatches` set it.
     */
    private void refreshMatches(List<MaterialPublishMatchViewModel> matches) {
        boolean second = matches.size() > 1;
        MaterialPublishMatchViewModel first = matches.get(0);
        firstMatchView.updateMatch(first, second);

        if (second) {
            MaterialPublishMatchViewModel sec = matches.get(1);
            secondMatchView.updateMatch(sec, second);
        }
    }

    /**
     * Validation messages use a dialog rather than a toast. Only its confirm action dismisses it.
     */
    private void showToast(String msg) {
        final MaterialToastDialog dialog = new MaterialToastDialog(this, msg, false);
        dialog.show();
        dialog.setListener(new ComInfoDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * 启动活动
     *
     * @param owner  fragment or activity
     * @param params 参数
     */
    public static void start(LifecycleOwner owner, MaterialPublishParams params) {
        // A Fragment launches through its own `startActivity`, an Activity directly. Any other
        // `LifecycleOwner` is ignored.
        if (owner == null) return;
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            Intent intent = new Intent(fragment.getActivity(), MaterialPublishActivity.class);
            intent.putExtra("params", params);
            fragment.startActivity(intent);
            return;
        }
        if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            Intent intent = new Intent(activity, MaterialPublishActivity.class);
            intent.putExtra("params", params);
            activity.startActivity(intent);
        }
    }

    /**
     * Called only when `getSelectOdd()` is non-empty. The first selected odd fills
     * `ods`/`ptResult` and the second fills the `both` fields; any further odds are dropped.
     */
    private MaterialPublishReqMatch buildReqMatch(MaterialPublishMatchViewModel match) {
        final MaterialPublishReqMatch reqMatch = new MaterialPublishReqMatch();
        List<MaterialOddViewModel> selectOdds = match.getSelectOdd();
        MatchInfoBean matchInfo = match.getMatch();

        // 正常盘口数据
        MaterialOddViewModel odd1 = selectOdds.get(0);
        if (odd1 != null) {
            reqMatch.setOds(odd1.getValue());
            reqMatch.setPtResult(odd1.getPtsResult(matchInfo.getSportType()));
        }

        // 双盘口数据
        if (selectOdds.size() > 1) {
            MaterialOddViewModel odd2 = selectOdds.get(1);
            if (odd2 != null) {
                reqMatch.setBothOds(odd2.getValue());
                reqMatch.setBothPtResult(odd2.getPtsResult(matchInfo.getSportType()));
            }
        }

        if (matchInfo != null) {
            String playType = match.getPlayType();
            reqMatch.setGuestTeamName(matchInfo.getGuestTeamName());
            reqMatch.setHostTeamName(matchInfo.getHostTeamName());
            reqMatch.setLabels(matchInfo.getLabels());
            reqMatch.setLeagueId(matchInfo.getLeagueId());
            reqMatch.setLeagueName(matchInfo.getLeagueName());
            reqMatch.setMatchId(matchInfo.getMatchId());
            reqMatch.setMatchStatus(matchInfo.getStatus());
            // The match time string is parsed as epoch milliseconds and re-formatted as a
            // date-time string for the request.
            reqMatch.setMatchTime(DateUtils.formatMillis(
                    NumberUtils.parseLong(matchInfo.getMatchTime()), "yyyy-MM-dd HH:mm:ss"));
            reqMatch.setPlayType(playType);
            reqMatch.setSportId(matchInfo.getSportType());

            // Without a play odd the request keeps the match fields but has no `hp` and no match
            // odd.
            OddInfoBean oddInfo = match.getPlayOdd();
            if (oddInfo == null) {
                return reqMatch;
            }

            // Play types "1", "3" and "5" count as handicap and send `getOvalueNum()` as `hp`;
            // every other type sends "".
            boolean handicap = "1".equals(playType) || "3".equals(playType) ||
                    "5".equals(playType);
            reqMatch.setHp(handicap ? oddInfo.getOvalueNum() : "");

            MaterialPublishReqMatchOdd odd = new MaterialPublishReqMatchOdd();
            odd.setWin(oddInfo.getValueForType1());
            // The draw value is chosen by play type. "2" or "5" use `getValueForTypeX()`, "1" uses
            // `getOvalue()` and "3" uses `getOvalueNum()`. Any other type, such as "4", also falls
            // to `getOvalue()`.
            String draw = "2".equals(playType) || "5".equals(playType) ? oddInfo.getValueForTypeX() :
                    ("1".equals(playType) || !"3".equals(playType) ? oddInfo.getOvalue() :
                            oddInfo.getOvalueNum());
            odd.setDraw(draw);
            odd.setLose(oddInfo.getValueForType2());
            odd.setPlayType(oddInfo.getTypeId());
            odd.setHp(handicap ? oddInfo.getOvalueNum() : "");

            reqMatch.setMatchOdd(odd);
        }
        return reqMatch;
    }

    /**
     * Compares window coordinates of the focused view with the event's coordinates. The
     * inequalities are strict, so a touch exactly on an edge counts as outside. A null or
     * non-`EditText` view returns false, so the keyboard stays up.
     */
    private boolean isTouchOutsideEditText(View view, MotionEvent motionEvent) {
        if (view != null && (view instanceof EditText)) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + view.getWidth();
            int bottom = top + view.getHeight();
            if (motionEvent.getX() > left && motionEvent.getX() < right
                    && motionEvent.getY() > top && motionEvent.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void observeViewModel() {
        // Result of the initial load. With data, the submit button is shown and both views are
        // fully bound. Without data, the empty placeholder shows the server message or a default
        // and the submit button is hidden.
        presenter.publishMatchesLiveData.observe(this, result -> {
            hidePlaceholder();
            if (result != null) {
                List<MaterialPublishMatchViewModel> data = result.getData();
                if (data != null && !data.isEmpty()) {
                    submitButton.setVisibility(View.VISIBLE);
                    showMatches(data);
                    return;
                } else {
                    String msg = result.getErrorMsg();
                    showPlaceholderEmpty(TextUtils.isEmpty(msg) ? getString(Strings.y6) : msg);
                }
            } else {
                showPlaceholderEmpty(getString(Strings.y6));
            }
            submitButton.setVisibility(View.GONE);
        });

        // Result of `reloadMatchData`. A failure only shows a toast; the views keep their previous
        // data.
        presenter.matchesLiveData.observe(this, result -> {
            String error;
            if (result != null) {
                List<MaterialPublishMatchViewModel> data = result.getData();
                if (data != null && !data.isEmpty()) {
                    refreshMatches(data);
                    return;
                } else {
                    error = result.getErrorMsg();
                    if (TextUtils.isEmpty(error)) error = getString(Strings.y6);
                }
            } else {
                error = getString(Strings.y6);
            }
            ToastUtils.show(error);
        });

        // On success, posts the bus event, opens the success page with the result data and the
        // `fromMatchSelect` flag, and finishes. On failure, error code 80037 or a message equal to
        // the odds-changed text triggers a match reload; any other failure just shows its message.
        presenter.publishResultLiveData.observe(this, result -> {
            this.dismissLoading();
            if (result != null) {
                if (result.isSuccessed()) {
                    LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS",
                            MaterialPublishSuccessEvent.class).post(
                            new MaterialPublishSuccessEvent());
                    PublishSuccessActivity.start(this, result.getData(), this.params.isFromMatchSelect());
                    this.finish();
                } else {
                    String msg = result.getErrorMsg();
                    if (80037 != result.getErrorCode() && !StringConstants.oddsChangedTip.equals(msg)) {
                        ToastUtils.show(TextUtils.isEmpty(msg) ? getString(Strings.y6) : msg);
                        return;
                    }
                    // the match data is outdated, reload it
                    reloadMatchData();
                    ToastUtils.show(StringConstants.oddsChangedTip);
                }
            } else {
                ToastUtils.show(getString(Strings.y6));
            }
        });

        // Also clears the loading state. A failed or empty rule result leaves the price selector
        // as it is.
        presenter.ruleLiveData.observe(this, result -> {
            this.dismissLoading();
            if (result == null || !result.isSuccessed()) {
                return;
            }
            MaterialPublishRule rule = result.getData();
            if (rule != null) {
                priceSelector.setPublishRule(rule);
            }
        });
    }

    private void reloadMatchData() {
        presenter.fetchMatchList(matchIds);
    }

    private void inspectThenSubmit(final MaterialPublishReqBody body) {
        if (checkContent) {
            checkTitle(body);
        } else {
            doSubmit(body);
        }
    }

    /**
     * The title is inspected as submission type 1. A result code of 200 continues to the reason
     * check; any other code shows the advertising warning and stops. Marked-up text replaces the
     * title and flags it, but the reason is still checked so both fields show their markings in
     * one pass.
     */
    private void checkTitle(final MaterialPublishReqBody body) {
        PostSubmitter postSubmitter = PostSubmitter.getInstance();
        postSubmitter.submitPost(
                1,
                body.getTitle(),
                InspectionType.MATERIAL_COMMENT,
                this,
                new PostSubmitter.PostCallback() {
                    @Override
                    public void onResult(int code) {
                        titleFlagged = false;
                        if (code == 200) {
                            checkReason(body);
                        } else {
                            ToastUtils.show("您发布的内容有广告嫌疑，请重新编辑");
                        }
                    }

                    @Override
                    public void onMessage(SpannableString text) {
                        applyCensoredText(titleEdit, text);
                        titleFlagged = true;
                        checkReason(body);
                    }
                });
    }

    /**
     * The reason is inspected as submission type 2. Marked-up text replaces the reason field.
     */
    private void checkReason(final MaterialPublishReqBody body) {
        PostSubmitter postSubmitter = PostSubmitter.getInstance();
        postSubmitter.submitPost(
                2,
                body.getReason(),
                InspectionType.MATERIAL_COMMENT,
                this,
                new PostSubmitter.PostCallback() {
                    @Override
                    public void onResult(int code) {
                        // The request goes out only from here, only if the reason check passed and
                        // the title check did not flag the title.
                        if (code != 200) {
                            ToastUtils.show("您发布的内容有广告嫌疑，请重新编辑");
                        } else if (!titleFlagged) {
                            doSubmit(body);
                        }
                    }

                    @Override
                    public void onMessage(SpannableString text) {
                        applyCensoredText(reasonEdit, text);
                    }
                });
    }

    /**
     * Replacing the text fires the field's watcher, so the submit state is recomputed. Exceptions
     * from `setText` are logged and ignored.
     */
    private void applyCensoredText(EditText view, SpannableString spannableString) {
        if (view != null) {
            try {
                view.setText(spannableString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
