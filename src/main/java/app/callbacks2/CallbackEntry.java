package app.callbacks2;

import n0.DataCallback;

public interface CallbackEntry {
    // attach new listener to callback
    boolean attach(DataCallback callback);

    // stop broadcasting and destroy callback
    boolean destroy();
}
