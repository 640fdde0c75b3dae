/*
 * Declares an empty class: its instances carry no fields, only their type.
 */
package com.fenlelia.vip.baselib.api.data;

public class LeagueAttentionEvent {
}
