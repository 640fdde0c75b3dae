package common;

/** Whether the match detail's video is playing, as its player last reported. */
public final class PlayStateMonitor {
    private static final PlayStateMonitor INSTANCE = new PlayStateMonitor();
    private volatile boolean playing;

    private PlayStateMonitor() {
    }

    public static PlayStateMonitor getInstance() {
        return INSTANCE;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
