/*
 * Builds a match-lineup share image: the dialog fills a layout with both teams' logos, names,
 * score, kick-off time, referee, coaches, formations, players and a download QR code. It then
 * renders that layout off-screen into a bitmap and writes it as a PNG to external storage. After a
 * short delay it opens either the system share sheet or a custom share dialog for that file. All
 * of this runs once, from onCreate through bindViews, populateView and bindShareData. populateView
 * must set contentWidth before bindShareData sizes the player rows.
 */
package com.fenlelia.vip.hxty.ui.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;
import com.fenlelia.vip.baselib.api.data.FootballBattleArrayShareData;
import com.fenlelia.vip.baselib.api.data.MatchLineupItemBean;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.sharesdk.FootballBattleArrayShareDialog;
import com.fenlelia.vip.hxty.ui.detail.widget.FootballLineupShareView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;
import app.util.DisplayUtils;
import app.util.ImageLoader;
import app.util.ScreenUtils;

import density.DensityUtil;

import app.resources4.ColorRes2;
import app.resources4.DimenRes;
import app.resources4.DrawableIds2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.SkinTextColorIds;
import app.resources4.StringRes2;

import app.state.AppGlobals;

import share.ShareManager;
import share.SystemShareUtils;

import toast.ToastUtils;

public class FootballBattleArrayImgShowDialog2 extends Dialog {

    /**
     * Held as an Activity because it loads images, decodes resources, creates child views, hosts
     * the share dialog and sends the media-scan broadcast.
     */
    private Activity activity;
    /**
     * Source of every displayed value; when null, populateView only shows a toast and nothing is
     * captured or shared.
     */
    private FootballBattleArrayShareData shareData;

    public FootballBattleArrayImgShowDialog2(@NonNull Activity context,
                                             FootballBattleArrayShareData shareData) {
        super(context, SkinTextColorIds.common_dialog);
        this.activity = context;
        this.shareData = shareData;
    }

    /**
     * Pixel width of one formation row, set in populateView to the screen width minus 114dp and
     * divided among the players of each row.
     */
    private int contentWidth;

    /**
     * Reassigned for every player view added, so it only ever holds the most recent one.
     */
    private FlexboxLayout.LayoutParams itemLayoutParams;

    /**
     * Must run after setContentView so the lookups find inflated views; every view field is
     * assigned here before populateView fills them.
     */
    private void bindViews() {
        hostLogo = findViewById(IdRes2.ev);
        hostName = findViewById(IdRes2.ea);
        leagueRound = findViewById(IdRes2.e1);
        score = findViewById(IdRes2.la9);
        matchTime = findViewById(IdRes2.f);
        guestLogo = findViewById(IdRes2.ex);
        guestName = findViewById(IdRes2.ef);
        qrCode = findViewById(IdRes2.l25);
        hostCoach = findViewById(IdRes2.l2a);
        hostFormation = findViewById(IdRes2.l2w);
        guestCoach = findViewById(IdRes2.l2m);
        guestFormation = findViewById(IdRes2.l2y);

        hostLineupView = findViewById(IdRes2.l2f);
        guestLineupView = findViewById(IdRes2.l21);

        hostLineupLayout = findViewById(IdRes2.l2q);
        guestLineupLayout = findViewById(IdRes2.l23);

        referee = findViewById(IdRes2.l29);
        hostLogoWatermark = findViewById(IdRes2.l2t);
        guestLogoWatermark = findViewById(IdRes2.l2x);

        // The content view is both the area captured into the image and, through its parent, the
        // tap target that closes the dialog.
        shareContentView = findViewById(IdRes2.u3);
        ((View) shareContentView.getParent()).setOnClickListener(view -> this.onCloseClick(view));
        populateView();
    }

    private void onCloseClick(View view) {
        this.dismiss();
    }


    private TextView hostName, leagueRound, score, matchTime, guestName, referee;
    private TextView hostCoach, hostFormation;
    private TextView guestCoach, guestFormation;
    private ImageView hostLogo, guestLogo, qrCode, hostLogoWatermark, guestLogoWatermark;

    private FlexboxLayout hostLineupLayout, guestLineupLayout;

    /**
     * Created on first use in showShareDialog and reused afterwards.
     */
    private FootballBattleArrayShareDialog shareDialog;

    private FootballLineupShareView hostLineupView, guestLineupView;

    private View shareContentView;

    /**
     * Fills the header, lineups and QR code before capturing shareContentView, because the
     * snapshot freezes whatever the views hold at that moment.
     */
    private void populateView() {
        if (shareData == null) {
            ToastUtils.show(ResourceUtils.getString(StringRes2.hr));
            return;
        }
        // One 100dp size serves the two team logos and the two watermark logos.
        int w = (int) ResourceUtils.getDimension(DimenRes.dp_100);
        ImageLoader.displayMdpResized(activity, shareData.getHostLogo(), hostLogo, w, w);
        hostName.setText(shareData.getHostName());

        String leagueRoundStr = shareData.getLeague() + shareData.getRound();

        leagueRound.setText(leagueRoundStr);
        String hostTeamScore = shareData.getHostTeamScore();
        String guestTeamScore = shareData.getGuestTeamScore();
        String vsScore = "VS";
        // "VS" stays only when both scores are empty; for scores "2" and "1" the text becomes
        // "2-1".
        if (!TextUtils.isEmpty(hostTeamScore) || !TextUtils.isEmpty(guestTeamScore)) {
            vsScore = NumberUtils.parseInt(hostTeamScore) + "-" + NumberUtils.parseInt(guestTeamScore);
        }
        score.setText(vsScore);
        String time = DateUtils.formatMillis(shareData.getTime(),"MM-dd HH:mm");
        matchTime.setText(ValueUtils.nullToEmpty(time));

        ImageLoader.displayMdpResized(activity, shareData.getGuestLogo(), guestLogo, w, w);
        guestName.setText(shareData.getGuestName());
        ImageLoader.displayMdpResized(activity, shareData.getHostLogo(), hostLogoWatermark, w, w);
        ImageLoader.displayMdpResized(activity, shareData.getGuestLogo(), guestLogoWatermark, w, w);

        String refereeName = shareData.getRefereeName();
        referee.setVisibility(TextUtils.isEmpty(refereeName) ? View.GONE : View.VISIBLE);
        referee.setText(refereeName);

        // If 114dp converts to 342px on a 1080px-wide screen, each row gets 1080 - 342 = 738px to
        // divide.
        int screenW = ScreenUtils.getScreenWidth(AppGlobals.getContext());
        int contentTotalPaddingW = DisplayUtils.dpToPx(114.0F);
        contentWidth = screenW - contentTotalPaddingW;

        bindShareData(shareData);
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inScaled = false; // 禁止缩放
        Bitmap icLogo = BitmapFactory.decodeResource(activity.getResources(), DrawableIds2.ic_launcher_5, option);
        // The QR code encodes the download URL at a 72dp square, with the unscaled launcher icon
        // passed along to CodeUtils.
        int qrSize = (int) ResourceUtils.getDimension(DimenRes.dp_72);
        qrCode.setImageBitmap(CodeUtils.createImage(shareData.getAppDownloadUrl(), qrSize, qrSize, icLogo));

        // The capture size is the screen width minus 76dp by a fixed 710dp; the layout is forced
        // to exactly this size whatever its content.
        int width = ScreenUtils.getScreenWidth(AppGlobals.getContext()) - (int) activity.getResources().getDimension(DimenRes.dp_76);
        int height = DensityUtil.dpToPx(710.0F);
        Bitmap bitmap = captureView(shareContentView, width, height);
        // A null result means saving failed, and sharing is then skipped.
        File imageFile = saveBitmapToFile(bitmap);

        // The share step is posted with a 200ms delay on the current thread's looper, so it runs
        // after onCreate has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (imageFile != null && imageFile.exists()) {
                    showShareDialog(imageFile);
                }
            }
        }, 200L);
    }


    /**
     * Measuring with EXACTLY specs and laying out at the origin gives the view a real size before
     * the dialog is drawn; without this, getWidth and getHeight could be zero and createBitmap
     * would throw.
     */
    private Bitmap captureView(View v, int width, int height) {
        v.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        );
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(b);
        // The white fill makes any transparent areas of the layout white in the saved PNG.
        c.drawColor(Color.WHITE);
        v.draw(c);

        return b;
    }

    /**
     * Returns the written file, or null if any step throws, and callers treat null as nothing to
     * share.
     */
    private File saveBitmapToFile(Bitmap bitmap) {
        // 把生成的分享图片保存为文件，输出到外部存储的 dq 目录下。
        File file = null;
        try {
            // Names are precise only to the second, so two captures within the same second share a
            // name and the later one overwrites the earlier.
            DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() +
                    File.separator + "dq";
            File dir = new File(path);
            if (!dir.exists()) {
                // mkdir creates only this last directory and its result is unchecked; a failure
                // shows up as an exception when the stream opens.
                dir.mkdir();
            }
            file = new File(dir, "image_" + df.format(new Date()) + ".png");
            try (FileOutputStream os = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                os.flush();
                os.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return file;
    }

    /**
     * With system sharing enabled, the image goes straight to the share sheet; otherwise the
     * custom dialog is built once with this file's path and shown.
     */
    private void showShareDialog(File imageFile) {
        if (ShareManager.getInstance().useSystemShare()) {
            SystemShareUtils.shareImage(activity, "分享到", imageFile);
        } else {
            if (shareDialog == null) {
                shareDialog = new FootballBattleArrayShareDialog(activity, imageFile.getAbsolutePath());
                shareDialog.setOnItemClickListener(new FootballBattleArrayShareDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int itemId) {
                        // Item id 6 is the only one handled here: it makes the image visible to
                        // the gallery, closes this dialog and confirms with a toast; other ids do
                        // nothing in this listener.
                        if (6 == itemId) {
                            // 相册可见
                            scanMediaFile(imageFile);
                            dismiss();
                            ToastUtils.show(ResourceUtils.getString(StringRes2.hi));
                        }
                    }
                });
            }
            shareDialog.show();
        }
    }

    /**
     * Asks the media scanner to index the file by broadcasting its file Uri; returns without doing
     * anything when the file or the activity is null.
     */
    private void scanMediaFile(File file) {
        if (file == null || activity == null) {
            return;
        }
        Uri uri = Uri.fromFile(file);
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        activity.sendBroadcast(mediaScanIntent);
    }


    /**
     * Orders players by ascending position number; the guest comparator applies the same rule.
     */
    private static int compareHostPosition(MatchLineupItemBean bean1, MatchLineupItemBean bean2) {
        return Integer.compare(bean1.getPosition(), bean2.getPosition());
    }

    private static int compareGuestPosition(MatchLineupItemBean bean1, MatchLineupItemBean bean2) {
        return Integer.compare(bean1.getPosition(), bean2.getPosition());
    }

    /**
     * Fills the coach and formation texts, then for each side shows one player in its lineup view
     * and builds one FlexboxLayout row per formation segment.
     */
    private void bindShareData(FootballBattleArrayShareData data) {
        String hostCoachName = data.getHostCoachName();
        String hostFormationName = data.getHostFormation();
        String guestCoachName = data.getGuestCoachName();
        String guestFormationName = data.getGuestFormation();

        // An empty coach name shows "-", and an empty formation shows the "阵型：" label followed by
        // "-".
        hostCoach.setText(TextUtils.isEmpty(hostCoachName) ? "-" : "" + hostCoachName);
        hostFormation.setText(TextUtils.isEmpty(hostFormationName) ? "阵型：-" : "阵型：" + hostFormationName);
        guestCoach.setText(TextUtils.isEmpty(guestCoachName) ? "-" : "" + guestCoachName);
        guestFormation.setText(TextUtils.isEmpty(guestFormationName) ? "阵型：-" : "阵型：" + guestFormationName);

        List<MatchLineupItemBean> hostList = data.getHostList();
        if (hostList != null && !hostList.isEmpty()) {
            // Sorts the list inside shareData in place, so players are assigned to rows in
            // position order.
            Collections.sort(hostList, (b1, b2) -> {
                return compareHostPosition(b1, b2);
            });

            // The player shown in hostLineupView comes from getHostPos0, not from the sorted list.
            MatchLineupItemBean pos0 = data.getHostPos0();
            hostLineupView.bindData(pos0, true);
            hostLineupView.setVisibility(View.VISIBLE);

            // Cleared first so that binding again does not stack duplicate rows.
            hostLineupLayout.removeAllViews();
            // Rows are built only for a dash-separated formation. Each part must be an integer
            // above zero, and the list must hold at least their sum, for example 10 players for
            // "4-4-2". Otherwise parseInt, the division or get throws, and onCreate's catch ends
            // setup.
            if (!TextUtils.isEmpty(hostFormationName) && hostFormationName.contains("-")) {
                String[] split = hostFormationName.split("-");
                int[] nums = new int[split.length];
                for (int i = 0; i < split.length; i++) {
                    nums[i] = Integer.parseInt(split[i]);
                }

                int index = 0;
                for (int i = 0; i < nums.length; i++) {
                    int num = nums[i];
                    // Each row divides contentWidth evenly: with 900px and "4-3-3", players get
                    // 225, 300 and 300px.
                    int v = contentWidth / num;
                    // All rows share 160dp of height, so each of three rows gets a third.
                    int h = DensityUtil.dpToPx(160.0F) / nums.length;
                    for (int j = 0; j < num; j++) {
                        // index runs across rows, so each row continues in the sorted list where
                        // the previous row stopped.
                        MatchLineupItemBean bean = hostList.get(index++);
                        FootballLineupShareView lineupShareView = new FootballLineupShareView(activity);
                        lineupShareView.bindData(bean, true);
                        itemLayoutParams = new FlexboxLayout.LayoutParams(v, h);
                        lineupShareView.setLayoutParams(itemLayoutParams);
                        hostLineupLayout.addView(lineupShareView);
                    }

                }
            }
        }

        // Mirrors the host side, but binds every guest view with false instead of true.
        List<MatchLineupItemBean> guestList = data.getGuestList();
        if (guestList != null && !guestList.isEmpty()) {
            Collections.sort(guestList, (b1, b2) -> {
                return compareGuestPosition(b1, b2);
            });

            MatchLineupItemBean pos0 = data.getGuestPos0();
            guestLineupView.bindData(pos0, false);
            guestLineupView.setVisibility(View.VISIBLE);

            guestLineupLayout.removeAllViews();

            if (!TextUtils.isEmpty(guestFormationName) && guestFormationName.contains("-")) {
                String[] split = guestFormationName.split("-");
                int[] nums = new int[split.length];
                for (int i = 0; i < split.length; i++) {
                    nums[i] = Integer.parseInt(split[i]);
                }

                int index = 0;
                for (int i = 0; i < nums.length; i++) {
                    int num = nums[i];
                    int v = contentWidth / num;
                    int h = DensityUtil.dpToPx(160.0F) / nums.length;
                    for (int j = 0; j < num; j++) {
                        MatchLineupItemBean bean = guestList.get(index++);
                        FootballLineupShareView lineupShareView = new FootballLineupShareView(activity);
                        lineupShareView.bindData(bean, false);
                        itemLayoutParams = new FlexboxLayout.LayoutParams(v, h);
                        lineupShareView.setLayoutParams(itemLayoutParams);
                        guestLineupLayout.addView(lineupShareView);
                    }
                }
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before bindViews, which looks up the views and then builds
        // and captures the whole share image during creation.
        setContentView(LayoutRes2.msg);
        try {
            this.setCanceledOnTouchOutside(true);
            Window window = getWindow();

            // Width and height are written to the window's attribute object so the dialog spans
            // the screen width and fits its content.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setBackgroundDrawableResource(ColorRes2.transparent);
            window.setWindowAnimations(SkinTextColorIds.dialog_bottom);
            bindViews();
        } catch (Exception e) {
            // Any setup exception, including bad lineup data from bindShareData, is only printed,
            // and the dialog still appears with whatever had been bound.
            e.printStackTrace();
        }
    }
}
