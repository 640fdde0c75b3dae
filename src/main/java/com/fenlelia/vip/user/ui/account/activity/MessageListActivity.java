/*
 * Shows a list of messages of one numeric type for one user id, both read from the launching
 * intent along with the screen title. findViews picks the row adapter from the type. initViewModel
 * shows a loading placeholder and fetches the list. Pull-to-refresh and the error placeholder's
 * retry both lead back to that same fetch. Each reply clears and refills the messages list that
 * was passed to the adapter, then notifies the adapter.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlelia.vip.baselib.utils.JsonUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.user.data.MesTypeListBeen;
import com.fenlelia.vip.user.ui.account.adapter.DianZaiAdapter;
import com.fenlelia.vip.user.ui.account.adapter.SystemMesListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.res3.DrawableRes2;
import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;

import app.callback.UserApi;

import callback2.OwnerResultCallback;

public class MessageListActivity extends BaseRefreshActivity {

	private RecyclerView recyclerView;

	private PlaceholderView placeholderView;
	BaseQuickAdapter adapter;
	/**
	 * Filled only by loadMessages, which clears it before each refill, so each response replaces
	 * the previous contents rather than appending to them.
	 */
	private List<MesTypeListBeen> messages = new ArrayList<>();
	private UserApi repository = new UserApi();
	private int messageType;
	private long uid;
	private SmartRefreshLayout refreshLayout;
	boolean initialLoad = true;

	/**
	 * Packs the three extras under the keys "type", "title" and "uid"; findViews reads them back,
	 * with defaults of 1 for the type and -1 for the uid when they are absent.
	 */
	public static void start(Context context, String title, int messageType, long uid) {
		Intent intent = new Intent(context, MessageListActivity.class);
		intent.putExtra("type", messageType);
		intent.putExtra("title", title);
		intent.putExtra("uid", uid);
		context.startActivity(intent);
	}

	@Override
	protected SmartRefreshLayout getRefreshLayout() {
		return refreshLayout;
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.activity_message_list;
	}

	@Override
	protected void findViews() {
		placeholderView = findViewById(ViewIds.placeholder_view);

		refreshLayout = findViewById(ViewIds.refresh_layout);
		refreshLayout.setRefreshHeader(createHeader());
		refreshLayout.setRefreshFooter(createFooter());
		CommonTitleBar titleBar = findViewById(ViewIds.title_bar);

		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		titleBar.getCenterTextView().setText(title);
		messageType = intent.getIntExtra("type", 1);
		uid = intent.getLongExtra("uid", -1);

		titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
			@Override
			public void onClicked(View view, int i, String title) {
				// Title bar action 2 closes the screen.
				if (i == 2) {
					finish();
				}
			}
		});

		recyclerView = findViewById(ViewIds.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));

		// Types 2 and 6 use DianZaiAdapter; types 1, 3, 5, 9, 10, 11 and 12 use
		// SystemMesListAdapter. For example, type 9 gets SystemMesListAdapter. Any other type
		// leaves adapter null.
		switch (messageType) {
			case 6:
			case 2:
				adapter = new DianZaiAdapter(this,messages);
				break;
			case 11:
			case 12:
			case 3:
			case 1:
			case 9:
			case 10:
			case 5:
				adapter = new SystemMesListAdapter(messages);
				break;
		}
		recyclerView.setAdapter(adapter);

	}

	@Override
	protected void onLoadMore() {
		super.onLoadMore();
	}

	@Override
	protected void onRefresh() {
		super.onRefresh();
	}

	@Override
	protected void initData() {
		// Relies on findViews having set refreshLayout and adapter. Pulling to refresh reruns
		// loadMessages, and load-more ends up disabled by the second setEnableLoadMore call.
		refreshLayout.setEnableLoadMore(true);
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {

				loadMessages();
			}
		});
		refreshLayout.setEnableLoadMore(false);
		if (adapter != null){
			adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

				}
			});
		}


		placeholderView.setEmptyImage(DrawableRes2.wuganyan01);
		// Retry goes through initViewModel, so the loading placeholder is shown again before the
		// refetch.
		placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				initViewModel();
			}
		});
	}

	@Override
	protected void onViewClick(View v) {

	}

	@Override
	protected void initViewModel() {
		placeholderView.showLoading();
		loadMessages();
	}

	/**
	 * Calls repository.getMessageList with the type and uid taken from the intent, and handles the
	 * string reply in the callback.
	 */
	protected void loadMessages() {
		repository.getMessageList(messageType, uid, new OwnerResultCallback<String>(this) {
			@Override
			public void onSuccess(String data) {
				// Once the activity is finishing, the reply is dropped and no view is touched.
				if (!isFinishing()) {
					placeholderView.hide();
					refreshLayout.finishLoadMore();
					messages.clear();
					// A reply of two characters or fewer, such as "[]", counts as empty and shows
					// the no-messages placeholder. Longer text is parsed with JsonUtils' Gson as a
					// list of MesTypeListBeen. If parsing throws, the stack trace is printed and
					// the list stays empty.
					if (!TextUtils.isEmpty(data) && data.length() > 2) {

						try {
							Gson gson = JsonUtils.INSTANCE.getGson2();
							messages.addAll(gson.<List<MesTypeListBeen>>fromJson(data, new TypeToken<List<MesTypeListBeen>>() {
							}.getType()));
						} catch (Exception e) {
							e.printStackTrace();
						}

					} else {
						placeholderView.showEmpty(ResourceUtils.getString(StringIds.no_messages));

					}
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailed(int code, String message) {
				if (!isFinishing()) {
					placeholderView.hide();
					refreshLayout.finishLoadMore();
					placeholderView.showError(message);

				}
			}
		});
	}
}
