package app.util;

import java.util.concurrent.atomic.AtomicInteger;

/** Fragment tags for shown dialogs: each call gives a tag no other dialog has. */
public final class DialogTags {
    private static final AtomicInteger NEXT = new AtomicInteger();

    private DialogTags() {}

    public static String generate() {
        return "dialog_" + NEXT.incrementAndGet();
    }

    public static String getTag() {
        return generate();
    }
}
