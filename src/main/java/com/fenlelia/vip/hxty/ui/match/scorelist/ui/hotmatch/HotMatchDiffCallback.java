/*
 * Tells DiffUtil how the adapter's current rows relate to a new list of hot matches, so only
 * changed rows are updated. A null list counts as empty, and a position past either list's end
 * yields no bean, which counts as a different item. Two rows are the same item when their match
 * ids are equal, and they keep the same content while a fixed set of match fields is equal.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.hotmatch;

import androidx.recyclerview.widget.DiffUtil;

import com.fenlelia.vip.hxty.data.HotMatchScoreBean;

import java.util.List;

import adapter.ListItem;

public class HotMatchDiffCallback extends DiffUtil.Callback {
    /**
     * Each entry is cast to HotMatchScoreBean when compared, so this list must hold only that
     * type.
     */
    private List<ListItem> oldList;
    private List<HotMatchScoreBean> newList;

    public HotMatchDiffCallback(List<ListItem> oldList, List<HotMatchScoreBean> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        HotMatchScoreBean oldBean = null;
        // The bounds checks leave the bean null rather than throwing when a position falls outside
        // the list.
        if (oldItemPosition < getOldListSize()) {
            oldBean = (HotMatchScoreBean) oldList.get(oldItemPosition);
        }
        HotMatchScoreBean newBean = null;
        if (newItemPosition < getNewListSize()) {
            newBean = newList.get(newItemPosition);
        }
        // Identity is the match id alone, so a match whose score changes is still treated as the
        // same row and updated in place.
        return oldBean != null && newBean != null && oldBean.match.matchId == newBean.match.matchId;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

        HotMatchScoreBean oldBean = null;
        if (oldItemPosition < getOldListSize()) {
            oldBean = (HotMatchScoreBean) oldList.get(oldItemPosition);
        }
        HotMatchScoreBean newBean = null;
        if (newItemPosition < getNewListSize()) {
            newBean = newList.get(newItemPosition);
        }
        boolean equals = oldBean != null && newBean != null;
        if (!equals) {
            return false;
        }
        if (oldBean.match.timePlayed != newBean.match.timePlayed) {
            return false;
        }
        if (oldBean.match.matchTime != newBean.match.matchTime) {
            return false;
        }


        if (oldBean.match.focus != newBean.match.focus) {
            return false;
        }

        if (oldBean.match.getHasHot() != newBean.match.getHasHot()) {
            return false;
        }

        if (oldBean.match.getHasTips() != newBean.match.getHasTips()) {
            return false;
        }

        if (oldBean.match.getHasLive() != newBean.match.getHasLive()) {
            return false;
        }

        if (oldBean.match.getAnimUrl() != newBean.match.getAnimUrl()) {
            return false;
        }

        // Game scores, normal-time scores and corners are compared separately for host and guest,
        // so a change on either side triggers a rebind.
        if (oldBean.match.hostGameScore != newBean.match.hostGameScore) {
            return false;
        }
        if (oldBean.match.guestGameScore != newBean.match.guestGameScore) {
            return false;
        }

        if (oldBean.match.homeTeamNormalScore != newBean.match.homeTeamNormalScore) {
            return false;
        }
        if (oldBean.match.awayTeamNormalScore != newBean.match.awayTeamNormalScore) {
            return false;
        }

        if (oldBean.match.hostCorner != newBean.match.hostCorner) {
            return false;
        }
        if (oldBean.match.guestCorner != newBean.match.guestCorner) {
            return false;
        }
        return true;
    }


}
