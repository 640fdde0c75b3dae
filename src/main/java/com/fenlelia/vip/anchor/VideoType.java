/*
 * Lists three video quality levels, each with a numeric index and a display name, and maps an
 * index back to its name.
 */
package com.fenlelia.vip.anchor;

import com.google.gson.annotations.SerializedName;

public  enum VideoType {
        SD(1, "标清"), HD(2, "高清"),  BHD(3,"蓝光");

        @SerializedName("index")
        private int index;
        @SerializedName("name")
        private String name;

        VideoType(int index, String name)  {
            this.index = index;
            this.name = name;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        /**
         * Scans values() in order and returns the first name whose index matches. For example,
         * name(3) gives BHD's name, while an unknown index such as 0 gives "". This static
         * overload takes an int, so it sits beside Enum.name() without clashing.
         */
        public static String name(int index) {
            for (VideoType type : VideoType.values()) {
                if (type.getIndex() == index) {
                    return type.getName();
                }
            }
            return "";
        }

}
