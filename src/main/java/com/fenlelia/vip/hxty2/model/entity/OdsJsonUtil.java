/*
 * Holds two fixed JSON samples and parses them into model beans through JsonUtils.fromJson2.
 * odsJson carries one odds entry for each typeId 1, 2 and 3 of a single match, and changeJson
 * reads it into a list of OddInfoBean through the GetOds wrapper. jsDet carries a prophecyVO, a
 * match and a null prophecyAuthorVO, and getMD reads it into MaterialDetailResBean. No state is
 * kept beyond the two constants, so the methods can be called in any order and as often as needed.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.baselib.utils.JsonUtils;

import java.util.List;

import app.strings.StringConstants;

public class OdsJsonUtil {

  /**
   * ovalueNum and ovalue0Num are JSON numbers here but land in String fields of OddInfoBean, so
   * their text depends on how JsonUtils turns numbers into strings. The type 2 entry sets the
   * ovalue fields to null, and types 1 and 3 set the draw (X) fields to null, which matches the
   * fields getTabs reads for each type.
   */
  public static final String odsJson = "{\n"
      + "\"ods\":[\n"
      + "      {\n"
      + "        \"typeId\": 1,\n"
      + "        \"ovalue\": \"平/半\",\n"
      + "        \"ovalue0\": \"半球\",\n"
      + "        \"valueForType1\": \"0.92\",\n"
      + "        \"value0ForType1\": \"0.9\",\n"
      + "        \"valueForType2\": \"0.88\",\n"
      + "        \"value0ForType2\": \"0.9\",\n"
      + "        \"valueForTypeX\": null,\n"
      + "        \"value0ForTypeX\": null,\n"
      + "        \"matchId\": \"1825995\",\n"
      + "        \"ovalueNum\": -0.25,\n"
      + "        \"ovalue0Num\": -0.5\n"
      + "      },\n"
      + "      {\n"
      + "        \"typeId\": 2,\n"
      + "        \"ovalue\": null,\n"
      + "        \"ovalue0\": null,\n"
      + "        \"valueForType1\": \"2.1\",\n"
      + "        \"value0ForType1\": \"1.91\",\n"
      + "        \"valueForType2\": \"2.8\",\n"
      + "        \"value0ForType2\": \"3.1\",\n"
      + "        \"valueForTypeX\": \"3.8\",\n"
      + "        \"value0ForTypeX\": \"3.75\",\n"
      + "        \"matchId\": \"1825995\",\n"
      + "        \"ovalueNum\": null,\n"
      + "        \"ovalue0Num\": null\n"
      + "      },\n"
      + "      {\n"
      + "        \"typeId\": 3,\n"
      + "        \"ovalue\": \"3.0/3.5\",\n"
      + "        \"ovalue0\": \"3\",\n"
      + "        \"valueForType1\": \"0.83\",\n"
      + "        \"value0ForType1\": \"0.9\",\n"
      + "        \"valueForType2\": \"0.98\",\n"
      + "        \"value0ForType2\": \"0.9\",\n"
      + "        \"valueForTypeX\": null,\n"
      + "        \"value0ForTypeX\": null,\n"
      + "        \"matchId\": \"1825995\",\n"
      + "        \"ovalueNum\": 3.25,\n"
      + "        \"ovalue0Num\": 3\n"
      + "      }\n"
      + "    ]\n"
      + "}";
  /**
   * Built once at class initialisation. The hp value is StringConstants.sampleHpStart followed by
   * sampleHpEnd, pasted inside quotes, so jsDet stays valid JSON only while those constants hold
   * no unescaped quote, backslash or line break.
   */
  public static final String jsDet = "{\n"
      + "    \"prophecyVO\": {\n"
      + "      \"id\": \"9\",\n"
      + "      \"userId\": \"1105\",\n"
      + "      \"nickname\": null,\n"
      + "      \"headImgUrl\": null,\n"
      + "      \"matchId\": \"1891982\",\n"
      + "      \"title\": \"1111111111111111111111111\",\n"
      + "      \"reason\": \"\u7406\u7531\u7406\u75311111111111111111111111111111111111111111111111111\u7406\u7531\u7406\u7531\",\n"
      + "      \"sportId\": \"1\",\n"
      + "      \"playType\": \"0\",\n"
      + "      \"hp\": \""
      + StringConstants.sampleHpStart + StringConstants.sampleHpEnd
      + "\",\n"
      + "      \"soldCount\": 0,\n"
      + "      \"prophecyResult\": 0,\n"
      + "      \"labels\": \"\",\n"
      + "      \"price\": \"0\",\n"
      + "      \"status\": 1,\n"
      + "      \"isPurchas\": false,\n"
      + "      \"leagueId\": \"0\",\n"
      + "      \"leagueName\": \"\",\n"
      + "      \"responseRate\": 5\n"
      + "    },\n"
      + "    \"match\": {\n"
      + "      \"leagueId\": \"182\",\n"
      + "      \"leagueName\": \"韩K联\",\n"
      + "      \"enLeagueName\": \"K-League Classic\",\n"
      + "      \"leagueColor\": null,\n"
      + "      \"leagueLogo\": \"_file/league/20160525/20160525151306819_280x280.png\",\n"
      + "      \"sportType\": 1,\n"
      + "      \"type\": 1,\n"
      + "      \"matchId\": \"1891982\",\n"
      + "      \"matchTime\": \"1575540000000\",\n"
      + "      \"hostTeamId\": \"2870\",\n"
      + "      \"hostTeamName\": \"釜山偶像\",\n"
      + "      \"enHostTeamName\": \"Busan I Park\",\n"
      + "      \"guestTeamId\": \"3157\",\n"
      + "      \"guestTeamName\": \"庆南FC\",\n"
      + "      \"enGuestTeamName\": \"Gyeongnam FC\",\n"
      + "      \"hostTeamLogo\": null,\n"
      + "      \"guestTeamLogo\": null,\n"
      + "      \"seasonId\": \"2441\",\n"
      + "      \"round\": null,\n"
      + "      \"hostTeamRank\": null,\n"
      + "      \"guestTeamRank\": null,\n"
      + "      \"lotterySet\": null,\n"
      + "      \"isJc\": 1,\n"
      + "      \"jcIssue\": \"20191205\",\n"
      + "      \"jcRound\": \"周四007\"\n"
      + "    },\n"
      + "    \"prophecyAuthorVO\": null\n"
      + "  }";

  /**
   * Any exception from parsing or from getOds is printed and swallowed, and the method then
   * returns null, so callers must check for null. This includes a NullPointerException if
   * fromJson2 itself returns null.
   */
  public static List<OddInfoBean> changeJson() {
    try {
      return JsonUtils.fromJson2(odsJson, GetOds.class).getOds();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  /**
   * Parses jsDet into MaterialDetailResBean. Unlike changeJson there is no catch, so parse
   * errors reach the caller.
   */
  public static MaterialDetailResBean getMD() {

    return JsonUtils.fromJson2(jsDet, MaterialDetailResBean.class);
  }

}
