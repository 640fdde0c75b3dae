/*
 * Inserts follow rows straight into the app database, then runs FollowCache lookups on a worker
 * thread through offMain, which lets the worker run alone for 300 ms before it drains the main
 * looper until the answer arrives. The second case then repeats the lookup with isFollowed on the
 * test thread, after the list call has returned.
 */
package app.matchdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenlelia.vip.baselib.dao.AppDatabase;
import com.fenlelia.vip.baselib.entity.FollowedEntity;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Follow state looked up in the local database, off the main thread as the callers do. */
@RunWith(RobolectricTestRunner.class)
public class FollowCacheTest {

    /**
     * Each follow is stored with an empty device id, and the lookups below pass that same empty
     * string as the device id.
     */
    private static void follow(String userId, String matchId, String sportType) {
        FollowedEntity entity = new FollowedEntity();
        entity.setUserId(userId);
        entity.setDeviceId("");
        entity.setMatchId(matchId);
        entity.setSportType(sportType);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getFollowedEntityDao().insert(entity);
    }

    /** Runs the call on a worker; the main looper, where the lookups answer, runs only after 300 ms. */
    private static <T> T offMain(Callable<T> call) throws Exception {
        // A new single-thread executor for each call, so the lookup never runs on the test's own
        // thread.
        Future<T> result = Executors.newSingleThreadExecutor().submit(call);
        Thread.sleep(300);
        // Up to 500 rounds of idle plus 10 ms, roughly five seconds, so callbacks posted to the
        // main looper can complete the worker's call; the loop stops as soon as the future is
        // done.
        for (int i = 0; i < 500 && !result.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // get waits at most one more second, rethrows a failure of the call wrapped in
        // ExecutionException, and throws TimeoutException if the call is still running.
        return result.get(1, TimeUnit.SECONDS);
    }

    @Test
    public void slowLookupOfAnotherSportStillFindsTheFollowedMatch() throws Exception {
        follow("u1", "1001", "2");

        assertTrue(offMain(() -> FollowCache.isFollowingMatch(1001, 2, "u1", "")));
    }

    @Test
    public void followedListHoldsTheStoredMatchesAndKeepsThemCached() throws Exception {
        follow("u2", "2002", "1");

        assertEquals(Collections.singletonList("2002"), offMain(() -> FollowCache.listFollowedIds("u2", "", 1)));
        // Runs synchronously after the list lookup, so it passes only if that earlier lookup left
        // 2002 where this call can see it.
        assertTrue(FollowCache.isFollowed("u2", "", "2002", 1));
    }
}
