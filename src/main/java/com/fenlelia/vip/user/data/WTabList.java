/*
 * Maps one JSON object, via Gson's @SerializedName keys, into a channel entry holding names,
 * amounts, limits and state codes, with plain getters and setters for each field. Beyond the
 * stored fields, it carries a UI selection flag and can turn its fixedAmounts strings into a new
 * list of WMList choices. In that list the first amount is preselected. The getters hand back the
 * stored values as they are, so a list returned by getFixedAmounts or getOpenClients is the same
 * object the entry holds and may be null when the key was absent.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WTabList {

    @SerializedName("channelId")
    private String channelId;
    @SerializedName("channelName")
    private String channelName;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("customizeMsg")
    private String customizeMsg;
    /**
     * A single-string amount kept apart from fixedAmounts; only the list form feeds
     * replayMoneyList.
     */
    @SerializedName("fixedAmount")
    private String fixedAmount;
    @SerializedName("fixedAmounts")
    private List<String> fixedAmounts;
    @SerializedName("gtltLevel")
    private int gtltLevel;
    @SerializedName("id")
    private String id;
    @SerializedName("isCustomize")
    private int isCustomize;
    @SerializedName("isDel")
    private int isDel;
    @SerializedName("logoUrl")
    private String logoUrl;
    @SerializedName("maxAmount")
    private int maxAmount;
    @SerializedName("minAmount")
    private int minAmount;
    @SerializedName("openClient")
    private String openClient;
    @SerializedName("openClients")
    private List<String> openClients;
    @SerializedName("param")
    private String param;
    @SerializedName("payUrl")
    private String payUrl;
    @SerializedName("remark")
    private String remark;
    @SerializedName("showName")
    private String showName;
    @SerializedName("sort")
    private int sort;
    @SerializedName("state")
    private int state;
    @SerializedName("traderId")
    private int traderId;
    @SerializedName("traderName")
    private String traderName;
    @SerializedName("typeId")
    private int typeId;
    @SerializedName("updateTime")
    private String updateTime;
    @SerializedName("userLevel")
    private int userLevel;

    /**
     * UI selection state that defaults to false; because it is also mapped to the "isSelect" key,
     * a payload carrying that key overrides the default, and Gson writes it back out when the
     * object is serialized.
     */
    @SerializedName("isSelect")
    private boolean isSelect = false;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomizeMsg() {
        return customizeMsg;
    }

    public String getFixedAmount() {
        return fixedAmount;
    }

    public List<String> getFixedAmounts() {
        return fixedAmounts;
    }

    public int getGtltLevel() {
        return gtltLevel;
    }

    public String getId() {
        return id;
    }

    public int getIsCustomize() {
        return isCustomize;
    }

    public int getIsDel() {
        return isDel;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public String getOpenClient() {
        return openClient;
    }

    public List<String> getOpenClients() {
        return openClients;
    }

    public String getParam() {
        return param;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getShowName() {
        return showName;
    }

    public int getSort() {
        return sort;
    }

    public int getState() {
        return state;
    }

    public int getTraderId() {
        return traderId;
    }

    public String getTraderName() {
        return traderName;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUserLevel() {
        return userLevel;
    }

    /**
     * Paired with setSelect rather than a setIsSelect, so both accessors drop the "is" prefix of
     * the field.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomizeMsg(String customizeMsg) {
        this.customizeMsg = customizeMsg;
    }

    public void setFixedAmount(String fixedAmount) {
        this.fixedAmount = fixedAmount;
    }

    public void setFixedAmounts(List<String> fixedAmounts) {
        this.fixedAmounts = fixedAmounts;
    }

    public void setGtltLevel(int gtltLevel) {
        this.gtltLevel = gtltLevel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCustomize(int isCustomize) {
        this.isCustomize = isCustomize;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }

    public void setOpenClient(String openClient) {
        this.openClient = openClient;
    }

    public void setOpenClients(List<String> openClients) {
        this.openClients = openClients;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTraderId(int traderId) {
        this.traderId = traderId;
    }

    public void setTraderName(String traderName) {
        this.traderName = traderName;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    /**
     * Builds a new list on every call, one WMList per amount in the order of fixedAmounts, all
     * unselected at first; for ["10", "50", "100"] it yields three entries with "10" selected.
     * Because fresh WMList objects are created each time, a selection made on an earlier result
     * does not carry over to the next call.
     */
    public List<WMList> replayMoneyList() {
        // Null and empty both give an empty mutable list; this guard is required because the
        // get(0) below would throw on an empty list.
        if (fixedAmounts == null || fixedAmounts.size() == 0) {
            return new ArrayList<>();
        }
        List<WMList> list = new ArrayList<>();
        for (String amount : fixedAmounts) {
            list.add(new WMList(amount, false));
        }
        // Marks the first entry selected only after all were created unselected, so the default
        // choice is always the first amount.
        list.get(0).setSelect(true);
        return list;

    }

}
