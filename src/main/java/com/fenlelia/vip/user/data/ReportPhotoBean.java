/*
 * Pairs one photo's path string with its Uri and a boolean flag. All three are set together by the
 * constructor and can be changed later by setters, and nothing ties the path to the Uri.
 */
package com.fenlelia.vip.user.data;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

public class ReportPhotoBean {

    @SerializedName("reportPhotoPaths")
    private String reportPhotoPaths;
    @SerializedName("reportPhotoUri")
    private Uri reportPhotoUri;
    /**
     * The field is named isStatus, but its accessors are isStatus and setStatus, and the
     * constructor's status argument is stored here.
     */
    @SerializedName("isStatus")
    private boolean isStatus;

    public ReportPhotoBean(String reportPhotoPaths, Uri reportPhotoUri, boolean status) {
        this.reportPhotoPaths = reportPhotoPaths;
        this.reportPhotoUri = reportPhotoUri;
        isStatus = status;
    }

    public String getReportPhotoPaths() {
        return reportPhotoPaths;
    }

    public Uri getReportPhotoUri() {
        return reportPhotoUri;
    }

    public boolean isStatus() {
        return isStatus;
    }

    public void setReportPhotoPaths(String reportPhotoPaths) {
        this.reportPhotoPaths = reportPhotoPaths;
    }

    public void setReportPhotoUri(Uri reportPhotoUri) {
        this.reportPhotoUri = reportPhotoUri;
    }

    public void setStatus(boolean status) {
        isStatus = status;
    }

}
