/*
 * Inserts three followed matches for two users through the Room DAO. It then checks lookup by user
 * and match, the count per user, and that deleting one user's rows leaves the other user's row in
 * place.
 */
package com.fenlelia.vip.baselib.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenlelia.vip.baselib.entity.FollowedEntity;
import com.fenlelia.vip.baselib.entity.FollowedEntityDao;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's Room database opens on the device's SQLite and keeps a user's followed matches. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * Builds a row that differs only by user and match id; the other fields are fixed so a lookup
     * result can be recognised by its league.
     */
    private static FollowedEntity followed(String userId, String matchId) {
        FollowedEntity entity = new FollowedEntity();
        entity.setUserId(userId);
        entity.setDeviceId("device-1");
        entity.setMatchId(matchId);
        entity.setSportType("1");
        entity.setLeagueId("league-9");
        return entity;
    }

    @Test
    public void followedMatchesAreStoredPerUserAndDeletedWithTheUser() {
        FollowedEntityDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getFollowedEntityDao();
        dao.insert(followed("u1", "1001"));
        dao.insert(followed("u1", "1002"));
        dao.insert(followed("u2", "1001"));

        // The match id is set as the text 1002 and queried as the long 1002L; exactly one of u1's
        // two rows must match.
        List<FollowedEntity> one = dao.getByUserIdAndMatchId("u1", 1002L);
        assertEquals(1, one.size());
        assertEquals("league-9", one.get(0).getLeagueId());
        assertEquals(2, dao.getByUserId("u1").size());

        // u2 also follows match 1001, so the count of 1 after the delete shows that only u1's rows
        // went.
        dao.deleteByUserId("u1");
        assertTrue(dao.getByUserId("u1").isEmpty());
        assertEquals(1, dao.getByUserId("u2").size());
    }
}
