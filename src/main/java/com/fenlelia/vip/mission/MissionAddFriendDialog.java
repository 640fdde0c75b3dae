/*
 * Shows a share link as a QR code in a full-window dialog, with a button that copies the link, a
 * long press that offers to save the code, and a close button. The owner calls show() and then
 * setLink. On first show, onCreate binds the views and listeners and posts QR generation to the
 * image view, so generation runs after the link is set and after layout has given the view a size.
 * The drawn bitmap is kept in qrBitmap so saveQrCode can write it to storage.
 */
package com.fenlelia.vip.mission;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenlelia.vip.common.baserx.RxTaskHelper;
import com.fenlelia.vip.common.baserx.SubThreadTask;
import com.fenlelia.vip.common.baserx.ValueConsumer;
import com.fenlelia.vip.common.dialog.CommonDialog;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import image.ImageSaver;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StyleRes;
import toast.ToastUtils;
import app.util.DebouncedClickListener;

import java.io.File;

public class MissionAddFriendDialog extends Dialog {

    private ImageView qrImage;
    private ImageView copyButton;
    private ImageView closeButton;
    private Bitmap qrBitmap;
    private String link;
    private CommonDialog saveDialog;

    public MissionAddFriendDialog(@NonNull Context context) {
        super(context, StyleRes.common_dialog);

    }

    private void copyLink() {

        // Copies whatever link was most recently passed to setLink.
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Activity.CLIPBOARD_SERVICE);
        cmb.setText(link);
        ToastUtils.showCustomToast(getContext(), "链接已复制成功\n去微信分享给好友吧～", LayoutRes2.mhj, Toast.LENGTH_SHORT);
    }

    private void showQrDialog() {
        // Posting defers generation until the image view has been laid out, because createImage
        // uses its width and height, and until the caller has stored the link.
        qrImage.post(() ->{
            generateQrCode();
        });
    }

    private void bindListeners() {
        saveDialog.setListener(new CommonDialog.ActionCallback() {
            @Override
            public void onConfirm() {
                // Saving continues in the background, so both dialogs close at once without
                // waiting for the result toast.
                saveQrCode();
                if (saveDialog != null) {
                    saveDialog.dismiss();
                    dismiss();
                }
            }

            @Override
            public void cancel() {
                if (saveDialog != null) {
                    saveDialog.dismiss();
                }
            }
        });
        findViewById(IdRes2.dd).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                saveDialog.show();
                saveDialog.setConfirmText("保存");
                saveDialog.setCancelText("取消");
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyLink();
            }
        });
        closeButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
    }

    private void initViews() {
        qrImage = findViewById(IdRes2.dg);
        copyButton = findViewById(IdRes2.dj);
        closeButton = findViewById(IdRes2.dh);
        saveDialog = new CommonDialog(getContext(),
                "保存图片", "是否保存二维码?");
    }

    private void generateQrCode() {
        qrBitmap = CodeUtils.createImage(link, qrImage.getWidth(),
                qrImage.getHeight(), null);
        qrImage.setImageBitmap(qrBitmap);
    }

    public void saveQrCode() {
        RxTaskHelper.runInBackground(new SubThreadTask<String>() {
            @Override
            public String onSubThread() {
                try {
                    // An empty string tells the consumer that saving failed, both when no code has
                    // been drawn and when saving throws.
                    if (qrBitmap == null) {
                        return "";
                    }
                    String parentDir = "dq";
                    return ImageSaver.saveBitmap(parentDir, qrBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        }, new ValueConsumer<String>() {
            @Override
            public void accept(@NonNull String path) {
                if (TextUtils.isEmpty(path)) {
                    ToastUtils.showToast("保存失败");
                } else {
                    ToastUtils.showToast("保存成功");
                    Uri uri = Uri.fromFile(new File(path));
                    // The media-scanner broadcast asks the system to index the saved file so that
                    // gallery apps list it.
                    final Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);
                    getContext().sendBroadcast(scanIntent);
                }
            }
        });

    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.mdc);
        try {
            // Touching outside the dialog closes it, and the window is stretched to the full
            // screen and centered.
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            initViews();
            bindListeners();
            showQrDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
