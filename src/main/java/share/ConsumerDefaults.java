package share;

import android.app.Activity;

import com.fenlelia.vip.baselib.api.data.FootballBattleArrayShareData;

/**
 * Shares a football line-up from the match page: the league, the teams with their score and
 * formations, and the app's download link, through ShareManager.
 */
public class ConsumerDefaults {

    private final Activity activity;

    public ConsumerDefaults(Activity activity) {
        this.activity = activity;
    }

    public void share(FootballBattleArrayShareData data) {
        if (activity == null || data == null) {
            return;
        }
        String title = data.getHostName() + " " + data.getHostTeamScore() + "-" + data.getGuestTeamScore() + " " + data.getGuestName();
        String content = data.getLeague() + " " + data.getHostFormation() + " / " + data.getGuestFormation();
        ShareManager.getInstance().share(activity, new ShareParams(title, content, null, data.getAppDownloadUrl(), null));
    }
}
