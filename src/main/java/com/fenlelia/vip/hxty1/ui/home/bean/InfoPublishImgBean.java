/*
 * Holds one picked picture for a publication, as a path and a Uri. Custom writeObject and
 * readObject carry the Uri as text through Java serialization.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import java.io.Serializable;

/**
 * An image picked for a publication: its file path and content URI.
 */
public class InfoPublishImgBean implements Serializable {
    private String path;
    /**
     * Marked transient because android.net.Uri is Parcelable but not Serializable, so default
     * serialization would fail on it.
     */
    private transient android.net.Uri uri;

    public InfoPublishImgBean() {
    }

    public InfoPublishImgBean(String path, android.net.Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public android.net.Uri getUri() {
        return uri;
    }

    public void setUri(android.net.Uri uri) {
        this.uri = uri;
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        out.defaultWriteObject();
        // Written after the default fields, with null kept as null.
        out.writeObject(uri == null ? null : uri.toString());
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        // The default fields must be read first, in the same order writeObject wrote them.
        in.defaultReadObject();
        String s = (String) in.readObject();
        // A null string restores a null Uri, and any other string is parsed back into a Uri.
        uri = s == null ? null : android.net.Uri.parse(s);
    }

}
