/*
 * A circle entry that Gson fills from JSON and that a list adapter shows as a row, using
 * itemViewType as its view type.
 */
package app.callback2;

import com.google.gson.annotations.SerializedName;

import adapter.ListItem;

public class CircleItem implements ListItem {

    @SerializedName("circleId")
    public String circleId;

    @SerializedName("circleName")
    public String circleName;

    @SerializedName("content")
    public String content;

    @SerializedName("id")
    public int id;

    @SerializedName("sorted")
    public int sorted;

    /**
     * The class only has the implicit no-argument constructor, so Gson runs this initializer, and
     * the value stays 1 when the JSON has no itemViewType key.
     */
    @SerializedName("itemViewType")
    private int itemViewType = 1;


    @Override
    public int getItemType() {
        return itemViewType;
    }
}
