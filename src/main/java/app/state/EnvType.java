package app.state;

/** The server environments the app can run against; the number is what the debug setting stores. */
public enum EnvType {
    RELEASE(1), BETA(2), DEV(3), TEST(4);

    private final int value;

    EnvType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
