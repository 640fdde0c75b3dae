/*
 * ARouter provider, reached at "/LIVE/AnchorApplyProvider", for the anchor features. init stores
 * the Context that later page navigation uses. Anchor status comes from PersonalInfoManager. In
 * applyAsAnchor, an anchor is sent to a download web page. A non-anchor's application result is
 * fetched from LiveApi: an empty link opens the certification web page, and a non-empty link opens
 * the application form. createRoomView builds the live room view from the given activity, params
 * and callback.
 */
package sysavio;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.baselib.utils.EnvConfig;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.api.ApiRepository;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;

import router.Router;

import app.bridge.LiveApi;
import app.config3.AnchorConfigManager;
import app.live2.ChatAdminPresenter;
import app.personal.PersonalInfoManager;
import app.support.LevelGroupType;

import callback2.OwnerResultCallback;

import toast.ToastUtils;

import app.provider.SysaVioProvider;
import provider.LiveAnchorProvider;

import chatlist.LiveRoomView;
import liveroom.RoomCallback;

@Route(path = "/LIVE/AnchorApplyProvider")
public class AnchorApplyProvider implements SysaVioProvider, LiveAnchorProvider {

    /**
     * Set only by init. The navigation calls pass it along, so init must have run before
     * applyAsAnchor reaches a page.
     */
    private Context context;
    private LiveApi presenter = new LiveApi();

    @Override
    public void init(Context context) {
        this.context = context;
    }


    @Override
    public void registerLifecycle(LifecycleOwner lifecycleOwner) {
        PersonalInfoManager.getInstance().observeLogin(lifecycleOwner);

    }

    /**
     * 检查是否为主播
     */
    @Override
    public void checkAnchorStatus(AnchorApplyCallback callback) {
        // On error the message is shown as a toast and the callback is given false, so callers
        // always receive exactly one result.
        PersonalInfoManager.getInstance().checkAnchor(new PersonalInfoManager.AnchorCallback() {
            @Override
            public void onAnchorResult(boolean isAnchor) {
                callback.onResult(isAnchor);
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
                callback.onResult(false);
            }
        });
    }

    @Override
    public void applyAsAnchor(LifecycleOwner lifecycleOwner) {
        // An error here is only shown as a toast, and no page is opened.
        PersonalInfoManager.getInstance().checkAnchor(new PersonalInfoManager.AnchorCallback() {
            @Override
            public void onAnchorResult(boolean isAnchor) {
                if (isAnchor) {
                    // 获取下载链接
                    String liveDownloadUrl = getLiveDownloadUrl();
                    // 跳转
                    ResourceUtils.openUrl(liveDownloadUrl);


                } else {
                    presenter.getApplyResult(new OwnerResultCallback<String>(lifecycleOwner) {
                        @Override
                        public void onSuccess(String link) {
                            // An empty or null link leads to certification. Any text at all leads
                            // to the form, always opened with isAnchor false.
                            if (TextUtils.isEmpty(link)) {
                                // 没有链接时-认证页
                                openCertifyPage();
                            } else {
                                // 有链接时-申请页
                                openAnchorForm(false);
                            }

                        }

                        @Override
                        public void onFailed(int errorCode, String message) {

                            // An empty server message is replaced by a fixed network-failure text,
                            // so the toast is never blank.
                            String show = !TextUtils.isEmpty(message) ? message : "网络出了小差，连接失败~";
                            ToastUtils.show(show);


                        }
                    });
                }

            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });

    }

    /**
     * 创建直播间视图
     */
    @Override
    public LiveRoomView createRoomView(FragmentActivity activity, LifecycleOwner lifecycleOwner, LiveRoomParams liveRoomParams, RoomCallback callback) {
        // Each call returns a new ChatAdminPresenter. No view is cached here.
        return new ChatAdminPresenter(activity, lifecycleOwner, liveRoomParams, callback);
    }


    /**
     * 打开主播申请表单页
     */
    private void openAnchorForm(boolean isAnchor) {
        // 打开主播认证信息申请新表单
        Router.getInstance().build("/LIVE/DDE")
                .withBoolean("isAnchor", isAnchor)
                .navigation(context);
    }

    /**
     * 打开主播认证页
     */
    private void openCertifyPage() {
        // The page address is the H5 base URL followed by the certify path from LevelGroupType.
        String url = ApiRepository.getH5url();
        url += LevelGroupType.getCertifyPath();

        // 打开认证页面，并传递支持JS的类型参数
        Router.getInstance().build("/LIVE/EER")
                .withString("KEY_WEB_URL", url)
                .withString("KEY_WEB_TITLE", "认证信息")
                .withInt("KEY_WEB_JS_TYPE", 204)
                .navigation(context);
    }


    private String getLiveDownloadUrl() {
        StringBuilder endpoint = new StringBuilder();
        if (EnvConfig.isDev()) {
            // 开发环境
            endpoint.append("");
        } else if (EnvConfig.isTest()) {
            // 测试环境
            endpoint.append("");
        } else if (EnvConfig.isBeta()) {
            // 预发布环境
            endpoint.append("");
        } else {
            // 生产环境
            endpoint.append("");
        }
        // The result is the configured apply URL with "livedownload.html" joined straight on. No
        // separator is added, so any "/" must already end the configured value.
        endpoint.append(AnchorConfigManager.getInstance().getAnchorApplyUrl());
        endpoint.append("livedownload.html");
        return endpoint.toString();
    }
}
