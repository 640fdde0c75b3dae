/*
 * Shows the member's level screen: a looping gallery of level cards on top, the benefit list for
 * the selected level below, a level badge and a daily-task fragment. Two view model streams feed
 * it: level sets the current level and its value text, while memberRights rebuilds the gallery
 * cards and the level-to-benefits map from up to ten privilege entries, then calls setupGallery,
 * showBenefits and updateLevelProgress in that order. currentLevel is the shared state; the level
 * stream, the rights data and the gallery selection all overwrite it, and the badge and benefit
 * list read it. showBenefits needs the adapter that findViews creates.
 */
package com.fenlelia.vip.user.ui.member.activity;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.Router;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.user.databinding.ActivityMyMemberBinding;
import com.fenlelia.vip.user.ui.member.adapter.MemberBenefisAdapter;
import com.fenlelia.vip.user.ui.member.adapter.MemberGllayLoopAdapter;
import com.fenlelia.vip.user.ui.member.bean.GallyBean;
import com.fenlelia.vip.user.ui.member.bean.MemberLevelBean;
import com.fenlelia.vip.user.ui.member.bean.MemberQuanYiBean;
import com.fenlelia.vip.user.ui.member.fragment.MyMemberTaskFragment;
import com.fenlelia.vip.user.ui.member.vm.MemberVM;
import com.fenlelia.vip.user.ui.member.weight.gally.GalleryItemTransformer;
import com.fenlelia.vip.user.ui.member.weight.gally.GalleryLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import config.ThemeManager;

import commonres.CommonColorResources;

import res.ColorResources;
import res.DrawableResources;
import app.res3.ViewIds;

import app.livedata.LiveDataResult;

/**
 * 我的会员界面
 */
@Route(path = "/USER/MyMemberActivity")
public class MyMemberActivity extends BaseRefreshActivity {

    private ActivityMyMemberBinding binding;
    private MemberVM viewModel;

    /**
     * Filled from the intent by the router injection in findViews and passed to
     * MyMemberTaskFragment; stays false when the extra is absent.
     */
    @Autowired(name = "ischangeDailyTask")
    public boolean changeDailyTask = false;


    private MemberGllayLoopAdapter loopAdapter;
    private MemberBenefisAdapter benefitsAdapter;

    /**
     * At most the first ten privilege entries of the latest rights result; gallery positions are
     * mapped onto it by modulo.
     */
    private List<MemberQuanYiBean.PrivilegeDetailsBean> privilegeDetails;

    /**
     * Rebuilt on each rights result with one card per privilege entry, in the same order, and
     * changed in place by updateLevelProgress.
     */
    private List<GallyBean> galleryItems;

    /**
     * Ten badge icons indexed directly by level, 0 to 9.
     */
    private int[] levelIcons = {
            DrawableResources.ic_member_level_0,
            DrawableResources.ic_member_level_1,
            DrawableResources.ic_member_level_2,
            DrawableResources.ic_member_level_3,
            DrawableResources.ic_member_level_4,
            DrawableResources.ic_member_level_5,
            DrawableResources.ic_member_level_6,
            DrawableResources.ic_member_level_7,
            DrawableResources.ic_member_level_8,
            DrawableResources.ic_member_level_9
    };
    /**
     * Written by the level stream, the rights data and the gallery selection; read by the badge
     * and the benefit list.
     */
    private int currentLevel = 0;

    @Override
    public View createContentView() {
        binding = ActivityMyMemberBinding.inflate(createLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {


        viewModel.level.observe(this, new Observer<LiveDataResult<MemberLevelBean>>() {
            @Override
            public void onChanged(LiveDataResult<MemberLevelBean> result) {
                if(result != null){
                    try{
                        MemberLevelBean memberLevelBean = result.getData();
                        if(memberLevelBean != null){
                            // The rights data later sets currentLevel as well, so whichever result
                            // arrives last decides the level.
                            currentLevel = memberLevelBean.getCurrentLevel();
                            binding.firstText.setText(""+ memberLevelBean.getCurrentLevelValue());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });

        viewModel.memberRights.observe(this, new Observer<LiveDataResult<MemberQuanYiBean>>() {
            @Override
            public void onChanged(LiveDataResult<MemberQuanYiBean> result) {
                try{

                    // A new list each time, so cards from an earlier result are never kept.
                    galleryItems = new ArrayList<>();

                    MemberQuanYiBean myMemberVipBean = result.getData();
                    if(myMemberVipBean != null ){
                        List<MemberQuanYiBean.PrivilegeDetailsBean> privilegeDetails_ = myMemberVipBean.getPrivilegeDetails();
                        if(privilegeDetails_ != null && privilegeDetails_.size() > 0){
                            // Capped at ten entries, the same count as levelIcons; subList returns
                            // a view of the original list, not a copy.
                            if(privilegeDetails_.size() > 10){
                                privilegeDetails = privilegeDetails_.subList(0,10);
                            }else{
                                privilegeDetails = privilegeDetails_;
                            }

                            for(MemberQuanYiBean.PrivilegeDetailsBean privilegeDetailsBean : privilegeDetails){
                                // privilegeMap is not cleared first: put replaces the entry for
                                // each level present, while levels missing from the new data keep
                                // their older rows.
                                privilegeMap.put(privilegeDetailsBean.getLevel(),privilegeDetailsBean.getPrivilegeNameToValues());

                                GallyBean gallyBean = new GallyBean();
                                // Each card starts with flag 1, zero progress and the level's
                                // minimum value as its target; updateLevelProgress then corrects
                                // these.
                                gallyBean.setLevel("V"+privilegeDetailsBean.getLevel());
                                gallyBean.setCurrentProgress(0);
                                gallyBean.setNeedValue(privilegeDetailsBean.getLevelMinValue());
                                gallyBean.setGetThisLevel(1);
                                galleryItems.add(gallyBean);
                            }
                            // setupGallery first takes currentLevel from the rights data, then
                            // showBenefits and updateLevelProgress read that same level.
                            setupGallery(myMemberVipBean);
                            showBenefits(myMemberVipBean);
                            updateLevelProgress(myMemberVipBean);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        binding.badgeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyMemberActivity.this.finish();
            }
        });



        binding.secondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.navigateToPath(MyMemberActivity.this, "/USER/DT");
            }
        });

    }




    /**
     * Becomes true after the first selection notice, so only later selections refresh the benefits
     * and badge; the first refresh comes from the rights observer.
     */
    private boolean galleryInitialized = false;
    private void setupGallery(MemberQuanYiBean myMemberVipBean) {
        if(myMemberVipBean != null){
            currentLevel = myMemberVipBean.getCurrentLevel();
        }
        GalleryLayoutManager galleryLayoutManager = new GalleryLayoutManager(0);
        int size = 0;
        if(privilegeDetails != null){
             // The start position is offset by size times 1000 and the listener maps positions
             // back by modulo: with 10 entries and level 3 the gallery starts at 10003, and 10003
             // % 10 = 3 selects the fourth entry.
             size = privilegeDetails.size() * 1000;
        }
        galleryLayoutManager.attach(binding.topList,
                currentLevel + size);
        galleryLayoutManager.setItemTransformer(new GalleryItemTransformer());

        galleryLayoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                if(privilegeDetails != null){
                    // Position 10015 with 10 entries reads entry 5; currentLevel then takes that
                    // entry's level field, not the index.
                    MemberQuanYiBean.PrivilegeDetailsBean bean = privilegeDetails.get(position % privilegeDetails.size());
                    if(bean != null){
                        currentLevel = bean.getLevel();
                    }
                }
                if(galleryInitialized){
                    // With null, both methods keep currentLevel as set here: showBenefits swaps to
                    // that level's benefits and updateLevelProgress only changes the badge.
                    showBenefits(null);
                    updateLevelProgress(null);
                }
                galleryInitialized = true;

            }
        });

        loopAdapter = new MemberGllayLoopAdapter(activityContext, galleryItems);
        binding.topList.setAdapter(loopAdapter);
    }

    private void setupBenefitsList() {
        binding.bottomList.setLayoutManager(new LinearLayoutManager(activityContext));
        benefitsAdapter = new MemberBenefisAdapter(new ArrayList<>(), this);
        binding.bottomList.setAdapter(benefitsAdapter);
    }

    /**
     * Maps each privilege level to its name-to-value benefit rows; filled by the rights observer
     * and read by showBenefits.
     */
    HashMap<Integer,List<MemberQuanYiBean.PrivilegeDetailsBean.PrivilegeNameToValuesBean>> privilegeMap = new HashMap<>();
    private void showBenefits(MemberQuanYiBean myMemberVipBean) {
        int currentPosition = 0;
        if(myMemberVipBean != null){
            currentLevel = myMemberVipBean.getCurrentLevel();
        }
        currentPosition = currentLevel;

        List<MemberQuanYiBean.PrivilegeDetailsBean.PrivilegeNameToValuesBean> benefits = privilegeMap.get(currentPosition);
        // A level with no map entry leaves the list showing the previous benefits.
        if(benefits != null){
            benefitsAdapter.setNewData(benefits);
        }
    }

    private void updateLevelProgress(MemberQuanYiBean myMemberVipBean) {
        if(myMemberVipBean != null){
            currentLevel = myMemberVipBean.getCurrentLevel();
        }
        // The badge is picked by using the level itself as the index into levelIcons.
        binding.filterImage.setImageResource(levelIcons[currentLevel]);
        if(myMemberVipBean != null){
            // Cards at an index up to the current level get flag 2 and full progress, those above
            // get flag 1 and zero; the current card is then overridden below.
            for(int i = 0 ; i < galleryItems.size(); i++){
                if(i <= currentLevel){
                    galleryItems.get(i).setGetThisLevel(2);
                    galleryItems.get(i).setCurrentProgress(100);
                }else{
                    galleryItems.get(i).setGetThisLevel(1);
                    galleryItems.get(i).setCurrentProgress(0);
                }
            }
            // per stays 100 if the computation below throws.
            int per = 100;
            try{
                // Progress is the share of the current level's span already earned: value 150,
                // level minimum 100 and next minimum 300 give 50 / 200 * 100 = 25. The float cast
                // stops the division from truncating to 0.
                per = (int) ((float)(myMemberVipBean.getCurrentLevelValue() - myMemberVipBean.getCurrentLevelMinValue()) / (myMemberVipBean.getNextLevelMinValue() - myMemberVipBean.getCurrentLevelMinValue()) * 100);

            }catch (Exception e){

            }

            galleryItems.get(currentLevel).setCurrentProgress(per);
            galleryItems.get(currentLevel).setToNextVlue(myMemberVipBean.getRemainValue());
            galleryItems.get(currentLevel).setGetThisLevel(0);
            // The last card counts as the top level, so it gets the top-level message and full
            // progress instead of the remaining points.
            if(currentLevel == (galleryItems.size()-1)){
                galleryItems.get(currentLevel).setDwonString("您已是最高等级会员啦！！");
                galleryItems.get(currentLevel).setCurrentProgress(100);
            }else{
                galleryItems.get(currentLevel).setDwonString("加油! 还有"+myMemberVipBean.getRemainValue()+"分升为更高级会员");
            }
            // The cards were changed in place, so the adapter is told to redraw all of them.
            binding.topList.getAdapter().notifyDataSetChanged();
        }

    }

    @Override
    protected void applyImmersionBar() {
        if (ThemeManager.getInstance().isNightMode()) {
           ImmersionBar.with(this)
                   .statusBarDarkFont(false, 0.5f)
                    .statusBarColor(ColorResources.transparent)
                    .navigationBarColor(CommonColorResources.transparent)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarColor(getStatusBarColorRes())
                    .statusBarColor(ColorResources.transparent)
                    .navigationBarColor(CommonColorResources.transparent)
                    .init();
        }
    }

    // 禁用异步 inflate
    @Override
    protected boolean useAsyncInflate() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViewModel() {
        viewModel.loadLevel();
        viewModel.loadMemberRights();
    }

    @Override
    protected void onPostPresenterInit() {
        viewModel = getViewModel(MemberVM.class);
    }

    @Override
    protected void findViews() {


        // Injection must happen before the fragment is created, because it fills changeDailyTask,
        // which newInstance receives.
        Router.INSTANCE.inject(this);

        // commitAllowingStateLoss commits even if the activity state has already been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(ViewIds.member_task_container, MyMemberTaskFragment.newInstance(changeDailyTask))
                .commitAllowingStateLoss();

        // Creates the benefit adapter with an empty list; showBenefits later replaces its data.
        setupBenefitsList();
    }




}
