/*
 * Reuses the football list page unchanged except that getSportType returns 5.
 */
package com.fenlelia.vip.main.home.fragment;

/**
 * 网球赛事列表页
 */
public class TennisListFragment extends FootballListFragment {

    @Override
    public int getSportType() {
        return 5;
    }
}
