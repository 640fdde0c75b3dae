/*
 * Callback receiving the RewardTaskGroup a user tapped in MissionListFragment.
 */
package com.fenlelia.vip.mission;

import app.data2.RewardTaskGroup;

interface MissionSelectListener {
    void onSelect(RewardTaskGroup item);
}
