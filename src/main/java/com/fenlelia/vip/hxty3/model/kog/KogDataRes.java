/*
 * Bundles three History summaries that Gson reads from hostAwayHis, hostHis and awayHis. Each
 * summary holds win, loss, average and adWR figures together with the KogData rows behind them.
 * Callers reach a row list through calls such as getHostHis().getHisData(). Every step returns the
 * stored reference or value, so any level can be null when its key is absent.
 */
package com.fenlelia.vip.hxty3.model.kog;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import codec.StringDecoder;

public class KogDataRes {
    @SerializedName("awayHis")
    private History awayHis;
    @SerializedName("hostAwayHis")
    private History hostAwayHis;
    @SerializedName("hostHis")
    private History hostHis;

    /**
     * Declared static, so it needs no enclosing KogDataRes instance and can be built through its
     * own no-argument constructor.
     */
    public static class History {
        @SerializedName("adWR")
        private String adWR;
        @SerializedName("avgCount")
        private String avgCount;
        @SerializedName("hisData")
        private List<KogData> hisData;
        @SerializedName("loseCount")
        private String loseCount;
        @SerializedName("winCount")
        private String winCount;

        public History() {
        }

        /**
         * These getters return raw strings, unlike the orZero-wrapped counts on KogData, so a
         * missing key reads back as null here.
         */
        public String getAvgCount() {
            return this.avgCount;
        }

        public List<KogData> getHisData() {
            return this.hisData;
        }

        public String getLoseCount() {
            return this.loseCount;
        }

        public String getWRate() {
            return this.adWR;
        }

        public String getWinCount() {
            return this.winCount;
        }

        public void setAvgCount(String avgCount) {
            this.avgCount = avgCount;
        }

        public void setHisData(List<KogData> hisData) {
            this.hisData = hisData;
        }

        public void setLoseCount(String loseCount) {
            this.loseCount = loseCount;
        }

        public void setWRate(String adWR) {
            this.adWR = adWR;
        }

        public void setWinCount(String winCount) {
            this.winCount = winCount;
        }

        @Override
        public String toString() {
            // Prints hisData through the list's toString, which expands each KogData, then
            // winCount, loseCount and adWR. avgCount is not included.
            StringBuilder builder = new StringBuilder();
            String decode = StringDecoder.decode("", "");
            return builder.append(decode).append(this.hisData).append(StringDecoder.decode("", "")).append(this.winCount).append(StringDecoder.decode("", "")).append(this.loseCount).append(StringDecoder.decode("", "")).append(this.adWR).append("'}").toString();
        }
    }

    public KogDataRes() {
    }

    public History getAwayHis() {
        return this.awayHis;
    }

    public History getHostAwayHis() {
        return this.hostAwayHis;
    }

    public History getHostHis() {
        return this.hostHis;
    }

    public void setAwayHis(History awayHis) {
        this.awayHis = awayHis;
    }

    public void setHostAwayHis(History hostAwayHis) {
        this.hostAwayHis = hostAwayHis;
    }

    public void setHostHis(History hostHis) {
        this.hostHis = hostHis;
    }

    @Override
    public String toString() {
        // Nests each History's own toString in the order hostAwayHis, hostHis, awayHis; a null
        // history prints as null.
        StringBuilder builder = new StringBuilder();
        String decode = StringDecoder.decode("", "");
        return builder.append(decode).append(this.hostAwayHis).append(StringDecoder.decode("", "")).append(this.hostHis).append(StringDecoder.decode("", "")).append(this.awayHis).append("}").toString();
    }
}
