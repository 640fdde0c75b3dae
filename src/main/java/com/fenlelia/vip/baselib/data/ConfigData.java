/*
 * Maps one configuration entry from JSON with Gson. Every field is a String read from the key of
 * the same spelling, including "descrition", so numeric-looking values such as sort are kept
 * unparsed.
 */
package com.fenlelia.vip.baselib.data;

import com.google.gson.annotations.SerializedName;

public class ConfigData {

    @SerializedName("id")
    public String id;
    @SerializedName("groupKey")
    public String groupKey;
    @SerializedName("configKey")
    public String configKey;
    @SerializedName("value")
    public String value;
    @SerializedName("descrition")
    public String descrition;
    @SerializedName("type")
    public String type;
    @SerializedName("sort")
    public String sort;
    @SerializedName("status")
    public String status;

}
