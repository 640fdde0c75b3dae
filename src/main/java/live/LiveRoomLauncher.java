package live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.launcher.entity.MatchLiveParams;

/**
 * The way into a live room. An anchor room opens LiveDetailActivity with its LiveParams under
 * "params" (read back by BaseLiveActivity); a match live opens the detail screen of its sport with
 * its MatchLiveParams under the same key (read back by BaseMatchActivity). The screens are named by
 * class name, as app.boot.ActivityClassNames does, so callers need not link the room itself.
 */
public final class LiveRoomLauncher {

    public static final String KEY_PARAMS = "params";

    private static final String ROOM_ACTIVITY = "com.fenlelia.vip.main.liveroom.activity.LiveDetailActivity";
    private static final String DETAIL = "com.fenlelia.vip.hxty.ui.detail.activity.";

    private LiveRoomLauncher() {
    }

    public static Intent roomIntent(Context context, LiveParams params) {
        Intent intent = new Intent().setClassName(context, ROOM_ACTIVITY);
        intent.putExtra(KEY_PARAMS, params);
        return intent;
    }

    public static void launch(Context context, LiveParams params) {
        if (context == null || params == null) return;
        Intent intent = roomIntent(context, params);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void launch(Fragment fragment, LiveParams params) {
        if (fragment != null) launch(fragment.getActivity(), params);
    }

    public static void start(Context context, LiveParams params) {
        launch(context, params);
    }

    public static void startLiveRoom(Context context, LiveParams params) {
        launch(context, params);
    }

    public static void openLiveRoom(Context context, LiveParams params) {
        launch(context, params);
    }

    public static void launchLive(Context context, LiveParams params) {
        launch(context, params);
    }

    public static void enterRoom(Context context, LiveParams params) {
        launch(context, params);
    }

    public static void openLive(Context context, LiveParams params) {
        launch(context, params);
    }

    /** Opens the room for a result, under the request code the params carry. */
    public static void launchForResult(Fragment fragment, LiveParams params) {
        if (fragment == null || fragment.getActivity() == null || params == null) return;
        fragment.startActivityForResult(roomIntent(fragment.getActivity(), params), params.getRequestCode());
    }

    /** A match live: the detail screen of the match's sport (1 football, 2 basketball, 3 baseball, 5 tennis). */
    public static void launch(Context context, MatchLiveParams params) {
        if (context == null || params == null) return;
        String screen;
        switch (params.getSportType()) {
            case 2:
                screen = "BasketballMatchDetailActivity";
                break;
            case 3:
                screen = "BaseballMatchActivity";
                break;
            case 5:
                screen = "DetailActivityE";
                break;
            default:
                screen = "BR";
        }
        Intent intent = new Intent().setClassName(context, DETAIL + screen);
        intent.putExtra(KEY_PARAMS, params);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openMatchLive(Context context, MatchLiveParams params) {
        launch(context, params);
    }
}
