/*
 * Keeps a list adapter of match rows in step when a match changes status. Header rows are item
 * type 0 `MatchScoreRootBean`s, and schedule rows are `MatchScheduleScoreBean`s of non-zero item
 * type whose data type is 1 or 2. `changeMatchStatus` removes or moves a row. It then either drops
 * the header whose text contains "即将" or rewrites the count in that header. `countScheduleByType`
 * supplies those counts by scanning every row. The adapter passed to the constructor is the only
 * state.
 */
package app.match.scoreview;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty.data.MatchScheduleScoreBean;
import com.fenlelia.vip.hxty.data.MatchScoreRootBean;

import app.resources4.StringRes2;

import adapter.ListItem;

public class ScoreAdapterHelper {
    /**
     * May be null; only `countScheduleByType` guards against that, and every other method
     * dereferences it directly.
     */
    private BaseQuickAdapter adapter;

    public ScoreAdapterHelper(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Counts schedule rows whose data type equals `type`; any `type` other than 1 or 2 yields 0.
     * For example, rows with data types 1, 2, 2 give 2 for `type` 2 and 1 for `type` 1.
     */
    private final int countScheduleByType(int type) {
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        if (baseQuickAdapter == null) {
            return 0;
        }

        int count = 0;
        int index = 0;
        int size = baseQuickAdapter.getItemCount();
        while (index < size) {
            ListItem listItem = (ListItem) this.adapter.getItem(index);
            // Item type 0 rows are headers, so they are skipped even if they happen to be schedule
            // beans.
            if (listItem != null && listItem.getItemType() != 0 && (listItem instanceof MatchScheduleScoreBean)) {
                if (type != 1) {
                    if (type == 2 && ((MatchScheduleScoreBean) listItem).getDataType() == 2) {
                        count++;
                    }
                } else if (((MatchScheduleScoreBean) listItem).getDataType() == 1) {
                    count++;
                }
            }
            index++;
        }

        return count;
    }

    private final void refreshScoreRoot(int type) {
        int scheduleNumber = this.countScheduleByType(type);
        // With no data-type-1 rows left, a new header carrying the data-type-2 count is inserted
        // at index 0. It is skipped if the format resource is empty.
        if (type == 2 && this.countScheduleByType(1) == 0) {
            String value = ResourceUtils.getString(StringRes2.upcoming_match_count);
            if (!TextUtils.isEmpty(value)) {
                this.adapter.addData(0, new MatchScoreRootBean(String.format(value, scheduleNumber)));
            }
        } else {
            int size = this.adapter.getItemCount();

            // `size` is read once, which is why the loop breaks right after a removal so that
            // stale indices are never visited.
            for (int count = 0; count < size; count++) {
                ListItem listItem = (ListItem) this.adapter.getItem(count);
                if (listItem != null && listItem.getItemType() == 0 && (listItem instanceof MatchScoreRootBean)) {
                    MatchScoreRootBean matchRoot = (MatchScoreRootBean) listItem;
                    // 更新赛程条数
                    if (type == 2 && matchRoot.value.contains("即将")) {
                        matchRoot.value = String.format(ResourceUtils.getString(StringRes2.upcoming_match_count), scheduleNumber);
                        this.adapter.notifyItemChanged(count);
                        // The header is notified first and then removed when no data-type-2 rows
                        // remain, so a zero count is never left showing.
                        if (scheduleNumber == 0)
                            this.adapter.remove(count);
                        break;
                    }
                }
            }
        }

    }

    // Removes the first header containing "即将", if one is present.
    private void removeUpcomingHeader() {
        // Stops at the first match, so a removal never shifts an index the loop still needs.
        int size = this.adapter.getItemCount();
        for (int index = 0; index < size; index++) {
            ListItem listItem = (ListItem) this.adapter.getItem(index);
            if (listItem != null && listItem.getItemType() == 0 && (listItem instanceof MatchScoreRootBean)
                    && ((MatchScoreRootBean) listItem).value.contains("即将")) {
                this.adapter.remove(index);
                break;
            }
        }
    }

    // Updates a match's status; a match switching to status 2 is moved to the top of the list.
    public final void changeMatchStatus(int position, int status) {
        ListItem listItem = (ListItem) this.adapter.getItem(position);

        if (listItem != null && listItem instanceof MatchScheduleScoreBean) {
            MatchScheduleScoreBean entity = (MatchScheduleScoreBean) listItem;
            // An unchanged status is a no-op. Status 3 is accepted only from status 2, status 2
            // only from status 1, and any other status is always accepted.
            if (status == entity.getMatch().getStatus()) {
                return;
            }

            if (status != 2) {
                if (status != 3 || entity.getMatch().getStatus() == 2) {
                    entity.getMatch().setStatus(status);

                    this.adapter.remove(position);

                    // After the row is gone, the header is dropped when no data-type-1 rows
                    // remain; otherwise its data-type-2 count is recounted.
                    if (this.countScheduleByType(1) == 0) {
                        this.removeUpcomingHeader();
                    } else {
                        this.refreshScoreRoot(2);
                    }
                    return;
                }

            } else if (entity.getMatch().getStatus() == 1) {
                entity.getMatch().setStatus(status);
                this.adapter.remove(position);

                if (status == 2) {
                    // The header is refreshed before the match is re-added, so its count does not
                    // include the moved match. The match object itself is reused inside a new row
                    // at index 0.
                    this.refreshScoreRoot(status);
                    this.adapter.addData(0, new MatchScheduleScoreBean(entity.getMatch(), 1, 2));
                }
            }
        }
    }
}
