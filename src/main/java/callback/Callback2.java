package callback;

/**
 * A notice without a value (the domain service's: the cached domains run low).
 */
public interface Callback2 {
    void onCallback();
}
