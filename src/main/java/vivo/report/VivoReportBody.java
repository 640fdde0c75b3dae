/*
 * Gson-mapped request body for the report endpoint. It is a top-level record of package name and
 * source type, plus a list of ReportEvent entries, each with conversion type, time and user id.
 * There are only setters, so values leave this class solely through JSON serialization. Fields
 * that are never set stay null.
 */
package vivo.report;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VivoReportBody
{
    public void setDataList(List<ReportEvent> dataList) {
        this.dataList = dataList;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setSrcType(String srcType) {
        this.srcType = srcType;
    }

    @SerializedName("clientId")
    private String clientId;
    @SerializedName("srcId")
    private String srcId;
    @SerializedName("pkgName")
    private String pkgName;
    @SerializedName("advertiserId")
    private String advertiserId;
    @SerializedName("srcType")
    private String srcType;
    @SerializedName("dataList")
    private List<ReportEvent> dataList;

    /**
     * One conversion event; how userId is read depends on the type named in userIdType.
     */
    public static class ReportEvent
    {
        public void setCvTime(String cvTime) {
            this.cvTime = cvTime;
        }

        public void setCvType(String cvType) {
            this.cvType = cvType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserIdType(String userIdType) {
            this.userIdType = userIdType;
        }

        @SerializedName("cvType")
        private String cvType;
        /**
         * A string, not a number; buildReport fills it with epoch milliseconds.
         */
        @SerializedName("cvTime")
        private String cvTime;
        @SerializedName("dlrSrc")
        private String dlrSrc;
        @SerializedName("cvParam")
        private String cvParam;
        @SerializedName("userIdType")
        private String userIdType;
        @SerializedName("userId")
        private String userId;//数据类型取决于userIdType字段的取值，OAID为明文
        @SerializedName("cvCustom")
        private String cvCustom;
    }
}
