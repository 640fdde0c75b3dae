/*
 * Runs a match search screen with an input field, clear and cancel buttons, and two fragments in
 * one container, of which showFragmentByTag keeps at most one visible. Pressing the keyboard
 * search action posts the keyword as a HotSearch on the KEY_MATCH_SEARCH_EVENT bus key. The
 * activity's own observer on that key writes the name back into the field and switches to the
 * TAG_02 results fragment. Emptying the field switches back to the TAG_01 history fragment, which
 * findViews also shows at start; initData relies on the view fields findViews assigns.
 */
package com.fenlelia.vip.hxty.ui.match.score.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.api.data.HotSearch;
import com.fenlelia.vip.baselib.utils.SimpleTextWatcher;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.hxty.ui.match.score.fragment.MatchSearchFragment;
import com.fenlelia.vip.hxty.ui.match.score.fragment.MatchSearchHistoryFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import app.resources2.ColorResources;
import app.ui2.MaxLengthFilter;
import resources.ColorRes;
import resources.IdRes;
import resources.LayoutRes;
import app.config3.SkinManager;
import statusbar.StatusBarUtils2;

@Route(path = "/SCORE/DDD")
public class DDD extends BaseRefreshActivity {

    private EditText searchInput;
    private ImageView clearButton;
    private TextView cancelButton;

    /**
     * Consumes only the keyboard search action, and other actions return false for default
     * handling. Whitespace-only input such as "   " trims to empty and gets a toast instead of an
     * event; otherwise the untrimmed text is posted.
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = this.searchInput.getText().toString();
            if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(keyword.trim())) {
                LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class)
                        .post(new HotSearch(keyword));
            } else {
                this.showShortToast("搜索内容不能为空");
            }
            return true;
        }
        return false;
    }

    private void onClearClick(View view) {
        this.searchInput.setText("");
    }

    private void onCancelClick(View view) {
        this.finish();
    }

    /**
     * An existing fragment with the tag is reused rather than added again. Every fragment the
     * manager reports is then hidden and the target shown. A tag other than TAG_01 or TAG_02 with
     * no existing fragment leaves target null, so all are hidden and none shown.
     */
    private void showFragmentByTag(String tag) {
        if (TextUtils.isEmpty(tag)) return;

        FragmentManager fm = this.getSupportFragmentManager();
        Fragment target = fm.findFragmentByTag(tag);
        if (target == null) {
            if ("TAG_01".equals(tag)) {
                target = MatchSearchHistoryFragment.newInstance();
            } else if ("TAG_02".equals(tag)) {
                target = MatchSearchFragment.newInstance();
            }
            if (target != null) {
                fm.beginTransaction()
                        .add(IdRes.lx, target, tag)
                        .commitAllowingStateLoss();
            }
        }

        List<Fragment> all = fm.getFragments();
        if (all != null) {
            for (Fragment f : all) {
                if (f != null) {
                    fm.beginTransaction().hide(f).commitAllowingStateLoss();
                }
            }
        }
        if (target != null) {
            fm.beginTransaction().show(target).commitAllowingStateLoss();
        }
    }

    @Override
    protected void initData() {
        this.searchInput.requestFocus();

        this.searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Clearing the text, by deleting or through onClearClick, brings back the history
                // fragment, while non-empty text leaves the current fragment in place.
                clearButton.setVisibility(TextUtils.isEmpty(searchInput.getText()) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(searchInput.getText())) {
                    showFragmentByTag("TAG_01");
                }
            }
        });

        searchInput.setOnEditorActionListener((v, actionId, event) ->
                DDD.this.onSearchAction(v, actionId, event));
        // setFilters replaces any filters already on the field, including a length limit from the
        // layout, with this single filter.
        searchInput.setFilters(new InputFilter[]{new MaxLengthFilter(12)});

        this.clearButton.setOnClickListener(v -> DDD.this.onClearClick(v));
        this.cancelButton.setOnClickListener(v -> DDD.this.onCancelClick(v));

        // Receives the post from onSearchAction as well as any other post on this key. setText
        // re-triggers the watcher, but the text is non-empty so history is not shown. The
        // selection puts the cursor after the last character, e.g. at 5 for a five-character name.
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class)
                .observe(this, new Observer<HotSearch>() {
                    @Override
                    public void onChanged(HotSearch event) {
                        if (event == null
                                || TextUtils.isEmpty(event.getName())
                                || searchInput == null) {
                            return;
                        }
                        searchInput.setText(event.getName());
                        searchInput.setSelection(event.getName().length());
                        showFragmentByTag("TAG_02");
                    }
                });
    }

    @Override
    protected void applyImmersionBar() {
        // Night mode uses light status-bar text and a fixed navigation colour, and day mode takes
        // both from the base class.
        boolean night = SkinManager.getInstance().isNightMode();
        ImmersionBar bar = night
                ? ImmersionBar.with(this)
                .statusBarColor(ColorRes.transparent)
                .statusBarDarkFont(false)
                .navigationBarColor(ColorResources.color_181920)
                : ImmersionBar.with(this)
                .statusBarColor(ColorRes.transparent)
                .navigationBarColor(this.getNavigationBarColorRes())
                .statusBarDarkFont(this.isStatusBarDarkFont());
        bar.init();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.m7c;
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void findViews() {
        // The spacer is sized to the status bar height so content below it is not covered by the
        // transparent status bar.
        View statusBarSpace = this.findView(IdRes.r);
        int statusH = StatusBarUtils2.getStatusBarHeight(this);
        ViewGroup.LayoutParams lp = statusBarSpace.getLayoutParams();
        lp.height = statusH;
        statusBarSpace.setLayoutParams(lp);

        this.searchInput = (EditText) this.findView(IdRes.ve);
        this.searchInput.setHint("输入国家、地区或赛事名称");
        this.clearButton = (ImageView) this.findView(IdRes.vr);
        this.cancelButton = (TextView) this.findView(IdRes.gh);
        this.showFragmentByTag("TAG_01");
    }

    @Override
    protected void onViewClick(View v) {

    }
}
