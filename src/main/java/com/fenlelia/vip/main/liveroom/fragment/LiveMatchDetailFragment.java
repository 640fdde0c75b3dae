/*
 * Hosts a match detail screen laid out below the live video: a right-side drawer holds a score
 * panel, and a toggle button slides with the drawer and swaps its icon and label as the drawer
 * opens and closes. onPrepareData supplies the view model and room parameters that initViews,
 * initEvents and initData all read, so it has to run before them. initData asks the view model for
 * the match. Once its sportId result succeeds with a positive value, the score container is
 * revealed three seconds later and a score fragment routed for that sport is added as a child
 * fragment.
 */
package com.fenlelia.vip.main.liveroom.fragment;

import router.Router;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;
import com.fenlelia.vip.main.vm.LiveMatchDetailVM;

import app.livedata.LiveDataResult;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ResourceIds;
import res.ViewIds;

import util.BundleUtils;

public class LiveMatchDetailFragment extends BaseRefreshFragment {

    private LiveMatchDetailVM viewModel;
    /**
     * Room parameters from the arguments, or an empty LiveRoomParams when none were passed; they
     * supply the match id, anchor id, video height and screen width.
     */
    private LiveRoomParams params;
    private ViewGroup videoContainer;
    private DrawerLayout drawerLayout;// 右侧滑出(比分填充)
    private LinearLayout toggleButton;
    private TextView titleText;
    private ImageView toggleIcon;

    @Override
    protected boolean isRootClickable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_live_match_detail;
    }

    @Override
    protected void initEvents() {
        // 切换按钮点击事件
        toggleButton.setOnClickListener(this::toggleDrawer);

        // 侧滑监听
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // 动态调整按钮位置
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toggleButton.getLayoutParams();
                // The margin grows linearly with the slide offset, so the button rides on the
                // drawer's leading edge: with a 300 px drawer, a 40 px button and offset 0.5 it
                // becomes (300 - 40) * 0.5 = 130.
                params.rightMargin = (int) ((drawerView.getWidth() - toggleButton.getWidth()) * slideOffset);
                toggleButton.setLayoutParams(params);
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // The opened and closed callbacks set background, icon and label together, so the
                // button reflects the drawer's settled state rather than the slide progress.
                toggleButton.setBackgroundResource(DrawableIds.bg_drawer_toggle_opened);
                toggleIcon.setImageResource(DrawableIds.ic_drawer_toggle_opened);
                titleText.setText("主播");
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                toggleButton.setBackgroundResource(DrawableIds.bg_drawer_toggle_closed);
                toggleIcon.setImageResource(DrawableIds.ic_drawer_toggle_closed);
                titleText.setText("数据");
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // Show the score panel a few seconds after the sport type is known
        viewModel.sportId.observe(this, new Observer<LiveDataResult<Integer>>() {
            @Override
            public void onChanged(final LiveDataResult<Integer> result) {
                if (result.isSuccessed()) {
                    final int sportValue = result.getData();
                    // A zero or negative sport value, like a failed result, leaves the score
                    // container as it was and adds no score fragment.
                    if (sportValue > 0) {
                        // The sport value is captured as a final local so the delayed task uses
                        // the value from this result; the container only becomes visible when the
                        // task fires, 3000 ms after the result arrives.
                        videoContainer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                videoContainer.setVisibility(View.VISIBLE);
                                showScoreFragment(sportValue, params.getMatchId());
                            }
                        }, 3000);
                    }
                }
            }
        });
    }

    /**
     * Opens or closes the right drawer from code; this works even though initViews locks the
     * drawer closed, because the lock mode only blocks the user's swipe gestures.
     */
    private void toggleDrawer(View view) {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    @Override
    protected void initData() {
        viewModel.loadMatch(params.getMatchId());
    }

    @Override
    public void onPrepareData() {
        viewModel = getViewModel2(LiveMatchDetailVM.class);
        params = BundleUtils.getSerializable(getArguments(), LiveRoomParams.class);
        if (params == null) {
            params = new LiveRoomParams();
        }
    }

    @Override
    protected void initViews() {
        // 顶部留出视频高度
        videoContainer = findView(ViewIds.match_detail_container);
        // Only the top padding is replaced, by the video height, so the detail content starts
        // below the video area while the other paddings from the layout stay as they are.
        videoContainer.setPadding(videoContainer.getPaddingLeft(),
                params.getVideoHeight(),
                videoContainer.getPaddingRight(),
                videoContainer.getPaddingBottom());
        toggleButton = findView(ViewIds.drawer_toggle);
        titleText = findViewOrNull(ViewIds.drawer_toggle_text);
        toggleIcon = findViewOrNull(ViewIds.drawer_toggle_icon);
        drawerLayout = findViewOrNull(ViewIds.drawer_layout);
        drawerLayout.setScrimColor(Color.TRANSPARENT); //去除遮罩
        // 初始锁定手指滑动事件
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Adds targetFragment into the view with the given id under the given tag, first removing any
     * child fragment already holding that tag in its own transaction, so one fragment per tag sits
     * in the container. Both commits allow state loss, so they do not throw after state has been
     * saved; any exception is printed and dropped.
     */
    private void replaceChildFragment(Fragment targetFragment, int viewId, String tag) {
        try {
            FragmentManager fm = getChildFragmentManager();
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment != null) {
                //未移除旧view更换fragment则会添加一个新的fragment view到frameLayout中
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(fragment);
                ft.commitAllowingStateLoss();
            }
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(viewId, targetFragment, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes to a score fragment by sport value: 1, 2, 3 and 5 pick the football, basketball,
     * baseball and tennis paths, and every other value falls back to the football path. Each route
     * gets the same extras, and "" + matchId turns a null id into the text "null". The navigation
     * result is cast to BaseFragment, so the routed class must extend it.
     */
    protected Fragment createScoreFragment(int sportType, String matchId) {
        BaseFragment fragment = null;
        if (1 == sportType) {
            fragment = (BaseFragment) Router.getInstance().
                    build("/SCORE/LiveScoreFootballFragment")
                    .withString("matchId","" + matchId)
                    .withString("anchorId", params.getAnchorId())
                    .withInt("screenWidth",params.getScreenWidth())
                    .navigation();
        } else if (2 == sportType) {
            fragment = (BaseFragment) Router.getInstance().
                    build("/SCORE/LiveScoreBasketballFragment")
                    .withString("matchId","" + matchId)
                    .withString("anchorId", params.getAnchorId())
                    .withInt("screenWidth",params.getScreenWidth())
                    .navigation();
        } else if (3 == sportType) {
            fragment = (BaseFragment) Router.getInstance().
                    build("/SCORE/LiveScoreBaseballFragment")
                    .withString("matchId","" + matchId)
                    .withString("anchorId", params.getAnchorId())
                    .withInt("screenWidth",params.getScreenWidth())
                    .navigation();
        } else if (5 == sportType) {
            fragment = (BaseFragment) Router.getInstance().
                    build("/SCORE/LiveScoreTennisBallFragment")
                    .withString("matchId","" + matchId)
                    .withString("anchorId", params.getAnchorId())
                    .withInt("screenWidth",params.getScreenWidth())
                    .navigation();
        } else {
            //other sportType
            fragment = (BaseFragment) Router.getInstance().
                    build("/SCORE/LiveScoreFootballFragment")
                    .withString("matchId","" + matchId)
                    .withString("anchorId", params.getAnchorId())
                    .withInt("screenWidth",params.getScreenWidth())
                    .navigation();
        }
        return fragment;
    }

    /**
     * Sizes the score container to the screen width from params, builds the score fragment and
     * adds it with its class name as tag; the layout params cast requires score_container to be a
     * direct child of the DrawerLayout.
     */
    protected void showScoreFragment(int sportType, String matchId) {
        // show score fragment
        int touchVG = ViewIds.score_container;
        FrameLayout vgTouch = findViewOrNull(touchVG);
        DrawerLayout.LayoutParams dp = (DrawerLayout.LayoutParams) vgTouch.getLayoutParams();
        dp.width = params.getScreenWidth();
        vgTouch.setLayoutParams(dp);
        Fragment fragment = createScoreFragment(sportType,matchId);
        // Using the class name as tag means showing the same sport again replaces the earlier
        // instance of that class.
        String tag = fragment.getClass().getName();
        replaceChildFragment(fragment, touchVG, tag);
    }

    /**
     * Stores params under the "params" key; onPrepareData reads them back by type through
     * BundleUtils.
     */
    public static LiveMatchDetailFragment newInstance(LiveRoomParams params) {
        LiveMatchDetailFragment fragment = new LiveMatchDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
