package app.event;

/** The number of followed matches of a sport (matchType); source is the league id of the sender, -1 for all. */
public class MatchCountEvent {
    public final int count;
    public final int matchType;
    public final int source;

    public MatchCountEvent(int count, int matchType, int source) {
        this.count = count;
        this.matchType = matchType;
        this.source = source;
    }
}
