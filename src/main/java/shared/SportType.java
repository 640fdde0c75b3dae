package shared;

/** Sport type ids of the match screens (1 football, 2 basketball, 3 baseball, 5 tennis); Companion is the holder the screens take. */
public final class SportType {
    public static final Companion Companion = new Companion();

    private SportType() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
