/*
 * Gson model for an update response; only isViewPicture and list have getters, and both swap a
 * missing JSON value for an empty one so callers need no null checks.
 */
package app.home;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateInfo {

    @SerializedName("content")
    private String content;

    @SerializedName("appPath")
    private String appPath;

    @SerializedName("introduction")
    private String introduction;

    @SerializedName("isViewPicture")
    private String isViewPicture;

    @SerializedName("list")
    private List<MenuItem2> list;

    @SerializedName("version")
    private String version;

    public String getIsViewPicture() {
        return orEmptyString(isViewPicture);
    }

    public List<MenuItem2> getList() {
        return orEmptyList(list);
    }

    /**
     * The empty list is new on each call and not stored, so adding to it leaves this object
     * unchanged; a parsed list is returned as is, so changes to it do reach the object.
     */
    private List<MenuItem2> orEmptyList(List<MenuItem2> list) {
        return list == null ? new ArrayList<>() : list;
    }

    private String orEmptyString(String str) {
        return str == null ? "" : str;
    }
}
