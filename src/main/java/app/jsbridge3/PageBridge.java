/*
 * Service contract, through ARouter's IProvider, for page-level actions a WebView page can invoke:
 * navigation, login, loading indicators, toasts, album and camera launches, and title and back
 * handling. attach, getName and onDestroy lack @JavascriptInterface, so only native code calls
 * them.
 */
package app.jsbridge3;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PageBridge extends IProvider {
	void attach(Context context, WebView mView);

	String getName();

	void onDestroy();


	@JavascriptInterface
	void forward(String data);

	@JavascriptInterface
	void forward(String routePath, String jsonString);

	@JavascriptInterface
	void back();

	@JavascriptInterface
	void login();

	@JavascriptInterface
	void showPageLoading();

	@JavascriptInterface
	void hidePageLoading();

	@JavascriptInterface
	void showDialogLoading();

	@JavascriptInterface
	void hideDialogLoading();

	@JavascriptInterface
	void showToastMsgShort(String msg);

	@JavascriptInterface
	void showToastMsgLong(String msg);

	@JavascriptInterface
	void runAlbum(String contextString);

	@JavascriptInterface
	void runCamera(String contextString);

	@JavascriptInterface
	void setPageTitle(String pageTitle);

	@JavascriptInterface
	void setOnBackPressed(String contextString);

	@JavascriptInterface
	String getAnchorApplySaveParams();



}
