/*
 * Hosts a web page whose URL comes from the fragment arguments, and tints the error placeholder
 * with a color that also comes from the arguments. It lets the page pick an image through the
 * system chooser and sends some links to other apps. newInstance fills the bundle that initData
 * reads. onFileChooser keeps the web view's callback and starts the chooser with request code
 * 1001, then onActivityResult sends the picked URI back and clears the callback. shouldOverrideUrl
 * decides for each URL whether to start an activity, load the URL in this web view, or leave it to
 * default handling.
 */
package com.fenlelia.vip.common.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import constants.AppConstants;

public class H5WebFragment extends BaseWebFragment
{
    /**
     * Puts the URL and JS type 201 into the bundle. The color read by initData is put into the
     * same bundle object after setArguments.
     */
    public static H5WebFragment newInstance(String url)
    {
        H5WebFragment fragment = new H5WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_WEB_URL", url);
        bundle.putInt("KEY_WEB_JS_TYPE", 201);
        fragment.setArguments(bundle);
        bundle.putString("WEB_FRAGMENT_COLOR", "#8A1639");
        return fragment;
    }

    @Override
    protected void initEvents()
    {
        super.initEvents();
        if (getPlaceholderView() != null)
        {
            // Retry moves the placeholder back to the content state and runs initData again, so
            // the page load and the background color are applied anew.
            getPlaceholderView().setPageErrorRetryListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    showPlaceholderContent();
                    initData();
                }
            });
        }
    }

    @Override
    protected void initData()
    {
        super.initData();
        try
        {
            // Color.parseColor throws on a malformed string, so the parse sits in the try block. A
            // failure is only logged and the placeholder keeps its default background.
            String colorHex = getArguments().getString("WEB_FRAGMENT_COLOR");
            if (getPlaceholderView() != null && !TextUtils.isEmpty(colorHex))
            {
                getPlaceholderView().setBgColor(Color.parseColor(colorHex));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean shouldShowProgress() {
        return false;
    }

    private ValueCallback<Uri> singleFileCallback = null;
    /**
     * Holds the web view's pending multi-URI callback from the chooser launch until the result
     * arrives. It is set to null after delivery, so each callback is answered once.
     */
    private ValueCallback<Uri[]> filePathsCallback = null;

    @Override
    protected void onFileChooser(WebView webView, ValueCallback<Uri[]> filePathsCallback)
    {
        super.onFileChooser(webView, filePathsCallback);
        this.filePathsCallback = filePathsCallback;
        openFileChooser();
    }

    private void openFileChooser()
    {
        // Offers only openable image content. Request code 1001 must match the checks in
        // onActivityResult and onFileChooserResult.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1001)
        {
            // A result with no waiting callback is ignored.
            if (singleFileCallback == null && filePathsCallback == null)
            {
                return;
            }
            // Is null when the chooser was cancelled or returned no intent.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            // The multi-URI callback takes priority over the single one.
            if (filePathsCallback != null)
            {
                onFileChooserResult(requestCode, resultCode, intent);
            }
            else if (singleFileCallback != null)
            {
                singleFileCallback.onReceiveValue(result);
                singleFileCallback = null;
            }
        }
    }

    @TargetApi(21)
    private void onFileChooserResult(int requestCode, int resultCode, Intent intent)
    {
        if (requestCode != 1001 || filePathsCallback == null)
            return;

        // Stays null on cancel or when no intent comes back, which reports no selection to the
        // page.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK)
        {
            if (intent != null)
            {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Only the first clip item is used, and a non-null data string then replaces it.
                // For example, a clip with two items plus a data string yields one URI, parsed
                // from the data string.
                if (clipData != null && clipData.getItemCount() > 0)
                {
                    results = new Uri[]{clipData.getItemAt(0).getUri()};
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        filePathsCallback.onReceiveValue(results);
        filePathsCallback = null;
    }

    /**
     * Returning true means the URL was handled here. Returning false leaves the load to the web
     * view.
     */
    @Override
    protected boolean shouldOverrideUrl(WebView webView, String url)
    {
        Intent intent = null;
        // A null web view or an empty URL falls through to default handling.
        if (webView == null || TextUtils.isEmpty(url))
            return false;
        if (url.startsWith(AppConstants.EXTERNAL_URL_PREFIX))
        {
            intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
        }
        else if (url.endsWith(".apk"))
        {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(AppConstants.APK_CATEGORY_FIRST);
            intent.addCategory(AppConstants.APK_CATEGORY_SECOND);
        }
        else if (url.startsWith(AppConstants.IN_PAGE_URL_PREFIX) || url.startsWith(AppConstants.IN_PAGE_URL_PREFIX_SECOND))
        {
            // URLs with the in-page prefixes are loaded explicitly in this same web view.
            webView.loadUrl(url);
            return true;
        }
        else
        {
            return false;
        }

        try
        {
            // If no activity can handle the intent, the error is only logged. The method still
            // returns true, so the web view does not load the URL itself.
            startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
            e.printStackTrace();
        }
        return true;
    }
}
