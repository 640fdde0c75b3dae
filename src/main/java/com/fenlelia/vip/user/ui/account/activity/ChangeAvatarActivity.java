/*
 * Lets the user pick a new avatar from a server-provided list and save it. initViewModel shows the
 * cached avatar and loads the list, marking the entry equal to the current avatar. Tapping an
 * entry moves the selection mark and loads that URL into the large circle, and selectedAvatarUrl
 * always holds whatever the circle last loaded. The confirm button uploads that URL as headImg; on
 * success the cached UserInfo is updated, two LiveEventBus events are posted and the screen
 * closes, and tapping the circle opens the selected image in a full-screen preview route.
 */
package com.fenlelia.vip.user.ui.account.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import callback2.OwnerResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.common.widget.STCircleImageView;
import com.fenlelia.vip.user.data.UpdateUserInfo;
import com.fenlelia.vip.user.data.UserIconData;
import com.fenlelia.vip.user.ui.account.adapter.UserIconListAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.ImageLoader;

import app.config3.SkinManager;

import app.res3.ColorResources;
import app.res3.DimenIds;
import app.res3.DrawableRes2;
import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;

import app.callback.UserApi;

public class ChangeAvatarActivity extends SystemBarActivity {
    private UserApi iconRepository;
    private UserIconListAdapter iconAdapter;
    private CommonTitleBar titleBar;
    private STCircleImageView avatarView;
    private TextView confirmButton;
    private List<UserIconData> iconList;
    /**
     * The current avatar from UserSession, used only to find which list entry to pre-select.
     */
    private String originalAvatarUrl;
    /**
     * Index into iconList of the marked entry, or -1 while none has been marked.
     */
    private int selectedIconIndex;
    private UserApi userRepository;
    private String selectedAvatarUrl;

    public ChangeAvatarActivity() {
        this.iconRepository = new UserApi();
        this.iconAdapter = new UserIconListAdapter(new ArrayList<UserIconData>());
        this.selectedIconIndex = -1;
        this.iconList = new ArrayList<>();
        this.userRepository = new UserApi();
    }

    /**
     * The only place selectedAvatarUrl changes, so the preview circle and the URL that confirm
     * uploads stay in step; both sides are sized to dp_98.
     */
    private void loadAvatar(final String avatarUrl) {
        this.selectedAvatarUrl = avatarUrl;
        final Context activityContext = this.activityContext;
        final STCircleImageView avatarView = this.avatarView;
        final int dp_98 = DimenIds.dp_98;
        ImageLoader.displayUserAvatarResized(activityContext, avatarUrl, avatarView, (int) ResourceUtils.getDimension(dp_98), (int) ResourceUtils.getDimension(dp_98));
    }

    public static void start(final Activity activity) {
        activity.startActivity(new Intent(activity, ChangeAvatarActivity.class));
    }

    /**
     * The cast needs an ArrayList at run time; the only caller builds one.
     */
    private
    void previewImages(final Context context, final List<String> c, final int n) {
        ARouter.getInstance().build("/INFORMATION/AQG")
                .withStringArrayList("IMG_ARRAY", (ArrayList<String>) c)
                .withInt("IMG_INDEX", n)
                .withBoolean("HIDDEN_SHARE", true)
                .navigation(context);
    }

    /**
     * The map carries the single key "headImg", so only the avatar field is sent.
     */
    private void uploadAvatar(final String avatarUrl) {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("headImg", avatarUrl);
        this.userRepository.updateUserInfo(hashMap, new OwnerResultCallback<String>(this) {
            @Override
            public void onFailed(final int n, final String s) {
                // An empty server message falls back to a generic string; the loading state and
                // toast are skipped if the screen is already closing.
                String message = s;
                if (TextUtils.isEmpty(s)) {
                    message = ResourceUtils.getString(StringIds.tw);
                }
                if (!ChangeAvatarActivity.this.isFinishing()) {
                    ChangeAvatarActivity.this.dismissLoading();
                    ChangeAvatarActivity.this.showLongToast(message);
                }
            }

            @Override
            public void onSuccess(final String s) {
                if (!ChangeAvatarActivity.this.isFinishing()) {
                    ChangeAvatarActivity.this.dismissLoading();
                    ChangeAvatarActivity.this.showLongToast(ChangeAvatarActivity.this.getString(StringIds.qr));
                }
                // The server has saved the avatar, so the cached user and the events are updated
                // even once the screen is left. The cached user is updated before the events go
                // out, so listeners that read UserSession already see the new avatar.
                final UserInfo userInfo = UserSession.getUserInfo();
                if (userInfo != null) {
                    userInfo.setImg(avatarUrl);
                    UserSession.saveUserInfo(userInfo);
                }
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(4, "", "", "", avatarUrl, ""));
                LiveEventBus.get("KEY_UserUpdateAvatar").post(avatarUrl);
                ChangeAvatarActivity.this.finish();
            }
        });
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return this.titleBar;
    }

    @Override
    protected void initData() {
        // Nothing opens until an avatar URL has been loaded, for example when the session has no
        // user and no icon was tapped yet.
        this.avatarView.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                if (ChangeAvatarActivity.this.activityContext != null && !TextUtils.isEmpty(ChangeAvatarActivity.this.selectedAvatarUrl)) {
                    final ArrayList<String> list = new ArrayList<String>();
                    list.add(ChangeAvatarActivity.this.selectedAvatarUrl);
                    ChangeAvatarActivity.this.previewImages(ChangeAvatarActivity.this.activityContext, list, 0);
                }
            }
        });
        this.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onTitleBarAction(final View view, final int n, final String s) {
                if (n == 2) {
                    ChangeAvatarActivity.this.finish();
                }
            }
        });
        // The first tap enables confirm. The old mark is cleared only if its index is still inside
        // the adapter data, then the tapped entry is marked and the whole list redrawn, so moving
        // from entry 1 to entry 3 unmarks 1, marks 3 and loads entry 3's URL.
        this.iconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int n) {
                if (!ChangeAvatarActivity.this.confirmButton.isEnabled()) {
                    ChangeAvatarActivity.this.confirmButton.setEnabled(true);
                }
                if (ChangeAvatarActivity.this.selectedIconIndex != -1 && baseQuickAdapter.getData().size() > ChangeAvatarActivity.this.selectedIconIndex) {
                    ChangeAvatarActivity.this.iconList.get(ChangeAvatarActivity.this.selectedIconIndex).setClick(false);
                }
                ChangeAvatarActivity.this.selectedIconIndex = n;
                ChangeAvatarActivity.this.iconList.get(ChangeAvatarActivity.this.selectedIconIndex).setClick(true);
                baseQuickAdapter.notifyDataSetChanged();
                ChangeAvatarActivity.this.loadAvatar(ChangeAvatarActivity.this.iconList.get(ChangeAvatarActivity.this.selectedIconIndex).getStrImage());
            }
        });
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // The upload uses the URL last loaded into the circle, which before any tap is the
                // session's current avatar.
                if (!TextUtils.isEmpty(ChangeAvatarActivity.this.selectedAvatarUrl)) {
                    ChangeAvatarActivity.this.uploadAvatar(ChangeAvatarActivity.this.selectedAvatarUrl);
                }
            }
        });
    }

    @Override
    protected void applyImmersionBar() {
        // The status bar is made transparent with dark icons, while the navigation bar keeps the
        // color the base class supplies.
        ImmersionBar.with(this).statusBarColor(ColorResources.transparent).navigationBarColor(this.getNavigationBarColorRes()).statusBarDarkFont(true).init();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.l6q;
    }

    @Override
    protected void initViewModel() {
        // With no cached user, originalAvatarUrl stays null, so no list entry is pre-selected and
        // the circle stays empty until a tap.
        final UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            this.originalAvatarUrl = userInfo.getImg();
            this.loadAvatar(this.originalAvatarUrl);
        }
        this.iconRepository.getAvatarList(new OwnerResultCallback<List<String>>(this) {
            @Override
            public void onSuccess(final List<String> list) {
                // The list is rebuilt from scratch on each success; when a URL appears more than
                // once, each match is marked and selectedIconIndex ends on the last one.
                ChangeAvatarActivity.this.iconList.clear();
                for (int i = 0; i < list.size(); ++i) {
                    final String s = list.get(i);
                    final UserIconData userIconData = new UserIconData();
                    // Pre-select the icon matching the current avatar
                    if (!TextUtils.isEmpty(ChangeAvatarActivity.this.originalAvatarUrl) && ChangeAvatarActivity.this.originalAvatarUrl.equals(s)) {
                        userIconData.setClick(true);
                        ChangeAvatarActivity.this.selectedIconIndex = i;
                    } else {
                        userIconData.setClick(false);
                    }
                    userIconData.setStrImage(s);
                    ChangeAvatarActivity.this.iconList.add(userIconData);
                }
                // If no entry matches the current avatar, selectedIconIndex keeps its previous
                // value, -1 on the first load.
                ChangeAvatarActivity.this.iconAdapter.setNewData(ChangeAvatarActivity.this.iconList);
            }

            @Override
            public void onFailed(final int n, final String s) {
                String message = s;
                if (TextUtils.isEmpty(s)) {
                    message = ResourceUtils.getString(StringIds.tw);
                }
                if (!ChangeAvatarActivity.this.isFinishing()) {
                    ChangeAvatarActivity.this.showLongToast(message);
                }
            }
        });
    }

    @Override
    protected void findViews() {
        this.titleBar = (CommonTitleBar) this.findViewById(ViewIds.lf);
        // In night mode the title bar's back icon is swapped for a different drawable.
        if (SkinManager.getInstance().isNightMode()) {
            this.titleBar.setLeftImageResource(ContextCompat.getDrawable(this, DrawableRes2.myb));
        }
        this.avatarView = (STCircleImageView) this.findViewById(ViewIds.jsw);
        ((RecyclerView) this.findViewById(ViewIds.jsq)).setAdapter(this.iconAdapter);
        this.confirmButton = (TextView) this.findViewById(ViewIds.jsf);
    }

    @Override
    protected
    void onViewClick(final View view) {
    }
}
