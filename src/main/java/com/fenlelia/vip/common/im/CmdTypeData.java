/*
 * Gson model that maps only the JSON "cmdType" field to an int.
 */
package com.fenlelia.vip.common.im;

import com.google.gson.annotations.SerializedName;

public class CmdTypeData {
    @SerializedName("cmdType")
    public int cmdType;
}
