/*
 * Search screen for material specials, in which one EditText drives two fragments sharing a
 * container: a history pane tagged "TAG_01" and a result pane tagged "TAG_02". Pressing the
 * keyboard search action posts the keyword on the LiveEventBus channel
 * "KEY_MATERIAL_SPECIAL_SEARCH_EVENT". This activity observes that same channel, writes the
 * keyword back into the field and switches to the result pane. Clearing the text switches back to
 * history and posts an unsuccessful LiveDataResult on "KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__",
 * which this activity also observes. The listeners in initData use the view fields, so findViews
 * must have assigned them first.
 */
package com.fenlelia.vip.hxty2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.utils.SimpleTextWatcher;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.hxty2.model.entity.MaterialSpecialSearch;
import com.fenlelia.vip.hxty2.view.ui.fragemnt.MaterialSpecialSearchHistoryFragment;
import com.fenlelia.vip.hxty2.view.ui.fragemnt.MaterialSpecialSearchResultFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import app.ui2.MaxLengthFilter;

import app.resources.ColorIds;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import app.config3.SkinManager;

import app.livedata.LiveDataResult;

import app.resources2.ColorResources;

import statusbar.StatusBarUtils2;

public class MaterialSpecialSearchActivity extends SystemBarActivity {

    private EditText               searchInput;
    private ImageView              clearButton;
    private TextView               cancelButton;

    /**
     * Returns true only for IME_ACTION_SEARCH, so other editor actions keep their default
     * handling. The keyword is posted untrimmed, and a whitespace-only entry such as "  " fails
     * the trim check and shows a toast instead.
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        boolean keyboardHandled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyboardHandled = true;
            String      keyword = searchInput.getText().toString();
            if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(keyword.trim())) {
                // 搜索
                LiveEventBus
                        .get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class)
                        .post(new MaterialSpecialSearch(keyword));
            } else {
                showShortToast(getString(StringRes2.please_input_keyword));
            }
        }

        return keyboardHandled;
    }

    /**
     * Setting empty text fires the watcher added in initData, which hides this button and returns
     * to the history pane.
     */
    private void onClearClick(View v) {
        searchInput.setText("");
    }

    private void onCancelClick(View view) {
        finish();
    }

    /**
     * Only a Fragment or an Activity launches anything; null or any other LifecycleOwner is
     * ignored. A Fragment starts the screen through its own startActivity, with its host activity
     * as the Intent context.
     */
    public static void start(LifecycleOwner owner) {
        if (owner == null) {
            return;
        }
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            FragmentActivity activity = fragment.getActivity();
            fragment.startActivity(new Intent(activity,
                                              MaterialSpecialSearchActivity.class));
        } else if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            activity.startActivity(new Intent(activity,
                                              MaterialSpecialSearchActivity.class));
        }
    }

    /**
     * Creates the fragment for "TAG_01" or "TAG_02" only when no fragment with that tag exists,
     * and adds it under the tag so later calls find and reuse it. An unknown tag creates nothing
     * but still hides every fragment. It then hides each fragment the manager lists and shows the
     * requested one, each in a separate commitAllowingStateLoss transaction.
     */
    private void showTab(String tab)
    {
        if (TextUtils.isEmpty(tab))
        {
            return;
        }

        FragmentManager manager = getSupportFragmentManager();
        Fragment        fragment = manager.findFragmentByTag(tab);

        if (null == fragment)
        {
            if ("TAG_01".equals(tab))
            {
                fragment = MaterialSpecialSearchHistoryFragment.newInstance();
            }
            else if ("TAG_02".equals(tab))
            {
                fragment = MaterialSpecialSearchResultFragment.newInstance();
            }
            if (null != fragment)
            {
                manager.beginTransaction().add(IdRes2.search_fragment_container, fragment, tab).commitAllowingStateLoss();
            }
        }

        List<Fragment> fragments = manager.getFragments();
        if (null != fragments && !fragments.isEmpty())
        {
            for (Fragment item : fragments)
            {
                if (null != item)
                {
                    manager.beginTransaction().hide(item).commitAllowingStateLoss();
                }
            }
        }

        if (null != fragment)
        {
            manager.beginTransaction().show(fragment).commitAllowingStateLoss();
        }

    }

    @Override
    protected void initData() {
        searchInput.requestFocus();
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                // Empty text means the search was cleared, so the history pane returns and a
                // failed result is posted to the match-search channel for its observers.
                clearButton.setVisibility(TextUtils.isEmpty(searchInput.getText()) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(searchInput.getText()))
                {
                    // 打开
                    showTab("TAG_01");
                    LiveDataResult result = new LiveDataResult<>();
                    result.setSuccessed(false);
                    LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", LiveDataResult.class).post(result);
                }
            }
        });
        searchInput.setOnEditorActionListener((view, actionId, event) -> onSearchAction(view,
                actionId,
                event));
        // Only a successful result switches to history; the failed result posted by the watcher
        // above does nothing here.
        LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", LiveDataResult.class).observe( this, new Observer<LiveDataResult>() {
            @Override
            public void onChanged(LiveDataResult data) {
                if(data.isSuccessed()){
                    showTab("TAG_01");
                }
            }
        });
        searchInput.setFilters(new InputFilter[] { new MaxLengthFilter(12) });
        clearButton.setOnClickListener(this::onClearClick);
        cancelButton.setOnClickListener(this::onCancelClick);
        // Receives the keyword posted by onSearchAction. Setting the text fires the watcher, but
        // with non-empty text it only shows the clear button; the cursor then moves to the end and
        // the result pane is shown.
        LiveEventBus
                .get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class)
                .observe(this, new Observer<MaterialSpecialSearch>() {
                    @Override
                    public void onChanged(MaterialSpecialSearch o) {
                        if (o != null && !TextUtils.isEmpty(o.getNickname())) {
                            if (null != searchInput) {
                                searchInput.setText(o.getNickname());
                                searchInput.setSelection(o.getNickname().length());
                                // 搜索事件
                                showTab("TAG_02");
                            }
                        }
                    }
                });
    }

    /**
     * Night mode gets light status-bar text and a fixed dark navigation bar; otherwise the base
     * class supplies the navigation colour and the dark-font choice.
     */
    @Override
    protected void applyImmersionBar() {
        // 核心沉浸式代码
        ImmersionBar
                immersionBar = SkinManager.getInstance().isNightMode() ?
                ImmersionBar
                        .with(this)
                        .statusBarColor(ColorIds.transparent)
                        .statusBarDarkFont(false)
                        .navigationBarColor(ColorResources.color_181920) : ImmersionBar
                        .with(this)
                        .statusBarColor(ColorIds.transparent)
                        .navigationBarColor(getNavigationBarColorRes())
                        .statusBarDarkFont(isStatusBarDarkFont());
        immersionBar.init();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_material_special_search;
    }

    @Override
    protected void initViewModel() {}

    /**
     * Sizes the status-bar spacer to the measured status-bar height, binds the input views and
     * opens on the history pane.
     */
    @Override protected void findViews()
    {
        View statusView = findView(IdRes2.status_bar_view);
        int  height     = StatusBarUtils2.getStatusBarHeight(this);

        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        params.height = height;
        statusView.setLayoutParams(params);

        searchInput = findView(IdRes2.search_input);
        searchInput.setHint(getString(StringRes2.figure_group_name));
        clearButton = findView(IdRes2.search_clear);
        cancelButton = findView(IdRes2.search_cancel);

        showTab("TAG_01");
    }

    @Override
    protected void onViewClick(View v) {}

}
