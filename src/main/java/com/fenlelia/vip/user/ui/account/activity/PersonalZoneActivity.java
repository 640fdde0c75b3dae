/*
 * Shows a user's published content as tabs, built from the PersonalInfo that MyPublishVM loads for
 * the signed-in user. onPostPresenterInit gets the view model, initViewModel starts the load
 * behind a loading placeholder, and initData observes the result and, on success with data, hands
 * it to buildTabs. buildTabs fills the title and fragment lists from the user's roles and binds
 * them to the pager and tab bar. initViewModel and initData both use the view model, so
 * onPostPresenterInit must run before them.
 */
package com.fenlelia.vip.user.ui.account.activity;

import router.Router;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.hxty1.data.AnchorZoneParams;
import com.fenlelia.vip.hxty1.data.PersonalInfo;
import com.fenlelia.vip.hxty1.data.ZoneParams;
import com.fenlelia.vip.user.ui.account.activity.vm.MyPublishVM;

import java.util.ArrayList;

import app.util.DebouncedClickListener;

import app.res3.LayoutIds;
import app.res3.ViewIds;

import app.livedata.LiveDataResult;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class PersonalZoneActivity extends SystemBarActivity {
    private CommonTitleBar titleBar;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private MyPublishVM viewModel;
    private PlaceholderView placeholderView;

    private CommonFragmentStateAdapter pagerAdapter;


    /**
     * Parallel with tabTitles: both are appended in the same order so tab i opens fragment i;
     * neither list is cleared, so each buildTabs call adds to the tabs already there.
     */
    private  ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Wraps the tab bar; it is shown only for users whose role can add tabs beyond the post tab.
     */
    private RelativeLayout container;



    /**
     * Picks the tabs from the user's roles, each title carrying its count. For an anchor who is
     * not an editor and has isProphecyAuthor 1, the titles are 帖子(n), 动态(m), 有料(k) in that order,
     * for example 帖子(12) when the post count is 12.
     */
    private void buildTabs(PersonalInfo pInfo) {
        // The outer test takes any non-zero editor or prophecy flag, while the inner tests need
        // exactly 1, so a flag of 2 alone shows the tab bar with only the post tab in it.
        if (pInfo.isAnchor()||pInfo.getIsEditor()!=0||pInfo.getIsProphecyAuthor()!=0){
           container.setVisibility(View.VISIBLE);
            //帖子
            tabTitles.add("帖子"+"("+pInfo.getPostCount()+")");
            Fragment fragment = (Fragment) Router.getInstance().build("/INFORMATION/PersonalPostReleaseFragment").navigation();
            Bundle bundle = new Bundle();
            bundle.putSerializable("params", new ZoneParams().setUserId(pInfo.getUserId()+"").setParentHashCode(hashCode()));
            fragment.setArguments(bundle);
            fragments.add(fragment);
            //动态
            if (pInfo.isAnchor()){
                tabTitles.add("动态"+"("+pInfo.getDynamicCount()+")");
                AnchorZoneParams params = (AnchorZoneParams) new AnchorZoneParams().setAnchorId(pInfo.getAnchorId()).setUserId(pInfo.getUserId() + "").setIndex(0).setParentHashCode(hashCode());
                Fragment liveFragment = (Fragment) Router.getInstance().build("/LIVEzone/AnchorDynamicFragment").withSerializable("params",params).navigation() ;
                fragments.add(liveFragment);
            }
            //预言(可选)
            if (pInfo.getIsProphecyAuthor()==1){
                tabTitles.add("有料"+"("+pInfo.getInformationCount()+")");
                // A fresh PersonalInfo carrying only the user id is passed on, not the whole
                // loaded record.
                PersonalInfo personalInfo=new PersonalInfo();
                personalInfo.setUserId(pInfo.getUserId());
                Fragment infoFragment = (Fragment) Router.getInstance().build("/INFORMATION/MaterialPublishFragment").withSerializable("personalInfo",personalInfo).navigation() ;
                fragments.add(infoFragment);
            }
            //头条（可选）
            if (pInfo.getIsEditor()==1){
                tabTitles.add("头条"+"("+pInfo.getArticleCount()+")");
                Fragment articleFragment = (Fragment) Router.getInstance().build("/INFORMATION/InfoZonePublishFragment").withString("personal_user_id",pInfo.getUserId()+"").withInt("type",-1).withInt("index",0)
                        .withInt("parentHashCode",hashCode()).navigation() ;
                fragments.add(articleFragment);
            }

        }else {
            container.setVisibility(View.GONE);
             //帖子
            tabTitles.add("帖子"+"("+pInfo.getPostCount()+")");
            Fragment fragment = (Fragment) Router.getInstance().build("/INFORMATION/PersonalPostReleaseFragment").navigation();
            Bundle bundle = new Bundle();
            bundle.putSerializable("params", new ZoneParams().setUserId(pInfo.getUserId()+"").setParentHashCode(hashCode()));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pagerAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every tab's fragment alive once created.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
                TouchFeedback.INSTANCE.vibrate();
            }
        });
    }


    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        titleBar.setListener((v, type, content) -> onTitleBarClick(v, type, content));
        viewModel.personalInfo.observe(this, new Observer<LiveDataResult<PersonalInfo>>() {
            @Override
            public void onChanged(LiveDataResult<PersonalInfo> pLiveDataResult) {
                // The placeholder is hidden first for every outcome, then replaced by an error or
                // empty view when there are no tabs to show.
                hidePlaceholder();
                if (pLiveDataResult.isSuccessed()){
                    if (pLiveDataResult.getData()!=null){
                        PersonalInfo pInfo=pLiveDataResult.getData();
                        buildTabs(pInfo);
                    }else {
                        // A successful response with null data shows the default error, whereas a
                        // failed one shows the empty placeholder with an empty message.
                        showDefaultError();
                    }
                }else {
                    showPlaceholderEmpty("");
                }
            }
        });
        // Retry repeats the first load for the current user; with no one signed in the tap does
        // nothing.
        setPageErrorRetryListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View pView) {
                UserInfo pUserInfo = UserSession.getUserInfo();
                if (pUserInfo!=null){
                    showPlaceholderLoading();
                    viewModel.loadPersonalInfo(pUserInfo.getUid());
                }
            }
        });

    }



    @Override
    protected void onPreInit() {
        super.onPreInit();

    }

    private void onTitleBarClick(View v, int type, String content) {
        // Title bar types 1 and 2 both close the screen.
        if (type == 2 || type == 1) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_my_publish;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initViewModel() {
        UserInfo pUserInfo = UserSession.getUserInfo();
        // Without a signed-in user no request is made and no loading placeholder appears.
        if (pUserInfo!=null){
            showPlaceholderLoading();
            viewModel.loadPersonalInfo(pUserInfo.getUid());
        }

    }

    @Override
    protected void onPostPresenterInit() {
        viewModel = getViewModel(MyPublishVM.class);
    }

    @Override
    protected void findViews() {
        titleBar = findViewById(ViewIds.title_bar);
        placeholderView=findViewById(ViewIds.publish_placeholder);
        container=findViewById(ViewIds.tab_container);
        tabLayout = findViewById(ViewIds.tab_layout);
        viewPager = findViewById(ViewIds.view_pager);
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only passes the result on to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
