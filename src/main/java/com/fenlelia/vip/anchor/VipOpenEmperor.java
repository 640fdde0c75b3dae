/*
 * Carries a notice naming an account by anchor id and name, a user by id and name, and that user's
 * wealth image URL, all decoded by Gson. Getters turn null into "" through defaultV, while setters
 * store values as given.
 */
package com.fenlelia.vip.anchor;

import com.google.gson.annotations.SerializedName;

public class VipOpenEmperor {

   /**
    * 账号id
    */
   @SerializedName("anchorId")
   private String anchorId;
   /**
    * 账号名称
    */
   @SerializedName("anchorName")
   private String anchorName;

   @SerializedName("userId")
   private String userId;
   @SerializedName("userName")
   private String userName;
   /**
    * 财富等级
    */
   @SerializedName("wealthImgUrl")
   private String wealthImgUrl;

   /**
    * Works like the helper in VipBigGiftGlobalMarquee: null becomes "", and anything else, blank
    * strings included, comes back unchanged.
    */
   private String defaultV(String v) {
      if (v == null) {
         return "";
      } else {
         return v;
      }
   }

   public String getAnchorId() {
      return defaultV(anchorId);
   }

   public String getAnchorName() {
      return defaultV(anchorName);
   }

   public String getUserId() {
      return defaultV(userId);
   }

   public String getUserName() {
      return defaultV(userName);
   }

   public String getWealthImgUrl() {
      return defaultV(wealthImgUrl);
   }

   public void setAnchorId(String anchorId) {
      this.anchorId = anchorId;
   }

   public void setAnchorName(String anchorName) {
      this.anchorName = anchorName;
   }

   public void setUserId(String userId) {
      this.userId = userId;
   }

   public void setUserName(String userName) {
      this.userName = userName;
   }

   public void setWealthImgUrl(String wealthImgUrl) {
      this.wealthImgUrl = wealthImgUrl;
   }
}
