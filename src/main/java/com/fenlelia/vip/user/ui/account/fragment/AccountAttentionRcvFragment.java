/*
 * Lists the anchors the logged-in user follows and lets the user follow or unfollow each one from
 * its row. loadData asks MyAnchorVM for the list, and the result fills the adapter while its size
 * is posted on the "KEY_MY_ANCHOR_COUTER" bus key. A tap on a row's follow button records that row
 * in selectedEntity and calls the view model. The toast LiveData then confirms the request, and
 * the fragment toggles the row, adjusts the counts and broadcasts a follow change. Follow changes
 * posted from elsewhere update the matching row through FollowState.
 */
package com.fenlelia.vip.user.ui.account.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.state.AppGlobals;

import app.common.TouchFeedback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.AttentionEntity;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.base.BaseRcvFragment;
import com.fenlelia.vip.common.data.bean.FollowState;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.user.ui.account.adapter.AccountAnchorAttionsAdapter;
import com.fenlelia.vip.user.ui.presenter.MyAnchorVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import live.LiveRoomLauncher;

import java.util.ArrayList;
import java.util.List;

import app.util.NetworkUtils;

import app.res3.ViewIds;
import app.res3.StringIds;

public class AccountAttentionRcvFragment extends BaseRcvFragment {

	private AccountAnchorAttionsAdapter anchorAdapter = new AccountAnchorAttionsAdapter(new ArrayList<>());
	/**
	 * Number of followed anchors last posted on the counter key; it is set from the list size and
	 * moves by one on each confirmed follow or unfollow.
	 */
	private int attentionCount = 0;
	/**
	 * Row whose follow button was tapped last; the toast observer toggles it when the view model
	 * answers.
	 */
	private AttentionEntity selectedEntity;
	/**
	 * Assigned in onPrepareData and dereferenced in initEvents and loadData, so both depend on
	 * onPrepareData having run first.
	 */
	private MyAnchorVM anchorVM;

	@Override
	protected void initEvents() {
		super.initEvents();

		anchorVM.getAnchorList().observe(AccountAttentionRcvFragment.this, new LiveDataObserver<List<AttentionEntity>>() {
			@Override
			public void onSuccess(List<AttentionEntity> data) {
				AccountAttentionRcvFragment.this.resetPageState();
				if (data != null && data.size() > 0) {
					anchorAdapter.setNewData(data);
					attentionCount = data.size();
				} else {
					attentionCount = 0;
					AccountAttentionRcvFragment.this.showPlaceholderError(AccountAttentionRcvFragment.this.getString(StringIds.empty_attention_anchor));
				}
				LiveEventBus.get("KEY_MY_ANCHOR_COUTER").post(attentionCount);
			}

			@Override
			public void onError(int errorCode, String message) {
				AccountAttentionRcvFragment.this.resetPageState();
				LiveEventBus.get("KEY_MY_ANCHOR_COUTER").post(0);
				// With error code 200 or a connected network the empty-list placeholder is shown;
				// only when offline with any other code does the loading placeholder carry the
				// message.
				if (errorCode == 200 || NetworkUtils.isNetworkConnected(AppGlobals.getContext())) {
					AccountAttentionRcvFragment.this.showPlaceholderError(AccountAttentionRcvFragment.this.getString(StringIds.empty_attention_anchor));
				} else {
					AccountAttentionRcvFragment.this.showPlaceholderLoading(message);
				}
			}
		});

		anchorVM.getToastMessage().observe(AccountAttentionRcvFragment.this, new LiveDataObserver<String>() {
			@Override
			public void onSuccess(String msg) {
				AccountAttentionRcvFragment.this.showToast(msg);
				try {
					AccountAttentionRcvFragment.this.hideLoadingDialog();
					List<AttentionEntity> data = anchorAdapter.getData();
					// A toast counts as success for the last follow or unfollow request, and a row
					// that has since left the adapter's data is not touched.
					if (selectedEntity != null && data.contains(selectedEntity)) {
						selectedEntity.setFollow(!selectedEntity.isFollow());
						boolean newFollowStatus = selectedEntity.isFollow();

						// A fan count of "10" becomes "11" after a follow and "9" after an
						// unfollow, and attentionCount moves the same way.
						long fanCount = NumberUtils.parseLong(selectedEntity.getFansCount());

						if (newFollowStatus) {
							fanCount = fanCount + 1;
							attentionCount++;
						} else {
							fanCount = fanCount - 1;
							attentionCount--;
						}
						selectedEntity.setFansCount(String.valueOf(fanCount));

						anchorAdapter.notifyDataSetChanged();

						//关注广播
						FollowState.postFollowChangeEvent(selectedEntity.isFollow(), selectedEntity.getUserId(), AccountAttentionRcvFragment.this.hashCode());
						LiveEventBus.get("KEY_MY_ANCHOR_COUTER").post(attentionCount);
						if ("1".equals(selectedEntity.getIsLive())) {
							LiveEventBus.get("KEY_MY_ANCHOR_LIVING_COUTER").post(selectedEntity);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int errorCode, String message) {
				AccountAttentionRcvFragment.this.hideLoadingDialog();
				AccountAttentionRcvFragment.this.showToast(message);
			}
		});

		//监听关注状态
		FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
			@Override
			public void onChanged(FollowState state) {
				// Returns for an event whose hashCode equals this fragment's, which is the value
				// this fragment passes when it posts.
				if (state == null || anchorAdapter == null || AccountAttentionRcvFragment.this.hashCode() == state.hashCode()) {
					return;
				}
				List<AttentionEntity> data = anchorAdapter.getData();
				if (data == null || data.size() <= 0) {
					return;
				}
				for (AttentionEntity entity : data) {
					if (entity == null) {
						continue;
					}
					String userId = entity.getUserId();
					if (TextUtils.isEmpty(userId)) {
						continue;
					}
					if (userId.equals(state.getUserId())) {
						// A row already in the announced state is skipped, so fan counts change
						// only on a real flip. Only the first matching row is updated before
						// returning, and attentionCount is not changed here.
						if (state.isFollow() == entity.isFollow()) {
							continue;
						}
						entity.setFollow(state.isFollow());
						boolean newFollowStatus = entity.isFollow();
						long fanCount = NumberUtils.parseLong(entity.getFansCount());
						if (newFollowStatus) {
							fanCount = fanCount + 1;
						} else {
							fanCount = fanCount - 1;
						}
						entity.setFansCount(String.valueOf(fanCount));
						anchorAdapter.notifyDataSetChanged();
						return;
					}
				}
			}
		});
	}

	@Override
	protected BaseQuickAdapter createAdapter() {
		return anchorAdapter;
	}

	@Override
	protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		AccountAnchorAttionsAdapter anchorAdapter = (AccountAnchorAttionsAdapter) adapter;
		List<AttentionEntity> datas = anchorAdapter.getData();
		// Rows with isLive "1" open the live room with one label and all other rows with another,
		// both using the row's anchor id.
		if (datas.size() > 0) {
			AttentionEntity data = datas.get(position);
			if (data != null) {
				if ("1".equals(data.getIsLive())) {
					LiveRoomLauncher.start(getActivity(), new LiveParams(data.getAnchorId(), "清谈"));
				} else {
					LiveRoomLauncher.start(getActivity(), new LiveParams(data.getAnchorId(), "主播"));
				}
			}
		}
	}

	@Override
	protected void loadData() {
		UserInfo userInfo = UserManager.getUserInfo();
		if (userInfo != null) {
			Long userId = userInfo.getUid();
			anchorVM.loadAnchorList(userId);
		} else {
			// Without a logged-in user no request is made, and a login prompt is shown as the
			// placeholder.
			AccountAttentionRcvFragment.this.showPlaceholderContent();
			AccountAttentionRcvFragment.this.showPlaceholderError("想知道关注的主播，请先登录");
		}
	}

	@Override
	protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		try {
			AttentionEntity datas = (AttentionEntity) adapter.getData().get(position);
			// Only taps on btn_follow act; the cast above runs first, so an out-of-range position
			// throws and is caught below.
			if (view.getId() != ViewIds.btn_follow) {
				return;
			}
			TouchFeedback.INSTANCE.vibrate();
			// The row's current flag decides the call: a followed row is unfollowed, any other is
			// followed. Without a logged-in user nothing is sent and selectedEntity keeps its old
			// value.
			if (datas.isFollow()) {
				UserInfo userInfo = UserManager.getUserInfo();
				if (userInfo == null) {
					return;
				}
				showLoadingDialog();
				anchorVM.cancelFollow(userInfo.getUid(), datas.getUserId());
			} else {
				UserInfo userInfo = UserManager.getUserInfo();
				if (userInfo == null) {
					return;
				}
				showLoadingDialog();
				anchorVM.follow(userInfo.getUid(), datas.getUserId());
			}
			// Recorded only after a request was sent, for the toast observer to toggle.
			selectedEntity = datas;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onPrepareData() {
		super.onPrepareData();
		anchorVM = getViewModel(MyAnchorVM.class);
	}

	/**
	 * Does nothing, so no further pages are requested after the single loadAnchorList call.
	 */
	@Override
	protected void loadMoreData() {

	}
}
