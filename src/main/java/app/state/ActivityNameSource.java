package app.state;

/** Names the app's activities for the screens that are opened by class name. */
public interface ActivityNameSource {
    String getHomeActivityName();

    String getLiveActivityName();

    String getDetailActivityName();

    String getSportActivityName();

    String getVideoActivityName();

    String getMatchActivityName();

    String getScoreActivityName();

    String getRoomActivityName();

    String getPlayerActivityName();

    String getReplayActivityName();
}
