/*
 * Pairs a problem title with a list of ItemData title and description entries, filled either by
 * Gson from the keys problemTitle and itemData or directly through the constructors.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProblemData {
    @SerializedName("problemTitle")
    private String problemTitle;

    @SerializedName("itemData")
    private List<ItemData> itemData;

    /**
     * Keeps the given list reference, not a copy, so later changes to that list show in
     * getItemData; a null list is stored as null.
     */
    public ProblemData(String problemTitle, List<ItemData> itemData) {
        this.problemTitle = problemTitle;
        this.itemData = itemData;
    }

    public List<ItemData> getItemData() {
        return itemData;
    }

    public void setItemData(List<ItemData> itemData) {
        this.itemData = itemData;
    }

    public String getProblemTitle() {
        return problemTitle;
    }

    public void setProblemTitle(String problemTitle) {
        this.problemTitle = problemTitle;
    }

    /**
     * One title and description pair; its getters return the stored strings unchanged.
     */
    public static class ItemData {
        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;

        public ItemData(String title, String desc) {
            this.title = title;
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }



        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }


}
