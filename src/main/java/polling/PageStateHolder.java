package polling;

/** Whether the match chat page is in the foreground: it pauses in onPause and resumes in onResume. */
public final class PageStateHolder {
    public static final PageStateHolder instance = new PageStateHolder();
    private volatile boolean paused;

    private PageStateHolder() {
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
