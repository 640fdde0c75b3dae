package listener;

/** Receives a listener fragment's start, stop, view-destroy and destroy callbacks. */
public interface FragmentLifecycle {
    void onStart();

    void onStop();

    void onDestroyView();

    void onDestroy();
}
