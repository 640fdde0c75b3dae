/*
 * Gson model for one menu entry with id and isView strings; getters return "" instead of null,
 * while setters store the value as given, null included.
 */
package app.home;

import com.google.gson.annotations.SerializedName;

public class MenuItem2 {

    @SerializedName("id")
    private String id;

    @SerializedName("isView")
    private String isView;

    public String getId() {
        return orEmpty(id);
    }

    public String getIsView() {
        return orEmpty(isView);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsView(String isView) {
        this.isView = isView;
    }

    private String orEmpty(String str) {
        return str == null ? "" : str;
    }
}
