// Stand-in for the DKVideoPlayer fork's PlayerPool (not served): one background thread for player
// housekeeping.
package com.dueeeke.videoplayer.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PlayerPool {

    private static final PlayerPool INSTANCE = new PlayerPool();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static PlayerPool getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
