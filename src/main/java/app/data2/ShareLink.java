/*
 * Holds a share link read from JSON and exposes only its short URL.
 */
package app.data2;

import com.google.gson.annotations.SerializedName;

public class ShareLink {


    @SerializedName("shortUrl")
    private String shortUrl;

    @SerializedName("url")
    private String url;



    public String getShortUrl() {
        return shortUrl;
    }
}
