/*
 * Shows the system-message list as a single page, with neither pull-to-refresh nor paging.
 * loadData asks UserApi for the messages as a raw JSON string. requestMessages parses that string
 * into the response wrapper and hands the list to showMessages, which rebuilds the adapter data or
 * shows the empty placeholder. Tapping a row opens its detail screen with the tapped item.
 */
package com.fenlelia.vip.user.ui.account.fragment;

import android.text.TextUtils;
import android.view.View;

import callback2.OwnerResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRcvFragment;
import com.fenlelia.vip.user.data.MySystemMessageInfo;
import com.fenlelia.vip.user.ui.account.activity.SystemMessageDetailActivity2;
import com.fenlelia.vip.user.ui.account.adapter.MySystemMessageAdapter;

import net.welrolor.ParameterizedTypeImpl;
import net.welrolor.ApiResponse2;

import java.util.ArrayList;
import java.util.List;

import app.res3.StringIds;
import app.res3.ViewIds;

import app.callback.UserApi;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * 系统消息
 */
public class MySystemMessageFragment extends BaseRcvFragment {

    /**
     * Source of the message request; it is created together with the fragment.
     */
    private UserApi         repository = new UserApi();
    private MySystemMessageAdapter messageAdapter;
    private PlaceholderView  placeholderView3;

    @Override
    protected void onPreInit() {
        super.onPreInit();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Kept in a field so showMessages can edit its data directly.
        messageAdapter = new MySystemMessageAdapter(new ArrayList<>());
        return messageAdapter;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView3;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MySystemMessageInfo item = (MySystemMessageInfo) adapter.getItem(position);

        SystemMessageDetailActivity2.start(getActivity(), item);
    }

    @Override
    protected void loadData() {
        requestMessages();
    }

    private void requestMessages() {
        repository.getSystemMessages(new OwnerResultCallback<String>(this) {

            @Override
            public void onSuccess(String data) {
                hideLoadingDialog();

                List<MySystemMessageInfo> list = null;
                // Blank data or a null response leaves list null, which showMessages treats as
                // empty. A parse exception instead shows the parse-error text.
                try {
                    if (!TextUtils.isEmpty(data)) {
                        // The type passed describes the response wrapper whose data is a list of
                        // MySystemMessageInfo, so each item is parsed as a message object.
                        ApiResponse2<List<MySystemMessageInfo>> result = GsonUtil.fromJson(data, ParameterizedTypeImpl.of(ApiResponse2.class, List.class, MySystemMessageInfo.class));
                        if (result != null) {
                            list = result.getData();
                        }
                    }
                    showMessages(list);
                } catch (Exception e) {
                    String emptyText = ResourceUtils.getString(StringIds.xxwlp_str_data_parse_error);
                    placeholderView3.showEmpty(emptyText);
                }
            }

            // On failure the placeholder is reset, the load-more footer is stopped and the error
            // message is shown. The list keeps its old rows.
            @Override
            public void onFailed(int code, String msg) {
                hideLoadingDialog();
                placeholderView3.hide();
                refreshLayout.finishLoadMore();
                placeholderView3.showError(msg);
            }
        });
    }

    /**
     * Clears the old rows first, so a null or empty list leaves the adapter empty beneath the
     * empty placeholder. A single notifyDataSetChanged covers both cases.
     */
    public void showMessages(List<MySystemMessageInfo> list) {
        placeholderView3.hide();
        refreshLayout.finishLoadMore();
        messageAdapter.getData().clear();
        if (list != null && list.size() > 0) {
            messageAdapter.getData().addAll(list);
        } else {
            String emptyText = ResourceUtils.getString(StringIds.xxwlp_str_list_empty);
            placeholderView3.showEmpty(emptyText);
        }
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        super.initViews();
        placeholderView3 = (PlaceholderView) this.findView(ViewIds.xxwlp_cl_placeholder);
        // With refresh switched off, the list loads only through loadData.
        setRefreshEnabled(false);
        setNestedScrollingEnabled2(false);

    }


    @Override
    protected void loadMoreData() {
        //non loadMore
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position){}




}
