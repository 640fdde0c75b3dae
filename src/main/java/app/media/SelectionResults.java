/*
 * Reads selection and capture results back out of an Intent, with each static getter looking up
 * one extra under its own fixed string key. These keys must match the ones used when the Intent
 * was filled, and each getter returns null when its extra is absent.
 */
package app.media;

import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.internal.entity.Item;

import java.util.List;

public final class SelectionResults {

    /**
     * A null intent throws NullPointerException here and in every other getter, since none of them
     * checks its argument.
     */
    public static List<Uri> getSelectedUris(Intent intent) {
        return intent.getParcelableArrayListExtra("extra_result_selection");
    }

    public static List<String> getSelectedPaths(Intent intent) {
        return intent.getStringArrayListExtra("extra_result_selection_path");
    }

    public static List<Item> getSelectedItems(Intent intent) {
        return intent.getParcelableArrayListExtra("extra_result_selection_item");
    }

    public static String getCapturedImagePath(Intent intent) {
        return intent.getStringExtra("extra_result_capture_image_path");
    }

    public static Uri getCapturedImageUri(Intent intent) {
        return (Uri) intent.getParcelableExtra("extra_result_capture_image_uri");
    }

    public static String getCapturedVideoPath(Intent intent) {
        return intent.getStringExtra("extra_result_capture_video_path");
    }

    public static Uri getCapturedVideoUri(Intent intent) {
        return (Uri) intent.getParcelableExtra("extra_result_capture_video_uri");
    }

    private SelectionResults() {}
}
