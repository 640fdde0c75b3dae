package com.fenlelia.vip.hxty1.ui.personal.view;

import android.os.Bundle;

import com.fenlelia.vip.main.search.fragment.LiveSearchResultNewsFragment;

/**
 * The news tab of the club and player pages: the news found for the team's or player's alias.
 */
public class InfoDynamicFragment extends LiveSearchResultNewsFragment {

    /** Stores the alias under "search", the key onPrepareData reads back. */
    public static InfoDynamicFragment newInstance(String alias) {
        Bundle args = new Bundle();
        args.putString("search", alias);
        InfoDynamicFragment fragment = new InfoDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
