package app.state2;

public interface EmptyHolder {
    final class EmptyState {
        static final EmptyState instance = new EmptyState();

        private EmptyState() {
        }
    }
    EmptyState settings = EmptyState.instance;

    /** The holder's Kotlin-style companion; it carries no state. */
    final class Companion {
        private Companion() {
        }
    }

    Companion Companion = new Companion();
}
