/*
 * Drives a slide-down album list panel in the Matisse activity. The constructor wires the cursor
 * adapter and item click listener into the layout's list. After the first layout pass, it parks
 * the container one full height above its resting place and gives the list a minimum height. show
 * then eases the panel down into place, and hide slides it back up.
 */
package melrevel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.media.MatisseIds;

import density.DensityUtil;

import com.zhihu.matisse.ui.MatisseActivity;

public class AlbumFolderPopup {

    private FrameLayout popupContainer;
    private ListView listView;

    private CursorAdapter adapter;
    AdapterView.OnItemClickListener itemClickListener;

    public AlbumFolderPopup(MatisseActivity activity, CursorAdapter adapter, AdapterView.OnItemClickListener itemClickListener) {
        this.adapter = adapter;
        this.itemClickListener = itemClickListener;
        popupContainer = activity.findViewById(MatisseIds.popupContainer);
        listView = activity.findViewById(MatisseIds.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        // Clicks that land on the container rather than on a list row dismiss the panel.
        popupContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // Posted so it runs after measurement; in the constructor getMeasuredHeight would still be
        // 0, so the panel would start in view instead of hidden above.
        popupContainer.post(new Runnable() {
            @Override
            public void run() {
                popupContainer.setTranslationY(-popupContainer.getMeasuredHeight());

                ViewGroup.LayoutParams listViewLayoutParams = listView.getLayoutParams();
                // Enforces a height of at least 360dp; WRAP_CONTENT (-2) and MATCH_PARENT (-1) are
                // negative, so either one becomes a fixed 360dp in pixels.
                listViewLayoutParams.height = Math.max(listViewLayoutParams.height, DensityUtil.dpToPx(activity, 360f));
                listView.setLayoutParams(listViewLayoutParams);
            }
        });
    }

    public void hide(){
        // Moves the panel up by its full measured height over 200 ms, which takes it fully out of
        // its own bounds; show takes 300 ms and uses easing.
        popupContainer.animate().translationY(-popupContainer.getMeasuredHeight()).setDuration(200).start();
    }
    public void show(){
        popupContainer.animate()
                .translationY(0)
                .setDuration(300)
                .setInterpolator(new FastOutSlowInInterpolator())
                .start();
    }
}
