/*
 * Shows the signed-in user's messages in a swipeable list that pull-down refresh reloads, and lets
 * the user delete or mark them read. loadMessages fetches a raw JSON string, parses it into
 * UserMessageListBeen items and hands them to showMessages, which refills the shared messages list
 * behind the adapter. A swipe opens a delete item, then a confirm dialog whose
 * DeleteConfirmListener calls deleteMessage with the swiped row's position. Read events posted on
 * LiveEventBus go through markMessageRead, which reloads the list on a 200 reply. initData and
 * initViewModel use the views and userId that findViews assigns, so findViews must run first.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import callback2.OwnerResultCallback;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.dialog.CommonDialog;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.common.widget.swiperecyclerview.SwipeMenu;
import com.fenlelia.vip.common.widget.swiperecyclerview.SwipeMenuBridge;
import com.fenlelia.vip.common.widget.swiperecyclerview.SwipeMenuCreator;
import com.fenlelia.vip.common.widget.swiperecyclerview.SwipeMenuItem;
import com.fenlelia.vip.common.widget.swiperecyclerview.SwipeRecyclerView;
import com.fenlelia.vip.user.data.UserMessageListBeen;
import com.fenlelia.vip.user.data.UserMessagerBean;
import com.fenlelia.vip.user.ui.account.adapter.UserMessageNewAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.welrolor.ApiResponse2;
import net.welrolor.ParameterizedTypeImpl;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.callback.UserApi;

import app.res3.ColorResources;
import res.DimenIds;
import app.res3.DrawableRes2;
import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;

import rxhttp.wrapper.utils.GsonUtil;

import toast.ToastUtils;

public class CY extends BaseRefreshActivity {
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private SwipeRecyclerView recyclerView;
    private CommonTitleBar titleBar;
    /**
     * Taken from the session in findViews and sent with every loadMessages request.
     */
    private long userId;
    private UserApi presenter = new UserApi();
    /**
     * The adapter is built on this same list, so code changes it in place and then calls
     * notifyDataSetChanged instead of handing over a new list.
     */
    List<UserMessageListBeen> messages = new ArrayList<>();
    private int pageIndex = 0;
    private UserMessageNewAdapter adapter;
    /**
     * Holds the most recent delete dialog; DeleteConfirmListener reaches it through the activity
     * to dismiss it.
     */
    CommonDialog dialog;

    @Override
    protected void initData() {
        adapter = new UserMessageNewAdapter(this,messages);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Load-more is switched off, so pull-down refresh is the only gesture of the layout that
        // triggers a request here.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout pRefreshLayout) {
                loadMessages();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout pRefreshLayout) {
                loadMoreMessages();
            }
        });
        placeholderView.setEmptyImage(DrawableRes2.wushuju_01);
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry runs the full start sequence again: loading placeholder, a fresh
                // loadMessages and another read-event subscription.
                initViewModel();
            }
        });
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_user_message;
    }

    @Override
    protected void initViewModel() {
        placeholderView.showLoading();
        loadMessages();
        // The observer is bound to this activity's lifecycle, so read events arrive only while it
        // is active.
        LiveEventBus.get("KEY_USER_MESSAGE_READ").observe(this, message -> {
            onMessageRead(message);
        });
    }

    private void onMessageRead(Object message) {
        try {
            // The cast unboxes an Integer; a null or non-Integer payload throws, the catch prints
            // it, and the event is dropped.
            int messageId = (int) message;
            markMessageRead(messageId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void findViews() {
        // Needs a non-null user info from the session, because the uid is read before any view is
        // set up.
        userId = UserSession.getUserInfo().getUid();
        placeholderView = findViewById(ViewIds.message_placeholder);
        refreshLayout = findViewById(ViewIds.message_refresh_layout);
        refreshLayout.setRefreshHeader(createHeader());
        refreshLayout.setRefreshFooter(createFooter());
        recyclerView = findViewById(ViewIds.message_recycler_view);
        titleBar = findViewById(ViewIds.title_bar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onTitleBarClick(View v, int type, String content) {
                if (type == 2) {
                    finish();
                }
            }
        });

        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(activityContext);
                deleteItem.setWidth((int) getResources().getDimension(DimenIds.dp_76));
                deleteItem.setHeight((int) getResources().getDimension(DimenIds.dp_100));
                deleteItem.setBackgroundColor(getResources().getColor(ColorResources.color_ff5d5d));
                deleteItem.setTextColor(getResources().getColor(ColorResources.white));
                deleteItem.setText(ResourceUtils.getString(StringIds.delete_item_text));
                rightMenu.addMenuItem(deleteItem);
            }
        });

        // The swiped row's position is carried through the dialog listener to deleteMessage.
        recyclerView.setOnItemMenuClickListener((menuBridge, position) ->
                showDeleteDialog(menuBridge, position));

        recyclerView.setSwipeItemMenuEnabled(true);
    }

    private void showDeleteDialog(SwipeMenuBridge menuBridge, int position) {
        // The dialog has an empty title and shows only the delete prompt.
        dialog = new CommonDialog(this, "", ResourceUtils.getString(StringIds.delete_dialog_content));
        dialog.setListener(new DeleteConfirmListener(this, position));
        dialog.show();
        dialog.setConfirmText(ResourceUtils.getString(StringIds.delete_dialog_confirm));
    }

    /**
     * Success and failure both hide the placeholder and call finishRefresh() on the refresh layout, so both
     * paths leave the layout in the same state.
     */
    protected void loadMoreMessages() {
        // Always requests page 1 and records it in pageIndex.
        int page = 1;
        pageIndex = page;
        presenter.requestMessages(page,new OwnerResultCallback<UserMessagerBean>(this) {
            @Override
            public void onSuccess(UserMessagerBean response) {
                if (!isFinishing()) {
                    placeholderView.hide();
                    refreshLayout.finishRefresh();
                    if(response.getRecords() !=null){
                        messages.addAll(messages);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (!isFinishing()) {
                    placeholderView.hide();
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    public void loadMessages() {
        // The callback yields the unparsed body as a String, so parsing and its failures are
        // handled here.
        presenter.requestUserMessages(userId, new OwnerResultCallback<String>(this) {
            @Override
            public void onSuccess(String response) {
                try {
                    List<UserMessageListBeen> list = null;
                    if (!TextUtils.isEmpty(response)) {
                        // ParameterizedTypeImpl builds the full generic type
                        // ApiResponse2<List<UserMessageListBeen>> so Gson turns the data array
                        // into beans rather than generic maps.
                        ApiResponse2<List<UserMessageListBeen>> apiResponse = GsonUtil.fromJson(response, ParameterizedTypeImpl.of(ApiResponse2.class, List.class, UserMessageListBeen.class));
                        if (apiResponse != null) {
                            list = apiResponse.getData();
                        }
                    }
                    // An empty body or a null parse result leaves list null, which showMessages
                    // shows as the empty placeholder.
                    showMessages(list);
                }catch (Exception e){
                    // On a parse error the old messages stay in place and the empty placeholder
                    // shows the parse-error hint.
                    refreshLayout.finishLoadMore();
                    String error = ResourceUtils.getString(StringIds.parse_error_hint);
                    placeholderView.showEmpty(error);
                }
            }

            // Calls finishLoadMore() the same way showMessages does, then shows the server message in the error
            // placeholder.
            @Override
            public void onFailed(int code, String message) {
                    placeholderView.hide();
                    refreshLayout.finishLoadMore();
                    placeholderView.showError(message);
            }
        });
    }

    /**
     * Replaces the whole list with result, and does nothing once the activity is finishing, so a
     * late reply doesn't touch views being torn down.
     */
    public void showMessages(List<UserMessageListBeen> result) {
        if (!isFinishing()) {
            placeholderView.hide();
            refreshLayout.finishLoadMore();
            // Clearing first makes a reload replace the rows rather than append; with 3 old and 5
            // new messages the list ends with 5.
            messages.clear();
            if (result != null && result.size() > 0) {
                messages.addAll(result);
            } else {
                // A null or zero-size result leaves the list empty and shows the empty-message
                // hint.
                placeholderView.showEmpty(ResourceUtils.getString(StringIds.empty_message_hint));
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds one confirm dialog to the row position captured when the menu item was tapped.
     */
    class DeleteConfirmListener implements CommonDialog.ActionCallback {
        int position;
        CY activity;
         DeleteConfirmListener(CY activity, int position) {
             this.activity = activity;
             this.position = position;
        }

        @Override
        public void onConfirm() {
            if (activity.dialog != null) {
                activity.dialog.dismiss();
                // The message id is read from messages at confirm time, using the position stored
                // in this listener.
                activity.deleteMessage(activity.messages.get(position).getId(), position);
            }
        }

        @Override
        public void cancel() {
            if (activity.dialog != null) {
                activity.dialog.dismiss();
            }
        }
    }

    public void deleteMessage(int messageId, int position) {
        // The loading indicator stays up until either callback calls dismissLoading.
        showLoading();
        presenter.requestDeleteMessage(messageId,new OwnerResultCallback<String>(this) {
            @Override
            public void onSuccess(String response) {
                int msg;
                ApiResponse2<Object> apiResponse = GsonUtil.fromJson(response, ApiResponse2.class);
                // A reply that arrives but parses to null or carries a code other than 200 is
                // treated as a failed delete, and the row stays.
                if (apiResponse == null || apiResponse.getCode() != 200) {
                    msg = StringIds.delete_failed;
                } else {
                    // The row is removed through the adapter only after the server reports code
                    // 200.
                    adapter.remove(position);
                    msg = StringIds.delete_success;
                }
                ToastUtils.show(ResourceUtils.getString(msg));
                    dismissLoading();
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtils.show(ResourceUtils.getString(StringIds.delete_failed));
                dismissLoading();
            }
        });
    }

    /**
     * Reloads the full list after a successful mark so the read state shown comes from the server.
     */
    public void markMessageRead(int messageId) {
        this.presenter.markRead(messageId, new OwnerResultCallback<String>(this) {
            @Override
            public void onSuccess(String response) {
                try {
                    ApiResponse2<String> apiResponse = GsonUtil.fromJson(response, ParameterizedTypeImpl.of(ApiResponse2.class, String.class));
                    // A null parse result throws here and the catch prints it; no reload happens
                    // in that case.
                    if (apiResponse.getCode() == 200) {
                        loadMessages();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed mark is silent and the list is left as it was.
            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
