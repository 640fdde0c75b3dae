/*
 * Holds one odds entry for a match and turns it into display data. typeId picks the kind, "1", "2"
 * or "3", as listed in the typeId field note. getTabTitle maps typeId to a
 * MtlBallType.TabEnableType constant, and getTabs builds three RecTabBean cells for left, centre
 * and right from the same fields. Most getters pass the stored field through TextFormatter.format,
 * but getOvalueNum and getValueForTypeX return the field as stored.
 */
package com.fenlelia.vip.hxty2.model.entity;

import android.text.TextUtils;

import com.fenlelia.vip.hxty2.entity.RecTabBean;

import text.TextFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OddInfoBean implements Serializable {

  private String matchId;
  private String ovalue;
  private String ovalue0;
  private String ovalue0Num;
  private String ovalueNum;
  /**
   * 类型id：1 亚盘，2 胜平负，3 大小球
   */
  private String typeId;
  /**
   * The value0ForType fields, ovalue0 and ovalue0Num are only stored and returned; getTabs reads
   * only the fields without the 0.
   */
  private String value0ForType1;
  private String value0ForType2;
  private String value0ForTypeX;
  private String valueForType1;
  private String valueForType2;
  private String valueForTypeX;

  public String getMatchId() {
    return TextFormatter.format(matchId);
  }

  public String getOvalue() {
    return TextFormatter.format(ovalue);
  }

  public String getOvalue0() {
    return TextFormatter.format(ovalue0);
  }

  public String getOvalue0Num() {
    return TextFormatter.format(ovalue0Num);
  }

  public String getOvalueNum() {
    return ovalueNum;
  }

  /**
   * Compares the raw typeId, not the formatted one, so any value other than "1", "2" or "3",
   * including null, gives an empty string.
   */
  public String getTabTitle() {
    if ("2".equals(typeId)) {
      return MtlBallType.TabEnableType.SPF;

    } else {
      if ("1".equals(typeId)) {
        return MtlBallType.TabEnableType.YP;
      } else {
        if ("3".equals(typeId)) {
          return MtlBallType.TabEnableType.DXQ;
        }
      }
    }
    return "";
  }

  /**
   * Always returns three cells in left, centre, right order, even for an unknown typeId; then the
   * centre is left unset, and the left and right cells get content "0" only when their value is
   * empty and otherwise stay unset.
   */
  public List<RecTabBean> getTabs() {
    List<RecTabBean> tabBeans = new ArrayList<>();
    RecTabBean tabLeft = new RecTabBean();
    // An empty or null valueForType1 gives content "0" whatever typeId is; otherwise the title
    // follows typeId and oValue is ovalue, except for type "2", which has no line value and gets
    // "".
    if (!TextUtils.isEmpty(valueForType1)) {
      if ("1".equals(typeId)) {

        tabLeft.setContentTitle("主 ");
        tabLeft.setContent(valueForType1);
        tabLeft.setoValue(ovalue);
      } else {
        if ("2".equals(typeId)) {
          tabLeft.setContentTitle("胜 ");
          tabLeft.setContent(valueForType1);
          tabLeft.setoValue("");
        } else {
          if ("3".equals(typeId)) {
            tabLeft.setContentTitle("大 ");
            tabLeft.setContent(valueForType1);
            tabLeft.setoValue(ovalue);
          }
        }
      }
    } else {
      tabLeft.setContent("0");
    }
    RecTabBean tabCenter = new RecTabBean();
    // The centre cell depends on the type. Type "1" shows the ovalue text and carries ovalueNum,
    // and type "3" shows ovalueNum (3.25 in the type 3 sample in OdsJsonUtil) with ovalue as
    // oValue; both hide the background. Type "2" shows the draw value valueForTypeX.
    if ("1".equals(typeId)) {
      tabCenter.setContentTitle("");
      tabCenter.setContent(ovalue);
      tabCenter.setoValue(ovalue);
      tabCenter.setoValueNum(ovalueNum);
      tabCenter.setNotShowBg(true);
    } else {
      if ("2".equals(typeId)) {
        tabCenter.setContentTitle("平 ");
        tabCenter.setContent(valueForTypeX);
        tabCenter.setoValue("");

      } else {
        if ("3".equals(typeId)) {
          tabCenter.setContentTitle("");
          tabCenter.setContent(ovalueNum);
          tabCenter.setoValue(ovalue);
          tabCenter.setNotShowBg(true);
        }
      }
    }
    RecTabBean tabRight = new RecTabBean();
    // Mirrors the left cell using valueForType2, with the opposite-side titles and the same "0"
    // fallback when the value is empty.
    if (!TextUtils.isEmpty(valueForType2)) {
      if ("1".equals(typeId)) {
        tabRight.setContentTitle("客 ");
        tabRight.setContent(valueForType2);
        tabRight.setoValue(ovalue);
      } else {
        if ("2".equals(typeId)) {
          tabRight.setContentTitle("负 ");
          tabRight.setContent(valueForType2);
          tabRight.setoValue("");
        } else {
          if ("3".equals(typeId)) {
            tabRight.setContentTitle("小 ");
            tabRight.setContent(valueForType2);
            tabRight.setoValue(ovalue);
          }
        }
      }
    } else {
      tabRight.setContent("0");
    }
    tabBeans.add(tabLeft);
    tabBeans.add(tabCenter);
    tabBeans.add(tabRight);
    return tabBeans;
  }

  public String getTypeId() {
    return TextFormatter.format(typeId);
  }

  public String getValue0ForType1() {
    return TextFormatter.format(value0ForType1);
  }

  public String getValue0ForType2() {
    return TextFormatter.format(value0ForType2);
  }

  public String getValue0ForTypeX() {
    return TextFormatter.format(value0ForTypeX);
  }

  public String getValueForType1() {
    return TextFormatter.format(valueForType1);
  }

  public String getValueForType2() {
    return TextFormatter.format(valueForType2);
  }

  public String getValueForTypeX() {
    return valueForTypeX;
  }

  public void setMatchId(String matchId) {
    this.matchId = matchId;
  }

  public void setOvalue(String ovalue) {
    this.ovalue = ovalue;
  }

  public void setOvalue0(String ovalue0) {
    this.ovalue0 = ovalue0;
  }

  public void setOvalue0Num(String ovalue0Num) {
    this.ovalue0Num = ovalue0Num;
  }

  public void setOvalueNum(String ovalueNum) {
    this.ovalueNum = ovalueNum;
  }

  public void setTypeId(String typeId) {
    this.typeId = typeId;
  }

  public void setValue0ForType1(String value0ForType1) {
    this.value0ForType1 = value0ForType1;
  }

  public void setValue0ForType2(String value0ForType2) {
    this.value0ForType2 = value0ForType2;
  }

  public void setValue0ForTypeX(String value0ForTypeX) {
    this.value0ForTypeX = value0ForTypeX;
  }

  public void setValueForType1(String valueForType1) {
    this.valueForType1 = valueForType1;
  }

  public void setValueForType2(String valueForType2) {
    this.valueForType2 = valueForType2;
  }

  public void setValueForTypeX(String valueForTypeX) {
    this.valueForTypeX = valueForTypeX;
  }
}
