/*
 * Contract for supplying the IM chat room ids the app listens on: a global live room, list rooms
 * per sport and e-sport title, and rooms for member level, domain updates and the gray and active
 * switches.
 */
package com.fenlelia.vip.common.im;

/**
 * 房间ID配置接口
 */
public interface ImRoomIds {
    public String getLiveGlobalRoomId();
    public String getBaseballListRoomId();
    public String getBasketballListRoomId();
    public String getFootballListRoomId();
    public String getESportListRoomId();
    public String getESportLOLListRoomId();
    public String getESportKOGListRoomId();
    public String getESportDOTA2ListRoomId();
    public String getESportCSGOListRoomId();
    public String getMemberLevelRoomId();
    public String getDomainUpdateRoomId();
    public String getTennisListRoomId();
    public String getImGraySwitchRoomId();
    public String getActiveSwitchRoomId();
}
