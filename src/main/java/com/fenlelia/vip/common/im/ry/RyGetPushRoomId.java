package com.fenlelia.vip.common.im.ry;

import com.fenlelia.vip.baselib.utils.EnvConfig;
import com.fenlelia.vip.common.im.ImRoomIds;

/**
 * 融云返回用户 roomId
 *
 */
public class RyGetPushRoomId implements ImRoomIds {

    /**
     * 判断 roomId 是否属于聊天
     * */
    public boolean checkRoomIdIsChat(String roomId) {
        // The room-id getter is always on the left of equals, so a null roomId never throws. A
        // null roomId makes this method return true.
        if (getActiveSwitchRoomId().equals(roomId))
            return false;//获取 IM 后台活动开关
        if (getMemberLevelRoomId().equals(roomId))
            return false;//获取 IM 后台 VIP 等级变化
        if (getDomainUpdateRoomId().equals(roomId))
            return false;//获取 IM 后台修改的域名
        if (getImGraySwitchRoomId().equals(roomId))
            return false;//获取 IM 后台灰度开关
        if (getLiveGlobalRoomId().equals(roomId))
            return false;//获取 IM 后台直播相关
        if (getESportListRoomId().equals(roomId))
            return false;//电竞比赛列表相关
        if (getESportKOGListRoomId().equals(roomId))
            return false;//王者荣耀 全部列表相关
        if (getESportCSGOListRoomId().equals(roomId))
            return false;//CSGO 全部列表相关
        if (getESportLOLListRoomId().equals(roomId))
            return false;//英雄联盟 全部列表相关
        if (getESportDOTA2ListRoomId().equals(roomId))
            return false;//DOTA2 全部列表相关
        if (getBaseballListRoomId().equals(roomId))
            return false;//棒球 全部列表相关
        if (getTennisListRoomId().equals(roomId))
            return false;//网球 全部列表相关
        if (getBasketballListRoomId().equals(roomId))
            return false;//篮球 全部列表相关
        if (getFootballListRoomId().equals(roomId))
            return false;//足球 全部列表相关
        if (getGlobalRoomId().equals(roomId))
            return false;//全局 全部列表相关
        return true;
    }

    /**
     * 判断 roomId 是否属于比赛
     * */
    public boolean checkRoomIdIsMatch(String roomId) {
        // A null roomId returns false here. Control rooms such as the activity switch or domain
        // update are not matched, so they return false.
        if (getESportListRoomId().equals(roomId))
            return true;//电竞比赛列表相关
        if (getESportKOGListRoomId().equals(roomId))
            return true;//王者荣耀 全部列表相关
        if (getESportCSGOListRoomId().equals(roomId))
            return true;//CSGO 全部列表相关
        if (getESportLOLListRoomId().equals(roomId))
            return true;//英雄联盟 全部列表相关
        if (getESportDOTA2ListRoomId().equals(roomId))
            return true;//DOTA2 全部列表相关
        if (getBaseballListRoomId().equals(roomId))
            return true;//棒球 全部列表相关
        if (getTennisListRoomId().equals(roomId))
            return true;//网球 全部列表相关
        if (getBasketballListRoomId().equals(roomId))
            return true;//篮球 全部列表相关
        if (getFootballListRoomId().equals(roomId))
            return true;//足球 全部列表相关
        if (getGlobalRoomId().equals(roomId))
            return true;//全局 全部列表相关
        return false;
    }

    /**
     * Each getter picks by environment: test first, then beta, then production. If both isTest and
     * isBeta were true, the test id would win.
     */
    @Override
    public String getActiveSwitchRoomId() {//获取 IM 后台活动开关
        if (EnvConfig.isTest())//测试环境
            return "6676da22a5cc4da2b688ca0443724be1";
        else if (EnvConfig.isBeta())//预上线环境
            return "b3a4bda5e7b842c183abd5b017c552fa";
        // Production is the fallback for any environment that is neither test nor beta.
        return "29484fc232ff49649b090497e9b0115a";//生产
    }

    @Override
    public String getBaseballListRoomId() {//棒球 全部列表相关
        if (EnvConfig.isTest())//测试环境
            return "f0bb1515d2a94f29b6da8e0b38e84101";
        else if (EnvConfig.isBeta())//预上线环境
            return "54ec4195755a47229c964a8fea0955ff";
        return "feb497ac9763466c8b6daee1079d2993";//生产
    }

    @Override
    public String getBasketballListRoomId() {//篮球 全部列表相关
        if (EnvConfig.isTest())//测试环境
            return "991a733f21d046e5a6f0566d13fd7c9f";
        else if (EnvConfig.isBeta())//预上线环境
            return "14d04e55cbe647b6b6c4fb2d823875ea";
        return "076a8816f9974112a20f21cab4886e27";//生产
    }

    @Override
    public String getDomainUpdateRoomId() {//获取 IM 后台修改的域名
        if (EnvConfig.isTest())//测试环境
            return "0af8dc2bd62643ccb8ad6c7645f5cae4";
        else if (EnvConfig.isBeta())//预上线环境
            return "822d830bb3bd4b70a28ab546cf5ced9d";
        return "637c4ce71b2a401bb1701cbd573003ad";//生产
    }

    @Override
    public String getESportCSGOListRoomId() {//CSGO 全部列表相关
        if (EnvConfig.isTest())//测试环境
            return "4af23d732e1945eba2a30a08e63e2748";
        else if (EnvConfig.isBeta())//预上线环境
            return "97ba80a4ace84562bd72dde78a02f1a3";
        return "f959a156dac043d4a699df39b779c533";//生产
    }

    @Override
    public String getESportDOTA2ListRoomId() {//DOTA2 全部列表相关
        if (EnvConfig.isTest())//测试环境
            return "bc3c74c56c544ba88be8a71e24034de5";
        else if (EnvConfig.isBeta())//预上线环境
            return "95c838c72eb5493eb4d417254a6dac4a";
        return "6bacd3c084ce4d3d9a1e2c403158a2d8";//生产
    }

    @Override
    public String getESportKOGListRoomId() {//王者荣耀 全部列表相关
        if (EnvConfig.isTest())//测试环境
            return "8f194cd92b474743ad2d68dbaab53fd4";
        else if (EnvConfig.isBeta())//预上线环境
            return "cd431c34f34f4890b83ae80d37e25ef0";
        return "153dbc11049643cf8925358170444c8e";//生产
    }

    @Override
    public String getESportLOLListRoomId() {//英雄联盟 全部列表相关
        if (EnvConfig.isTest())//测试环境
            return "a940238f89d941e5b85dbf7c89ae7887";
        else if (EnvConfig.isBeta())//预上线环境
            return "1bc76160d4be480fa054163cf2e57b39";
        return "e4fab3a6385d47a298de80174acc0ef1";//生产
    }

    @Override
    public String getESportListRoomId() {//电竞比赛列表相关
        if (EnvConfig.isTest())//测试环境
            return "0e57f1de56744ac4b17ef00539ec3ce7";
        else if (EnvConfig.isBeta())//预上线环境
            return "88186e9092dc4563a72163745bbf9578";
        return "7343c22ac3704daca14e2de44a2e7ad2";//生产
    }

    @Override
    public String getFootballListRoomId() {//足球 全部列表相关
        if (EnvConfig.isTest())//测试环境
            return "82f7a6439bc3441a854b03c1b42113f4";
        else if (EnvConfig.isBeta())//预上线环境
            return "7a50f44eaeeb40b8b316f5bd7c64b293";
        return "a2d935f558ed48fab305d4bb41e12e03";//生产
    }

    public String getGlobalRoomId() {//全局 全部列表相关
        if (EnvConfig.isTest())//测试环境
            return "cd4d4d7b6fbb4d04b6f5ddaf3e4645b9";
        else if (EnvConfig.isBeta())//预上线环境
            return "ec2bd7ae7a67404a88e6fc6f8f683f91";
        return "bb0e7173d9a1488cb8a8873cd9bba9da";//生产
    }

    @Override
    public String getImGraySwitchRoomId() {//获取 IM 后台灰度开关
        if (EnvConfig.isTest())//测试环境
            return "b6d48002ee3f4204a6f71bb19ee2fbdd";
        else if (EnvConfig.isBeta())//预上线环境
            return "96899b566912436a9502c5306051e81e";
        return "e603905c531442f089069c9c6f7716bf";//生产
    }

    @Override
    public String getLiveGlobalRoomId() {//获取 IM 后台直播相关
        if (EnvConfig.isTest())//测试环境
            return "40a7b9fa5edb48679c971fbf660d5fd5";
        else if (EnvConfig.isBeta())//预上线环境
            return "afe774838e6f4bd9a491a2fc7e9904bc";
        return "be1fca46f4a44bf88caae53fa72b528b";//生产
    }

    @Override
    public String getMemberLevelRoomId() {//获取 IM 后台 VIP 等级变化
        if (EnvConfig.isTest())//测试环境
            return "5953957df81e4dfe8bcce6dc0bf725df";
        else if (EnvConfig.isBeta())//预上线环境
            return "02b556c64dbb4bfba05c16b125f4de74";
        return "0e002752684f4592952f668a7ea2545e";//生产
    }

    @Override
    public String getTennisListRoomId() {//网球 全部列表相关
        if (EnvConfig.isTest())//测试环境
            return "0f6530920a7f4070aef08d603f88e929";
        else if (EnvConfig.isBeta())//预上线环境
            return "e563f7ffd4224958ad1fe74b48333018";
        return "fd7f5513f1da4ccda63adfd1eba03a06";//生产
    }
}
