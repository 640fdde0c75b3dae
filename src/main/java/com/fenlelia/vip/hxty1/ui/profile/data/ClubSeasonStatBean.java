/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.fenlelia.vip.hxty1.ui.profile.data;

public class ClubSeasonStatBean {
}
