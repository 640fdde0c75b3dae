/*
 * Five main tabs, each pairing a fixed index from 0 to 4 with a display name read from string
 * resources through BaseApplication.c(). getTab finds a tab by its index, and getName(int) returns
 * that tab's name.
 */
package com.fenlelia.vip.baselib.entity;

import com.fenlelia.vip.common.baseapp.BaseApplication;

import app.resources2.StringRes2;

public enum MainTab {
    /**
     * The names are read once, when the enum class is first initialised, so the application
     * context must already exist at that point.
     */
    MATCH(0, BaseApplication.c().getResources().getString(StringRes2.tab_match)),
    LIVE(1, BaseApplication.c().getResources().getString(StringRes2.tab_live)),
    INFO(2, BaseApplication.c().getResources().getString(StringRes2.tab_info)),
    COMMU(3, BaseApplication.c().getResources().getString(StringRes2.tab_community)),
    USER(4, BaseApplication.c().getResources().getString(StringRes2.tab_user));
    /**
     * 索引
     */
    private int index;
    /**
     * 名字
     */
    private String name;

    MainTab(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public static String getName(int n) {
        return MainTab.getTab(n).getName();
    }

    /**
     * Scans values() in order; any index outside 0 to 4 falls back to INFO, for example getTab(7)
     * returns INFO.
     */
    public static MainTab getTab(int n) {
        for (MainTab mainTab : MainTab.values()) {
            if (mainTab.getIndex() != n) continue;
            return mainTab;
        }
        return INFO;
    }

    public int getIndex() {
        return this.index;
    }

    public String getName() {
        return this.name;
    }
}
