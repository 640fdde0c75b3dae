/*
 * Polls match details for the floating list and publishes them through matches. setItems stores
 * BBC's list and queries at once. After each response or error, a QueryTask is posted one second
 * later on a private HandlerThread and calls queryMatches again. This continues until no queried
 * item is left that is not over, or until the view model is cleared. QueryTask holds the view
 * model only weakly, and stopQuery clears that reference, drops pending tasks and quits the
 * thread.
 */
package com.fenlelia.vip.common.manager.levitation.suspension;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.suspension.SuspensionDetailErrorConsumer;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.data.live.data.entity.MatchInfo;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import io.reactivex.disposables.Disposables;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class SuspensionWindowDetailVM extends BaseViewModel
{

    private final MatchHttpApi api = new MatchHttpApi();
    /**
     * On success it carries the map keyed by matchId; on failure, an error code and message.
     */
    public LiveDataWrap<Map<String, MatchInfo>> matches = new LiveDataWrap<>();

    /**
     * Same object as BBC.items, so the state BBC writes back is used to build the next query.
     */
    private List<SuspensionItem> items;

    private final HandlerThread thread ;
    private final Handler handler;
    private final QueryTask task = new QueryTask(this);

    public SuspensionWindowDetailVM(@NonNull Application application) {
        super(application);
        thread =  new HandlerThread("QueryMatchTaskThread");
        thread.start();
        handler = new Handler(thread.getLooper());
        // BaseViewModel.onCleared is final; it disposes this, which quits the thread.
        addDisposable(Disposables.fromAction(this::stopQuery));
    }



    public void setItems(List<SuspensionItem> items)
    {
        this.items = items;
        queryMatches();
    }


    public void queryMatches()
    {
        if(handler != null){
            // Dropping queued tasks first keeps at most one repoll pending, even if setItems runs
            // while a task waits.
            handler.removeCallbacksAndMessages(null);
        }
        StringBuilder builder = new StringBuilder();
        StringBuilder footballBuild = new StringBuilder();
        for (SuspensionItem item : items)
        {
            if(item.isOver()) continue;
            // Types up to 3 go into matchIds and types above 5 into footballids; types 4 and 5 are
            // never queried. For example, types 1, 7 and 2 with ids a, b and c give "a,c" and "b".
            if(item.getType()<=3){
                if(!TextUtils.isEmpty(builder)){
                    builder.append(",");
                }
                builder.append(item.matchId);
            }else if(item.getType()>5){
                if(!TextUtils.isEmpty(footballBuild)){
                    footballBuild.append(",");
                }
                footballBuild.append(item.matchId);
            }
        }
        String matchIds = builder.toString();
        String footballids = footballBuild.toString();

        // Nothing is left to poll, so the loop ends here and the thread is quit.
        if(TextUtils.isEmpty(matchIds) && TextUtils.isEmpty(footballids)){
            stopQuery();
            return;
        }

        addDisposable(
                api.getMatchInfoMap(footballids,matchIds)
                        .subscribe(
                                stringMatchInfoMap -> onMatchesReceived(stringMatchInfoMap),
                                new SuspensionDetailErrorConsumer(this)
                        )
        );
    }

    private void onMatchesReceived(Map<String, MatchInfo> matches) throws Exception
    {

        // The next poll is scheduled one second after this response arrives, so each cycle lasts
        // the request time plus one second.
        this.handler.postDelayed(this.task, 1000);
        this.matches.postData(matches);
    }


    private void postResult(ErrorInfo error) throws Exception
    {

        this.handler.postDelayed(this.task, 1000);
        this.matches.setFailure(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Static entry point called by SuspensionDetailErrorConsumer. It schedules the next poll just
     * as a success does and rethrows any checked exception unwrapped.
     */
    public static void onQueryError(SuspensionWindowDetailVM vm, ErrorInfo error)
    {
        try
        {
            vm.postResult(error);
        } catch (Throwable thrown){
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    private void stopQuery()
    {
        if(this.task!=null){
            this.task.clearViewModel();
        }
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        if(thread != null){
            thread.quit();
        }
    }


    /**
     * Static with a weak reference, so a task waiting in the handler queue does not keep the view
     * model strongly reachable.
     */
    private static class QueryTask implements Runnable
    {
        private final WeakReference<SuspensionWindowDetailVM> weakRef;

        public QueryTask(SuspensionWindowDetailVM vm)
        {
            this.weakRef = new WeakReference<>(vm);
        }

        public void clearViewModel(){
            try
            {
                if (weakRef.get() != null)
                {
                    weakRef.clear();
                }
            } catch (Exception e){
                Log.e("QueryMatchTask", "onCleared: ",e);
            }
        }

        @Override
        public void run()
        {
            try
            {
                if (weakRef.get() != null)
                {
                    // Does nothing once clearViewModel has run, so a task that already started
                    // cannot restart polling.
                    weakRef.get().queryMatches();
                }
            } catch (Exception e){
                Log.e("QueryMatchTask", "run: ", e);
            }
        }
    }
}
