/*
 * Result of uploading one part, as read by Gson: the part number with its etag, a request id, a
 * status code and a nested set of response headers. Both it and the nested header bean are
 * Serializable, so a whole result can travel through Java serialization, and toString prints every
 * field for logging.
 */
package com.fenlelia.vip.hxty1.ui.community.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpPartBean implements Serializable{

    /**
     * Uses the same JSON key and type as UpTags.etag, so this etag and partNumber can be copied
     * straight into an UpTags.
     */
    @SerializedName("etag")
    private String etag;
    @SerializedName("partNumber")
    private int partNumber;
    @SerializedName("requestId")
    private String requestId;
    @SerializedName("responseHeaders")
    private ResponseHeadersBean responseHeaders;
    /**
     * A plain int, so a status missing from the JSON reads as 0, because Gson leaves unset
     * primitives at their default.
     */
    @SerializedName("statusCode")
    private int statusCode;


    public String getEtag() {
        return etag;
    }

    public int getPartNumber() {
        return partNumber;
    }

    public String getRequestId() {
        return requestId;
    }

    public ResponseHeadersBean getResponseHeaders() {
        return responseHeaders;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setPartNumber(int partNumber) {
        this.partNumber = partNumber;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setResponseHeaders(ResponseHeadersBean responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        // The nested headers print through their own toString, or as null when absent, since
        // string concatenation turns a null reference into the text null.
        return "UpPartBean{" +
                "responseHeaders=" + responseHeaders +
                ", statusCode=" + statusCode +
                ", partNumber=" + partNumber +
                ", etag='" + etag + '\'' +
                ", requestId='" + requestId + '\'' +
                '}';
    }

    /**
     * Every header value is a String, content-length included, so no number parsing happens while
     * deserializing; the hyphenated header keys reach camel-case fields through SerializedName.
     */
    public static class ResponseHeadersBean implements Serializable {
        @SerializedName("content-length")
        private String contentLength;
        @SerializedName("date")
        private String date;
        @SerializedName("etag")
        private String etag;
        @SerializedName("id-2")
        private String id2;
        @SerializedName("request-id")
        private String requestId;

        public String getContentLength() {
            return contentLength;
        }

        public String getDate() {
            return date;
        }

        public String getEtag() {
            return etag;
        }

        public String getId2() {
            return id2;
        }

        public String getRequestId() {
            return requestId;
        }

        public void setContentLength(String contentLength) {
            this.contentLength = contentLength;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setEtag(String etag) {
            this.etag = etag;
        }

        public void setId2(String id2) {
            this.id2 = id2;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        @Override
        public String toString() {
            return "ResponseHeadersBean{" +
                    "contentLength='" + contentLength + '\'' +
                    ", date='" + date + '\'' +
                    ", etag='" + etag + '\'' +
                    ", id2='" + id2 + '\'' +
                    ", requestId='" + requestId + '\'' +
                    '}';
        }
    }
}
