/*
 * Edits an ordered list of CusDataBean entries: it loads the list through CompanyVM, shows it in a
 * RecyclerView whose rows can be dragged after a long press, and supports deleting and appending
 * rows. Inside CompanyTabActivity it is linked to the activity's getCompanyListPage() through
 * CompanyListCallback. Deleting a row here reports it to that page, and that page pushes additions
 * and removals back through onItemSelected and onSelectionRemoved. dataLoaded2 makes those
 * callbacks, getData and back handling do nothing until initData has issued the first load. On
 * back, a changed list prompts a save, and a successful save finishes the activity and posts a
 * refresh event.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.entity.CusDataBean;
import com.fenlelia.vip.baselib.api.entity.RefreshIndexListEvent;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.drag.ItemDragHelperCallback;
import com.fenlelia.vip.baselib.widget.drag.OnDragAdapterListener;
import com.fenlelia.vip.baselib.widget.placeholder.HomePlaceholderView;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.baserx.ValueConsumer;
import com.fenlelia.vip.common.widget.dialog.ChoiceDialog;
import com.fenlelia.vip.hxty.ui.detail.activity.CompanyTabActivity;
import com.fenlelia.vip.hxty.ui.detail.adapter.MyCompanyAdapter;
import com.fenlelia.vip.hxty.ui.detail.vm.CompanyVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import callback.CompanyListCallback;
import callback.DefaultSelectionCallback;

import app.util.MmkvUtils;

import app.livedata.LiveDataResult;

import text.SpanUtils;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

import app.strings.StringConstants;

public class MyCompanyFragment extends BaseRefreshFragment implements CompanyListCallback {

    /**
     * MMKV key for the flag that records whether the drag hint has already been shown.
     */
    private static String switchIndexKey = "company_switch_index";
    private HomePlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private MyCompanyAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private ItemTouchHelper touchHelper;
    private TextView countText;
    private TextView addButton;
    /**
     * Set in initData after the first load is requested; before that, the callback methods return
     * early and getData returns null.
     */
    private boolean dataLoaded2;
    private ChoiceDialog confirmDialog;
    private CompanyVM viewModel;

    /**
     * Outside CompanyTabActivity, including when the fragment is detached, this returns a fresh
     * DefaultSelectionCallback on every call, so notifications go to that instead of a sibling
     * page.
     */
    private CompanyListCallback getCallback() {
        CompanyListCallback callback;
        if (getActivity() != null && (getActivity() instanceof CompanyTabActivity)) {
            callback = ((CompanyTabActivity) getActivity()).getCompanyListPage();
        } else {
            callback = new DefaultSelectionCallback();
        }
        return callback;
    }

    private void onRetryClick(View view) {
        showPlaceholderDefault();
        viewModel.loadBookList();
    }

    public static MyCompanyFragment newInstance() {
        return new MyCompanyFragment();
    }

    /**
     * Builds prefix, size, suffix with the size in a fixed colour; for example, 7 entries puts "7"
     * between the prefix and suffix strings. A null data list counts as 0.
     */
    private void updateCount() {
        List<CusDataBean> data = adapter.getData();
        int size = data != null ? data.size() : 0;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(ResourceUtils.getString(StringRes2.company_count_prefix))
                .append(SpanUtils.colorText("" + size, -1856398))
                .append(StringConstants.companyCountSuffix);
        countText.setText(builder);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        placeholderView.setPageErrorRetryListener(v -> onRetryClick(v));
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog opened here is closed by the listResult observer, which also
                // handles the default list this load returns.
                showLoadingDialog();
                viewModel.loadDefaultBooks();
            }
        });
        viewModel.listResult.observe(this, new Observer<LiveDataResult<List<CusDataBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<CusDataBean>> result) {
                // Every result closes the loading dialog and leaves the placeholder in its content
                // state before it is checked.
                hideLoadingDialog();
                showPlaceholderContent();
                if (result.isSuccessed()) {
                    List<CusDataBean> list = result.getData();
                    if (list != null && !list.isEmpty()) {
                        adapter.setNewData(list);
                        // Show the hint only the first time a list is loaded
                        if (!MmkvUtils.getBool(switchIndexKey)) {
                            MmkvUtils.putBool(switchIndexKey, true);
                            showMessage(ResourceUtils.getString(StringRes2.company_switch_tip));
                        }
                    } else {
                        // A successful but empty result shows the "no data" error and empties the
                        // adapter, so the count becomes 0.
                        showPlaceholderError(ResourceUtils.getString(StringRes2.no_data));
                        adapter.setNewData(new ArrayList<>());
                    }
                    Object tag = result.getTag();
                    // A Boolean true tag on a successful result also triggers the index list
                    // refresh event; a missing or non-Boolean tag doesn't.
                    if (tag != null && tag instanceof Boolean && (Boolean) tag) {
                        LiveEventBus.get("KEY_INDEX_REFRESH_INDEX_LIST", RefreshIndexListEvent.class).post(new RefreshIndexListEvent());
                    }
                } else {
                    showPlaceholderLoading(result.getErrorMsg());
                    adapter.setNewData(new ArrayList<>());
                }
                // Runs after success and failure alike, telling the linked page the list was
                // reset, and the count is refreshed from the adapter.
                getCallback().onDataCleared();
                updateCount();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view != null && view.getId() == IdRes2.company_item_delete) {
                    // The item is read before the adapter removes it, because removal shifts later
                    // positions and the sibling page needs the removed bean.
                    Object obj = adapter.getItem(position);
                    getCallback().onSelectionRemoved((CusDataBean) obj);
                    MyCompanyFragment.this.adapter.remove(position);
                    updateCount();
                }
            }
        });
        viewModel.commitResult.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> result) {
                hideLoadingDialog();
                showPlaceholderContent();
                if (result.isSuccessed()) {
                    // A successful save closes the whole activity and then posts the refresh event
                    // so index lists reload; a failed save shows the error and keeps the user on
                    // the page.
                    showErrorToast(ResourceUtils.getString(StringRes2.save_success));
                    getActivity().finish();
                    LiveEventBus.get("KEY_INDEX_REFRESH_INDEX_LIST", RefreshIndexListEvent.class).post(new RefreshIndexListEvent());
                } else {
                    showErrorToast(result.getErrorMsg());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_my_company;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        showPlaceholderDefault();
        viewModel.loadBookList();
        // Set after loadBookList is called, so sibling callbacks are accepted from here on, even
        // before the list has arrived.
        dataLoaded2 = true;
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        viewModel = getViewModel2(CompanyVM.class);
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findViewOrNull(IdRes2.company_refresh_layout);
        countText = (TextView) findViewOrNull(IdRes2.company_count_text);
        addButton = (TextView) findViewOrNull(IdRes2.company_add_button);
        initRefresh();
        // Only pull-to-refresh is kept; load-more and nested scrolling are switched off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableNestedScroll(false);
        recyclerView = (RecyclerView) findViewOrNull(IdRes2.company_recycler);
        placeholderView = (HomePlaceholderView) findViewOrNull(IdRes2.placeholder_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ItemDragHelperCallback itemDragCallback = new ItemDragHelperCallback();
        touchHelper = new ItemTouchHelper(itemDragCallback);
        // Reordering is done by this ItemTouchHelper, and the adapter starts a drag only from a
        // long press via touchHelper.startDrag.
        touchHelper.attachToRecyclerView(recyclerView);
        adapter = new MyCompanyAdapter();
        adapter.setDragAdapterListener(new OnDragAdapterListener() {
            @Override
            public void onLongPress(BaseViewHolder vh, int absoluteAdapterPosition) {
                if (touchHelper != null && vh != null) {
                    touchHelper.startDrag(vh);
                }
            }

            @Override
            public void onPress(BaseViewHolder vh, int absoluteAdapterPosition) {

            }

        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onViewClicked(View v) {
    }

    @Override
    public void onItemSelected(CusDataBean cusDataBean) {
        // Ignored before initData so that additions can't land in an adapter that hasn't been
        // loaded.
        if (!dataLoaded2) {
            return;
        }
        if (cusDataBean != null) {
            viewModel.copyBean(cusDataBean, new ValueConsumer<CusDataBean>() {
                @Override
                public void accept(@NonNull CusDataBean cusDataBean) {
                    // The consumer may run after the fragment is gone, so it stops when the bean
                    // or adapter is null or the activity is finishing.
                    if (cusDataBean == null || adapter == null) {
                        return;
                    }
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    // Stamps the add time with the current epoch milliseconds and appends the bean
                    // to the end of the list.
                    cusDataBean.setAddTime(System.currentTimeMillis());
                    adapter.addData(cusDataBean);
                    updateCount();
                }
            });
        }
    }

    @Override
    public void onSelectionRemoved(CusDataBean cusDataBean) {
        if (!dataLoaded2) {
            return;
        }
        if (cusDataBean != null) {
            // Finds the entry by book id rather than by reference; -1 means absent, and then
            // nothing changes. Unlike the delete button, this path doesn't notify getCallback(),
            // so a removal that came from the sibling page isn't sent back to it.
            int index = viewModel.indexOfBook(cusDataBean.getBookId(), adapter.getData());
            if (index > -1) {
                adapter.remove(index);
                updateCount();
            }
        }
    }

    @Override
    public List<CusDataBean> getData() {
        if (dataLoaded2 && adapter != null) {
            return adapter.getData();
        }
        return null;
    }

    @Override
    public boolean handleBackPressed() {
        if (!dataLoaded2) {
            return false;
        }
        // Ask whether to save when the order or content was changed
        if (viewModel.hasChanged(adapter.getData())) {
            if (confirmDialog == null) {
                // The dialog is created once and reused, but its listener is set again on each
                // back press.
                confirmDialog = new ChoiceDialog(getActivity(), ResourceUtils.getString(StringRes2.company_save_confirm));
            }
            confirmDialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
                @Override
                public void onConfirm() {
                    try {
                        // Confirm submits the current adapter order; the commitResult observer
                        // then finishes the activity on success. If submitting throws, the
                        // activity finishes without saving.
                        viewModel.submitBooks(adapter.getData());
                        confirmDialog.dismiss();
                    } catch (Exception e) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }

                @Override
                public void cancel() {
                    // Cancel closes the dialog and leaves without saving; any exception here, such
                    // as a null activity, is swallowed.
                    try {
                        confirmDialog.dismiss();
                        getActivity().finish();
                    } catch (Exception e) {
                    }
                }
            });
            confirmDialog.show();
            return true;
        }
        return false;
    }

    @Override
    public void onDataCleared() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog if it is still showing, so it doesn't outlive the fragment.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }
}
