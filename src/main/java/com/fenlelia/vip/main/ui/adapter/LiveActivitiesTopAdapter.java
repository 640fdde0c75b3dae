package com.fenlelia.vip.main.ui.adapter;

/**
 * 上面的
 */
public class LiveActivitiesTopAdapter extends LiveActivitiesAdapter {
}
