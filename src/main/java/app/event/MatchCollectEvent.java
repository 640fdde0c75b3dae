package app.event;

/** A match followed (focus 1) or unfollowed (focus 0); tabType is its sport, key its matchId in the page caches. */
public class MatchCollectEvent {
    public final int key;
    public final int focus;
    public final int tabType;

    public MatchCollectEvent(int matchId, int focus, int sportId) {
        this.key = matchId;
        this.focus = focus;
        this.tabType = sportId;
    }

    public int getMatchId() {
        return key;
    }

    public int getFocus() {
        return focus;
    }
}
