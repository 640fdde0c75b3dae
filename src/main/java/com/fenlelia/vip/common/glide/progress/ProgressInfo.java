/*
 * Carries the progress of one transfer from the code that writes bytes to the listeners that
 * display it. The package-private setters are filled in by the progress-tracking request body, and
 * listeners read the values through the public getters and getPercent. It is Parcelable so it can
 * travel in a Bundle or Intent. The Parcel constructor and writeToParcel must keep the same field
 * order.
 */
package com.fenlelia.vip.common.glide.progress;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgressInfo implements Parcelable {

    public static final Creator<ProgressInfo> CREATOR = new Creator<ProgressInfo>() {
        @Override
        public ProgressInfo createFromParcel(Parcel source) {
            return new ProgressInfo(source);
        }

        @Override
        public ProgressInfo[] newArray(int size) {
            return new ProgressInfo[size];
        }
    };
    private long currentBytes;
    private long contentLength;
    /**
     * Milliseconds between this update and the one before it.
     */
    private long intervalTime;
    /**
     * Bytes written since the previous update, not a running total.
     */
    private long eachBytes;
    /**
     * Identifies the transfer in onProgress and onError callbacks. The request body sets it to its
     * creation time in milliseconds.
     */
    private long id;
    private boolean finish;

    public ProgressInfo(long id) {
        this.id = id;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one order without
     * the other would swap values between fields.
     */
    protected ProgressInfo(Parcel in) {
        this.currentBytes = in.readLong();
        this.contentLength = in.readLong();
        this.intervalTime = in.readLong();
        this.eachBytes = in.readLong();
        this.id = in.readLong();
        this.finish = in.readByte() != 0;
    }

    public long getContentLength() {
        return contentLength;
    }

    void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    void setCurrentBytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    public long getEachBytes() {
        return eachBytes;
    }

    void setEachBytes(long eachBytes) {
        this.eachBytes = eachBytes;
    }

    public long getId() {
        return id;
    }

    /**
     * Uses integer division, which truncates. For example, 512 of 2048 bytes gives 25. It returns
     * 0 when either value is 0 or negative, such as an unknown length of -1, which also avoids
     * dividing by zero.
     */
    public int getPercent() {
        if (getCurrentBytes() > 0 && getContentLength() > 0){
            return (int) (getCurrentBytes() * 100 / getContentLength());
        }else{
            return 0;
        }
    }

    @Override
    public String toString() {
        return "ProgressInfo{" +
                "id=" + id +
                ", currentBytes=" + currentBytes +
                ", contentLength=" + contentLength +
                ", eachBytes=" + eachBytes +
                ", intervalTime=" + intervalTime +
                ", finish=" + finish +
                '}';
    }

    void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    void setFinish(boolean finish) {
        this.finish = finish;
    }

    public boolean isFinish() {
        return finish;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.currentBytes);
        dest.writeLong(this.contentLength);
        dest.writeLong(this.intervalTime);
        dest.writeLong(this.eachBytes);
        dest.writeLong(this.id);
        // The boolean is written as a single byte, 1 or 0, to match the readByte in the Parcel
        // constructor.
        dest.writeByte(this.finish ? (byte) 1 : (byte) 0);
    }
}
