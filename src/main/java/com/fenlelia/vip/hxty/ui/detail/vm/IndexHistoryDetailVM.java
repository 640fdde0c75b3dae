package com.fenlelia.vip.hxty.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.common.presenter.LoadMoreVM;

import java.util.Map;

/**
 * setParams must run before the first load, or loadData sends null ids, type 0 and "0" for the
 * same-league flag.
 */
public class IndexHistoryDetailVM extends LoadMoreVM {
	private String matchId;
	private String bookId;
	private int type;
	private boolean sameLeague;

	MatchHttpApi api = new MatchHttpApi();

	public IndexHistoryDetailVM(@NonNull Application application) {
		super(application);
	}

	@Override
	protected void loadData() {
		// Adds this screen's filters to the map that getPageParams returns.
		Map params = getPageParams();
		params.put("matchId", matchId);
		params.put("bookId", bookId);
		params.put("type", type + "");
		// The same-league flag is sent as "1" or "0", not as true or false.
		params.put("isSameLeague", sameLeague ? "1" : "0");
		api.getIndexHistory(params, getLoadCallback());
	}

	public void setParams(String matchId, String bookID, int type, boolean sameLeague) {
		this.matchId = matchId;
		this.bookId = bookID;
		this.type = type;
		this.sameLeague = sameLeague;
	}
}
