// Stand-in for Rong IM's FileMessage (Rong IM SDK not served).
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class FileMessage extends MessageContent {

    private final Uri fileUrl;

    private FileMessage(Uri fileUrl) {
        this.fileUrl = fileUrl;
    }

    public static FileMessage obtain(Uri fileUrl) {
        return new FileMessage(fileUrl);
    }

    public Uri getFileUrl() {
        return fileUrl;
    }
}
