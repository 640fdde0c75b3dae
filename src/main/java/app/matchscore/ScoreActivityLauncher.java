/*
 * Maps a sport type code to its score or push settings screen and starts it with
 * ResourceUtils.startActivity.
 */
package app.matchscore;

import android.content.Context;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty.ui.match.score.baseball.BaseballScoreSettingActivity;
import com.fenlelia.vip.hxty.ui.match.score.basketball.BasketballSettingActivity;
import com.fenlelia.vip.hxty.ui.match.score.football.FootballScoreSettingActivity;
import com.fenlelia.vip.hxty.ui.match.score.football.DataTrackingActivity;
import com.fenlelia.vip.hxty.ui.match.score.tennis.TennisScoreSettingActivity;
import com.fenlelia.vip.hxty3.ui.activity.ScoreEsportPushSettingActivity;

public class ScoreActivityLauncher {
    public static void launchScoreActivity(int type, Context context) {
        Class<?> targetActivity;
        switch (type) {
            // Code -2 and codes 101 to 104 all open the same esports push settings screen.
            case -2: // 电竞
                targetActivity = ScoreEsportPushSettingActivity.class;
                break;
            case 1://足球
                targetActivity = FootballScoreSettingActivity.class;
                break;
            case 2://篮球
                targetActivity = BasketballSettingActivity.class;
                break;
            case 3://棒球
                targetActivity = BaseballScoreSettingActivity.class;
                break;
            case 5://网球
                targetActivity = TennisScoreSettingActivity.class;
                break;
            // Code 10 is the only one that opens DataTrackingActivity.
            case 10:
                targetActivity = DataTrackingActivity.class;
                break;
            case 101: // 电竞
            case 102:
            case 103:
            case 104:
                targetActivity = ScoreEsportPushSettingActivity.class;
                break;
            // Unlisted codes, such as 4, fall back to the football settings screen.
            default:
                targetActivity = FootballScoreSettingActivity.class;
                break;
        }

        // targetActivity is always assigned here, since the default branch covers every unlisted
        // code.
        ResourceUtils.startActivity(context, targetActivity);
    }
}
