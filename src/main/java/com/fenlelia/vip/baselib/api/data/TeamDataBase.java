/*
 * Empty Serializable base type extended by the team data row classes, so lists of those rows can
 * be serialized with TeamData.
 */
package com.fenlelia.vip.baselib.api.data;

public class TeamDataBase implements java.io.Serializable {
}
