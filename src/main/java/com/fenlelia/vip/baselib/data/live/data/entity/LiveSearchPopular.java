/*
 * Holds one popular search term with its id and sort value as Gson reads them. Every getter passes
 * its field through ValueUtils.nullToEmpty. sorted stays a String, so ordering by it compares
 * text, for example "10" before "9", unless the caller parses it first.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class LiveSearchPopular {

    @SerializedName("content")
    private String content;
    @SerializedName("id")
    private String id;
    @SerializedName("sorted")
    private String sorted;

    public String getContent() {
        return ValueUtils.nullToEmpty(content);
    }

    public String getId() {
        return ValueUtils.nullToEmpty(id);
    }

    public String getSorted() {
        return ValueUtils.nullToEmpty(sorted);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSorted(String sorted) {
        this.sorted = sorted;
    }
}
