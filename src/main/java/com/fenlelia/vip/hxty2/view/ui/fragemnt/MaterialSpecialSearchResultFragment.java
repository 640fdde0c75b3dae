/*
 * Runs a user search for a term received on the shared search key, lists the matching users, and
 * lets the viewer open a profile or follow and unfollow from a row. The term arrives through a
 * sticky observer and is kept in lastNickname so the error page can retry it. The view model
 * answers on focusListLiveData, and each outcome is posted back on the result key for the history
 * fragment's overlay. Follow changes go through the view model with a callback and are broadcast
 * through FollowState, which this fragment also observes to keep its rows in step with changes
 * made elsewhere. initEvents needs viewModel from onPrepareData and the adapter from initViews.
 */
package com.fenlelia.vip.hxty2.view.ui.fragemnt;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.common.TouchFeedback;
import app.livedata.LiveDataResult;
import res.R;

import callback2.ResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.data.bean.FollowState;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.hxty2.model.entity.FocusListBean;
import com.fenlelia.vip.hxty2.model.entity.MaterialSpecialSearch;
import com.fenlelia.vip.hxty2.model.vm.MaterialSpecialSearchResultVM;
import com.fenlelia.vip.hxty2.view.ui.adapter.MaterialSpecialSearchResultAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import helper.LoginHelper;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材搜索结果
 */
public class MaterialSpecialSearchResultFragment extends BaseFragment {
    private PlaceholderView placeholderView;
    private MaterialSpecialSearchResultVM viewModel;
    private MaterialSpecialSearchResultAdapter resultAdapter;
    /**
     * Last term searched; null until the first search arrives, and reused by the retry listener.
     */
    private String lastNickname;

    /**
     * 创建素材搜索结果Fragment
     * @return 返回素材搜索结果Fragment
     */
    public static MaterialSpecialSearchResultFragment newInstance() {
        return new MaterialSpecialSearchResultFragment();
    }

    @Override
    protected void initEvents() {
        // 设置错误页面重试监听事件
        this.placeholderView.setPageErrorRetryListener(v -> {
            showPlaceholderDefault();
            viewModel.searchFocus(lastNickname);
        });

        // 监听搜索的词
        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class)
                .observeSticky(this, new Observer<MaterialSpecialSearch>() {
                    @Override
                    public void onChanged(MaterialSpecialSearch search) {
                        if (search == null || TextUtils.isEmpty(search.getNickname())) {
                            return;
                        }
                        lastNickname = search.getNickname();
                        showPlaceholderDefault(); // 显示加载占位图
                        viewModel.searchFocus(search.getNickname()); // 搜索关注列表
                    }
                });

        // 监听用户搜索回结果
        viewModel.focusListLiveData.observe(this, new Observer<LiveDataResult<List<FocusListBean.FocusBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<FocusListBean.FocusBean>> result) {
                // Content is shown first; the empty and failure branches then replace it with the
                // error placeholder.
                showPlaceholderContent(); // 隐藏占位图
                if (result.isSuccessed()) {
                    // On the result key, success true tells the history page to show its overlay
                    // because no users were found, while false tells it that results exist and the
                    // overlay should hide.
                    LiveDataResult resultNotice = new LiveDataResult();

                    if (result.getData() == null || result.getData().isEmpty()) {
                        placeholderView.setEmptyImage(R.drawable.bg_live_search_empty_img); // 指定空白图片
                        MaterialSpecialSearchResultFragment.this.showPlaceholderError(MaterialSpecialSearchResultFragment.this.getString(R.string.search_user_empty));
                        resultNotice.setSuccessed(true);
                    } else {
                        resultAdapter.setNewData(result.getData()); // 显示用户列表
                        resultNotice.setSuccessed(false);
                    }

                    // 通知结果
                    LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", LiveDataResult.class).post(resultNotice);
                } else {
                    placeholderView.setEmptyImage(R.drawable.wuwangluo01); // 指定空白图
                    MaterialSpecialSearchResultFragment.this.showPlaceholderError(result.getErrorMsg());
                    // 通知结果
                    LiveDataResult resultNotice = new LiveDataResult();
                    resultNotice.setSuccessed(true);
                    resultNotice.setErrorCode(-1); // 错误码为-1，表示请求失败
                    resultNotice.setErrorMsg(result.getErrorMsg());
                    LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", LiveDataResult.class).post(resultNotice);
                }
            }
        });

        // 跳转主页
        this.resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FocusListBean.FocusBean focusBean = (FocusListBean.FocusBean) adapter.getData().get(position);
                if (focusBean == null) {
                    return;
                }
                // Opens the tapped user's home page; the numeric userId becomes a string by
                // concatenation.
                LoginHelper.startUserHome(getActivity(), focusBean.userId + "", 3);
            }
        });

        // 关注按钮事件
        this.resultAdapter.setOnItemChildClickListener(this::onChildItemClick);

        // 用户关注后对应 RecyclerView Adapter 中的对象数据也需要设置
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                // Any exception is caught and printed so a bad broadcast cannot crash the
                // fragment.
                try {
                    if (followState == null || resultAdapter == null) {
                        return;
                    }
                    List<FocusListBean.FocusBean> dataList = resultAdapter.getData();
                    if (dataList == null || dataList.size() <= 0) {
                        return;
                    }
                    for (FocusListBean.FocusBean bean : dataList) {
                        if (bean == null || bean.userId == 0) {
                            continue;
                        }
                        if (bean.userId == NumberUtils.parseInt(followState.getUserId())) {
                            // 判断用户 ID 是否是已存在列表，如果是则更新
                            if (followState.isFollow() != bean.isAttention) {
                                bean.isAttention = followState.isFollow();
                                // 通知 Adapter 数据改变
                                resultAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_special_search_result;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onPrepareData() {
        viewModel = getViewModel2(MaterialSpecialSearchResultVM.class);
    }

    @Override
    protected void initViews() {
        this.placeholderView = (PlaceholderView) findView(R.id.fl_loading);
        RecyclerView recyclerView = (RecyclerView) findView(R.id.live_third_recycler_view);
        // 用户列表
        recyclerView = (RecyclerView) findView(R.id.live_third_recycler_view);
        this.resultAdapter = new MaterialSpecialSearchResultAdapter(new ArrayList<>());
        recyclerView.setAdapter(this.resultAdapter);
    }

    /**
     * 事件监听
     *
     * @param v 触发的View
     */
    @Override
    protected void onViewClicked(View v) {

    }

    /**
     * 关注与取消关注
     *
     * @param isFollow  是否关注（true:取消关注,false:关注）
     * @param focusBean 用户信息
     * @param position  所在RecyclerView的下标
     */
    private void followUser(boolean isFollow, FocusListBean.FocusBean focusBean, int position) {
        // A loading dialog covers the request and is hidden in both callbacks before anything else
        // runs.
        showLoadingDialog();
        viewModel.changeFocus(focusBean.userId, isFollow, new ResultCallback() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                hideLoadingDialog();
                // Failure shows the server message, or a generic follow-failed text when it is
                // empty.
                ToastUtils.show(TextUtils.isEmpty(errorMsg) ? getString(R.string.follow_failed) : errorMsg);
            }

            @Override
            public void onSuccess(Object o) {
                hideLoadingDialog();
                List<FocusListBean.FocusBean> postList = resultAdapter.getData();
                // A new search can replace the list while the request is pending, so the position
                // and the item at it are checked before writing to it.
                if (postList.isEmpty() || position >= postList.size() || postList.get(position) != focusBean) {
                    return;
                }
                // isFollow is the state before the tap, so the row flips: following true becomes
                // false. Example: isAttention true calls changeFocus(id, true), the row becomes
                // not followed, and the unfollow toast shows.
                postList.get(position).isAttention = !isFollow;
                resultAdapter.notifyItemChanged(position);
                // The toast and the broadcast state are both derived from the old state, and the
                // broadcast tells other follow lists about the change.
                ToastUtils.show(isFollow ? getString(R.string.unfollow_success) : getString(R.string.follow_success));
                // 通知其他关注列表修改关注状态
                FollowState.postFollowChangeEvent(!isFollow, focusBean.userId + "");
            }
        });
    }

    /**
     * 关注事件
     */
    private void onFollowClick(FocusListBean.FocusBean focus, int position) {
        // Passes the row's current attention flag as isFollow, so a followed user is unfollowed
        // and an unfollowed one is followed.
        followUser(focus.isAttention, focus, position);
    }

    /**
     * RecyclerView 子控件事件
     */
    private void onChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        final FocusListBean.FocusBean user = (FocusListBean.FocusBean) adapter.getData().get(position);
        if (user == null) {
            return;
        }

        if (view.getId() == R.id.tv_focus_list_follow) {// 关注按钮
            // The device vibrates on every follow tap, even when the viewer is not logged in and
            // is sent to the login screen instead.
            TouchFeedback.INSTANCE.vibrate();
            if (UserManager.isLoggedIn()) {
                onFollowClick(user, position);
            } else {
                LoginHelper.startLogin(getActivity());
            }
        } else if (view.getId() == R.id.tv_user_nick_name) {// 跳转用户主页
            // Tapping the nickname opens the same home page as tapping the row.
            LoginHelper.startUserHome(getActivity(), user.userId + "", 3);
        }
    }
}
