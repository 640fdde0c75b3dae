/*
 * Lets a screen pick images without handling activity results itself. select adds a headless
 * PickFragment to the activity. That fragment opens the content picker in onCreate and reads the
 * reply in onActivityResult. It caps the returned uris at maxCount, copies each one into the cache
 * folder through copyToCache, and passes the paths, uris and Item records to onSelected. The
 * fragment removes itself before calling back, and an empty or cancelled pick goes to cancel.
 */
package picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks up to maxCount images from the system album (ACTION_GET_CONTENT, through a headless
 * fragment of the activity) and hands the callback a local copy of each in the cache folder.
 */
public final class MatisseUtil {

    private static final String TAG = "picker.MatisseUtil";

    private MatisseUtil() {
    }

    /**
     * Forwards to select unchanged.
     */
    public static void pickImages(Activity activity, int maxCount, PhotoPickCallback callback) {
        select(activity, maxCount, callback);
    }

    public static void select(Activity activity, int maxCount, PhotoPickCallback callback) {
        // Only a FragmentActivity can host the fragment, so any other activity cancels the
        // callback at once; a null callback just returns.
        if (!(activity instanceof FragmentActivity) || callback == null) {
            if (callback != null) callback.cancel();
            return;
        }
        // callback and maxCount are set before the synchronous commit, because onCreate reads them
        // as soon as the fragment is added.
        PickFragment fragment = new PickFragment();
        fragment.callback = callback;
        fragment.maxCount = maxCount;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitNowAllowingStateLoss();
    }

    public static class PickFragment extends Fragment {
        private static final int REQUEST_PICK = 0x51;
        PhotoPickCallback callback;
        /**
         * With the default of 1, multiple selection is not requested.
         */
        int maxCount = 1;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // With no callback to report to, the fragment removes itself instead of opening the
            // picker.
            if (callback == null) {
                finish();
                return;
            }
            // Multiple selection is only requested when maxCount > 1; the picker may still return
            // more items, so the result loop caps the count.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
            startActivityForResult(intent, REQUEST_PICK);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK) return;
            // The callback is saved before finish() clears the field, so it can still be called
            // after the fragment is removed.
            PhotoPickCallback cb = callback;
            finish();
            if (cb == null) return;
            ArrayList<Uri> uris = new ArrayList<>();
            // A multi-select reply arrives as ClipData and a single pick in getData, so ClipData
            // is checked first; with maxCount 3 and five items picked, only the first three are
            // kept.
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && uris.size() < maxCount; i++) uris.add(clip.getItemAt(i).getUri());
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            // Covers a cancelled picker, a non-OK result and a reply without uris.
            if (uris.isEmpty()) {
                cb.cancel();
                return;
            }
            ArrayList<String> paths = new ArrayList<>();
            ArrayList<Item> items = new ArrayList<>();
            for (Uri uri : uris) {
                // A uri whose content cannot be copied is skipped, so paths and items can be
                // shorter than uris.
                String path = copyToCache(requireContext(), uri);
                if (path == null) continue;
                paths.add(path);
                String mime = requireContext().getContentResolver().getType(uri);
                // The first argument is the item's position in items, the MIME type falls back to
                // image/jpeg when the resolver gives none, and the size is the copied file's
                // length.
                items.add(new Item(items.size(), mime == null ? "image/jpeg" : mime, new File(path).length(), 0));
            }
            cb.onSelected(paths, uris, items);
        }

        private void finish() {
            callback = null;
            // Removal is committed only while the fragment is attached; state loss is allowed, so
            // this works even after the activity has saved its state.
            if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** A local file holding the picked content, or the uri's own path for a file uri. */
    static String copyToCache(Context context, Uri uri) {
        // File uris are returned as their path with no copy; any other uri is streamed into a new
        // cache file named by nanoTime.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File out = new File(context.getCacheDir(), "pick_" + System.nanoTime() + ".img");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns no bytes; any exception, or a null stream,
            // makes the method return null.
            for (int n; (n = in.read(buffer)) > 0; ) os.write(buffer, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
