/*
 * Hosts a promotion web page inside a RegisterInfoWebFragment and offers helper methods to go with
 * it. launch packs the anchor id, page URL and current user id into the intent. onPreInit turns
 * them into fragment arguments, and findViews adds the fragment with those arguments, so onPreInit
 * must run before findViews. Public methods save a base64 image, copy a link and open the anchor's
 * live room. A back press is first offered to the page through JavaScript, and the activity then
 * posts a result event and closes.
 */
package com.fenlelia.vip.main.ui.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.baserx.RxTaskHelper;
import com.fenlelia.vip.common.baserx.SubThreadTask;
import com.fenlelia.vip.common.baserx.ValueConsumer;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.main.ui.fragment.RegisterInfoWebFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import live.LiveRoomLauncher;

import app.message.MessageStrings;
import app.res.ColorRes2;
import app.res.LayoutIds;
import app.res.ViewIds;

import image.ImageSaver;

import toast.ToastUtils;

import java.io.File;

public class PromotionWebActivity extends SystemBarActivity {

	private ImageView backView;
	private RegisterInfoWebFragment webFragment;
	private Bundle webArgs;
	private String hotAnchorId;

	private void onBackClick(final View v) {
		onBackPressed();
	}

	/**
	 * Without user info from UserManager no screen is opened and nothing is reported.
	 */
	public static void launch(Activity activity, String hotAnchorId, String activitiesUrl, boolean isTestServer) {
		UserInfo userInfo = UserManager.getUserInfo();
		if (userInfo == null) {
			return;
		}
		Intent intent = new Intent(activity, PromotionWebActivity.class);
		intent.putExtra("hotAnchorId", hotAnchorId);
		intent.putExtra("activitiesUrl", activitiesUrl);
		// The uid is turned into a string by concatenation so onPreInit can read it with
		// getStringExtra.
		intent.putExtra("userId", userInfo.getUid() +"");
		activity.startActivity(intent);
	}

	@Override
	protected void initData() {
		if (backView != null) {
			backView.setOnClickListener(v -> onBackClick(v));
		}
	}

	@Override
	protected void applyImmersionBar() {
		ImmersionBar.with(this)
				.statusBarDarkFont(true, 0.2f)
				.statusBarColor(getStatusBarColorRes())
				.navigationBarColor(ColorRes2.white)
				.init();
	}



	//保存Base64位图片
	public void saveImage(String imageData64) {
		// Decoding and writing run off the main thread; the consumer receives the saved path, or
		// an empty string on any failure, such as invalid base64 (caught exception) or bytes that
		// BitmapFactory cannot decode.
		RxTaskHelper.runInBackground(new SubThreadTask<String>() {
			@Override
			public String onSubThread() {
				try {
					byte[] bytes = Base64.decode(imageData64, Base64.DEFAULT);
					Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
					if (bitmap == null) return "";
					return ImageSaver.saveBitmap("dq", bitmap);
				} catch (Exception e) {
					e.printStackTrace();
					return "";
				}
			}
		}, new ValueConsumer<String>() {
			@Override
			public void accept(@NonNull String s) {
				if (TextUtils.isEmpty(s)) {
					ToastUtils.show("保存失败，请稍后重试");
				} else {
					ToastUtils.show("图片已保存至本地");
					// The media-scan broadcast asks the system to index the new file so gallery
					// apps can list it.
					Uri uri = Uri.fromFile(new File(s));
					Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
					sendBroadcast(intent);
				}
			}
		});
	}

	//进入主播房间
	public void enterLiveRoom(String anchorId) {
		// Opens the room of the hotAnchorId read from the launch intent; a null or empty id only
		// shows a toast.
		if(!TextUtils.isEmpty(hotAnchorId)) {
			LiveRoomLauncher.enterRoom(this, new LiveParams(hotAnchorId));
		}else{
			showShortToast("主播Id不能为空~");
		}
	}

	@Override
	protected void onPreInit() {
		Intent intent = getIntent();
		if(intent == null){
			finish();
			return;
		}
		hotAnchorId = intent.getStringExtra("hotAnchorId");
		String userId = intent.getStringExtra("userId");
		// Parameters are joined with '&', so the incoming URL should already carry a query:
		// "page?a=1" with user 7 and anchor 9 gives "page?a=1&chanel=1&userId=7&anchorId=9". A
		// missing URL extra becomes the text "null" followed by the parameters.
		String activitiesUrl =  intent.getStringExtra("activitiesUrl")+ "&chanel=1&userId="+userId +"&anchorId="+hotAnchorId;
		webArgs = new Bundle();
		// These keys are handed unchanged to the fragment in findViews.
		webArgs.putString("KEY_WEB_URL", activitiesUrl);
		webArgs.putString("KEY_WEB_TITLE", MessageStrings.cashRewardMessage);
		webArgs.putInt("KEY_WEB_JS_TYPE", 207);
	}


	//进入主播房间
	public void enterAnchorLiveRoom(String anchorId) {
		// Same behaviour as enterLiveRoom: the room always comes from hotAnchorId.
		if(!TextUtils.isEmpty(hotAnchorId)) {
			LiveRoomLauncher.enterRoom(this, new LiveParams(hotAnchorId));
		}else{
			showShortToast("主播Id不能为空~");
		}
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.activity_promotion_web;
	}

	// 复制链接
	public void copyLink(String url) {
		// A null url copies an empty string; surrounding whitespace is trimmed before copying.
		String result = ValueUtils.nullToEmpty(url);
		ClipboardManager cmb = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(result.trim());
		showShortToast("链接已复制成功\n去微信分享给好友吧～");
	}

	@Override
	protected void initViewModel() {

	}

	@Override
	protected void findViews() {
		backView = (ImageView) findView(ViewIds.iv_back);
		try {
			// Adding the fragment is wrapped so a failure is only logged and the screen stays open
			// without the page.
			webFragment = new RegisterInfoWebFragment();

			webFragment.setArguments(webArgs);
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction();
			transaction.add(ViewIds.fl_web_container, webFragment);
			transaction.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onViewClick(View v) {

	}

	@Override
	public void onBackPressed() {
		// When no fragment exists, a back press does nothing.
		if (this.webFragment != null) {
			WebView webView = this.webFragment.getWebView();
			// The page handles back only when it has a valid URL, has finished loading and is not
			// loading again.
			boolean canWebGoBack = webView != null && this.webFragment.checkUrlValid() && !this.webFragment.isLoading() && this.webFragment.isPageLoaded();
			if (canWebGoBack) {
				webView.evaluateJavascript("javascript:toWebGoBack1()", new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String value) {
						if (PromotionWebActivity.this != null && !isFinishing()) {
							PromotionWebActivity.this.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									try {
										// evaluateJavascript returns a JSON-encoded value, so a
										// page answering the string isProxy gives "\"isProxy\"".
										// That answer keeps the activity open; any other value,
										// including "null", posts the result event and finishes.
										if (!"\"isProxy\"".equals(value)) {
											LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
											PromotionWebActivity.this.finish();
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});
						}
					}
				});
			} else {
				// When the page cannot take the back press, the result event is posted and the
				// screen closes at once.
				LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
				this.finish();
			}
		}
	}
}
