/*
 * Provides static UI and feedback helpers: a slide-up animation whose start position comes from
 * screen height, navigation bar height and a row index, a mapping from voice ids to sound
 * resources, a navigation bar visibility check, one-shot sound playback and a short vibration. The
 * animation and the nav bar checks both read DensityUtils, while playback and vibration both use
 * the context from AppGlobals.
 */
package app.effects;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.utils.DensityUtils;

import app.util.DisplayUtils;

import app.resources4.SoundIds;
import app.state.AppGlobals;

public class AppEffects {

    /**
     * Row height in dp. Together with a 14 dp margin per row, it sets how far above the screen
     * bottom row i starts.
     */
    private static int itemHeight = 76;
    private static long duration = 400;

    public static void animateTranslation(View view, int i, Activity activity) {
        int navBarHeight = DensityUtils.INSTANCE.getNavBarHeight();//底部小白条高度
        int itemDp = itemHeight;
        int itemAreaHeight = DensityUtils.dp2px(itemDp) * (i + 1);
        int marginHeight  = DensityUtils.dp2px(14) * (i + 1);
        int topHeight = i == 0 ? DisplayUtils.dpToPx(20f) : 0;//top高度20
        float collapsedHeight = (float) DensityUtils.dp2px(itemDp);// item高度76
        //全面屏以及没有导航栏的手机无需减去小白条高度
        int heightOffset = isFeatureOff() ||!ImmersionBar.hasNavigationBar(activity) ? 0 : navBarHeight;
        // With no nav bar offset and i = 1, startY is the screen height minus 2×76 + 76 + 2×14 =
        // 256 dp. With i = 0 it is the screen height minus 76 + 76 + 14 + 20 = 186 dp.
        float startY = (float) DensityUtils.getScreenHeight() - heightOffset - itemAreaHeight - collapsedHeight - marginHeight - topHeight;

        //view带tag时上移更多
        float endY = startY - DensityUtils.dp2px(view.getTag() != null ? 140 : 80);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", startY, endY);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }
    /**
     * Unknown ids fall back to the default sound, and Voice_Silence returns 0. A null id throws
     * NullPointerException from the string switch.
     */
    public static int getVoiceScore(String voiceId) {
        switch (voiceId) {
            case "Voice_Default": return SoundIds.football_get_score_default;
            case "Voice_Horn": return SoundIds.football_get_score_horn;
            case "Voice_Whistle": return SoundIds.football_get_score_whistle;
            case "Voice_Win": return SoundIds.football_get_score_win;
            case "Voice_Broadcast": return SoundIds.football_get_score_broadcast;
            case "Voice_Tum": return SoundIds.football_get_score_tum;
            case "Voice_Silence": return 0;
            default: return SoundIds.football_get_score_default;
        }
    }

    public static boolean isNavBarVisible(Activity activity){
        //比较DecorView高度与屏幕高度（有底部高度时加上该高度）
        int contentHeight =activity.getWindow().getDecorView().getHeight();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        int screenHeight =dm.heightPixels;
        int navHeight =  DensityUtils.INSTANCE.getNavBarHeight();
        // With no reported bar height, any difference between decor and screen height counts as
        // visible. Otherwise the decor height must differ from screen height plus bar height.
        return  navHeight > 0?(contentHeight !=(screenHeight + navHeight) ):(contentHeight !=screenHeight);
    }

    public static boolean isFeatureOff(){
        return !DensityUtils.INSTANCE.hasNavigationBar();
    }
    public static void playSound(int soundResId) {
        try {
            MediaPlayer mediaPlayer =  MediaPlayer.create(AppGlobals.getContext(),soundResId );
            if (mediaPlayer != null) {
                // Releases the player when playback ends, so each call owns one short-lived
                // player. create returns null when the resource cannot be prepared, and nothing
                // plays then.
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                mediaPlayer.start();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static void vibrate3() {
        Vibrator vibrator = (Vibrator )AppGlobals.getContext().getSystemService("vibrator");
        vibrator.vibrate(300);
    }
}
