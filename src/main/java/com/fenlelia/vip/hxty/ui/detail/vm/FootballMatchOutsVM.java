/*
 * Loads the data for a football match detail screen. Each load method sends one MatchHttpApi
 * request and posts the reply into its own holder, so the screen observes a holder and triggers
 * the matching load. Every request's handle goes to addDisposable, with a TaskCallback bound to
 * this view model. Most holders are LiveDataWrap and receive either setData or setFailure. The two
 * team-tracking holders are plain MutableLiveData that only ever receive non-null successes. No
 * load reads another load's result, so they can be called in any order.
 */
package com.fenlelia.vip.hxty.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.api.data.FootballMatchEventProgress;
import com.fenlelia.vip.baselib.api.data.FootballMatchEventProgressBarBean;
import com.fenlelia.vip.baselib.api.data.MatchPhraseBean;
import com.fenlelia.vip.baselib.api.data.TeamDataTracking;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.im.entity.EventPhraseBean;
import com.fenlelia.vip.common.im.entity.FootballStatisticsSoccer;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty.data.MatchItemBean;

import java.util.List;

public class FootballMatchOutsVM extends BaseViewModel {
	private MatchHttpApi api = new MatchHttpApi();

	private LiveDataWrap<List<FootballMatchEventProgressBarBean>> eventProgressBars = new LiveDataWrap<>();


	public LiveDataWrap<FootballMatchEventProgress> eventProgress = new LiveDataWrap<>();
	public LiveDataWrap<MatchItemBean> matchItem=new LiveDataWrap<>();
	private LiveDataWrap<FootballStatisticsSoccer> statistics = new LiveDataWrap<>();
	private LiveDataWrap<List<EventPhraseBean>> eventPhrases = new LiveDataWrap<>();
	public LiveDataWrap<List<MatchPhraseBean>> phrasesPaged = new LiveDataWrap<>();
	public LiveDataWrap<List<MatchPhraseBean>> phrasesFiltered = new LiveDataWrap<>();

	/**
	 * Written only by the tracking loads. A failed or null reply leaves the previous value in
	 * place, so observers see no change rather than an error.
	 */
	public MutableLiveData<TeamDataTracking> trackingHome = new MutableLiveData<>();
	public MutableLiveData<TeamDataTracking> trackingGuest = new MutableLiveData<>();


	public FootballMatchOutsVM(@NonNull Application application) {
		super(application);
	}

	public void loadHomeTracking(List<Integer> interval) {
		// The first argument is false here and true in loadGuestTracking. It is the only thing
		// that tells the two requests apart, so swapping it would send home data to trackingGuest.
		addDisposable(api.getTeamDataTracking(false, interval, new TaskCallback<TeamDataTracking>(this) {
			@Override
			public void onSuccess(TeamDataTracking t) {
				if (t != null) {
					trackingHome.setValue(t);
				}
			}

			@Override
			public void onFailed(int code, String msg) {
			}
		}));
	}

	public void loadGuestTracking(List<Integer> interval) {
		addDisposable(api.getTeamDataTracking(true, interval, new TaskCallback<TeamDataTracking>(this) {
			@Override
			public void onSuccess(TeamDataTracking t) {
				if (t != null) {
					trackingGuest.setValue(t);
				}
			}

			@Override
			public void onFailed(int code, String msg) {
			}
		}));
	}



	public void loadStatistics(int matchId) {
		addDisposable(api.getSoccerStatistics(matchId, new TaskCallback<FootballStatisticsSoccer>(this) {
			@Override
			public void onSuccess(FootballStatisticsSoccer footballStatisticsSoccer) {
				statistics.setData(footballStatisticsSoccer);
			}

			@Override
			public void onFailed(int i, String s) {
				statistics.setFailure(i,s);
			}
		}));
	}

	public void loadEventPhrases(int matchId) {
		addDisposable(api.getSoccerEventPhrase(matchId,new TaskCallback<List<EventPhraseBean>>(this){

			@Override
			public void onSuccess(List<EventPhraseBean> list) {
				// A reply that holds exactly one phrase with type id 0 is emptied, so observers
				// get an empty list instead of that lone entry. A list of two or more keeps any
				// type-0 entries, and a null list is posted as null.
				if(list!=null&&1==list.size()&& list.get(0).getTypeId()==0){
					list.remove(0);
				}
				eventPhrases.setData(list);
			}

			@Override
			public void onFailed(int i, String s) {
				eventPhrases.setFailure(i,s);
			}
		}));
	}

	public void loadEventProgress(int matchId) {
		addDisposable(api.getFootballEventProgress(matchId, new TaskCallback<FootballMatchEventProgress>(this) {


			@Override
			public void onSuccess(FootballMatchEventProgress footballMatchEventProgress) {
				eventProgress.setData(footballMatchEventProgress);
			}

			@Override
			public void onFailed(int i, String s) {
				eventProgress.setFailure(i,s);
			}
		}));
	}

	public void loadPhrases(int matchId) {
		// Always sends the fixed arguments 1 and 20, so repeated calls fetch the same result
		// rather than advancing.
		addDisposable(api.getMatchPhrasesPaged(matchId,1,20, new TaskCallback<List<MatchPhraseBean>>(this) {
			@Override
			public void onSuccess(List<MatchPhraseBean> matchPhraseBeans) {
				phrasesPaged.setData(matchPhraseBeans);
			}

			@Override
			public void onFailed(int i, String s) {
				phrasesPaged.setFailure(i,s);
			}
		}));
	}

	/**
	 * Results go to phrasesFiltered, separate from phrasesPaged, so a filtered load never
	 * overwrites the unfiltered list.
	 */
	public void loadFilteredPhrases(int matchId,int phraseType) {
		addDisposable(api.getFilteredMatchPhrases(matchId,phraseType, new TaskCallback<List<MatchPhraseBean>>(this) {
			@Override
			public void onSuccess(List<MatchPhraseBean> matchPhraseBeans) {
				phrasesFiltered.setData(matchPhraseBeans);
			}

			@Override
			public void onFailed(int i, String s) {
				phrasesFiltered.setFailure(i,s);
			}
		}));
	}

	/**
	 * Unlike the other loads, this one passes the match id as a String.
	 */
	public void loadMatchItem(String matchId){
		addDisposable(api.getMatchItem(matchId, new TaskCallback<MatchItemBean>(this) {
			@Override
			public void onSuccess(MatchItemBean bean) {
				matchItem.setData(bean);
			}

			@Override
			public void onFailed(int i, String s) {
				matchItem.setFailure(i,s);
			}
		}));
	}

	/**
	 * statistics and eventPhrases are private fields exposed only through these getters, so
	 * outside code can observe them but cannot replace the holder.
	 */
	public LiveDataWrap<List<EventPhraseBean>> getEventPhrases() {
		return eventPhrases;
	}

	public LiveDataWrap<FootballStatisticsSoccer> getStatistics() {
		return statistics;
	}

}
