/*
 * Holds five values (content, desc, an int pushTime, sign and a success flag), read and written
 * through plain accessors and printed together by toString.
 */
package com.fenlelia.vip.common.data.bean;

public class SensitiveInfo {

        private String content;
        private String desc;
        /**
         * Stored as an int rather than a long; the code gives no unit.
         */
        private int pushTime;
        private String sign;
        /**
         * Primitive boolean, so it is false when never set.
         */
        private boolean success;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getPushTime() {
            return pushTime;
        }

        public void setPushTime(int pushTime) {
            this.pushTime = pushTime;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

    /**
     * Prints all five fields on one line, with nulls shown as the text null.
     */
    @Override
    public String toString() {
        return "MsgCheckDetail{" +
                "content='" + content + '\'' +
                ", desc='" + desc + '\'' +
                ", pushTime=" + pushTime +
                ", sign='" + sign + '\'' +
                ", success=" + success +
                '}';
    }
}
