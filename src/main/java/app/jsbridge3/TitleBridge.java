/*
 * ARouter-provided contract that lets a WebView page set the title through the JavaScript-exposed
 * showTitle.
 */
package app.jsbridge3;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface TitleBridge extends IProvider {
	void attach(Context context, WebView mView);

	String getName();

	@JavascriptInterface
	void showTitle(String title);

}
