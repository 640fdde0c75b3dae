/*
 * Reads QR codes either from the live camera, through a ZXing CaptureFragment set up in onCreate,
 * or from an image picked in the gallery. Both paths meet in handleScanResult. A result that
 * contains StringConstants.SCAN_URL_KEYWORD and has a non-empty "dkl" query parameter goes back to
 * the caller as RESULT_OK; anything else opens ScanFallbackActivity. Views are wired on the first
 * onStart, guarded by a flag, and the handler for delayed fallbacks is cleared once the activity
 * finishes.
 */
package com.fenlelia.vip.main.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zhihu.matisse.internal.entity.Item;

import res.LayoutIds;
import app.res.ColorRes2;
import res.ViewIds;

import app.strings.StringConstants;

import picker.MatisseUtil;
import picker.PhotoPickCallback;

import cutout.SafeAreaManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QrScanActivity extends AppCompatActivity {
    private final int contentLayoutId = 11;
    /**
     * Posts the delayed fallback; onPause removes its pending callbacks and sets it to null when
     * the activity is finishing.
     */
    private Handler handler = new Handler();
    /**
     * Makes initViews run only on the first onStart.
     */
    private boolean titleBarInitialized = false;

    /**
     * Gallery results pass needDelay as true and wait 800 ms before opening the fallback; camera
     * results open it at once. The immediate branch skips the launch after onPause has cleared the
     * handler.
     */
    private void openFallbackScreen(boolean needDelay) {
        if (needDelay) {
            handler.postDelayed(() -> launchFallback(), 800);
        } else {
            if (handler != null)
                startActivity(new Intent(getBaseContext(), ScanFallbackActivity.class));
        }
    }

    /**
     * A URL that contains the keyword and has ?dkl=abc returns "abc". The same URL without dkl, or
     * any text without the keyword, goes to the fallback. A parse exception is printed and treated
     * as a missing value.
     */
    private void handleScanResult(String qrUrl, boolean needDelay) {
        if (!TextUtils.isEmpty(qrUrl) && qrUrl.contains(StringConstants.SCAN_URL_KEYWORD)) {
            String dklValue = "";
            try {
                dklValue = Uri.parse(qrUrl).getQueryParameter("dkl");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(dklValue)) {
                this.returnScanResult(dklValue);
            } else {
                openFallbackScreen(needDelay);
            }
        } else {
            openFallbackScreen(needDelay);
        }
    }

    /**
     * Packs the value as result_type 1 and result_string in the result intent's extras, sets
     * RESULT_OK and finishes.
     */
    private void returnScanResult(String scanResult) {
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("result_type", 1);
        bundle.putString("result_string", scanResult);
        resultIntent.putExtras(bundle);
        QrScanActivity.this.setResult(RESULT_OK, resultIntent);
        QrScanActivity.this.finish();
    }

    /**
     * Wires the title bar close action and the album and flashlight buttons, then positions and
     * animates the scan line once it has been laid out.
     */
    private void initViews() {
        CommonTitleBar mineTitleBar = findViewById(ViewIds.mdu);
        LinearLayout flashlightLayout = findViewById(ViewIds.mha);
        TextView open_flash_lamp = findViewById(ViewIds.mhw);
        LinearLayout albumLayout = findViewById(ViewIds.mhv);
        ImageView scanLine = findViewById(ViewIds.mhz);

        FrameLayout flLayout = findViewById(ViewIds.mhb);

        mineTitleBar.setListener((view, action, extra) -> {
            // Title bar action 2 closes the scanner.
            if (action == 2) {
                finish();
            }
        });

        albumLayout.setOnClickListener(view -> pickImageFromGallery());

        flashlightLayout.setOnClickListener(view -> {
            // The layout's selected state is flipped first and then drives both the torch and the
            // label text.
            flashlightLayout.setSelected(!flashlightLayout.isSelected());
            CodeUtils.isLightEnable(flashlightLayout.isSelected());
            open_flash_lamp.setText(flashlightLayout.isSelected() ? "关灯" : "开灯");
        });


        // post runs this after scanLine is measured, because its height sets the offset. Without a
        // cutout rect from SafeAreaManager nothing is adjusted and the scan line is not animated.
        scanLine.post(() -> {
            Rect cutOutRect = null;
            if (SafeAreaManager.getInstance() != null && SafeAreaManager.getInstance().getCutoutRect() != null) {
                cutOutRect = SafeAreaManager.getInstance().getCutoutRect();
            }
            if (cutOutRect == null) return;

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) flLayout.getLayoutParams();
            // The scan frame's top margin is set to the top edge of the cutout.
            lp.topMargin = cutOutRect.top;


            lp = (FrameLayout.LayoutParams) scanLine.getLayoutParams();
            // The negative margin shifts the line up by its own height, so it starts above its
            // normal position.
            lp.topMargin = -scanLine.getHeight();
            scanLine.setLayoutParams(lp);

            startScanLineAnimation(flLayout, scanLine);
        });
    }

    private void launchFallback() {
        Intent scanDkl = new Intent(getBaseContext(), ScanFallbackActivity.class);
        startActivity(scanDkl);
    }

    /**
     * Only the first picked path is decoded; an empty list or a missing file returns with no
     * result and no fallback. On success the normal result handling runs with the 800 ms fallback
     * delay, and on failure the delayed fallback opens.
     */
    private void decodeImageFile(List<String> paths) {
        if (paths == null || paths.size() == 0) return;
        String path = paths.get(0);

        File f = new File(path);
        if (!f.exists()) return;

        try {
            CodeUtils.analyzeBitmap(path, new CodeUtils.AnalyzeCallback() {
                @Override
                public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                    handleScanResult(result, true);
                }

                @Override
                public void onAnalyzeFailed() {
                    openFallbackScreen(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Up to 9 images can be picked, though decodeImageFile reads only the first one; cancelling
     * does nothing.
     */
    private void pickImageFromGallery() {
        MatisseUtil.pickImages(this, 9, new PhotoPickCallback() {
            @Override
            public void onPicked(ArrayList<String> localPaths, ArrayList<Uri> remoteUrls, List<Item> items) {
                decodeImageFile(localPaths);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Camera callback; it uses the same handling as the gallery path but without the delay.
     */
    private CodeUtils.AnalyzeCallback scanCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            handleScanResult(result, false);
        }

        @Override
        public void onAnalyzeFailed() {
            openFallbackScreen(false);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.muy);

        ImmersionBar.with(this).navigationBarColor(ColorRes2.black_00).init();
        CaptureFragment captureFragment = new CaptureFragment();
        // The capture fragment gets its own layout, and the analyze callback is attached before
        // the fragment is committed into its container.
        CodeUtils.setFragmentArgs(captureFragment, LayoutIds.mo4);
        captureFragment.setAnalyzeCallback(scanCallback);

        getSupportFragmentManager().beginTransaction().replace(ViewIds.mdp, captureFragment).commit();
    }

    /**
     * Moves the line down by the frame height plus its own height over 2 s, at constant speed,
     * forever. With the negative start margin it sweeps from above the frame to below it; for
     * example, a 600 px frame and a 20 px line give 620 px of travel.
     */
    private void startScanLineAnimation(FrameLayout flLayout, ImageView scanLine) {
        if (flLayout == null || scanLine == null) return;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(scanLine, "translationY", flLayout.getHeight() + scanLine.getHeight());
        objectAnimator.setDuration(2000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);//无限循环
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    /**
     * Only when finishing: pending delayed fallbacks are dropped so no fallback screen opens after
     * this one closes, and handler becomes null.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }
    }

    /**
     * Views are wired on the first onStart only; later restarts skip it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!titleBarInitialized) {
            titleBarInitialized = true;
            initViews();
        }

    }
}
