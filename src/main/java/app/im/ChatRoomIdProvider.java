/*
 * Supplies the chat room id strings the IM service joins, one getter per room kind, each picking
 * its value from the current EnvConfig environment. Every getter except the general e-sports one
 * checks dev, then test, then beta, and returns its last value when none of those matches. In most
 * getters the dev, test and beta branches return the same id and only the last branch differs. The
 * member level, domain update and activity switch getters give beta its own id. The ids stay
 * strings, and several have ten digits, beyond the int maximum of 2147483647.
 */
package app.im;

import com.fenlelia.vip.baselib.utils.EnvConfig;
import com.fenlelia.vip.common.im.ImRoomIds;

public class ChatRoomIdProvider implements ImRoomIds {

    @Override
    public String getFootballListRoomId() {
        // The checks run in order, so if more than one environment flag reported true the dev id
        // would win; the else branch covers every environment that is not dev, test or beta.
        if (EnvConfig.isDev()) {
            return "676251012";//足球
        } else if (EnvConfig.isTest()) {
            return "676251012";//足球
        } else if (EnvConfig.isBeta()) {
            return "676251012";//足球
        } else {
            return "457480628";//足球
        }
    }

    @Override
    public String getBasketballListRoomId() {
        if (EnvConfig.isDev()) {
            return "676333258";//篮球
        } else if (EnvConfig.isTest()) {
            return "676333258";//篮球
        } else if (EnvConfig.isBeta()) {
            return "676333258";//篮球
        } else {
            return "457481666";//篮球
        }
    }
    @Override
    public String getTennisListRoomId() {
        if (EnvConfig.isDev()) {
            return "676300669";//网球
        } else if (EnvConfig.isTest()) {
            return "676300669";//网球
        } else if (EnvConfig.isBeta()) {
            return "676300669";//网球
        } else {
            return "457484177";//网球
        }
    }

    @Override
    public String getBaseballListRoomId() {
        if (EnvConfig.isDev()) {
            return "676414681";//棒球
        } else if (EnvConfig.isTest()) {
            return "676414681";//棒球
        } else if (EnvConfig.isBeta()) {
            return "676414681";//棒球
        } else {
            return "457489973";//棒球
        }
    }

    @Override
    public String getESportListRoomId() {
        // The combined e-sports list has no id, so callers get null here, while each game below
        // has its own getter.
        return null;
    }

    @Override
    public String getESportDOTA2ListRoomId() {
        if (EnvConfig.isDev()) {
            return "676300575";//DOTA2
        } else if (EnvConfig.isTest()) {
            return "676300575";//DOTA2
        } else if (EnvConfig.isBeta()) {
            return "676300575";//DOTA2
        } else {
            return "734414046";//DOTA2
        }
    }

    @Override
    public String getESportLOLListRoomId() {
        if (EnvConfig.isDev()) {
            return "676398161";//LOL
        } else if (EnvConfig.isTest()) {
            return "676398161";//LOL
        } else if (EnvConfig.isBeta()) {
            return "676398161";//LOL
        } else {
            return "734283616";//LOL
        }
    }

    @Override
    public String getESportKOGListRoomId() {
        if (EnvConfig.isDev()) {
            return "676398155";//KOG
        } else if (EnvConfig.isTest()) {
            return "676398155";//KOG
        } else if (EnvConfig.isBeta()) {
            return "676398155";//KOG
        } else {
            return "734283631";//KOG
        }
    }

    @Override
    public String getESportCSGOListRoomId() {
        if (EnvConfig.isDev()) {
            return "676333174";//CSGO
        } else if (EnvConfig.isTest()) {
            return "676333174";//CSGO
        } else if (EnvConfig.isBeta()) {
            return "676333174";//CSGO
        } else {
            return "734413998";//CSGO
        }
    }

    @Override
    public String getMemberLevelRoomId() {
        // Ten digits: 7132644729 exceeds 2147483647, so Integer.parseInt would throw
        // NumberFormatException on it; a long or the string itself is needed.
        if (EnvConfig.isDev()) {
            return "7132644729";//等级升级会员组
        } else if (EnvConfig.isTest()) {
            return "7132644729";//等级升级会员组
        } else if (EnvConfig.isBeta()) {
            // Beta departs from dev and test here, one of three getters where it does.
            return "7132595326";//等级升级会员组
        } else {
            return "7618037719";//等级升级会员组
        }
    }

    @Override
    public String getLiveGlobalRoomId() {
        if (EnvConfig.isDev()) {
            return "676414631";//直播全局群
        } else if (EnvConfig.isTest()) {
            return "676414631";//直播全局群
        } else if (EnvConfig.isBeta()) {
            return "676414631";//直播全局群
        } else {
            return "457483462";//直播全局群
        }
    }

    @Override
    public String getDomainUpdateRoomId() {
        if (EnvConfig.isDev()) {
            return "2131231816";//域名更新群
        } else if (EnvConfig.isTest()) {
            return "2131231816";//域名更新群
        } else if (EnvConfig.isBeta()) {
            // Beta again has an id distinct from dev and test.
            return "2131379269";//域名更新群
        } else {
            return "8098268902";//域名更新群
        }
    }

    @Override
    public String getImGraySwitchRoomId() {
        if (EnvConfig.isDev()) {
            return "676283660";//IM链接 全局开关
        } else if (EnvConfig.isTest()) {
            return "676283660";//IM链接 全局开关
        } else if (EnvConfig.isBeta()) {
            return "676283660";//IM链接 全局开关
        } else {
            return "734283504";//IM链接 全局开关
        }
    }

    @Override
    public String getActiveSwitchRoomId() {
        if (EnvConfig.isDev()) {
            return "7476643314";//活动开关
        } else if (EnvConfig.isTest()) {
            return "7476643314";//活动开关
        } else if (EnvConfig.isBeta()) {
            // As with the member level and domain update getters, beta uses a separate id.
            return "7476708558";//活动开关
        } else {
            return "7968344049";//活动开关
        }
    }

}
