package com.fenlelia.vip.main.home.fragment;

/**
 * Reuses the football match list unchanged but requests sport type 3.
 */
public class BaseballListFragment extends FootballListFragment {
    @Override
    public int getSportType() {
        return 3;
    }
}
