package picker;

import android.net.Uri;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the images picked from the album: their local file paths and their uris. A caller
 * overrides onPicked or onSelected (which hands on to onPicked), and cancel.
 */
public abstract class PhotoPickCallback {

    public void onPicked(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> items) {
    }

    public void onSelected(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> items) {
        onPicked(paths, uris, items);
    }

    public abstract void cancel();
}
