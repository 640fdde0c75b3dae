package sticky;

import android.view.View;

/** Names the group of each list position and makes the header view shown above a group. */
public interface GroupListener {

    String getGroupName(int position);

    View getGroupView(int position);
}
