package presenter;

/** What a screen hears from its ActivityPresenter; a screen overrides the events it uses. */
public interface ActivityCallback {
    default void onNetworkConnected() {
    }

    default void onNetworkDisconnected() {
    }

    /** Any change of the connection, after the connected/disconnected event. */
    default void onNetworkStatusChanged() {
    }

    default void onPageEnter() {
    }

    default void onPageHidden() {
    }

    default void onUserClick() {
    }
}
