/*
 * Hosts the certification web page in an AnchorApplyWebFragment and supplies the native pieces the
 * page uses: a title bar, back handling and image upload. The intent extras become the fragment's
 * arguments, and the fragment reports page titles over LiveEventBus on a key ending in this
 * activity's hashCode. An image request stores the page's callback name, checks runtime
 * permissions, opens the Matisse picker, uploads the first chosen file with LiveApi and passes its
 * URL back by running onImgBack in the WebView. Back presses go first to a JS function the page
 * registered, then to the fragment's history.
 */
package com.fenlelia.vip.main.anchor.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import callback2.OwnerResultCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.hxty.data.FileDataBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zhihu.matisse.internal.entity.Item;

import res.R;

import app.bridge.LiveApi;

import toast.ToastUtils;

import picker.PhotoPickCallback;
import picker.MatisseUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 主播认证网页容器
 */
@Route(path = "/LIVE/EER")
public class AnchorApplyWebActivity extends SystemBarActivity {
    private ImageView backView;
    private TextView titleText;

    // 当从原生点击返回时调用此回调，Java主动执行JS方法
    private String backCallbackName;
    // 给H5回调图片上传结果
    private String imgCallbackName;
    // 记录请求权限拒绝信息
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Refilled on each pickImageAfterMediaPermissions call with the entries of permissions not yet
     * granted, so only the missing ones are requested.
     */
    private List<String> deniedPermissions = new ArrayList<>();

    private AnchorApplyWebFragment webFragment;
    private LiveApi uploader = new LiveApi();

    @Override
    public int getLayoutId() {
        return R.layout.mut;
    }

    @Override
    protected void findViews() {
        backView = (ImageView) findView(R.id.j6);
        titleText = (TextView) findView(R.id.gc);

        // Extras such as KEY_WEB_URL and KEY_WEB_TITLE reach the fragment unchanged; with no
        // extras the fragment is added without arguments.
        webFragment = new AnchorApplyWebFragment();
        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                webFragment.setArguments(extras);
            }
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.mnl, webFragment);
        transaction.commit();
    }

    @Override
    protected void initData() {
        if (backView != null) {
            backView.setOnClickListener(this::onBackClick);
        }
        // The hashCode suffix ties the key to this instance, so two open copies of the page do not
        // change each other's titles; AnchorApplyWebFragment builds the same key from its
        // activity.
        LiveEventBus.get("KEY_LIVE_APPLY_TITLE__x" + hashCode(), String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String title) {
                        titleText.setText(ValueUtils.nullToEmpty(title));
                    }
                });
    }

    @Override
    protected void applyImmersionBar() {
        // Transparent status bar with light status text over the page header.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(getNavigationBarColorRes())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void initViewModel() {

    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * 设置返回时执行的JS方法名
     */
    public void setBackCallbackName(String backCallbackName) {
        // While this holds a non-empty name, onBackPressed calls that JS function instead of
        // navigating; null or an empty string restores normal back handling.
        this.backCallbackName = backCallbackName;
    }

    /**
     * 设置标题
     */
    public void setTitleText(String title) {
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /**
     * 选择图片
     *
     * @param callbackName 回调参数，上传后随图片地址一起传给H5
     */
    public void pickImageAfterStoragePermission(String callbackName) {
        // The callback name is kept in a field because picking and uploading finish
        // asynchronously; a later request overwrites it, and an upload that returns after that
        // reports the newer name.
        imgCallbackName = callbackName;
        // Checks only write storage; if it is missing, the request goes out under code 1001, and
        // onRequestPermissionsResult resumes with pickImageFromCamera once it is granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            pickImageFromCamera();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
        }
    }

    /**
     * 选择图片
     */
    public void pickImageAfterMediaPermissions(String callbackName) {
        imgCallbackName = callbackName;
        // Cleared first so denials from an earlier call are not requested again. Example: with
        // camera granted and read storage denied, only READ_EXTERNAL_STORAGE is requested, under
        // code 1000.
        deniedPermissions.clear();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this,
                    permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }

        int denySize = deniedPermissions.size();
        if (denySize > 0) {
            ActivityCompat.requestPermissions(this,
                    deniedPermissions.toArray(new String[denySize]), 1000);
        } else {
            pickImageFromAlbum();
        }
    }

    private void pickImageFromCamera() {
        // Both pick methods open the same picker with the same argument of 1 and differ only in
        // the result handler they call; cancelling does nothing.
        MatisseUtil.select(this, 1, new PhotoPickCallback() {
            @Override
            public void onSelected(ArrayList<String> mPaths, ArrayList<Uri> mUris, List<Item> mSelectedItems) {
                onCameraResult(mPaths);
            }

            @Override
            public void cancel() {
            }
        });
    }

    private void pickImageFromAlbum() {
        MatisseUtil.select(this, 1, new PhotoPickCallback() {
            @Override
            public void onSelected(ArrayList<String> mPaths, ArrayList<Uri> mUris, List<Item> mSelectedItems) {
                onAlbumResult(mPaths);
            }

            @Override
            public void cancel() {
            }
        });
    }

    private void onCameraResult(List<String> result) {
        // Only the first path is used; an empty list, or a path whose file no longer exists, ends
        // the flow without a toast.
        if (result == null || result.size() == 0) {
            return;
        }

        String path = result.get(0);
        File file = new File(path);
        if (file.exists()) {
            uploadImage(file);
        }
    }

    private void onAlbumResult(List<String> result) {
        if (result == null || result.size() == 0) {
            return;
        }

        String path = result.get(0);
        File file = new File(path);
        if (file.exists()) {
            uploadImage(file);
        }
    }

    /**
     * 上传图片到服务器
     */
    private void uploadImage(File file) {
        // Both upload callbacks dismiss this loading dialog, whether the upload succeeds or fails.
        showLoadingWithText(getString(R.string.mn));

        uploader.uploadFile(
                file,
                "image",
                0,
                new OwnerResultCallback<FileDataBean>(this) {
                    @Override
                    public void onSuccess(FileDataBean result) {
                        dismissLoading();
                        if (result != null) {
                            // 给H5回调
                            if (webFragment != null) {
                                WebView webView = webFragment.getWebView();
                                if (webView != null) {
                                    // Passes the URL and the stored callback name as two quoted
                                    // string arguments. Example: imgUrl a.jpg with callback front
                                    // produces javascript:onImgBack("a.jpg", "front"). A success
                                    // with a null body shows the upload-failure string instead.
                                    webView.loadUrl(
                                            "javascript:onImgBack(\""
                                                    + result.imgUrl + "\""
                                                    + ", \"" + imgCallbackName + "\")");
                                }
                            }
                        } else {
                            ToastUtils.show(getString(R.string.mw));
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        dismissLoading();
                        ToastUtils.show(TextUtils.isEmpty(errorMessage) ? getString(R.string.mw) : errorMessage);
                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Precedence is a registered JS back function, then the fragment's own history through
        // handleBack, then the default behaviour. The JS function gets one empty-string argument,
        // and this activity stays open.
        if (!TextUtils.isEmpty(backCallbackName)) {
            if (webFragment != null) {
                WebView webView = webFragment.getWebView();
                if (webView != null) {
                    webView.loadUrl("javascript:" + backCallbackName + "(\"\")");
                }
            }
        } else {
            if (webFragment != null) {
                webFragment.handleBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1000:
                boolean deniedAny = false;
                // An empty grantResults array finds no denial, so the picker opens; a single
                // denied permission leads to the toast below instead.
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        deniedAny = true;
                        break;
                    }
                }
                if (!deniedAny) {
                    pickImageFromAlbum();
                    return;
                }
                break;
            case 1001:
                deniedAny = false;
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        deniedAny = true;
                        break;
                    }
                }
                if (!deniedAny) {
                    pickImageFromCamera();
                    return;
                }
                break;
            // Codes other than 1000 and 1001 return here, so the permission toast appears only for
            // this activity's own requests.
            default:
                return;
        }

        ToastUtils.show("请确认手机拍照或选取相册照片等相关权限");
    }

}
