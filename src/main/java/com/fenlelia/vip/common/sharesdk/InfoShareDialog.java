/*
 * Bottom dialog that shares one ShareParams. The constructor starts a short-url request, and
 * onCreate lays out the window and a five-column grid holding one item with code 11. A tap on the
 * row is routed by code: 11 hands shareInfo to ShareManager, 7 copies shareInfo.getSource() to the
 * clipboard, and other codes call onShareMore, after which the dialog dismisses. The urlReady flag
 * is shared between the short-url callback and the click handler. While it is false, codes 1 to 5
 * show a loading toast and start the request again.
 */
package com.fenlelia.vip.common.sharesdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ColorResources;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StyleRes;

import callback2.HandlerResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.hxty1.data.ShareUrlData;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import constants.AppConstants;

import shareapi.ShareUrlRequester;

import share.ShareManager;

import share.ShareActivityHandler;
import share.ShareParams;
import share.ShareResult;

public class InfoShareDialog extends Dialog {

    private Context context;
    private InfoShareAdapter adapter;
    private TextView cancelView;
    private ShareActivityHandler shareHelper;
    private ShareParams shareInfo;
    /**
     * Starts true, so sharing is not held back when no request is made; false while a request is
     * pending or after it fails.
     */
    private boolean urlReady = true;

    public InfoShareDialog(@NonNull Activity context,
            ShareParams info) {
        super(context, StyleRes.common_dialog);
        this.context = context;
        this.shareInfo= info;
        this.shareHelper = new ShareActivityHandler(context) {
        };
        // The request starts before the dialog is shown, so the short url may arrive before the
        // first tap.
        requestShortUrl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_info_share);
        try {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(ColorResources.transparent_66);
            window.setWindowAnimations(StyleRes.dialog_bottom);

            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initViews() {
        RecyclerView list = findViewById(IdRes2.rv_info_share);
        cancelView = findViewById(IdRes2.tv_info_share_cancel);
        GridLayoutManager manager = new GridLayoutManager(context, 5);
        list.setLayoutManager(manager);
        List<ShareResult> items = buildShareItems();
        adapter = new InfoShareAdapter(items);
        list.setAdapter(adapter);
        bindListeners();
    }

    private List<ShareResult> buildShareItems() {
        List<ShareResult> items = new ArrayList<>();
        ShareResult item = new ShareResult();
        item.setRequestCode(11);
        items.add(item);
        return items;
    }

    private void bindListeners() {
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        cancelView.setOnClickListener(this::onCancelClick);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == IdRes2.ll_share_item) {
            Object object = adapter.getItem(position);
            if (object instanceof ShareResult) {
                ShareResult result = (ShareResult) object;
                int requestCode = result.getRequestCode();
                if (!urlReady) {
                    // Codes 1 to 5 wait until the short url is ready
                    if ((requestCode == 1
                            || requestCode == 2
                            || requestCode == 3
                            || requestCode == 4
                            || requestCode == 5)) {
                        ToastUtils.show(AppConstants.SHARE_URL_LOADING);
                        requestShortUrl();
                        // Returning here skips the final dismiss, so the dialog stays open for
                        // another tap.
                        return;
                    }
                }
                switch (requestCode) {
                    case 11:
                        // The dialog is still dismissed after this by the call at the end of the
                        // method.
                        ShareManager.getInstance().share(context, shareInfo);
                        break;
                    case 7:
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The copied text is the short url if one has arrived, otherwise the
                        // source the caller set.
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", shareInfo.getSource()));
                        ToastUtils.show(AppConstants.COPY_SUCCESS);
                        dismiss();
                        break;
                    default:
                        onShareMore();
                        break;
                }
            }
        }

        dismiss();
    }

    private void onShareMore() {
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Uses extra as the url and thumbUrl as the title text; if either is empty, or shareInfo is
     * null, nothing is requested and urlReady stays as it was.
     */
    private void requestShortUrl() {
        if (shareInfo != null) {
            String url = shareInfo.getExtra();
            String textTitle = shareInfo.getThumbUrl();
            if (TextUtils.isEmpty(url)
                    || TextUtils.isEmpty(textTitle)) {
                return;
            }
            // Cleared before the request so that taps made while it is pending are held back.
            urlReady = false;
            new ShareUrlRequester().fetchShortUrl(url, textTitle, new HandlerResultCallback<ShareUrlData>() {
                @Override
                public void onError(int code, String msg) {
                    // After an error the flag stays false, so each later tap on codes 1 to 5
                    // starts a new request.
                    urlReady = false;
                }

                @Override
                public void onData(ShareUrlData data) {
                    // Only a non-empty short url sets the flag true; it also replaces the source
                    // in shareInfo, which code 7 then copies.
                    urlReady = false;
                    if (data != null) {
                        String shortUrl = data.getShortUrl();
                        if (!TextUtils.isEmpty(shortUrl)) {
                            shareInfo.setSource(shortUrl);
                            urlReady = true;
                        }
                    }
                }
            });
        }
    }

}
