/*
 * Header adapter contract for odds sub-lists: it replaces MatchIndex rows along with two flags,
 * exposes those rows, and cancels timers.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import com.fenlelia.vip.hxty.data.MatchIndex;

import java.util.List;

import app.widget.HeaderAdapter;

public abstract class IndexSubAdapter extends HeaderAdapter {

    public abstract void update(List<MatchIndex> data,boolean ifSameLeague,boolean isIndex);

    public abstract List<MatchIndex> getData();
    public abstract void  cancelAllTimers();
}
