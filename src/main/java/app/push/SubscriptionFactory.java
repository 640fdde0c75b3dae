/*
 * Builds PushParser instances that list which push fields to decode for a sport. createForSport
 * makes a SportPushParser whose expected sport id is normalized by mapSportId. createFull and
 * createLite then register fields through addFullFields or addLiteFields, and createDefault adds a
 * fixed football set. Each field is a TypedParserConfig carrying a name, the caller's sport id, a
 * key from SportKeyMapper, a target class and, in full configs, a source id. The field builders
 * switch on the raw id, so the parser's expected id and its fields' ids can differ: createLite(7)
 * expects sport 1, while its fields carry 7 and football lite keys.
 */
package app.push;

import com.fenlelia.vip.common.im.entity.BaseballAllScore;
import com.fenlelia.vip.common.im.entity.BaseballScore;
import com.fenlelia.vip.common.im.entity.BasketPlayerStatic;
import com.fenlelia.vip.common.im.entity.BasketballScore;
import com.fenlelia.vip.common.im.entity.BasketballStatic;
import com.fenlelia.vip.common.im.entity.EventPhraseBean;
import com.fenlelia.vip.common.im.entity.FootballScore;
import com.fenlelia.vip.common.im.entity.FootballStatisticsSoccer;
import com.fenlelia.vip.common.im.entity.OdsBean;
import com.fenlelia.vip.common.im.entity.Phrase;
import com.fenlelia.vip.common.im.entity.PsScore;
import com.fenlelia.vip.common.im.entity.PsStatus;
import com.fenlelia.vip.common.im.entity.SingleNodeBean;
import com.fenlelia.vip.common.im.entity.TennisMatchScore;
import com.fenlelia.vip.common.im.entity.TennisStat;
import com.fenlelia.vip.common.im.entity.TennisballScore;
import com.fenlelia.vip.common.im.entity.ThermalMapSoccer;

import java.util.List;

/**
 * 订阅参数工厂
 * Builds push parser configs per sport type.
 */
public class SubscriptionFactory {

    /**
     * The default set always targets sport 1, whatever the caller subscribes to: createForSport(1)
     * gives expected id 1, then four fields keyed through footballLiteKey with no source id.
     * SubscriptionCache builds this parser in loadDefaults and feeds it every parameter change.
     */
    public static PushParser createDefault() {
        PushParser parser = createForSport(1);
        parser.addField("score", TypedParserConfig.create().name("score")
                .sportId(1).mappedKey(SportKeyMapper.footballLiteKey("score")).type(PsScore.class));
        parser.addField("soccerScoreStatic", TypedParserConfig.create().name("soccerScoreStatic")
                .sportId(1).mappedKey(SportKeyMapper.footballLiteKey("soccerScoreStatic")).type(FootballScore.class));
        // Registered with the raw List class, so this config carries no element type.
        parser.addField("eventMessageList", TypedParserConfig.create().name("eventMessageList")
                .sportId(1).mappedKey(SportKeyMapper.footballLiteKey("eventMessageList")).type(List.class));
        // Here statisticsSoccer is typed FootballScore, while addFullFields registers the same
        // name as FootballStatisticsSoccer, so the decoded class depends on which builder made the
        // parser.
        parser.addField("statisticsSoccer", TypedParserConfig.create().name("statisticsSoccer")
                .sportId(1).mappedKey(SportKeyMapper.footballLiteKey("statisticsSoccer")).type(FootballScore.class));

        return parser;
    }


    /**
     * 创建包含完整字段的解析配置
     *
     * @param sportId      运动类型
     * @param sourceFromId 来源
     * @return 解析配置
     */
    public static PushParser createFull(int sportId, int sourceFromId) {

        // The sport id reaches addFullFields unmapped, so the branch is chosen on the caller's
        // value. createFull(2, 7) gives basketball detail fields tagged with source 7, statusCode
        // excepted. createFull(4, 7) falls to the football detail branch with expected sport 1.
        PushParser parser = createForSport(sportId);
        addFullFields(parser, sportId, sourceFromId);
        return parser;
    }

    /**
     * Same two steps as createFull but with no source id. SubscriptionCache calls this with a
     * status value as the sport id, so each status picks a branch of addLiteFields by that number.
     */
    public static PushParser createLite(int sportId) {
        PushParser parser = createForSport(sportId);
        addLiteFields(parser, sportId);
        return parser;
    }

    public static PushParser createForSport(int sportId) {
        SportPushParser parser = new SportPushParser();
        // Only the expected id is normalized. The concrete SportPushParser is returned as
        // PushParser, and ids outside the nine listed in mapSportId, such as 4, are expected as 1.
        parser.setExpectedSportId(mapSportId(sportId));
        return parser;
    }

    public static void addFullFields(PushParser parser, int sportId, int sourceFromId) {
        // A null parser is ignored, so the caller gets no error and no fields are added.
        if (parser == null) {
            return;
        }
        switch (sportId) {
            // Although written first, default runs only when no case matches: for 1 and for every
            // id other than 2, 5 and 3. That includes 6 and 101 to 104, which have their own lite
            // branches but none here, so createFull(6, x) registers football detail keys. Every
            // field in this branch carries the source id.
            default:
                parser.addField("score",
                        TypedParserConfig.create().name("score").sportId(sportId).mappedKey(SportKeyMapper.footballDetailKey("score"))
                                .type(PsScore.class).sourceFrom(sourceFromId));
                parser.addField("status",
                        TypedParserConfig.create().name("status").sportId(sportId).mappedKey(SportKeyMapper.footballDetailKey("status"))
                                .type(PsStatus.class).sourceFrom(sourceFromId));
                parser.addField("soccerScoreStatic",
                        TypedParserConfig.create().name("soccerScoreStatic").sportId(sportId)
                                .mappedKey(SportKeyMapper.footballDetailKey("soccerScoreStatic")).type(FootballScore.class)
                                .sourceFrom(sourceFromId));
                // The CommonKeys constant supplies both the field name and the key suffix, so
                // changing that constant changes both.
                parser.addField(SportKeyMapper.CommonKeys.commonKey,
                        TypedParserConfig.create().name(SportKeyMapper.CommonKeys.commonKey).sportId(sportId)
                                .mappedKey(SportKeyMapper.footballDetailKey(SportKeyMapper.CommonKeys.commonKey))
                                .type(OdsBean.class).sourceFrom(sourceFromId));
                parser.addField("statisticsSoccer",
                        TypedParserConfig.create().name("statisticsSoccer").sportId(sportId)
                                .mappedKey(SportKeyMapper.footballDetailKey("statisticsSoccer"))
                                .type(FootballStatisticsSoccer.class).sourceFrom(sourceFromId));
                parser.addField("thermalMapSoccer",
                        TypedParserConfig.create().name("thermalMapSoccer").sportId(sportId)
                                .mappedKey(SportKeyMapper.footballDetailKey("thermalMapSoccer"))
                                .type(ThermalMapSoccer.class).sourceFrom(sourceFromId));
                // Football decodes eventPhrase as EventPhraseBean, while the basketball branch
                // uses a phrase field of type Phrase instead.
                parser.addField("eventPhrase",
                        TypedParserConfig.create().name("eventPhrase").sportId(sportId)
                                .mappedKey(SportKeyMapper.footballDetailKey("eventPhrase"))
                                .type(EventPhraseBean.class).sourceFrom(sourceFromId));
                // bookId is decoded as a plain String, as in the tennis and baseball full
                // branches.
                parser.addField("bookId",
                        TypedParserConfig.create().name("bookId").sportId(sportId)
                                .mappedKey(SportKeyMapper.footballDetailKey("bookId"))
                                .type(String.class).sourceFrom(sourceFromId));
                break;
            // Basketball detail set: every key goes through basketballDetailKey.
            case 2:
                parser.addField("score",
                        TypedParserConfig.create().name("score").sportId(sportId).mappedKey(SportKeyMapper.basketballDetailKey("score"))
                                .type(PsScore.class).sourceFrom(sourceFromId));
                parser.addField("status",
                        TypedParserConfig.create().name("status").sportId(sportId).mappedKey(SportKeyMapper.basketballDetailKey("status"))
                                .type(PsStatus.class).sourceFrom(sourceFromId));
                parser.addField("matchScoreBasketball",
                        TypedParserConfig.create().name("matchScoreBasketball").sportId(sportId)
                                .mappedKey(SportKeyMapper.basketballDetailKey("matchScoreBasketball"))
                                .type(BasketballScore.class).sourceFrom(sourceFromId));
                parser.addField("basketballStatic",
                        TypedParserConfig.create().name("basketballStatic").sportId(sportId)
                                .mappedKey(SportKeyMapper.basketballDetailKey("basketballStatic"))
                                .type(BasketballStatic.class).sourceFrom(sourceFromId));
                // The OdsBean field takes its name and key from the GenericKeys constant here,
                // where football uses CommonKeys.
                parser.addField(SportKeyMapper.GenericKeys.genericKey,
                        TypedParserConfig.create().name(SportKeyMapper.GenericKeys.genericKey).sportId(sportId)
                                .mappedKey(SportKeyMapper.basketballDetailKey(SportKeyMapper.GenericKeys.genericKey))
                                .type(OdsBean.class).sourceFrom(sourceFromId));
                parser.addField("phrase",
                        TypedParserConfig.create().name("phrase").sportId(sportId)
                                .mappedKey(SportKeyMapper.basketballDetailKey("phrase"))
                                .type(Phrase.class).sourceFrom(sourceFromId));
                parser.addField("bookId",
                        TypedParserConfig.create().name("bookId").sportId(sportId)
                                .mappedKey(SportKeyMapper.basketballDetailKey("bookId"))
                                .type(String.class).sourceFrom(sourceFromId));
                // statusCode is the only field in this branch registered without sourceFrom, so it
                // carries no source id. The tennis and baseball branches do the same.
                parser.addField("statusCode",
                        TypedParserConfig.create().name("statusCode").sportId(sportId)
                                .mappedKey(SportKeyMapper.basketballDetailKey("statusCode"))
                                .type(SingleNodeBean.class));
                break;
            // Tennis detail set, keyed through tennisDetailKey. Its score field is tennisScore of
            // type TennisballScore rather than the PsScore score used by football and basketball.
            case 5:
                parser.addField("tennisScore",
                        TypedParserConfig.create().name("tennisScore").sportId(sportId).mappedKey(SportKeyMapper.tennisDetailKey("tennisScore"))
                                .type(TennisballScore.class).sourceFrom(sourceFromId));
                parser.addField("status",
                        TypedParserConfig.create().name("status").sportId(sportId).mappedKey(SportKeyMapper.tennisDetailKey("status"))
                                .type(PsStatus.class).sourceFrom(sourceFromId));
                parser.addField("matchScoreTennis",
                        TypedParserConfig.create().name("matchScoreTennis").sportId(sportId)
                                .mappedKey(SportKeyMapper.tennisDetailKey("matchScoreTennis"))
                                .type(TennisMatchScore.class).sourceFrom(sourceFromId));
                // Tennis names its OdsBean field through the TennisKeys constant; baseball below
                // uses BaseballKeys the same way.
                parser.addField(SportKeyMapper.TennisKeys.tennisKey,
                        TypedParserConfig.create().name(SportKeyMapper.TennisKeys.tennisKey).sportId(sportId)
                                .mappedKey(SportKeyMapper.tennisDetailKey(SportKeyMapper.TennisKeys.tennisKey))
                                .type(OdsBean.class).sourceFrom(sourceFromId));
                parser.addField("tennisStat",
                        TypedParserConfig.create().name("tennisStat").sportId(sportId)
                                .mappedKey(SportKeyMapper.tennisDetailKey("tennisStat"))
                                .type(TennisStat.class).sourceFrom(sourceFromId));
                parser.addField("bookId",
                        TypedParserConfig.create().name("bookId").sportId(sportId)
                                .mappedKey(SportKeyMapper.tennisDetailKey("bookId"))
                                .type(String.class).sourceFrom(sourceFromId));
                parser.addField("statusCode",
                        TypedParserConfig.create().name("statusCode").sportId(sportId)
                                .mappedKey(SportKeyMapper.tennisDetailKey("statusCode"))
                                .type(SingleNodeBean.class));
                break;
            // Baseball detail set, keyed through baseballDetailKey, with baseballScore and
            // BaseballAllScore in place of the shared score fields, and no phrase or event field.
            case 3:
                parser.addField("baseballScore",
                        TypedParserConfig.create().name("baseballScore").sportId(sportId).mappedKey(SportKeyMapper.baseballDetailKey("baseballScore"))
                                .type(BaseballScore.class).sourceFrom(sourceFromId));
                parser.addField("status",
                        TypedParserConfig.create().name("status").sportId(sportId).mappedKey(SportKeyMapper.baseballDetailKey("status"))
                                .type(PsStatus.class).sourceFrom(sourceFromId));
                parser.addField("matchScoreBaseball",
                        TypedParserConfig.create().name("matchScoreBaseball").sportId(sportId)
                                .mappedKey(SportKeyMapper.baseballDetailKey("matchScoreBaseball"))
                                .type(BaseballAllScore.class).sourceFrom(sourceFromId));
                parser.addField(SportKeyMapper.BaseballKeys.baseballKey,
                        TypedParserConfig.create().name(SportKeyMapper.BaseballKeys.baseballKey).sportId(sportId)
                                .mappedKey(SportKeyMapper.baseballDetailKey(SportKeyMapper.BaseballKeys.baseballKey))
                                .type(OdsBean.class).sourceFrom(sourceFromId));
                parser.addField("bookId",
                        TypedParserConfig.create().name("bookId").sportId(sportId)
                                .mappedKey(SportKeyMapper.baseballDetailKey("bookId"))
                                .type(String.class).sourceFrom(sourceFromId));
                parser.addField("statusCode",
                        TypedParserConfig.create().name("statusCode").sportId(sportId)
                                .mappedKey(SportKeyMapper.baseballDetailKey("statusCode"))
                                .type(SingleNodeBean.class));
                break;
        }
    }

    /**
     * No lite field carries a source id, and no lite set has bookId. Unlike addFullFields, ids 6
     * and 101 to 104 get their own branches here. A null parser is ignored, as in addFullFields.
     */
    public static void addLiteFields(PushParser parser, int sportId) {
        if (parser == null) {
            return;
        }
        switch (sportId) {
            // Basketball lite keeps score, status, matchScoreBasketball, the GenericKeys field and
            // statusCode, all through basketballLiteKey, and drops basketballStatic, phrase and
            // bookId.
            case 2:
                parser.addField("score",
                        TypedParserConfig.create().name("score").sportId(sportId).mappedKey(SportKeyMapper.basketballLiteKey("score"))
                                .type(PsScore.class));
                parser.addField("status",
                        TypedParserConfig.create().name("status").sportId(sportId).mappedKey(SportKeyMapper.basketballLiteKey("status"))
                                .type(PsStatus.class));
                parser.addField("matchScoreBasketball",
                        TypedParserConfig.create().name("matchScoreBasketball").sportId(sportId)
                                .mappedKey(SportKeyMapper.basketballLiteKey("matchScoreBasketball"))
                                .type(BasketballScore.class));
                parser.addField(SportKeyMapper.GenericKeys.genericKey,
                        TypedParserConfig.create().name(SportKeyMapper.GenericKeys.genericKey).sportId(sportId)
                                .mappedKey(SportKeyMapper.basketballLiteKey(SportKeyMapper.GenericKeys.genericKey))
                                .type(OdsBean.class));
                parser.addField("statusCode",
                        TypedParserConfig.create().name("statusCode").sportId(sportId)
                                .mappedKey(SportKeyMapper.basketballLiteKey("statusCode"))
                                .type(SingleNodeBean.class));
                // The only lite field keyed through basketballDetailKey instead of
                // basketballLiteKey. It has no counterpart in the basketball full set.
                parser.addField("playerStaticsBasketBall",
                        TypedParserConfig.create().name("playerStaticsBasketBall").sportId(sportId)
                                .mappedKey(SportKeyMapper.basketballDetailKey("playerStaticsBasketBall"))
                                .type(BasketPlayerStatic.class));
                break;
            case 5:
                // Tennis lite is the full tennis set minus tennisStat and bookId, all keyed
                // through tennisLiteKey.
                parser.addField("tennisScore",
                        TypedParserConfig.create().name("tennisScore").sportId(sportId)
                                .mappedKey(SportKeyMapper.tennisLiteKey("tennisScore"))
                                .type(TennisballScore.class));
                parser.addField("status",
                        TypedParserConfig.create().name("status").sportId(sportId)
                                .mappedKey(SportKeyMapper.tennisLiteKey("status"))
                                .type(PsStatus.class));
                parser.addField("matchScoreTennis",
                        TypedParserConfig.create().name("matchScoreTennis").sportId(sportId)
                                .mappedKey(SportKeyMapper.tennisLiteKey("matchScoreTennis"))
                                .type(TennisMatchScore.class));
                parser.addField(SportKeyMapper.TennisKeys.tennisKey,
                        TypedParserConfig.create().name(SportKeyMapper.TennisKeys.tennisKey).sportId(sportId)
                                .mappedKey(SportKeyMapper.tennisLiteKey(SportKeyMapper.TennisKeys.tennisKey))
                                .type(OdsBean.class));
                parser.addField("statusCode",
                        TypedParserConfig.create().name("statusCode").sportId(sportId)
                                .mappedKey(SportKeyMapper.tennisLiteKey("statusCode"))
                                .type(SingleNodeBean.class));
                break;
            case 3:
                // Baseball lite is the full baseball set minus bookId, keyed through
                // baseballLiteKey.
                parser.addField("baseballScore",
                        TypedParserConfig.create().name("baseballScore").sportId(sportId)
                                .mappedKey(SportKeyMapper.baseballLiteKey("baseballScore"))
                                .type(BaseballScore.class));
                parser.addField("status",
                        TypedParserConfig.create().name("status").sportId(sportId)
                                .mappedKey(SportKeyMapper.baseballLiteKey("status"))
                                .type(PsStatus.class));
                parser.addField("matchScoreBaseball",
                        TypedParserConfig.create().name("matchScoreBaseball").sportId(sportId)
                                .mappedKey(SportKeyMapper.baseballLiteKey("matchScoreBaseball"))
                                .type(BaseballAllScore.class));
                parser.addField(SportKeyMapper.BaseballKeys.baseballKey,
                        TypedParserConfig.create().name(SportKeyMapper.BaseballKeys.baseballKey).sportId(sportId)
                                .mappedKey(SportKeyMapper.baseballLiteKey(SportKeyMapper.BaseballKeys.baseballKey))
                                .type(OdsBean.class));
                parser.addField("statusCode",
                        TypedParserConfig.create().name("statusCode").sportId(sportId)
                                .mappedKey(SportKeyMapper.baseballLiteKey("statusCode"))
                                .type(SingleNodeBean.class));
                break;
            // Ids 6 and 101 to 104 each register a single String field named events. They differ
            // only in which SportKeyMapper method builds the key.
            case 6:
                parser.addField("events",
                        TypedParserConfig.create().name("events").sportId(sportId).mappedKey(SportKeyMapper.sport6EventKey("events"))
                                .type(String.class));
                break;
            case 101:
                parser.addField("events",
                        TypedParserConfig.create().name("events").sportId(sportId)
                                .mappedKey(SportKeyMapper.sport101EventKey("events"))
                                .type(String.class));
                break;
            case 102:
                parser.addField("events",
                        TypedParserConfig.create().name("events").sportId(sportId)
                                .mappedKey(SportKeyMapper.sport102EventKey("events"))
                                .type(String.class));
                break;
            case 103:
                parser.addField("events",
                        TypedParserConfig.create().name("events").sportId(sportId)
                                .mappedKey(SportKeyMapper.sport103EventKey("events"))
                                .type(String.class));
                break;
            case 104:
                parser.addField("events",
                        TypedParserConfig.create().name("events").sportId(sportId)
                                .mappedKey(SportKeyMapper.sport104EventKey("events"))
                                .type(String.class));
                break;
            // Reached for 1 and for every id not listed above. Football lite has status,
            // eventPhrase and the CommonKeys field but no score; createDefault registers score
            // under the football lite key instead.
            default:
                parser.addField("status",
                        TypedParserConfig.create().name("status").sportId(sportId).mappedKey(SportKeyMapper.footballLiteKey("status"))
                                .type(PsStatus.class));
                parser.addField("eventPhrase",
                        TypedParserConfig.create().name("eventPhrase").sportId(sportId).mappedKey(SportKeyMapper.footballLiteKey("eventPhrase"))
                                .type(EventPhraseBean.class));
                parser.addField(SportKeyMapper.CommonKeys.commonKey,
                        TypedParserConfig.create().name(SportKeyMapper.CommonKeys.commonKey).sportId(sportId)
                                .mappedKey(SportKeyMapper.footballLiteKey(SportKeyMapper.CommonKeys.commonKey))
                                .type(OdsBean.class));

                break;
        }
    }

    // 未知的运动类型按 1 处理
    private static int mapSportId(int sportId) {
        // Only createForSport calls this, so it sets the parser's expected id and never the field
        // configs. For example, mapSportId(104) is 104, while mapSportId(0) and mapSportId(-1) are
        // both 1.
        switch (sportId) {
            case 2:
                return 2;
            case 3:
                return 3;
            case 5:
                return 5;
            case 6:
                return 6;
            case 101:
                return 101;
            case 102:
                return 102;
            case 103:
                return 103;
            case 104:
                return 104;
            case 1:
            default:
                return 1;
        }
    }

}
