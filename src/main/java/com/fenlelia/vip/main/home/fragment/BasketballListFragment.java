package com.fenlelia.vip.main.home.fragment;

/**
 * Reuses the football match list unchanged but requests sport type 2.
 */
public class BasketballListFragment extends FootballListFragment {
    @Override
    public int getSportType() {
        return 2;
    }
}
