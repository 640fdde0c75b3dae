/*
 * Wraps a list of SeasonBean entries that stays null until assigned.
 */
package com.fenlelia.vip.hxty1.ui.profile.data;

import java.util.List;

public class SeasonData {
    public List<SeasonBean>    seasons;
}
