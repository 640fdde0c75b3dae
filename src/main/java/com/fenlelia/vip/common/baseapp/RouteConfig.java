package com.fenlelia.vip.common.baseapp;

/**
 * The screens that shared code opens by class name, so that it need not link them (the web
 * bridge's anchor page opens the live room this way).
 */
public class RouteConfig {
    public String getLiveDetailClassName() {
        return "com.fenlelia.vip.main.liveroom.activity.LiveDetailActivity";
    }
}
