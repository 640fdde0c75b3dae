package app.state2;

public interface EmptyHolder {
    final class EmptyState {
        static final EmptyState instance = new EmptyState();

        private EmptyState() {
        }
    }
    EmptyState settings = EmptyState.instance;
}
