package com.fenlelia.vip.baselib.data.event;

/**
 * description 赛事列表scorll事件
 *
 */
public class MatchListLoadMoreEvent {
}
