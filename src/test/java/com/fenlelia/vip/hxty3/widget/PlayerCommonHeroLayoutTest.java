/*
 * Binds the same six-hero detail twice to a fresh PlayerCommonHeroLayout and reads the adapter
 * behind its commonHeroRv list. The adapter must hold exactly six rows: a title row of item type
 * 0, then heroes 1 to 5. This shows that the second bind does not add rows. The detail's own
 * heroList must still hold all six heroes afterwards.
 */
package com.fenlelia.vip.hxty3.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.hxty3.model.PlayerDetailHeroData;
import com.fenlelia.vip.hxty3.model.PlayerDetailInfoData;
import com.fenlelia.vip.hxty3.ui.adapter.PlayerCommonHeroAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import res.ViewIds;

/**
 * A player's common heroes (PlayerDetailActivity binds them each time the player's detail arrives): a title row
 * and the first five heroes, however often the same detail is bound.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerCommonHeroLayoutTest {

    @Test
    public void bindingTheSameDetailTwiceShowsOneTitleAndTheFirstFiveHeroes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerCommonHeroLayout layout = new PlayerCommonHeroLayout(activity);
        PlayerDetailInfoData data = new PlayerDetailInfoData();
        data.heroList = new ArrayList<>();
        // Six heroes, one more than the five rows the layout shows, so the cut-off is exercised.
        for (int i = 1; i <= 6; i++) {
            PlayerDetailHeroData hero = new PlayerDetailHeroData();
            hero.heroName = "英雄" + i;
            data.heroList.add(hero);
        }
        layout.bindData(data, MatchEnum.DOTA.code);
        // The second bind is the point of the test: the rows must not double or gain a second
        // title.
        layout.bindData(data, MatchEnum.DOTA.code);

        RecyclerView list = layout.findViewById(ViewIds.commonHeroRv);
        List<PlayerDetailHeroData> rows = ((PlayerCommonHeroAdapter) list.getAdapter()).getData();
        assertEquals(6, rows.size());
        assertEquals("title row", 0, rows.get(0).getItemType());
        for (int i = 1; i <= 5; i++) {
            assertEquals("英雄" + i, rows.get(i).heroName);
        }
        assertEquals("the detail's own list", 6, data.heroList.size());
    }
}
