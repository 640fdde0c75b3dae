package app.util;

/** Fragment tag for shown dialogs: the same on every call, so a kept dialog can be shown again after a dismiss. */
public final class DialogTags {

    private DialogTags() {}

    public static String generate() {
        return "dialog";
    }

    public static String getTag() {
        return generate();
    }
}
