/*
 * Provides one process-wide set of mode values through the settings constant. ModeState has a
 * private constructor and a single static instance, and every field it writes is static, so all
 * callers share the same values. Only level and enabled can be read back. The fields are plain
 * statics without volatile or locking, so a write on one thread is not guaranteed visible on
 * another without outside synchronization.
 */
package app.state2;

public interface ModeHolder {
    final class ModeState {
        /**
         * This is the only instance that can exist, because the constructor is private. Since the
         * fields are static, a setter on it changes state that every holder of settings sees.
         */
        static final ModeState instance = new ModeState();
        private static boolean dirty;
        private static boolean hidden;
        private static boolean pinned;
        private static boolean locked;
        private static boolean muted;
        private static boolean active;
        private static int rank;
        /**
         * enabled starts true and level starts at 1, while the flags and rank above start at
         * Java's defaults of false and 0.
         */
        private static boolean enabled = true;
        private static int level = 1;

        private static int language = 1;

        private ModeState() {

        }

        public final void setLanguage(int language) {
            ModeState.language = language;
        }

        public final int getLevel() {
            return level;
        }

        public final boolean isEnabled() {
            return enabled;
        }

        public final void setActive(boolean active) {
            ModeState.active = active;
        }

        /**
         * Any int is stored as given, with no range check, and getLevel returns it unchanged.
         */
        public final void setLevel(int level) {
            ModeState.level = level;
        }

        public final void setLocked(boolean locked) {
            ModeState.locked = locked;
        }

        public final void setMuted(boolean muted) {
            ModeState.muted = muted;
        }

        public final void setPinned(boolean pinned) {
            ModeState.pinned = pinned;
        }

        public final void setEnabled(boolean enabled) {
            ModeState.enabled = enabled;
        }

        public final void setHidden(boolean hidden) {
            ModeState.hidden = hidden;
        }

        public final void setDirty(boolean dirty) {
            ModeState.dirty = dirty;
        }

        public final void setRank(int rank) {
            ModeState.rank = rank;
        }
    }
    /**
     * Interface fields are implicitly public static final, so ModeHolder.settings is how callers
     * reach the single ModeState.
     */
    ModeState settings = ModeState.instance;
}
